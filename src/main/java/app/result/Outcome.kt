package app.result

import app.selection.ResultWrapper

/**
 * The result of a suspended call: ResultWrapper.Success or ResultWrapper.Failure.
 */
typealias Outcome<T> = ResultWrapper<T>
