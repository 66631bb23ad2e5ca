package app.profile.logout;

/**
 * The DialogFragment injector.
 */
public interface LogoutSubcomponent extends g.b.a<LogoutDialog> {
    /**
     * Builder bound to LogoutDialog; it declares no members of its own.
     */
    interface Builder extends g.b.a.a_2<LogoutDialog> { }
}
