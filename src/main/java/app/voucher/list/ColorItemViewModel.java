package app.voucher.list;

import d.k.m_2;

import app.bag.model.Voucher;
import app.ui.base.BaseViewModel;

public class ColorItemViewModel extends BaseViewModel<ColorSelectListener> {
    public m_2<Voucher> colorSelection;

    public ColorItemViewModel(Voucher voucher) {
        colorSelection = new m_2<>(voucher);
    }

    public void selectColor() {
        // Taps before an owner is set are dropped; otherwise the current colorSelection value is
        // forwarded.
        if (getOwner() == null) return;
        getOwner().onColorSelected(colorSelection.c);
    }
}
