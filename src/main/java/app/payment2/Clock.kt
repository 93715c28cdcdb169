/*
 * Supplies the current wall-clock time in milliseconds since the epoch.
 */
package app.payment2

class Clock {
    fun now(): Long = System.currentTimeMillis()
}
