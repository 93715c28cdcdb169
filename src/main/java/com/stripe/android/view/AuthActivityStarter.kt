package com.stripe.android.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

/**
 * Starts an authorization-related activity from the context of an [Activity] or [Fragment].
 *
 * The [Activity] and [Fragment] are only held through weak references so that they don't leak.
 */
internal interface AuthActivityStarter<ArgsType> {

    /**
     * Implementations start the activity described by args, typically through a Host.
     */
    fun start(args: ArgsType)

    /**
     * Holds the launching activity and an optional fragment weakly, so a pending launch never
     * keeps either alive.
     */
    class Host {
        internal val activity: Activity?
            get() = activityRef.get()

        private val activityRef: WeakReference<Activity>

        // Null only when no fragment was given; a non-null reference whose target is gone means
        // the fragment was collected.
        private val fragmentRef: WeakReference<Fragment>?

        val statusBarColor: Int?

        internal val fragment: Fragment?
            get() = fragmentRef?.get()

        constructor(
            activity: Activity,
            fragment: Fragment?,
            statusBarColor: Int?
        ) {
            activityRef = WeakReference<Activity>(activity)
            this.statusBarColor = statusBarColor

            fragmentRef = if (fragment != null) {
                WeakReference<Fragment>(fragment)
            } else {
                null
            }
        }

        /**
         * If a fragment was given, the activity is started from it only while it is added;
         * otherwise it is started from the host activity.
         *
         * @param [target] the activity class to start
         * @param [extras] [Bundle] of extras for the started activity
         * @param [requestCode] the request code returned to [Activity.onActivityResult]
         * (or [Fragment.onActivityResult])
         */
        internal fun startActivityForResult(
            target: Class<*>,
            extras: Bundle,
            requestCode: Int
        ) {
            // If the activity has been collected, nothing is started and no error is raised.
            activityRef.get()?.let { activity ->
                Intent(activity, target)
                    .putExtras(extras)
                    .let {
                        // Once a fragment was given, the launch never falls back to the activity.
                        // A collected or detached fragment drops the request, and results go to
                        // the fragment's onActivityResult.
                        if (fragmentRef != null) {
                            fragmentRef.get()
                                ?.takeIf { it.isAdded }
                                ?.startActivityForResult(it, requestCode)
                        } else {
                            activity.startActivityForResult(it, requestCode)
                        }
                    }
            }
        }

        internal companion object {
            internal fun create(fragment: Fragment): Host {
                // Throws IllegalStateException if the fragment is not attached to an activity.
                val activity = fragment.requireActivity()
                // The window can be null, which leaves statusBarColor null.
                val statusBarColor = activity.window?.statusBarColor
                return Host(activity, fragment, statusBarColor)
            }

            internal fun create(activity: Activity): Host {
                val statusBarColor = activity.window?.statusBarColor
                return Host(activity, null, statusBarColor)
            }
        }
    }
}
