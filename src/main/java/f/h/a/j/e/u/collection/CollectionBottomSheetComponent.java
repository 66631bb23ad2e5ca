/*
 * Dagger Android injector for CollectionBottomSheet, with a factory-style Builder that creates it.
 */
package f.h.a.j.e.u.collection;

import dagger.android.AndroidInjector;

public interface CollectionBottomSheetComponent extends AndroidInjector<CollectionBottomSheet> {
    interface Builder extends AndroidInjector.Factory<CollectionBottomSheet> { }
}
