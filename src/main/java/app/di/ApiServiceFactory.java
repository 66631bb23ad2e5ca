/*
 * Supplies the ApiService to Dagger. get() fetches the OkHttpClient and then the Gson from their
 * providers, passes both to AppModule.provideApiService, and throws NullPointerException with the
 * fixed message on a null result. This factory keeps no instance of its own, so each get() builds
 * a new service through the module.
 */
package app.di;

import com.google.gson.Gson;

import app.data.repository.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiServiceFactory implements Factory<ApiService> {
  public final AppModule module;

  public final Provider<OkHttpClient> clientProvider;

  public final Provider<Gson> gsonProvider;

  @Override
  public ApiService get() {
    return Preconditions.checkNotNull(module.provideApiService(clientProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public ApiServiceFactory(AppModule module, Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }
}
