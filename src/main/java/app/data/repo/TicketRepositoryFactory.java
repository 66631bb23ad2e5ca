/*
 * Builds a new TicketRepository on every get() call from the get() results of its story DAO and
 * API service fields, in constructor order.
 */
package app.data.repo;

import app.data.dao.StoryDao;
import app.data.repository.ApiService;

import g.c.c_2;

import k.a.a;

public final class TicketRepositoryFactory implements c_2 {
  public final a<StoryDao> daoProvider;

  public final a<ApiService> apiProvider;

  public TicketRepositoryFactory(a<StoryDao> daoProvider, a<ApiService> apiProvider) {
    this.daoProvider = daoProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public Object get() {
    return new TicketRepository(daoProvider.get(), apiProvider.get());
  }
}
