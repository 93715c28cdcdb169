/*
 * Provides an optional heading and subheading pair for an item.
 */
package app.attraction2

interface HeadingItem {
    val heading: String?
    val subheading: String?
}
