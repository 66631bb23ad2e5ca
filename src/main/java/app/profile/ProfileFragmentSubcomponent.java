package app.profile;

/**
 * The ProfileFragment injector.
 */
public interface ProfileFragmentSubcomponent extends g.b.a<ProfileFragment> {

    /**
     * Builder bound to ProfileFragment; it declares no members of its own.
     */
    interface Builder extends g.b.a.a_2<ProfileFragment> { }
}
