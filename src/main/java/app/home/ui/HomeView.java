/*
 * Marker view contract for the home screen; it declares no methods of its own.
 */
package app.home.ui;

import app.ui.base.Marker;

public interface HomeView extends Marker {


}
