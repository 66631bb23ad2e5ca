package app.voucher.list;

/**
 * Injection interface for VoucherListFragment, built through the nested builder type.
 */
public interface VoucherListInjector extends g.b.a<VoucherListFragment> {

    interface VoucherListInjectorBuilder extends g.b.a.a_2<VoucherListFragment> {
    }

}
