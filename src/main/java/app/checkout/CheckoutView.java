/*
 * Empty marker interface that the checkout presenter is typed against.
 */
package app.checkout;

import app.ui.base.Marker;

public interface CheckoutView extends Marker {

}
