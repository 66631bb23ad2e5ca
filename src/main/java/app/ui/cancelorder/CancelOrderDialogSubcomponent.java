/*
 * Dagger Android injector for CancelOrderDialog, with a factory builder interface.
 */
package app.ui.cancelorder;

import dagger.android.AndroidInjector;

public interface CancelOrderDialogSubcomponent extends AndroidInjector<CancelOrderDialog> {
  interface Builder extends AndroidInjector.Factory<CancelOrderDialog> {}
}
