package app.data.repo;

import app.data.dao.CityDao2;
import app.data.repository.ApiService;

import g.c.c_2;

import k.a.a;

/**
 * New CityListRepository on each get(). The CityDao2 supplied must be a CityDaoImpl because the
 * repository casts it.
 */
public final class CityListRepositoryFactory implements c_2 {

    public final a<CityDao2> cityListDaoProvider;
    public final a<ApiService> apiProvider;

    public CityListRepositoryFactory(a<CityDao2> cityListDaoProvider, a<ApiService> apiProvider) {
        this.cityListDaoProvider = cityListDaoProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public Object get() {
        return new CityListRepository(
                cityListDaoProvider.get(),
                apiProvider.get());
    }

}
