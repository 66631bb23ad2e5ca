/*
 * Supplies SplashScreenDao to Dagger: get() pulls the database from databaseProvider, passes it to
 * AppModule.provideSplashScreenDao and throws NullPointerException with the fixed message if that
 * returns null. The factory keeps nothing between calls.
 */
package app.di;

import com.daldavik.stylieapp.data.local.db.AppDatabase;

import app.data.dao.SplashScreenDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashScreenDaoFactory implements Factory<SplashScreenDao> {
  public final AppModule module;

  public final Provider<AppDatabase> databaseProvider;

  @Override
  public SplashScreenDao get() {
    return Preconditions.checkNotNull(module.provideSplashScreenDao(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public SplashScreenDaoFactory(AppModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }
}
