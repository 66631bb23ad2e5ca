/*
 * Supplies VoucherRepository instances for dependency injection, one per get() call. Executors are
 * not a constructor argument, so get() assigns appExecutors right after construction. Without that
 * step, the repository's queued profile saves would throw NullPointerException.
 */
package app.data.repo;

import app.core.executor.AppExecutors;
import app.data.dao.NotificationDao;
import app.data.repository.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoucherRepositoryFactory implements Factory<VoucherRepository> {
  public final Provider<ApiService> apiProvider;

  public final Provider<NotificationDao> daoProvider;

  public final Provider<AppExecutors> executorProvider;

  public VoucherRepositoryFactory(
      Provider<ApiService> apiProvider,
      Provider<NotificationDao> daoProvider,
      Provider<AppExecutors> executorProvider) {

    this.apiProvider = apiProvider;
    this.daoProvider = daoProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public VoucherRepository get() {
    VoucherRepository repo=new VoucherRepository(apiProvider.get(), daoProvider.get());
    repo.appExecutors=executorProvider.get();
    return repo;
  }


}
