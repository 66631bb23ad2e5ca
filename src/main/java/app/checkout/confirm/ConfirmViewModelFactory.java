/*
 * Dagger factory that builds a new ConfirmViewModel on every get() call, taking a ConfigRepository
 * from the injected provider each time.
 */
package app.checkout.confirm;

import app.data.repo.ConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmViewModelFactory implements Factory {
    public final Provider<ConfigRepository> repositoryProvider;

    @Override
    public Object get() {
        return new ConfirmViewModel(repositoryProvider.get());
    }

    public ConfirmViewModelFactory(Provider<ConfigRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }
}
