/*
 * Each nested class is one tracked event, fixed to its name and optional Facebook event name by
 * its call to an AppEvent constructor, so a caller only builds an instance and hands it to the
 * tracker. Events that carry data override param with a narrower type, either as a constructor
 * property or as a property set from a constructor argument; the rest keep the null default. Most
 * names come from an AnalyticsEvent through the secondary constructor, while two events pass
 * literal names.
 */
package app.analytics3

import app.analytics.AnalyticsEvent
import app.analytics.displayName

/**
 * An event tracked through EventTracker. eventName is what the analytics client (and Kochava, for
 * the events DefaultEventTracker sends there) records; fbEventName is the Facebook standard event
 * logged for it, null when none is; param carries the event's data, null for the bare events.
 * Names are the push tracker's display names (AnalyticsEventNames) where both track the event.
 */
abstract class AppEvent(val eventName: String, val fbEventName: String? = null) {

    /**
     * This is open so each subclass can override it with its own parameter type. Kotlin only
     * allows an override whose type is a subtype of AnalyticsParam, so every override stays
     * readable through this property.
     */
    open val param: AnalyticsParam? = null

    /**
     * Converts the AnalyticsEvent with displayName(), so a change to that display name changes the
     * recorded event name too.
     */
    constructor(event: AnalyticsEvent, fbEventName: String? = null) : this(event.displayName(), fbEventName)

    // Authentication
    class RegistrationStarted : AppEvent(AnalyticsEvent.REGISTRATION_STARTED)
    /**
     * The user data is optional. Built with no argument, param stays null and the event goes out
     * bare, but it is still logged under the Facebook registration event.
     */
    class RegistrationCompleted(override val param: UserParam? = null) :
        AppEvent(AnalyticsEvent.REGISTRATION_COMPLETED, "fb_mobile_complete_registration")
    class RegistrationFailed : AppEvent(AnalyticsEvent.REGISTER_FAIL)
    class LoginStarted : AppEvent(AnalyticsEvent.SIGN_IN_STARTED)
    class LoginCompleted : AppEvent(AnalyticsEvent.SIGN_IN_COMPLETED)
    class LoginFailed : AppEvent(AnalyticsEvent.LOGIN_FAIL)
    class ForgotPassword : AppEvent(AnalyticsEvent.FORGOT_PASSWORD)
    class LogoutStarted : AppEvent(AnalyticsEvent.SIGN_OUT_STARTED)
    class LogoutCompleted : AppEvent(AnalyticsEvent.SIGN_OUT_COMPLETED)

    // Push notifications
    class PushEnabled : AppEvent(AnalyticsEvent.PUSH_PERMISSION_ENABLED)
    class PushDenied : AppEvent(AnalyticsEvent.PUSH_PERMISSION_DENIED)
    class PushOpened : AppEvent(AnalyticsEvent.PUSH_OPENED)

    // Attractions and venues
    class AttractionViewPage(venue: Venue) : AppEvent(AnalyticsEvent.ATTRACTION_VIEW_PAGE) {
        override val param: Venue = venue
    }
    class CallAttraction(venue: Venue) : AppEvent(AnalyticsEvent.CALL_ATTRACTION) {
        override val param: Venue = venue
    }
    class VisitAttractionWebsite(venue: Venue) : AppEvent(AnalyticsEvent.VISIT_ATTRACTION_WEBSITE) {
        override val param: Venue = venue
    }
    class ViewAttractionMapDirections(venue: Venue) : AppEvent(AnalyticsEvent.VIEW_ATTRACTION_MAP_DIRECTIONS) {
        override val param: Venue = venue
    }
    class ViewVenue(venue: Venue) : AppEvent(AnalyticsEvent.VIEW_VENUE, "fb_mobile_content_view") {
        override val param: Venue = venue
    }
    class CallVenue(override val param: Venue) : AppEvent(AnalyticsEvent.CALL_VENUE)
    /**
     * Named by a literal string instead of an AnalyticsEvent, so its name does not follow the
     * display names.
     */
    class AddToWishlist(override val param: WishlistParam) :
        AppEvent("Add To Wishlist", "fb_mobile_add_to_wishlist")

    // Buying kredits
    class PurchaseCredit : AppEvent(AnalyticsEvent.PURCHASE_CREDIT)
    class AddCredit(param3: ChooseCreditParam) : AppEvent(AnalyticsEvent.ADD_CREDIT) {
        override val param: ChooseCreditParam = param3
    }
    class RemoveCredit : AppEvent(AnalyticsEvent.REMOVE_CREDIT)
    class AddToCart(override val param: AddToCartParam) : AppEvent("Add To Cart")
    class CreditsChosen(param13: CheckoutParam) :
        AppEvent(AnalyticsEvent.CREDITS_CHOSEN, "fb_mobile_initiated_checkout") {
        override val param: CheckoutParam = param13
    }
    class CheckoutStarted : AppEvent(AnalyticsEvent.CHECKOUT_STARTED)
    /**
     * userParam is a separate property and not part of param, so code that reads only param sees
     * the voucher and not the user data.
     */
    class CouponApplied(param11: Voucher, val userParam: UserParam? = null) : AppEvent(AnalyticsEvent.COUPON_APPLIED) {
        override val param: Voucher = param11
    }
    class OrderCompleted(override val param: OrderCompletedParam) : AppEvent(AnalyticsEvent.ORDER_COMPLETED)

    // Redeeming
    class Redemption(args: RedemptionParam) : AppEvent(AnalyticsEvent.REDEMPTION) {
        override val param: RedemptionParam = args
    }
    class CreditUsed(args: RedemptionActivationArgs) : AppEvent(AnalyticsEvent.CREDIT_USED) {
        override val param: RedemptionActivationArgs = args
    }
}
