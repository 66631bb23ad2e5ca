/*
 * Supplies ColorDaoBase to Dagger: each get() fetches the database from databaseProvider, passes
 * it to AppModule.provideColorDaoBase and rejects a null result with NullPointerException. The
 * factory keeps nothing between calls.
 */
package app.di;

import com.daldavik.stylieapp.data.local.db.AppDatabase;

import app.data.dao.ColorDaoBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ColorDaoBaseFactory implements Factory<ColorDaoBase> {
  public final AppModule module;

  public final Provider<AppDatabase> databaseProvider;

  @Override
  public ColorDaoBase get() {
    return Preconditions.checkNotNull(module.provideColorDaoBase(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public ColorDaoBaseFactory(AppModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }
}
