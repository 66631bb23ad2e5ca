/*
 * Supplies OffersRepository instances for dependency injection. Each get() call asks the API
 * service and item DAO providers for their current values and constructs a new repository from
 * them.
 */
package app.data.repo;

import app.data.dao.ItemDao;
import app.data.repository.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalRepoFactory implements Factory<OffersRepository> {
  public final Provider<ApiService> apiProvider;

  public final Provider<ItemDao> daoProvider;

  public LocalRepoFactory(Provider<ApiService> apiProvider, Provider<ItemDao> daoProvider) {

    this.apiProvider = apiProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public OffersRepository get() {
    return new OffersRepository(apiProvider.get(),daoProvider.get());
  }


}
