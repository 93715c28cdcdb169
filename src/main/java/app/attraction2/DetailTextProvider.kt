/*
 * Supplies the price, about-title, availability, code and visit-length texts for a detail screen.
 */
package app.attraction2

import android.text.Spannable

interface DetailTextProvider {
    val adultText: Spannable
    val aboutTitle: String
    val isAvailable: Boolean
    val childText: Spannable
    val code: String
    val visitLengthText: Spannable
}
