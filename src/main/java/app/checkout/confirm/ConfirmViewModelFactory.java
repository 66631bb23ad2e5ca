package app.checkout.confirm;

import app.data.repo.ConfigRepository;

public final class ConfirmViewModelFactory implements g.c.c_2 {
    public final k.a.a<ConfigRepository> repositoryProvider;

    /**
     * Each call builds a new ConfirmViewModel from the provider's current repository.
     */
    @Override
    public Object get() {
        return new ConfirmViewModel(repositoryProvider.get());
    }

    public ConfirmViewModelFactory(k.a.a<ConfigRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }
}
