/*
 * Wires the screens of one activity to their view models and collaborators. The Builder collects
 * an ApplicationComponent and an activity, and build constructs the component, whose constructor
 * runs initialize. initialize wraps each application-level service in a Provider that re-reads it
 * from the ApplicationComponent, then passes those providers to factory create calls to get
 * view-model and presenter providers. Each public inject method hands its target one of two things
 * through a static injector helper: a new ViewModelFactory around one of those providers, or an
 * object taken directly from the ApplicationComponent. Provider fields are written once during
 * construction and only read afterwards.
 */
package app.di;

import app.account.AccountPresenter;
import app.account.AccountPresenterFactory;
import app.analytics.AnalyticsTracker;
import app.attraction.AttractionDetailViewModel;
import app.attraction.AttractionsViewModel;
import app.attraction.HomeViewModel;
import app.attraction.VisitsViewModel;
import app.attraction.impl.AttractionDetailViewModelFactory;
import app.attraction3.AttractionViewModel;
import app.attraction.impl.AttractionsViewModelFactory;
import app.attraction3.CategoryViewModel;
import app.attraction.impl.HomeViewModelFactory;
import app.attraction3.SelectionViewModel;
import app.attraction3.VisitListViewModel;
import app.attraction.impl.VisitListViewModelFactory;
import app.auth.AuthNavigationViewModel;
import app.auth.AuthNavigationViewModelFactory;
import app.base2.BaseActivity;
import app.base.BaseActivityInjector;
import app.base.BaseFragmentInjector;
import app.buy.AddKreditsInjector;
import app.buy.AddKreditsViewModel;
import app.buy.BuyRouterInjector;
import app.buy.BuyRouterViewModel;
import app.buy.OrderConfirmationInjector;
import app.buy.PurchaseFactory;
import app.buy.SessionFactory;
import app.navigation3.HomeFragmentInjector;
import app.selection.LocationSelectionViewModel;
import app.home.MainViewModelFactory;
import app.velmeren.service.AuthService;
import app.velmeren.service.CardTokenService;
import app.velmeren.service.ContentService;
import app.velmeren.service.RedemptionRepository;
import app.factory.DualDependencyFactory;
import app.factory.LaunchActionViewModel;
import app.factory.LaunchViewModel;
import app.factory.PresenterFactory;
import app.navigation2.LoginFragmentInjector;
import app.navigation.VisitAttractionFragmentInjector;
import app.payment.CardPaymentViewModel;
import app.payment.CheckoutFactory;
import app.viewmodel.ErrorAwareViewModel;
import app.paymentsuccess.impl.ErrorAwarePresenter;
import app.paymentsuccess.impl.ErrorAwarePresenterFactory;
import app.account.base.BaseAccountPresenter;
import app.profiledetail.ProfileDetailFragmentInjector;
import app.presenter.ContentPresenter;
import app.redemption.RedemptionActivationViewModel;
import app.redemption.RedemptionViewModel;
import app.redemption.presenter.ActivationPresenter;
import app.redemption.presenter.ActivationPresenterFactory;
import app.redemption.presenter.RedemptionPresenter;
import app.redemption.presenter.RedemptionPresenterFactory;
import app.schedulers.SchedulersProvider;
import app.selection.ErrorHandler;
import app.home.MainViewModel;
import app.selection.SelectionFragmentInjector;
import app.auth.LoginBaseViewModel;
import app.auth.RegisterBaseViewModel;
import app.auth3.LoginPresenter;
import app.signin.impl.LoginPresenterFactory;
import app.auth3.RegisterPresenter;
import app.signin.impl.RegisterPresenterFactory;
import app.store.CategoriesStore;
import app.store.CitiesStore;
import app.payment2.Clock;
import app.analytics3.EventTracker;
import app.redemption2.GetPotentialBookingUseCase;
import app.usecase.GetPotentialBookingUseCaseFactory;
import app.redemption2.UpdateUserWalletPeopleUseCase;
import app.redemption2.UpdateUserWalletPeopleUseCaseFactory;

