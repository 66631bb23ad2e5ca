/*
 * Supplies AppDatabase to Dagger: get() fetches the Application, passes it to
 * AppModule.provideDatabase and rejects a null result with NullPointerException. The factory
 * itself caches nothing, so each get() runs the Room builder again and returns a new database
 * object.
 */
package app.di;

import android.app.Application;

import com.daldavik.stylieapp.data.local.db.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseFactory implements Factory<AppDatabase> {
  public final AppModule module;

  public final Provider<Application> applicationProvider;

  @Override
  public AppDatabase get() {
    return Preconditions.checkNotNull(module.provideDatabase(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public DatabaseFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }
}
