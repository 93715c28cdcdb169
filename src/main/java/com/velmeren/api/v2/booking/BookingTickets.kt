/*
 * Gson-mapped ticket of a booking, kept from code shrinking by @Keep, and parcelable through
 * manual field-by-field serialization. writeToParcel and CREATOR.createFromParcel must stay in
 * step: both handle eleven strings in declaration order. The ticket type is stored by its enum
 * name.
 */
package com.velmeren.api.v2.booking

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BookingTickets(
    @SerializedName("id") val id: String,
    @SerializedName("booking_id") val bookingId: String,
    @SerializedName("ticket_type") val ticketType: TicketType,
    @SerializedName("discount_code") val discountCode: String,
    @SerializedName("discount_desc") val discountDesc: String,
    @SerializedName("barcode") val barcode: String?,
    @SerializedName("cancellation_status") val cancellationStatus: String,
    @SerializedName("cancellation_comment") val cancellationComment: String,
    @SerializedName("transaction_date") val transactionDate: String,
    @SerializedName("booking_date") val bookingDate: String,
    @SerializedName("selected_time_slot") val selectedTimeSlot: String
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * out.run yields the Unit returned by the last writeString, so the expression body fits the
     * Unit return type.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(id)
        writeString(bookingId)
        // The enum is written by its Kotlin name (CHILD or ADULT), not its JSON value, so
        // TicketType.valueOf on read finds a matching constant.
        writeString(ticketType.name)
        writeString(discountCode)
        writeString(discountDesc)
        // barcode is the only nullable field; writeString accepts null and readString gives null
        // back.
        writeString(barcode)
        writeString(cancellationStatus)
        writeString(cancellationComment)
        writeString(transactionDate)
        writeString(bookingDate)
        writeString(selectedTimeSlot)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BookingTickets> {
            // Reads must follow the write order. Every slot except the sixth (barcode) is
            // force-unwrapped, so a null in any other slot throws.
            override fun createFromParcel(parcel: Parcel) = BookingTickets(
                parcel.readString()!!, parcel.readString()!!, TicketType.valueOf(parcel.readString()!!),
                parcel.readString()!!, parcel.readString()!!, parcel.readString(), parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<BookingTickets>(size)
        }
    }
}
