/*
 * Shows toasts from a Context or a Fragment, and hides the soft keyboard from the view that has
 * focus in a fragment's activity.
 */
package app.util2

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

fun Context.showToastRes(@StringRes resId: Int, duration: Int = Toast.LENGTH_LONG) =
    Toast.makeText(this, resId, duration).show()

fun Context.showToast(message: String, duration: Int) {
    Toast.makeText(this, message, duration).show()
}

fun Fragment.showFragmentToast(message: String, duration: Int = Toast.LENGTH_LONG) {
    // A fragment without a context shows no toast and raises no error.
    context?.showToast(message, duration)
}

/**
 * Hide keyboard
 */
fun Fragment.hideKeyboard() {
    // Nothing happens when there is no activity or no focused view, because the window token comes
    // from the focused view.
    activity?.let { act ->
        if (act.currentFocus != null) {
            val inputMethodManager =
                act.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(
                act.currentFocus!!.windowToken,
                0
            )
        }
    }
}
