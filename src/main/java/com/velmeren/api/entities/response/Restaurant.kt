/*
 * Holds one restaurant's details under the listed JSON keys and flattens them into an Android
 * Parcel so they can be rebuilt elsewhere. writeToParcel emits every property in declaration
 * order, and the private constructor reads them back in that same order. CREATOR hands the parcel
 * to that constructor. Nested Cuisine, Image, Location, City, Category, Label and item types write
 * themselves into the same parcel at their position in the sequence. So the field order in both
 * methods forms one shared format, and the two methods must always change together.
 */
package com.velmeren.api.entities.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Deserialized from JSON using the SerializedName keys and passed between components as a Parcelable.
 * Nullable types mark keys that may be absent or null.
 */
data class Restaurant(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String,
    @SerializedName("description_html") val descriptionHtml: String,
    @SerializedName("cuisine") val cuisine: Cuisine,
    @SerializedName("logo") val logo: Image?,
    @SerializedName("image") val image: Image?,
    @SerializedName("location") val location: Location,
    @SerializedName("map_pin") val mapPin: String?,
    @SerializedName("address_line") val addressLine: String?,
    @SerializedName("address_line_2") val addressLine2: String?,
    @SerializedName("postal_code") val postalCode: String?,
    @SerializedName("city") val city: City?,
    @SerializedName("category") val category: Category,
    @SerializedName("booking_info") val bookingInfo: String?,
    @SerializedName("website") val website: String?,
    @SerializedName("contact_email") val contactEmail: String?,
    @SerializedName("contact_phone") val contactPhone: String?,
    @SerializedName("velmeren_offer") val velmerenOffer: String?,
    @SerializedName("is_active") val isActive: Boolean,
    @SerializedName("is_featured") val isFeatured: Boolean,
    @SerializedName("ticket_format") val ticketFormat: String?,
    @SerializedName("sort_order") val sortOrder: Int,
    @SerializedName("adult_cost") val adultCost: Int,
    @SerializedName("adult_cost_value") val adultCostValue: Float,
    @SerializedName("adult_cost_value_currency") val adultCostCurrency: String?,
    @SerializedName("child_cost") val childCost: Int,
    @SerializedName("child_cost_value") val childCostValue: Float,
    @SerializedName("child_cost_value_currency") val childCostCurrency: String?,
    @SerializedName("velmeren_kredit_value") val kreditValue: Float,
    @SerializedName("velmeren_kredit_value_currency") val kreditValueCurrency: String,
    @SerializedName("operating_hours_notes") val operatingHoursNotes: String,
    @SerializedName("operating_hours") val operatingHours: List<OperatingHoursItem>?,
    @SerializedName("starters") val starters: List<StartersItem>?,
    @SerializedName("map_images") val mapImages: List<MapImagesItem>?,
    @SerializedName("closest_tube") val closestTube: String?,
    @SerializedName("redemption_instructions") val redemptionInstructions: String,
    @SerializedName("show_announcement") val showAnnouncement: Boolean,
    @SerializedName("announcement_icon") val announcementIconUrl: String?,
    @SerializedName("announcement_title") val announcementTitle: String?,
    @SerializedName("announcement_description") val announcementDescription: String?,
    @SerializedName("promotion_text") val promotionText: String?,
    @SerializedName("labels") val labels: List<Label>
) : Parcelable {
    // Consumes values strictly in the order writeToParcel produced them, so adding, removing or
    // reordering a read here without the matching write shifts every later value onto the wrong
    // property. A !! on a string read throws NullPointerException if a null was written for a
    // non-null property. For a flagged field such as logo, reading 0 yields null without calling
    // Image.CREATOR. Reading 1 lets Image.CREATOR parse the following bytes.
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

    // Produces the format read by the private constructor. Nullable nested objects and nullable
    // lists are prefixed with an int flag, because a Parcelable cannot mark null on its own.
    // Nullable strings need no flag, because writeString accepts null and readString returns it.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(descriptionHtml)
        // Cuisine is written with no presence flag, because the property is non-null and the
        // reader calls Cuisine.CREATOR unconditionally.
        cuisine.writeToParcel(parcel, flags)
        // The flag tells the reader whether Image data follows: 0 means null and nothing more is
        // written, 1 means the logo's own fields come next.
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
        // Parcel has no boolean-int pairing here, so true becomes 1 and false becomes 0, and the
        // reader maps any non-zero value back to true.
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeInt(if (isFeatured) 1 else 0)
        parcel.writeString(ticketFormat)
        parcel.writeInt(sortOrder)
        parcel.writeInt(adultCost)
        // The numeric cost fields and their currency strings are written side by side. The reader
        // must use readInt for the Int values and readFloat for the Float values in this exact
        // sequence.
        parcel.writeFloat(adultCostValue)
        parcel.writeString(adultCostCurrency)
        parcel.writeInt(childCost)
        parcel.writeFloat(childCostValue)
        parcel.writeString(childCostCurrency)
        parcel.writeFloat(kreditValue)
        parcel.writeString(kreditValueCurrency)
        parcel.writeString(operatingHoursNotes)
        // A nullable list becomes flag, size, then items. For example, two operating-hours entries
        // write 1, 2 and then each entry. A null list writes only 0. The reader's List(size) call
        // then rebuilds exactly that many entries.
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
        // labels is non-null, so only its size is written before the items. An empty list writes 0
        // and reads back as an empty list rather than null.
        parcel.writeInt(labels.size)
        for (label in labels) {
            label.writeToParcel(parcel, flags)
        }
    }

    // Returns 0, so no special contents such as file descriptors are reported for this object.
    override fun describeContents(): Int {
        return 0
    }

    companion object {

        // this is used to regenerate your object. All Parcelables must have a CREATOR that implements these two methods
        @JvmField
        val CREATOR = object : Parcelable.Creator<Restaurant> {
            // Reading starts at the parcel's current position, so any data written before this
            // object must already have been consumed.
            override fun createFromParcel(parcel: Parcel): Restaurant {
                return Restaurant(parcel)
            }

            // Parcel uses this to allocate typed arrays when unmarshalling several Restaurant
            // objects. Every slot starts as null until it is filled.
            override fun newArray(size: Int): Array<Restaurant?> {
                return arrayOfNulls(size)
            }
        }
    }
}
