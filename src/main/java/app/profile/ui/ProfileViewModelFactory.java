/*
 * Builds a ProfileViewModel from four held values, fetching each one through its get() when a view
 * model is created.
 */
package app.profile.ui;

import android.content.Context;

import app.data.repo.CityListRepository;
import app.data.repo.VoucherRepository;
import app.data.repo.VoucherRepository2;

import g.c.c_2;

import k.a.a;

public final class ProfileViewModelFactory implements c_2 {

    /**
     * Passed to the constructor in its parameter order: city list repository, location repository,
     * user repository, then context.
     */
    public final a<CityListRepository> cityRepositoryProvider;
    public final a<VoucherRepository2> locationRepositoryProvider;
    public final a<VoucherRepository> userRepositoryProvider;
    public final a<Context> contextProvider;

    @Override
    public Object get() {

        // Each call builds a new view model with freshly fetched values.
        return new ProfileViewModel(cityRepositoryProvider.get(), locationRepositoryProvider.get(), userRepositoryProvider.get(), contextProvider.get());
    }

    public ProfileViewModelFactory(a<CityListRepository> cityRepositoryProvider,
                                   a<VoucherRepository2> locationRepositoryProvider,
                                   a<VoucherRepository> userRepositoryProvider,
                                   a<Context> contextProvider) {
        this.cityRepositoryProvider = cityRepositoryProvider;
        this.locationRepositoryProvider = locationRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.contextProvider = contextProvider;
    }
}
