/*
 * Gson-mapped user account whose fields are all vars, so a parsed User can be changed in place.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class User(
    @field:SerializedName("date_joined")
    var dateJoined: String,

    @field:SerializedName("email")
    var email: String,

    @field:SerializedName("first_name")
    var firstName: String,

    @field:SerializedName("id")
    var userId: String,

    @field:SerializedName("is_active")
    var isActive: Boolean = false,

    @field:SerializedName("last_name")
    var lastName: String,

    @field:SerializedName("phone_number")
    var phoneNumber: String
)
