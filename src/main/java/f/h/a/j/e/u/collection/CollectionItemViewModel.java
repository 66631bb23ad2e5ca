package f.h.a.j.e.u.collection;

import d.k.m_2;

import app.bag.model.ColorOption;
import app.bag.model.Product2;
import app.bag.model.ProductSize;
import app.livedata.SingleLiveEvent;

import java.util.List;

/**
 * Plain per-row model built from one Product2; isLove is read into a local and not kept.
 */
public class CollectionItemViewModel {

    public final m_2<String> name;
    public final m_2<String> price;
    public final m_2<String> brand;
    public final m_2<String> imageUrl;
    /**
     * variants and items are not filled by this constructor.
     */
    public List<ColorOption> variants;
    public List<ProductSize> items;
    public SingleLiveEvent<Long> selectedId = new SingleLiveEvent<>();
    public long id;

    public CollectionItemViewModel(Product2 product) {
        id = product.getProductId();
        name = new m_2<>(product.getName());
        // Built by string concatenation, so the text is String.valueOf of whatever getPrice
        // returns.
        price = new m_2<>("" + product.getPrice());
        brand = new m_2<>(product.getBrandName());
        imageUrl = new m_2<>(product.getThumbnail());
        Boolean isLove = product.isLove();
    }
}
