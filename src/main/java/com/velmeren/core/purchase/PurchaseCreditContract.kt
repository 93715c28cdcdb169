/*
 * Groups the Parcelable value types used by the credit purchase screen: CartInfo with string
 * prices, adult and child quantities and a credit amount, and PromoInfo with a float discount.
 * Each type writes its fields in declaration order, and its CREATOR reads them back in that same
 * order with no field tags. Adding, removing or reordering a field therefore means changing both
 * sides.
 */
package com.velmeren.core.purchase

import android.os.Parcel
import android.os.Parcelable

interface PurchaseCreditContract {
    interface Screen {
        data class CartInfo(val discount: String,
                            val totalPrice: String,
                            val sum: String,
                            val currency: String,
                            val adultQty: Int,
                            val childQty: Int,
                            val couponName: String,
                            val userId: String,
                            val keetoKreditAmount: Int) : Parcelable {

            override fun describeContents() = 0

            /**
             * Nine values in a fixed order: four strings, two ints, two strings, one int;
             * createFromParcel below must read exactly this sequence.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(discount)
                out.writeString(totalPrice)
                out.writeString(sum)
                out.writeString(currency)
                out.writeInt(adultQty)
                out.writeInt(childQty)
                out.writeString(couponName)
                out.writeString(userId)
                out.writeInt(keetoKreditAmount)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<CartInfo> = object : Parcelable.Creator<CartInfo> {
                    // Reads must mirror writeToParcel, because the parcel holds only raw values in
                    // sequence and no field names.
                    override fun createFromParcel(source: Parcel): CartInfo = CartInfo(
                            source.readString(),
                            source.readString(),
                            source.readString(),
                            source.readString(),
                            source.readInt(),
                            source.readInt(),
                            source.readString(),
                            source.readString(),
                            source.readInt()
                    )

                    override fun newArray(size: Int): Array<CartInfo?> = arrayOfNulls(size)
                }
            }
        }

        data class PromoInfo(val id: String,
                             val code: String,
                             val type: String,
                             val discount: Float,
                             val currency: String = "GBP"
        ) : Parcelable {

            override fun describeContents() = 0

            /**
             * Writes no null marker; CardPaymentScreenData writes a 0/1 flag before calling this,
             * so any other type that embeds PromoInfo needs its own.
             */
            override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
                writeString(id)
                writeString(code)
                writeString(type)
                writeFloat(discount)
                writeString(currency)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<PromoInfo?> {
                    override fun createFromParcel(parcel: Parcel): PromoInfo = with(parcel) {
                        PromoInfo(readString(), readString(), readString(), readFloat(), readString())
                    }

                    override fun newArray(size: Int): Array<PromoInfo?> = arrayOfNulls(size)
                }
            }
        }
    }
}
