/*
 * Supplies CollectionProductBaseDao to Dagger. get() takes the database from databaseProvider,
 * calls AppModule.provideCollectionProductBaseDao with it, and throws NullPointerException with
 * the fixed message if the module yields null. The factory holds no instance, so every call
 * repeats this.
 */
package app.di;

import com.daldavik.stylieapp.data.local.db.AppDatabase;

import app.data.dao.CollectionProductBaseDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CollectionProductBaseDaoFactory implements Factory<CollectionProductBaseDao> {
  public final AppModule module;

  public final Provider<AppDatabase> databaseProvider;

  @Override
  public CollectionProductBaseDao get() {
    return Preconditions.checkNotNull(module.provideCollectionProductBaseDao(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public CollectionProductBaseDaoFactory(AppModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }
}
