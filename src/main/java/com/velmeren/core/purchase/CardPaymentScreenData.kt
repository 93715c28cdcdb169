/*
 * Parcelable carrier for the card payment screen that holds cart details, cart id, amount, total
 * and an optional promo. Fields are written and read back in one fixed order, so writeToParcel and
 * CREATOR must change together.
 */
package com.velmeren.core.purchase

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.velmeren.core.purchase.PurchaseCreditContract.Screen.CartInfo
import com.velmeren.core.purchase.PurchaseCreditContract.Screen.PromoInfo

@Keep
data class CardPaymentScreenData(val cartInfo: CartInfo,
                                 val cartId: String,
                                 val amount: Float,
                                 val totalAmount: Float,
                                 val promoInfo: PromoInfo?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        cartInfo.writeToParcel(out, flags)
        out.writeString(cartId)
        out.writeFloat(amount)
        out.writeFloat(totalAmount)

        // PromoInfo writes no null marker of its own, so a 0 or 1 flag goes first; with no promo
        // the parcel ends after the two floats and a 0.
        if (promoInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            promoInfo.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CardPaymentScreenData?> {
            // Reads in write order; the flag int is consumed before PromoInfo, and 0 yields a null
            // promo.
            override fun createFromParcel(parcel: Parcel) =
                CardPaymentScreenData(CartInfo.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    if (parcel.readInt() == 0) null else PromoInfo.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int): Array<CardPaymentScreenData?> = arrayOfNulls(size)
        }
    }
}
