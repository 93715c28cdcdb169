package permissions

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Stand-in for a reactive runtime-permission library (not served on Maven Central): emits true
 * at once when every permission is already granted; otherwise asks through a headless child
 * fragment of the given one and emits whether the user granted them all.
 */
class PermissionRequester(private val fragment: Fragment) {

    fun request(vararg permissions: String): Observable<Boolean> = Observable.defer {
        val context = fragment.requireContext()
        if (permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
            Observable.just(true)
        } else {
            val requester = requestFragment()
            requester.results.take(1).doOnSubscribe { requester.ask(permissions) }
        }
    }

    private fun requestFragment(): RequestFragment {
        val manager = fragment.childFragmentManager
        return manager.findFragmentByTag(TAG) as? RequestFragment
            ?: RequestFragment().also { manager.beginTransaction().add(it, TAG).commitNow() }
    }

    class RequestFragment : Fragment() {
        val results: PublishSubject<Boolean> = PublishSubject.create()

        @Suppress("DEPRECATION")
        fun ask(permissions: Array<out String>) = requestPermissions(permissions.copyOf(), REQUEST_CODE)

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            if (requestCode == REQUEST_CODE) {
                results.onNext(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
            }
        }
    }

    private companion object {
        const val TAG = "permissions.PermissionRequester"
        const val REQUEST_CODE = 42
    }
}
