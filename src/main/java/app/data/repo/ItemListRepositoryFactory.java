/*
 * Builds an ItemListRepository from the get() results of its highlight DAO, story DAO and API
 * service fields, in that constructor order.
 */
package app.data.repo;

import app.data.dao.HighlightDao;
import app.data.dao.StoryDao;
import app.data.repository.ApiService;

import g.c.c_2;

import k.a.a;

public final class ItemListRepositoryFactory implements c_2 {
  public final a<HighlightDao> daoProvider;

  public final a<StoryDao> secondDaoProvider;

  public final a<ApiService> apiProvider;

  public ItemListRepositoryFactory(
      a<HighlightDao> daoProvider,
      a<StoryDao> secondDaoProvider,
      a<ApiService> apiProvider) {
    this.daoProvider = daoProvider;
    this.secondDaoProvider = secondDaoProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public Object get() {
    // No instance is kept; each get() call returns a separate repository.
    return new ItemListRepository(
        daoProvider.get(), secondDaoProvider.get(), apiProvider.get());
  }
}
