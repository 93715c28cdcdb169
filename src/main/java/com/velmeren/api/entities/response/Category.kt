/*
 * Category is a small Gson response model that is also Parcelable. writeToParcel writes isActive
 * as an int 1 or 0, then name, id and slug as strings, and CategoryCreator reads them back in that
 * same order. equals and hashCode compare all four properties by value.
 */
package com.velmeren.api.entities.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Each property has a default, so Category() can be called with no arguments or with only some of
 * them.
 */
class Category(
  @SerializedName(value = "is_active")
  val isActive: Boolean = false,
  @SerializedName(value = "name")
  val name: String = "",
  @SerializedName(value = "id")
  val id: String = "",
  @SerializedName(value = "slug")
  val slug: String = "",
): Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Category> = CategoryCreator()
  }

  /**
   * Attraction.writeToParcel calls this inline, so exactly these four values must follow one
   * another in this order.
   */
  override fun writeToParcel(out: android.os.Parcel, flags: Int) {
    out.writeInt(if (this.isActive) 0x01 else 0x00)
    out.writeString(this.name)
    out.writeString(this.id)
    out.writeString(this.slug)
  }

  override fun describeContents(): Int = 0

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Category) return false
    return this.isActive == other.isActive
      && this.name == other.name
      && this.id == other.id
      && this.slug == other.slug
  }

  /**
   * Starts from the flag (1 or 0) and folds in each string with the 31-multiplier scheme.
   */
  override fun hashCode(): Int {
    var result: Int = if (this.isActive) 0x01 else 0x00
    result = 31 * result + this.name.hashCode()
    result = 31 * result + this.id.hashCode()
    result = 31 * result + this.slug.hashCode()
    return result
  }

  override fun toString(): String {
    val sb: StringBuilder = StringBuilder()
    sb.append("Category(")
    sb.append("isActive=").append(this.isActive)
    sb.append(", name=").append(this.name)
    sb.append(", id=").append(this.id)
    sb.append(", slug=").append(this.slug)
    sb.append(")")
    return sb.toString()
  }

  /**
   * Attraction's creator also uses this to rebuild the nested category at its position in the
   * parcel.
   */
  private class CategoryCreator: Parcelable.Creator<Category> {
    override fun createFromParcel(parcel: Parcel): Category {
      val isActive = parcel.readInt() != 0x00
      // The strings were written from non-null properties, so a null read here makes !! throw
      // NullPointerException.
      val name = parcel.readString()!!
      val id = parcel.readString()!!
      val slug = parcel.readString()!!
      return Category(isActive, name, id, slug)
    }

    override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)
  }
}
