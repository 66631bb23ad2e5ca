/*
 * Builds the SQLite schema for a version-1 Room database and acts as its runtime hub.
 * createOpenHelper wires a RoomOpenHelper delegate whose hooks create or drop the 32 tables, run
 * registered callbacks and start invalidation tracking when the file opens. The same 32 table
 * names appear in createAllTables, dropAllTables, createInvalidationTracker and clearAllTables, so
 * a table added to one list must be added to all four. Each DAO accessor builds its DAO on first
 * call, caches it in a volatile field and returns that one instance for the life of this database
 * object. No type converters or auto-migrations are declared.
 */
package com.daldavik.stylieapp.data.local.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.dao.AboutUsDao;
import app.data.dao.AboutUsDaoImpl;
import app.data.dao.AreaDao;
import app.data.dao.AreaDaoImpl;
import app.data.dao.BrandDaoBase;
import app.data.dao.BrandDaoImpl;
import app.data.dao.CategoryDaoBase;
import app.data.dao.CategoryDaoImpl;
import app.data.dao.CityDao;
import app.data.dao.CityDao2;
import app.data.dao.CityDaoImpl;
import app.data.dao.CollectionDaoBase;
import app.data.dao.CollectionDaoImpl;
import app.data.dao.CollectionImageBaseDao;
import app.data.dao.CollectionImageDao;
import app.data.dao.CollectionProductBaseDao;
import app.data.dao.CollectionProductDao;
import app.data.dao.ColorDao;
import app.data.dao.ColorDaoBase;
import app.data.dao.FavoriteCollectionItemDaoBase;
import app.data.dao.FavoriteProductDaoBase;
import app.data.dao.FavoriteProductDaoImpl;
import app.data.dao.GenderDaoBase;
import app.data.dao.GenderDaoImpl;
import app.data.dao.HighlightDao;
import app.data.dao.HighlightDao2;
import app.data.dao.HighlightDao2Impl;
import app.data.dao.HighlightDaoImpl;
import app.data.dao.ItemDao;
import app.data.dao.KeyedDaoBase;
import app.data.dao.NotificationDao;
import app.data.dao.OfferDao;
import app.data.dao.OrderDao;
import app.data.dao.OrderDaoImpl;
import app.data.dao.OrderProductDaoImpl;
import app.data.dao.ProductDao;
import app.data.dao.ProductDaoBase;
import app.data.dao.ProductImageDaoBase;
import app.data.dao.ProductImageDaoImpl;
import app.data.dao.RecentSearchDao;
import app.data.dao.RecentSearchDaoImpl;
import app.data.dao.RequestTimeDao;
import app.data.dao.SearchProductDao;
import app.data.dao.SearchProductDaoImpl;
import app.data.dao.SectionBaseDao;
import app.data.dao.SectionDao;
import app.data.dao.SectionProductDao;
import app.data.dao.SectionProductDaoBase;
import app.data.dao.ShippingMethodDao;
import app.data.dao.ShippingMethodDaoImpl;
import app.data.dao.SizeDaoImpl;
import app.data.dao.SplashScreenDao;
import app.data.dao.SplashScreenDaoImpl;
import app.data.dao.StatusDao;
import app.data.dao.StoryDao;
import app.data.dao.StoryDao2;
import app.data.dao.TermDao;
import app.data.dao.TermDaoImpl;
import app.data.dao.UserDaoImpl;
import app.data.dao.VoucherDaoImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The concrete database Room.databaseBuilder instantiates by name: it creates the tables the DAOs
 * read and write, and hands out one DAO instance per accessor.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each DAO field starts null and is filled at most once by its accessor; volatile makes a
     * fully built DAO written by one thread visible to threads that read the field without taking
     * the lock.
     */
    private volatile HighlightDao _highlightDao;

    private volatile ItemDao _itemDao;

    private volatile OrderDao _orderDao;

    private volatile CityDao _cityDao;

    private volatile ProductDaoBase _productDaoBase;

    private volatile ProductImageDaoBase _productImageDaoBase;

    private volatile RecentSearchDao _recentSearchDao;

    private volatile StatusDao _statusDao;

    private volatile SearchProductDao _searchProductDao;

    private volatile SectionBaseDao _sectionBaseDao;

    private volatile SectionProductDaoBase _sectionProductDaoBase;

    private volatile ShippingMethodDao _shippingMethodDao;

    private volatile FavoriteCollectionItemDaoBase _favoriteCollectionItemDaoBase;

    private volatile SplashScreenDao _splashScreenDao;

    private volatile StoryDao _storyDao;

    private volatile TermDao _termDao;

    private volatile NotificationDao _notificationDao;

    private volatile KeyedDaoBase _keyedDaoBase;

    private volatile AboutUsDao _aboutUsDao;

    private volatile AreaDao _areaDao;

    private volatile HighlightDao2 _highlightDao2;

    private volatile BrandDaoBase _brandDaoBase;

    private volatile CategoryDaoBase _categoryDaoBase;

    private volatile CityDao2 _cityDao2;

    private volatile CollectionDaoBase _collectionDaoBase;

    private volatile CollectionImageBaseDao _collectionImageBaseDao;

    private volatile CollectionProductBaseDao _collectionProductBaseDao;

    private volatile ColorDaoBase _colorDaoBase;

    private volatile FavoriteProductDaoBase _favoriteProductDaoBase;

    private volatile GenderDaoBase _genderDaoBase;

    /**
     * Room calls this once while building the database. It pairs the schema delegate below with
     * the file name and open-helper factory taken from the builder's configuration, and it returns
     * the helper without opening the file yet.
     */
    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // The 1 passed to the delegate is the schema version: when a file stored at another
        // version opens, RoomOpenHelper runs the migrations from the configuration or, where
        // destructive fallback is allowed, calls dropAllTables and then createAllTables. The two
        // hash arguments are compared with the hash saved in room_master_table, and a mismatch
        // stops the open.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            // Runs only when the file has no schema yet. IF NOT EXISTS keeps each statement
            // harmless if a table is already there, and every statement runs on the same
            // connection before the version is recorded.
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `highlights` (`id` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `image` TEXT, `queue` INTEGER NOT NULL, `active` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // AUTOINCREMENT makes SQLite hand out bagId values above the largest it has ever
                // used, even after deletions: if rows reached bagId 7 and all were deleted, the
                // next insert gets 8, not 1, because DELETE does not reset sqlite_sequence.
                db.execSQL("CREATE TABLE IF NOT EXISTS `bag_products` (`bagId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_id` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, `size_id` INTEGER NOT NULL, `color_id` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Offer` (`id` INTEGER NOT NULL, `name` TEXT, `image` TEXT, `queue` INTEGER NOT NULL, `brandId` INTEGER NOT NULL, `typeId` INTEGER NOT NULL, `discount` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Each column with NOT NULL rejects an insert that leaves it null, while TEXT
                // columns such as notes, reason and address accept null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `orders` (`id` INTEGER NOT NULL, `discount` REAL NOT NULL, `notes` TEXT, `subtotal` REAL NOT NULL, `status` TEXT, `statusId` INTEGER NOT NULL, `shippingMethodId` INTEGER NOT NULL, `tax` REAL NOT NULL, `voucherId` INTEGER NOT NULL, `areaId` INTEGER NOT NULL, `totalPrice` REAL NOT NULL, `cityId` INTEGER NOT NULL, `reason` TEXT, `deliveryFee` REAL NOT NULL, `cancel` INTEGER NOT NULL, `address` TEXT, `addressDetails` TEXT, `requestedTimeId` INTEGER NOT NULL, `requestedDate` TEXT, `frome` TEXT, `to` TEXT, PRIMARY KEY(`id`))");
                // The key is the pair (id, pivot_id), so the same id may repeat with different
                // pivot_id values: rows (5, 1) and (5, 2) can coexist, but a second (5, 1)
                // collides.
                db.execSQL("CREATE TABLE IF NOT EXISTS `order_product` (`id` INTEGER NOT NULL, `pivot_id` INTEGER NOT NULL, `image` TEXT, `thumbnail` TEXT, `price` REAL NOT NULL, `discountPercent` REAL NOT NULL, `discountPrice` REAL NOT NULL, `love` INTEGER NOT NULL, `genderId` INTEGER NOT NULL, `brandId` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `offerId` INTEGER NOT NULL, `size` TEXT, `color_code` TEXT, `color` TEXT, `name` TEXT, `description` TEXT, `brandName` TEXT, `order_id` INTEGER NOT NULL, PRIMARY KEY(`id`, `pivot_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `cities` (`id` INTEGER NOT NULL, `name` TEXT, `selected` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // price and oldPrice are stored as TEXT, while discount and discountPercent are
                // INTEGER, so any arithmetic on prices must first parse the text.
                db.execSQL("CREATE TABLE IF NOT EXISTS `products` (`id` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `price` TEXT, `image` TEXT, `queue` INTEGER NOT NULL, `thumbnail` TEXT, `soldOut` INTEGER NOT NULL, `discount` INTEGER NOT NULL, `discountPercent` INTEGER NOT NULL, `oldPrice` TEXT, `active` INTEGER NOT NULL, `love` INTEGER NOT NULL, `genderId` INTEGER NOT NULL, `brandId` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `offerId` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Keyed by (id, productId), so one image id can belong to several products: (3,
                // 10) and (3, 11) are separate rows.
                db.execSQL("CREATE TABLE IF NOT EXISTS `product_images` (`id` INTEGER NOT NULL, `image` TEXT, `productId` INTEGER NOT NULL, PRIMARY KEY(`id`, `productId`))");
                // Like product_images, colors are keyed per product, so color 2 of product 10 and
                // color 2 of product 11 are different rows, each with its own selected flag.
                db.execSQL("CREATE TABLE IF NOT EXISTS `colors` (`id` INTEGER NOT NULL, `name` TEXT, `code` TEXT, `texture` TEXT, `productId` INTEGER NOT NULL, `selected` INTEGER NOT NULL, PRIMARY KEY(`id`, `productId`))");
                // Only innerId is the key, so two rows with the same id and productId are both
                // kept as long as their innerId values differ.
                db.execSQL("CREATE TABLE IF NOT EXISTS `sizes` (`id` INTEGER NOT NULL, `code` TEXT, `queue` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `innerId` INTEGER NOT NULL, `selected` INTEGER NOT NULL, PRIMARY KEY(`innerId`))");
                // The key is generated by SQLite, so each saved query gets a new row even if the
                // same text was stored before. searchDate is TEXT, so ordering by it sorts by
                // text, not by time.
                db.execSQL("CREATE TABLE IF NOT EXISTS `recent_search` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `query` TEXT, `searchDate` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `search_product` (`id` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `price` TEXT, `image` TEXT, `thumbnail` TEXT, `discount` REAL NOT NULL, `discountPercent` REAL NOT NULL, `discountPrice` TEXT, `active` INTEGER NOT NULL, `love` INTEGER NOT NULL, `genderId` INTEGER NOT NULL, `brandId` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `offerId` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `brandName` TEXT, `oldPrice` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_product` (`id` INTEGER NOT NULL, `name` TEXT, `brandName` TEXT, `image` TEXT, `thumbnail` TEXT, `price` INTEGER NOT NULL, `discountPrice` TEXT, `discountPercent` TEXT, `brandId` INTEGER NOT NULL, `genderId` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `offerId` INTEGER NOT NULL, `soldOut` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_collection` (`id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_collection_items` (`id` INTEGER NOT NULL, `image` TEXT, `collection_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // The backticks let `from` and `to`, both SQL keywords, serve as column names;
                // both INTEGER columns are nullable, unlike selected.
                db.execSQL("CREATE TABLE IF NOT EXISTS `request_times` (`id` INTEGER NOT NULL, `from` INTEGER, `to` INTEGER, `selected` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `shipping_methods` (`id` INTEGER NOT NULL, `shippingPrice` INTEGER NOT NULL, `name` TEXT, `areaId` INTEGER NOT NULL, `selected` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `areas` (`name` TEXT, `cityId` INTEGER NOT NULL, `selected` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // status_id, type_id and color_id are nullable INTEGER columns, unlike the NOT
                // NULL voucher__ columns beside them, so those groups can be absent on a row while
                // value must always be set.
                db.execSQL("CREATE TABLE IF NOT EXISTS `vouchers` (`id` INTEGER NOT NULL, `voucher__type_id` INTEGER NOT NULL, `voucher__status_id` INTEGER NOT NULL, `voucher__color_id` INTEGER NOT NULL, `expiresOn` TEXT, `image` TEXT, `name` TEXT, `code` TEXT, `value` INTEGER NOT NULL, `status_id` INTEGER, `status_name` TEXT, `type_id` INTEGER, `type_name` TEXT, `color_id` INTEGER, `color_name` TEXT, `color_code` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `sections` (`id` INTEGER NOT NULL, `name` TEXT, `active` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Only id is the key here, so the same id can appear in only one row at a time
                // whatever its section_id; section_id, product_id and section_product_pivot_id are
                // all nullable.
                db.execSQL("CREATE TABLE IF NOT EXISTS `section_product` (`id` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `price` TEXT, `image` TEXT, `thumbnail` TEXT, `discount` INTEGER NOT NULL, `discountPercent` INTEGER NOT NULL, `discountPrice` TEXT, `active` INTEGER NOT NULL, `love` INTEGER NOT NULL, `genderId` INTEGER NOT NULL, `brandId` INTEGER NOT NULL, `brandName` TEXT, `categoryId` INTEGER NOT NULL, `offerId` INTEGER NOT NULL, `soldOut` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `oldPrice` TEXT, `section_id` INTEGER, `product_id` INTEGER, `section_product_pivot_id` INTEGER, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `splash_screen` (`id` INTEGER NOT NULL, `image` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `stories` (`id` INTEGER NOT NULL, `image` TEXT, `queue` INTEGER NOT NULL, `highlightId` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `productName` TEXT, `brandName` TEXT, `brandId` INTEGER NOT NULL, `brandLogo` TEXT, `seen` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `terms` (`id` INTEGER NOT NULL, `text` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `about_us` (`id` INTEGER NOT NULL, `text` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `email` TEXT, `mobile` TEXT, `name` TEXT, `image` TEXT, `address` TEXT, `tempAddress` TEXT, `lang` TEXT, `os` TEXT, `dateOfBirth` TEXT, `cityId` INTEGER NOT NULL, `areaId` INTEGER NOT NULL, `sexualId` INTEGER NOT NULL, `token` TEXT, `fcm` TEXT, PRIMARY KEY(`id`))");
                // The brands table names its key brand_id rather than id, so queries against it
                // must use the brand_ prefixed columns.
                db.execSQL("CREATE TABLE IF NOT EXISTS `brands` (`brand_id` INTEGER NOT NULL, `brand_name` TEXT, `brand_description` TEXT, `brand_image` TEXT, `brand_logo` TEXT, `brand_queue` INTEGER NOT NULL, `brand_active` INTEGER NOT NULL, `top` INTEGER NOT NULL, PRIMARY KEY(`brand_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`id` INTEGER NOT NULL, `name` TEXT, `active` INTEGER NOT NULL, `image` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `genders` (`id` INTEGER NOT NULL, `name` TEXT, `selected` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // collections is keyed by collectionId, while collection_image and
                // collection_product carry a collection_id column that has no FOREIGN KEY clause,
                // so nothing in the schema stops orphaned rows.
                db.execSQL("CREATE TABLE IF NOT EXISTS `collections` (`collectionId` INTEGER NOT NULL, `name` TEXT, `love` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, PRIMARY KEY(`collectionId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `collection_image` (`id` INTEGER NOT NULL, `image` TEXT, `collection_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `collection_product` (`id` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `price` REAL NOT NULL, `old_price` REAL NOT NULL, `image` TEXT, `thumbnail` TEXT, `discountPercent` REAL NOT NULL, `active` INTEGER NOT NULL, `love` INTEGER NOT NULL, `genderId` INTEGER NOT NULL, `brandId` INTEGER NOT NULL, `brandName` TEXT, `categoryId` INTEGER NOT NULL, `offerId` INTEGER NOT NULL, `collection_id` INTEGER, `product_id` INTEGER, `collection_product_pivot_id` INTEGER, PRIMARY KEY(`id`))");
                // Creates the table where Room keeps the schema identity hash; it must exist
                // before the next statement writes to it.
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                // INSERT OR REPLACE overwrites any earlier row with the same id, so the table
                // keeps a single hash row, which RoomOpenHelper reads on later opens to check the
                // schema.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a639dcf1fa0b84a460925581a8ca6461')");
            }

            // Used only on a destructive migration: the drops remove every table and its data, and
            // afterwards RoomOpenHelper calls createAllTables to rebuild an empty schema.
            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `highlights`");
                db.execSQL("DROP TABLE IF EXISTS `bag_products`");
                db.execSQL("DROP TABLE IF EXISTS `Offer`");
                db.execSQL("DROP TABLE IF EXISTS `orders`");
                db.execSQL("DROP TABLE IF EXISTS `order_product`");
                db.execSQL("DROP TABLE IF EXISTS `cities`");
                db.execSQL("DROP TABLE IF EXISTS `products`");
                db.execSQL("DROP TABLE IF EXISTS `product_images`");
                db.execSQL("DROP TABLE IF EXISTS `colors`");
                db.execSQL("DROP TABLE IF EXISTS `sizes`");
                db.execSQL("DROP TABLE IF EXISTS `recent_search`");
                db.execSQL("DROP TABLE IF EXISTS `search_product`");
                db.execSQL("DROP TABLE IF EXISTS `favorite_product`");
                db.execSQL("DROP TABLE IF EXISTS `favorite_collection`");
                db.execSQL("DROP TABLE IF EXISTS `favorite_collection_items`");
                db.execSQL("DROP TABLE IF EXISTS `request_times`");
                db.execSQL("DROP TABLE IF EXISTS `shipping_methods`");
                db.execSQL("DROP TABLE IF EXISTS `areas`");
                db.execSQL("DROP TABLE IF EXISTS `vouchers`");
                db.execSQL("DROP TABLE IF EXISTS `sections`");
                db.execSQL("DROP TABLE IF EXISTS `section_product`");
                db.execSQL("DROP TABLE IF EXISTS `splash_screen`");
                db.execSQL("DROP TABLE IF EXISTS `stories`");
                db.execSQL("DROP TABLE IF EXISTS `terms`");
                db.execSQL("DROP TABLE IF EXISTS `about_us`");
                db.execSQL("DROP TABLE IF EXISTS `user`");
                db.execSQL("DROP TABLE IF EXISTS `brands`");
                db.execSQL("DROP TABLE IF EXISTS `categories`");
                db.execSQL("DROP TABLE IF EXISTS `genders`");
                db.execSQL("DROP TABLE IF EXISTS `collections`");
                db.execSQL("DROP TABLE IF EXISTS `collection_image`");
                db.execSQL("DROP TABLE IF EXISTS `collection_product`");
                // The list is copied to a local before the null check so the check and the loop
                // see the same reference; it is null when the builder registered no callbacks.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            // Called after createAllTables on a new file, so registered callbacks can seed data
            // into tables that already exist.
            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                // Stores the open connection for RoomDatabase's own queries and transactions; it
                // is set before the tracker starts and before callbacks run, so both find it in
                // place.
                mDatabase = db;
                // Sets up change tracking on this connection, so observers of the 32 tables named
                // in createInvalidationTracker are notified of writes made after this point,
                // including any made by the callbacks below.
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
                // Removes FTS sync triggers before migrations run; since createAllTables defines
                // no virtual tables, this only matters if a migration adds one.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Nothing runs after a migration here.
            @Override
            public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "a639dcf1fa0b84a460925581a8ca6461", "a639dcf1fa0b84a460925581a8ca6461");
        // Combines the builder's context, file name and the RoomOpenHelper callback; a null name
        // from the configuration means an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        // The factory from the builder decides the concrete SQLite helper, which lets a different
        // factory be supplied without changing this class.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // The FTS shadow-table map and the view map are empty because the schema has no virtual
        // tables and no views.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // These names must match the created tables exactly, including the capital O in Offer; a
        // write to a table missing from this list would not notify its observers.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "highlights","bag_products","Offer","orders","order_product","cities","products","product_images","colors","sizes","recent_search","search_product","favorite_product","favorite_collection","favorite_collection_items","request_times","shipping_methods","areas","vouchers","sections","section_product","splash_screen","stories","terms","about_us","user","brands","categories","genders","collections","collection_image","collection_product");
    }

    /**
     * Empties every table in one transaction but keeps the schema and the room_master_table row,
     * so the file reopens without rebuilding.
     */
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries,
        // since a large delete plus VACUUM can block for a long time.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Wrapping all 32 deletes in one transaction means a failure on any table rolls back
            // the earlier deletes too, so readers never see some tables cleared and others not.
            super.beginTransaction();
            // No FOREIGN KEY clauses exist in the schema, so the order of these deletes does not
            // matter.
            _db.execSQL("DELETE FROM `highlights`");
            _db.execSQL("DELETE FROM `bag_products`");
            _db.execSQL("DELETE FROM `Offer`");
            _db.execSQL("DELETE FROM `orders`");
            _db.execSQL("DELETE FROM `order_product`");
            _db.execSQL("DELETE FROM `cities`");
            _db.execSQL("DELETE FROM `products`");
            _db.execSQL("DELETE FROM `product_images`");
            _db.execSQL("DELETE FROM `colors`");
            _db.execSQL("DELETE FROM `sizes`");
            _db.execSQL("DELETE FROM `recent_search`");
            _db.execSQL("DELETE FROM `search_product`");
            _db.execSQL("DELETE FROM `favorite_product`");
            _db.execSQL("DELETE FROM `favorite_collection`");
            _db.execSQL("DELETE FROM `favorite_collection_items`");
            _db.execSQL("DELETE FROM `request_times`");
            _db.execSQL("DELETE FROM `shipping_methods`");
            _db.execSQL("DELETE FROM `areas`");
            _db.execSQL("DELETE FROM `vouchers`");
            _db.execSQL("DELETE FROM `sections`");
            _db.execSQL("DELETE FROM `section_product`");
            _db.execSQL("DELETE FROM `splash_screen`");
            _db.execSQL("DELETE FROM `stories`");
            _db.execSQL("DELETE FROM `terms`");
            _db.execSQL("DELETE FROM `about_us`");
            _db.execSQL("DELETE FROM `user`");
            _db.execSQL("DELETE FROM `brands`");
            _db.execSQL("DELETE FROM `categories`");
            _db.execSQL("DELETE FROM `genders`");
            _db.execSQL("DELETE FROM `collections`");
            _db.execSQL("DELETE FROM `collection_image`");
            _db.execSQL("DELETE FROM `collection_product`");
            // Marks the transaction for commit; if any delete throws, this is skipped and
            // endTransaction below rolls back.
            super.setTransactionSuccessful();
        } finally {
            // Runs in finally so the transaction always ends, committing or rolling back, before
            // the file is compacted.
            super.endTransaction();
            // A full checkpoint copies pages from the write-ahead log into the main file; the
            // returned cursor holds no needed data, so it is closed at once.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it runs only when no caller's
            // transaction is still open; VACUUM then rebuilds the file to release the pages freed
            // by the deletes.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Every DAO maps to an empty list, so Room requires no TypeConverter instances for these
        // DAOs, and the builder need not supply any.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(HighlightDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ItemDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(OrderDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(CityDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ProductDaoBase.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ProductImageDaoBase.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(RecentSearchDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(StatusDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(SearchProductDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(SectionBaseDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(SectionProductDaoBase.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ShippingMethodDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(FavoriteCollectionItemDaoBase.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(SplashScreenDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(StoryDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(TermDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(NotificationDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(KeyedDaoBase.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(AboutUsDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(AreaDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(HighlightDao2.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(BrandDaoBase.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(CategoryDaoBase.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(CityDao2.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(CollectionDaoBase.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(CollectionImageBaseDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(CollectionProductBaseDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ColorDaoBase.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(FavoriteProductDaoBase.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(GenderDaoBase.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // An empty set means the builder must supply no AutoMigrationSpec objects.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // An empty list means any version change relies on migrations or fallback settings given
        // to the builder.
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        return _autoMigrations;
    }

    /**
     * Double-checked lazy creation: the first read skips the lock once the DAO exists, and only
     * the first callers enter synchronized. The same pattern, with its own field, is used by every
     * accessor below.
     */
    @Override
    public HighlightDao highlightDao() {
        if (_highlightDao != null) {
            return _highlightDao;
        } else {
            // The lock is this database object, so all accessors share one monitor during first
            // creation; after that they return without locking.
            synchronized (this) {
                // The second check is needed because another thread may have created the DAO while
                // this one waited for the lock; without it two instances could be built and one
                // returned caller would hold a different object.
                if (_highlightDao == null) {
                    _highlightDao = new HighlightDaoImpl(this);
                }
                // Returned inside the lock so the caller gets the value this thread either saw or
                // wrote.
                return _highlightDao;
            }
        }
    }

    /**
     * Returns the same cached object on every call after the first.
     */
    @Override
    public ItemDao itemDao() {
        if (_itemDao != null) {
            return _itemDao;
        } else {
            synchronized (this) {
                if (_itemDao == null) {
                    // The built object goes into a field typed ItemDao, and that cached object is
                    // what every later call receives.
                    _itemDao = new OfferDao(this);
                }
                return _itemDao;
            }
        }
    }

    /**
     * Its first call builds the instance under the shared lock; later calls read only the volatile
     * field.
     */
    @Override
    public OrderDao orderDao() {
        if (_orderDao != null) {
            return _orderDao;
        } else {
            synchronized (this) {
                if (_orderDao == null) {
                    _orderDao = new OrderDaoImpl(this);
                }
                return _orderDao;
            }
        }
    }

    /**
     * Each DAO receives this database object, so every DAO handed out by this class shares one
     * database and one open helper.
     */
    @Override
    public CityDao cityDao() {
        if (_cityDao != null) {
            return _cityDao;
        } else {
            synchronized (this) {
                if (_cityDao == null) {
                    _cityDao = new OrderProductDaoImpl(this);
                }
                return _cityDao;
            }
        }
    }

    /**
     * Cached in its own field, so creating this DAO does not create any other.
     */
    @Override
    public ProductDaoBase productDaoBase() {
        if (_productDaoBase != null) {
            return _productDaoBase;
        } else {
            synchronized (this) {
                if (_productDaoBase == null) {
                    _productDaoBase = new ProductDao(this);
                }
                return _productDaoBase;
            }
        }
    }

    @Override
    public ProductImageDaoBase productImageDaoBase() {
        if (_productImageDaoBase != null) {
            return _productImageDaoBase;
        } else {
            synchronized (this) {
                if (_productImageDaoBase == null) {
                    _productImageDaoBase = new ProductImageDaoImpl(this);
                }
                return _productImageDaoBase;
            }
        }
    }

    @Override
    public RecentSearchDao recentSearchDao() {
        if (_recentSearchDao != null) {
            return _recentSearchDao;
        } else {
            synchronized (this) {
                if (_recentSearchDao == null) {
                    _recentSearchDao = new RecentSearchDaoImpl(this);
                }
                return _recentSearchDao;
            }
        }
    }

    /**
     * A concurrent first call from two threads still yields a single instance because of the
     * re-check under the lock.
     */
    @Override
    public StatusDao statusDao() {
        if (_statusDao != null) {
            return _statusDao;
        } else {
            synchronized (this) {
                if (_statusDao == null) {
                    _statusDao = new RequestTimeDao(this);
                }
                return _statusDao;
            }
        }
    }

    @Override
    public SearchProductDao searchProductDao() {
        if (_searchProductDao != null) {
            return _searchProductDao;
        } else {
            synchronized (this) {
                if (_searchProductDao == null) {
                    _searchProductDao = new SearchProductDaoImpl(this);
                }
                return _searchProductDao;
            }
        }
    }

    /**
     * The instance lives as long as this database object; a newly built database gets new DAOs.
     */
    @Override
    public SectionBaseDao sectionBaseDao() {
        if (_sectionBaseDao != null) {
            return _sectionBaseDao;
        } else {
            synchronized (this) {
                if (_sectionBaseDao == null) {
                    _sectionBaseDao = new SectionDao(this);
                }
                return _sectionBaseDao;
            }
        }
    }

    @Override
    public SectionProductDaoBase sectionProductDaoBase() {
        if (_sectionProductDaoBase != null) {
            return _sectionProductDaoBase;
        } else {
            synchronized (this) {
                if (_sectionProductDaoBase == null) {
                    _sectionProductDaoBase = new SectionProductDao(this);
                }
                return _sectionProductDaoBase;
            }
        }
    }

    @Override
    public ShippingMethodDao shippingMethodDao() {
        if (_shippingMethodDao != null) {
            return _shippingMethodDao;
        } else {
            synchronized (this) {
                if (_shippingMethodDao == null) {
                    _shippingMethodDao = new ShippingMethodDaoImpl(this);
                }
                return _shippingMethodDao;
            }
        }
    }

    /**
     * Lazy creation means an accessor that is never called never builds its DAO.
     */
    @Override
    public FavoriteCollectionItemDaoBase favoriteCollectionItemDaoBase() {
        if (_favoriteCollectionItemDaoBase != null) {
            return _favoriteCollectionItemDaoBase;
        } else {
            synchronized (this) {
                if (_favoriteCollectionItemDaoBase == null) {
                    _favoriteCollectionItemDaoBase = new SizeDaoImpl(this);
                }
                return _favoriteCollectionItemDaoBase;
            }
        }
    }

    @Override
    public SplashScreenDao splashScreenDao() {
        if (_splashScreenDao != null) {
            return _splashScreenDao;
        } else {
            synchronized (this) {
                if (_splashScreenDao == null) {
                    _splashScreenDao = new SplashScreenDaoImpl(this);
                }
                return _splashScreenDao;
            }
        }
    }

    /**
     * Once built, later calls skip synchronization because the field is no longer null.
     */
    @Override
    public StoryDao storyDao() {
        if (_storyDao != null) {
            return _storyDao;
        } else {
            synchronized (this) {
                if (_storyDao == null) {
                    _storyDao = new StoryDao2(this);
                }
                return _storyDao;
            }
        }
    }

    @Override
    public TermDao termDao() {
        if (_termDao != null) {
            return _termDao;
        } else {
            synchronized (this) {
                if (_termDao == null) {
                    _termDao = new TermDaoImpl(this);
                }
                return _termDao;
            }
        }
    }

    /**
     * Same pattern: an unlocked volatile read first, then a locked re-check and construction.
     */
    @Override
    public NotificationDao notificationDao() {
        if (_notificationDao != null) {
            return _notificationDao;
        } else {
            synchronized (this) {
                if (_notificationDao == null) {
                    _notificationDao = new UserDaoImpl(this);
                }
                return _notificationDao;
            }
        }
    }

    @Override
    public KeyedDaoBase keyedDaoBase() {
        if (_keyedDaoBase != null) {
            return _keyedDaoBase;
        } else {
            synchronized (this) {
                if (_keyedDaoBase == null) {
                    _keyedDaoBase = new VoucherDaoImpl(this);
                }
                return _keyedDaoBase;
            }
        }
    }

    /**
     * The cached instance is shared by all callers, so it is reached from any thread that uses
     * this database.
     */
    @Override
    public AboutUsDao aboutUsDao() {
        if (_aboutUsDao != null) {
            return _aboutUsDao;
        } else {
            synchronized (this) {
                if (_aboutUsDao == null) {
                    _aboutUsDao = new AboutUsDaoImpl(this);
                }
                return _aboutUsDao;
            }
        }
    }

    @Override
    public AreaDao areaDao() {
        if (_areaDao != null) {
            return _areaDao;
        } else {
            synchronized (this) {
                if (_areaDao == null) {
                    _areaDao = new AreaDaoImpl(this);
                }
                return _areaDao;
            }
        }
    }

    @Override
    public HighlightDao2 highlightDao2() {
        if (_highlightDao2 != null) {
            return _highlightDao2;
        } else {
            synchronized (this) {
                if (_highlightDao2 == null) {
                    _highlightDao2 = new HighlightDao2Impl(this);
                }
                return _highlightDao2;
            }
        }
    }

    /**
     * Construction happens at most once per database object, guarded by the shared monitor.
     */
    @Override
    public BrandDaoBase brandDaoBase() {
        if (_brandDaoBase != null) {
            return _brandDaoBase;
        } else {
            synchronized (this) {
                if (_brandDaoBase == null) {
                    _brandDaoBase = new BrandDaoImpl(this);
                }
                return _brandDaoBase;
            }
        }
    }

    @Override
    public CategoryDaoBase categoryDaoBase() {
        if (_categoryDaoBase != null) {
            return _categoryDaoBase;
        } else {
            synchronized (this) {
                if (_categoryDaoBase == null) {
                    _categoryDaoBase = new CategoryDaoImpl(this);
                }
                return _categoryDaoBase;
            }
        }
    }

    @Override
    public CityDao2 cityDao2() {
        if (_cityDao2 != null) {
            return _cityDao2;
        } else {
            synchronized (this) {
                if (_cityDao2 == null) {
                    _cityDao2 = new CityDaoImpl(this);
                }
                return _cityDao2;
            }
        }
    }

    /**
     * Returns the cached DAO; the locked branch runs only while the field is still null.
     */
    @Override
    public CollectionDaoBase collectionDaoBase() {
        if (_collectionDaoBase != null) {
            return _collectionDaoBase;
        } else {
            synchronized (this) {
                if (_collectionDaoBase == null) {
                    _collectionDaoBase = new CollectionDaoImpl(this);
                }
                return _collectionDaoBase;
            }
        }
    }

    @Override
    public CollectionImageBaseDao collectionImageBaseDao() {
        if (_collectionImageBaseDao != null) {
            return _collectionImageBaseDao;
        } else {
            synchronized (this) {
                if (_collectionImageBaseDao == null) {
                    _collectionImageBaseDao = new CollectionImageDao(this);
                }
                return _collectionImageBaseDao;
            }
        }
    }

    @Override
    public CollectionProductBaseDao collectionProductBaseDao() {
        if (_collectionProductBaseDao != null) {
            return _collectionProductBaseDao;
        } else {
            synchronized (this) {
                if (_collectionProductBaseDao == null) {
                    _collectionProductBaseDao = new CollectionProductDao(this);
                }
                return _collectionProductBaseDao;
            }
        }
    }

    /**
     * Built once and kept in its volatile field, like every accessor here.
     */
    @Override
    public ColorDaoBase colorDaoBase() {
        if (_colorDaoBase != null) {
            return _colorDaoBase;
        } else {
            synchronized (this) {
                if (_colorDaoBase == null) {
                    _colorDaoBase = new ColorDao(this);
                }
                return _colorDaoBase;
            }
        }
    }

    @Override
    public FavoriteProductDaoBase favoriteProductDaoBase() {
        if (_favoriteProductDaoBase != null) {
            return _favoriteProductDaoBase;
        } else {
            synchronized (this) {
                if (_favoriteProductDaoBase == null) {
                    _favoriteProductDaoBase = new FavoriteProductDaoImpl(this);
                }
                return _favoriteProductDaoBase;
            }
        }
    }

    /**
     * The last accessor follows the same double-checked creation, caching its DAO in its own
     * volatile field.
     */
    @Override
    public GenderDaoBase genderDaoBase() {
        if (_genderDaoBase != null) {
            return _genderDaoBase;
        } else {
            synchronized (this) {
                if (_genderDaoBase == null) {
                    _genderDaoBase = new GenderDaoImpl(this);
                }
                return _genderDaoBase;
            }
        }
    }
}
