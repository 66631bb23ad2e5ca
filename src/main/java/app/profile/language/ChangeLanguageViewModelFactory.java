/*
 * Each get() builds a new ChangeLanguageViewModel, passing it the value of repositoryProvider as
 * its repository.
 */
package app.profile.language;

import app.data.dao.NotificationDao;
import app.data.repo.VoucherRepository;

import k.a.a;

public final class ChangeLanguageViewModelFactory implements g.c.c_2 {
    public final a<NotificationDao> repositoryProvider;
    public final a<VoucherRepository> executorsProvider;

    public ChangeLanguageViewModelFactory(a<NotificationDao> rProvider, a<VoucherRepository> executorsProvider) {
        this.repositoryProvider = rProvider;
        this.executorsProvider = executorsProvider;
    }

    @Override
    public Object get() {
        NotificationDao repository = this.repositoryProvider.get();
        this.executorsProvider.get();
        return new ChangeLanguageViewModel(repository);
    }
}
