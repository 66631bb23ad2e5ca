/*
 * Supplies FavoriteProductDaoBase to Dagger. Each get() pulls the database from databaseProvider,
 * calls AppModule.provideFavoriteProductDaoBase with it, and throws NullPointerException with the
 * fixed message on a null result. The factory holds no instance between calls.
 */
package app.di;

import com.daldavik.stylieapp.data.local.db.AppDatabase;

import app.data.dao.FavoriteProductDaoBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavoriteProductDaoBaseFactory implements Factory<FavoriteProductDaoBase> {
  public final AppModule module;

  public final Provider<AppDatabase> databaseProvider;

  @Override
  public FavoriteProductDaoBase get() {
    return Preconditions.checkNotNull(module.provideFavoriteProductDaoBase(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public FavoriteProductDaoBaseFactory(AppModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }
}
