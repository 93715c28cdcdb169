package app.selection

import kotlin.coroutines.cancellation.CancellationException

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
			// rethrown rather than wrapped as Failure.
			return try {
				Success(call.invoke())
			} catch (e: CancellationException) {
				throw e
			} catch (e: Exception) {
				Failure(e)
			}
		}
	}
}
