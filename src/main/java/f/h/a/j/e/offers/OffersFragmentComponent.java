package f.h.a.j.e.offers;

/**
 * Injector type for OffersFragment; Builder is typed the same way.
 */
public interface OffersFragmentComponent extends g.b.a<OffersFragment> {
    interface Builder extends g.b.a.a_2<OffersFragment> { }
}
