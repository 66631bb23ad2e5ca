/*
 * Each get() builds a new LogoutViewModel from the current values of databaseProvider and
 * executorsProvider.
 */
package app.profile.logout;

import com.daldavik.stylieapp.data.local.db.AppDatabase;

import app.core.executor.AppExecutors;

import k.a.a;

public final class LogoutViewModelFactory implements g.c.c_2 {
    public final a<AppDatabase> databaseProvider;
    public final a<AppExecutors> executorsProvider;

    public LogoutViewModelFactory(a<AppDatabase> dbProvider, a<AppExecutors> executorsProvider) {
        this.databaseProvider = dbProvider;
        this.executorsProvider = executorsProvider;
    }

    @Override
    public Object get() {
        return new LogoutViewModel(
                this.databaseProvider.get(),
                this.executorsProvider.get());
    }
}
