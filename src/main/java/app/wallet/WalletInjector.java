package app.wallet;

/**
 * Injection interface for WalletFragment, built through the nested builder type.
 */
public interface WalletInjector extends g.b.a<WalletFragment> {

    interface WalletInjectorBuilder extends g.b.a.a_2<WalletFragment> {
    }
}
