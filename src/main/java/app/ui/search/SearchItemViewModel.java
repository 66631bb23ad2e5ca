package app.ui.search;

import d.k.m_2;

import app.bag.model.ProductItem2;
import app.ui.base.BaseViewModel;

public class SearchItemViewModel extends BaseViewModel<SearchItemCallback> {
    public m_2<String> name;
    public final m_2<String> quantity;
    public final m_2<String> price;
    public final m_2<Boolean> isStrikethrough;
    public m_2<Boolean> isSelected;
    public m_2<ProductItem2> item;

    public SearchItemViewModel(ProductItem2 item) {
        // Any favourite value above 0 counts as selected.
        this.isSelected = new m_2<>(item.getFavorite() > 0);
        this.item = new m_2<>(item);

        this.name = new m_2<>(item.getBrandName());
        // Any non-zero offer id marks the item as struck through.
        this.isStrikethrough = new m_2<>(item.getOfferId() != 0);
        // price holds the discount percent and quantity the old price, as decimal strings.
        this.price = new m_2<>(String.valueOf(item.getDiscountPercent()));
        this.quantity = new m_2<>(String.valueOf(item.getOldPrice()));
    }

    /**
     * Sends the opposite of the current state; isSelected is not changed here.
     */
    public void onToggleClicked() {
        ((SearchResultAdapter.SearchItemViewHolder) getOwner()).getListener().onToggleClicked(item.c, !isSelected.c);
    }


    public void onSelectClicked() {

        long itemId = item.c.getItemId();

        ((SearchResultAdapter.SearchItemViewHolder) getOwner()).getListener().onSelectClicked(itemId);
    }

}
