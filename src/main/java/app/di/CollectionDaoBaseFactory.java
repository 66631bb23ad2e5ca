/*
 * Supplies CollectionDaoBase to Dagger. get() obtains the database from databaseProvider, hands it
 * to AppModule.provideCollectionDaoBase, and throws NullPointerException with the fixed message if
 * that returns null. Nothing is cached here, so each get() repeats the lookup.
 */
package app.di;

import com.daldavik.stylieapp.data.local.db.AppDatabase;

import app.data.dao.CollectionDaoBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CollectionDaoBaseFactory implements Factory<CollectionDaoBase> {
  public final AppModule module;

  public final Provider<AppDatabase> databaseProvider;

  @Override
  public CollectionDaoBase get() {
    return Preconditions.checkNotNull(module.provideCollectionDaoBase(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public CollectionDaoBaseFactory(AppModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }
}
