/*
 * Builds the application-wide object graph by hand in the Dagger style: a Builder collects the
 * Application, Context and AnalyticsTracker, creates fresh modules, and the constructor wires the
 * bindings as Provider fields in initialize. Most providers are wrapped in DoubleCheck, so they
 * create their object on the first get() and share it afterwards, while plain factories go back to
 * their factory on each call. Network pieces chain from Gson and interceptors into one
 * OkHttpClient and Retrofit, then into the service APIs, repositories and use cases, and the same
 * OkHttpClient also feeds the Coil image loader. Getters and assisted-factory builders hand these
 * out, and inject() fills a VelmerenApplication.
 */
package app.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.analytics.AnalyticsTracker;
import app.analytics3.EventTracker;
import app.auth2.AuthInterceptor;
import app.auth2.AuthInterceptorFactory;
import app.booking.BookVenueUseCase;
import app.booking.BookVenueUseCaseFactory;
import app.booking.GetBookingAvailabilityUseCase;
import app.booking.GetBookingAvailabilityUseCaseFactory;
import app.booking.RedeemBookingUseCase;
import app.booking.RedeemBookingUseCaseFactory;
import app.build.BuildInfo;
import app.buy.OrderConfirmationPresenterFactory;
import app.buy.OrderConfirmationViewModel;
import app.coil.CoilComponentFactory;
import app.coil.SchemeHandler;
import app.core.LocaleRepository;
import app.core.LocaleRepositoryFactory;
import app.core.SchedulersModule_CreateFactory;
import app.schedulers.SchedulersProvider;
import app.image.ImageProcessor;
import app.velmeren.service.AuthService;
import app.velmeren.service.AuthServiceFactory;
import app.velmeren.service.CardTokenService;
import app.velmeren.service.CardTokenServiceFactory;
import app.velmeren.service.ContentService;
import app.velmeren.service.ContentServiceFactory;
import app.velmeren.service.RedemptionRepository;
import app.velmeren.service.RedemptionRepositoryFactory;
import app.velmeren.strings.StringSource;
import app.modules.CacheDatabaseFactory;
import app.modules.ErrorHandlerFactory;
import app.modules.ItemRepositoryFactory;
import app.modules.PreferencesModule_CreateFactory;
import app.modules.ServiceModule;
import app.modules.SessionStoreFactory;
import app.navigation.VisitAttractionPresenterFactory;
import app.navigation.VisitAttractionViewModel;
import app.network.AuthApiFactory;
import app.network.BookingApiFactory;
import app.network.BuyApiFactory;
import app.network.CategoriesApiFactory;
import app.network.CitiesApiFactory;
import app.network.ContentApiFactory;
import app.network.EventTrackerFactory;
import app.network.GsonConverterFactoryProvider;
import app.network.GsonFactory;
import app.network.NetworkModule;
import app.network.LoggingInterceptorFactory;
import app.network.OkHttpClientFactory;
import app.network.RetrofitFactory;
import app.network.UserApiFactory;
import app.payment2.Clock;
import app.payment2.ClockFactory;
import app.payment2.PaymentTokenizer;
import app.payment2.PaymentTokenizerFactory;
import app.prefs.AuthStore;
import app.prefs.AuthStoreFactory;
import app.prefs.KeyValueStore;
import app.prefs.PermissionStore;
import app.prefs.PermissionStoreFactory;
import app.prefs.KochavaStore;
import app.prefs.TypedPrefsFactory;
import app.prefs.UserStore;
import app.prefs.UserStoreFactory;
import app.redemption2.CreateRedemptionActivationUseCase;
import app.redemption2.CreateRedemptionActivationUseCaseFactory;
import app.redemption2.RedeemRedemptionUseCase;
import app.redemption2.RedeemRedemptionUseCaseFactory;
import app.redemption2.UpdateUserWalletPeopleUseCase;
import app.redemption2.UpdateUserWalletPeopleUseCaseFactory;
import app.repository.ItemRepository;
import app.resources.ResourceStringProvider;
import app.resources.ResourceStringProviderFactory;
import app.selection.ApplicationInjector;
import app.selection.ErrorHandler;
import app.store.CategoriesStore;
import app.store.CitiesStore;
import app.store.UserVelmerenCardStore;
import app.store.UserVelmerenCardStoreFactory;
import app.venue.DescriptionViewModel;
import app.venue.DescriptionViewModelFactory;
import app.binding.ObservableFields;
import app.venue.ObservableFieldsFactory;
import app.venue.VenueBookingVariableId;
import app.venue.VenueBookingVariableIdFactory;

