/*
 * Delegates turning a Stripe Card into a token string to the injected PaymentTokenizer.
 */
package app.velmeren.service

import app.payment2.PaymentTokenizer
import com.stripe.android.model.Card
import io.reactivex.Single

class CardTokenService(private val stripeApi: PaymentTokenizer) {

    fun createCardToken(card: Card): Single<String> = stripeApi.tokenizeCard(card)
}
