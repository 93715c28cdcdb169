/*
 * Bundles an item's announcement fields and decides visibility from the flag, title and message.
 */
package app.attraction2

data class AnnouncementData(
    val isExpanded: Boolean,
    val showAnnouncement: Boolean,
    val title: String,
    val message: String,
    val icon: String
) {
    /**
     * Visible only when the flag is on and both title and message are non-empty.
     */
    val visible = showAnnouncement && message.isNotEmpty() && title.isNotEmpty()
}
