/*
 * Supplies an optional default value, null unless an implementer overrides it.
 */
package common

interface Provider {
    fun defaultValue(): Any? = null
}
