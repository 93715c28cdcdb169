/*
 * One cart line in Gson form: a pass or a kredit card, with quantities.
 */
package app.model

import app.card.KreditCard
import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so callers name only the fields a line needs; adult and child counts
 * stay null unless set.
 */
data class CartData(
    @SerializedName("velmeren_pass")
    val velmerenPass: String = "",
    @SerializedName("velmeren_card")
    val velmerenCardId: String = "",
    @SerializedName("velmeren_kredit_quantity")
    val velmerenKreditQuantity: Int = 0,
    @SerializedName("adult_quantity")
    val adultQuantity: Int? = null,
    @SerializedName("child_quantity")
    val childQuantity: Int? = null,
    @SerializedName("velmeren_card_obj")
    val cardObject: KreditCard? = null
)
