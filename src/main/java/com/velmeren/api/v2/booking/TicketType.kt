/*
 * Ticket categories; Gson maps both capitalised and lower-case JSON values to each constant.
 */
package com.velmeren.api.v2.booking

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class TicketType {
    @SerializedName(value = "Child", alternate = ["child"])
    CHILD,

    @SerializedName(value = "Adult", alternate = ["adult"])
    ADULT
}
