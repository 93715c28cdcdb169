/*
 * Exposes display text for one redeemable pass wrapper to data binding. The getters reread the
 * pass fields on each access; description and hasExpiryDate are the exceptions, fixed at
 * construction. Selection state lives on the wrapper itself: setNotificationsEnabled writes it and
 * notifies the binding for isValid.
 */
package app.redemption3

import android.content.res.Resources
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.redemption.wrapper.RedeemablePassWrapper
import com.velmeren.BR
import com.velmeren.R
import datetime.formatDeparture
import datetime.isBookable
import datetime.remainingSeats
import java.util.Locale

class PassDescriptionViewModel(
        private val data: RedeemablePassWrapper,
        private val res: Resources
) : BaseObservable() {

    val description = data.data.passName

    val title: String
        get() {
            // Time-constrained passes show passTimeValidity as hours, and others show
            // remainingSeats() as attractions. remainingSeats() is computed in both cases.
            val rem = data.data.remainingSeats().let {
                when {
                    data.data.isTimeConstrained -> res.getQuantityString(
                            R.plurals.pass_description_remaining_hours_placeholder, data.data.passTimeValidity, data.data.passTimeValidity
                    )

                    else -> res.getQuantityString(
                            R.plurals.pass_description_remaining_attractions_placeholder, it, it
                    )
                }
            }

            return rem
        }

    val summaryText: String
        get() = res.getQuantityString(
                R.plurals.pass_summary_attractions_placeholder, data.data.passVenueValidity, data.data.passVenueValidity
        ).let {
            // Only a bookable pass with a non-null departure shows the expiry string; every other
            // case shows the venue-count text upper-cased.
            if (data.data.isBookable()) {
                if (data.data.formatDeparture() == null) { it.uppercase(Locale.getDefault())
                } else {
                    res.getString(R.string.pass_summary_expiry_placeholder, data.data.formatDeparture())
                }
            } else it.uppercase(Locale.getDefault())
        }

    /**
     * This is fixed at construction, while summaryText rereads formatDeparture() on each access.
     */
    @get:JvmName("hasExpiryDate")
    val hasExpiryDate = data.data.formatDeparture() != null

    @get:Bindable
    val isValid: Boolean
        get() = data.isSelected

    fun setNotificationsEnabled(isEnabled: Boolean) {
        data.isSelected = isEnabled
        // BR.valid is the binding id generated for the isValid getter, so views bound to it reread
        // data.isSelected.
        notifyPropertyChanged(BR.valid)
    }
}
