/*
 * Contract for receiving named actions, each with an optional callback, plus reset2.
 */
package app.common

interface ActionListener {
    fun reset2()
    fun onAction(action: String?, callback: (() -> Unit)?)
}
