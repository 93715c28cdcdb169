/*
 * Holds the activation view model's state, which by default is loading, with no error, no selected
 * pass and Inactive.
 */
package app.redemption

import com.velmeren.core.redemption.RedemptionState
import com.velmeren.core.redemption.wrappers.RedemptionActivationArgs

data class ViewState(
    val isLoading: Boolean = true,
    val errorMessage: String? = null,
    val selectedPassData: RedemptionActivationArgs? = null,
    val state: RedemptionState = RedemptionState.Inactive,
)
