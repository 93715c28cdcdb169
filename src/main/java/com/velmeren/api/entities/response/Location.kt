/*
 * Holds a latitude and longitude pair from JSON, each 0.0 when Gson finds no key. Both are written
 * as doubles into a Parcel and read back in the same order.
 */
package com.velmeren.api.entities.response

import com.google.gson.annotations.SerializedName

data class Location(

    @SerializedName("latitude")
    val latitude: Double = 0.0,

    @SerializedName("longitude")
    val longitude: Double = 0.0

): android.os.Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: android.os.Parcel, flags: Int) {
        // Latitude goes first, and the creator reads positionally, so swapping these two lines
        // would swap the coordinates on the receiving side.
        out.writeDouble(latitude)
        out.writeDouble(longitude)
    }

    companion object {

        @kotlin.jvm.JvmField
        val CREATOR: android.os.Parcelable.Creator<Location> = LocationParcelCreator()
    }

    private class LocationParcelCreator: android.os.Parcelable.Creator<Location> {

        override fun createFromParcel(parcel: android.os.Parcel): Location {

            return Location(

                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<Location?> {
            return arrayOfNulls(size)
        }
    }
}
