package app.modules

import android.app.Application
import android.content.Context
import androidx.room.Room
import app.core.LocaleRepository
import app.network.NetworkModule
import app.prefs.KeyValueStore
import app.prefs.KochavaStore
import app.prefs.SecondaryKeyValueStore
import app.prefs.SharedPrefsKeyValueStore
import app.repository.ItemRepository
import app.selection.ErrorHandler
import com.velmeren.logic.cache.CacheDatabase

/**
 * The services' module: the network stack of [NetworkModule] (Gson, OkHttp, Retrofit and the
 * APIs) and the stores behind the repositories.
 */
class ServiceModule : NetworkModule() {

    /** The app's preferences file. */
    fun providePreferences(context: Context): KeyValueStore = SharedPrefsKeyValueStore(context)

    /** The separate preferences file. */
    fun provideSessionStore(context: Context): KochavaStore = SecondaryKeyValueStore(context)

    fun provideCacheDatabase(application: Application): CacheDatabase =
        Room.databaseBuilder(application, CacheDatabase::class.java, DATABASE_NAME).build()

    fun provideItemRepository(cacheDatabase: CacheDatabase): ItemRepository = cacheDatabase.cacheDao()

    /** LocaleRepository is the program's ErrorHandler. */
    fun provideErrorHandler(localeRepository: LocaleRepository): ErrorHandler = localeRepository

    private companion object {
        const val DATABASE_NAME = "cache.db"
    }
}
