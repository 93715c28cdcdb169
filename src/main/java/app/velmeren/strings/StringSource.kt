/*
 * Abstracts looking up a string by integer resource id.
 */
package app.velmeren.strings

interface StringSource {
    fun getString(resId: Int): String
}
