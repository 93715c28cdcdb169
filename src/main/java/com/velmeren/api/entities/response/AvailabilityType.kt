/*
 * Defines three availability kinds as plain constants, with no fields or behavior of their own.
 */
package com.velmeren.api.entities.response

enum class AvailabilityType {
    VISITABLE_NOW,
    BOOKABLE_IN_ADVANCE,
    VISITABLE_AND_BOOKABLE
}
