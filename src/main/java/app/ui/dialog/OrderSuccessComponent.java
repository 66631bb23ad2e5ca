/*
 * Dagger AndroidInjector for OrderSuccessDialog, with its factory type named Builder.
 */
package app.ui.dialog;

import dagger.android.AndroidInjector;

public interface OrderSuccessComponent extends AndroidInjector<OrderSuccessDialog> {

    public interface Builder extends AndroidInjector.Factory<OrderSuccessDialog> {
    }
}
