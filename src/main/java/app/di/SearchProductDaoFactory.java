/*
 * Supplies SearchProductDao to Dagger. Each get() fetches the database from databaseProvider,
 * passes it to AppModule.provideSearchProductDao, and turns a null result into
 * NullPointerException with the fixed message. The factory stores no DAO between calls.
 */
package app.di;

import com.daldavik.stylieapp.data.local.db.AppDatabase;

import app.data.dao.SearchProductDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchProductDaoFactory implements Factory<SearchProductDao> {
  public final AppModule module;

  public final Provider<AppDatabase> databaseProvider;

  @Override
  public SearchProductDao get() {
    return Preconditions.checkNotNull(module.provideSearchProductDao(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public SearchProductDaoFactory(AppModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }
}
