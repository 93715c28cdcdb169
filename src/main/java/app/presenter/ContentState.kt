/*
 * Screen state is either Idle or Content, which holds a type, purchase data and an optional error
 * message.
 */
package app.presenter

import cart.PurchaseData

sealed class ContentState {

    /**
     * Throws ClassCastException when called on Idle.
     */
    fun asContent() = this as Content

    object Idle : ContentState()

    data class Content(
        val type: Int = -1,
        val data: PurchaseData = PurchaseData(emptyList(), emptyList(), 0f),
        val errorMessage: String? = null
    ) : ContentState()
}
