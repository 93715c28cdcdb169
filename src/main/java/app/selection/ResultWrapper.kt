package app.selection

sealed class ResultWrapper<out T> {
	data class Success<out T>(val value: T) : ResultWrapper<T>() {
		val data: T get() = value
	}

	data class Failure<out T>(val exception: Throwable) : ResultWrapper<T>() {
		val error: Throwable get() = exception
	}

	companion object {
		suspend fun <T> safeCall(
			call: suspend () -> T
		): ResultWrapper<T> {
			// Catches Exception, not Throwable. Coroutine cancellation is an Exception, so it is
			// wrapped as Failure too.
			return try {
				Success(call.invoke())
			} catch (e: Exception) {
				Failure(e)
			}
		}
	}
}
