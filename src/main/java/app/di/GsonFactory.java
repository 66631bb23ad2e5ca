/*
 * Supplies Gson to Dagger by calling AppModule.provideGson on each get(), rejecting a null result
 * with NullPointerException. It needs no other provider.
 */
package app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory<Gson> {
  public final AppModule module;

  @Override
  public Gson get() {
    return Preconditions.checkNotNull(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public GsonFactory(AppModule module) {
    this.module = module;
  }
}
