/*
 * Empty view contract used as the brands view model's type parameter.
 */
package app.ui.brands;

import app.ui.base.Marker;

public interface BrandsView extends Marker {}
