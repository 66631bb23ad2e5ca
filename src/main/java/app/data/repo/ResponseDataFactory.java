/*
 * Builds a new AboutUsRepository on every get() call. Going by the code, apiProvider supplies the
 * AboutUsDao and cacheProvider supplies the ApiService, passed in that order.
 */
package app.data.repo;

import app.data.dao.AboutUsDao;
import app.data.repository.ApiService;

import g.c.c_2;

import k.a.a;

public final class ResponseDataFactory implements c_2 {
    public final a<AboutUsDao> apiProvider;
    public final a<ApiService> cacheProvider;


    public ResponseDataFactory(a<AboutUsDao> apiProvider,a<ApiService> cacheProvider) {
        this.apiProvider = apiProvider;
        this.cacheProvider = cacheProvider;
    }


    @Override
    public Object get() {
        return new AboutUsRepository(apiProvider.get(),cacheProvider.get());
    }


}
