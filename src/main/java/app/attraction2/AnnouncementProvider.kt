/*
 * Exposes one announcement's data to any item that can carry an announcement.
 */
package app.attraction2

interface AnnouncementProvider {
    val announcement: AnnouncementData
}
