/*
 * Builds a CollectionAdapter that starts with an empty, mutable item list.
 */
package f.h.a.j.e.u.collection;

import java.util.ArrayList;

public class CollectionAdapterFactory {
    public CollectionAdapter createAdapter() {
        return new CollectionAdapter(new ArrayList<>());
    }
}
