/*
 * Builds a ProductRepository from seven held dependency sources. The constructor only stores them.
 * Each get() call asks every source for its current value and passes the seven results to a new
 * ProductRepository. Nothing is cached here, so two get() calls yield two distinct repositories,
 * each holding whatever the sources returned at that moment.
 */
package app.data.repo;

import app.data.dao.ColorDaoBase;
import app.data.dao.FavoriteCollectionItemDaoBase;
import app.data.dao.GenderDaoBase;
import app.data.dao.ProductDaoBase;
import app.data.dao.ProductImageDaoBase;
import app.data.repository.ApiService;

import g.c.c_2;

import k.a.a;

public final class AggregateRepositoryFactory implements c_2 {

    public final a<ProductDaoBase> locationDaoProvider;
    public final a<FavoriteCollectionItemDaoBase> cityDaoProvider;
    public final a<ColorDaoBase> offerDaoProvider;
    public final a<ApiService> apiProvider;
    public final a<GenderDaoBase> voucherDaoProvider;
    public final a<ProductImageDaoBase> tripDaoProvider;
    public final a<FavoriteRepository> fetcherProvider;

    public AggregateRepositoryFactory(a<ProductDaoBase> locationDaoProvider, a<FavoriteCollectionItemDaoBase> cityDaoProvider,
                                      a<ColorDaoBase> offerDaoProvider, a<ApiService> apiProvider,
                                      a<GenderDaoBase> voucherDaoProvider, a<ProductImageDaoBase> tripDaoProvider,
                                      a<FavoriteRepository> fetcherProvider) {

        this.locationDaoProvider = locationDaoProvider;
        this.cityDaoProvider = cityDaoProvider;
        this.offerDaoProvider = offerDaoProvider;
        this.apiProvider = apiProvider;
        this.voucherDaoProvider = voucherDaoProvider;

        this.tripDaoProvider = tripDaoProvider;
        this.fetcherProvider = fetcherProvider;
    }

    @Override
    public Object get() {
        // Arguments are positional, in the order ProductDaoBase, FavoriteCollectionItemDaoBase,
        // ColorDaoBase, ApiService, GenderDaoBase, ProductImageDaoBase, FavoriteRepository. Each
        // source's get() is called here, at construction time, and its result is passed in rather
        // than the source itself.
        return new ProductRepository(
                locationDaoProvider.get(),
                cityDaoProvider.get(),
                offerDaoProvider.get(),
                apiProvider.get(),
                voucherDaoProvider.get(),
                tripDaoProvider.get(),
                fetcherProvider.get());
    }

}
