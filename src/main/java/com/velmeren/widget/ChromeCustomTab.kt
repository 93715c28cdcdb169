/*
 * Opens web addresses in a custom tab while a tab service is connected, and otherwise sends them
 * to any app that handles a view intent. attach stores the context and starts an asynchronous bind
 * whose callback fills client, which openUrl reads to pick the path. The ON_DESTROY handler
 * unbinds and clears client and context, after which openUrl does nothing until attach runs again.
 */
package com.velmeren.widget

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.velmeren.R
import app.util2.getColorCompat as color

class ChromeCustomTab @JvmOverloads constructor(private val darkTheme: Boolean = true) :
    LifecycleObserver {

    private var context: Context? = null
    private var client: CustomTabsClient? = null

    private var connection: CustomTabsServiceConnection? = null

    class CustomTabCallback : CustomTabsCallback() {
        override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
            // Navigation events are ignored.
        }
    }

    private fun bindCustomTabService() {
        // A live client means a second attach does not bind again.
        if (client != null) return
        connection = object : CustomTabsServiceConnection() {
            override fun onCustomTabsServiceConnected(
                name: ComponentName,
                clv: CustomTabsClient
            ) {
                // Set only here, so openUrl takes the view-intent path until the service answers.
                client = clv
            }

            override fun onServiceDisconnected(name: ComponentName) {
                client = null
            }

        }
        context?.let {
            CustomTabsClient.bindCustomTabsService(it, "com.android.chrome", connection!!)
        }
    }

    private fun createSession(): CustomTabsSession? =
        client?.newSession(CustomTabCallback())


    private fun launchCustomTab(url: String) = context?.let { context ->
        val color = context.color(if (darkTheme) R.color.colorPrimary else R.color.white)

        val colorSchemeParams = CustomTabColorSchemeParams.Builder()
            .setToolbarColor(color)
            .build()
        val intent = CustomTabsIntent.Builder(createSession())
            .setDefaultColorSchemeParams(colorSchemeParams)
            .setShowTitle(true)
            .build()

        val formattedUrl = if (!url.matches("^(http(s)?)://.*$".toRegex())) {
            "http://$url"
        } else url

        // Assignment replaces any flags the intent already had; NEW_TASK allows starting from a
        // non-activity context.
        intent.intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY or
                Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        intent.launchUrl(context, Uri.parse(formattedUrl));
    }


    private fun unbindCustomTabService() {
        // Does nothing if binding was never attempted; clearing context turns later openUrl and
        // unbind calls into no-ops.
        connection?.let {
            context?.unbindService(it)
            client = null
            context = null
        }
    }

    fun attach(context: Context) {
        this.context = context
        bindCustomTabService()
    }

    val isConnected get() = client != null

    fun openUrl(url: String) {
        if (isConnected) {
            launchCustomTab(url)
        } else {
            // This path applies the same scheme prefixing as done for custom tabs.
            context?.startActivity(
                Intent(Intent.ACTION_VIEW).setData(
                    Uri.parse(if (!url.matches("^(http(s)?)://.*$".toRegex())) "http://$url" else url)
                )
            )
        }
    }

    /**
     * Takes effect only if this object is registered as an observer of the host lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onContainerDestroyed() {
        unbindCustomTabService()
    }
}
