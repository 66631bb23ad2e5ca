/*
 * Dagger factory that builds a new BrandsViewModel on every get call, passing in the repository
 * the provider returns for that call.
 */
package app.ui.brands;

import app.data.repo.LocationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrandsViewModelFactory implements Factory<BrandsViewModel> {
  public final Provider<LocationRepository> repositoryProvider;

  public BrandsViewModelFactory(Provider<LocationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BrandsViewModel get() {
    return new BrandsViewModel(repositoryProvider.get());
  }
}
