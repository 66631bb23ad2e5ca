/*
 * Builds a RegisterViewModel from two held values, fetching each one through get() on every call.
 */
package app.profile.ui;

import android.content.Context;

import app.data.repo.VoucherRepository;

import g.c.c_2;

import k.a.a;

public final class RegisterViewModelFactory implements c_2 {

    public final a<VoucherRepository> userRepositoryProvider;
    public final a<Context> contextProvider;

    @Override
    public Object get() {

        // Arguments follow the constructor order: user repository, then context.
        return new RegisterViewModel(userRepositoryProvider.get(), contextProvider.get());
    }

    public RegisterViewModelFactory(a<VoucherRepository> userRepositoryProvider, a<Context> contextProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.contextProvider = contextProvider;
    }
}
