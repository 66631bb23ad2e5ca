/*
 * Creates a new VerificationViewModel on every get() call. Each call reads a fresh
 * VoucherRepository from repositoryProvider and a fresh Context from contextProvider, in that
 * order.
 */
package app.profile.ui;

import android.content.Context;

import app.data.repo.VoucherRepository;

import g.c.c_2;

import k.a.a;

public final class VerificationViewModelFactory implements c_2 {
    
    public final a<VoucherRepository> repositoryProvider;

    public final a<Context> contextProvider;

    @Override
    public Object get() {
        return new VerificationViewModel(repositoryProvider.get(), contextProvider.get());
    }

    public VerificationViewModelFactory(a<VoucherRepository> repositoryProvider,
          a<Context> contextProvider) {
        this.repositoryProvider = repositoryProvider;
        this.contextProvider = contextProvider;
    }
}
