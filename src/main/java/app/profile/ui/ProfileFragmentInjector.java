package app.profile.ui;

/**
 * Injection contract for ProfileFragment. It declares nothing further.
 */
public interface ProfileFragmentInjector extends g.b.a<ProfileFragment> {
    interface Builder extends g.b.a.a_2<ProfileFragment> {
    }
}
