/*
 * Models the stages of a redemption as a sealed hierarchy, and every case can be written to and
 * rebuilt from an Android Parcel. Each case writes its fields in a fixed order, and its CREATOR
 * reads them back in that same order, so the two must change together. No case except Inactive
 * writes anything that identifies the case, so a reader must already know the concrete class, for
 * example from the class name that Parcel.writeParcelable stores. InUse becomes Used through
 * toUsed, and InUseWithTickets nests TicketCode data inside its own parcel layout.
 */
package com.velmeren.core.redemption

import android.os.Parcel
import android.os.Parcelable

sealed class RedemptionState : Parcelable {
    object Inactive : RedemptionState() {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // Writes one int that createFromParcel below reads and discards; changing only one
            // side would shift every later read from a shared parcel by four bytes.
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Inactive> = object : Parcelable.Creator<Inactive> {
            override fun createFromParcel(parcel: Parcel): Inactive {
                parcel.readInt()
                // Returns the singleton instead of building a new value, so identity checks
                // against Inactive still hold after unparceling.
                return Inactive
            }

            override fun newArray(size: Int): Array<Inactive?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Active(val activationId: String, val activationTime: Long) :
        RedemptionState() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(activationId)
            out.writeLong(activationTime)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Active> = object : Parcelable.Creator<Active> {
                override fun createFromParcel(parcel: Parcel): Active {
                    // Reads in write order, the id string and then the time; the !! throws
                    // NullPointerException if the parcel holds a null string at that position.
                    return Active(
                        parcel.readString()!!,
                        parcel.readLong()
                    )
                }

                override fun newArray(size: Int): Array<Active?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class InUse(val code: String, val createdOn: String, val validityRange: Long) :
        RedemptionState() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(code)
            out.writeString(createdOn)
            out.writeLong(validityRange)
        }

        /**
         * The result keeps only code and createdOn, so validityRange is dropped.
         */
        fun toUsed() = Used(code, createdOn)

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<InUse> = object : Parcelable.Creator<InUse> {
                override fun createFromParcel(parcel: Parcel): InUse {
                    return InUse(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readLong()
                    )
                }

                override fun newArray(size: Int): Array<InUse?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class InUseWithTickets(val codes: List<TicketCode>, val createdOn: String) :
        RedemptionState() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Writes the count and then each ticket inline through its own writeToParcel, which
            // stores no class name, so reading must go through TicketCode.CREATOR directly; with
            // two tickets the layout is 2, code, type, code, type, createdOn.
            out.writeInt(codes.size)
            codes.forEach {
                it.writeToParcel(out, flags)
            }
            out.writeString(createdOn)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<InUseWithTickets> = object : Parcelable.Creator<InUseWithTickets> {
                override fun createFromParcel(parcel: Parcel): InUseWithTickets {
                    val list: MutableList<TicketCode> = mutableListOf()
                    // An empty list was written as 0, so the loop runs no times and createdOn is
                    // the next value read.
                    val size = parcel.readInt()
                    (0 until size).forEach { _ ->
                        list.add(TicketCode.CREATOR.createFromParcel(parcel))
                    }

                    return InUseWithTickets(
                        list,
                        parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<InUseWithTickets?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class Used(val code: String, val createdOn: String) :
        RedemptionState() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(code)
            out.writeString(createdOn)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Used> = object : Parcelable.Creator<Used> {
                override fun createFromParcel(parcel: Parcel): Used {
                    // Reads code first and then createdOn, matching the order writeToParcel used.
                    return Used(
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<Used?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

}
