/*
 * Builds a SplashScreenRepository on every get() call, passing the get() results of its splash
 * screen DAO and API service fields to that constructor in order.
 */
package app.data.repo;

import app.data.dao.SplashScreenDao;
import app.data.repository.ApiService;

import g.c.c_2;

import k.a.a;

public final class SplashScreenRepositoryFactory implements c_2 {
  public final a<SplashScreenDao> daoProvider;

  public final a<ApiService> apiProvider;

  public SplashScreenRepositoryFactory(a<SplashScreenDao> daoProvider, a<ApiService> apiProvider) {
    this.daoProvider = daoProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public Object get() {
    return new SplashScreenRepository(daoProvider.get(), apiProvider.get());
  }
}
