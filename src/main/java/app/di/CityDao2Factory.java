/*
 * Supplies CityDao2 to Dagger: get() fetches the database from databaseProvider, passes it to
 * AppModule.provideCityDao2 and throws NullPointerException on a null result. Every call runs the
 * module method again.
 */
package app.di;

import com.daldavik.stylieapp.data.local.db.AppDatabase;

import app.data.dao.CityDao2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CityDao2Factory implements Factory<CityDao2> {
  public final AppModule module;

  public final Provider<AppDatabase> databaseProvider;

  @Override
  public CityDao2 get() {
    return Preconditions.checkNotNull(module.provideCityDao2(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public CityDao2Factory(AppModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }
}
