/*
 * Wraps one Brand for a list row: it keeps the brand, a bindable text field and the callback that
 * select() invokes with that same brand.
 */
package app.ui.brands;

import androidx.databinding.ObservableField;

import androidx.lifecycle.ViewModel;

import app.bag.model.Brand;

public class BrandItemViewModel extends ViewModel {
    public final ObservableField<String> name;
    public final SelectionListener listener;
    public final Brand item;

    public void select() {
        listener.onSelected(item);
    }


    public BrandItemViewModel(Brand order, SelectionListener listener) {
        item = order;
        this.listener = listener;
        // The field's initial value comes from getImage().
        this.name = new ObservableField<>(order.getImage());
    }

    public interface SelectionListener {
        void onSelected(Brand order);
    }
}
