/*
 * Dagger Android injector for BrandsFragment, with a factory builder interface.
 */
package app.ui.brands;

import dagger.android.AndroidInjector;

public abstract interface BrandsSubcomponent extends AndroidInjector<BrandsFragment> {

  public abstract interface Builder extends AndroidInjector.Factory<BrandsFragment> {}
}
