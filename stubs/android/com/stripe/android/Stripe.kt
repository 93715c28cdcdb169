// Stand-in for the Stripe SDK's client (Stripe is a billing service and is not used here). It
// checks the card as the SDK does (number, expiry in the future, CVC) and then answers unpaid: no
// token is issued unless a test has called approvePayments(true).
package com.stripe.android

import android.content.Context
import com.stripe.android.model.Card
import com.stripe.android.model.Token
import java.util.UUID

class Stripe(context: Context, private val publishableKey: String) {

    /**
     * A token for a valid card once payments are approved; an invalid card or an unpaid answer is
     * an exception.
     */
    fun createCardTokenSynchronous(card: Card): Token? {
        when {
            !card.validateNumber() -> throw IllegalArgumentException("Your card number is incorrect.")
            !card.validateExpiryDate() -> throw IllegalArgumentException("Your card's expiration date is incorrect.")
            !card.validateCVC() -> throw IllegalArgumentException("Your card's security code is incorrect.")
        }
        if (!paymentsApproved) throw IllegalStateException("Your card was declined.")
        return Token("tok_" + UUID.randomUUID().toString().replace("-", ""))
    }

    companion object {
        @Volatile
        private var paymentsApproved = false

        /** For tests only: whether valid cards get a token. */
        @JvmStatic
        fun approvePayments(approved: Boolean) {
            paymentsApproved = approved
        }
    }
}
