/*
 * Common shape for list rows, giving a display name, an id string and a selection flag.
 */
package app.selection

interface SelectableItem {

    fun getName(): String
    fun isSelected(): Boolean
    fun getId(): String
}