import com.velmeren.MainActivity;
import com.velmeren.auth.LoginFragment;
import com.velmeren.auth.RegisterFragment;
import com.velmeren.home.AttractionsDetailFragment;
import com.velmeren.home.AttractionsFragment;
import com.velmeren.home.HomeFragment;
import com.velmeren.home.VisitsFragment;
import com.velmeren.landing.LandingFragment;
import com.velmeren.payment.CardPaymentFragment;
import com.velmeren.payment.success.PaymentSuccessFragment;
import com.velmeren.profile.details.ProfileDetailFragment;
import com.velmeren.purchase.PurchaseCreditFragment;
import com.velmeren.redemption.RedemptionActivationFragment;
import com.velmeren.redemption.RedemptionListFragment;
import com.velmeren.splash.OnboardingFragment;
import com.velmeren.splash.SplashFragment;
import com.velmeren.v2.buy.AddKreditsFragment;
import com.velmeren.v2.buy.BuyKreditsFragment;
import com.velmeren.v2.buy.BuyKreditsFragmentInjector;
import com.velmeren.v2.buy.BuyRouterFragment;
import com.velmeren.v2.buy.OrderConfirmationFragment;
import com.velmeren.v2.redemption.RedemptionFragment;
import com.velmeren.v2.venue.book.BookVenueFragment;
import com.velmeren.v2.venue.book.BookVenueFragmentInjector;
import com.velmeren.v2.venue.book.confirmation.BookingConfirmationFragment;
import com.velmeren.v2.venue.visit.VisitAttractionFragment;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import purchase.nav.PurchaseCreditFragmentBindings;
import redemption.RedemptionFragmentInjector;
import redemption.presenter.CreditPurchasePresenter;
import redemption.presenter.RedemptionPresenterFactoryProvider;

/**
 * Suppresses unchecked warnings for the whole class, which implements ActivityComponent. The
 * constructor is private, so instances can only come from builder() followed by build.
 */
