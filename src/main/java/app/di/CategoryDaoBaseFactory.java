/*
 * Supplies CategoryDaoBase to Dagger. Each get() pulls the database from databaseProvider, calls
 * AppModule.provideCategoryDaoBase with it, and turns a null result into a NullPointerException
 * carrying the fixed message. The factory stores no DAO between calls.
 */
package app.di;

import com.daldavik.stylieapp.data.local.db.AppDatabase;

import app.data.dao.CategoryDaoBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoryDaoBaseFactory implements Factory<CategoryDaoBase> {
  public final AppModule module;

  public final Provider<AppDatabase> databaseProvider;

  @Override
  public CategoryDaoBase get() {
    return Preconditions.checkNotNull(module.provideCategoryDaoBase(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public CategoryDaoBaseFactory(AppModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }
}
