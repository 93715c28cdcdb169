/*
 * Checks how LocaleRepository turns failures into text for the user and how it ends a session the
 * server refuses. The fields build one chain of real collaborators: Robolectric's application
 * backs a shared-preferences UserStore, TestApis supplies the auth API and its token store, and
 * AuthService joins them. Because of that chain, the handler's logout reaches the same store the
 * test reads afterwards. httpError wraps a status and a JSON body in a Retrofit HttpException,
 * which is the form the handler receives from the network layer.
 */
package app.core

import android.app.Application
import app.analytics3.DefaultEventTracker
import app.prefs.SharedPrefsKeyValueStore
import app.prefs.UserStore
import app.resources.ResourceStringProvider
import app.schedulers.SchedulersProvider
import app.velmeren.service.AuthService
import com.google.gson.Gson
import com.velmeren.R
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response
import testsupport.TestApis

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocaleRepositoryTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val gson = Gson()
    private val apis = TestApis(app)
    private val authStore = apis.authStore
    private val userStore = UserStore(SharedPrefsKeyValueStore(app), gson, authStore)
    /**
     * The same authStore instance goes to UserStore and AuthService, so a token set on it in a
     * test is the one logoutUser has to clear.
     */
    private val handler = LocaleRepository(ResourceStringProvider(app), gson, userStore,
        AuthService(apis.auth, authStore, userStore, DefaultEventTracker("")), SchedulersProvider())

    /**
     * Response.error needs a non-success code, and the body is tagged as JSON so the handler
     * parses it as JSON.
     */
    private fun httpError(code: Int, body: String) =
        HttpException(Response.error<Unit>(code, body.toResponseBody("application/json".toMediaType())))

    @Test
    fun serverErrorsBecomeTheUsersMessage() {
        val rejected = httpError(400, """{"error_type":"invalid_email","errors":[{"message":"This email is taken","field":"email"}]}""")
        // The server's own message wins, and the body can be read again for the fields and code.
        assertEquals("This email is taken", handler.toUserMessage(rejected))
        // The !! asserts that this body produced an errors list, and single() asserts that the
        // list has exactly one entry.
        assertEquals("email", handler.parseErrors(rejected)!!.single().field)
        // A code the handler does not know has no text of its own.
        assertNull(handler.toErrorCode(rejected))

        // Without one, the status picks the text.
        val unavailable = httpError(503, "")
        // A 503 with an empty body carries no server message, so the text comes from the resource
        // for that status.
        assertEquals(app.getString(R.string.error_network_503), handler.toUserMessage(unavailable))
        assertNull(handler.parseErrors(unavailable))
        // A JSON body that has only a detail field still yields no error code.
        assertNull(handler.toErrorCode(httpError(500, """{"detail":"boom"}""")))
        // An IOException has no HTTP status, so it maps to the no-internet text.
        assertEquals(app.getString(R.string.error_no_internet), handler.toUserMessage(IOException()))
    }

    @Test
    fun refusedSessionLogsOut() {
        // A token the server doesn't know: it refuses the logout too, and the stores are cleared
        // all the same.
        authStore.setAuthToken("token")
        // Only a 401 counts as this case: a 403 and an IOException are also failures, but neither
        // one is treated as a refused session.
        assertTrue(handler.isConnectionError(httpError(401, "")))
        assertFalse(handler.isConnectionError(httpError(403, "")))
        assertFalse(handler.isConnectionError(IOException()))

        // logoutUser does its work on the io scheduler. Trampoline runs that work on the calling
        // thread, so it has finished when logoutUser returns. The reset in finally keeps the
        // override from leaking into other tests.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        try {
            handler.logoutUser()
        } finally {
            RxJavaPlugins.reset()
        }
        assertFalse(authStore.isAuthenticated())
    }
}
