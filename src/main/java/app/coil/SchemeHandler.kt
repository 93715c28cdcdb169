package app.coil

import okhttp3.Call
import okhttp3.OkHttpClient

/**
 * Fetches http and https image URLs for Coil over the app's OkHttpClient, the one Retrofit uses.
 */
class SchemeHandler(client: OkHttpClient) : Call.Factory by client
