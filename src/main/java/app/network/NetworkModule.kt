package app.network

import app.analytics3.DefaultEventTracker
import app.analytics3.EventTracker
import app.auth2.AuthInterceptor
import android.content.Context
import app.build.BuildInfo
import app.coil.CoilComponentFactory
import app.coil.SchemeHandler
import app.image.ImageProcessor
import coil.ImageLoader
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.velmeren.api.AuthApi
import com.velmeren.api.ContentApi
import com.velmeren.api.UserApi
import com.velmeren.api.v2.CategoriesApi
import com.velmeren.api.v2.CitiesApi
import com.velmeren.api.v2.booking.BookingApi
import com.velmeren.api.v2.buy.BuyApi
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import providers.DefaultProvider
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Open class providing OkHttp and Retrofit construction helpers with an overridable base URL
 * and a hook for further client configuration.
 */
open class NetworkModule {

    /** Returns an [OkHttpClient] pre-configured with auth, logging, and timeout settings. */
    fun provideOkHttpClient(loggingInterceptor: HttpLoggingInterceptor, authInterceptor: AuthInterceptor): OkHttpClient {
        // OkHttp runs application interceptors in the order added, so auth runs before logging and
        // logged requests include what auth adds.
        val httpClientBuilder: OkHttpClient.Builder = OkHttpClient.Builder()
                .addInterceptor(authInterceptor)
                .addInterceptor(loggingInterceptor)

        // The safe cast turns anything that is not an Interceptor, including null, into null, and
        // then nothing is added. When one is present it is added after logging.
        val networkInterceptor: Interceptor? = DefaultProvider.defaultValue() as? Interceptor
        networkInterceptor?.let { interceptor: Interceptor -> httpClientBuilder.addInterceptor(interceptor) }

        // All three timeouts are 60 seconds. configureClient runs after them, so a subclass can
        // replace these values.
        return httpClientBuilder
                .connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS)
                .apply { configureClient(this) }
                .build()
    }

    /** Override to further configure [builder] before the client is built. */
    protected open fun configureClient(builder: OkHttpClient.Builder) { }

    /** Override to use another base URL than the one from [BuildInfo]. */
    protected open val baseUrlOverride: String? = null

    /** Returns an HTTP logging interceptor configured to suppress all output. */
    fun createLoggingInterceptor(): HttpLoggingInterceptor {
        // Level NONE keeps the interceptor in the chain but logs nothing.
        return HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }
    }

    /** Returns an [EventTracker] built from [buildInfo]. */
    fun provideCacheStore(buildInfo: BuildInfo): EventTracker {
        return DefaultEventTracker(buildInfo.productGroupName())
    }

    /** Returns a [Retrofit] instance with the given [okHttpClient], [gsonConverterFactory], and [buildInfo]. */
    fun provideRetrofit(okHttpClient: OkHttpClient, gsonConverterFactory: GsonConverterFactory, buildInfo: BuildInfo): Retrofit {
        // A non-null override wins over buildInfo.baseUrl(). Retrofit's baseUrl throws unless the
        // URL ends with a slash.
        return Retrofit.Builder()
                .baseUrl(baseUrlOverride ?: buildInfo.baseUrl())
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(gsonConverterFactory)
                .build()
    }

    /** Returns a default [Gson] instance. */
    fun provideGson(): Gson = GsonBuilder().create()

    /** Returns a [GsonConverterFactory] wrapping [gson] for use with Retrofit. */
    fun provideGsonConverterFactory(gson: Gson): GsonConverterFactory = GsonConverterFactory.create(gson)

    /** Returns a Retrofit service implementation for authentication endpoints. */
    fun provideAuthApi(retrofit: Retrofit): AuthApi {
        // Each provide*Api creates its service from the given Retrofit, so every service shares
        // that client, base URL, converter and Rx call adapter.
        return retrofit.create(AuthApi::class.java)
    }

    /** Returns a Retrofit service implementation for user-related endpoints. */
    fun provideUserApi(retrofit: Retrofit): UserApi {
        return retrofit.create(UserApi::class.java)
    }

    /** Returns a Retrofit service implementation for booking endpoints. */
    fun provideBookingApi(retrofit: Retrofit): BookingApi {
        return retrofit.create(BookingApi::class.java)
    }

    /** Returns a Retrofit service implementation for the buy/purchase flow. */
    fun provideBuyApi(retrofit: Retrofit): BuyApi {
        return retrofit.create(BuyApi::class.java)
    }

    /** Returns a Retrofit service implementation for category endpoints. */
    fun provideCategoriesApi(retrofit: Retrofit): CategoriesApi {
        return retrofit.create(CategoriesApi::class.java)
    }

    /** Returns a Retrofit service implementation for city endpoints. */
    fun provideCitiesApi(retrofit: Retrofit): CitiesApi {
        return retrofit.create(CitiesApi::class.java)
    }

    /** Returns a Retrofit service implementation for content endpoints. */
    fun provideContentApi(retrofit: Retrofit): ContentApi {
        return retrofit.create(ContentApi::class.java)
    }

    /** The image loader's http(s) handler: the same client as Retrofit. */
    fun provideSchemeHandler(okHttpClient: OkHttpClient): SchemeHandler = SchemeHandler(okHttpClient)

    fun provideCoilLoaderFactory(schemeHandler: SchemeHandler): CoilComponentFactory = CoilComponentFactory(schemeHandler)

    fun provideProcessor(): ImageProcessor = ImageProcessor()

    /** The Coil image loader of the binding adapters, on the network stack above. */
    fun provideImageLoader(context: Context, processor: ImageProcessor, componentFactory: CoilComponentFactory): ImageLoader =
        processor.configure(componentFactory.newBuilder(context)).build()
}
