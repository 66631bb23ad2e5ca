/*
 * Supplies GenderDaoBase to Dagger: get() takes the database from databaseProvider, passes it to
 * AppModule.provideGenderDaoBase and turns a null result into NullPointerException with the fixed
 * message. Nothing is cached, so every call repeats this.
 */
package app.di;

import com.daldavik.stylieapp.data.local.db.AppDatabase;

import app.data.dao.GenderDaoBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GenderDaoBaseFactory implements Factory<GenderDaoBase> {
  public final AppModule module;

  public final Provider<AppDatabase> databaseProvider;

  @Override
  public GenderDaoBase get() {
    return Preconditions.checkNotNull(module.provideGenderDaoBase(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public GenderDaoBaseFactory(AppModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }
}
