package app.data.repo;

import app.data.dao.StatusDao;
import app.data.repository.ApiService;

import g.c.c_2;

import k.a.a;

/**
 * Creates a new CityRepository on each get(). The StatusDao supplied must also be a RequestTimeDao
 * because the repository casts it.
 */
public final class CityRepositoryFactory implements c_2 {

    public final a<StatusDao> cityDaoProvider;
    public final a<ApiService> apiProvider;

    public CityRepositoryFactory(a<StatusDao> cityDaoProvider, a<ApiService> apiProvider) {
        this.cityDaoProvider = cityDaoProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public Object get() {
        return new CityRepository(
                cityDaoProvider.get(),
                apiProvider.get());
    }

}
