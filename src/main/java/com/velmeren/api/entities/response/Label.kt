/*
 * Describes a text badge from JSON: its words plus text and background colour strings. It is
 * Parcelable for passing between Android components, and writeToParcel and the creator agree on
 * the order text, text colour, background colour.
 */
package com.velmeren.api.entities.response

import com.google.gson.annotations.SerializedName

data class Label(

    @SerializedName("text")
    val text: String = "",

    @SerializedName("text_color")
    val textColor: String = "",

    @SerializedName("background_color")
    val backgroundColor: String = ""

): android.os.Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: android.os.Parcel, flags: Int) {
        out.writeString(text)
        out.writeString(textColor)
        out.writeString(backgroundColor)
    }

    companion object {

        @kotlin.jvm.JvmField
        val CREATOR: android.os.Parcelable.Creator<Label> = LabelParcelCreator()
    }

    private class LabelParcelCreator: android.os.Parcelable.Creator<Label> {

        override fun createFromParcel(parcel: android.os.Parcel): Label {

            return Label(

                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Label?> {
            return arrayOfNulls(size)
        }
    }
}
