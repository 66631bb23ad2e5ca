/*
 * Creates a new VoucherFetcher on each get() call, passing what get() returns from the held
 * ApiService and CategoryDaoBase sources.
 */
package app.data.repo;

import app.data.dao.CategoryDaoBase;
import app.data.repository.ApiService;

import g.c.c_2;

import k.a.a;

public final class VoucherFetcherFactory implements c_2 {
    public final a<ApiService> apiProvider;
    public final a<CategoryDaoBase> voucherDaoProvider;

    public VoucherFetcherFactory(a<ApiService> apiProvider, a<CategoryDaoBase> voucherDaoProvider) {
        this.apiProvider = apiProvider;
        this.voucherDaoProvider = voucherDaoProvider;
    }

    @Override
    public Object get() {
        return new VoucherFetcher(
                apiProvider.get(),
                voucherDaoProvider.get());
    }

}
