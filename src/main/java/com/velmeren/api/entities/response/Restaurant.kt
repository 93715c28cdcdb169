package com.velmeren.api.entities.response

import android.os.Parcel
import android.os.Parcelable
import k8.c_2

/**
 * Deserialized from JSON using the c_2 keys and passed between components as a Parcelable.
 * Nullable types mark keys that may be absent or null.
 */
data class Restaurant(
    @c_2("id") val id: String,
    @c_2("name") val name: String,
    @c_2("description") val description: String,
    @c_2("description_html") val descriptionHtml: String,
    @c_2("cuisine") val cuisine: Cuisine,
    @c_2("logo") val logo: Image?,
    @c_2("image") val image: Image?,
    @c_2("location") val location: Location,
    @c_2("map_pin") val mapPin: String?,
    @c_2("address_line") val addressLine: String?,
    @c_2("address_line_2") val addressLine2: String?,
    @c_2("postal_code") val postalCode: String?,
    @c_2("city") val city: City?,
    @c_2("category") val category: Category,
    @c_2("booking_info") val bookingInfo: String?,
    @c_2("website") val website: String?,
    @c_2("contact_email") val contactEmail: String?,
    @c_2("contact_phone") val contactPhone: String?,
    @c_2("velmeren_offer") val velmerenOffer: String?,
    @c_2("is_active") val isActive: Boolean,
    @c_2("is_featured") val isFeatured: Boolean,
    @c_2("ticket_format") val ticketFormat: String?,
    @c_2("sort_order") val sortOrder: Int,
    @c_2("adult_cost") val adultCost: Int,
    @c_2("adult_cost_value") val adultCostValue: Float,
    @c_2("adult_cost_value_currency") val adultCostCurrency: String?,
    @c_2("child_cost") val childCost: Int,
    @c_2("child_cost_value") val childCostValue: Float,
    @c_2("child_cost_value_currency") val childCostCurrency: String?,
    @c_2("velmeren_kredit_value") val kreditValue: Float,
    @c_2("velmeren_kredit_value_currency") val kreditValueCurrency: String,
    @c_2("operating_hours_notes") val operatingHoursNotes: String,
    @c_2("operating_hours") val operatingHours: List<OperatingHoursItem>?,
    @c_2("starters") val starters: List<StartersItem>?,
    @c_2("map_images") val mapImages: List<MapImagesItem>?,
    @c_2("closest_tube") val closestTube: String?,
    @c_2("redemption_instructions") val redemptionInstructions: String,
    @c_2("show_announcement") val showAnnouncement: Boolean,
    @c_2("announcement_icon") val announcementIconUrl: String?,
    @c_2("announcement_title") val announcementTitle: String?,
    @c_2("announcement_description") val announcementDescription: String?,
    @c_2("promotion_text") val promotionText: String?,
    @c_2("labels") val labels: List<Label>
) : Parcelable {
    // Reads fields in exactly the order writeToParcel writes them. A Parcel has no field names, so
    // moving or adding a field on only one side shifts every later read.
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        Cuisine.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel),
        Location.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else City.CREATOR.createFromParcel(parcel),
        Category.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readString(),
        parcel.readFloat(),
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { OperatingHoursItem.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { StartersItem.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { MapImagesItem.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        List(parcel.readInt()) { Label.CREATOR.createFromParcel(parcel) }
    )

    // Must mirror the private constructor step for step, since the reader has only this order to
    // go by.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(descriptionHtml)
        cuisine.writeToParcel(parcel, flags)
        // Writes 1 for a present logo so the reader knows to read an Image after the flag.
        if (logo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            logo.writeToParcel(parcel, flags)
        }
        if (image == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            image.writeToParcel(parcel, flags)
        }
        location.writeToParcel(parcel, flags)
        parcel.writeString(mapPin)
        parcel.writeString(addressLine)
        parcel.writeString(addressLine2)
        parcel.writeString(postalCode)
        if (city == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            city.writeToParcel(parcel, flags)
        }
        category.writeToParcel(parcel, flags)
        parcel.writeString(bookingInfo)
        parcel.writeString(website)
        parcel.writeString(contactEmail)
        parcel.writeString(contactPhone)
        parcel.writeString(velmerenOffer)
        // Booleans are stored as ints, 1 for true and 0 for false. The reader treats any nonzero
        // value as true.
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeInt(if (isFeatured) 1 else 0)
        parcel.writeString(ticketFormat)
        parcel.writeInt(sortOrder)
        parcel.writeInt(adultCost)
        parcel.writeFloat(adultCostValue)
        parcel.writeString(adultCostCurrency)
        parcel.writeInt(childCost)
        parcel.writeFloat(childCostValue)
        parcel.writeString(childCostCurrency)
        parcel.writeFloat(kreditValue)
        parcel.writeString(kreditValueCurrency)
        parcel.writeString(operatingHoursNotes)
        // A null list writes a single 0. An empty list writes 1 then 0, so null and empty stay
        // distinct after a round trip.
        if (operatingHours == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(operatingHours.size)
            for (item in operatingHours) {
                item.writeToParcel(parcel, flags)
            }
        }
        if (starters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(starters.size)
            for (item in starters) {
                item.writeToParcel(parcel, flags)
            }
        }
        if (mapImages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(mapImages.size)
            for (item in mapImages) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(closestTube)
        parcel.writeString(redemptionInstructions)
        parcel.writeInt(if (showAnnouncement) 1 else 0)
        parcel.writeString(announcementIconUrl)
        parcel.writeString(announcementTitle)
        parcel.writeString(announcementDescription)
        parcel.writeString(promotionText)
        // labels is non-null, so only the size is written, with no presence flag. An empty list
        // writes just 0.
        parcel.writeInt(labels.size)
        for (label in labels) {
            label.writeToParcel(parcel, flags)
        }
    }

    // 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    companion object {

        // this is used to regenerate your object. All Parcelables must have a CREATOR that implements these two methods
        @JvmField
        val CREATOR = object : Parcelable.Creator<Restaurant> {
            override fun createFromParcel(parcel: Parcel): Restaurant {
                return Restaurant(parcel)
            }

            override fun newArray(size: Int): Array<Restaurant?> {
                return arrayOfNulls(size)
            }
        }
    }
}
