/*
 * Decides once whether the user's wallet holds anything and publishes that as a Funded or Unfunded
 * state. The load starts in init on viewModelScope, so the state is ready before any screen asks
 * for it.
 */
package app.buy

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.velmeren.service.RedemptionRepository
import app.selection.ResultWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class BuyRouterViewModel(
private val userService: RedemptionRepository
) : ViewModel() {

/**
 * Replays the single state emitted from init to a collector that starts after it.
 */
private val mutableState = MutableSharedFlow<RouterState>(replay = 1)
val state: Flow<RouterState> = mutableState

init {
viewModelScope.launch {
val userWallet = userService.getUserWalletOrDefault()
val routerState = when(userWallet) {
is ResultWrapper.Success -> {
// Funded as soon as any of adult quantity, child quantity or kredit balance is not zero; for
// example 0, 0 and 5 give Funded.
if(userWallet.value.adultQuantity == 0
&& userWallet.value.childQuantity == 0
&& userWallet.value.kreditBalance == 0
        )RouterState.Unfunded else RouterState.Funded
            }
            is ResultWrapper.Failure -> RouterState.Unfunded
        }
        mutableState.emit(routerState)
    }
}

sealed class RouterState {
object Funded : RouterState()
object Unfunded : RouterState()
}

}
