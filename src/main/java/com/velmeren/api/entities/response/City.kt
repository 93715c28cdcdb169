/*
 * Holds a city parsed from JSON by Gson, with each property bound to its snake_case key, and
 * flattens it into an Android Parcel and back. writeToParcel and the private creator must handle
 * the five fields in the same order: country, active flag, name, id, state.
 */
package com.velmeren.api.entities.response

import com.google.gson.annotations.SerializedName

data class City(

    @SerializedName("country")
    val country: String = "",

    @SerializedName("is_active")
    val isActive: Boolean = false,

    @SerializedName("name")
    val name: String = "",

    @SerializedName("id")
    val id: String = "",

    @SerializedName("state")
    val state: String = ""

): android.os.Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: android.os.Parcel, flags: Int) {
        out.writeString(country)
        // The flag travels as an int, 1 or 0, and the creator treats any nonzero value as true.
        out.writeInt((if (isActive) 1 else 0))
        out.writeString(name)
        out.writeString(id)
        out.writeString(state)
    }

    companion object {

        @kotlin.jvm.JvmField
        val CREATOR: android.os.Parcelable.Creator<City> = CityParcelCreator()
    }

    private class CityParcelCreator: android.os.Parcelable.Creator<City> {

        override fun createFromParcel(parcel: android.os.Parcel): City {

            return City(

                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<City?> {
            return arrayOfNulls(size)
        }
    }
}
