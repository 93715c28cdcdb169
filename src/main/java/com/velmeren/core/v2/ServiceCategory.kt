package com.velmeren.core.v2

/**
 * Enum representing service categories
 */
enum class ServiceCategory {
    /**
     * Declaration order fixes each ordinal, so reordering changes ordinal-based comparisons.
     */
    ALL,
    ATTRACTIONS,
    RESTAURANTS
}
