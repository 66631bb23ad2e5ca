package app.profile.ui;

/**
 * Injection contract for RegisterFragment. It declares nothing further.
 */
public interface RegisterFragmentInjector extends g.b.a<RegisterFragment> {
    interface Builder extends g.b.a.a_2<RegisterFragment> {
    }
}
