package app.util2

import java.util.Currency
import java.util.Locale
import kotlin.math.abs

fun String.formatPrice(price: Float, stripCents: Boolean = true): String {
    val currencySymbol = Currency.getInstance(this).getSymbol(Locale.getDefault())
    val absPrice = abs(price)
    // Only a whole price loses its cents: 30f becomes "30", while 1.5f stays "1.50".
    val displayPrice = if (stripCents && absPrice % 1 == 0f) {
        "${absPrice.toInt()}"
    } else {
        // Locale.UK keeps a dot separator whatever the device locale, so 3.5f becomes "3.50".
        String.format(Locale.UK, "%.2f", absPrice)
    }
    return if (price < 0) {
        "-$currencySymbol$displayPrice"
    } else {
        "$currencySymbol$displayPrice"
    }
}
