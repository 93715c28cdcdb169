/*
 * Carries a cuisine entry from a Gson-parsed JSON response as a Parcelable. writeToParcel and the
 * creator handle the fields in one fixed order, with the active flag first, so reordering either
 * side shifts every later value.
 */
package com.velmeren.api.entities.response

import com.google.gson.annotations.SerializedName

data class Cuisine(

    @SerializedName("is_active")
    val isActive: Boolean = false,

    @SerializedName("name")
    val name: String = "",

    @SerializedName("id")
    val id: String = "",

    @SerializedName("slug")
    val slug: String = ""

): android.os.Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: android.os.Parcel, flags: Int) {
        out.writeInt((if (isActive) 1 else 0))
        out.writeString(name)
        out.writeString(id)
        out.writeString(slug)
    }

    companion object {

        @kotlin.jvm.JvmField
        val CREATOR: android.os.Parcelable.Creator<Cuisine> = CuisineParcelCreator()
    }

    private class CuisineParcelCreator: android.os.Parcelable.Creator<Cuisine> {

        override fun createFromParcel(parcel: android.os.Parcel): Cuisine {

            return Cuisine(

                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Cuisine?> {
            return arrayOfNulls(size)
        }
    }
}
