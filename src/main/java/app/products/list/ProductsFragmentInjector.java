package app.products.list;

/**
 * Injector type for ProductsFragment, with a nested Builder.
 */
public interface ProductsFragmentInjector extends g.b.a<ProductsFragment> {
        interface Builder extends g.b.a.a_2<ProductsFragment> {}
}
