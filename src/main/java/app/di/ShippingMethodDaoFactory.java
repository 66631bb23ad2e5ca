/*
 * Supplies ShippingMethodDao to Dagger. Each get() obtains the database from databaseProvider,
 * calls AppModule.provideShippingMethodDao with it, and rejects a null result with
 * NullPointerException carrying the fixed message. No DAO is cached, so every call reaches the
 * module.
 */
package app.di;

import com.daldavik.stylieapp.data.local.db.AppDatabase;

import app.data.dao.ShippingMethodDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShippingMethodDaoFactory implements Factory<ShippingMethodDao> {
  public final AppModule module;

  public final Provider<AppDatabase> databaseProvider;

  @Override
  public ShippingMethodDao get() {
    return Preconditions.checkNotNull(module.provideShippingMethodDao(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public ShippingMethodDaoFactory(AppModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }
}
