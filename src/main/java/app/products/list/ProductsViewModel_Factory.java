/*
 * Creates a new ProductsViewModel on each get call, taking a ProductRepository from
 * repositoryProvider at that moment rather than at construction.
 */
package app.products.list;

import app.data.repo.ProductRepository;

import k.a.a;

public final class ProductsViewModel_Factory implements g.c.c_2 {
    public final a<ProductRepository> repositoryProvider;

    public ProductsViewModel_Factory(a<ProductRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        return new ProductsViewModel(repositoryProvider.get());
    }
}
