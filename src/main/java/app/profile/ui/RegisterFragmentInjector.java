/*
 * Declares the Dagger AndroidInjector for RegisterFragment, with a nested Builder factory.
 */
package app.profile.ui;

import dagger.android.AndroidInjector;

public interface RegisterFragmentInjector extends AndroidInjector<RegisterFragment> {
    interface Builder extends AndroidInjector.Factory<RegisterFragment> {
    }
}
