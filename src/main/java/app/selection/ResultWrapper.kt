package app.selection

sealed class ResultWrapper<out T> {
	data class Success<out T>(val value: T) : ResultWrapper<T>()

	data class Error<out T>(val exception: Throwable) : ResultWrapper<T>()

	companion object {
		suspend fun <T : Any> safeCall(
			call: suspend () -> T
		): ResultWrapper<T> {
			// Catches Exception, not Throwable. Coroutine cancellation is an Exception, so it is
			// wrapped as Error too.
			return try {
				Success(call.invoke())
			} catch (e: Exception) {
				Error(e)
			}
		}
	}
}
