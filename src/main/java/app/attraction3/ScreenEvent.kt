/*
 * Events carried inside ViewState.Content; Close is the only case.
 */
package app.attraction3

sealed class ScreenEvent
{
	object Close : ScreenEvent()
}
