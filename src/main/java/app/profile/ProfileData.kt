/*
 * Profile summary values. fullName joins first and last name with a space on every access, so an
 * empty last name leaves a trailing space.
 */
package app.profile

data class ProfileData(
    val firstName: String,
    val lastName: String,
    val subtitle: String,
    val adultPasses: Int,
    val childPasses: Int,
    val kredits: Int,
    val expirationDate: String?,
    val hasWallet: Boolean
) {

    val fullName get() = "$firstName $lastName"

    override fun toString(): String {
        return "ProfileData(firstName=$firstName, lastName=$lastName, subtitle=$subtitle, adultPasses=$adultPasses, childPasses=$childPasses, kredits=$kredits, expirationDate=$expirationDate, hasWallet=$hasWallet)"
    }
}
