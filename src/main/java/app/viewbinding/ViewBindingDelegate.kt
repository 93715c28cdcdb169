package app.viewbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

/**
 * A property delegate giving the data binding [T] of a view, made on first read and kept:
 * - built with a view (a view holder's): the binding of that view;
 * - built with a layout and read by a Fragment: the layout inflated with the fragment's inflater,
 *   for onCreateView to return, and dropped when that view is destroyed (a screen back from the back
 *   stack gets a new view, as its child fragments' restored state expects);
 * - built with a layout and read by a ViewGroup (a custom view): the layout inflated into it.
 */
class ViewBindingDelegate<T : ViewDataBinding> private constructor(
    private val layoutRes: Int,
    private val view: View?
) {

    constructor(layoutRes: Int) : this(layoutRes, null)

    constructor(view: View) : this(0, view)

    private var binding: T? = null

    operator fun getValue(thisRef: Any, property: KProperty<*>): T =
        binding ?: create(thisRef).also { binding = it }

    private var dropsWithView = false

    private fun dropWithView(fragment: Fragment) {
        if (dropsWithView) return
        dropsWithView = true
        fragment.viewLifecycleOwnerLiveData.observeForever { if (it == null) binding = null }
    }

    private fun create(thisRef: Any): T {
        val bound: T? = when {
            view != null -> DataBindingUtil.bind(view)
            thisRef is Fragment -> DataBindingUtil.inflate<T>(thisRef.layoutInflater, layoutRes, null, false)
                .also { dropWithView(thisRef) }
            thisRef is ViewGroup ->
                DataBindingUtil.inflate(LayoutInflater.from(thisRef.context), layoutRes, thisRef, true)
            else -> throw IllegalArgumentException("No view to bind for ${thisRef.javaClass.name}")
        }
        return bound ?: throw IllegalStateException("No data binding for ${view ?: layoutRes}")
    }
}
