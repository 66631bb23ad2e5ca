/*
 * Holds the bindable state for one search result row, copied from a ProductItem2 when it is built.
 * Clicks reach the adapter's listener through the owning SearchItemViewHolder.
 */
package app.ui.search;

import androidx.databinding.ObservableField;

import app.bag.model.ProductItem2;
import app.ui.base.BaseViewModel;

public class SearchItemViewModel extends BaseViewModel<SearchItemCallback> {
    public ObservableField<String> name;
    public final ObservableField<String> quantity;
    public final ObservableField<String> price;
    public final ObservableField<Boolean> isStrikethrough;
    public ObservableField<Boolean> isSelected;
    public ObservableField<ProductItem2> item;

    public SearchItemViewModel(ProductItem2 item) {
        // A favorite value of 1 or more starts selected; 0 or a negative value starts unselected.
        this.isSelected = new ObservableField<>(item.getFavorite() > 0);
        this.item = new ObservableField<>(item);

        this.name = new ObservableField<>(item.getBrandName());
        // Strike-through is on for any non-zero offer id.
        this.isStrikethrough = new ObservableField<>(item.getOfferId() != 0);
        // price holds the discount percent and quantity holds the old price, both as plain decimal
        // strings; for example, 20 becomes "20".
        this.price = new ObservableField<>(String.valueOf(item.getDiscountPercent()));
        this.quantity = new ObservableField<>(String.valueOf(item.getOldPrice()));
    }

    /**
     * Switches isSelected and sends the new state.
     */
    public void onToggleClicked() {
        // The owner must be a SearchItemViewHolder, or the cast that follows throws. The listener
        // is looked up at click time.
        isSelected.set(!isSelected.get());
        ((SearchResultAdapter.SearchItemViewHolder) getOwner()).getListener().onToggleClicked(item.get(), isSelected.get());
    }


    public void onSelectClicked() {

        // Only the id is sent, not the item.
        long itemId = item.get().getId();

        ((SearchResultAdapter.SearchItemViewHolder) getOwner()).getListener().onSelectClicked(itemId);
    }

}
