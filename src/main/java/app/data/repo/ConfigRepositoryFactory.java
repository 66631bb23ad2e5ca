/*
 * Builds ConfigRepository instances on demand from three stored objects, whose get() results
 * become the repository's executors, DAO and API service.
 */
package app.data.repo;

import app.core.executor.AppExecutors;
import app.data.dao.TermDao;
import app.data.repository.ApiService;

import g.c.c_2;

import k.a.a;

public final class ConfigRepositoryFactory implements c_2 {
  public final a<AppExecutors> contextProvider;

  public final a<TermDao> daoProvider;

  public final a<ApiService> apiProvider;

  public ConfigRepositoryFactory(
      a<AppExecutors> contextProvider,
      a<TermDao> daoProvider,
      a<ApiService> apiProvider) {
    this.contextProvider = contextProvider;
    this.daoProvider = daoProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public Object get() {
    // Every call makes a new repository and calls get() on all three fields again, so no instance
    // is cached in this class.
    return new ConfigRepository(contextProvider.get(), daoProvider.get(), apiProvider.get());
  }
}
