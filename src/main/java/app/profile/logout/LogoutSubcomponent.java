/*
 * Dagger injector contract for LogoutDialog; its Builder is the factory used by
 * AndroidSupportInjection.inject.
 */
package app.profile.logout;

import dagger.android.AndroidInjector;

/**
 * The DialogFragment injector.
 */
public interface LogoutSubcomponent extends AndroidInjector<LogoutDialog> {
    interface Builder extends AndroidInjector.Factory<LogoutDialog> { }
}
