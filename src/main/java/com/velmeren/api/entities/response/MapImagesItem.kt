/*
 * Holds one map entry from a Gson-parsed response (an image, a map URL, an id and a title) and
 * carries it through an Android Parcel. The four strings are written in declaration order, and the
 * creator passes its reads positionally to the constructor, so both sides must keep that order.
 */
package com.velmeren.api.entities.response

import com.google.gson.annotations.SerializedName

data class MapImagesItem(

    @SerializedName("image")
    val image: String = "",

    @SerializedName("map_url")
    val mapUrl: String = "",

    @SerializedName("id")
    val id: String = "",

    @SerializedName("title")
    val title: String = ""

): android.os.Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: android.os.Parcel, flags: Int) {
        out.writeString(image)
        out.writeString(mapUrl)
        out.writeString(id)
        out.writeString(title)
    }

    companion object {

        @kotlin.jvm.JvmField
        val CREATOR: android.os.Parcelable.Creator<MapImagesItem> = MapImagesItemParcelCreator()
    }

    private class MapImagesItemParcelCreator: android.os.Parcelable.Creator<MapImagesItem> {

        override fun createFromParcel(parcel: android.os.Parcel): MapImagesItem {

            return MapImagesItem(

                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MapImagesItem?> {
            return arrayOfNulls(size)
        }
    }
}
