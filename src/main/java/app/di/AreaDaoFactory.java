/*
 * Supplies AreaDao to Dagger by fetching the database from databaseProvider on each get(), handing
 * it to AppModule.provideAreaDao and rejecting a null result with NullPointerException. No
 * instance is kept between calls.
 */
package app.di;

import com.daldavik.stylieapp.data.local.db.AppDatabase;

import app.data.dao.AreaDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AreaDaoFactory implements Factory<AreaDao> {
  public final AppModule module;

  public final Provider<AppDatabase> databaseProvider;

  @Override
  public AreaDao get() {
    return Preconditions.checkNotNull(module.provideAreaDao(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public AreaDaoFactory(AppModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }
}
