/*
 * Returns the receiver unchanged, and the pass date helpers call it before parsing.
 */
package datetime

fun String.value(): String {
    return this
}
