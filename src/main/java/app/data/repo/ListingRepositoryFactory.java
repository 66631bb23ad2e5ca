/*
 * Builds a ListingRepository on each get() call from the get() results of its DAO and API service
 * fields, in that order.
 */
package app.data.repo;

import app.data.dao.GenderDaoBase;
import app.data.repository.ApiService;

import g.c.c_2;

import k.a.a;

public final class ListingRepositoryFactory implements c_2 {
  public final a<GenderDaoBase> daoProvider;

  public final a<ApiService> apiProvider;

  public ListingRepositoryFactory(a<GenderDaoBase> daoProvider, a<ApiService> apiProvider) {
    this.daoProvider = daoProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public Object get() {
    return new ListingRepository(daoProvider.get(), apiProvider.get());
  }
}
