/*
 * Supplies HighlightDao2 to Dagger. get() fetches the database from databaseProvider, hands it to
 * AppModule.provideHighlightDao2, and throws NullPointerException with the fixed message if that
 * returns null. The factory keeps no DAO, so every call runs the module again.
 */
package app.di;

import com.daldavik.stylieapp.data.local.db.AppDatabase;

import app.data.dao.HighlightDao2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HighlightDao2Factory implements Factory<HighlightDao2> {
  public final AppModule module;

  public final Provider<AppDatabase> databaseProvider;

  @Override
  public HighlightDao2 get() {
    return Preconditions.checkNotNull(module.provideHighlightDao2(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public HighlightDao2Factory(AppModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }
}
