/*
 * Wires the app's object graph by hand. A builder takes the Application, and the component keeps
 * the module instances and adapter factories. initialize creates seven lazily built, once-only
 * singleton providers and a class-to-provider map for view models. Screens, dialogs and the
 * messaging service are injected through DispatchingAndroidInjector, which finds an
 * InjectorFactory by class. The resulting Injector switches on an id to a per-class method that
 * fills the fields. DAOs, repositories and view models are rebuilt on every request from the
 * single database and API service, and the int ids used in registration must agree with the switch
 * cases.
 */
package app.di.component;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.daldavik.stylieapp.FirebaseCloudMessagingService;
import com.daldavik.stylieapp.data.local.db.AppDatabase;
import com.daldavik.stylieapp.ui.auth.LoginActivity;
import com.daldavik.stylieapp.ui.bag.BagActivity;
import com.daldavik.stylieapp.ui.main.MainActivity;
import com.daldavik.stylieapp.ui.main.about.AboutUsActivity;
import com.daldavik.stylieapp.ui.main.profile.terms.TermsActivity;
import com.daldavik.stylieapp.ui.order_details.OrderDetailsActivity;
import com.daldavik.stylieapp.ui.product_details.ProductDetailsActivity;
import com.daldavik.stylieapp.ui.search.SearchActivity;
import com.daldavik.stylieapp.ui.splash.SplashActivity;
import com.google.gson.Gson;

