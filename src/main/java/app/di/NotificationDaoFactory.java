/*
 * Supplies NotificationDao to Dagger. get() pulls the database from databaseProvider, calls
 * AppModule.provideNotificationDao with it, and throws NullPointerException with the fixed message
 * if the module returns null. The factory caches nothing, so each get() repeats both calls.
 */
package app.di;

import com.daldavik.stylieapp.data.local.db.AppDatabase;

import app.data.dao.NotificationDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationDaoFactory implements Factory<NotificationDao> {
  public final AppModule module;

  public final Provider<AppDatabase> databaseProvider;

  @Override
  public NotificationDao get() {
    return Preconditions.checkNotNull(module.provideNotificationDao(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public NotificationDaoFactory(AppModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }
}
