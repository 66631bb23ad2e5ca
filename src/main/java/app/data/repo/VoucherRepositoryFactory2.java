/*
 * Supplies a new VoucherRepository2 on every get() call, built from the AreaDao and ApiService
 * held in its two fields.
 */
package app.data.repo;

import app.data.dao.AreaDao;
import app.data.repository.ApiService;

import g.c.c_2;

import k.a.a;

public final class VoucherRepositoryFactory2 implements c_2 {
    public final a<AreaDao> voucherDaoProvider;
    public final a<ApiService> apiProvider;


    public VoucherRepositoryFactory2(a<AreaDao> voucherDaoProvider, a<ApiService> apiProvider) {
        this.voucherDaoProvider = voucherDaoProvider;
        this.apiProvider = apiProvider;
    }


    @Override
    public Object get() {
        return new VoucherRepository2(voucherDaoProvider.get(),apiProvider.get());
    }


}
