/*
 * Dagger factory that builds a CollectionRepository from four providers. Each get() pulls one
 * value from every provider and constructs a new repository, so whether one instance is reused
 * depends on how this factory is used.
 */
package app.data.repo;

import app.data.dao.CollectionDaoBase;
import app.data.dao.CollectionImageBaseDao;
import app.data.dao.CollectionProductBaseDao;
import app.data.repository.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectionRepository_Factory implements Factory<CollectionRepository> {
  public final Provider<CollectionDaoBase> collectionDaoProvider;

  public final Provider<CollectionImageBaseDao> linkDaoProvider;

  public final Provider<CollectionProductBaseDao> itemDaoProvider;

  public final Provider<ApiService> api;

  public CollectionRepository_Factory(Provider<CollectionDaoBase> collectionDaoProvider,

      Provider<CollectionImageBaseDao> linkDaoProvider,
      Provider<CollectionProductBaseDao> itemDaoProvider,
      Provider<ApiService> api) {
    this.collectionDaoProvider = collectionDaoProvider;
    this.linkDaoProvider = linkDaoProvider;
    this.itemDaoProvider = itemDaoProvider;
    this.api = api;
  }

  @Override
  public CollectionRepository get() {
    // The arguments follow the repository constructor: collection DAO, image DAO, product DAO,
    // then the API.
    return new CollectionRepository(collectionDaoProvider.get(), linkDaoProvider.get(), itemDaoProvider.get(), api.get());
  }

}
