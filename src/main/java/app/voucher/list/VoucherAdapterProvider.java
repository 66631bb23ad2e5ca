/*
 * Creates a ColorPickerAdapter that starts with a new empty list.
 */
package app.voucher.list;

import java.util.ArrayList;

public class VoucherAdapterProvider {

    public ColorPickerAdapter createAdapter() {
        return new ColorPickerAdapter(new ArrayList<>());
    }

}
