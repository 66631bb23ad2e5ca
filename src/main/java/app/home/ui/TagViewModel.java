/*
 * Exposes a brand's logo string as title for a data-bound chip and passes the brand to its
 * TagListener on click.
 */
package app.home.ui;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import app.bag.model.Brand;

public class TagViewModel extends ViewModel {
    public final TagListener listener;
    public final ObservableField<String> title;
    public final Brand item;

    public TagViewModel(Brand item, TagListener listener) {
        this.item = item;
        this.listener = listener;
        // The logo is read once, so later changes to the brand do not reach the chip.
        title = new ObservableField<>(this.item.getLogo());
    }

    public void onClick() {
        listener.onSelect(item);
    }

    public interface TagListener {
        void onSelect(Brand item);
    }

}
