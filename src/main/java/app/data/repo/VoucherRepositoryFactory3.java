/*
 * Creates a new VoucherRepository3 on each get() call, passing what get() returns from the held
 * RecentSearchDao and ApiService sources.
 */
package app.data.repo;

import app.data.dao.RecentSearchDao;
import app.data.repository.ApiService;

import g.c.c_2;

import k.a.a;

public final class VoucherRepositoryFactory3 implements c_2 {

    public final a<RecentSearchDao> recentSearchDaoProvider;
    public final a<ApiService> apiProvider;

    public VoucherRepositoryFactory3(a<RecentSearchDao> recentSearchDaoProvider, a<ApiService> apiProvider) {
        this.recentSearchDaoProvider = recentSearchDaoProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public Object get() {
        return new VoucherRepository3(
                recentSearchDaoProvider.get(),
                apiProvider.get());
    }

}
