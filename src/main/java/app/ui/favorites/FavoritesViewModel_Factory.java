/*
 * Factory that builds FavoritesViewModel instances from two repository providers. Each get call
 * asks both providers for a repository and builds a new view model, whose constructor immediately
 * starts loading favourites.
 */
package app.ui.favorites;

import app.data.repo.CollectionRepository;
import app.data.repo.FavoriteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritesViewModel_Factory implements Factory<FavoritesViewModel> {
  public final Provider<FavoriteRepository> favoritesRepositoryProvider;

  public final Provider<CollectionRepository> itemsRepositoryProvider;

  public FavoritesViewModel_Factory(Provider<FavoriteRepository> favoritesRepositoryProvider,
      Provider<CollectionRepository> itemsRepositoryProvider) {
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.itemsRepositoryProvider = itemsRepositoryProvider;
  }

  @Override
  public FavoritesViewModel get() {
    // The argument order matches the view model constructor: the favourites repository first, then
    // collections.
    return new FavoritesViewModel(favoritesRepositoryProvider.get(), itemsRepositoryProvider.get());
  }
}
