/*
 * Supplies StatusDao to Dagger. get() fetches the database from databaseProvider and delegates to
 * the static provideStatusDao, which calls AppModule.provideStatusDao and throws
 * NullPointerException on a null result. That static method lets a caller holding a module and a
 * database get the DAO without building a factory.
 */
package app.di;

import com.daldavik.stylieapp.data.local.db.AppDatabase;

import app.data.dao.StatusDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StatusDaoFactory implements Factory<StatusDao> {
  public final AppModule module;

  public final Provider<AppDatabase> databaseProvider;

  @Override
  public StatusDao get() {
    return provideStatusDao(module, databaseProvider.get());
  }

  public StatusDaoFactory(AppModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static StatusDao provideStatusDao(AppModule module, AppDatabase database) {
    return Preconditions.checkNotNull(module.provideStatusDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
