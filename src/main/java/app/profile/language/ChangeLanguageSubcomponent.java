package app.profile.language;

/**
 * The DialogFragment injector.
 */
public interface ChangeLanguageSubcomponent extends g.b.a<ChangeLanguageDialog> {
    /**
     * Builder bound to ChangeLanguageDialog; it declares no members of its own.
     */
    interface Builder extends g.b.a.a_2<ChangeLanguageDialog> { }
}
