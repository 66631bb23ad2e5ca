/*
 * Dagger factory that builds a new StartViewModel on every get call, using the provider's profile
 * repository; building it also starts the view model's about-us request.
 */
package app.ui.splash;

import app.data.repo.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartViewModelFactory implements Factory<StartViewModel> {
  public final Provider<ProfileRepository> repositoryProvider;

  public StartViewModelFactory(Provider<ProfileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StartViewModel get() {
    return new StartViewModel(repositoryProvider.get());
  }
}
