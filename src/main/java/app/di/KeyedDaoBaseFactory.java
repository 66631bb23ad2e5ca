/*
 * Supplies KeyedDaoBase to Dagger: each get() obtains the database from databaseProvider, passes
 * it to AppModule.provideKeyedDaoBase and rejects a null result with NullPointerException carrying
 * the fixed message. No instance is kept between calls.
 */
package app.di;

import com.daldavik.stylieapp.data.local.db.AppDatabase;

import app.data.dao.KeyedDaoBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KeyedDaoBaseFactory implements Factory<KeyedDaoBase> {
  public final AppModule module;

  public final Provider<AppDatabase> databaseProvider;

  @Override
  public KeyedDaoBase get() {
    return Preconditions.checkNotNull(module.provideKeyedDaoBase(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public KeyedDaoBaseFactory(AppModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }
}
