/*
 * Defines the three venue kinds that Gson reads from lowercase JSON strings. @Keep stops code
 * shrinking from renaming these constants.
 */
package com.velmeren.api.entities.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class AttractionCategoryType {
  @SerializedName("attraction")
  ATTRACTION,
  @SerializedName("experience")
  EXPERIENCE,
  @SerializedName("plus")
  PLUS
}
