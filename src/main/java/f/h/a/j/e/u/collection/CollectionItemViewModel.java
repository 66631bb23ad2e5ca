/*
 * Per-row model for a Product2 in the collection list. The constructor reads id, name, price,
 * brand and thumbnail into fields once. selectedId is the event CollectionAdapter observes to open
 * product details.
 */
package f.h.a.j.e.u.collection;

import androidx.databinding.ObservableField;

import app.bag.model.ColorOption;
import app.bag.model.Product2;
import app.bag.model.ProductSize;
import app.livedata.SingleLiveEvent;

import java.util.List;

public class CollectionItemViewModel {

    public final ObservableField<String> name;
    public final ObservableField<String> price;
    public final ObservableField<String> brand;
    public final ObservableField<String> imageUrl;
    public List<ColorOption> variants;
    public List<ProductSize> items;
    public SingleLiveEvent<Long> selectedId = new SingleLiveEvent<>();
    public long id;

    public CollectionItemViewModel(Product2 product) {
        id = product.getProductId();
        name = new ObservableField<>(product.getName());
        // The price becomes text by plain string concatenation, with no currency or number
        // formatting.
        price = new ObservableField<>("" + product.getPrice());
        brand = new ObservableField<>(product.getBrandName());
        imageUrl = new ObservableField<>(product.getThumbnail());
        Boolean isLove = product.isLove();
    }
}
