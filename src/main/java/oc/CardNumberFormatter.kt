package oc

/**
 * Writes a card number as the form shows it: digits in groups of four ("4242 4242 4242 4242").
 */
object CardNumberFormatter {
    /** Keeps only the digits. */
    fun clean(value: String): String = value.filter { it.isDigit() }

    /** Cleaned digits in groups of four, separated by a space. */
    fun format(digits: String): String = digits.chunked(4).joinToString(" ")
}
