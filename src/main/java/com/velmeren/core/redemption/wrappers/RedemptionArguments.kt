/*
 * Carries a redemption target's id, type, name, optional code format and redemption instructions
 * as a Parcelable, written and read as five strings in declaration order.
 */
package com.velmeren.core.redemption.wrappers

import android.os.Parcel
import android.os.Parcelable

data class RedemptionArguments(
    val id: String,
    val type: String,
    val name: String,
    val codeFormat: String?,
    val redemptionInstructions: String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the strings in constructor order; codeFormat may be null and is written as a null
     * string.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(type)
        out.writeString(name)
        out.writeString(codeFormat)
        out.writeString(redemptionInstructions)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RedemptionArguments> =
            object : Parcelable.Creator<RedemptionArguments> {
                // Reads the strings back by position; each one except codeFormat goes through !!,
                // so a null where a non-null field is expected throws NullPointerException instead
                // of building the object.
                override fun createFromParcel(`in`: Parcel): RedemptionArguments {
                    return RedemptionArguments(
                        `in`.readString()!!,
                        `in`.readString()!!,
                        `in`.readString()!!,
                        `in`.readString(),
                        `in`.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<RedemptionArguments?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
