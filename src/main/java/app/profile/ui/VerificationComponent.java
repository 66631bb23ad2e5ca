package app.profile.ui;

/**
 * Typed to VerificationFragment, both for the interface and its nested Builder.
 */
public interface VerificationComponent extends g.b.a<VerificationFragment> {
  interface Builder extends g.b.a.a_2<VerificationFragment> {
  }
}
