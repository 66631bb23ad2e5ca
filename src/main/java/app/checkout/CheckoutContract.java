/*
 * Dagger injector type for CheckoutFragment, with a nested injector factory.
 */
package app.checkout;

import dagger.android.AndroidInjector;

public interface CheckoutContract extends AndroidInjector<CheckoutFragment> {
    interface Callback extends AndroidInjector.Factory<CheckoutFragment> {

    }
}
