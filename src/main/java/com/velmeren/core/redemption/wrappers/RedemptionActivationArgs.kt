/*
 * Bundles what is needed to start a redemption into one Parcelable: booking details, ticket
 * counts, and the target's identifiers and instructions. writeToParcel writes the fields strictly
 * in declaration order, and createFromParcel passes what it reads positionally to the constructor
 * in that same order. Adding, removing or reordering a property therefore means editing both
 * methods. Booleans are stored as 1 or 0, and nullable strings are written as they are, while
 * non-null strings are checked with !! when read back.
 */
package com.velmeren.core.redemption.wrappers

import android.os.Parcel
import android.os.Parcelable
import com.velmeren.api.v2.booking.BookingTickets

data class RedemptionActivationArgs(
    val bookingId: String? = null,
    val isBooking: Boolean = false,
    val bookingName: String = "",
    val bookingWhen: String = "",
    val bookingTickets: List<BookingTickets>? = null,
    val noKredits: Int = 0,
    val childCount: Int,
    val adultCount: Int,
    val isAttraction: Boolean,
    val name: String,
    val userWalletId: String,
    val targetId: String,
    val targetCodeFormat: String? = null,
    val redemptionInstructions: String,
    val purchasedReference: String? = null
): Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(bookingId)
        // A Boolean is stored as 1 for true and 0 for false, and the reader treats any non-zero
        // value as true.
        out.writeInt(if (isBooking) 1 else 0)
        out.writeString(bookingName)
        out.writeString(bookingWhen)
        // 1 followed by size and items when the list is present, 0 when it is null
        bookingTickets?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            // Unlike TicketCode inside RedemptionState, each entry goes through writeParcelable,
            // which puts its class name first so the reader can find the matching creator.
            it.forEach { item ->
                out.writeParcelable(item, flags)
            }
        } ?: out.writeInt(0)
        out.writeInt(noKredits)
        out.writeInt(childCount)
        out.writeInt(adultCount)
        out.writeInt(if (isAttraction) 1 else 0)
        out.writeString(name)
        out.writeString(userWalletId)
        out.writeString(targetId)
        out.writeString(targetCodeFormat)
        out.writeString(redemptionInstructions)
        out.writeString(purchasedReference)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RedemptionActivationArgs> =
            object : Parcelable.Creator<RedemptionActivationArgs> {
                // The argument list must follow the constructor's parameter order exactly because
                // every value is passed positionally; bookingId, targetCodeFormat and
                // purchasedReference are the only strings read without !!, which matches their
                // nullable types.
                override fun createFromParcel(`in`: Parcel): RedemptionActivationArgs {
                    return RedemptionActivationArgs(
                        `in`.readString(),
                        `in`.readInt() != 0,
                        `in`.readString()!!,
                        `in`.readString()!!,
                        if (`in`.readInt() == 0) {
                            null
                        } else {
                            // For example, tickets [a, b] were written as 1, 2, a, b, so after the
                            // marker the size 2 drives two readParcelable calls.
                            val size = `in`.readInt()
                            // Each entry is loaded with this class's class loader so
                            // BookingTickets can be resolved, and the !! throws if a null entry
                            // was read.
                            val res: MutableList<BookingTickets> = mutableListOf()
                            (0 until size).forEach { _ ->
                                res.add(
                                    `in`.readParcelable(
                                        RedemptionActivationArgs::class.java.classLoader
                                    )!!
                                )
                            }
                            res
                        },
                        `in`.readInt(),
                        `in`.readInt(),
                        `in`.readInt(),
                        `in`.readInt() != 0,
                        `in`.readString()!!,
                        `in`.readString()!!,
                        `in`.readString()!!,
                        `in`.readString(),
                        `in`.readString()!!,
                        `in`.readString()
                    )
                }

                override fun newArray(size: Int): Array<RedemptionActivationArgs?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
