/*
 * Creates the product screen's colour adapter, image pager adapter and size adapter, each starting
 * with a new empty list.
 */
package app.product;

import app.core.executor.AppExecutors;

import java.util.ArrayList;

public class ProductProvider {

    public ProductColorAdapter createColorViewModel(AppExecutors resource) {
        return new ProductColorAdapter(new ArrayList<>(), resource);
    }

    public ProductImagePagerAdapter createImagePagerAdapter() {
        return new ProductImagePagerAdapter(new ArrayList<>());
    }

    public SizeAdapter createSizeAdapter() {
        return new SizeAdapter(new ArrayList<>());
    }
}
