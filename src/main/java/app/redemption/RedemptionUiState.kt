/*
 * Models the UI as exactly one of three states: Idle, Error carrying a message, or Content holding
 * a name and child and adult pass lists.
 */
package app.redemption

import app.redemption.wrapper.RedeemablePassWrapper

sealed class RedemptionUiState {
    object Idle : RedemptionUiState()

    /**
     * Each pass list stays null until set, and its total is held as its own field rather than
     * taken from the list's size.
     */
    data class Content(
        val isLoading: Boolean = false,
        val isAttraction: Boolean = false,
        val name: String = "",
        private val targetId: String = "",
        val childPasses: List<RedeemablePassWrapper>? = null,
        val totalChildPasses: Int = 0,
        val adultPasses: List<RedeemablePassWrapper>? = null,
        val totalAdultPasses: Int = 0,
        val lastNavigatedScreen: String? = null
    ) : RedemptionUiState()

    data class Error(
        val errorMessage: String
    ) : RedemptionUiState()
}
