/*
 * Builds Kochava Tracker events from AnalyticsParam values. createEvent picks a numeric or named
 * event and lets applyParams copy typed fields (user id, content id, name, referral, currency) by
 * param type. It then adds the param's JSON as custom data; other param types add only that JSON.
 */
package app.analytics3

import com.kochava.base.Tracker
import java.util.Locale

fun createEvent(id: Int?, eventName: String?, param: AnalyticsParam): Tracker.Event {
    // The numeric id wins when both are given; if both are null, the !! throws a
    // NullPointerException.
    val event = id?.let { Tracker.Event(it) } ?: eventName?.let { Tracker.Event(it) }!!

    event.applyParams(param)

    event.addCustom(param.toJson())

    return event
}

fun Tracker.Event.applyParams(param: AnalyticsParam) {
    when (param) {
        is WishlistParam -> {
            param.user?.let {
                setUserId(it.userId)
            }
            setContentId(param.venue.id)
            setName(param.venue.name)
            param.referral?.let {
                setReferralFrom(it)
            }
        }
        is UserParam -> {
            setUserId(param.user.userId)
        }
        is CheckoutParam -> {
            param.user?.let { setUserId(it.userId) }
            setCurrency(param.cart.currency.uppercase(Locale.getDefault()))
        }
        is RedemptionParam -> {
            param.user?.let { setUserId(it.userId) }
        }
        is AddToCartParam -> {
            param.user?.let { setUserId(it.userId) }
            setCurrency(param.currency.uppercase(Locale.getDefault()))
        }
    }
}
