package app.wallet;

public final class WalletViewModelFactory implements g.c.c_2 {


    @Override
    public Object get() {
        return new WalletViewModel();
    }

    /**
     * Built lazily on first access to Holder; class initialization makes that thread-safe.
     */
    public static final class Holder {
        public static final WalletViewModelFactory INSTANCE = new WalletViewModelFactory();
    }
}
