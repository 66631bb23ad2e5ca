/*
 * Dagger factory that builds a new BagViewModel on each get call, taking a ProductRepository and a
 * CartManager from its providers at that moment.
 */
package app.bag.ui;

import app.data.repo.CartManager;
import app.data.repo.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BagViewModelFactory implements Factory<BagViewModel> {
    public final Provider<ProductRepository> sessionProvider;
    public final Provider<CartManager> repositoryProvider;

    @Override
    public BagViewModel get() {
        // Providers are resolved on each call, not when the factory is constructed.
        return new BagViewModel(sessionProvider.get(), repositoryProvider.get());
    }

    public BagViewModelFactory(
            Provider<ProductRepository> sessionProvider, Provider<CartManager> repositoryProvider) {

        this.sessionProvider = sessionProvider;
        this.repositoryProvider = repositoryProvider;
    }
}
