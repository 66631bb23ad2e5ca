/*
 * Callback that receives the Voucher chosen in a voucher row.
 */
package app.voucher.list;

import app.bag.model.Voucher;

public interface ColorSelectListener {
    void onColorSelected(Voucher colorOption);
}
