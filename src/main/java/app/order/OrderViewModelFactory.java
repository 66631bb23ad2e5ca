/*
 * Dagger factory that builds a new OrderViewModel on every get() call, taking an OrderRepository
 * from the injected provider each time.
 */
package app.order;

import app.data.repo.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderViewModelFactory implements Factory {
    public final Provider<OrderRepository> repositoryProvider;

    @Override
    public Object get() {
        return new OrderViewModel(repositoryProvider.get());
    }

    public OrderViewModelFactory(Provider<OrderRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }
}
