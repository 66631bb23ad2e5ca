/*
 * Binds one ColorOption to a colour row and forwards clicks to the callback given at construction.
 */
package app.product;

import androidx.lifecycle.ViewModel;

import app.bag.model.ColorOption;

public class ProductColorItemViewModel extends ViewModel {

    public ColorClickCallback colorAdapterListener;
    public interface ColorClickCallback {
        void onColorClicked(ColorOption colorOption);
    }

    public final ColorOption colorOption;

    /**
     * Captured from the option once in the constructor, so a later change to the option needs a
     * new view model, as the adapter makes on each bind.
     */
    public final boolean selected;

    public void onClick() {
        colorAdapterListener.onColorClicked(colorOption);
    }

    public ProductColorItemViewModel(ColorOption colorOption, ColorClickCallback callback) {
        this.colorAdapterListener = callback;
        this.colorOption = colorOption;
        colorOption.getCode();
        this.selected = this.colorOption.isSelected();
    }

}
