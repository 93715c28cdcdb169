package com.velmeren.api.entities.response

import androidx.annotation.Keep
import k8.c_2

/**
 * Kept so that shrinking leaves the constant names intact, because Attraction parcels them by
 * name.
 */
@Keep
enum class AttractionCategoryType {
  @c_2("attraction")
  ATTRACTION,
  @c_2("experience")
  EXPERIENCE,
  @c_2("plus")
  PLUS
}
