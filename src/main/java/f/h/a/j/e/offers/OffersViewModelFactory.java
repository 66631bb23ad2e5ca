/*
 * Each get() call asks repositoryProvider for an OffersRepository and wraps it in a new
 * OffersViewModel, so every call yields a separate view model.
 */
package f.h.a.j.e.offers;

import app.data.repo.OffersRepository;

import k.a.a;

public final class OffersViewModelFactory implements g.c.c_2 {
  public final a<OffersRepository> repositoryProvider;

  public OffersViewModelFactory(a<OffersRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    OffersRepository repository = repositoryProvider.get();

    return new OffersViewModel(repository);
  }
}
