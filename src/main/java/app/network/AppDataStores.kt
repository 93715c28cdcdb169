package app.network

import app.prefs.PermissionStore
import app.prefs.UserStore

/**
 * Exposes the app's [UserStore] and [PermissionStore].
 */
interface AppDataStores {
    val sessionCache: UserStore
    val preferences: PermissionStore
}
