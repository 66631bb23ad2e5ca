/*
 * Supplies FavoriteCollectionItemDaoBase to Dagger. get() fetches the database from
 * databaseProvider and hands it to AppModule.provideFavoriteCollectionItemDaoBase. If the module
 * returns null, get() throws NullPointerException with the fixed message. No DAO is stored, so
 * each call repeats both steps.
 */
package app.di;

import com.daldavik.stylieapp.data.local.db.AppDatabase;

import app.data.dao.FavoriteCollectionItemDaoBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavoriteCollectionItemDaoBaseFactory implements Factory<FavoriteCollectionItemDaoBase> {
  public final AppModule module;

  public final Provider<AppDatabase> databaseProvider;

  @Override
  public FavoriteCollectionItemDaoBase get() {
    return Preconditions.checkNotNull(module.provideFavoriteCollectionItemDaoBase(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public FavoriteCollectionItemDaoBaseFactory(AppModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }
}
