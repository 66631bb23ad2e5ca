/*
 * Empty view contract used as the vouchers view model's type parameter.
 */
package app.ui.vouchers;

import app.ui.base.Marker;

public interface VouchersView extends Marker {}
