package testsupport

import android.content.Context
import app.auth2.AuthInterceptor
import app.build.BuildInfo
import app.cart.CreateCartRequestBody
import app.model.AuthResponse
import app.model.CartData
import app.network.AppNetworkModule
import app.prefs.AuthStore
import app.prefs.SharedPrefsKeyValueStore
import app.wallet.model.UserWallet
import app.wallet.model.UserWalletPeople
import backend.BackendServer
import com.google.gson.Gson
import com.velmeren.api.AuthApi
import com.velmeren.api.ContentApi
import com.velmeren.api.UserApi
import com.velmeren.api.entities.ErrorResponse
import com.velmeren.api.entities.request.RegisterRequest
import com.velmeren.api.v2.CategoriesApi
import com.velmeren.api.v2.CitiesApi
import com.velmeren.api.v2.booking.BookingApi
import com.velmeren.api.v2.buy.BuyApi
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import retrofit2.Retrofit
import java.util.UUID

/**
 * Shared by tests: the backend stand-in (stubs/backend), started once per test JVM on an
 * ephemeral port, with BuildInfo's base-URL setting pointed at it.
 */
object TestBackend {
    val server: BackendServer by lazy {
        BackendServer.start(0).also { System.setProperty(BuildInfo.BASE_URL_PROPERTY, it.baseUrl()) }
    }

    /** Starts the stand-in if needed and returns it; the app's BuildInfo then points at it. */
    fun start(): BackendServer = server
}

/**
 * The app's APIs as the program joins them: the app's NetworkModule builds OkHttp (with the
 * AuthInterceptor reading [authStore]), Gson and Retrofit on BuildInfo's base URL, here the
 * stand-in's. Under Robolectric, the default context is the test's application.
 */
class TestApis(context: Context = RuntimeEnvironment.getApplication()) {
    private val network = AppNetworkModule()
    val gson: Gson = network.provideGson()
    val authStore = AuthStore(SharedPrefsKeyValueStore(context), gson)
    val retrofit: Retrofit = network.provideRetrofit(
        network.provideOkHttpClient(network.createLoggingInterceptor(), AuthInterceptor(authStore)),
        network.provideGsonConverterFactory(gson),
        BuildInfo().also { TestBackend.start() },
    )
    val auth: AuthApi = network.provideAuthApi(retrofit)
    val user: UserApi = network.provideUserApi(retrofit)
    val content: ContentApi = network.provideContentApi(retrofit)
    val booking: BookingApi = network.provideBookingApi(retrofit)
    val buy: BuyApi = network.provideBuyApi(retrofit)
    val categories: CategoriesApi = network.provideCategoriesApi(retrofit)
    val cities: CitiesApi = network.provideCitiesApi(retrofit)

    /** Registers a new account (a fresh email) and keeps its token in [authStore], as AuthService does. */
    fun signUp(email: String = "user-${UUID.randomUUID()}@example.com", password: String = "password1"): AuthResponse =
        auth.registerUser(RegisterRequest("Test", "User", email, password)).blockingGet()
            .also { authStore.setAuthToken(it.token) }

    /**
     * Buys [kredits] kredits and places for [adults] and [children] as the buy screen does (a cart
     * paid in full by the data file's 100% coupon ONUS, then the wallet's people), and returns the
     * wallet.
     */
    fun fundWallet(kredits: Int, adults: Int = 1, children: Int = 0): UserWallet = runBlocking {
        val card = buy.getVelmerenCard()
        val coupon = content.searchPromoCode("ONUS").blockingGet()
        val cart = content.createCart(
            CreateCartRequestBody(listOf(CartData(velmerenCardId = card.id, velmerenKreditQuantity = kredits, adultQuantity = adults, childQuantity = children)), listOf(coupon.id))
        ).blockingGet()
        content.processCardPayment(cart.cartId, null).blockingGet()
        val wallet = user.getUserWallet()!!
        user.updateUserWallet(wallet.id, UserWalletPeople(adults, children))
        user.getUserWallet()!!
    }

    /** The error body of a refused call, as the app's ErrorResponse. */
    fun errorOf(error: Throwable): ErrorResponse =
        gson.fromJson((error as HttpException).response()!!.errorBody()!!.string(), ErrorResponse::class.java)
}
