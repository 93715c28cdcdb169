/*
 * Holds a finished order's id, date, two credit counts and adult and child quantities, and
 * implements Parcelable by hand so it can be passed in a Bundle or Intent.
 */
package com.velmeren.core.v2

import android.os.Parcel
import android.os.Parcelable

/**
 * Data class containing information about a completed order for confirmation display
 */
data class OrderConfirmationData(
    val orderId: String,
    val orderDate: String,
    val extraKredits: Int,
    val velmerenKredits: Int,
    val adultQuantity: Int,
    val childQuantity: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Fields are written in constructor order, and createFromParcel reads them back in exactly
     * this sequence, so any reordering or new field must change both places together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        parcel.writeString(orderDate)
        parcel.writeInt(extraKredits)
        parcel.writeInt(velmerenKredits)
        parcel.writeInt(adultQuantity)
        parcel.writeInt(childQuantity)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderConfirmationData> {
            override fun createFromParcel(parcel: Parcel): OrderConfirmationData {
                // Both strings are asserted non-null, so a parcel holding a null orderId or
                // orderDate throws here.
                return OrderConfirmationData(
                    orderId = parcel.readString()!!,
                    orderDate = parcel.readString()!!,
                    extraKredits = parcel.readInt(),
                    velmerenKredits = parcel.readInt(),
                    adultQuantity = parcel.readInt(),
                    childQuantity = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<OrderConfirmationData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
