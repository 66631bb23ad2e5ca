/*
 * Supplies OrderRepository instances for dependency injection. Each get() call builds a new one
 * from the current values of the order DAO, city DAO and API service providers, passed in the
 * constructor's order of orderDao, cityDao, api.
 */
package app.data.repo;

import app.data.dao.CityDao;
import app.data.dao.OrderDao;
import app.data.repository.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderRepositoryFactory implements Factory<OrderRepository> {
  public final Provider<OrderDao> orderDaoProvider;
  public final Provider<CityDao> cityDaoProvider;
  public final Provider<ApiService> apiProvider;

  public OrderRepositoryFactory(
      Provider<OrderDao> orderDaoProvider,
      Provider<CityDao> cityDaoProvider,
      Provider<ApiService> apiProvider) {
    this.orderDaoProvider = orderDaoProvider;
    this.cityDaoProvider = cityDaoProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public OrderRepository get() {
    return new OrderRepository(orderDaoProvider.get(), cityDaoProvider.get(), apiProvider.get());
  }

}
