package app.product;

import d.p.v;

import app.bag.model.ProductSize;

import d.k.m_2;

/**
 * Copies size fields at construction, so a changed ProductSize needs a new model.
 */
public class SizeViewModel extends v {
    public final ProductSize size;

    public final m_2<String> code;

    public final boolean selected;
    public final int order;
    public SizeViewModelListener listener;


    public SizeViewModel(ProductSize size, SizeViewModelListener listener) {
        this.listener = listener;
        this.size = size;
        this.code = new m_2<>(size.getCode());
        this.selected = size.isSelected();
        this.order = size.getOrder();
    }


    /**
     * Order above 0 selects the size; zero or negative reports it as unavailable.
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
