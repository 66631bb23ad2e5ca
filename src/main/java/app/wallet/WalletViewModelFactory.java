/*
 * Builds a new WalletViewModel on each get(), while Holder keeps one shared factory that is
 * created when Holder is first used.
 */
package app.wallet;

import dagger.internal.Factory;

public final class WalletViewModelFactory implements Factory {


    @Override
    public Object get() {
        return new WalletViewModel();
    }

    public static final class Holder {
        public static final WalletViewModelFactory INSTANCE = new WalletViewModelFactory();
    }
}
