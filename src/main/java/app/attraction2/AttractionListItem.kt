/*
 * Supplies the name, image and distance shown for an attraction in a list.
 */
package app.attraction2

interface AttractionListItem {
    val name: String
    val imageUrl: String?
    val distanceText: String
}
