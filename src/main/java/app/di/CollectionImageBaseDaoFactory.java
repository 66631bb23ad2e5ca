/*
 * Supplies CollectionImageBaseDao to Dagger. On each get() the database comes from
 * databaseProvider and goes to AppModule.provideCollectionImageBaseDao. A null result is rejected
 * with NullPointerException carrying the fixed message, and no DAO is kept between calls.
 */
package app.di;

import com.daldavik.stylieapp.data.local.db.AppDatabase;

import app.data.dao.CollectionImageBaseDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CollectionImageBaseDaoFactory implements Factory<CollectionImageBaseDao> {
  public final AppModule module;

  public final Provider<AppDatabase> databaseProvider;

  @Override
  public CollectionImageBaseDao get() {
    return Preconditions.checkNotNull(module.provideCollectionImageBaseDao(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public CollectionImageBaseDaoFactory(AppModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }
}
