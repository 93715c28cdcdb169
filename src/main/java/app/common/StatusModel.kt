package app.common

/**
 * The error bar's model: its retry button calls onRetry.
 */
interface StatusModel {
    fun onRetry()
}
