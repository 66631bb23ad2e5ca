/*
 * Creates a new VoucherListViewModel on each get(), passing the CartRepository obtained by calling
 * get() on the object given to the constructor.
 */
package app.voucher.list;

import app.data.repo.CartRepository;

public final class VoucherListViewModelFactory implements g.c.c_2 {
    public final k.a.a<CartRepository> repositoryProvider;

    @Override
    public Object get() {
        return new VoucherListViewModel(repositoryProvider.get());
    }

    public VoucherListViewModelFactory(k.a.a<CartRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }
}
