/*
 * Attraction is an API response model that Gson fills from the JSON keys named in each
 * SerializedName, and that can also be written to and rebuilt from an Android Parcel.
 * writeToParcel writes the properties in one fixed order, and AttractionCreator.createFromParcel
 * reads them back in that same order, so a field added, removed or moved must be changed at the
 * same position in both. Nullable nested objects, the nullable sortOrder and the two nullable
 * lists are each preceded by an int flag (0 for null, 1 for present), while nullable strings are
 * written directly. equals, hashCode and toString cover every property, and visitAvailability
 * derives a single state from three boolean flags.
 */
package com.velmeren.api.entities.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property is read-only. Values come either from Gson, using the SerializedName keys, or
 * from AttractionCreator, which passes them by position in exactly this parameter order.
 */
class Attraction(
  @SerializedName(value = "id")
  val id: String,
  @SerializedName(value = "name")
  val name: String,
  @SerializedName(value = "description")
  val description: String,
  @SerializedName(value = "description_html")
  val descriptionHtml: String,
  @SerializedName(value = "image")
  val image: Image?,
  @SerializedName(value = "category")
  val category: Category,
  @SerializedName(value = "location")
  val location: Location,
  @SerializedName(value = "map_pin")
  val mapPin: String?,
  @SerializedName(value = "address_line")
  val addressLine: String?,
  @SerializedName(value = "address_line_2")
  val addressLine2: String?,
  @SerializedName(value = "postal_code")
  val postalCode: String?,
  @SerializedName(value = "city")
  val city: City?,
  @SerializedName(value = "booking_info")
  val bookingInfo: String,
  @SerializedName(value = "website")
  val website: String?,
  @SerializedName(value = "contact_email")
  val contactEmail: String?,
  @SerializedName(value = "contact_phone")
  val contactPhone: String?,
  @SerializedName(value = "adult_cost")
  val adultCost: Int,
  @SerializedName(value = "adult_cost_value")
  val adultCostValue: Float,
  @SerializedName(value = "adult_cost_value_currency")
  val adultCostCurrency: String?,
  @SerializedName(value = "child_cost")
  val childCost: Int,
  @SerializedName(value = "child_cost_value")
  val childCostValue: Float,
  @SerializedName(value = "child_cost_value_currency")
  val childCostCurrency: String?,
  @SerializedName(value = "visit_length")
  val visitLength: String?,
  @SerializedName(value = "is_active")
  val isActive: Boolean,
  @SerializedName(value = "is_featured")
  val isFeatured: Boolean,
  @SerializedName(value = "ticket_format")
  val ticketFormat: String?,
  @SerializedName(value = "sort_order")
  val sortOrder: Int?,
  @SerializedName(value = "operating_hours_notes")
  val operatingHoursNotes: String?,
  @SerializedName(value = "operating_hours")
  val operatingHours: List<OperatingHoursItem>?,
  @SerializedName(value = "map_images")
  val mapImages: List<MapImagesItem>?,
  @SerializedName(value = "closest_tube")
  val closestTube: String?,
  @SerializedName(value = "redemption_instructions")
  val redemptionInstructions: String,
  @SerializedName(value = "show_announcement")
  val showAnnouncement: Boolean,
  @SerializedName(value = "announcement_icon")
  val announcementIconUrl: String?,
  @SerializedName(value = "announcement_title")
  val announcementTitle: String?,
  @SerializedName(value = "announcement_description")
  val announcementDescription: String?,
  @SerializedName(value = "is_bookable")
  val isBookable: Boolean,
  @SerializedName(value = "can_be_visited")
  val canBeVisited: Boolean,
  @SerializedName(value = "promotion_text")
  val promotionText: String?,
  @SerializedName(value = "labels")
  val labels: List<Label>,
  @SerializedName(value = "venue_type")
  val categoryType: AttractionCategoryType,
  @SerializedName(value = "is_bookable_only")
  val isBookableOnly: Boolean,
): Parcelable {
  // True only for ATTRACTION. EXPERIENCE and PLUS both give false.
  val isAttraction get() = categoryType == AttractionCategoryType.ATTRACTION

  // Checks the flags in order and returns the first match. canBeVisited=true with isBookable=false
  // gives VISITABLE_NOW. canBeVisited=false with isBookable=true gives BOOKABLE_IN_ADVANCE when
  // isBookableOnly is true, and VISITABLE_AND_BOOKABLE when it is false. Both flags true, or both
  // false, fall through to else and also give VISITABLE_NOW. isBookableOnly only matters in the
  // canBeVisited=false, isBookable=true case.
  val visitAvailability
    get() = when {
      this.canBeVisited && !this.isBookable -> AvailabilityType.VISITABLE_NOW
      !this.canBeVisited && this.isBookable && this.isBookableOnly -> AvailabilityType.BOOKABLE_IN_ADVANCE
      !this.canBeVisited && this.isBookable && !this.isBookableOnly -> AvailabilityType.VISITABLE_AND_BOOKABLE
      else -> AvailabilityType.VISITABLE_NOW
    }

  // Android looks up a Parcelable's creator through a static field named CREATOR. @JvmField
  // exposes it as that static field instead of a getter on Companion.
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Attraction> = AttractionCreator()
  }

  // The write order here is the read order in AttractionCreator.createFromParcel, and the two must
  // stay in step. A single extra or missing write shifts every later read, so the values that
  // follow would be misread.
  override fun writeToParcel(out: android.os.Parcel, flags: Int) {
    out.writeString(this.id)
    out.writeString(this.name)
    out.writeString(this.description)
    out.writeString(this.descriptionHtml)
    // Writes a presence flag, 0 for null or 1 followed by the image's own fields. The reader
    // checks this flag before calling Image.CREATOR.
    if (this.image == null) {
      out.writeInt(0x00)
    } else {
      out.writeInt(0x01)
      this.image.writeToParcel(out, flags)
    }
    // category and location are non-null, so no flag precedes them, and the reader calls their
    // CREATORs unconditionally.
    this.category.writeToParcel(out, flags)
    this.location.writeToParcel(out, flags)
    // Parcel.writeString records null itself, so readString later returns null for these nullable
    // strings without any separate flag.
    out.writeString(this.mapPin)
    out.writeString(this.addressLine)
    out.writeString(this.addressLine2)
    out.writeString(this.postalCode)
    if (this.city == null) {
      out.writeInt(0x00)
    } else {
      out.writeInt(0x01)
      this.city.writeToParcel(out, flags)
    }
    out.writeString(this.bookingInfo)
    out.writeString(this.website)
    out.writeString(this.contactEmail)
    out.writeString(this.contactPhone)
    // Each cost is written as a raw Int followed by a raw Float, with its currency string after
    // them, and the reader reads the pair back in that order.
    out.writeInt(this.adultCost)
    out.writeFloat(this.adultCostValue)
    out.writeString(this.adultCostCurrency)
    out.writeInt(this.childCost)
    out.writeFloat(this.childCostValue)
    out.writeString(this.childCostCurrency)
    out.writeString(this.visitLength)
    // Booleans are stored as int 1 or 0. The reader treats any nonzero int as true.
    out.writeInt(if (this.isActive) 0x01 else 0x00)
    out.writeInt(if (this.isFeatured) 0x01 else 0x00)
    out.writeString(this.ticketFormat)
    // A bare int could not tell null from 0, so a flag comes first. Null is written as [0], and
    // sortOrder=5 is written as [1, 5].
    if (this.sortOrder == null) {
      out.writeInt(0x00)
    } else {
      out.writeInt(0x01)
      out.writeInt(this.sortOrder)
    }
    out.writeString(this.operatingHoursNotes)
    // Writes a flag, then the size, then each item. A null list is written as [0], and an empty
    // list as [1, 0], so null and empty stay distinct after the round trip.
    if (this.operatingHours == null) {
      out.writeInt(0x00)
    } else {
      out.writeInt(0x01)
      out.writeInt(this.operatingHours.size)
      for (item in this.operatingHours) {
        item.writeToParcel(out, flags)
      }
    }
    if (this.mapImages == null) {
      out.writeInt(0x00)
    } else {
      out.writeInt(0x01)
      out.writeInt(this.mapImages.size)
      for (item in this.mapImages) {
        item.writeToParcel(out, flags)
      }
    }
    out.writeString(this.closestTube)
    out.writeString(this.redemptionInstructions)
    out.writeInt(if (this.showAnnouncement) 0x01 else 0x00)
    out.writeString(this.announcementIconUrl)
    out.writeString(this.announcementTitle)
    out.writeString(this.announcementDescription)
    out.writeInt(if (this.isBookable) 0x01 else 0x00)
    out.writeInt(if (this.canBeVisited) 0x01 else 0x00)
    out.writeString(this.promotionText)
    // labels is non-null, so only its size and items are written, with no presence flag before
    // them.
    out.writeInt(this.labels.size)
    for (item in this.labels) {
      item.writeToParcel(out, flags)
    }
    // The enum is stored by constant name. The reader resolves it with valueOf, so the stored name
    // must match a constant exactly.
    out.writeString(this.categoryType.name)
    out.writeInt(if (this.isBookableOnly) 0x01 else 0x00)
  }

  // Returns 0 because no file descriptors are written into the parcel.
  override fun describeContents(): Int = 0

  // Compares every property by value. The lists compare element by element using their items'
  // equals, so two attractions are equal only when all nested values match.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Attraction) return false
    return this.id == other.id
      && this.name == other.name
      && this.description == other.description
      && this.descriptionHtml == other.descriptionHtml
      && this.image == other.image
      && this.category == other.category
      && this.location == other.location
      && this.mapPin == other.mapPin
      && this.addressLine == other.addressLine
      && this.addressLine2 == other.addressLine2
      && this.postalCode == other.postalCode
      && this.city == other.city
      && this.bookingInfo == other.bookingInfo
      && this.website == other.website
      && this.contactEmail == other.contactEmail
      && this.contactPhone == other.contactPhone
      && this.adultCost == other.adultCost
      && this.adultCostValue == other.adultCostValue
      && this.adultCostCurrency == other.adultCostCurrency
      && this.childCost == other.childCost
      && this.childCostValue == other.childCostValue
      && this.childCostCurrency == other.childCostCurrency
      && this.visitLength == other.visitLength
      && this.isActive == other.isActive
      && this.isFeatured == other.isFeatured
      && this.ticketFormat == other.ticketFormat
      && this.sortOrder == other.sortOrder
      && this.operatingHoursNotes == other.operatingHoursNotes
      && this.operatingHours == other.operatingHours
      && this.mapImages == other.mapImages
      && this.closestTube == other.closestTube
      && this.redemptionInstructions == other.redemptionInstructions
      && this.showAnnouncement == other.showAnnouncement
      && this.announcementIconUrl == other.announcementIconUrl
      && this.announcementTitle == other.announcementTitle
      && this.announcementDescription == other.announcementDescription
      && this.isBookable == other.isBookable
      && this.canBeVisited == other.canBeVisited
      && this.promotionText == other.promotionText
      && this.labels == other.labels
      && this.categoryType == other.categoryType
      && this.isBookableOnly == other.isBookableOnly
  }

  // Combines every property with the usual 31-multiplier scheme, and Int overflow simply wraps.
  // Nulls contribute 0, booleans contribute 1 or 0, and floats contribute their raw bits through
  // toBits. Equal attractions therefore hash alike as long as the nested types hash by value.
  override fun hashCode(): Int {
    var result: Int = this.id.hashCode()
    result = 31 * result + this.name.hashCode()
    result = 31 * result + this.description.hashCode()
    result = 31 * result + this.descriptionHtml.hashCode()
    result = 31 * result + (this.image?.hashCode() ?: 0x00)
    result = 31 * result + this.category.hashCode()
    result = 31 * result + this.location.hashCode()
    result = 31 * result + (this.mapPin?.hashCode() ?: 0x00)
    result = 31 * result + (this.addressLine?.hashCode() ?: 0x00)
    result = 31 * result + (this.addressLine2?.hashCode() ?: 0x00)
    result = 31 * result + (this.postalCode?.hashCode() ?: 0x00)
    result = 31 * result + (this.city?.hashCode() ?: 0x00)
    result = 31 * result + this.bookingInfo.hashCode()
    result = 31 * result + (this.website?.hashCode() ?: 0x00)
    result = 31 * result + (this.contactEmail?.hashCode() ?: 0x00)
    result = 31 * result + (this.contactPhone?.hashCode() ?: 0x00)
    result = 31 * result + this.adultCost
    result = 31 * result + this.adultCostValue.toBits()
    result = 31 * result + (this.adultCostCurrency?.hashCode() ?: 0x00)
    result = 31 * result + this.childCost
    result = 31 * result + this.childCostValue.toBits()
    result = 31 * result + (this.childCostCurrency?.hashCode() ?: 0x00)
    result = 31 * result + (this.visitLength?.hashCode() ?: 0x00)
    result = 31 * result + (if (this.isActive) 0x01 else 0x00)
    result = 31 * result + (if (this.isFeatured) 0x01 else 0x00)
    result = 31 * result + (this.ticketFormat?.hashCode() ?: 0x00)
    result = 31 * result + (this.sortOrder?.hashCode() ?: 0x00)
    result = 31 * result + (this.operatingHoursNotes?.hashCode() ?: 0x00)
    result = 31 * result + (this.operatingHours?.hashCode() ?: 0x00)
    result = 31 * result + (this.mapImages?.hashCode() ?: 0x00)
    result = 31 * result + (this.closestTube?.hashCode() ?: 0x00)
    result = 31 * result + this.redemptionInstructions.hashCode()
    result = 31 * result + (if (this.showAnnouncement) 0x01 else 0x00)
    result = 31 * result + (this.announcementIconUrl?.hashCode() ?: 0x00)
    result = 31 * result + (this.announcementTitle?.hashCode() ?: 0x00)
    result = 31 * result + (this.announcementDescription?.hashCode() ?: 0x00)
    result = 31 * result + (if (this.isBookable) 0x01 else 0x00)
    result = 31 * result + (if (this.canBeVisited) 0x01 else 0x00)
    result = 31 * result + (this.promotionText?.hashCode() ?: 0x00)
    result = 31 * result + this.labels.hashCode()
    result = 31 * result + this.categoryType.hashCode()
    result = 31 * result + (if (this.isBookableOnly) 0x01 else 0x00)
    return result
  }

  // Lists every property in declaration order. StringBuilder appends null values as the text null.
  override fun toString(): String {
    val sb: StringBuilder = StringBuilder()
    sb.append("Attraction(")
    sb.append("id=").append(this.id)
    sb.append(", name=").append(this.name)
    sb.append(", description=").append(this.description)
    sb.append(", descriptionHtml=").append(this.descriptionHtml)
    sb.append(", image=").append(this.image)
    sb.append(", category=").append(this.category)
    sb.append(", location=").append(this.location)
    sb.append(", mapPin=").append(this.mapPin)
    sb.append(", addressLine=").append(this.addressLine)
    sb.append(", addressLine2=").append(this.addressLine2)
    sb.append(", postalCode=").append(this.postalCode)
    sb.append(", city=").append(this.city)
    sb.append(", bookingInfo=").append(this.bookingInfo)
    sb.append(", website=").append(this.website)
    sb.append(", contactEmail=").append(this.contactEmail)
    sb.append(", contactPhone=").append(this.contactPhone)
    sb.append(", adultCost=").append(this.adultCost)
    sb.append(", adultCostValue=").append(this.adultCostValue)
    sb.append(", adultCostCurrency=").append(this.adultCostCurrency)
    sb.append(", childCost=").append(this.childCost)
    sb.append(", childCostValue=").append(this.childCostValue)
    sb.append(", childCostCurrency=").append(this.childCostCurrency)
    sb.append(", visitLength=").append(this.visitLength)
    sb.append(", isActive=").append(this.isActive)
    sb.append(", isFeatured=").append(this.isFeatured)
    sb.append(", ticketFormat=").append(this.ticketFormat)
    sb.append(", sortOrder=").append(this.sortOrder)
    sb.append(", operatingHoursNotes=").append(this.operatingHoursNotes)
    sb.append(", operatingHours=").append(this.operatingHours)
    sb.append(", mapImages=").append(this.mapImages)
    sb.append(", closestTube=").append(this.closestTube)
    sb.append(", redemptionInstructions=").append(this.redemptionInstructions)
    sb.append(", showAnnouncement=").append(this.showAnnouncement)
    sb.append(", announcementIconUrl=").append(this.announcementIconUrl)
    sb.append(", announcementTitle=").append(this.announcementTitle)
    sb.append(", announcementDescription=").append(this.announcementDescription)
    sb.append(", isBookable=").append(this.isBookable)
    sb.append(", canBeVisited=").append(this.canBeVisited)
    sb.append(", promotionText=").append(this.promotionText)
    sb.append(", labels=").append(this.labels)
    sb.append(", categoryType=").append(this.categoryType)
    sb.append(", isBookableOnly=").append(this.isBookableOnly)
    sb.append(")")
    return sb.toString()
  }

  // Reads the parcel in exactly the order writeToParcel wrote it. Each nested object is rebuilt by
  // its own CREATOR, which consumes that object's fields from the current position.
  private class AttractionCreator: Parcelable.Creator<Attraction> {
    override fun createFromParcel(parcel: Parcel): Attraction {
      // These properties were written from non-null strings, so !! asserts that. A null read here
      // throws NullPointerException.
      val id = parcel.readString()!!
      val name = parcel.readString()!!
      val description = parcel.readString()!!
      val descriptionHtml = parcel.readString()!!
      val image: Image?
      image = if (parcel.readInt() == 0x00) {
        null
      } else {
        Image.CREATOR.createFromParcel(parcel)
      }
      val category = Category.CREATOR.createFromParcel(parcel)
      val location = Location.CREATOR.createFromParcel(parcel)
      val mapPin = parcel.readString()
      val addressLine = parcel.readString()
      val addressLine2 = parcel.readString()
      val postalCode = parcel.readString()
      val city: City?
      city = if (parcel.readInt() == 0x00) {
        null
      } else {
        City.CREATOR.createFromParcel(parcel)
      }
      val bookingInfo = parcel.readString()!!
      val website = parcel.readString()
      val contactEmail = parcel.readString()
      val contactPhone = parcel.readString()
      val adultCost = parcel.readInt()
      val adultCostValue = parcel.readFloat()
      val adultCostCurrency = parcel.readString()
      val childCost = parcel.readInt()
      val childCostValue = parcel.readFloat()
      val childCostCurrency = parcel.readString()
      val visitLength = parcel.readString()
      val isActive = parcel.readInt() != 0x00
      val isFeatured = parcel.readInt() != 0x00
      val ticketFormat = parcel.readString()
      val sortOrder: Int?
      sortOrder = if (parcel.readInt() == 0x00) {
        null
      } else {
        parcel.readInt()
      }
      val operatingHoursNotes = parcel.readString()
      val operatingHours: ArrayList<OperatingHoursItem>?
      operatingHours = if (parcel.readInt() == 0x00) {
        null
      } else {
        // The size written before the items sets the list capacity, and repeat reads exactly that
        // many items in order.
        val size = parcel.readInt()
        ArrayList<OperatingHoursItem>(size).apply {
          repeat(size) {
            this.add(OperatingHoursItem.CREATOR.createFromParcel(parcel))
          }
        }
      }
      val mapImages: ArrayList<MapImagesItem>?
      mapImages = if (parcel.readInt() == 0x00) {
        null
      } else {
        val size = parcel.readInt()
        ArrayList<MapImagesItem>(size).apply {
          repeat(size) {
            this.add(MapImagesItem.CREATOR.createFromParcel(parcel))
          }
        }
      }
      val closestTube = parcel.readString()
      val redemptionInstructions = parcel.readString()!!
      val showAnnouncement = parcel.readInt() != 0x00
      val announcementIconUrl = parcel.readString()
      val announcementTitle = parcel.readString()
      val announcementDescription = parcel.readString()
      val isBookable = parcel.readInt() != 0x00
      val canBeVisited = parcel.readInt() != 0x00
      val promotionText = parcel.readString()
      // No presence flag is read here, matching the writer, because labels is never null.
      val labelsSize = parcel.readInt()
      val labels = ArrayList<Label>(labelsSize).apply {
        repeat(labelsSize) {
          this.add(Label.CREATOR.createFromParcel(parcel))
        }
      }
      // valueOf throws IllegalArgumentException if the stored name matches no constant of
      // AttractionCategoryType.
      val categoryType = AttractionCategoryType.valueOf(parcel.readString()!!)
      val isBookableOnly = parcel.readInt() != 0x00
      // The arguments are positional and must follow the constructor's parameter order. Several
      // neighbouring parameters share a type, such as the String and Boolean runs, so a swap would
      // still compile.
      return Attraction(id, name, description, descriptionHtml, image, category, location, mapPin, addressLine, addressLine2, postalCode, city, bookingInfo, website, contactEmail, contactPhone, adultCost, adultCostValue, adultCostCurrency, childCost, childCostValue, childCostCurrency, visitLength, isActive, isFeatured, ticketFormat, sortOrder, operatingHoursNotes, operatingHours, mapImages, closestTube, redemptionInstructions, showAnnouncement, announcementIconUrl, announcementTitle, announcementDescription, isBookable, canBeVisited, promotionText, labels, categoryType, isBookableOnly)
    }

    /**
     * Returns an array of the requested size with every slot null.
     */
    override fun newArray(size: Int): Array<Attraction?> = arrayOfNulls(size)
  }
}
