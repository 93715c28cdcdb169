/*
 * Contract for view states that carry an error message and an inline flag.
 */
package app.base2

interface ErrorState {
	val message: String
	val isInlineError: Boolean
}
