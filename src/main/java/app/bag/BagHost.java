/*
 * Callback the host activity implements to hear that the bag changed; BagFragment calls it after
 * an add by a logged-in user.
 */
package app.bag;

import app.ui.base.Marker;

public interface BagHost extends Marker {
    void onBagChanged();
}
