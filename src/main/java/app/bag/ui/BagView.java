/*
 * Marker type used as the owner type of BagViewModel.
 */
package app.bag.ui;

import app.ui.base.Marker;

public interface BagView extends Marker {

}
