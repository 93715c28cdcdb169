// Stand-in for the Stripe SDK's card token (Stripe is a billing service and is not used here).
package com.stripe.android.model

class Token(val id: String)
