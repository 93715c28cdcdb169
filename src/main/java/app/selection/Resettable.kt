/*
 * Extends Clearable, so implementers provide both refresh and reset.
 */
package app.selection

interface Resettable : Clearable {

  fun reset()
}
