/*
 * Pairs a code string with a TicketType and flattens both into a Parcel as two strings, with the
 * type stored under its constant name.
 */
package com.velmeren.core.redemption

import android.os.Parcel
import android.os.Parcelable
import com.velmeren.api.v2.booking.TicketType

data class TicketCode(val code: String, val type: TicketType) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeString(type.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketCode> = object : Parcelable.Creator<TicketCode> {
            override fun createFromParcel(parcel: Parcel): TicketCode {
                // TicketType.valueOf throws IllegalArgumentException when the stored name matches
                // no TicketType constant, for example when a constant was renamed between writing
                // and reading.
                return TicketCode(
                    parcel.readString()!!,
                    TicketType.valueOf(parcel.readString()!!)
                )
            }
            override fun newArray(size: Int): Array<TicketCode?> {
                return arrayOfNulls(size)
            }
        }
    }
}
