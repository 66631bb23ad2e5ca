/*
 * Builds a new CartRepository on every get() call from the API service, keyed DAO and executors
 * held in its three fields.
 */
package app.data.repo;

import app.core.executor.AppExecutors;
import app.data.dao.KeyedDaoBase;
import app.data.repository.ApiService;

import g.c.c_2;

import k.a.a;

public final class CartRepositoryFactory implements c_2 {
    public final a<ApiService> apiProvider;
    public final a<KeyedDaoBase> cartDaoProvider;
    public final a<AppExecutors> executorProvider;


    /**
     * Arguments are stored in the same order as CartRepository's constructor takes them.
     */
    public CartRepositoryFactory(a<ApiService> apiProvider,a<KeyedDaoBase> cartDaoProvider,a<AppExecutors> executorProvider) {
        this.apiProvider = apiProvider;
        this.cartDaoProvider = cartDaoProvider;
        this.executorProvider = executorProvider;
    }


    @Override
    public Object get() {
        return new CartRepository(apiProvider.get(),cartDaoProvider.get(),executorProvider.get());
    }


}
