package purchase.nav

import androidx.databinding.BaseObservable
import app.selection.InputField
import app.validation.PromoCodeValidator
import com.velmeren.R

/**
 * The promo code dialog's model: the code input the dialog binds.
 */
class Content : BaseObservable() {
    val promoCode = InputField(R.string.promo_code_hint, R.string.promo_code_title, PromoCodeValidator())
    val input: InputField
        get() = promoCode
}
