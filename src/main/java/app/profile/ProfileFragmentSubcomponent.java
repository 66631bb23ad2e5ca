/*
 * Dagger injector contract for ProfileFragment; its nested Builder is the factory that creates an
 * injector per fragment instance.
 */
package app.profile;

import dagger.android.AndroidInjector;

/**
 * The ProfileFragment injector.
 */
public interface ProfileFragmentSubcomponent extends AndroidInjector<ProfileFragment> {

    interface Builder extends AndroidInjector.Factory<ProfileFragment> { }
}
