/*
 * Creates a new LocationRepository on every get() call, passing what get() returns from the held
 * BrandDaoBase and ApiService sources.
 */
package app.data.repo;

import app.data.dao.BrandDaoBase;
import app.data.repository.ApiService;

import g.c.c_2;

import k.a.a;

public final class LocationRepositoryFactory implements c_2 {

    public final a<BrandDaoBase> brandDaoProvider;
    public final a<ApiService> apiProvider;

    public LocationRepositoryFactory(a<BrandDaoBase> brandDaoProvider, a<ApiService> apiProvider) {
        this.brandDaoProvider = brandDaoProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public Object get() {
        return new LocationRepository(
                brandDaoProvider.get(),
                apiProvider.get());
    }

}
