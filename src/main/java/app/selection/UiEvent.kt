/*
 * Sealed set of one-off UI events, whose only variant carries error message text.
 */
package app.selection

sealed class UiEvent {

   data class ErrorMessage(val message: String) : UiEvent()
}
