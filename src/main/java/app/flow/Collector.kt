/*
 * Abstract receiver that takes values through a suspending emit.
 */
package app.flow

abstract class Collector<T> {

    abstract suspend fun emit(value: T)
}
