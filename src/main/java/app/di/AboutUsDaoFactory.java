/*
 * Supplies AboutUsDao to Dagger: get() takes the database from databaseProvider, passes it to
 * AppModule.provideAboutUsDao and throws NullPointerException with the fixed message if that
 * returns null. Nothing is cached, so every get() repeats both calls.
 */
package app.di;

import com.daldavik.stylieapp.data.local.db.AppDatabase;

import app.data.dao.AboutUsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AboutUsDaoFactory implements Factory<AboutUsDao> {
  public final AppModule module;

  public final Provider<AppDatabase> databaseProvider;

  @Override
  public AboutUsDao get() {
    return Preconditions.checkNotNull(module.provideAboutUsDao(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public AboutUsDaoFactory(AppModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }
}
