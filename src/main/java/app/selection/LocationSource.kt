package app.selection

import android.location.Location
import io.reactivex.Observable

/**
 * Location data source.
 *
 * Call [subscribeToLocation] to set up the data source so it begins emitting.
 *
 * Call [requestPermission] to prompt the user for location permission.
 * (If you don't, the location won't emit.)
 *
 */
interface LocationSource {

	/**
	 * Emits only after permission is granted and subscribeToLocation has been called.
	 */
	fun getLocation(): Observable<Location>
}
