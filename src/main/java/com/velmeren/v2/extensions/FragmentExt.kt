/*
 * Shows snackbars and dialogs from a fragment. Every snackbar variant ends in showSnackbar, which
 * needs the fragment's view and its view lifecycle owner, so it may only be called while a view
 * exists. Each snackbar is dismissed when the view lifecycle is destroyed, and that observer is
 * removed again once the snackbar is dismissed.
 */
package com.velmeren.v2.extensions

import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

fun Fragment.showSnackbarRes(textRes: Int, length: Int = Snackbar.LENGTH_LONG,
                             anchor: View? = null, onDismissed: ((event: Int) -> Unit)? = null) {
    // Resolves the string resource first; this variant never adds an action button.
    showSnackbar(getString(textRes), length, anchor, onDismissed = onDismissed)
}

fun Fragment.showSnackbar(text: String, length: Int = Snackbar.LENGTH_LONG,
                          anchor: View? = null, actionTextId: Int? = null,
                          action: (() -> Unit)? = null, onDismissed: ((event: Int) -> Unit)? = null) {
    val snackbar = Snackbar.make(requireView(), text, length)
    // An action button appears only when a label is given; with a label but no action, a tap just
    // dismisses the snackbar.
    if (actionTextId != null) snackbar.setAction(actionTextId) { action?.invoke() }
    if (anchor != null) snackbar.setAnchorView(anchor)
    // The caller's dismiss callback receives the Snackbar dismiss event code.
    if (onDismissed != null) snackbar.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) = onDismissed.invoke(event)
    })
    snackbar.show()

    // Tied to the view lifecycle, so the snackbar is dismissed when the fragment's view is
    // destroyed; the observer is removed once the snackbar is dismissed.
    val viewLifecycle = viewLifecycleOwner.lifecycle
    val observer = object: DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) = snackbar.dismiss()
    }
    viewLifecycle.addObserver(observer)
    // Removing the observer on dismissal keeps the view lifecycle from holding a snackbar that is
    // already gone.
    snackbar.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
            viewLifecycle.removeObserver(observer)
        }
    })
}

fun Fragment.showError(message: String, length: Int = Snackbar.LENGTH_LONG,
                       retryLabel: Int? = null, onRetry: (() -> Unit)? = null) {
    // The retry label and callback become the snackbar action, so passing onRetry without
    // retryLabel shows no button.
    showSnackbar(message, length, actionTextId = retryLabel, action = onRetry)
}

fun Fragment.showError(@StringRes messageRes: Int) = showSnackbarRes(messageRes)

fun Fragment.showMessage(message: String) = showSnackbar(message)

/**
 * The OK button has no listener, so tapping it only closes the dialog.
 */
fun Fragment.showErrorDialog(message: String) {
    MaterialAlertDialogBuilder(requireContext())
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, null)
        .show()
}
