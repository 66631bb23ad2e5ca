package app.ui.cancelorder;

import app.data.repo.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a CancelOrderViewModel, taking a repository from the provider on each get() call.
 */
public final class CancelOrderViewModelFactory implements Factory<CancelOrderViewModel> {
  public final Provider<OrderRepository> repositoryProvider;

  public CancelOrderViewModelFactory(Provider<OrderRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CancelOrderViewModel get() {
    return new CancelOrderViewModel(repositoryProvider.get());
  }
}
