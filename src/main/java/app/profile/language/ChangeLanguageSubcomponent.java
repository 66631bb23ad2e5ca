/*
 * Dagger injector contract for ChangeLanguageDialog; its Builder creates the injector used by
 * AndroidSupportInjection.inject.
 */
package app.profile.language;

import dagger.android.AndroidInjector;

/**
 * The DialogFragment injector.
 */
public interface ChangeLanguageSubcomponent extends AndroidInjector<ChangeLanguageDialog> {
    interface Builder extends AndroidInjector.Factory<ChangeLanguageDialog> { }
}
