/*
 * Contract the view model's owner must meet: a Marker that can be closed.
 */
package app.products.list;

import app.ui.base.Marker;

public interface ProductsView extends Marker {

    void close();
}