@SuppressWarnings("unchecked")
public final class InjectorComponent implements ActivityComponent {
  /**
   * Supplies every application-level object, either lazily through the nested Dependency providers
   * or directly inside inject methods that need preferences, analytics or builders.
   */
  private final ApplicationComponent appModule;
  /**
   * These provider fields are not final because initialize assigns them rather than the
   * constructor. Each one starts out null, is written exactly once during construction and is only
   * read after that.
   */
  private Provider<LocationSelectionViewModel> locationSelectionViewModelProvider;
  private Provider<ErrorAwarePresenter> errorAwarePresenterProvider;
  private Provider<LaunchViewModel> launchViewModelProvider;
  private Provider<CategoryViewModel> categoryViewModelProvider;
  private Provider<SelectionViewModel> selectionViewModelProvider;
  private Provider<AttractionViewModel> attractionViewModelProvider;
  private Provider<VisitListViewModel> visitListViewModelProvider;
  private Provider<AccountPresenter> accountPresenterProvider;
  private Provider<BuyRouterViewModel> buyRouterViewModelProvider;
  private Provider<LoginPresenter> loginPresenterProvider;
  private Provider<RegisterPresenter> registerPresenterProvider;
  private Provider<LaunchActionViewModel> launchActionViewModelProvider;
  private Provider<AuthNavigationViewModel> authNavigationViewModelProvider;
  /**
   * Filled by RedemptionPresenterFactoryProvider.create and read only by purchaseProvider, which
   * hands it out under the ContentPresenter type.
   */
  private Provider<CreditPurchasePresenter> contentPresenterProvider;
  /**
   * Filled by CheckoutFactory.create and read only by cardPaymentProvider for CardPaymentFragment.
   */
  private Provider<CardPaymentViewModel> checkoutViewModelProvider;
  private Provider<AddKreditsViewModel> addKreditsViewModelProvider;
  private Provider<RedemptionPresenter> redemptionPresenterProvider;
  private Provider<ActivationPresenter> activationPresenterProvider;
  private Provider<Clock> clockProvider;
  private Provider<AuthService> authServiceProvider;
  private Provider<CardTokenService> cardTokenServiceProvider;
  private Provider<CitiesStore> citiesStoreProvider;
  private Provider<EventTracker> eventTrackerProvider;
  private Provider<AnalyticsTracker> analyticsTrackerProvider;
  private Provider<ErrorHandler> errorHandlerProvider;
  private Provider<CategoriesStore> categoriesStoreProvider;
  private Provider<ContentService> contentServiceProvider;
  private Provider<SchedulersProvider> schedulersProvider;
  private Provider<GetPotentialBookingUseCase> getPotentialBookingUseCaseProvider;
  private Provider<UpdateUserWalletPeopleUseCase> updateUserWalletPeopleUseCaseProvider;
  private Provider<RedemptionRepository> redemptionRepositoryProvider;
  /**
   * Runs initialize before returning, because every screen factory method reads provider fields
   * that would otherwise still be null. Build only gets here after both arguments have been
   * checked for presence.
   */
  private InjectorComponent(ApplicationComponent appModuleParam,
      BaseActivity<?, ?> activity) {
    this.appModule = appModuleParam;
    initialize(appModuleParam, activity);
  }
  /**
   * Each of these methods builds a new ViewModelFactory on every call, wrapping exactly one
   * provider field. The type argument names what the target screen expects, and the constructor
   * argument is the provider that supplies it; here MainViewModel is backed by
   * locationSelectionViewModelProvider.
   */
  private ViewModelFactory<MainViewModel> mainProvider() {
    return new ViewModelFactory<MainViewModel>(locationSelectionViewModelProvider);
  }
  private ViewModelFactory<LaunchViewModel> onboardingProvider() {
    return new ViewModelFactory<LaunchViewModel>(launchViewModelProvider);
  }
  private ViewModelFactory<AttractionsViewModel> attractionsProvider() {
    return new ViewModelFactory<AttractionsViewModel>(categoryViewModelProvider);
  }
  private ViewModelFactory<HomeViewModel> homeProvider() {
    return new ViewModelFactory<HomeViewModel>(selectionViewModelProvider);
  }
  /**
   * Backs RedemptionListFragment with redemptionPresenterProvider, which is a different provider
   * from the one behind redemptionProvider further down.
   */
  private ViewModelFactory<RedemptionViewModel> redemptionListProvider() {
    return new ViewModelFactory<RedemptionViewModel>(redemptionPresenterProvider);
  }
  private ViewModelFactory<AttractionDetailViewModel> attractionsDetailProvider() {
    return new ViewModelFactory<AttractionDetailViewModel>(attractionViewModelProvider);
  }
  private ViewModelFactory<VisitsViewModel> visitsProvider() {
    return new ViewModelFactory<VisitsViewModel>(visitListViewModelProvider);
  }
  private ViewModelFactory<BaseAccountPresenter> profileProvider() {
    return new ViewModelFactory<BaseAccountPresenter>(accountPresenterProvider);
  }
  private ViewModelFactory<BuyRouterViewModel> creditsProvider() {
    return new ViewModelFactory<BuyRouterViewModel>(buyRouterViewModelProvider);
  }
  private ViewModelFactory<LoginBaseViewModel> loginProvider() {
    return new ViewModelFactory<LoginBaseViewModel>(loginPresenterProvider);
  }
  private ViewModelFactory<RegisterBaseViewModel> registerProvider() {
    return new ViewModelFactory<RegisterBaseViewModel>(registerPresenterProvider);
  }
  private ViewModelFactory<LaunchActionViewModel> splashProvider() {
    return new ViewModelFactory<LaunchActionViewModel>(launchActionViewModelProvider);
  }
  private ViewModelFactory<AuthNavigationViewModel> landingProvider() {
    return new ViewModelFactory<AuthNavigationViewModel>(authNavigationViewModelProvider);
  }
  /**
   * The only consumer of contentPresenterProvider, used when injecting PurchaseCreditFragment.
   */
  private ViewModelFactory<ContentPresenter> purchaseProvider() {
    return new ViewModelFactory<ContentPresenter>(contentPresenterProvider);
  }
  private ViewModelFactory<CardPaymentViewModel> cardPaymentProvider() {
    return new ViewModelFactory<CardPaymentViewModel>(checkoutViewModelProvider);
  }
  private ViewModelFactory<AddKreditsViewModel> kreditsProvider() {
    return new ViewModelFactory<AddKreditsViewModel>(addKreditsViewModelProvider);
  }
  /**
   * Backs RedemptionActivationFragment with activationPresenterProvider rather than
   * redemptionPresenterProvider, which serves the redemption list instead.
   */
  private ViewModelFactory<RedemptionActivationViewModel> redemptionProvider() {
    return new ViewModelFactory<RedemptionActivationViewModel>(activationPresenterProvider);
  }
  /**
   * Backs PaymentSuccessFragment with errorAwarePresenterProvider. Card entry itself goes through
   * cardPaymentProvider.
   */
  private ViewModelFactory<ErrorAwareViewModel> paymentProvider() {
    return new ViewModelFactory<ErrorAwareViewModel>(errorAwarePresenterProvider);
  }

