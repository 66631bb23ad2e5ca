/*
 * Backs one home section card, holding the section header, its products and observable title,
 * total, expanded and selected values. User actions go to an ItemListener, which in
 * SectionListAdapter is the holder that forwards them on.
 */
package app.home.ui;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import com.daldavik.stylieapp.StylieApp;

import app.bag.model.Collection;
import app.bag.model.CollectionImage;
import app.bag.model.HomeData;
import app.bag.model.Product2;
import app.data.repo.CartManager;

import java.util.List;

public class ItemViewModel extends ViewModel {
    public final HomeData source;
    public final Collection item;
    public final ItemListener listener;
    public final ObservableField<String> title;
    public final ObservableField<String> total;
    public final ObservableField<Boolean> expanded;
    public ObservableField<Boolean> selected;
    public List<Product2> tags;

    public ItemViewModel(HomeData item, ItemListener listener, CartManager cartManager) {
        this.source = item;
        this.item = item.header;
        this.listener = listener;
        this.tags = item.products;
        List<CollectionImage> sections = item.sections;
        title = new ObservableField<>(this.item.getName());
        total = new ObservableField<>("0");
        // Any non-zero favorite value, e.g. 1 or -1, starts the card expanded; 0 starts it
        // collapsed.
        expanded = new ObservableField<>(item.header.getFavorite() != 0);
        boolean isSelected = StylieApp.instance.isSessionActive();
        selected = new ObservableField<>(isSelected);
    }

    public void onToggle() {
        // Only the opposite of the current value is reported; expanded itself is not changed here.
        boolean toggled = !expanded.get();
        this.listener.onItemToggled(item, toggled);
    }

    public void onOpen() {
        // Sections without products ignore the open action.
        if (tags != null && !tags.isEmpty()) {
            this.listener.onSectionSelected(source);
        }
    }

    public void onSelect() {
        this.listener.onItemSelected(item);
    }

    public void computeTotal() {
        if (tags != null && !tags.isEmpty()) {
            // Sums every product price as a float, e.g. prices 10.5 and 4.5 set total to "15.0";
            // with no products total keeps its prior value, "0" after construction.
            float total = 0;
            for (Product2 item : tags) {
                float p = Float.valueOf(item.getPrice());
                total += p;
            }
            this.total.set(String.valueOf(total));
        }
    }

    public interface ItemListener {
        void onItemSelected(Collection item);

        void onItemToggled(Collection item, boolean expanded);

        void onSectionSelected(HomeData source);

    }

}
