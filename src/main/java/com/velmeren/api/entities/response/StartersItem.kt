/*
 * Holds one starter's image, price, name, description, id and currency under the listed JSON keys,
 * and flattens them into a Parcel. writeToParcel and the private constructor share one order: the
 * image's own fields, then the price float, then four strings.
 */
package com.velmeren.api.entities.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StartersItem(
    @SerializedName("image") val image: Image,
    @SerializedName("price") val price: Float,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String,
    @SerializedName("id") val id: String,
    @SerializedName("price_currency") val priceCurrency: String
) : Parcelable {
    /**
     * The image is read without a presence flag because the property is non-null. Each !! throws
     * if a null string was stored for name, description, id or currency.
     */
    private constructor(parcel: Parcel) : this(
        Image.CREATOR.createFromParcel(parcel),
        parcel.readFloat(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * Restaurant calls this once per item after writing the list size, so each item's bytes must
     * be self-contained and end exactly where the next item begins.
     */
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
