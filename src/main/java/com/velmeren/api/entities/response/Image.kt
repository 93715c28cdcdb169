/*
 * Holds the URLs of one picture at several named sizes from a Gson-parsed response and moves them
 * through an Android Parcel. Every property is nullable and has no default, so an absent JSON key
 * leaves null. The parcel code writes and reads the six strings in the same order.
 */
package com.velmeren.api.entities.response

import com.google.gson.annotations.SerializedName

data class Image(

    @SerializedName("thumbnail_small")
    val thumbnailSmall: String?,

    @SerializedName("thumbnail")
    val thumbnail: String?,

    @SerializedName("original")
    val original: String?,

    @SerializedName("card_small")
    val cardSmall: String?,

    @SerializedName("hero")
    val hero: String?,

    @SerializedName("card")
    val card: String?

): android.os.Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: android.os.Parcel, flags: Int) {
        out.writeString(thumbnailSmall)
        out.writeString(thumbnail)
        out.writeString(original)
        out.writeString(cardSmall)
        out.writeString(hero)
        out.writeString(card)
    }

    companion object {

        @kotlin.jvm.JvmField
        val CREATOR: android.os.Parcelable.Creator<Image> = ImageParcelCreator()
    }

    private class ImageParcelCreator: android.os.Parcelable.Creator<Image> {

        override fun createFromParcel(parcel: android.os.Parcel): Image {

            return Image(

                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Image?> {
            return arrayOfNulls(size)
        }
    }
}
