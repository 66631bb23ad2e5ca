/*
 * Supplies SectionProductDaoBase to Dagger. get() fetches the database from databaseProvider and
 * passes it to AppModule.provideSectionProductDaoBase. If the module returns null, get() throws
 * NullPointerException with the fixed message. The factory holds no instance, so each call repeats
 * the lookup.
 */
package app.di;

import com.daldavik.stylieapp.data.local.db.AppDatabase;

import app.data.dao.SectionProductDaoBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SectionProductDaoBaseFactory implements Factory<SectionProductDaoBase> {
  public final AppModule module;

  public final Provider<AppDatabase> databaseProvider;

  @Override
  public SectionProductDaoBase get() {
    return Preconditions.checkNotNull(module.provideSectionProductDaoBase(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public SectionProductDaoBaseFactory(AppModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }
}
