/*
 * Holds an integer icon, a title and an optional link for one profile action.
 */
package app.profile

data class ProfileAction(
    val icon: Int,
    val title: CharSequence,
    val link: String? = null
) {

    override fun toString(): String {
        return "ProfileAction(icon=$icon, title=$title, link=$link)"
    }
}
