/*
 * Empty interface that ProfileFragment implements and ProfileViewModel takes as its owner type.
 */
package app.profile.ui;

public interface ProfileNavigator {
}
