/*
 * Supplies StoryDao to Dagger: each get() fetches the database from databaseProvider, hands it to
 * AppModule.provideStoryDao and rejects a null result with NullPointerException. No instance is
 * kept, so every call repeats both steps.
 */
package app.di;

import com.daldavik.stylieapp.data.local.db.AppDatabase;

import app.data.dao.StoryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoryDaoFactory implements Factory<StoryDao> {
  public final AppModule module;

  public final Provider<AppDatabase> databaseProvider;

  @Override
  public StoryDao get() {
    return Preconditions.checkNotNull(module.provideStoryDao(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public StoryDaoFactory(AppModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }
}
