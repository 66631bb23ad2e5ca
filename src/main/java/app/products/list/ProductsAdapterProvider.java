/*
 * Builds a ProductAdapter backed by a new, empty, mutable list.
 */
package app.products.list;

import java.util.ArrayList;

public class ProductsAdapterProvider {

    public ProductAdapter createAdapter() {
        return new ProductAdapter(new ArrayList<>());
    }
}
