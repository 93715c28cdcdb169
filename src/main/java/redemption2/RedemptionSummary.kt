/*
 * Observable model behind the pass-list summary. Data binding reads its count, age flag and items,
 * and each of the three setters notifies its listed binding ids so that bound views refresh.
 * context must be set before either text getter runs, because both read strings through it.
 */
package redemption2

import android.content.Context
import androidx.databinding.BaseObservable
import com.velmeren.R

class RedemptionSummary(private val totalItems: Int) : BaseObservable() {
    // property change ids are the generated data binding ids
    var selectedCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(84)
            notifyPropertyChanged(85)
        }

    var adult = false
        set(value) {
            field = value
            notifyPropertyChanged(93)
        }

    lateinit var context: Context

    var items: List<Any>? = null
        set(value) {
            field = value
            notifyPropertyChanged(44)
        }

    fun hasItems() = !items.isNullOrEmpty()

    /**
     * With zero passes the instruction is empty; otherwise the count is filled in as selected and
     * total, for example 2 and 5.
     */
    fun getSelectionInstruction() = if (totalItems == 0) ""
    else context
        .getString(R.string.selected_redemption_items_placeholder, selectedCount, totalItems)

    fun getCreditTitle() =
        if (totalItems != 0) context.getString(if (adult) R.string.title_adult_credit else R.string.title_child_credit)
        else context.resources.getStringArray(R.array.summary_redemption_no_credits)[if (adult) 0 else 1]
}
