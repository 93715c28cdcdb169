/*
 * Application entry point that builds the dependency graph, injects its own tracker and preference
 * fields, then runs language, Rx error, analytics, attribution, push and crash reporting setup in
 * onCreate. The injected fields are lateinit, so every use of them, including push-open callbacks
 * through messageResponseReceived, depends on appComponent.inject having run first. Non-release
 * builds also get a debug menu with network logging.
 */
package com.velmeren.core

import ie.imobile.extremepush.MessageResponseListener
import app.analytics3.AppEvent
import app.analytics3.EventTracker
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.databinding.DataBindingUtil
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.velmeren.BuildConfig
import com.velmeren.R
import com.kochava.base.Tracker
import com.pandulapeter.beagle.Beagle
import com.pandulapeter.beagle.common.configuration.Behavior
import com.pandulapeter.beagle.logOkHttp.BeagleOkHttpLogger
import com.pandulapeter.beagle.modules.*
import app.di.ApplicationComponent
import app.di.ApplicationComponent2
import ie.imobile.extremepush.api.model.Message
import io.reactivex.plugins.RxJavaPlugins
import java.lang.ref.WeakReference
import java.util.HashMap
import javax.inject.Inject
import languages.Languages
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import timber.log.Timber

class VelmerenApplication : Application(), MessageResponseListener {
    @Inject lateinit var analyticsProvider: EventTracker
    @Inject lateinit var pushManager: AnalyticsTracker
    @Inject lateinit var preferences: SharedPreferences

    /**
     * Built on first access, which in onCreate is the inject call; later callers get the same
     * instance.
     */
    val appComponent: ApplicationComponent by lazy {
        ApplicationComponent2.builder()
            .setApplication(this)
            .setNetworkModule(app.analytics2.AnalyticsTracker)
            .setContext(this)
            .build()
    }

    /**
     * Once set, errors RxJava cannot deliver to a subscriber go to logRxError instead of RxJava's
     * default path to the thread's uncaught exception handler.
     */
    private fun initRxErrorHandler() {
        RxJavaPlugins.setErrorHandler { logRxError(it) }
    }

    private fun logRxError(e: Throwable) {
        // Every error reaching this handler, UndeliverableException or not, is forwarded to Timber.e.
        Timber.e(e)
    }

    private fun initPlaceholder() {
    }

    // Debug menu with network logging; skipped in release builds
    private fun initBackend() {
        // Any build type other than the exact string release gets the menu, so custom debug or
        // staging types are included.
        if (BuildConfig.BUILD_TYPE == "release") return

        val debugMenu = Beagle
        debugMenu.initialize(
            this,
            behavior = Behavior(
                networkLogBehavior = Behavior.NetworkLogBehavior(listOf(BeagleOkHttpLogger), "https://backend.example/api/")
            )
        )
        debugMenu.set(
            HeaderModule(getString(R.string.app_name), "com.example.app", "release v3999 (412)"),
            AppInfoButtonModule(),
            DeveloperOptionsButtonModule(),
            KeylineOverlaySwitchModule(),
            AnimationDurationSwitchModule(),
            DividerModule(),
            NetworkLogListModule(),
            LogListModule(),
            LifecycleLogListModule(),
            DeviceInfoModule(),
            BugReportButtonModule()
        )
    }

    private fun configureTracker() {
        val tracker_config = Tracker.Configuration(this)
            .setAppGuid("KOCHAVA_APP_GUID")
            .setLogLevel(0)

        Tracker.configure(tracker_config)
    }

    override fun onCreate() {
        super.onCreate()

        initBackend()

        initPlaceholder()
        Beagle.initialize(this)

        // Must come before every line below that reads preferences, analyticsProvider or
        // pushManager; before injection those lateinit fields throw on access.
        appComponent.inject(this)
        // Sets the component that data binding uses by default, so it has to be in place before
        // any binding is inflated.
        DataBindingUtil.setDefaultComponent(appComponent.bindingComponent())
        Languages.instance.init(this, preferences)
        initRxErrorHandler()

        analyticsProvider.initialize(this)
        configureTracker()

        pushManager.initialize(this)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }

    /**
     * The message, its payload map and the context reference are ignored; every opened push is
     * recorded once in each of the two trackers.
     */
    override fun messageResponseReceived(message: Message?,
                   map: HashMap<String, String>?,
                   reference: WeakReference<Context>?) {
        analyticsProvider.track(AppEvent.PushOpened())
        pushManager.trackEvent(AnalyticsEvent.PUSH_OPENED)
    }

    companion object
}