import app.bag.BagPresenter;
import app.bag.ui.BagAdapterFactory;
import app.bag.ui.BagFragment;
import app.bag.ui.BagViewModel;
import app.checkout.CheckoutFactory;
import app.checkout.CheckoutFragment;
import app.checkout.CheckoutPresenter;
import app.checkout.confirm.ConfirmViewModel;
import app.checkout.coupon.CouponBottomSheet;
import app.checkout.coupon.CouponListProvider;
import app.checkout.coupon.CouponViewModel;
import app.core.executor.AppExecutors;
import app.core.executor.StartupTask;
import app.core.viewmodel.ViewModelFactory;
import app.data.dao.AboutUsDao;
import app.data.dao.AreaDao;
import app.data.dao.BrandDaoBase;
import app.data.dao.CategoryDaoBase;
import app.data.dao.CityDao;
import app.data.dao.CityDao2;
import app.data.dao.CollectionDaoBase;
import app.data.dao.CollectionImageBaseDao;
import app.data.dao.CollectionProductBaseDao;
import app.data.dao.ColorDaoBase;
import app.data.dao.FavoriteCollectionItemDaoBase;
import app.data.dao.FavoriteProductDaoBase;
import app.data.dao.GenderDaoBase;
import app.data.dao.HighlightDao;
import app.data.dao.HighlightDao2;
import app.data.dao.ItemDao;
import app.data.dao.KeyedDaoBase;
import app.data.dao.NotificationDao;
import app.data.dao.OrderDao;
import app.data.dao.ProductDaoBase;
import app.data.dao.ProductImageDaoBase;
import app.data.dao.RecentSearchDao;
import app.data.dao.SearchProductDao;
import app.data.dao.SectionBaseDao;
import app.data.dao.SectionProductDaoBase;
import app.data.dao.ShippingMethodDao;
import app.data.dao.SplashScreenDao;
import app.data.dao.StatusDao;
import app.data.dao.StoryDao;
import app.data.dao.TermDao;
import app.data.repo.CartManager;
import app.data.repo.CartRepository;
import app.data.repo.CityListRepository;
import app.data.repo.CityRepository;
import app.data.repo.CollectionRepository;
import app.data.repo.ConfigRepository;
import app.data.repo.EventStore;
import app.data.repo.FavoriteRepository;
import app.data.repo.ItemListRepository;
import app.data.repo.ItemRepository;
import app.data.repo.ListingRepository;
import app.data.repo.LocationRepository;
import app.data.repo.LogStore;
import app.data.repo.OfferRepository;
import app.data.repo.OffersRepository;
import app.data.repo.OrderRepository;
import app.data.repo.ProductRepository;
import app.data.repo.ProfileRepository;
import app.data.repo.StatusRepository;
import app.data.repo.TicketRepository;
import app.data.repo.VoucherFetcher;
import app.data.repo.VoucherRepository;
import app.data.repo.VoucherRepository2;
import app.data.repo.VoucherRepository3;
import app.data.repository.ApiService;
import app.di.AppModule;
import app.home.ui.HomeAdapterFactory;
import app.home.ui.HomeFragment;
import app.home.ui.HomeViewModel;
import app.order.OrderViewModel;
import app.order.OrderViewModelProvider;
import app.product.ProductDetailViewModel;
import app.product.ProductProvider;
import app.products.list.ProductsAdapterProvider;
import app.products.list.ProductsFragment;
import app.products.list.ProductsViewModel;
import app.profile.language.ChangeLanguageDialog;
import app.profile.language.ChangeLanguageViewModel;
import app.profile.logout.LogoutDialog;
import app.profile.logout.LogoutViewModel;
import app.profile.ui.DefaultVerificationViewModel;
import app.profile.ui.RegisterFragment;
import app.profile.ui.RegisterViewModel;
import app.profile.ui.VerificationFragment;
import app.profile.ui.VerificationViewModel;
import app.storage.PrefsStore;
import app.ui.brands.BrandsFragment;
import app.ui.brands.BrandsModule;
import app.ui.brands.BrandsViewModel;
import app.ui.cancelorder.CancelOrderDialog;
import app.ui.cancelorder.CancelOrderViewModel;
import app.ui.dialog.OrderSuccessDialog;
import app.ui.favorites.FavoritesFactory;
import app.ui.favorites.FavoritesFragment;
import app.ui.favorites.FavoritesViewModel;
import app.ui.home.MainViewModel;
import app.ui.search.EmptyAdapterProvider;
import app.ui.search.SearchViewModel;
import app.ui.splash.StartViewModel;
import app.ui.vouchers.VouchersFragment;
import app.ui.vouchers.VouchersModule;
import app.ui.vouchers.VouchersViewModel;
import app.voucher.list.VoucherAdapterProvider;
import app.voucher.list.VoucherListFragment;
import app.voucher.list.VoucherListViewModel;
import app.wallet.WalletFragment;
import app.wallet.WalletViewModel;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import f.h.a.j.e.offers.OffersAdapterFactory;
import f.h.a.j.e.offers.OffersFragment;
import f.h.a.j.e.offers.OffersViewModel;
import f.h.a.j.e.orders.OrdersAdapterFactory;
import f.h.a.j.e.orders.OrdersFragment;
import f.h.a.j.e.orders.OrdersViewModel;
import f.h.a.j.e.u.collection.CollectionAdapterFactory;
import f.h.a.j.e.u.collection.CollectionBottomSheet;
import f.h.a.j.e.u.collection.CollectionViewModel;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The application component. Singletons (database, HTTP client, API, Gson, context, executors,
 * startup task) are created once per component; DAOs, repositories and view models are built
 * anew on each request. Every screen, dialog and service that asks for injection has its own
 * injector, reached through {@link #androidInjector()}.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {
  // Supplies the database, the DAOs, the HTTP client, the API service and the other singletons;
  // build always passes a new instance.
  private final AppModule appModule;

  // Source of the checkout adapter and dialog set into CheckoutFragment.
  private final CheckoutFactory checkoutFactory;

  // This and the factories below are held for the component's lifetime and reused by every
  // injection that asks them for adapters.
  private final HomeAdapterFactory homeAdapterFactory = new HomeAdapterFactory();

  private final BagAdapterFactory bagAdapterFactory = new BagAdapterFactory();

  private final BrandsModule brandsModule = new BrandsModule();

  private final VouchersModule vouchersModule = new VouchersModule();

  private final FavoritesFactory favoritesFactory = new FavoritesFactory();

  private final ProductsAdapterProvider productsAdapterProvider = new ProductsAdapterProvider();

  private final OffersAdapterFactory offersAdapterFactory = new OffersAdapterFactory();

  private final OrdersAdapterFactory ordersAdapterFactory = new OrdersAdapterFactory();

  private final VoucherAdapterProvider voucherAdapterProvider = new VoucherAdapterProvider();

  private final CouponListProvider couponListProvider = new CouponListProvider();

  private final CollectionAdapterFactory collectionAdapterFactory = new CollectionAdapterFactory();

  private final OrderViewModelProvider orderViewModelProvider = new OrderViewModelProvider();

  private final EmptyAdapterProvider emptyAdapterProvider = new EmptyAdapterProvider();

  private final ProductProvider productProvider = new ProductProvider();

  // The Application from the builder; the database and context bindings read it on their first
  // get().
  private final Application application;

  // Each of the seven providers down to startupTaskProvider is a DoubleCheck around a
  // SwitchingProvider: the first get() builds the object and later calls return that same one.
  public Provider<AppDatabase> appDatabaseProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Context> contextProvider;

  // Yields the shared AppExecutors instance handed to repositories, view models and several
  // screens.
  public Provider<AppExecutors> preferencesProvider;

  // Read only by the ApiService binding, which combines it with the Gson instance.
  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<ApiService> apiServiceProvider;

  // Shared StartupTask, given to MainActivity and to the ui ProfileFragment.
  private Provider<StartupTask> startupTaskProvider;

  // View model class to provider, filled once in initialize and read by every ViewModelFactory.
  // These providers are not wrapped in DoubleCheck, so each get() makes a new view model.
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders;

  private DaggerAppComponent(AppModule appModuleParam, CheckoutFactory checkoutFactoryParam,
      Application applicationParam) {
    this.appModule = appModuleParam;
    this.checkoutFactory = checkoutFactoryParam;
    this.application = applicationParam;
    // Only builds providers; no database, client or view model exists until its first get().
    initialize();
  }

  public static AppComponent.Builder builder() {
    // A build() without setApplication fails the builder check.
    return new DaggerAppComponentBuilder();
  }

  private void initialize() {
    // Ids 0 to 6 are the singletons. Their order here does not matter because each is built
    // lazily; for example, the first get() on id 5 pulls in ids 4 and 1.
    this.appDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(0));
    this.gsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(1));
    this.contextProvider = DoubleCheck.provider(new SwitchingProvider<Context>(2));
    this.preferencesProvider = DoubleCheck.provider(new SwitchingProvider<AppExecutors>(3));
    this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(4));
    this.apiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ApiService>(5));
    this.startupTaskProvider = DoubleCheck.provider(new SwitchingProvider<StartupTask>(6));
    // 29 entries using ids 7 to 35. The three ProfileViewModel classes from different packages are
    // separate keys with separate ids.
    this.viewModelProviders = MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(29)
        .put(BagViewModel.class, new SwitchingProvider<ViewModel>(7))
        .put(BagPresenter.class, new SwitchingProvider<ViewModel>(8))
        .put(CheckoutPresenter.class, new SwitchingProvider<ViewModel>(9))
        .put(ConfirmViewModel.class, new SwitchingProvider<ViewModel>(10))
        .put(CouponViewModel.class, new SwitchingProvider<ViewModel>(11))
        .put(HomeViewModel.class, new SwitchingProvider<ViewModel>(12))
        .put(OrderViewModel.class, new SwitchingProvider<ViewModel>(13))
        .put(ProductDetailViewModel.class, new SwitchingProvider<ViewModel>(14))
        .put(ProductsViewModel.class, new SwitchingProvider<ViewModel>(15))
        .put(app.profile.ProfileViewModel.class, new SwitchingProvider<ViewModel>(16))
        .put(ChangeLanguageViewModel.class, new SwitchingProvider<ViewModel>(17))
        .put(LogoutViewModel.class, new SwitchingProvider<ViewModel>(18))
        .put(app.profile.ui.ProfileViewModel.class, new SwitchingProvider<ViewModel>(19))
        .put(RegisterViewModel.class, new SwitchingProvider<ViewModel>(20))
        .put(DefaultVerificationViewModel.class, new SwitchingProvider<ViewModel>(21))
        .put(VerificationViewModel.class, new SwitchingProvider<ViewModel>(22))
        .put(BrandsViewModel.class, new SwitchingProvider<ViewModel>(23))
        .put(CancelOrderViewModel.class, new SwitchingProvider<ViewModel>(24))
        .put(FavoritesViewModel.class, new SwitchingProvider<ViewModel>(25))
        .put(MainViewModel.class, new SwitchingProvider<ViewModel>(26))
        .put(app.ui.profile.ProfileViewModel.class, new SwitchingProvider<ViewModel>(27))
        .put(SearchViewModel.class, new SwitchingProvider<ViewModel>(28))
        .put(StartViewModel.class, new SwitchingProvider<ViewModel>(29))
        .put(VouchersViewModel.class, new SwitchingProvider<ViewModel>(30))
        .put(VoucherListViewModel.class, new SwitchingProvider<ViewModel>(31))
        .put(WalletViewModel.class, new SwitchingProvider<ViewModel>(32))
        .put(OffersViewModel.class, new SwitchingProvider<ViewModel>(33))
        .put(OrdersViewModel.class, new SwitchingProvider<ViewModel>(34))
        .put(CollectionViewModel.class, new SwitchingProvider<ViewModel>(35))
        .build();
  }

  /**
   * The injector factories of every injected class, keyed by that class.
   */
  @Override
  public Map<Class<?>, Provider<AndroidInjector.Factory<?>>> viewModelMap() {
    // Rebuilt on every call. The 31 entries use ids 0 to 30, which must match the cases in
    // Injector.inject; OrderSuccessDialog's id 26 is registered even though its case injects
    // nothing.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(31)
        .put(MainActivity.class, injectorFactory(0))
        .put(BagActivity.class, injectorFactory(1))
        .put(LoginActivity.class, injectorFactory(2))
        .put(AboutUsActivity.class, injectorFactory(3))
        .put(TermsActivity.class, injectorFactory(4))
        .put(SplashActivity.class, injectorFactory(5))
        .put(ProductDetailsActivity.class, injectorFactory(6))
        .put(SearchActivity.class, injectorFactory(7))
        .put(OrderDetailsActivity.class, injectorFactory(8))
        .put(HomeFragment.class, injectorFactory(9))
        .put(BagFragment.class, injectorFactory(10))
        .put(BrandsFragment.class, injectorFactory(11))
        .put(VouchersFragment.class, injectorFactory(12))
        .put(FavoritesFragment.class, injectorFactory(13))
        .put(ProductsFragment.class, injectorFactory(14))
        .put(OffersFragment.class, injectorFactory(15))
        .put(OrdersFragment.class, injectorFactory(16))
        .put(VoucherListFragment.class, injectorFactory(17))
        .put(app.profile.ProfileFragment.class, injectorFactory(18))
        .put(app.profile.ui.ProfileFragment.class, injectorFactory(19))
        .put(RegisterFragment.class, injectorFactory(20))
        .put(VerificationFragment.class, injectorFactory(21))
        .put(WalletFragment.class, injectorFactory(22))
        .put(CheckoutFragment.class, injectorFactory(23))
        .put(CouponBottomSheet.class, injectorFactory(24))
        .put(CollectionBottomSheet.class, injectorFactory(25))
        .put(OrderSuccessDialog.class, injectorFactory(26))
        .put(CancelOrderDialog.class, injectorFactory(27))
        .put(LogoutDialog.class, injectorFactory(28))
        .put(ChangeLanguageDialog.class, injectorFactory(29))
        .put(FirebaseCloudMessagingService.class, injectorFactory(30))
        .build();
  }

  @Override
  public DispatchingAndroidInjector<Object> androidInjector() {
    // A new dispatcher on each call, built over a fresh map; no string-keyed factories are
    // registered.
    return DispatchingAndroidInjector_Factory.newInstance(viewModelMap(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  @Override
  public NotificationDao provideCartRepository() {
    // Each call asks the module for a NotificationDao again from the shared database.
    return notificationDao();
  }

  private Provider<AndroidInjector.Factory<?>> injectorFactory(int id) {
    // The factory is wrapped as a fixed instance, so every lookup for a class returns the same
    // InjectorFactory.
    return InstanceFactory.<AndroidInjector.Factory<?>>create(new InjectorFactory(id));
  }

  private ViewModelProvider.Factory viewModelFactory() {
    // A new factory per injected screen, but all of them read the same provider map, so they
    // produce view models from the same bindings.
    return new ViewModelFactory(viewModelProviders);
  }

  // DAOs: unscoped, each asks the single database again.

  private AboutUsDao aboutUsDao() {
    // checkNotNullFromProvides throws if the module returns null, so none of these DAO methods
    // hands out null.
    return Preconditions.checkNotNullFromProvides(appModule.provideAboutUsDao(appDatabaseProvider.get()));
  }

  private AreaDao areaDao() {
    return Preconditions.checkNotNullFromProvides(appModule.provideAreaDao(appDatabaseProvider.get()));
  }

  private HighlightDao2 highlightDao2() {
    return Preconditions.checkNotNullFromProvides(appModule.provideHighlightDao2(appDatabaseProvider.get()));
  }

  private BrandDaoBase brandDaoBase() {
    return Preconditions.checkNotNullFromProvides(appModule.provideBrandDaoBase(appDatabaseProvider.get()));
  }

  private CategoryDaoBase categoryDaoBase() {
    return Preconditions.checkNotNullFromProvides(appModule.provideCategoryDaoBase(appDatabaseProvider.get()));
  }

  private CityDao2 cityDao2() {
    return Preconditions.checkNotNullFromProvides(appModule.provideCityDao2(appDatabaseProvider.get()));
  }

  private CollectionDaoBase collectionDaoBase() {
    return Preconditions.checkNotNullFromProvides(appModule.provideCollectionDaoBase(appDatabaseProvider.get()));
  }

  private CollectionImageBaseDao collectionImageBaseDao() {
    return Preconditions.checkNotNullFromProvides(appModule.provideCollectionImageBaseDao(appDatabaseProvider.get()));
  }

  private CollectionProductBaseDao collectionProductBaseDao() {
    return Preconditions.checkNotNullFromProvides(appModule.provideCollectionProductBaseDao(appDatabaseProvider.get()));
  }

  private ColorDaoBase colorDaoBase() {
    return Preconditions.checkNotNullFromProvides(appModule.provideColorDaoBase(appDatabaseProvider.get()));
  }

  private FavoriteProductDaoBase favoriteProductDaoBase() {
    return Preconditions.checkNotNullFromProvides(appModule.provideFavoriteProductDaoBase(appDatabaseProvider.get()));
  }

  private GenderDaoBase genderDaoBase() {
    return Preconditions.checkNotNullFromProvides(appModule.provideGenderDaoBase(appDatabaseProvider.get()));
  }

  private HighlightDao highlightDao() {
    return Preconditions.checkNotNullFromProvides(appModule.provideHighlightDao(appDatabaseProvider.get()));
  }

  private ItemDao itemDao() {
    return Preconditions.checkNotNullFromProvides(appModule.provideItemDao(appDatabaseProvider.get()));
  }

  private OrderDao orderDao() {
    return Preconditions.checkNotNullFromProvides(appModule.provideOrderDao(appDatabaseProvider.get()));
  }

  private TermDao termDao() {
    return Preconditions.checkNotNullFromProvides(appModule.provideTermDao(appDatabaseProvider.get()));
  }

  private CityDao cityDao() {
    return Preconditions.checkNotNullFromProvides(appModule.provideCityDao(appDatabaseProvider.get()));
  }

  private ProductDaoBase productDaoBase() {
    return Preconditions.checkNotNullFromProvides(appModule.provideProductDaoBase(appDatabaseProvider.get()));
  }

  private RecentSearchDao recentSearchDao() {
    return Preconditions.checkNotNullFromProvides(appModule.provideRecentSearchDao(appDatabaseProvider.get()));
  }

  private ProductImageDaoBase productImageDaoBase() {
    return Preconditions.checkNotNullFromProvides(appModule.provideProductImageDaoBase(appDatabaseProvider.get()));
  }

  private SearchProductDao searchProductDao() {
    return Preconditions.checkNotNullFromProvides(appModule.provideSearchProductDao(appDatabaseProvider.get()));
  }

  private SectionBaseDao sectionBaseDao() {
    return Preconditions.checkNotNullFromProvides(appModule.provideSectionBaseDao(appDatabaseProvider.get()));
  }

  private SectionProductDaoBase sectionProductDaoBase() {
    return Preconditions.checkNotNullFromProvides(appModule.provideSectionProductDaoBase(appDatabaseProvider.get()));
  }

  private ShippingMethodDao shippingMethodDao() {
    return Preconditions.checkNotNullFromProvides(appModule.provideShippingMethodDao(appDatabaseProvider.get()));
  }

  private FavoriteCollectionItemDaoBase favoriteCollectionItemDaoBase() {
    return Preconditions.checkNotNullFromProvides(appModule.provideFavoriteCollectionItemDaoBase(appDatabaseProvider.get()));
  }

  private SplashScreenDao splashScreenDao() {
    return Preconditions.checkNotNullFromProvides(appModule.provideSplashScreenDao(appDatabaseProvider.get()));
  }

  private NotificationDao notificationDao() {
    // Used widely: the StartupTask, several view models, BagFragment, OrderDetailsActivity and the
    // messaging service each get their own call.
    return Preconditions.checkNotNullFromProvides(appModule.provideNotificationDao(appDatabaseProvider.get()));
  }

  private StoryDao storyDao() {
    return Preconditions.checkNotNullFromProvides(appModule.provideStoryDao(appDatabaseProvider.get()));
  }

  private StatusDao statusDao() {
    return Preconditions.checkNotNullFromProvides(appModule.provideStatusDao(appDatabaseProvider.get()));
  }

  private KeyedDaoBase keyedDaoBase() {
    return Preconditions.checkNotNullFromProvides(appModule.provideKeyedDaoBase(appDatabaseProvider.get()));
  }

  // Repositories: a new one on each request, arguments in constructor order.

  private FavoriteRepository favoriteRepository() {
    // Reads the cached ApiService, so only the DAOs and the repository object are new.
    return new FavoriteRepository(favoriteProductDaoBase(), productDaoBase(), searchProductDao(), apiServiceProvider.get());
  }

  private ProductRepository productRepository() {
    // One call asks the module for eight DAOs: five directly and three more through the
    // FavoriteRepository built for it.
    return new ProductRepository(productDaoBase(), favoriteCollectionItemDaoBase(), colorDaoBase(), apiServiceProvider.get(), genderDaoBase(), productImageDaoBase(), favoriteRepository());
  }

  private CartManager cartManager() {
    // Not cached, so every caller gets a different CartManager, though all share the one context.
    return new CartManager(highlightDao2(), contextProvider.get());
  }

  private CartRepository cartRepository() {
    // Takes the API first and the executors last; the argument order follows the constructor.
    return new CartRepository(apiServiceProvider.get(), keyedDaoBase(), preferencesProvider.get());
  }

  private CityListRepository cityListRepository() {
    return new CityListRepository(cityDao2(), apiServiceProvider.get());
  }

  private CityRepository cityRepository() {
    return new CityRepository(statusDao(), apiServiceProvider.get());
  }

  private CollectionRepository collectionRepository() {
    return new CollectionRepository(collectionDaoBase(), collectionImageBaseDao(), collectionProductBaseDao(), apiServiceProvider.get());
  }

  private ConfigRepository configRepository() {
    return new ConfigRepository(preferencesProvider.get(), termDao(), apiServiceProvider.get());
  }

  private EventStore eventStore() {
    // Takes the database itself as well as a DAO, plus the executors.
    return new EventStore(favoriteCollectionItemDaoBase(), appDatabaseProvider.get(), preferencesProvider.get());
  }

  private ItemListRepository itemListRepository() {
    return new ItemListRepository(highlightDao(), storyDao(), apiServiceProvider.get());
  }

  private ItemRepository itemRepository() {
    return new ItemRepository(shippingMethodDao(), apiServiceProvider.get());
  }

  private ListingRepository listingRepository() {
    return new ListingRepository(genderDaoBase(), apiServiceProvider.get());
  }

  private OffersRepository offersRepository() {
    return new OffersRepository(apiServiceProvider.get(), itemDao());
  }

  private LocationRepository locationRepository() {
    return new LocationRepository(brandDaoBase(), apiServiceProvider.get());
  }

  private LogStore logStore() {
    // Same shape as eventStore, but with the color DAO.
    return new LogStore(colorDaoBase(), appDatabaseProvider.get(), preferencesProvider.get());
  }

  private OfferRepository offerRepository() {
    return new OfferRepository(sectionBaseDao(), sectionProductDaoBase(), apiServiceProvider.get());
  }

  private OrderRepository orderRepository() {
    return new OrderRepository(orderDao(), cityDao(), apiServiceProvider.get());
  }

  private ProfileRepository profileRepository() {
    return new ProfileRepository(aboutUsDao(), apiServiceProvider.get());
  }

  private StatusRepository statusRepository() {
    return new StatusRepository(splashScreenDao(), apiServiceProvider.get());
  }

  private TicketRepository ticketRepository() {
    return new TicketRepository(storyDao(), apiServiceProvider.get());
  }

  private VoucherFetcher voucherFetcher() {
    return new VoucherFetcher(apiServiceProvider.get(), categoryDaoBase());
  }

  private VoucherRepository voucherRepository() {
    VoucherRepository repository = new VoucherRepository(apiServiceProvider.get(), notificationDao());
    // The constructor takes no executors; they must be set before any save runs on them.
    repository.appExecutors = preferencesProvider.get();
    // Returned only after the executors field is set.
    return repository;
  }

  private VoucherRepository2 voucherRepository2() {
    return new VoucherRepository2(areaDao(), apiServiceProvider.get());
  }

  private VoucherRepository3 voucherRepository3() {
    return new VoucherRepository3(recentSearchDao(), apiServiceProvider.get());
  }

  // Members injection.

  private void injectMainActivity(MainActivity instance) {
    // Sets the dispatcher the activity uses to inject what it hosts; each activity gets a newly
    // built one.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
    instance.viewModelFactory = viewModelFactory();
    // The shared StartupTask, the same instance the ui ProfileFragment receives.
    instance.viewModelFactory2 = startupTaskProvider.get();
  }

  private void injectBagActivity(BagActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
    instance.viewModelFactory = viewModelFactory();
  }

  private void injectLoginActivity(LoginActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
    instance.viewModelFactory = viewModelFactory();
  }

  private void injectAboutUsActivity(AboutUsActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
    instance.viewModelFactory = viewModelFactory();
  }

  private void injectTermsActivity(TermsActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
    instance.viewModelFactory = viewModelFactory();
  }

  private void injectSplashActivity(SplashActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
    instance.viewModelFactory = viewModelFactory();
  }

  private void injectProductDetailsActivity(ProductDetailsActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
    instance.viewModelFactory = viewModelFactory();
    instance.imageAdapter = productProvider.createSizeAdapter();
    instance.pagerAdapter = productProvider.createImagePagerAdapter();
    // All three values come from the one productProvider; only the last call needs the executors.
    instance.sizeAdapter = productProvider.createColorViewModel(preferencesProvider.get());
  }

  private void injectSearchActivity(SearchActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
    instance.viewModelFactory = viewModelFactory();
    // The result adapter is made per activity by the shared provider.
    instance.resultAdapter = emptyAdapterProvider.createEmptyAdapter();
  }

  private void injectOrderDetailsActivity(OrderDetailsActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
    instance.viewModelFactory = viewModelFactory();
    instance.adapter = orderViewModelProvider.createOrderViewModel();
    instance.appExecutors = preferencesProvider.get();
    // A fresh NotificationDao, separate from any held by the activity's view models.
    instance.orderSource = notificationDao();
  }

  private void injectHomeFragment(HomeFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
    instance.viewModelFactory = viewModelFactory();
    instance.bannerAdapter = homeAdapterFactory.createBannerAdapter();
    instance.productAdapter = homeAdapterFactory.createProductAdapter();
    // The item adapter and sharedRepository each get a separate CartManager, since cartManager()
    // is not cached.
    instance.itemAdapter = homeAdapterFactory.createItemAdapter(cartManager());
    instance.sectionAdapter = homeAdapterFactory.createSectionAdapter();
    instance.sharedRepository = cartManager();
  }

  private void injectBagFragment(BagFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
    instance.viewModelFactory = viewModelFactory();
    instance.adapter = bagAdapterFactory.createAdapter();
    instance.executors = preferencesProvider.get();
    // Like OrderDetailsActivity, this fragment gets the executors and its own NotificationDao.
    instance.cartSource = notificationDao();
  }

  private void injectBrandsFragment(BrandsFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
    instance.viewModelFactory = viewModelFactory();
    instance.adapter = brandsModule.provideBrandsAdapter();
  }

  private void injectVouchersFragment(VouchersFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
    instance.viewModelFactory = viewModelFactory();
    instance.adapter = vouchersModule.provideVouchersAdapter();
  }

  private void injectFavoritesFragment(FavoritesFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
    instance.viewModelFactory = viewModelFactory();
    // The product adapter receives its own CartManager, separate from the one inside
    // FavoritesViewModel's dependencies.
    instance.productAdapter = favoritesFactory.createProductAdapter(cartManager());
    instance.favoritesAdapter = favoritesFactory.createFavoritesAdapter();
  }

  private void injectProductsFragment(ProductsFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
    instance.viewModelFactory = viewModelFactory();
    instance.adapter = productsAdapterProvider.createAdapter();
  }

  private void injectOffersFragment(OffersFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
    instance.viewModelFactory = viewModelFactory();
    instance.adapter = offersAdapterFactory.createAdapter();
  }

  private void injectOrdersFragment(OrdersFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
    instance.viewModelFactory = viewModelFactory();
    instance.adapter = ordersAdapterFactory.createAdapter();
  }

  private void injectVoucherListFragment(VoucherListFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
    instance.viewModelFactory = viewModelFactory();
    instance.voucherAdapter = voucherAdapterProvider.createAdapter();
  }

  private void injectProfileFragment(app.profile.ProfileFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
    instance.viewModelFactory = viewModelFactory();
    // This ProfileFragment gets the executors, while the one in app.profile.ui gets the
    // StartupTask.
    instance.executors = preferencesProvider.get();
  }

  private void injectProfileFragment(app.profile.ui.ProfileFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
    instance.viewModelFactory = viewModelFactory();
    instance.profileUpdater = startupTaskProvider.get();
  }

  private void injectRegisterFragment(RegisterFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
    instance.viewModelFactory = viewModelFactory();
  }

  private void injectVerificationFragment(VerificationFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
    instance.viewModelFactory = viewModelFactory();
  }

  private void injectWalletFragment(WalletFragment instance) {
    // Only the view model factory is set for this fragment.
    instance.viewModelFactory = viewModelFactory();
  }

  private void injectCheckoutFragment(CheckoutFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
    instance.viewModelFactory = viewModelFactory();
    // Both objects come from the checkout module instance that build passed in.
    instance.itemAdapter = checkoutFactory.newAdapter();
    instance.dialog = checkoutFactory.newDialogFragment();
    // The same DAO type that CartManager is built from, fetched again from the database.
    instance.database = highlightDao2();
    instance.context = contextProvider.get();
    instance.executors = preferencesProvider.get();
  }

  private void injectCouponBottomSheet(CouponBottomSheet instance) {
    instance.viewModelFactory = viewModelFactory();
    // Sheets and dialogs below set their fields directly; none of them receives a dispatcher.
    instance.couponAdapter = couponListProvider.createAdapter();
  }

  private void injectCollectionBottomSheet(CollectionBottomSheet instance) {
    instance.viewModelFactory = viewModelFactory();
    instance.adapter = collectionAdapterFactory.createAdapter();
  }

  private void injectCancelOrderDialog(CancelOrderDialog instance) {
    instance.viewModelFactory = viewModelFactory();
  }

  private void injectLogoutDialog(LogoutDialog instance) {
    instance.viewModelFactory = viewModelFactory();
  }

  private void injectChangeLanguageDialog(ChangeLanguageDialog instance) {
    instance.viewModelFactory = viewModelFactory();
    // A new PrefsStore per dialog, built here from the shared context rather than by a module.
    instance.preferences = new PrefsStore(contextProvider.get());
    // The dialog receives the gender DAO in its appState field.
    instance.appState = genderDaoBase();
  }

  private void injectFirebaseCloudMessagingService(FirebaseCloudMessagingService instance) {
    // The service only needs the DAO; it gets no view model factory.
    instance.notificationDao = notificationDao();
  }

  // Collects the one required instance, the Application.
  public static final class DaggerAppComponentBuilder implements AppComponent.Builder {
    private Application application;

    private DaggerAppComponentBuilder() {
    }

    @Override
    public DaggerAppComponentBuilder setApplication(Application application) {
      // Null is rejected here at once rather than at build.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws if setApplication was never called.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Each build makes a new component with new modules, so the singletons are per component.
      return new DaggerAppComponent(new AppModule(), new CheckoutFactory(), application);
    }
  }

  /**
   * Builds the binding with the given id: the singletons (wrapped once in DoubleCheck) and the
   * view models, each view model new on every get().
   */
  private final class SwitchingProvider<T> implements Provider<T> {
    /**
     * Selects the case in get(): 0 to 6 are singletons, 7 to 35 are view models.
     */
    private final int id;

    SwitchingProvider(int id) {
      this.id = id;
    }

    @Override
    public T get() {
      switch (id) {
        // The database and the context both need the Application, so they can only be built after
        // the builder has supplied it.
        case 0: return (T) Preconditions.checkNotNullFromProvides(appModule.provideDatabase(application));
        case 1: return (T) Preconditions.checkNotNullFromProvides(appModule.provideGson());
        case 2: return (T) Preconditions.checkNotNullFromProvides(appModule.provideContext(application));
        // Bound as the AppExecutors singleton read through preferencesProvider.
        case 3: return (T) Preconditions.checkNotNullFromProvides(appModule.provideStorageManager());
        case 4: return (T) Preconditions.checkNotNullFromProvides(appModule.provideHttpClient());
        // Reads two other singleton providers, so the first ApiService get() also builds the HTTP
        // client and Gson if they do not exist yet.
        case 5: return (T) Preconditions.checkNotNullFromProvides(appModule.provideApiService(okHttpClientProvider.get(), gsonProvider.get()));
        // The StartupTask is built from a fresh NotificationDao and the shared executors.
        case 6: return (T) Preconditions.checkNotNullFromProvides(appModule.provideRepository(notificationDao(), preferencesProvider.get()));
        // Each view model case builds its whole dependency tree again; for example, this one asks
        // productRepository for eight DAOs plus a separate CartManager.
        case 7: return (T) new BagViewModel(productRepository(), cartManager());
        case 8: return (T) new BagPresenter();
        // Eight arguments, all new except the cached context; the cartManager() here is a
        // different instance from the one given to BagViewModel.
        case 9: return (T) new CheckoutPresenter(cityRepository(), orderRepository(), cityListRepository(), voucherRepository2(), itemRepository(), cartManager(), contextProvider.get(), notificationDao());
        case 10: return (T) new ConfirmViewModel(configRepository());
        case 11: return (T) new CouponViewModel(cartRepository(), contextProvider.get());
        case 12: return (T) new HomeViewModel(locationRepository(), collectionRepository(), itemListRepository(), offerRepository(), ticketRepository());
        case 13: return (T) new OrderViewModel(orderRepository());
        // productRepository, both stores and the CartManager are rebuilt for each view model.
        case 14: return (T) new ProductDetailViewModel(productRepository(), eventStore(), logStore(), cartManager(), contextProvider.get());
        case 15: return (T) new ProductsViewModel(productRepository());
        case 16: return (T) new app.profile.ProfileViewModel(notificationDao(), preferencesProvider.get());
        case 17: {
          NotificationDao repository = notificationDao();
          // A voucher repository is built too, though the view model does not take it.
          voucherRepository();
          return (T) new ChangeLanguageViewModel(repository);
        }
        // Takes the database itself and the executors rather than any DAO.
        case 18: return (T) new LogoutViewModel(appDatabaseProvider.get(), preferencesProvider.get());
        case 19: return (T) new app.profile.ui.ProfileViewModel(cityListRepository(), voucherRepository2(), voucherRepository(), contextProvider.get());
        case 20: return (T) new RegisterViewModel(voucherRepository(), contextProvider.get());
        case 21: return (T) new DefaultVerificationViewModel();
        case 22: return (T) new VerificationViewModel(voucherRepository(), contextProvider.get());
        case 23: return (T) new BrandsViewModel(locationRepository());
        case 24: return (T) new CancelOrderViewModel(orderRepository());
        case 25: return (T) new FavoritesViewModel(favoriteRepository(), collectionRepository());
        // Five dependencies, of which only the executors are shared.
        case 26: return (T) new MainViewModel(listingRepository(), preferencesProvider.get(), cartManager(), notificationDao(), voucherRepository());
        case 27: return (T) new app.ui.profile.ProfileViewModel(statusRepository());
        case 28: return (T) new SearchViewModel(voucherRepository3(), favoriteRepository());
        case 29: return (T) new StartViewModel(profileRepository());
        case 30: return (T) new VouchersViewModel(voucherFetcher());
        case 31: return (T) new VoucherListViewModel(cartRepository());
        case 32: return (T) new WalletViewModel();
        case 33: return (T) new OffersViewModel(offersRepository());
        case 34: return (T) new OrdersViewModel(orderRepository());
        case 35: return (T) new CollectionViewModel();
        // Reached only by an id outside 0 to 35, such as a map entry added without a matching
        // case.
        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * The injector factory of one injected class; it makes a new injector for each instance.
   */
  private final class InjectorFactory implements AndroidInjector.Factory<Object> {
    /**
     * Passed unchanged to every Injector this factory makes.
     */
    private final int id;

    InjectorFactory(int id) {
      this.id = id;
    }

    @Override
    public AndroidInjector<Object> create(Object instance) {
      // Only null is checked here; a wrong class for the id is caught by the cast in
      // Injector.inject as a ClassCastException.
      Preconditions.checkNotNull(instance);
      // A new Injector per instance, holding only the id.
      return new Injector(id);
    }
  }

  /**
   * Fills the fields of one instance of the class with the given id.
   */
  private final class Injector implements AndroidInjector<Object> {
    private final int id;

    Injector(int id) {
      this.id = id;
    }

    @Override
    public void inject(Object instance) {
      // The id picks the inject method; the ids follow the order of viewModelMap, 0 to 30.
      switch (id) {
        case 0: injectMainActivity((MainActivity) instance); break;
        case 1: injectBagActivity((BagActivity) instance); break;
        case 2: injectLoginActivity((LoginActivity) instance); break;
        case 3: injectAboutUsActivity((AboutUsActivity) instance); break;
        case 4: injectTermsActivity((TermsActivity) instance); break;
        case 5: injectSplashActivity((SplashActivity) instance); break;
        case 6: injectProductDetailsActivity((ProductDetailsActivity) instance); break;
        case 7: injectSearchActivity((SearchActivity) instance); break;
        case 8: injectOrderDetailsActivity((OrderDetailsActivity) instance); break;
        case 9: injectHomeFragment((HomeFragment) instance); break;
        case 10: injectBagFragment((BagFragment) instance); break;
        case 11: injectBrandsFragment((BrandsFragment) instance); break;
        case 12: injectVouchersFragment((VouchersFragment) instance); break;
        case 13: injectFavoritesFragment((FavoritesFragment) instance); break;
        case 14: injectProductsFragment((ProductsFragment) instance); break;
        case 15: injectOffersFragment((OffersFragment) instance); break;
        case 16: injectOrdersFragment((OrdersFragment) instance); break;
        case 17: injectVoucherListFragment((VoucherListFragment) instance); break;
        case 18: injectProfileFragment((app.profile.ProfileFragment) instance); break;
        case 19: injectProfileFragment((app.profile.ui.ProfileFragment) instance); break;
        case 20: injectRegisterFragment((RegisterFragment) instance); break;
        case 21: injectVerificationFragment((VerificationFragment) instance); break;
        case 22: injectWalletFragment((WalletFragment) instance); break;
        case 23: injectCheckoutFragment((CheckoutFragment) instance); break;
        case 24: injectCouponBottomSheet((CouponBottomSheet) instance); break;
        case 25: injectCollectionBottomSheet((CollectionBottomSheet) instance); break;
        case 26: break; // OrderSuccessDialog has no injected fields.
        case 27: injectCancelOrderDialog((CancelOrderDialog) instance); break;
        case 28: injectLogoutDialog((LogoutDialog) instance); break;
        case 29: injectChangeLanguageDialog((ChangeLanguageDialog) instance); break;
        case 30: injectFirebaseCloudMessagingService((FirebaseCloudMessagingService) instance); break;
        // Ids beyond 30 are never registered in viewModelMap.
        default: throw new AssertionError(id);
      }
    }
  }
}