import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.velmeren.api.AuthApi;
import com.velmeren.api.ContentApi;
import com.velmeren.api.UserApi;
import com.velmeren.api.v2.CategoriesApi;
import com.velmeren.api.v2.CitiesApi;
import com.velmeren.api.v2.booking.BookingApi;
import com.velmeren.api.v2.buy.BuyApi;
import com.velmeren.core.VelmerenApplication;
import com.velmeren.logic.cache.CacheDatabase;
import com.velmeren.v2.buy.BuyKreditsPresenterFactoryImpl;
import com.velmeren.v2.buy.BuyKreditsViewModel;
import com.velmeren.v2.venue.book.BookVenuePresenterFactoryImpl;
import com.velmeren.v2.venue.book.BookVenueViewModel;

import coil.ImageLoader;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import modules.AppModule;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import redemption.RedemptionPresenterFactory;
import redemption.RedemptionViewModel;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApplicationComponent2 implements ApplicationComponent {
  /**
   * Holds the ServiceModule passed to the constructor; getVenueDataSource and the Cities and
   * Categories API helpers pass it to their factories.
   */
  private final ServiceModule networkModule;

  /**
   * The AnalyticsTracker given to the Builder, kept as a plain reference so getAppScope and
   * injectApplication need no provider; appScope wraps this same instance.
   */
  private final AnalyticsTracker scopeProvider;

  private Provider<SchedulersProvider> schedulersProvider;

  private Provider<ResourceStringProvider> resourceStringProvider;

  private Provider<StringSource> stringSource;

  private Provider<Gson> gson;

  private Provider<Context> context;

  private Provider<KeyValueStore> preferenceStorage;

  private Provider<AuthStore> dataStore;

  private Provider<UserStore> sessionManager;

  private Provider<LocaleRepository> localeRepository;

  private Provider<HttpLoggingInterceptor> loggingInterceptor;

  private Provider<AuthInterceptor> cacheInterceptor;

  /**
   * Scoped client built from the logging and auth interceptors; both retrofit and the
   * SchemeHandler behind the Coil image loader draw on this one provider.
   */
  private Provider<OkHttpClient> okHttpClient;

  private Provider<GsonConverterFactory> gsonConverterFactory;

  private Provider<BuildInfo> apiKeyProvider;

  private Provider<Retrofit> retrofit;

  private Provider<AuthApi> authApi;

  private Provider<EventTracker> tokenProvider;

  private Provider<AuthService> userService;

  private Provider<ContentApi> contentApi;

  private Provider<ContentService> settingsService;

  private Provider<BookingApi> bookingApi;

  private Provider<UserApi> userApi;

  private Provider<CacheDatabase> cacheDatabase;

  private Provider<ItemRepository> tokenStore;

  private Provider<KochavaStore> sessionStore;

  private Provider<RedemptionRepository> authRepository;

  private Provider<PaymentTokenizer> localStore;

  private Provider<CardTokenService> userRepository;

  private Provider<Clock> cacheStore;

  private Provider<PermissionStore> preferenceStore;

  private Provider<SharedPreferences> sharedPreferences;

  private Provider<VenueBookingVariableId> imageLoaderConfig;

  private Provider<RequestManager> glideRequestManager;

  private Provider<ObservableFields> imageLoader;

  private Provider<ImageProcessor> networkSettings;

  private Provider<SchemeHandler> httpClientProvider;

  private Provider<CoilComponentFactory> retrofitBuilder;

  private Provider<ImageLoader> networkClient;

  private Provider<DescriptionViewModel> imageCache;

  /**
   * Scoped BindingComponent assembled from the VenueBookingVariableId, the ObservableFields built
   * on the Glide RequestManager and the DescriptionViewModel built on the Coil ImageLoader.
   */
  private Provider<BindingComponent> mainRepository;

  private Provider<BuyApi> buyApi;

  private Provider<UserVelmerenCardStore> bookingRepository;

  private Provider<ErrorHandler> venueDataSource;

  private Provider<GetBookingAvailabilityUseCase> venueBookService;

  private Provider<BookVenueUseCase> bookingService;

  private Provider<CreateRedemptionActivationUseCase> categoryRepository;

  private Provider<RedeemRedemptionUseCase> cityRepository;

  private Provider<RedeemBookingUseCase> reviewService;

  private Provider<AnalyticsTracker> appScope;

  private Provider<UpdateUserWalletPeopleUseCase> favoriteRepository;

  private Provider<Application> applicationInstance;

  /**
   * Assigns the provider fields in dependency order. A factory keeps the Provider references it is
   * handed when created, so each field must be set before a later line passes it on; otherwise
   * that factory would hold null. Scoped objects are not built here but on their first get(). The
   * parameters applicationInstance and networkModule shadow fields of the same names, which is why
   * lines that need the Provider write this.applicationInstance.
   */
  private void initialize(final AppModule appModule, final ServiceModule serviceModule,
      final NetworkModule networkModule, final AnalyticsTracker analyticsTrackerInstance,
      final Application applicationInstance, final Context applicationContextInstance) {
    // DoubleCheck memoizes: the wrapped factory runs on the first get(), and later calls from any
    // thread receive the same SchedulersProvider.
    this.schedulersProvider = DoubleCheck.provider(SchedulersModule_CreateFactory.create());
    // InstanceFactory returns the given Application on every get(); from here on
    // this.applicationInstance is the Provider, while the bare name is still the raw Application
    // parameter.
    this.applicationInstance = InstanceFactory.create(applicationInstance);
    this.resourceStringProvider = DoubleCheck.provider(ResourceStringProviderFactory
        .create(this.applicationInstance));
    // Unscoped: every get() goes back through StringSourceFactory, which is handed the single
    // cached ResourceStringProvider.
    this.stringSource = StringSourceFactory.create(appModule, resourceStringProvider);
    this.gson = DoubleCheck.provider(GsonFactory.create(serviceModule));
    this.context = InstanceFactory.create(applicationContextInstance);
    // preferenceStorage is unscoped; dataStore, sessionManager and the typed and permission stores
    // each receive this provider and resolve it when they are built.
    this.preferenceStorage = PreferencesModule_CreateFactory.create(serviceModule, context);
    this.dataStore = DoubleCheck.provider(AuthStoreFactory.create(preferenceStorage, gson));
    this.sessionManager = DoubleCheck.provider(UserStoreFactory.create(preferenceStorage, gson,
        dataStore));
    this.loggingInterceptor = DoubleCheck.provider(LoggingInterceptorFactory
        .create(serviceModule));
    // Receives the same scoped AuthStore that sessionManager and userService are given, so all
    // three share one instance.
    this.cacheInterceptor = DoubleCheck.provider(AuthInterceptorFactory.create(dataStore));
    this.okHttpClient = DoubleCheck.provider(OkHttpClientFactory
        .create(serviceModule, loggingInterceptor, cacheInterceptor));
    this.gsonConverterFactory = DoubleCheck.provider(GsonConverterFactoryProvider
        .create(serviceModule, gson));
    this.apiKeyProvider = DoubleCheck.provider(BuildInfoFactory.create(appModule));
    // Retrofit, OkHttpClient, converter and BuildInfo are all scoped, so every API factory below
    // that calls retrofit.get() receives the same Retrofit.
    this.retrofit = DoubleCheck.provider(RetrofitFactory.create(serviceModule, okHttpClient,
        gsonConverterFactory, apiKeyProvider));
    this.authApi = DoubleCheck.provider(AuthApiFactory.create(serviceModule, retrofit));
    this.tokenProvider = DoubleCheck.provider(EventTrackerFactory.create(serviceModule,
        apiKeyProvider));
    this.userService = DoubleCheck.provider(AuthServiceFactory.create(authApi, dataStore,
        sessionManager, tokenProvider));
    // The error handler logs out through AuthService, so it is built after it.
    this.localeRepository = DoubleCheck.provider(LocaleRepositoryFactory.create(stringSource, gson,
        sessionManager, userService, schedulersProvider));
    this.contentApi = DoubleCheck.provider(ContentApiFactory.create(serviceModule, retrofit));
    this.settingsService = DoubleCheck.provider(ContentServiceFactory.create(contentApi));
    // Unlike the other API providers, bookingApi is not wrapped in DoubleCheck, so each consumer's
    // get() runs BookingApiFactory again.
    this.bookingApi = BookingApiFactory.create(serviceModule, retrofit);
    this.userApi = DoubleCheck.provider(UserApiFactory.create(serviceModule, retrofit));
    this.cacheDatabase = DoubleCheck.provider(CacheDatabaseFactory.create(serviceModule,
        this.applicationInstance));
    this.tokenStore = DoubleCheck.provider(ItemRepositoryFactory.create(serviceModule,
        cacheDatabase));
    // Unscoped; its only consumer in this graph is authRepository.
    this.sessionStore = SessionStoreFactory.create(serviceModule, context);
    this.authRepository = DoubleCheck.provider(RedemptionRepositoryFactory.create(bookingApi,
        userApi, sessionManager, userService, tokenStore, sessionStore, tokenProvider,
        schedulersProvider));
    this.localStore = DoubleCheck.provider(PaymentTokenizerFactory.create(context,
        apiKeyProvider));
    this.userRepository = DoubleCheck.provider(CardTokenServiceFactory.create(localStore));
    this.cacheStore = DoubleCheck.provider(ClockFactory.create());
    // Scoped providers created without keeping a reference.
    DoubleCheck.provider(TypedPrefsFactory.create(preferenceStorage, gson));
    this.preferenceStore = DoubleCheck.provider(PermissionStoreFactory.create(preferenceStorage,
        gson));
    this.sharedPreferences = DoubleCheck.provider(SharedPreferencesFactory.create(appModule,
        this.applicationInstance));
    DoubleCheck.provider(ApplicationBindingFactory.create(appModule, this.applicationInstance));
    DoubleCheck.provider(ApplicationServiceFactory.create(appModule, this.applicationInstance));
    DoubleCheck.provider(ApplicationResourceFactory.create(appModule, this.applicationInstance));
    this.imageLoaderConfig = DoubleCheck.provider(VenueBookingVariableIdFactory.create());
    this.glideRequestManager = DoubleCheck.provider(RequestManagerFactory.create(appModule,
        this.applicationInstance));
    this.imageLoader = DoubleCheck.provider(ObservableFieldsFactory.create(glideRequestManager));
    // networkModule here is the NetworkModule parameter, not the ServiceModule field; the
    // image-loading chain down to networkClient uses it.
    this.networkSettings = DoubleCheck.provider(CoreServiceFactory.create(networkModule));
    // Coil chain: the SchemeHandler is built over the shared OkHttpClient, the
    // CoilComponentFactory over the SchemeHandler, and the ImageLoader from Context,
    // ImageProcessor and that factory.
    this.httpClientProvider = DoubleCheck.provider(HttpApiFactory.create(networkModule,
        okHttpClient));
    this.retrofitBuilder = DoubleCheck.provider(ApiAdapterFactory.create(networkModule,
        httpClientProvider));
    // context is the Context given to the Builder, separate from the Application provider.
    this.networkClient = DoubleCheck.provider(SessionFactory.create(networkModule, context,
        networkSettings, retrofitBuilder));
    this.imageCache = DoubleCheck.provider(DescriptionViewModelFactory.create(networkClient));
    this.mainRepository = DoubleCheck.provider(BindingComponentFactory
        .create(imageLoaderConfig, imageLoader, imageCache));
    // buyApi and bookingRepository are unscoped. Each get() yields a new UserVelmerenCardStore over
    // a new BuyApi.
    this.buyApi = BuyApiFactory.create(serviceModule, retrofit);
    this.bookingRepository = UserVelmerenCardStoreFactory.create(buyApi);
    // Unscoped, so each get() goes through ErrorHandlerFactory again over the one scoped
    // LocaleRepository; the presenter factories below receive this provider.
    this.venueDataSource = ErrorHandlerFactory.create(serviceModule, localeRepository);
    this.venueBookService = GetBookingAvailabilityUseCaseFactory.create(bookingApi);
    this.bookingService = BookVenueUseCaseFactory.create(bookingApi);
    this.categoryRepository = CreateRedemptionActivationUseCaseFactory.create(authRepository);
    this.cityRepository = RedeemRedemptionUseCaseFactory.create(authRepository);
    this.reviewService = RedeemBookingUseCaseFactory.create(bookingApi);
    // Wraps the same AnalyticsTracker held in scopeProvider, so RedemptionPresenterFactory and
    // getAppScope see one object.
    this.appScope = InstanceFactory.create(analyticsTrackerInstance);
    this.favoriteRepository = UpdateUserWalletPeopleUseCaseFactory.create(authRepository);
  }

  /**
   * Sets three members on the application: the scoped EventTracker, the AnalyticsTracker instance
   * and the scoped SharedPreferences. If nothing asked for the first or third earlier, these get()
   * calls create them here.
   */
  private VelmerenApplication injectApplication(VelmerenApplication instance) {
    ApplicationInjector.injectEventTracker(instance, tokenProvider.get());
    ApplicationInjector.injectAnalyticsTracker(instance, scopeProvider);
    ApplicationInjector.injectSharedPreferences(instance, sharedPreferences.get());
    return instance;
  }

  @Override
  public AuthService getUserService() {
    return userService.get();
  }

  @Override
  public OrderConfirmationViewModel.OrderConfirmationFactory sessionBuilder() {
    return createSearchSubcomponent();
  }

  @Override
  public CardTokenService getUserRepository() {
    return userRepository.get();
  }

  @Override
  public void inject(VelmerenApplication application) {
    injectApplication(application);
  }

  @Override
  public RedemptionViewModel.AssistedFactory adsBuilder() {
    return createProfileSubcomponent();
  }

  /**
   * Not cached: each call builds a new CitiesStore over a CitiesApi created from the shared
   * Retrofit.
   */
  @Override
  public CitiesStore createCitiesRepository() {
    return new CitiesStore(provideCitiesApi());
  }

  @Override
  public RedemptionRepository getAuthRepository() {
    return authRepository.get();
  }

  @Override
  public BookVenueViewModel.AssistedFactory venueBookBuilder() {
    return createVenueBookSubcomponent();
  }

  @Override
  public BuyKreditsViewModel.AssistedFactory buyBuilder() {
    return createBuySubcomponent();
  }

  @Override
  public UserStore getSessionCache() {
    return sessionManager.get();
  }

  @Override
  public SchedulersProvider getLocaleManager() {
    return schedulersProvider.get();
  }

  @Override
  public BindingComponent bindingComponent() {
    return mainRepository.get();
  }

  @Override
  public EventTracker analytics() {
    return tokenProvider.get();
  }

  /**
   * Calls the static provider directly with the ServiceModule field and the scoped
   * LocaleRepository instead of going through venueDataSource; nothing is cached, so each call
   * goes back to ErrorHandlerFactory.
   */
  @Override
  public ErrorHandler getVenueDataSource() {
    return ErrorHandlerFactory.provideErrorHandler(networkModule, localeRepository.get());
  }

  @Override
  public AnalyticsTracker getAppScope() {
    return scopeProvider;
  }

  @Override
  public Clock getCacheStore() {
    return cacheStore.get();
  }

  /**
   * Same pattern as createCitiesRepository, with a new CategoriesStore on each call.
   */
  @Override
  public CategoriesStore createCategoriesRepository() {
    return new CategoriesStore(provideCategoriesApi());
  }

  @Override
  public VisitAttractionViewModel.AssistedFactory profileBuilder() {
    return createSettingsSubcomponent();
  }

  @Override
  public ContentService getSettingsService() {
    return settingsService.get();
  }

  @Override
  public PermissionStore getPreferences() {
    return preferenceStore.get();
  }

  /**
   * Each builder method returns a new presenter factory holding providers rather than objects, so
   * scoped dependencies give shared instances when the factory calls get(), and unscoped ones such
   * as venueDataSource and bookingRepository go back to their factories.
   */
  private RedemptionPresenterFactory createProfileSubcomponent() {
    return new RedemptionPresenterFactory(categoryRepository, cityRepository, reviewService,
        authRepository, venueDataSource, tokenProvider, appScope);
  }

  private OrderConfirmationPresenterFactory createSearchSubcomponent() {
    return new OrderConfirmationPresenterFactory(authRepository, bookingRepository);
  }

  private VisitAttractionPresenterFactory createSettingsSubcomponent() {
    return new VisitAttractionPresenterFactory(authRepository, settingsService, bookingRepository,
        venueDataSource);
  }

  private BookVenuePresenterFactoryImpl createVenueBookSubcomponent() {
    return new BookVenuePresenterFactoryImpl(venueBookService, bookingService, venueDataSource,
        authRepository, settingsService);
  }

  private BuyKreditsPresenterFactoryImpl createBuySubcomponent() {
    return new BuyKreditsPresenterFactoryImpl(authRepository, settingsService, bookingRepository,
        favoriteRepository, venueDataSource);
  }

  private CitiesApi provideCitiesApi() {
    return CitiesApiFactory.create(networkModule, retrofit.get());
  }

  private CategoriesApi provideCategoriesApi() {
    return CategoriesApiFactory.create(networkModule, retrofit.get());
  }

  /**
   * Private, so components come only from the Builder; the two final fields are set first, then
   * initialize wires every provider field.
   */
  private ApplicationComponent2(AppModule appModuleParam, ServiceModule serviceModuleParam,
      NetworkModule networkModuleParam, AnalyticsTracker analyticsTrackerInstanceParam,
      Application applicationInstanceParam, Context applicationContextInstanceParam) {
    this.networkModule = serviceModuleParam;
    this.scopeProvider = analyticsTrackerInstanceParam;
    initialize(appModuleParam, serviceModuleParam, networkModuleParam, analyticsTrackerInstanceParam, applicationInstanceParam, applicationContextInstanceParam);

  }

  public static ApplicationComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the three bound instances; the modules cannot be set and are created fresh in
   * build(), so each component owns its own AppModule, ServiceModule and NetworkModule.
   */
  private static final class Builder implements ApplicationComponent.Builder {
    private Context context;

    private AnalyticsTracker analyticsTracker;

    private Application application;

    @Override
    public Builder setContext(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder setNetworkModule(AnalyticsTracker analyticsTracker) {
      this.analyticsTracker = Preconditions.checkNotNull(analyticsTracker);
      return this;
    }

    @Override
    public Builder setApplication(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public ApplicationComponent build() {
      // Throws IllegalStateException if a setter was never called, checking the tracker first,
      // then the Application, then the Context.
      Preconditions.checkBuilderRequirement(analyticsTracker, AnalyticsTracker.class);
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(context, Context.class);
      return new ApplicationComponent2(new AppModule(), new ServiceModule(), new NetworkModule(), analyticsTracker, application, context);
    }
  }
}
