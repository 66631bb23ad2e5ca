/*
 * Dagger factory for LogStore. Each get() reads the DAO, database and executor providers once and
 * returns a new store built from them.
 */
package app.data.repo;

import com.daldavik.stylieapp.data.local.db.AppDatabase;

import app.core.executor.AppExecutors;
import app.data.dao.ColorDaoBase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogStore_Factory implements Factory<LogStore> {
  public final Provider<ColorDaoBase> daoProvider;

  public final Provider<AppDatabase> databaseProvider;

  public final Provider<AppExecutors> executorsProvider;

  public LogStore_Factory(Provider<ColorDaoBase> daoProvider,
      Provider<AppDatabase> databaseProvider, Provider<AppExecutors> executorsProvider) {
    this.daoProvider = daoProvider;
    this.databaseProvider = databaseProvider;
    this.executorsProvider = executorsProvider;
  }

  @Override
  public LogStore get() {
    // The order follows the LogStore constructor: DAO, database, executors.
    return new LogStore(daoProvider.get(), databaseProvider.get(), executorsProvider.get());
  }


}
