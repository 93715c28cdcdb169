/*
 * Holds the data-binding state of one text input, and each setter stores its value and then
 * notifies binding of that property so the layout refreshes. Setting text also recomputes alpha
 * and clears error when the rule accepts the text or the text is empty. For non-empty text that
 * fails the rule, any existing error is left in place, and nothing in this class sets one.
 */
package app.selection

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.validation.Validator

// The numbers passed to notifyPropertyChanged are the generated data-binding property ids.
class InputField(val hintRes: Int, val labelRes: Int, val rule: Validator<String>, val index: Int = 1) :
    BaseObservable() {

    @Bindable
    var hintResId: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(52)
        }

    @Bindable
    var text: String = ""
        set(value) {
            field = value
            // Example: "" gives alpha 1 and "ab" gives 0.38, and the alpha setter fires its own
            // notification before text's.
            alpha = if (value.isEmpty()) 1F else 0.38f

            if (rule.isValid(value) || value.isEmpty()) {
                error = null
            }

            notifyPropertyChanged(51)
        }

    @Bindable
    var error: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(38)
        }

    @Bindable
    var focused: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(64)
        }

    @Bindable
    var active: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(77)
        }

    @Bindable
    var alpha: Float = 1f
        set(value) {
            field = value
            notifyPropertyChanged(45)
        }
}
