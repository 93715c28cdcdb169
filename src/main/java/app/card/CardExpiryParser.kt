package app.card

/**
 * Reads and writes the "MM/YY" expiry of a card form.
 */
object CardExpiryParser {
    /** Keeps only the digits: "12/27" becomes "1227". */
    fun clean(value: String): String = value.filter { it.isDigit() }

    /** Puts the slash after the month once a year digit follows it. */
    fun format(digits: String): String =
        if (digits.length > 2) digits.substring(0, 2) + "/" + digits.substring(2) else digits

    /** The month of cleaned digits, or 0 when there is none. */
    fun month(digits: String): Int = digits.take(2).toIntOrNull() ?: 0

    /** The four-digit year of cleaned digits, or 0 when there are not two year digits. */
    fun year(digits: String): Int =
        if (digits.length >= 4) 2000 + digits.substring(2, 4).toInt() else 0
}
