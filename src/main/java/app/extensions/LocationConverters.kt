/*
 * Converts between the API's Location and Android's Location, carrying only latitude and
 * longitude.
 */
package app.extensions

import com.velmeren.api.entities.response.Location

fun Location.toAndroidLocation(): android.location.Location =
        android.location.Location("").apply {
            latitude = this@toAndroidLocation.latitude
            longitude = this@toAndroidLocation.longitude
        }

/**
 * A null platform location maps to null.
 */
fun android.location.Location?.toApiLocation(): Location? =
        if (this == null) null else Location(latitude, longitude)
