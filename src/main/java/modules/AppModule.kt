package modules

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.net.ConnectivityManager
import app.build.BuildInfo
import app.resources.ResourceStringProvider
import app.velmeren.strings.StringSource
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * The application's module: what comes from the Application object and the build's settings.
 */
class AppModule {

    fun provideStringSource(resourceStringProvider: ResourceStringProvider): StringSource = resourceStringProvider

    fun provideBuildInfo(): BuildInfo = BuildInfo()

    /** The app's preferences file, the one the key-value stores write. */
    fun provideSharedPreferences(application: Application): SharedPreferences =
        application.getSharedPreferences("com.keeto", Context.MODE_PRIVATE)

    fun provideContext(application: Application): Context = application

    fun provideConnectivityManager(application: Application): ConnectivityManager =
        application.getSystemService(ConnectivityManager::class.java)

    fun provideResources(application: Application): Resources = application.resources

    /** Glide's request manager tied to the application's lifetime, for the binding adapters. */
    fun provideRequestManager(application: Application): RequestManager = Glide.with(application)
}
