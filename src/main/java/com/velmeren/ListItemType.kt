/*
 * Lists the kinds of rows a recycler list can show, grouped by screen under comment headings:
 * attractions, place details, buying, reclaim, redemption and profile.
 */
package com.velmeren

/**
 * Enums of the recycler view list item type.
 */

enum class ListItemType {

    // Attractions
    ATTRACTIONS_EMPTY,
    /**
     * Header and item entries come in pairs, so a section's title row and its content rows can be
     * told apart.
     */
    ATTRACTIONS_HEADER,
    ATTRACTIONS_ITEM,
    RESTAURANTS_HEADER,
    RESTAURANTS_ITEM,

    // Places - Detail
    PLACES_DETAIL_HEADER,
    PLACES_DETAIL_ANNOUNCEMENT,
    PLACES_DETAIL_INFO,
    PLACES_DETAIL_DESCRIPTION,
    PLACES_DETAIL_MAP,
    PLACES_DETAIL_CONTACT,
    PLACES_DETAIL_OPENING_TIMING,
    PLACES_DETAIL_FREE_STARTERS,
    PLACES_DETAIL_FREE_STARTERS_ITEM,
    PLACES_DETAIL_NEARBY_ATTRACTIONS,
    PLACES_DETAIL_NEARBY_ATTRACTIONS_ITEM,

    // Buy
    @Suppress("unused")
    CREDIT_HINT,
    /**
     * Entries marked this way are kept in the enum, and the marker only silences the compiler's
     * unused-symbol warning.
     */
    @Suppress("unused")
    PROMO_CODE,
    @Suppress("unused")
    BUY_CREDIT,
    @Suppress("unused")
    CREDIT_ITEM,
    CREDIT_CAROUSEL_ITEM,
    CART_ITEM,

    // Reclaim
    RECLAIM_DIVIDER_ITEM,
    VISIT_ITEM,
    EXPANDED_VISIT_ITEM,
    @Suppress("unused")
    USED_VISIT_ITEM,

    // Redemption
    @Suppress("unused")
    REDEMPTION_HEADER,
    REDEMPTION_PASSES_LIST,
    REDEMPTION_PASS,

    // Profile
    @Suppress("unused")
    PROFILE_ACTION_ITEM,
    @Suppress("unused")
    PROFILE_NOTIFICATION_ITEM,
    PROFILE_PASSES_LIST,
    @Suppress("unused")
    PROFILE_GUEST_ITEM,
}
