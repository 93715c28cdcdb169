package com.velmeren.api.entities.response

import android.os.Parcel
import android.os.Parcelable
import k8.c_2

/**
 * Parcelled field by field. The constructor below must read in the same order that writeToParcel
 * writes.
 */
data class StartersItem(
    @c_2("image") val image: Image,
    @c_2("price") val price: Float,
    @c_2("name") val name: String,
    @c_2("description") val description: String,
    @c_2("id") val id: String,
    @c_2("price_currency") val priceCurrency: String
) : Parcelable {
    /**
     * image is non-null, so it is read with no presence flag. Every string is required, and a null
     * one throws NullPointerException.
     */
    private constructor(parcel: Parcel) : this(
        Image.CREATOR.createFromParcel(parcel),
        parcel.readFloat(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        image.writeToParcel(parcel, flags)
        parcel.writeFloat(price)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(id)
        parcel.writeString(priceCurrency)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StartersItem> {
            override fun createFromParcel(parcel: Parcel): StartersItem {
                return StartersItem(parcel)
            }

            override fun newArray(size: Int): Array<StartersItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
