package com.velmeren.core

import af.f_2
import app.analytics3.AppEvent
import analytics.EventTracker
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.velmeren.BuildConfig
import com.velmeren.R
import com.kochava.base.Tracker
import app.di.ApplicationComponent
import di.DaggerApplicationComponent
import ie.imobile.extremepush.api.model.Message
import java.lang.ref.WeakReference
import java.util.HashMap
import javax.inject.Inject
import languages.Languages
import modules.AppModule
import app.analytics.AnalyticsEvent
import tracking.AnalyticsTracker

class VelmerenApplication : Application(), f_2 {
    @Inject lateinit var analyticsProvider: EventTracker
    @Inject lateinit var pushManager: AnalyticsTracker
    @Inject lateinit var preferences: SharedPreferences

    /**
     * Built on first access, which is the inject call in onCreate. The same instance is passed as
     * both application and context.
     */
    val appComponent: ApplicationComponent by lazy {
        DaggerApplicationComponent.builder()
            .application(this)
            .appModule(AppModule)
            .context(this)
            .build()
    }

    private fun initRxErrorHandler() {
        eg.a_2.A { logRxError(it) }
    }

    private fun logRxError(e: Throwable) {
        // Only lf.f_2 errors are forwarded to ym.a_2.a.c. Every other error reaching this handler
        // is dropped.
        if (e is lf.f_2) {
            ym.a_2.a.c(e)
        }
    }

    private fun initPlaceholder() {
    }

    // Debug menu with network logging; skipped in release builds
    private fun initBackend() {
        // This compares the build-type name, so every build type except "release" gets the debug
        // menu.
        if (BuildConfig.BUILD_TYPE == "release") return

        val debugMenu = yd.a_2.a
        debugMenu.c(
            this,
            behavior = zd.b_2(
                networkLogBehavior = zd.b_2.g_2(listOf(de.a_2.a), "https://backend.example/api/")
            )
        )
        debugMenu.a(
            ee.g_2(getString(R.string.app_name), "com.example.app", "release v3999 (412)"),
            ee.b_2(),
            ee.d_2(),
            ee.h_2(),
            ee.a_2(),
            ee.f_2(),
            ee.k_2(),
            ee.j_2(),
            ee.i_2(),
            ee.e_2(),
            ee.c_2()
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

        // Runs before injection, so it must not touch the @Inject fields.
        initBackend()

        initPlaceholder()
        // Runs in every build type, unlike the configuration in initBackend.
        yd.a_2.a.c(this)

        // Must come before any use of preferences, analyticsProvider or pushManager. Reading a
        // lateinit field earlier throws.
        appComponent.inject(this)
        androidx.databinding.f_2.l(appComponent.bindingComponent())
        // Depends on the injected preferences, so it has to follow inject.
        Languages.instance.init(this, preferences)
        initRxErrorHandler()

        analyticsProvider.initialize(this)
        configureTracker()

        pushManager.initialize(this)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }

    /**
     * Called when a push is opened. The same push-open event goes to both trackers, whatever the
     * message or map contain.
     */
    override fun a(message: Message?,
                   map: HashMap<String, String>?,
                   reference: WeakReference<Context>?) {
        analyticsProvider.track(AppEvent.PushOpened())
        pushManager.trackEvent(AnalyticsEvent.PUSH_OPENED)
    }

    companion object
}
