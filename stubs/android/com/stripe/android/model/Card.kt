// Stand-in for the Stripe Android SDK's card model (Stripe is a billing service and is not used
// here). Only the members the app calls; its checks are real: Luhn and length for the number, an
// expiry month that has not passed, and a CVC of the brand's length.
package com.stripe.android.model

import java.util.Calendar

enum class CardBrand(val cvcLength: Int, private vararg val prefixes: String) {
    AmericanExpress(4, "34", "37"),
    Discover(3, "60", "64", "65"),
    JCB(3, "35"),
    DinersClub(3, "300", "301", "302", "303", "304", "305", "309", "36", "38", "39"),
    Visa(3, "4"),
    MasterCard(3, "2221", "2222", "2223", "2224", "2225", "2226", "2227", "2228", "2229", "223", "224",
        "225", "226", "227", "228", "229", "23", "24", "25", "26", "270", "271", "2720", "50", "51", "52",
        "53", "54", "55", "67"),
    UnionPay(3, "62"),
    Unknown(3);

    val validLengths: Set<Int>
        get() = when (this) {
            AmericanExpress -> setOf(15)
            DinersClub -> setOf(14, 16)
            Unknown -> emptySet()
            else -> setOf(16)
        }

    companion object {
        fun fromNumber(number: String?): CardBrand {
            if (number.isNullOrEmpty()) return Unknown
            return values().filter { brand -> brand.prefixes.any { number.startsWith(it) } }
                .maxByOrNull { brand -> brand.prefixes.filter { number.startsWith(it) }.maxOf { it.length } }
                ?: Unknown
        }
    }
}

class Card private constructor(
    val number: String?,
    val expMonth: Int?,
    val expYear: Int?,
    val cvc: String?,
) {
    val brand: CardBrand get() = CardBrand.fromNumber(normalizedNumber)

    private val normalizedNumber: String? get() = number?.filter { !it.isWhitespace() && it != '-' }

    fun validateCard(): Boolean = validateNumber() && validateExpiryDate() && validateCVC()

    fun validateNumber(): Boolean {
        val digits = normalizedNumber ?: return false
        if (digits.isEmpty() || !digits.all { it.isDigit() }) return false
        return brand.validLengths.contains(digits.length) && luhn(digits)
    }

    fun validateExpMonth(): Boolean = expMonth != null && expMonth in 1..12

    fun validateExpYear(): Boolean {
        val year = fullYear() ?: return false
        return year >= Calendar.getInstance().get(Calendar.YEAR)
    }

    fun validateExpiryDate(): Boolean {
        if (!validateExpMonth() || !validateExpYear()) return false
        val now = Calendar.getInstance()
        val year = fullYear()!!
        return year > now.get(Calendar.YEAR) || expMonth!! >= now.get(Calendar.MONTH) + 1
    }

    fun validateCVC(): Boolean {
        val value = cvc?.trim() ?: return false
        if (value.isEmpty() || !value.all { it.isDigit() }) return false
        return if (brand == CardBrand.Unknown) value.length in 3..4 else value.length == brand.cvcLength
    }

    /**
     * Two-digit years always become 20xx here, whereas Stripe's own Card takes the century from
     * the current year, so both give the same year until 2100.
     */
    private fun fullYear(): Int? = expYear?.let { if (it in 0..99) 2000 + it else it }

    private fun luhn(digits: String): Boolean {
        var sum = 0
        digits.reversed().forEachIndexed { index, c ->
            var d = c - '0'
            if (index % 2 == 1) {
                d *= 2
                if (d > 9) d -= 9
            }
            sum += d
        }
        return sum % 10 == 0
    }

    companion object {
        @JvmStatic
        fun create(number: String?, expMonth: Int?, expYear: Int?, cvc: String?): Card =
            Card(number, expMonth, expYear, cvc)
    }
}
