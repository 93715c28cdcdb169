/*
 * Gson-parsed authentication result: a token with its expiry text, the user, and whether passes
 * were bought.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class AuthResponse(
    @SerializedName("expires")
    var expires: String,
    @SerializedName("token")
    var token: String,
    @SerializedName("has_bought_passes")
    var hasBoughtPasses: Boolean,
    @SerializedName("user")
    var user: User
)