  /**
   * Entry point for creating a component. Every call returns an independent Builder with both
   * inputs unset.
   */
  public static ActivityComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters. Each create call receives the current value of the fields
   * passed to it, so a field used as an argument must be assigned on an earlier line or the
   * factory gets null. For example, errorHandlerProvider is set first because the very next line
   * passes it to AuthNavigationViewModelFactory.
   */
  private void initialize(ApplicationComponent appModuleParam, BaseActivity<?, ?> activity) {
    // Leaf providers such as this one do no work when constructed. They reach into the
    // ApplicationComponent only when get is called, so creating the component does not fetch any
    // service.
    this.errorHandlerProvider = new ErrorHandlerDependency(appModuleParam);
    this.authNavigationViewModelProvider = AuthNavigationViewModelFactory.create(errorHandlerProvider);
    this.redemptionRepositoryProvider = new RedemptionRepositoryDependency(appModuleParam);
    // DualDependencyFactory.create receives the repository and error-handler providers. The result
    // backs splashProvider, so both leaf providers must already be assigned above.
    this.launchActionViewModelProvider = DualDependencyFactory.create(redemptionRepositoryProvider, errorHandlerProvider);
    this.schedulersProvider = new SchedulersProviderDependency(appModuleParam);
    this.authServiceProvider = new AuthServiceDependency(appModuleParam);
    this.eventTrackerProvider = new EventTrackerDependency(appModuleParam);
    this.analyticsTrackerProvider = new AnalyticsTrackerDependency(appModuleParam);
    // LoginPresenterFactory here and RegisterPresenterFactory on the next line receive the same
    // five providers in the same order. Both presenters therefore draw on one set of leaf
    // providers.
    this.loginPresenterProvider = LoginPresenterFactory.create(schedulersProvider, errorHandlerProvider, authServiceProvider, eventTrackerProvider, analyticsTrackerProvider);
    this.registerPresenterProvider = RegisterPresenterFactory.create(schedulersProvider, errorHandlerProvider, authServiceProvider, eventTrackerProvider, analyticsTrackerProvider);
    this.selectionViewModelProvider = HomeViewModelFactory.create(schedulersProvider, redemptionRepositoryProvider, authServiceProvider, errorHandlerProvider);
    this.contentServiceProvider = new ContentServiceDependency(appModuleParam);
    this.categoryViewModelProvider = AttractionsViewModelFactory.create(schedulersProvider, errorHandlerProvider, contentServiceProvider);
    // Use-case providers are built before the view models that consume them.
    // getPotentialBookingUseCaseProvider feeds AttractionDetailViewModelFactory on the next line,
    // and updateUserWalletPeopleUseCaseProvider likewise has to precede CheckoutFactory.
    this.getPotentialBookingUseCaseProvider = GetPotentialBookingUseCaseFactory.create(redemptionRepositoryProvider);
    this.attractionViewModelProvider = AttractionDetailViewModelFactory.create(schedulersProvider, errorHandlerProvider, redemptionRepositoryProvider, contentServiceProvider, eventTrackerProvider, analyticsTrackerProvider, getPotentialBookingUseCaseProvider);
    // clockProvider is passed only to RedemptionPresenterFactoryProvider on the next line, so
    // creating it just before that call is enough.
    this.clockProvider = new ClockDependency(appModuleParam);
    this.contentPresenterProvider = RedemptionPresenterFactoryProvider.create(schedulersProvider, errorHandlerProvider, contentServiceProvider, authServiceProvider, redemptionRepositoryProvider, clockProvider, eventTrackerProvider, analyticsTrackerProvider);
    // cardTokenServiceProvider is consumed only by CheckoutFactory two lines below.
    this.cardTokenServiceProvider = new CardTokenServiceDependency(appModuleParam);
    this.updateUserWalletPeopleUseCaseProvider = UpdateUserWalletPeopleUseCaseFactory.create(redemptionRepositoryProvider);
    this.checkoutViewModelProvider = CheckoutFactory.create(cardTokenServiceProvider, updateUserWalletPeopleUseCaseProvider, redemptionRepositoryProvider, schedulersProvider, errorHandlerProvider, contentServiceProvider, eventTrackerProvider, analyticsTrackerProvider);
    this.errorAwarePresenterProvider = ErrorAwarePresenterFactory.create(errorHandlerProvider);
    this.redemptionPresenterProvider = RedemptionPresenterFactory.create(schedulersProvider, redemptionRepositoryProvider, authServiceProvider, contentServiceProvider, errorHandlerProvider);
    this.activationPresenterProvider = ActivationPresenterFactory.create(schedulersProvider, redemptionRepositoryProvider, errorHandlerProvider, eventTrackerProvider, analyticsTrackerProvider);
    this.visitListViewModelProvider = VisitListViewModelFactory.create(redemptionRepositoryProvider, contentServiceProvider, schedulersProvider, errorHandlerProvider);
    this.launchViewModelProvider = PresenterFactory.create(errorHandlerProvider);
    this.accountPresenterProvider = AccountPresenterFactory.create(schedulersProvider, errorHandlerProvider, redemptionRepositoryProvider, authServiceProvider, eventTrackerProvider, analyticsTrackerProvider);
    this.buyRouterViewModelProvider = SessionFactory.create(redemptionRepositoryProvider);
    this.addKreditsViewModelProvider = PurchaseFactory.create(redemptionRepositoryProvider, errorHandlerProvider);
    // The categories and cities store providers are used only by MainViewModelFactory in the final
    // assignment, which must therefore stay after both of them.
    this.categoriesStoreProvider = new CategoriesStoreDependency(appModuleParam);
    this.citiesStoreProvider = new CitiesStoreDependency(appModuleParam);
    this.locationSelectionViewModelProvider = MainViewModelFactory.create(errorHandlerProvider, categoriesStoreProvider, citiesStoreProvider);
  }

