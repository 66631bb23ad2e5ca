/*
 * Marker type that lets a product item holder act as its item view model's owner.
 */
package app.ui.favorites;

import app.ui.base.Marker;

public interface FavoriteItemView extends Marker {
}
