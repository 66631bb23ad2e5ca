/*
 * Factory that holds five providers and builds a MainViewModel from their current values. The
 * field names do not match the types they supply: countProvider gives a CartManager,
 * sessionProvider a NotificationDao and userProvider a VoucherRepository.
 */
package app.ui.home;

import app.core.executor.AppExecutors;
import app.data.dao.NotificationDao;
import app.data.repo.CartManager;
import app.data.repo.ListingRepository;
import app.data.repo.VoucherRepository;

import g.c.c_2;

import k.a.a;

public final class HomePresenterFactory implements c_2 {
    public final a<ListingRepository> repositoryProvider;
    public final a<AppExecutors> executorsProvider;
    public final a<CartManager> countProvider;
    public final a<NotificationDao> sessionProvider;
    public final a<VoucherRepository> userProvider;

    public HomePresenterFactory(a<ListingRepository> repositoryProvider, a<AppExecutors> executorsProvider, a<CartManager> countProvider, a<NotificationDao> sessionProvider, a<VoucherRepository> userProvider) {
        this.repositoryProvider = repositoryProvider;
        this.executorsProvider = executorsProvider;
        this.countProvider = countProvider;
        this.sessionProvider = sessionProvider;
        this.userProvider = userProvider;
    }

    @Override
    public Object get() {
        // Each call asks every provider for a value and returns a fresh MainViewModel, whose
        // constructor at once loads data and starts the token fetch.
        return new MainViewModel(repositoryProvider.get(),
                executorsProvider.get(),
                countProvider.get(),
                sessionProvider.get(),
                userProvider.get());
    }
}
