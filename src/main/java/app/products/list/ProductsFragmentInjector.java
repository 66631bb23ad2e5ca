/*
 * Dagger Android injector for ProductsFragment, with a nested Builder acting as its factory.
 */
package app.products.list;

import dagger.android.AndroidInjector;

public interface ProductsFragmentInjector extends AndroidInjector<ProductsFragment> {
        interface Builder extends AndroidInjector.Factory<ProductsFragment> {}
}
