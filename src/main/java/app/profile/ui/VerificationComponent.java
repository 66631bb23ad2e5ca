/*
 * Declares the injector for VerificationFragment and the factory type that builds it.
 */
package app.profile.ui;

import dagger.android.AndroidInjector;

public interface VerificationComponent extends AndroidInjector<VerificationFragment> {
  interface Builder extends AndroidInjector.Factory<VerificationFragment> {
  }
}
