/*
 * Dagger Android injector for VoucherListFragment, with a nested factory interface that creates
 * it.
 */
package app.voucher.list;

import dagger.android.AndroidInjector;

public interface VoucherListInjector extends AndroidInjector<VoucherListFragment> {

    interface VoucherListInjectorBuilder extends AndroidInjector.Factory<VoucherListFragment> {
    }

}
