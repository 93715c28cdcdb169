/*
 * Exposes the body description text for an item's detail section.
 */
package app.attraction2

interface DescriptionItem {
    val description: String
}
