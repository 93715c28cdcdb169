/*
 * Closed set of one-off events a view model posts to its screen. BaseFragment handles
 * DisplayError, Logout and Toast itself and leaves the others to overrides.
 */
package app.base2

sealed class NavigationAction {
	class Toast protected constructor() : NavigationAction() {
		lateinit var message: String
			private set

		constructor(message: String) : this() {
			this.message = message
		}

		/**
		 * Compares by message only, so two toasts with the same text are equal.
		 */
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Toast) return false
			return message == other.message
		}

		override fun hashCode(): Int = message.hashCode()

		override fun toString(): String = "Toast(message=$message)"
	}

	object Logout : NavigationAction()
	data class DisplayDialog(val dialogType: String) : NavigationAction()
	data class DisplayScreen(val screenName: String) : NavigationAction()

	data class DisplayScreenWithData<out T>(
			val screenName: String,
			val data: T?
	) : NavigationAction()

	data class DisplayError(val errorMessage: String) : NavigationAction()
}
