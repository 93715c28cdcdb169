/*
 * Gson-mapped booked venue (id, name, image) that can be passed through an Android Parcel by
 * hand-written serialization.
 */
package com.velmeren.api.v2.booking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.velmeren.api.entities.response.Image

data class BookedVenue(
    @SerializedName("venue_id") val id: String,
    @SerializedName("venue_name") val name: String,
    @SerializedName("image") val image: Image
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Write order is id, name, then the image's own fields; createFromParcel must read in exactly
     * this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        image.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BookedVenue> {
            // The image is read by Image.CREATOR from the same parcel position. A null string slot
            // makes the !! throw a NullPointerException.
            override fun createFromParcel(parcel: Parcel): BookedVenue =
                BookedVenue(
                    parcel.readString()!!, parcel.readString()!!,
                    Image.CREATOR.createFromParcel(parcel)
                )

            override fun newArray(size: Int): Array<BookedVenue?> = arrayOfNulls(size)
        }
    }
}
