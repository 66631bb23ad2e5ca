/*
 * Dagger Android injector for BagFragment, with a builder that acts as its factory.
 */
package app.bag.ui;

import dagger.android.AndroidInjector;

public interface BagFragmentSubcomponent extends AndroidInjector<BagFragment> {

    interface Builder extends AndroidInjector.Factory<BagFragment> {
    }
}
