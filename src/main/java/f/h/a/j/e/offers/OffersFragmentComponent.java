/*
 * Dagger Android injector for OffersFragment, with a factory-style Builder that creates it.
 */
package f.h.a.j.e.offers;

import dagger.android.AndroidInjector;

public interface OffersFragmentComponent extends AndroidInjector<OffersFragment> {
    interface Builder extends AndroidInjector.Factory<OffersFragment> { }
}
