/*
 * Marker type for the offers screen, used as OffersViewModel's host type.
 */
package f.h.a.j.e.offers;

import app.ui.base.Marker;

public interface OffersView extends Marker {
}
