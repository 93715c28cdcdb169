/*
 * Checks CardTokenService, backed by a real PaymentTokenizer, with two cards whose numbers differ
 * only in the last digit. The first is rejected with an IllegalArgumentException. The second ends
 * in an IllegalStateException that carries the decline message. Neither stream emits a token.
 */
package app.payment2

import app.build.BuildInfo
import app.velmeren.service.CardTokenService
import com.stripe.android.model.Card
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentTokenizerTest {

    private val cardTokens = CardTokenService(PaymentTokenizer(RuntimeEnvironment.getApplication(), BuildInfo()))
    /**
     * The expiry is always next year, so the cards never expire while the test runs.
     */
    private val nextYear = Calendar.getInstance().get(Calendar.YEAR) + 1

    @Test
    fun badCardNumberIsRefused() {
        cardTokens.createCardToken(Card.create("4242 4242 4242 4241", 12, nextYear, "123")).test()
            .assertNoValues()
            .assertError(IllegalArgumentException::class.java)
    }

    @Test
    fun goodCardIsAnsweredUnpaid() {
        cardTokens.createCardToken(Card.create("4242 4242 4242 4242", 12, nextYear, "123")).test()
            .assertNoValues()
            .assertError { it is IllegalStateException && it.message == "Your card was declined." }
    }
}
