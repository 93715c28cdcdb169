/*
 * Provides view helpers for text-change callbacks, colour and inflater lookup, and keyboard
 * hiding. notifyScrollPosition records the first visible item and its pixel offset in a
 * RecyclerItemScrollState, and restoreScrollState scrolls back to a state read from a Provider.
 */
package app.util2

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.attraction4.RecyclerItemScrollState
import app.selection.Provider

fun EditText.addAfterTextChangedListener(action: (Editable, TextWatcher) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        // Passing the watcher along lets the action remove it with removeTextChangedListener.
        override fun afterTextChanged(s: Editable) = action(s, this)

        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    })
}

fun Context.getColorCompat(@ColorRes id: Int) = ContextCompat.getColor(this, id)

val Context.inflater
    get() = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

val View.inflater
    get() = context.inflater

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun RecyclerView.notifyScrollPosition(notifier: (RecyclerItemScrollState) -> Unit) {
    this.layoutManager?.apply {
        // The cast throws unless the layout manager is a LinearLayoutManager, and a RecyclerView
        // with no layout manager reports nothing.
        val layoutManager = this as LinearLayoutManager
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        val firstVisibleChild = this.getChildAt(0)
        // The offset is the child's top minus the top padding. A top of 10 with a padding of 30
        // gives -20, and with no child the offset is 0.
        val topItemOffset =
            firstVisibleChild?.let { it.top - layoutManager.paddingTop } ?: 0

        notifier(
            RecyclerItemScrollState(position = firstVisiblePosition, offset = topItemOffset)
        )
    }
}

fun RecyclerView.restoreScrollState(state: Provider) {
    state.scrollState?.also { layoutState ->
        val layoutManager = this.layoutManager as LinearLayoutManager
        // post runs the scroll later from the view's message queue, not during this call.
        post { scrollToSavedPosition(layoutManager, layoutState) }
    }
}

private fun scrollToSavedPosition(
    layoutManager: LinearLayoutManager,
    state: RecyclerItemScrollState
) {
    // A saved position outside the current items is skipped; position 5 with only 5 items does
    // nothing.
    if (layoutManager.itemCount > state.position) {
        layoutManager.scrollToPositionWithOffset(state.position, state.offset)
    }
}


fun View.setVisible(visible: Boolean) {
    // Hiding uses GONE, so the view also gives up its layout space.
    visibility = if (visible) View.VISIBLE else View.GONE
}
