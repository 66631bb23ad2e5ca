/*
 * Dagger factory for EventStore. Every get() reads all three providers and returns a new store
 * holding that DAO, database and executor set.
 */
package app.data.repo;

import com.daldavik.stylieapp.data.local.db.AppDatabase;

import app.core.executor.AppExecutors;
import app.data.dao.FavoriteCollectionItemDaoBase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventStore_Factory implements Factory<EventStore> {
  public final Provider<FavoriteCollectionItemDaoBase> daoProvider;

  public final Provider<AppDatabase> databaseProvider;

  public final Provider<AppExecutors> executorsProvider;

  public EventStore_Factory(Provider<FavoriteCollectionItemDaoBase> daoProvider,
      Provider<AppDatabase> databaseProvider, Provider<AppExecutors> executorsProvider) {
    this.daoProvider = daoProvider;
    this.databaseProvider = databaseProvider;
    this.executorsProvider = executorsProvider;
  }

  @Override
  public EventStore get() {
    // The provider order follows the EventStore constructor: DAO, database, executors.
    return new EventStore(daoProvider.get(), databaseProvider.get(), executorsProvider.get());
  }


}
