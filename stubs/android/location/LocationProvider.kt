package location

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStatusCodes
import io.reactivex.Observable

/**
 * Stand-in for a reactive location provider library (one built on Google Play services'
 * GoogleApiClient, which a device without Play services, and Robolectric, lack). It answers from
 * Android's LocationManager: the settings check succeeds while a location provider is on and
 * otherwise asks for the system's location settings as its resolution; updates come from the GPS
 * provider for high accuracy, else from the network provider.
 */
class LocationProvider(context: Context, private val config: LocationProviderConfig) {

    private val context = context.applicationContext

    private val manager: LocationManager
        get() = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    fun checkLocationSettings(request: LocationSettingsRequest): Observable<LocationSettingsResult> =
        Observable.fromCallable {
            val enabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            val status = if (enabled) {
                Status(LocationSettingsStatusCodes.SUCCESS)
            } else {
                val settings = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                Status(
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED,
                    "Location is off",
                    PendingIntent.getActivity(context, 0, settings, PendingIntent.FLAG_IMMUTABLE)
                )
            }
            LocationSettingsResult(status, null)
        }

    /** Fixes as they arrive, up to the request's number of updates; the listener goes on disposal. */
    @SuppressLint("MissingPermission")
    fun requestLocationUpdates(request: LocationRequest): Observable<Location> {
        val updates = Observable.create<Location> { emitter ->
            val provider = when {
                request.priority == LocationRequest.PRIORITY_HIGH_ACCURACY &&
                    manager.allProviders.contains(LocationManager.GPS_PROVIDER) -> LocationManager.GPS_PROVIDER
                else -> LocationManager.NETWORK_PROVIDER
            }
            val listener = LocationListener { emitter.onNext(it) }
            manager.requestLocationUpdates(
                provider, request.intervalMillis, request.minUpdateDistanceMeters, listener, Looper.getMainLooper()
            )
            emitter.setCancellable { manager.removeUpdates(listener) }
        }
        val updatesWithRetry = if (config.retryEnabled) updates.retry(1) else updates
        return if (request.maxUpdates == Int.MAX_VALUE) updatesWithRetry
        else updatesWithRetry.take(request.maxUpdates.toLong())
    }
}
