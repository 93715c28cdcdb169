/*
 * Pairs a validity check with the message shown when it fails.
 */
package app.validation

interface Validator<in T> {
    fun isValid(value: T): Boolean
    val message: ValidationMessage
}
