/*
 * Each get() call asks repositoryProvider for an OrderRepository and builds a new OrdersViewModel,
 * whose constructor starts an orders fetch at once.
 */
package f.h.a.j.e.orders;

import app.data.repo.OrderRepository;

import k.a.a;

public final class OrdersViewModelFactory implements g.c.c_2 {
  public final a<OrderRepository> repositoryProvider;

  public OrdersViewModelFactory(a<OrderRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    OrderRepository repository = repositoryProvider.get();

    return new OrdersViewModel(repository);
  }
}
