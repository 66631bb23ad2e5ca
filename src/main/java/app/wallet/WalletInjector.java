/*
 * Dagger Android injector for WalletFragment, with a nested factory interface.
 */
package app.wallet;

import dagger.android.AndroidInjector;

public interface WalletInjector extends AndroidInjector<WalletFragment> {

    interface WalletInjectorBuilder extends AndroidInjector.Factory<WalletFragment> {
    }
}
