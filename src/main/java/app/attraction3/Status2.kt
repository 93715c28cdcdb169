/*
 * Status for SelectionViewModel; Idle, its initial value, is the only case.
 */
package app.attraction3

sealed class Status2
{
	object Idle : Status2()
}
