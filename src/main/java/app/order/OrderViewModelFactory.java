package app.order;

import app.data.repo.OrderRepository;

public final class OrderViewModelFactory implements g.c.c_2 {
    public final k.a.a<OrderRepository> repositoryProvider;

    /**
     * Builds a new OrderViewModel on every call from the provider's current repository.
     */
    @Override
    public Object get() {
        return new OrderViewModel(repositoryProvider.get());
    }

    public OrderViewModelFactory(k.a.a<OrderRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }
}
