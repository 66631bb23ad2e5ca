/*
 * Empty marker interface; ProfileFragment implements it so it can serve as ProfileViewModel's
 * owner type.
 */
package app.profile;

import app.ui.base.Marker;

public interface ProfileView extends Marker {
}
