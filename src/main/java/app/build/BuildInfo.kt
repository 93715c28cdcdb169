package app.build

/**
 * The build's settings: the backend's base URL, the payment publishable key and the product group
 * (the analytics key). Each is read from a JVM system property, else from an environment variable;
 * runs and tests set them to point the app at the backend stand-in on this machine, e.g.
 * `-Dvelmeren.backend.url=http://127.0.0.1:8000/`.
 */
class BuildInfo {

    /** The base URL of the backend API, ending with a slash. */
    fun baseUrl(): String {
        val url = setting(BASE_URL_PROPERTY)
            ?: throw IllegalStateException("No backend base URL: set $BASE_URL_PROPERTY (or ${envName(BASE_URL_PROPERTY)})")
        return if (url.endsWith("/")) url else "$url/"
    }

    fun productGroupName(): String = setting(PRODUCT_GROUP_PROPERTY).orEmpty()

    val stripePublishableKey: String
        get() = setting(PAYMENT_KEY_PROPERTY).orEmpty()

    companion object {
        const val BASE_URL_PROPERTY = "velmeren.backend.url"
        const val PAYMENT_KEY_PROPERTY = "velmeren.payment.key"
        const val PRODUCT_GROUP_PROPERTY = "velmeren.product.group"

        /** velmeren.backend.url is also read as VELMEREN_BACKEND_URL. */
        private fun envName(property: String) = property.uppercase().replace('.', '_')

        private fun setting(property: String): String? =
            (System.getProperty(property) ?: System.getenv(envName(property)))?.takeIf { it.isNotBlank() }
    }
}
