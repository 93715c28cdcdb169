package app.store

import app.model.RedeemedItem
import app.model.RedeemedVenue

// Falls back to 30 minutes when no redemption is present
fun RedeemedItem.resolveCacheDuration() =
  attractionRedemptions.firstOrNull()?.toDurationMillis()
    ?: restaurantRedemptions.firstOrNull()?.toDurationMillis()
    ?: 1_800_000L

/**
 * A null validity counts as 30 minutes. For example, 45 minutes gives 2,700,000 ms.
 */
private fun RedeemedVenue.toDurationMillis() =
  (validityInMinutes ?: 30L) * 60_000L

/**
 * How long a redemption stays in use after it is created, in ms.
 */
val RedeemedItem.validityPeriod: Long
  get() = resolveCacheDuration()