  /**
   * The activity is injected through BaseActivityInjector rather than the fragment injector. The
   * private helper returns the instance, but the public method ignores that value, as every other
   * inject pair below also does.
   */
  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    BaseActivityInjector.injectViewModelFactory(instance, mainProvider());
    return instance;
  }

  @Override
  public void injectOnboarding(OnboardingFragment fragment) {
    injectOnboardingFragment(fragment);
  }

  /**
   * Like most fragments here, OnboardingFragment receives only a ViewModelFactory, built on the
   * spot from launchViewModelProvider.
   */
  private OnboardingFragment injectOnboardingFragment(OnboardingFragment instance) {
    BaseFragmentInjector.injectViewModelFactory(instance, onboardingProvider());
    return instance;
  }

  @Override
  public void injectAttractions(AttractionsFragment fragment) {
    injectAttractionsFragment(fragment);
  }

  private AttractionsFragment injectAttractionsFragment(AttractionsFragment instance) {
    BaseFragmentInjector.injectViewModelFactory(instance, attractionsProvider());
    return instance;
  }

  @Override
  public void injectHome(HomeFragment fragment) {
    injectHomeFragment(fragment);
  }

  /**
   * Besides its factory, HomeFragment receives the preferences, the getAppScope object and
   * analytics(). Each is fetched from the ApplicationComponent at injection time, and a null
   * result throws instead of being stored in the fragment.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    BaseFragmentInjector.injectViewModelFactory(instance, homeProvider());
    SelectionFragmentInjector.injectDependency(instance, Preconditions.checkNotNullFromComponent(appModule.getPreferences()));
    // getAppScope is the same accessor AnalyticsTrackerDependency reads, and analytics() is the
    // one EventTrackerDependency reads. The fragment and the providers behind its view model
    // therefore ask the same ApplicationComponent methods.
    HomeFragmentInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNullFromComponent(appModule.getAppScope()));
    HomeFragmentInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appModule.analytics()));
    return instance;
  }

  @Override
  public void injectRedemptionList(RedemptionListFragment fragment) {
    injectRedemptionListFragment(fragment);
  }

  private RedemptionListFragment injectRedemptionListFragment(RedemptionListFragment instance) {
    BaseFragmentInjector.injectViewModelFactory(instance, redemptionListProvider());
    return instance;
  }

  @Override
  public void injectAttractionsDetail(AttractionsDetailFragment fragment) {
    injectAttractionsDetailFragment(fragment);
  }

  private AttractionsDetailFragment injectAttractionsDetailFragment(
      AttractionsDetailFragment instance) {
    BaseFragmentInjector.injectViewModelFactory(instance, attractionsDetailProvider());
    // Like HomeFragment, this fragment gets preferences through SelectionFragmentInjector after
    // its factory.
    SelectionFragmentInjector.injectDependency(instance, Preconditions.checkNotNullFromComponent(appModule.getPreferences()));
    return instance;
  }

  @Override
  public void injectVisits(VisitsFragment fragment) {
    injectVisitsFragment(fragment);
  }

  private VisitsFragment injectVisitsFragment(VisitsFragment instance) {
    BaseFragmentInjector.injectViewModelFactory(instance, visitsProvider());
    return instance;
  }

  @Override
  public void injectProfileDetail(ProfileDetailFragment fragment) {
    injectProfileDetailFragment(fragment);
  }

  private ProfileDetailFragment injectProfileDetailFragment(ProfileDetailFragment instance) {
    BaseFragmentInjector.injectViewModelFactory(instance, profileProvider());
    // The user store comes from getSessionCache, an accessor no provider field in this component
    // uses.
    ProfileDetailFragmentInjector.injectUserStore(instance, Preconditions.checkNotNullFromComponent(appModule.getSessionCache()));
    ProfileDetailFragmentInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNullFromComponent(appModule.getAppScope()));
    ProfileDetailFragmentInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appModule.analytics()));
    return instance;
  }

  @Override
  public void injectBuyRouter(BuyRouterFragment fragment) {
    injectBuyRouterFragment(fragment);
  }

  private BuyRouterFragment injectBuyRouterFragment(BuyRouterFragment instance) {
    // BuyRouterFragment goes through BuyRouterInjector.injectFactory instead of
    // BaseFragmentInjector, with a factory built from buyRouterViewModelProvider.
    BuyRouterInjector.injectFactory(instance, creditsProvider());
    return instance;
  }

  @Override
  public void injectLogin(LoginFragment fragment) {
    injectLoginFragment(fragment);
  }

  private LoginFragment injectLoginFragment(LoginFragment instance) {
    BaseFragmentInjector.injectViewModelFactory(instance, loginProvider());
    // The navigator and view model slots are filled from getAppScope and analytics(), the same two
    // accessors HomeFragment uses for its tracker fields.
    LoginFragmentInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(appModule.getAppScope()));
    LoginFragmentInjector.injectViewModel(instance, Preconditions.checkNotNullFromComponent(appModule.analytics()));
    return instance;
  }

  @Override
  public void injectSplash(SplashFragment fragment) {
    injectSplashFragment(fragment);
  }

  private SplashFragment injectSplashFragment(SplashFragment instance) {
    BaseFragmentInjector.injectViewModelFactory(instance, splashProvider());
    return instance;
  }

  @Override
  public void injectLanding(LandingFragment fragment) {
    injectLandingFragment(fragment);
  }

  private LandingFragment injectLandingFragment(LandingFragment instance) {
    BaseFragmentInjector.injectViewModelFactory(instance, landingProvider());
    return instance;
  }

  @Override
  public void injectRegister(RegisterFragment fragment) {
    injectRegisterFragment(fragment);
  }

  private RegisterFragment injectRegisterFragment(RegisterFragment instance) {
    BaseFragmentInjector.injectViewModelFactory(instance, registerProvider());
    return instance;
  }

  @Override
  public void injectPurchaseCredit(PurchaseCreditFragment fragment) {
    injectPurchaseCreditFragment(fragment);
  }

  private PurchaseCreditFragment injectPurchaseCreditFragment(PurchaseCreditFragment instance) {
    BaseFragmentInjector.injectViewModelFactory(instance, purchaseProvider());
    // The analytics-tracker slot takes getAppScope and the event-tracker slot takes analytics(),
    // matching the sources the leaf providers use for those types.
    PurchaseCreditFragmentBindings.setAnalyticsTracker(instance, Preconditions.checkNotNullFromComponent(appModule.getAppScope()));
    PurchaseCreditFragmentBindings.setEventTracker(instance, Preconditions.checkNotNullFromComponent(appModule.analytics()));
    return instance;
  }

  @Override
  public void injectCardPayment(CardPaymentFragment fragment) {
    injectCardPaymentFragment(fragment);
  }

  private CardPaymentFragment injectCardPaymentFragment(CardPaymentFragment instance) {
    BaseFragmentInjector.injectViewModelFactory(instance, cardPaymentProvider());
    return instance;
  }

  @Override
  public void injectAddKredits(AddKreditsFragment fragment) {
    injectAddKreditsFragment(fragment);
  }

  private AddKreditsFragment injectAddKreditsFragment(AddKreditsFragment instance) {
    // Like BuyRouterFragment, AddKreditsFragment uses its own injector rather than
    // BaseFragmentInjector.
    AddKreditsInjector.injectFactory(instance, kreditsProvider());
    return instance;
  }

  @Override
  public void injectPaymentSuccess(PaymentSuccessFragment fragment) {
    injectPaymentSuccessFragment(fragment);
  }

  private PaymentSuccessFragment injectPaymentSuccessFragment(PaymentSuccessFragment instance) {
    BaseFragmentInjector.injectViewModelFactory(instance, paymentProvider());
    return instance;
  }

  @Override
  public void injectRedemptionActivation(RedemptionActivationFragment fragment) {
    injectRedemptionActivationFragment(fragment);
  }

  private RedemptionActivationFragment injectRedemptionActivationFragment(
      RedemptionActivationFragment instance) {
    BaseFragmentInjector.injectViewModelFactory(instance, redemptionProvider());
    return instance;
  }

  @Override
  public void injectBuyKredits(BuyKreditsFragment fragment) {
    injectBuyKreditsFragment(fragment);
  }

  private BuyKreditsFragment injectBuyKreditsFragment(BuyKreditsFragment instance) {
    // From here on, the fragments get builder objects straight from the ApplicationComponent
    // instead of a ViewModelFactory, so none of the provider fields set in initialize reach them.
    BuyKreditsFragmentInjector.injectPresenterFactory(instance, Preconditions.checkNotNullFromComponent(appModule.buyBuilder()));
    return instance;
  }

  @Override
  public void injectOrderConfirmation(OrderConfirmationFragment fragment) {
    injectOrderConfirmationFragment(fragment);
  }

  private OrderConfirmationFragment injectOrderConfirmationFragment(OrderConfirmationFragment instance) {
    OrderConfirmationInjector.injectFactory(instance, Preconditions.checkNotNullFromComponent(appModule.sessionBuilder()));
    return instance;
  }

  @Override
  public void injectBookVenue(BookVenueFragment fragment) {
    injectBookVenueFragment(fragment);
  }

  private BookVenueFragment injectBookVenueFragment(BookVenueFragment instance) {
    // Each call re-reads venueBookBuilder, so whether two BookVenueFragment instances share one
    // builder depends on the ApplicationComponent.
    BookVenueFragmentInjector.injectPresenterFactory(instance, Preconditions.checkNotNullFromComponent(appModule.venueBookBuilder()));
    return instance;
  }

  @Override
  public void injectRedemption(RedemptionFragment fragment) {
    injectRedemptionFragment(fragment);
  }

  private RedemptionFragment injectRedemptionFragment(RedemptionFragment instance) {
    RedemptionFragmentInjector.injectPresenterFactory(instance, Preconditions.checkNotNullFromComponent(appModule.adsBuilder()));
    return instance;
  }

  @Override
  public void injectVisitAttraction(VisitAttractionFragment fragment) {
    injectVisitAttractionFragment(fragment);
  }

  private VisitAttractionFragment injectVisitAttractionFragment(VisitAttractionFragment instance) {
    VisitAttractionFragmentInjector.injectPresenter(instance, Preconditions.checkNotNullFromComponent(appModule.profileBuilder()));
    return instance;
  }

  @Override
  public void injectBookingConfirmation(BookingConfirmationFragment fragment) {
  }

  /**
   * Each nested Dependency class adapts one ApplicationComponent accessor to Provider. Its get
   * calls that accessor anew on every invocation and throws NullPointerException if it returns
   * null. Any caching or sharing of instances is therefore decided by the ApplicationComponent,
   * not here.
   */
  private static final class RedemptionRepositoryDependency implements Provider<RedemptionRepository> {
    private final ApplicationComponent appModule;

    RedemptionRepositoryDependency(ApplicationComponent appModuleParam) {
      this.appModule = appModuleParam;
    }

    @Override
    public RedemptionRepository get() {
      // The repository is read from getAuthRepository. This provider is passed to many factories
      // in initialize, including both use-case factories.
      return Preconditions.checkNotNullFromComponent(appModule.getAuthRepository());
    }
  }

  private static final class ErrorHandlerDependency implements Provider<ErrorHandler> {
    private final ApplicationComponent appModule;

    ErrorHandlerDependency(ApplicationComponent appModuleParam) {
      this.appModule = appModuleParam;
    }

    @Override
    public ErrorHandler get() {
      // The ErrorHandler is read from getVenueDataSource. This provider is passed to more
      // factories in initialize than any other leaf provider.
      return Preconditions.checkNotNullFromComponent(appModule.getVenueDataSource());
    }
  }

  private static final class ClockDependency implements Provider<Clock> {
    private final ApplicationComponent appModule;

    ClockDependency(ApplicationComponent appModuleParam) {
      this.appModule = appModuleParam;
    }

    @Override
    public Clock get() {
      // The Clock is read from getCacheStore and ends up only in the purchase presenter.
      return Preconditions.checkNotNullFromComponent(appModule.getCacheStore());
    }
  }

  private static final class CardTokenServiceDependency implements Provider<CardTokenService> {
    private final ApplicationComponent appModule;

    CardTokenServiceDependency(ApplicationComponent appModuleParam) {
      this.appModule = appModuleParam;
    }

    @Override
    public CardTokenService get() {
      // The CardTokenService is read from getUserRepository and reaches only CheckoutFactory.
      return Preconditions.checkNotNullFromComponent(appModule.getUserRepository());
    }
  }

  private static final class AnalyticsTrackerDependency implements Provider<AnalyticsTracker> {
    private final ApplicationComponent appModule;

    AnalyticsTrackerDependency(ApplicationComponent appModuleParam) {
      this.appModule = appModuleParam;
    }

    @Override
    public AnalyticsTracker get() {
      // getAppScope also supplies the tracker fields injected directly into HomeFragment,
      // ProfileDetailFragment, LoginFragment and PurchaseCreditFragment.
      return Preconditions.checkNotNullFromComponent(appModule.getAppScope());
    }
  }

  private static final class AuthServiceDependency implements Provider<AuthService> {
    private final ApplicationComponent appModule;

    AuthServiceDependency(ApplicationComponent appModuleParam) {
      this.appModule = appModuleParam;
    }

    @Override
    public AuthService get() {
      // The AuthService is read from getUserService on each get.
      return Preconditions.checkNotNullFromComponent(appModule.getUserService());
    }
  }

  private static final class ContentServiceDependency implements Provider<ContentService> {
    private final ApplicationComponent appModule;

    ContentServiceDependency(ApplicationComponent appModuleParam) {
      this.appModule = appModuleParam;
    }

    @Override
    public ContentService get() {
      // The ContentService is read from getSettingsService on each get.
      return Preconditions.checkNotNullFromComponent(appModule.getSettingsService());
    }
  }

  private static final class EventTrackerDependency implements Provider<EventTracker> {
    private final ApplicationComponent appModule;

    EventTrackerDependency(ApplicationComponent appModuleParam) {
      this.appModule = appModuleParam;
    }

    @Override
    public EventTracker get() {
      // analytics() is the same accessor several inject methods call directly for their
      // event-tracker slots.
      return Preconditions.checkNotNullFromComponent(appModule.analytics());
    }
  }

  private static final class CitiesStoreDependency implements Provider<CitiesStore> {
    private final ApplicationComponent appModule;

    CitiesStoreDependency(ApplicationComponent appModuleParam) {
      this.appModule = appModuleParam;
    }

    @Override
    public CitiesStore get() {
      // Calls createCitiesRepository on every get, so each lookup may yield a new object,
      // depending on that method.
      return Preconditions.checkNotNullFromComponent(appModule.createCitiesRepository());
    }
  }

  private static final class CategoriesStoreDependency implements Provider<CategoriesStore> {
    private final ApplicationComponent appModule;

    CategoriesStoreDependency(ApplicationComponent appModuleParam) {
      this.appModule = appModuleParam;
    }

    @Override
    public CategoriesStore get() {
      // Calls createCategoriesRepository on every get, with the same per-call behaviour as the
      // cities provider.
      return Preconditions.checkNotNullFromComponent(appModule.createCategoriesRepository());
    }
  }

  private static final class SchedulersProviderDependency implements Provider<SchedulersProvider> {
    private final ApplicationComponent appModule;

    SchedulersProviderDependency(ApplicationComponent appModuleParam) {
      this.appModule = appModuleParam;
    }

    @Override
    public SchedulersProvider get() {
      // The SchedulersProvider is read from getLocaleManager. It is the first argument to most
      // presenter and view-model factories.
      return Preconditions.checkNotNullFromComponent(appModule.getLocaleManager());
    }
  }

  /**
   * Collects the two inputs in any order. The setters reject null immediately, while build fails
   * with IllegalStateException if either setter was never called.
   */
  private static final class Builder implements ActivityComponent.Builder {
    private BaseActivity<?, ?> activity;
    private ApplicationComponent applicationComponent;
    /**
     * Returns this so calls can be chained. Calling a setter again replaces the earlier value.
     */
    @Override
    public Builder setDependencies(BaseActivity<?, ?> activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }
    @Override
    public Builder setAppComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
    @Override
    public ActivityComponent build() {
      // Checks both inputs before the constructor runs, so initialize never sees a missing
      // ApplicationComponent. Each build call creates a separate component with its own provider
      // fields.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      Preconditions.checkBuilderRequirement(activity, BaseActivity.class);
      return new InjectorComponent(applicationComponent, activity);
    }
  }
}
