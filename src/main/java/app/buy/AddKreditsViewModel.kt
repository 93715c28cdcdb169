/*
 * Loads the user's wallet once, when userWallet first becomes active, and exposes it as LiveData.
 * A failed load emits no wallet and instead sends an Error event with a user-facing message
 * through events.
 */
package app.buy

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.velmeren.service.RedemptionRepository
import app.selection.ErrorHandler
import app.selection.ResultWrapper
import app.wallet.model.UserWallet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class AddKreditsViewModel(
private val userService: RedemptionRepository,
private val errorHandler: ErrorHandler
) : ViewModel() {

private val mutableEvents = MutableSharedFlow<UiEvent>()
val events: Flow<UiEvent> = mutableEvents

val userWallet: LiveData<UserWallet> = liveData {
val result = userService.getUserWalletOrDefault()
when(result) {
is ResultWrapper.Success -> emit(result.value)
is ResultWrapper.Failure -> {
// With no replay, this error is dropped if nothing is collecting events when it is emitted.
mutableEvents.emit(UiEvent.Error(
errorHandler.toUserMessage(result.exception)))
}

}
}

sealed class UiEvent {
data class Error(val message: String) : UiEvent()
}

}
