/*
 * Builds an OffersAdapter that starts with an empty, mutable item list.
 */
package f.h.a.j.e.offers;

import java.util.ArrayList;

public class OffersAdapterFactory {
    public OffersAdapter createAdapter() {
        return new OffersAdapter(new ArrayList<>());
    }
}
