/*
 * Error bar that starts hidden and becomes visible with a title when showError is called. It hands
 * itself to the binding as its StatusModel. onRetry hides the bar and then invokes whichever
 * callback showError or setListener stored last.
 */
package com.velmeren.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.velmeren.R
import app.databinding.TextStatusBinding as ErrorRetryLayoutBinding
import app.common.StatusModel
import app.viewbinding.ViewBindingDelegate

class ErrorBottomBarView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet?,
    defStyle: Int = 0,
) : FrameLayout(context, attr, defStyle), StatusModel {

    private val bindingDelegate = ViewBindingDelegate<ErrorRetryLayoutBinding>(R.layout.error_retry_layout)
    private var retryListener: (() -> Unit)? = null

    /**
     * Hiding comes before the callback, so a callback that calls showError again leaves the bar
     * visible.
     */
    override fun onRetry() {
        this.visibility = GONE
        retryListener?.invoke()
    }

    val binding by bindingDelegate

    init {
        visibility = GONE
        binding.executePendingBindings()
        binding.setStatusModel(this)
    }

    fun showError(msg: String?, retryListener: (() -> Unit)?) {
        visibility = VISIBLE
        binding.setTitle(msg)
        this.retryListener = retryListener
    }

    fun setListener(listener: (() -> Unit)?) { this.retryListener = listener }

    fun getListener(): (() -> Unit)? = retryListener
}
