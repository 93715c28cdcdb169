package app.network

import app.prefs.PermissionStore
import app.prefs.UserStore

/**
 * Exposes the app's [UserStore] and [PermissionStore].
 */
interface AppDataStores {
    /**
     * Both stores are typed with Any, so their stored values are not checked at compile time.
     */
    val sessionCache: UserStore<Any>
    val preferences: PermissionStore<Any>
}
