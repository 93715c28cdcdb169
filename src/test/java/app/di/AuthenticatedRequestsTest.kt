/*
 * Checks that the application's own dependency graph attaches the login token to requests. Before
 * any login, the account call is refused with a 401. After the app's user service logs in with an
 * account created through TestApis, the same repository returns that account's email. TestBackend
 * has to be started before the component makes its calls.
 */
package app.di

import com.velmeren.core.VelmerenApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import testsupport.TestApis
import testsupport.TestBackend

/**
 * J39 (first half) through the application component: its OkHttp client's AuthInterceptor reads
 * the same AuthStore that AuthService logs in to.
 */
@RunWith(RobolectricTestRunner::class)
class AuthenticatedRequestsTest {

    @Test
    fun requestsCarryTheTokenOfTheAppsLogin() {
        TestBackend.start()
        val component = (RuntimeEnvironment.getApplication() as VelmerenApplication).appComponent
        val repository = component.getAuthRepository()

        // runCatching captures the error thrown by blockingGet so the test can inspect its status
        // instead of failing on it.
        val refused = runCatching { repository.getAccountDetails().blockingGet() }.exceptionOrNull()
        assertEquals(401, (refused as HttpException).code())

        val email = TestApis().signUp().user.email
        component.getUserService().login(email, "password1").blockingGet()
        assertEquals(email, repository.getAccountDetails().blockingGet().email)
    }
}
