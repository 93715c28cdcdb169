package app.attraction4

/**
 * A DTO that pairs one [Venue] subclass with its state.
 */
data class VisitItemDto(
    val venue: Venue,
    val state: VisitState,
    /**
     * Defaulted depending on [state], but can be overridden if needed.
     */
    val orderValue: Int = when (state) {
        is VisitState.Inactive    -> 2
        is VisitState.Redeemed   -> {
            // Canceled is checked before used, so a redeemed item that is both gets 4, not 3.
            if (state.redeemedItemDto.isCanceled) 4
            else if (state.redeemedItemDto.isUsed) 3
            else 1
        }
        else -> 0
    }

)
