/*
 * Creates a new ProductDetailViewModel on each get() call. It keeps the five objects passed to its
 * constructor, and get() asks each for its value in constructor-parameter order: repository, event
 * store, log store, cart manager, then context.
 */
package app.product;

import android.content.Context;

import app.data.repo.CartManager;
import app.data.repo.EventStore;
import app.data.repo.LogStore;
import app.data.repo.ProductRepository;

public final class ProductDetailViewModelFactory implements g.c.c_2 {
    public final k.a.a<ProductRepository> productRepositoryProvider;

    public final k.a.a<EventStore> eventStoreProvider;

    public final k.a.a<LogStore> logStoreProvider;

    public final k.a.a<CartManager> cartManagerProvider;

    public final k.a.a<Context> contextProvider;

    @Override
    public Object get() {
        // get() is called on every held object each time, and this class reuses nothing from an
        // earlier call.
        return new ProductDetailViewModel(productRepositoryProvider.get(),
                eventStoreProvider.get(),
                logStoreProvider.get(),
                cartManagerProvider.get(),
                contextProvider.get());
    }

    public ProductDetailViewModelFactory(k.a.a<ProductRepository> productRepositoryProvider,
                                         k.a.a<EventStore> eventStoreProvider,
                                         k.a.a<LogStore> logStoreProvider,
                                         k.a.a<CartManager> cartManagerProvider,
                                         k.a.a<Context> contextProvider) {
        this.productRepositoryProvider = productRepositoryProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.logStoreProvider = logStoreProvider;
        this.cartManagerProvider = cartManagerProvider;
        this.contextProvider = contextProvider;
    }
}
