/*
 * Checks two rule sets behind the pass screens using plain value objects, with no Android runtime.
 * A PurchaseData cart is built step by step through addCredit, removeCredit and copy, and its
 * totals are read after each step. Pass validity is checked through the isBookable and
 * remainingSeats extensions on RedeemablePass values built with timestamps relative to now.
 */
package cart

import app.datetime.DateFormats
import app.model.PromoCodeDetails
import app.model.RedeemablePass
import datetime.isBookable
import datetime.remainingSeats
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules the pass screens rest on: a cart's promo totals, and which pass credits can still be used. */
class PassRulesTest {

    /**
     * Each call builds a new instance; the assertions compare instances by equality, so matching
     * fields are enough for removeCredit and the list check to find one.
     */
    private fun credit(type: String, amount: Float) = CreditItemInfo(type, amount, "London Day Pass", 3, "GBP", 1L)

    @Test
    fun promoCodeDiscountsTheSubtotalUntilTheLastCreditGoes() {
        val tenPercent = PromoCodeItemInfo("c1", "WELCOME10", PromoCodeDetails("Percentage", "10% off", 10f, "GBP"))
        var cart = PurchaseData(emptyList(), emptyList(), 0f, promoCodeItemInfo = tenPercent)
            .addCredit(credit("credit_adult", 40f))
            .addCredit(credit("credit_child", 20f))
        assertEquals(60f, cart.subTotalAmount)
        // 10% of 60 is 6, which leaves 54.
        assertEquals(54f, cart.subTotalPostDiscount)

        cart = cart.copy(promoCodeItemInfo = PromoCodeItemInfo("c2", "FIVEOFF", PromoCodeDetails("Fixed", "5.00 off", 5f, "GBP")))
            .removeCredit(credit("credit_adult", 40f))
        // A fixed 5 off the 20 child credit that remains gives 15.
        assertEquals(15f, cart.subTotalPostDiscount)
        assertEquals(listOf(credit("credit_child", 20f)), cart.childCredits)

        cart = cart.removeCredit(credit("credit_child", 20f))
        assertTrue(cart.adultCredits.isEmpty() && cart.childCredits.isEmpty())
        // Removing the last credit also drops the promo code.
        assertNull(cart.promoCodeItemInfo)
    }

    /**
     * Prints the time in UTC in the app's ISO format, the form the pass's created and activated
     * fields hold.
     */
    private fun iso(time: DateTime) = DateFormats.isoDateFormat.withZoneUTC().print(time)

    /**
     * passTimeValidity of 24 is the window the tests probe at 23 and 25 hours. One redeemed
     * attraction against a venue validity of 3 leaves 2.
     */
    private fun pass(created: DateTime, activated: DateTime? = null, timeConstrained: Boolean = true) = RedeemablePass(
        id = "p1", createdOn = iso(created), activatedOn = activated?.let(::iso),
        isTimeConstrained = timeConstrained, passTimeValidity = 24, passVenueValidity = 3,
        attractionRedemptions = listOf(mapOf("attraction" to "att-01")),
    )

    @Test
    fun passIsUsableForAYearThenWithinItsWindowOnceActivated() {
        val now = DateTime.now()
        assertTrue(pass(now.minusDays(1)).isBookable())
        // A pass created a year and a day ago is past the one-year limit.
        assertFalse(pass(now.minusYears(1).minusDays(1)).isBookable())
        // Time-constrained: its own hours from activation; otherwise 48 hours.
        assertTrue(pass(now.minusDays(2), activated = now.minusHours(23)).isBookable())
        assertFalse(pass(now.minusDays(2), activated = now.minusHours(25)).isBookable())
        // When a pass is not time-constrained, 47 hours falls inside the 48-hour window and 49
        // hours falls outside it, even though passTimeValidity is still 24.
        assertTrue(pass(now.minusDays(3), activated = now.minusHours(47), timeConstrained = false).isBookable())
        assertFalse(pass(now.minusDays(3), activated = now.minusHours(49), timeConstrained = false).isBookable())
        // Venue validity less the attractions already redeemed.
        assertEquals(2, pass(now).remainingSeats())
    }
}
