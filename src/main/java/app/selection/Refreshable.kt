/*
 * Contract for an object that can refresh and report whether it is refreshing.
 */
package app.selection

interface Refreshable {
    fun refresh()

    fun isRefreshing(): Boolean
}
