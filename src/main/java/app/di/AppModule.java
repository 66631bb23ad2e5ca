/*
 * Declares how Dagger builds the app's shared objects: a Room database from which every DAO
 * binding is drawn, an HTTP stack in which the OkHttpClient and a customised Gson feed a Retrofit
 * ApiService, the application Context, the executors, and a StartupTask built from the
 * NotificationDao and those executors. Dagger calls these @Provides methods and resolves each
 * parameter from another binding. That sets the build order: the database comes before any DAO,
 * and the client and Gson come before ApiService. @Singleton bindings are built once per
 * component. The unscoped DAO bindings run again on every request.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.daldavik.stylieapp.data.local.db.AppDatabase;
import com.daldavik.stylieapp.utils.BooleanDeserializer;
import com.daldavik.stylieapp.utils.DateDeserializer;

import app.data.dao.NotificationDao;
import app.data.dao.SearchProductDao;
import app.data.dao.SectionProductDaoBase;
import app.data.dao.ShippingMethodDao;
import app.data.dao.FavoriteCollectionItemDaoBase;
import app.data.dao.HighlightDao;
import app.data.dao.SplashScreenDao;
import app.data.dao.ItemDao;
import app.data.dao.StoryDao;
import app.data.dao.AreaDao;
import app.data.dao.OrderDao;
import app.data.dao.TermDao;
import app.data.dao.CityDao;
import app.data.dao.BrandDaoBase;
import app.data.dao.ProductDaoBase;
import app.data.dao.KeyedDaoBase;
import app.data.dao.CategoryDaoBase;
import app.data.dao.ProductImageDaoBase;
import app.data.dao.CityDao2;
import app.data.dao.RecentSearchDao;
import app.data.dao.CollectionDaoBase;
import app.data.dao.StatusDao;
import app.data.dao.CollectionImageBaseDao;
import app.data.dao.CollectionProductBaseDao;
import app.data.dao.ColorDaoBase;
import app.data.dao.FavoriteProductDaoBase;
import app.data.dao.GenderDaoBase;
import app.data.dao.AboutUsDao;
import app.data.dao.HighlightDao2;
import app.data.dao.SectionBaseDao;
import app.data.repository.ApiService;
import app.data.repository.AuthInterceptor;
import app.data.repository.NoContentInterceptor;
import app.core.executor.StartupTask;
import app.core.executor.AppExecutors;

import dagger.Module;
import dagger.Provides;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class AppModule {

    // Database
    @Singleton
    @Provides
    public AppDatabase provideDatabase(Application app) {
        // Passing the Application keeps the database from holding a shorter-lived context. Suppose
        // the stored schema version has no migration path to the current one.
        // fallbackToDestructiveMigration then makes Room drop and recreate the tables, so local
        // data is lost instead of the open failing. The file name is fixed: changing it opens a
        // new, empty database.
        return Room.databaseBuilder(app, AppDatabase.class, "s.db")
                .fallbackToDestructiveMigration()
                .build();
    }

    // DAOs
    @Provides
    public AboutUsDao provideAboutUsDao(AppDatabase db) {
        // None of the DAO methods are scoped, so each injection calls the AppDatabase accessor
        // again. Because the database itself is a singleton, every DAO works on the same database
        // file.
        return db.aboutUsDao();
    }
    @Provides
    public AreaDao provideAreaDao(AppDatabase db) {
        return db.areaDao();
    }

    @Provides
    public HighlightDao2 provideHighlightDao2(AppDatabase db) {
        return db.highlightDao2();
    }

    @Provides
    public BrandDaoBase provideBrandDaoBase(AppDatabase db) {
        return db.brandDaoBase();
    }

    @Provides
    public CategoryDaoBase provideCategoryDaoBase(AppDatabase db) {
        return db.categoryDaoBase();
    }

    @Provides
    public CityDao2 provideCityDao2(AppDatabase db) {
        return db.cityDao2();
    }

    @Provides
    public CollectionDaoBase provideCollectionDaoBase(AppDatabase db) {
        return db.collectionDaoBase();
    }

    @Provides
    public CollectionImageBaseDao provideCollectionImageBaseDao(AppDatabase db) {
        return db.collectionImageBaseDao();
    }

    @Provides
    public CollectionProductBaseDao provideCollectionProductBaseDao(AppDatabase db) {
        return db.collectionProductBaseDao();
    }

    @Provides
    public ColorDaoBase provideColorDaoBase(AppDatabase db) {
        return db.colorDaoBase();
    }

    @Provides
    public FavoriteProductDaoBase provideFavoriteProductDaoBase(AppDatabase db) {
        return db.favoriteProductDaoBase();
    }

    @Provides
    public GenderDaoBase provideGenderDaoBase(AppDatabase db) {
        return db.genderDaoBase();
    }

    @Provides
    public HighlightDao provideHighlightDao(AppDatabase db) {
        return db.highlightDao();
    }

    @Provides
    public ItemDao provideItemDao(AppDatabase db) {
        return db.itemDao();
    }

    @Provides
    public OrderDao provideOrderDao(AppDatabase db) {
        return db.orderDao();
    }

    @Provides
    public TermDao provideTermDao(AppDatabase db) {
        return db.termDao();
    }

    @Provides
    public CityDao provideCityDao(AppDatabase db) {
        return db.cityDao();
    }

    @Provides
    public ProductDaoBase provideProductDaoBase(AppDatabase db) {
        return db.productDaoBase();
    }

    @Provides
    public RecentSearchDao provideRecentSearchDao(AppDatabase db) {
        return db.recentSearchDao();
    }

    @Provides
    public ProductImageDaoBase provideProductImageDaoBase(AppDatabase db) {
        return db.productImageDaoBase();
    }

    @Provides
    public SearchProductDao provideSearchProductDao(AppDatabase db) {
        return db.searchProductDao();
    }

    @Provides
    public SectionBaseDao provideSectionBaseDao(AppDatabase db) {
        return db.sectionBaseDao();
    }

    @Provides
    public SectionProductDaoBase provideSectionProductDaoBase(AppDatabase db) {
        return db.sectionProductDaoBase();
    }

    @Provides
    public ShippingMethodDao provideShippingMethodDao(AppDatabase db) {
        return db.shippingMethodDao();
    }

    @Provides
    public FavoriteCollectionItemDaoBase provideFavoriteCollectionItemDaoBase(AppDatabase db) {
        return db.favoriteCollectionItemDaoBase();
    }

    @Provides
    public SplashScreenDao provideSplashScreenDao(AppDatabase db) {
        return db.splashScreenDao();
    }

    @Provides
    public NotificationDao provideNotificationDao(AppDatabase db) {
        return db.notificationDao();
    }

    @Provides
    public StoryDao provideStoryDao(AppDatabase db) {
        return db.storyDao();
    }

    @Provides
    public StatusDao provideStatusDao(AppDatabase db) {
        return db.statusDao();
    }

    @Provides
    public KeyedDaoBase provideKeyedDaoBase(AppDatabase db) {
        return db.keyedDaoBase();
    }

    @Singleton
    @Provides
    public ApiService provideApiService(OkHttpClient client, Gson gson) {
        // The base URL is read from a JVM system property when the singleton is first built, with
        // the literal as the default. Setting the property later has no effect. Retrofit throws
        // IllegalArgumentException for a base URL without a trailing "/", so any override must
        // keep that slash. The Gson passed in is the one from provideGson, so its lenient parsing
        // and custom adapters apply to every response body.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("stylie.server", "https://dashboard.shop.example/api/"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build()
                .create(ApiService.class);
    }

    @Singleton
    @Provides
    public OkHttpClient provideHttpClient() {
        // The call timeout of 60000 ms (60 s) bounds the whole call, including connect, read,
        // retries and redirects. A slow connect followed by a slow read still ends at 60 s in
        // total. Application interceptors run in the order they are added, so
        // AuthInterceptor sees each call before the logger does. NoContentInterceptor
        // runs once per network request, after the connection is made. BODY level writes every
        // request and response body to the log.
        return new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .callTimeout(60000L, TimeUnit.MILLISECONDS)
                .connectTimeout(60000L, TimeUnit.MILLISECONDS)
                .readTimeout(60000L, TimeUnit.MILLISECONDS)
                .addInterceptor(new AuthInterceptor())
                .addNetworkInterceptor(new NoContentInterceptor())
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                .build();
    }

    @Singleton
    @Provides
    public Gson provideGson() {
        // Each deserializer is created once and reused by all its registrations. Gson is immutable
        // once built, so the singleton can be shared across threads.
        DateDeserializer dateDeserializer = new DateDeserializer();
        BooleanDeserializer booleanDeserializer = new BooleanDeserializer();
        // setLenient lets the reader accept relaxed JSON such as unquoted names or single-quoted
        // strings. The date pattern uses a 24-hour clock and carries no time zone. Gson matches
        // registerTypeAdapter by exact type, so both Boolean and boolean are registered; without
        // the primitive entry, primitive boolean fields would skip the custom deserializer.
        return new GsonBuilder()
                .setLenient()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .registerTypeAdapter(Date.class, dateDeserializer)
                .registerTypeAdapter(Boolean.class, booleanDeserializer)
                .registerTypeAdapter(boolean.class, booleanDeserializer)
                .create();
    }

    @Singleton
    @Provides
    public Context provideContext(Application app) {
        // Returns the application context rather than an Activity, so singletons that keep this
        // Context live as long as the process without pinning a screen.
        return app.getApplicationContext();
    }

    @Singleton
    @Provides
    public AppExecutors provideStorageManager(){
        // AppExecutors already hands out a shared instance through getInstance. The @Singleton
        // scope also makes the component keep the first result, so every injection gets that same
        // object.
        return AppExecutors.getInstance();
    }

    /**
     * Dagger fills dao from provideNotificationDao and storageManager from the singleton executor
     * binding, so the task runs on the same executors as every other AppExecutors injection in the
     * component.
     */
    @Singleton
    @Provides
    public StartupTask provideRepository(NotificationDao dao, AppExecutors storageManager){
        // This is a singleton, so the NotificationDao passed in is fetched once and kept for the life of
        // the component.
        return new StartupTask(dao, storageManager);
    }
}
