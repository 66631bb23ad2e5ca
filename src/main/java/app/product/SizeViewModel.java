/*
 * Wraps one ProductSize for data binding, copying its code, selected flag and order once at
 * construction. A click becomes select or unavailable on the adapter's listener, depending on
 * order.
 */
package app.product;

import androidx.lifecycle.ViewModel;

import app.bag.model.ProductSize;

import androidx.databinding.ObservableField;

public class SizeViewModel extends ViewModel {
    public final ProductSize size;

    public final ObservableField<String> code;

    public final boolean selected;
    public final int order;
    public SizeViewModelListener listener;


    public SizeViewModel(ProductSize size, SizeViewModelListener listener) {
        this.listener = listener;
        this.size = size;
        this.code = new ObservableField<>(size.getCode());
        this.selected = size.isSelected();
        this.order = size.getOrder();
    }


    /**
     * Order 1 or more calls select with the size; order 0 or a negative order calls unavailable.
     * The listener must be a SelectableSizeViewHolder, or the cast throws.
     */
    public void onSizeSelected() {
        // The listener is always the size holder that created this model.
        if (order > 0) {
            ((SizeAdapter.SelectableSizeViewHolder) listener).getSelectionListener().select(size);
        } else {
            ((SizeAdapter.SelectableSizeViewHolder) listener).getSelectionListener().unavailable();
        }
    }

    public interface SizeViewModelListener {
    }
}
