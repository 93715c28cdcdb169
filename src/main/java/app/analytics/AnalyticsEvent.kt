package app.analytics

/**
 * Enum of analytics events to track.
 */
enum class AnalyticsEvent {
    // Authentication
    REGISTRATION_STARTED,
    REGISTRATION_COMPLETED,
    REGISTER_FAIL,
    SIGN_IN_STARTED,
    SIGN_IN_COMPLETED,
    LOGIN_FAIL,
    FORGOT_PASSWORD,

    // Sign Out
    SIGN_OUT_STARTED,
    SIGN_OUT_COMPLETED,

    // Push Notifications
    PUSH_PERMISSION_ENABLED,
    PUSH_PERMISSION_DENIED,
    PUSH_OPENED,

    // Attraction Browsing
    ATTRACTION_VIEW_PAGE,
    CALL_ATTRACTION,
    VISIT_ATTRACTION_WEBSITE,
    VIEW_ATTRACTION_MAP_DIRECTIONS,

    // Credit Purchase
    BUY_CREDIT,
    PURCHASE_CREDIT,
    ADD_CREDIT,
    REMOVE_CREDIT,
    CREDITS_CHOSEN,
    CHECKOUT_STARTED,
    COUPON_APPLIED,
    ORDER_COMPLETED,

    // Wallet
    CREDIT_USED,

    // Venue
    CALL_VENUE,
    REDEMPTION,
    VIEW_VENUE,
    VIEW_VENUE_MAP_DIRECTIONS,
    /**
     * New constants also need a branch in displayName(); that when has no else branch, so a
     * missing one fails to compile.
     */
    VIEW_VENUE_WEBSITE
}
