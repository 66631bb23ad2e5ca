/*
 * Dagger factory that builds a new ItemRepository on every get() from a ShippingMethodDao provider
 * and an ApiService provider.
 */
package app.data.repo;

import app.data.dao.ShippingMethodDao;
import app.data.repository.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemRepository_Factory implements Factory<ItemRepository> {
  public final Provider<ShippingMethodDao> apiProvider;

  public final Provider<ApiService> dao;

  public ItemRepository_Factory(Provider<ShippingMethodDao> apiProvider,
      Provider<ApiService> dao) {
    this.apiProvider = apiProvider;
    this.dao = dao;
  }

  @Override
  public ItemRepository get() {
    // The DAO goes first, matching the constructor's parameter order.
    return new ItemRepository(apiProvider.get(), dao.get());
  }


}
