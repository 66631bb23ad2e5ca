/*
 * Dagger Android injector for VouchersFragment, with a factory builder interface.
 */
package app.ui.vouchers;

import dagger.android.AndroidInjector;

public abstract interface VouchersSubcomponent extends AndroidInjector<VouchersFragment> {

  public abstract interface Builder extends AndroidInjector.Factory<VouchersFragment> {}
}
