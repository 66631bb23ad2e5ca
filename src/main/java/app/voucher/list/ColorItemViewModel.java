/*
 * Wraps one Voucher for a row and passes it to its owner when selected.
 */
package app.voucher.list;

import androidx.databinding.ObservableField;

import app.bag.model.Voucher;
import app.ui.base.BaseViewModel;

public class ColorItemViewModel extends BaseViewModel<ColorSelectListener> {
    public ObservableField<Voucher> colorSelection;

    public ColorItemViewModel(Voucher voucher) {
        colorSelection = new ObservableField<>(voucher);
    }

    public void selectColor() {
        // Without an owner, the selection is dropped silently.
        if (getOwner() == null) return;
        getOwner().onColorSelected(colorSelection.get());
    }
}
