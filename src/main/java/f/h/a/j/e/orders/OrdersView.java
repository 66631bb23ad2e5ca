/*
 * Marker type for the orders screen, used as OrdersViewModel's host type.
 */
package f.h.a.j.e.orders;

import app.ui.base.Marker;

public interface OrdersView extends Marker {
}
