/*
 * Records which runtime permissions have been requested, as boolean flags stored under the prefix
 * below. That record is then used to tell whether a denied permission can no longer be asked for.
 */
package app.prefs

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import com.google.gson.Gson

class PermissionStore(keyValueStore: KeyValueStore, gson: Gson) : TypedPrefs(keyValueStore, gson) {

    private val permissionPrefix = "permission_"

    fun markRequested(permission: String) {
        keyValueStore.putBoolean2(permissionPrefix + permission, true)
    }

    fun wasRequested(permission: String): Boolean = keyValueStore.contains(permissionPrefix + permission)

    // Denied after an earlier request, with no rationale to be shown any more.
    fun isPermanentlyDenied(activity: Activity, permission: String): Boolean {
        // Before API 23 (M), permissions are granted at install, so nothing counts as permanently
        // denied.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            false
        } else {
            val denied = activity.checkSelfPermission(permission) == PackageManager.PERMISSION_DENIED
            denied && wasRequested(permission) && !activity.shouldShowRequestPermissionRationale(permission)
        }
    }
}
