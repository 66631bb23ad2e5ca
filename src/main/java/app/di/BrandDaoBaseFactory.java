/*
 * Supplies BrandDaoBase to Dagger: get() asks databaseProvider for the database, passes it to
 * AppModule.provideBrandDaoBase and throws NullPointerException with the fixed message if the
 * module returns null. Each call repeats both steps.
 */
package app.di;

import com.daldavik.stylieapp.data.local.db.AppDatabase;

import app.data.dao.BrandDaoBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrandDaoBaseFactory implements Factory<BrandDaoBase> {
  public final AppModule module;

  public final Provider<AppDatabase> databaseProvider;

  @Override
  public BrandDaoBase get() {
    return Preconditions.checkNotNull(module.provideBrandDaoBase(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public BrandDaoBaseFactory(AppModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }
}
