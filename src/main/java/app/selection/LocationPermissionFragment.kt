/*
 * Base fragment that obtains a single high-accuracy location fix behind the fine-location
 * permission and republishes it through locationSubject for LocationSource callers.
 * onActivityCreated builds, without subscribing, a pipeline that checks device location settings,
 * launches the system resolution dialog when needed, then requests updates delivered on the main
 * thread. onStart asks for the permission while autoRequest is true. A grant subscribes to the
 * pipeline, while a denial or error shows a styled indefinite snackbar whose action asks again, or
 * opens app settings once the store reports a permanent denial. The first delivered location turns
 * autoRequest off.
 */
package app.selection

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.base2.BaseFragment
import app.base2.BaseViewModel
import app.log.Logger
import app.prefs.PermissionStore
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.material.snackbar.Snackbar
import com.velmeren.R
import androidx.core.content.res.ResourcesCompat
import io.reactivex.Observable
import location.LocationProvider
import location.LocationProviderConfig
import permissions.PermissionRequester
import io.reactivex.android.schedulers.AndroidSchedulers
import app.subjects.EventSubject

abstract class LocationPermissionFragment<VS : Any, VM : BaseViewModel<VS>> : BaseFragment<@UnsafeVariance VS, VM>(),
	LocationSource {

	/**
	 * Not assigned in this class, so it must be set before requestPermission or the snackbar
	 * action runs, or the lateinit access throws.
	 */
	protected lateinit var permissionStore: PermissionStore

	private lateinit var locationProvider: LocationProvider

	/**
	 * Assigned in onActivityCreated, so subscribeToLocation must not run before that.
	 */
	private lateinit var locationUpdatesObservable: Observable<Location>

	/**
	 * Passed to startResolutionForResult and matched in onActivityResult, and it stays 0.
	 */
	private var requestCode = 0

	/**
	 * True until the first location arrives, and while it is true every onStart prompts for the
	 * permission again.
	 */
	private var autoRequest = true

	protected val permission = Manifest.permission.ACCESS_FINE_LOCATION

	/**
	 * Fed by subscribeToLocation, and getLocation returns this same subject.
	 */
	val locationSubject: EventSubject<Location> = EventSubject.create()

	/**
	 * Set to the most recently shown permission snackbar.
	 */
	var snackbar: Snackbar? = null

	override fun getLocation(): Observable<Location> = locationSubject

	@SuppressLint("MissingPermission")
	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)

		locationProvider = LocationProvider(
			requireActivity().applicationContext,
			LocationProviderConfig.builder()
				.setRetryEnabled(true)
				.build()
		)

		// setNumUpdates(1) limits the request to a single high-accuracy fix, and the 100 ms
		// interval only bounds how soon it may arrive.
		val request = LocationRequest.create()
			.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
			.setNumUpdates(1)
			.setInterval(100)

		locationUpdatesObservable = locationProvider.checkLocationSettings(
			LocationSettingsRequest.Builder()
				.addLocationRequest(request)
				.setAlwaysShow(true)
				.build()
		)
			.doOnNext { result ->
				val status = result.getStatus()
				// When settings need a change, the system dialog is launched and its result comes
				// back through onActivityResult, while the flatMap below requests updates right
				// away without waiting for that result.
				if (status.statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
					try {
						status.startResolutionForResult(requireActivity(), requestCode)
					} catch (e: IntentSender.SendIntentException) {
						Logger.debug("Error opening settings activity.")
					}

				}
			}
			.flatMap { result -> locationProvider.requestLocationUpdates(request) }
			.observeOn(AndroidSchedulers.mainThread())
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		// Only the settings-resolution result is handled, and any result code other than RESULT_OK
		// shows the permission snackbar.
		if (requestCode == this.requestCode) {
			when (resultCode) {
				Activity.RESULT_OK -> {
					// All required changes were successfully made
					Logger.verbose("User enabled location")
				}

				Activity.RESULT_CANCELED -> {
					// The user was asked to change settings, but chose not to
					showPermissionSnackBar()
				}

				else -> showPermissionSnackBar()
			}
		}
	}

	override fun onStart() {
		super.onStart()
		// Re-prompts on every start until a location has been received, because receiving one
		// clears autoRequest.
		if (autoRequest) {
			requestPermission()
		}
	}

	fun subscribeToLocation() {
		// Each call adds a new lifecycle-bound subscription, and the first location also stops
		// future automatic prompts.
		locationUpdatesObservable.subscribe(
			{ location ->
				locationSubject.onNext(location)
				setAutoRequest(false)
			},
			{ e -> Logger.error(e) }
		).bindToLifecycle()
	}

	protected fun requestPermission() {
		// Marked before the prompt appears, whatever the outcome turns out to be.
		permissionStore.markRequested(permission)

		PermissionRequester(this)
			.request(permission)
			.subscribe(
				{ granted ->
					if (granted) {
						subscribeToLocation()
					} else {
						showPermissionSnackBar()
					}
				},
				{ e ->
					Logger.error(e)
					showPermissionSnackBar()
				}
			).bindToLifecycle()
	}

	protected fun setAutoRequest(autoRequest: Boolean) {
		this.autoRequest = autoRequest
	}

	open fun showPermissionSnackBar() {

		val errorMessage = getString(R.string.error_permission_location)

		// view!! throws if this runs while the fragment has no view, for example from a callback
		// that arrives late.
		val snackbar = Snackbar.make(view!!, errorMessage, Snackbar.LENGTH_INDEFINITE)
		val snackbarLayout = snackbar.view

		val errorTextView = snackbarLayout.findViewById<TextView>(R.id.snackbar_text)
		val textColor = ContextCompat.getColor(snackbarLayout.context, R.color.white_87)
		errorTextView.typeface = ResourcesCompat.getFont(snackbarLayout.context, R.font.omnes_medium)
		errorTextView.setTextColor(textColor)
		errorTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_medium))
		errorTextView.maxLines = 5
		val padding = resources.getDimension(R.dimen.space_normal).toInt()
		val padding_left = resources.getDimension(R.dimen.keyline_1).toInt()
		snackbarLayout.setPadding(padding_left, padding, padding_left, padding)
		snackbarLayout.setBackgroundResource(R.drawable.fill_error_location)

		val action = snackbarLayout.findViewById<TextView>(R.id.snackbar_action)
		action.typeface = ResourcesCompat.getFont(snackbarLayout.context, R.font.omnes_semibold)
		action.setTextColor(textColor)
		action.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_normal))

		snackbar.setAction(R.string.resolution_enable) {
			// We either do this, or if the user has checked never again,
			// we ask them to manually edit in app settings.
			if (!permissionStore.isPermanentlyDenied(
					requireActivity(),
					permission
				)
			) {
				requestPermission()
			} else {
				openAppSettings()
			}
		}

		snackbar.show()

		// Margins are reset after show(), so the snackbar is laid out with no outer margins.
		val params1 = snackbarLayout.layoutParams as ViewGroup.MarginLayoutParams
		params1.setMargins(0, 0, 0, 0)

		this.snackbar = snackbar
	}

	/**
	 * Open current application's settings.
	 *
	 * If we have no permissions, then there's no way to remove the "never ask again" setting on
	 * the system permissions request dialog. As such, if we can't ask the user for permission,
	 * then we have to send them to manually enable the permission in the settings.
	 */
	private fun openAppSettings() {
		val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
		// A package URI for this app makes the settings screen open on this app's own details
		// page.
		val uri = Uri.fromParts("package", requireContext().packageName, null)
		intent.data = uri
		startActivity(intent)
	}
}
