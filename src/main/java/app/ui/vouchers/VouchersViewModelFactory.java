/*
 * Dagger factory that builds a new VouchersViewModel on every get call, passing in the voucher
 * fetcher the provider returns for that call.
 */
package app.ui.vouchers;

import app.data.repo.VoucherFetcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VouchersViewModelFactory implements Factory<VouchersViewModel> {
  public final Provider<VoucherFetcher> repositoryProvider;

  public VouchersViewModelFactory(Provider<VoucherFetcher> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VouchersViewModel get() {
    return new VouchersViewModel(repositoryProvider.get());
  }
}
