package f.h.a.j.e.u.collection;

/**
 * Injector type for CollectionBottomSheet; Builder is typed the same way.
 */
public interface CollectionBottomSheetComponent extends g.b.a<CollectionBottomSheet> {
    interface Builder extends g.b.a.a_2<CollectionBottomSheet> { }
}
