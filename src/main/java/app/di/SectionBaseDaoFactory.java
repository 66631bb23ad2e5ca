/*
 * Supplies SectionBaseDao to Dagger: get() takes the database from databaseProvider, hands it to
 * AppModule.provideSectionBaseDao and throws NullPointerException with the fixed message on a null
 * result. Every call runs both steps again, since nothing is kept.
 */
package app.di;

import com.daldavik.stylieapp.data.local.db.AppDatabase;

import app.data.dao.SectionBaseDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SectionBaseDaoFactory implements Factory<SectionBaseDao> {
  public final AppModule module;

  public final Provider<AppDatabase> databaseProvider;

  @Override
  public SectionBaseDao get() {
    return Preconditions.checkNotNull(module.provideSectionBaseDao(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public SectionBaseDaoFactory(AppModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }
}
