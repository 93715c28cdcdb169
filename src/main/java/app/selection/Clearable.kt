/*
 * Contract with a single refresh method, which Resettable extends with reset.
 */
package app.selection

interface Clearable {

  fun refresh()
}
