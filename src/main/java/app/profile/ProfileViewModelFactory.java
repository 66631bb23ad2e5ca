/*
 * Each get() builds a fresh ProfileViewModel from the current values of repositoryProvider and
 * executorsProvider, so no instance is cached between calls.
 */
package app.profile;

import app.core.executor.AppExecutors;
import app.data.dao.NotificationDao;

import k.a.a;

public final class ProfileViewModelFactory implements g.c.c_2 {
    public final a<NotificationDao> repositoryProvider;
    public final a<AppExecutors> executorsProvider;

    public ProfileViewModelFactory(a<NotificationDao> rProvider, a<AppExecutors> executorsProvider) {
        this.repositoryProvider = rProvider;
        this.executorsProvider = executorsProvider;
    }

    @Override
    public Object get() {
        return new ProfileViewModel(
                this.repositoryProvider.get(),
                this.executorsProvider.get());
    }
}
