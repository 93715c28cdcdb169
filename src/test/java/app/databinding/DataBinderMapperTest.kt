/*
 * Checks the data-binding mapper against the app's layouts. The first test inflates the login
 * layout through DataBindingUtil. It checks that the included error field gets its own binding,
 * registered on the included root, and that this binding shows the login model's email error. The
 * second test lists every layout name the mapper resolves and asserts how many there are. It then
 * inflates each one with a BindingComponent built from the project's binding helpers and checks
 * that DataBindingUtil finds the same binding again from its root.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.binding.ObservableFields
import app.di.BindingComponent
import app.navigation2.LoginViewModel
import app.venue.DescriptionViewModel
import app.venue.VenueBookingVariableId
import com.bumptech.glide.Glide
import com.velmeren.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DataBinderMapperTest {

    private val app = RuntimeEnvironment.getApplication()
    private val inflater = LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme))

    @Test
    fun includedLayoutGetsItsOwnBindingAndFollowsTheParentsVariable() {
        val binding = DataBindingUtil.inflate<LoginFormBinding>(inflater, R.layout.fragment_login, null, false)
        val form = LoginViewModel()
        binding.setPickerModel(form)
        // The included field is bound to the form's own emailError, so setting that text
        // afterwards is what the view must reflect.
        binding.startField.setItem(form.emailError)
        form.emailError.text = "Enter a valid email address"
        // Pending changes are applied only here; without this call the assertions below would see
        // the state before binding.
        binding.executePendingBindings()

        val errorView = (binding.startField.root as android.view.ViewGroup).getChildAt(0) as TextView
        assertEquals(View.VISIBLE, binding.startField.root.visibility)
        assertEquals("Enter a valid email address", errorView.text.toString())
        // getBinding returns the binding registered on a view, so getting the same instance back
        // shows that the included root carries the child binding.
        assertSame(binding.startField, DataBindingUtil.getBinding<ViewDataBinding>(binding.startField.root))
    }

    /** Every layout the mapper names inflates to its binding (the activity's needs its activity: the app-start jobs inflate it). */
    @Test
    fun everyMappedLayoutInflatesToItsBinding() {
        // One component serves every layout in the loop, including layouts whose binding adapters
        // come from the component.
        val component = BindingComponent(
            VenueBookingVariableId(), ObservableFields(Glide.with(app)), DescriptionViewModel(coil.ImageLoader(app))
        )
        val mapper = com.velmeren.DataBinderMapperImpl()
        // The field names of R.layout are the layout names. A name counts as mapped when the
        // mapper's lookup of the tag "layout/<name>_0" returns a non-zero id.
        val mapped = R.layout::class.java.fields.map { it.name }.filter { mapper.getLayoutId("layout/${it}_0") != 0 }
        assertEquals(71, mapped.size)
        val layouts = mapped - "activity_main"
        for (name in layouts) {
            val id = app.resources.getIdentifier(name, "layout", app.packageName)
            // The component passed last is used as the binding component for this inflation only.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, id, null, false, component)
            assertNotNull(name, binding)
            assertSame(name, binding, DataBindingUtil.getBinding<ViewDataBinding>(binding!!.root))
        }
    }
}
