/*
 * Carries a booking's details between screens as a Parcelable. Parcel stores values by position
 * alone, so writeToParcel and createFromParcel must handle the same fields in the same order.
 */
package com.velmeren.v2.venue.book.confirmation

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep data class BookingInfo(
  val name: String,
  val venueName: String,
  val venueIcon: String?,
  val date: String?,
  val timeSlot: String?,
  val referenceCode: String,
  val adultCount: Int,
  val childCount: Int,
  val kredits: Int
) : Parcelable {

  /**
   * Any new field must be written here and read in createFromParcel at the same position, or every
   * later field is read into the wrong slot.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(name)
    out.writeString(venueName)
    out.writeString(venueIcon)
    out.writeString(date)
    out.writeString(timeSlot)
    out.writeString(referenceCode)
    out.writeInt(adultCount)
    out.writeInt(childCount)
    out.writeInt(kredits)
  }

  override fun describeContents(): Int {
    // Zero means the parcel holds no file descriptors.
    return 0
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<BookingInfo> = object : Parcelable.Creator<BookingInfo> {

      override fun createFromParcel(parcel: Parcel): BookingInfo {
        return BookingInfo(
          name = parcel.readString()!!,
          venueName = parcel.readString()!!,
          venueIcon = parcel.readString(),
          date = parcel.readString(),
          timeSlot = parcel.readString(),
          referenceCode = parcel.readString()!!,
          adultCount = parcel.readInt(),
          childCount = parcel.readInt(),
          kredits = parcel.readInt()
        )
      }

      override fun newArray(size: Int): Array<BookingInfo?> {
        // Slots start as null and are filled by the caller.
        return arrayOfNulls(size)
      }
    }
  }
}
