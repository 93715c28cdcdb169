/*
 * Sets up the Stripe SDK once per instance and turns card data into a token id. The init block
 * first configures 3DS2 authentication. It then registers the publishable key from BuildInfo with
 * PaymentConfiguration and builds the Stripe client from the key read back from that
 * configuration. tokenizeCard wraps the blocking token request in a Single, so the request runs
 * only on subscription and on the caller's scheduler.
 */
package app.payment2

import android.content.Context
import app.build.BuildInfo
import com.stripe.android.PaymentAuthConfig
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import com.stripe.android.model.Card
import io.reactivex.Single

/**
 * Клиент для получения платежного токена.
 */
class PaymentTokenizer(
        context: Context, buildInfo: BuildInfo
) {

    private val stripe: Stripe

    /** Получение токена карты по данным карты. */
    private fun createCardTokenId(card: Card): String? {
        val token = stripe.createCardTokenSynchronous(card)
        return token?.id
    }

     fun tokenizeCard(card: Card): Single<String> {
        // fromCallable defers the synchronous call until subscription, so nothing is requested
        // when tokenizeCard returns.
        return Single.fromCallable<String> {
            createCardTokenId(card)
        }
     }

    init {
        PaymentAuthConfig.init(
                PaymentAuthConfig.Builder()
                        .set3ds2Config(
                                PaymentAuthConfig.Stripe3ds2Config.Builder()
                                        .setTimeout(5)
                                        .setUiCustomization(
                                                PaymentAuthConfig.Stripe3ds2UiCustomization.Builder()
                                                        .build()
                                        )
                                        .build()
                        )
                        .build()
        )
        PaymentConfiguration.init(context, buildInfo.stripePublishableKey)
        val paymentConfiguration = PaymentConfiguration.getInstance(context)
        stripe = Stripe(context, paymentConfiguration.publishableKey)
    }
}
