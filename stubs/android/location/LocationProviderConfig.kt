package location

/**
 * Stand-in for the reactive location library's configuration (see LocationProvider): whether a
 * failed location request is tried once more.
 */
class LocationProviderConfig private constructor(val retryEnabled: Boolean) {

    class Builder {
        private var retryEnabled = false

        fun setRetryEnabled(retryEnabled: Boolean) = apply { this.retryEnabled = retryEnabled }

        fun build() = LocationProviderConfig(retryEnabled)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
