/*
 * Supplies StorageManager to Dagger by calling AppModule.provideStorageManager on each get(). It
 * throws NullPointerException with the fixed message if that returns null, and it needs no other
 * provider.
 */
package app.di;

import app.core.executor.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StorageManagerFactory implements Factory<StorageManager> {
  public final AppModule module;

  @Override
  public StorageManager get() {
    return Preconditions.checkNotNull(module.provideStorageManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public StorageManagerFactory(AppModule module) {
    this.module = module;
  }
}
