/*
 * Creates a FavoriteRepository from four stored objects, passing the get() result of each in
 * constructor order: favorites DAO, product DAO, search product DAO, API service.
 */
package app.data.repo;

import app.data.dao.FavoriteProductDaoBase;
import app.data.dao.ProductDaoBase;
import app.data.dao.SearchProductDao;
import app.data.repository.ApiService;

import g.c.c_2;

import k.a.a;

public final class FavoriteRepositoryFactory implements c_2 {
  public final a<FavoriteProductDaoBase> daoOneProvider;

  public final a<ProductDaoBase> daoTwoProvider;

  public final a<SearchProductDao> daoThreeProvider;

  public final a<ApiService> apiProvider;

  public FavoriteRepositoryFactory(
      a<FavoriteProductDaoBase> daoOneProvider,
      a<ProductDaoBase> daoTwoProvider,
      a<SearchProductDao> daoThreeProvider,
      a<ApiService> apiProvider) {
    this.daoOneProvider = daoOneProvider;
    this.daoTwoProvider = daoTwoProvider;
    this.daoThreeProvider = daoThreeProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public Object get() {
    // A new repository is built on every call, and the casts inside FavoriteRepository mean the
    // three DAO objects obtained here must be the concrete classes that repository expects.
    return new FavoriteRepository(
        daoOneProvider.get(),
        daoTwoProvider.get(),
        daoThreeProvider.get(),
        apiProvider.get());
  }
}
