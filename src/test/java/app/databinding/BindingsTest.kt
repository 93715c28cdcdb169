/*
 * Runs two binding classes directly on layouts inflated under the app theme and checks that
 * variables reach the tagged views once executePendingBindings runs. The first test sets two plain
 * string variables. The second binds an ObservableText, then changes its text after binding. It
 * checks that the next executePendingBindings updates both the root's visibility and the shown
 * text.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import app.common.ObservableText
import com.velmeren.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BindingsTest {

    /**
     * ContextThemeWrapper gives the inflater the app theme, which the themed attributes in these
     * layouts need in order to resolve.
     */
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    )

    /**
     * With no parent and attachToRoot false, inflate returns the layout's own root; the cast
     * assumes that root is a ViewGroup.
     */
    private fun inflate(layout: Int): ViewGroup = inflater.inflate(layout, null, false) as ViewGroup

    @Test
    fun plainBindingShowsItsVariablesInTheTaggedViews() {
        val root = inflate(R.layout.item_redemption_header)
        val binding = LabelValueBinding(null, root)

        binding.setTitle("12 kredits")
        binding.setSubtitle("Adult pass")
        binding.executePendingBindings()

        // The subtitle lands in the first child and the title in the second, so the order of the
        // children is part of what is checked.
        assertEquals("Adult pass", (root.getChildAt(0) as TextView).text.toString())
        assertEquals("12 kredits", (root.getChildAt(1) as TextView).text.toString())
    }

    @Test
    fun observableVariableRebindsWhenItsTextChanges() {
        val root = inflate(R.layout.error_edittext)
        val binding = TextItemBindingImpl(null, root)
        val error = ObservableText()
        binding.setItem(error)
        binding.executePendingBindings()
        // With no text set yet, the error layout's root is hidden.
        assertEquals(View.GONE, root.visibility)

        error.text = "Wrong password"
        binding.executePendingBindings()

        assertEquals(View.VISIBLE, root.visibility)
        assertEquals("Wrong password", (root.getChildAt(0) as TextView).text.toString())
    }
}
