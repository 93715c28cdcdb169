/*
 * Maps each AnalyticsEvent constant to a fixed, title-cased label through one exhaustive when
 * expression.
 */
package app.analytics

/**
 * The when has no else branch, so adding a constant to AnalyticsEvent without a label here stops
 * the build. The labels are string literals, so editing one changes what every caller of
 * displayName receives for that event.
 */
fun AnalyticsEvent.displayName(): String = when (this) {
    AnalyticsEvent.REGISTRATION_STARTED -> "Registration Started"
    AnalyticsEvent.REGISTRATION_COMPLETED -> "Registration Completed"
    // REGISTER_FAIL and LOGIN_FAIL keep separate wordings, "Register Fail" and "Login Fail",
    // rather than sharing one failure label.
    AnalyticsEvent.REGISTER_FAIL -> "Register Fail"
    AnalyticsEvent.SIGN_IN_STARTED -> "Sign In Started"
    AnalyticsEvent.SIGN_IN_COMPLETED -> "Sign In Completed"
    AnalyticsEvent.LOGIN_FAIL -> "Login Fail"
    AnalyticsEvent.SIGN_OUT_STARTED -> "Sign Out Started"
    AnalyticsEvent.SIGN_OUT_COMPLETED -> "Sign Out Completed"
    AnalyticsEvent.PUSH_PERMISSION_ENABLED -> "Push Permission Enabled"
    AnalyticsEvent.PUSH_PERMISSION_DENIED -> "Push Permission Denied"
    // The word order here differs from the constant name: ATTRACTION_VIEW_PAGE yields "Attraction
    // Page View", not "Attraction View Page".
    AnalyticsEvent.ATTRACTION_VIEW_PAGE -> "Attraction Page View"
    AnalyticsEvent.CALL_ATTRACTION -> "Call Attraction"
    AnalyticsEvent.VISIT_ATTRACTION_WEBSITE -> "Visit Attraction Website"
    AnalyticsEvent.VIEW_ATTRACTION_MAP_DIRECTIONS -> "View Attraction Map Directions"
    AnalyticsEvent.FORGOT_PASSWORD -> "Forgot Password"
    AnalyticsEvent.BUY_CREDIT -> "Buy Credit"
    AnalyticsEvent.PURCHASE_CREDIT -> "Purchase Credit"
    AnalyticsEvent.ADD_CREDIT -> "Add Credit"
    AnalyticsEvent.REMOVE_CREDIT -> "Remove Credit"
    AnalyticsEvent.CREDITS_CHOSEN -> "Credits Chosen"
    AnalyticsEvent.CHECKOUT_STARTED -> "Checkout Started"
    AnalyticsEvent.COUPON_APPLIED -> "Coupon Applied"
    AnalyticsEvent.ORDER_COMPLETED -> "Order Completed"
    AnalyticsEvent.PUSH_OPENED -> "Push Opened"
    AnalyticsEvent.CREDIT_USED -> "Credit Used"
    AnalyticsEvent.CALL_VENUE -> "Call Venue"
    AnalyticsEvent.REDEMPTION -> "Redemption"
    AnalyticsEvent.VIEW_VENUE -> "View Venue"
    AnalyticsEvent.VIEW_VENUE_MAP_DIRECTIONS -> "View Venue Map Directions"
    AnalyticsEvent.VIEW_VENUE_WEBSITE -> "View Venue Website"
}
