/*
 * Declares the Dagger AndroidInjector for ProfileFragment, with a nested Builder factory.
 */
package app.profile.ui;

import dagger.android.AndroidInjector;

public interface ProfileFragmentInjector extends AndroidInjector<ProfileFragment> {
    interface Builder extends AndroidInjector.Factory<ProfileFragment> {
    }
}
