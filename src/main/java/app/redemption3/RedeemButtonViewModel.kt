/*
 * Holds adult and child counts for a redeem button and derives its label and enabled flag from
 * them. Each count setter notifies both derived properties, even when the value is unchanged.
 */
package app.redemption3

import android.content.res.Resources
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.velmeren.BR
import com.velmeren.R

class RedeemButtonViewModel(
		val resources: Resources
) : BaseObservable() {

	/*
	|-------------------------------------------------------------------------
	| Vars and Vals
	|-------------------------------------------------------------------------
	*/

	@get:Bindable
	var childCount = 0
		set(value) {
			field = value
			notifyPropertyChanged(BR.buttonTitle)
			notifyPropertyChanged(BR.hasRedeemable)
		}

	@get:Bindable
	var adultCount = 0
		set(value) {
			field = value
			notifyPropertyChanged(BR.buttonTitle)
			notifyPropertyChanged(BR.hasRedeemable)
		}

	@get:Bindable
	val buttonTitle: String
		get() {
			// With no one counted, the title is empty. For example, 2 adults and 1 child give the
			// redeem word, a space, the adult plural, ", " and the child plural. The separator
			// appears only when both counts are positive.
			return if (childCount == 0 && adultCount == 0) {
				""
			} else {
				val stringBuilder = StringBuilder()

				stringBuilder.append(resources.getString(R.string.button_title_redeem))
				stringBuilder.append(" ")

				if (adultCount > 0) {
					stringBuilder.append(
							resources.getQuantityString(R.plurals.button_title_redeem_adult, adultCount, adultCount)
					)
				}

				if (adultCount > 0 && childCount > 0) {
					stringBuilder.append(", ")
				}

				if (childCount > 0) {
					stringBuilder.append(
							resources.getQuantityString(R.plurals.button_title_redeem_child, childCount, childCount)
					)
				}

				stringBuilder.toString()
			}
		}

	@get:Bindable
	val hasRedeemable: Boolean
		get() = childCount > 0 || adultCount > 0
}
