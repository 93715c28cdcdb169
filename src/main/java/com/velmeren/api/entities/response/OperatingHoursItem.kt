/*
 * Holds one day's opening hours from JSON and makes the entry Parcelable. Gson fills timeOpen and
 * timeClose from the time_open_display and time_close_display keys, so the JSON names and the
 * Kotlin names differ. The parcel code writes and reads the four strings in the same order.
 */
package com.velmeren.api.entities.response

import com.google.gson.annotations.SerializedName

data class OperatingHoursItem(

    @SerializedName("time_open_display")
    val timeOpen: String = "",

    @SerializedName("notes")
    val notes: String = "",

    @SerializedName("time_close_display")
    val timeClose: String = "",

    @SerializedName("day")
    val day: String = ""

): android.os.Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: android.os.Parcel, flags: Int) {
        out.writeString(timeOpen)
        out.writeString(notes)
        out.writeString(timeClose)
        out.writeString(day)
    }

    companion object {

        @kotlin.jvm.JvmField
        val CREATOR: android.os.Parcelable.Creator<OperatingHoursItem> = OperatingHoursItemParcelCreator()
    }

    private class OperatingHoursItemParcelCreator: android.os.Parcelable.Creator<OperatingHoursItem> {

        override fun createFromParcel(parcel: android.os.Parcel): OperatingHoursItem {

            return OperatingHoursItem(

                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<OperatingHoursItem?> {
            // Lets the framework allocate a typed array of the requested size, with every slot
            // null until it is filled.
            return arrayOfNulls(size)
        }
    }
}
