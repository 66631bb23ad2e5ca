/*
 * Builds a new SearchViewModel on each get call, passing the voucher repository and the favorite
 * repository from their providers at that moment, in the constructor's order.
 */
package app.ui.search;

import app.data.repo.FavoriteRepository;
import app.data.repo.VoucherRepository3;

import g.c.c_2;

import k.a.a;

public final class SearchViewModelFactory implements c_2 {
  public final a<VoucherRepository3> repositoryProvider;

  public final a<FavoriteRepository> preferencesProvider;

  public SearchViewModelFactory(a<VoucherRepository3> repositoryProvider,
      a<FavoriteRepository> preferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    return new SearchViewModel(repositoryProvider.get(), preferencesProvider.get());
  }
}
