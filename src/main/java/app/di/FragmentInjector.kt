/*
 * Holds one member-injection method for each screen fragment. ActivityComponent extends this
 * interface, so one activity component object fills the fields of every listed fragment. Each
 * method takes the fragment's exact class, because Dagger injects only the fields declared on the
 * parameter's type. Passing a subclass through its parent's method would leave the subclass's own
 * fields unset.
 */
package app.di

/**
 * Injects the screens: each fragment's injectDependencies calls its method here, which the
 * activity component implements. A screen adds its method when its fragment joins the build.
 */
interface FragmentInjector {
    /**
     * Fields stay unset until the matching method runs, so a fragment must call it before it reads
     * an injected field.
     */
    fun injectHome(fragment: com.velmeren.home.HomeFragment)

    fun injectAttractions(fragment: com.velmeren.home.AttractionsFragment)

    fun injectAttractionsDetail(fragment: com.velmeren.home.AttractionsDetailFragment)

    fun injectSplash(fragment: com.velmeren.splash.SplashFragment)

    fun injectOnboarding(fragment: com.velmeren.splash.OnboardingFragment)

    fun injectLanding(fragment: com.velmeren.landing.LandingFragment)

    fun injectLogin(fragment: com.velmeren.auth.LoginFragment)

    fun injectRegister(fragment: com.velmeren.auth.RegisterFragment)

    fun injectProfileDetail(fragment: com.velmeren.profile.details.ProfileDetailFragment)

    fun injectCardPayment(fragment: com.velmeren.payment.CardPaymentFragment)

    fun injectOrderConfirmation(fragment: com.velmeren.v2.buy.OrderConfirmationFragment)

    fun injectPurchaseCredit(fragment: com.velmeren.purchase.PurchaseCreditFragment)

    fun injectPaymentSuccess(fragment: com.velmeren.payment.success.PaymentSuccessFragment)

    fun injectRedemptionList(fragment: com.velmeren.redemption.RedemptionListFragment)

    fun injectRedemptionActivation(fragment: com.velmeren.redemption.RedemptionActivationFragment)

    fun injectVisits(fragment: com.velmeren.home.VisitsFragment)

    fun injectBookingConfirmation(fragment: com.velmeren.v2.venue.book.confirmation.BookingConfirmationFragment)

    fun injectRedemption(fragment: com.velmeren.v2.redemption.RedemptionFragment)

    fun injectBookVenue(fragment: com.velmeren.v2.venue.book.BookVenueFragment)

    fun injectAddKredits(fragment: com.velmeren.v2.buy.AddKreditsFragment)

    fun injectBuyKredits(fragment: com.velmeren.v2.buy.BuyKreditsFragment)

    /**
     * Screens from the v2 packages share this interface with the others, so both get their objects
     * from the same activity component.
     */
    fun injectVisitAttraction(fragment: com.velmeren.v2.venue.visit.VisitAttractionFragment)
}
