/*
 * Marker type the fragment implements so it can own the favourites view model.
 */
package app.ui.favorites;

import app.ui.base.Marker;

public interface FavoritesView extends Marker {
}
