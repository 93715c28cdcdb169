// Stand-in for the Stripe SDK's authentication settings (Stripe is a billing service and is not
// used here): it only holds what the app sets, the 3-D Secure 2 timeout and screen customisation.
package com.stripe.android

class PaymentAuthConfig private constructor(val stripe3ds2Config: Stripe3ds2Config?) {

    class Builder {
        private var stripe3ds2Config: Stripe3ds2Config? = null

        fun set3ds2Config(config: Stripe3ds2Config) = apply { stripe3ds2Config = config }

        fun build() = PaymentAuthConfig(stripe3ds2Config)
    }

    class Stripe3ds2Config private constructor(val timeout: Int, val uiCustomization: Stripe3ds2UiCustomization?) {

        class Builder {
            private var timeout = 5
            private var uiCustomization: Stripe3ds2UiCustomization? = null

            fun setTimeout(timeout: Int) = apply { this.timeout = timeout }

            fun setUiCustomization(uiCustomization: Stripe3ds2UiCustomization) =
                apply { this.uiCustomization = uiCustomization }

            fun build() = Stripe3ds2Config(timeout, uiCustomization)
        }
    }

    class Stripe3ds2UiCustomization private constructor() {

        class Builder {
            fun build() = Stripe3ds2UiCustomization()
        }
    }

    companion object {
        @Volatile
        private var instance: PaymentAuthConfig? = null

        @JvmStatic
        fun init(config: PaymentAuthConfig) {
            instance = config
        }
    }
}
