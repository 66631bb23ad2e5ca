/*
 * Declares the app's Room database as a set of DAO accessors. Callers get a DAO from an instance
 * of this class and run their reads and writes through it, so the class holds no state and runs no
 * queries itself. Each abstract method is implemented by a concrete subclass and returns the DAO
 * for one area, such as products, search, sections, collections, favorites, orders, notifications
 * or static content.
 */
package com.daldavik.stylieapp.data.local.db;

import androidx.room.RoomDatabase;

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

/**
 * Abstract because the DAO accessors have no body here; since the class extends RoomDatabase, any
 * instance also carries Room's connection and transaction handling.
 */
public abstract class AppDatabase extends RoomDatabase {
    /**
     * HighlightDao and HighlightDao2 are separate types with separate accessors, so pick the one
     * whose methods the caller needs.
     */
    public abstract HighlightDao highlightDao();

    public abstract ItemDao itemDao();

    public abstract OrderDao orderDao();

    public abstract CityDao cityDao();

    // product
    public abstract ProductDaoBase productDaoBase();

    public abstract ProductImageDaoBase productImageDaoBase();

    // search
    public abstract RecentSearchDao recentSearchDao();

    public abstract StatusDao statusDao();

    public abstract SearchProductDao searchProductDao();

    // section
    public abstract SectionBaseDao sectionBaseDao();

    public abstract SectionProductDaoBase sectionProductDaoBase();

    // shipping Method
    public abstract ShippingMethodDao shippingMethodDao();

    public abstract FavoriteCollectionItemDaoBase favoriteCollectionItemDaoBase();

    // splash
    public abstract SplashScreenDao splashScreenDao();

    // story
    public abstract StoryDao storyDao();

    // terms
    public abstract TermDao termDao();

    public abstract NotificationDao notificationDao();

    public abstract KeyedDaoBase keyedDaoBase();


    public abstract AboutUsDao aboutUsDao();

    public abstract AreaDao areaDao();

    public abstract HighlightDao2 highlightDao2();

    public abstract BrandDaoBase brandDaoBase();

    public abstract CategoryDaoBase categoryDaoBase();

    /**
     * CityDao2 is a distinct type from the CityDao returned by cityDao(), so the two accessors are
     * not interchangeable.
     */
    public abstract CityDao2 cityDao2();
    public abstract CollectionDaoBase collectionDaoBase();

    public abstract CollectionImageBaseDao collectionImageBaseDao();

    public abstract CollectionProductBaseDao collectionProductBaseDao();

    public abstract ColorDaoBase colorDaoBase();

    public abstract FavoriteProductDaoBase favoriteProductDaoBase();
    public abstract GenderDaoBase genderDaoBase();
}
