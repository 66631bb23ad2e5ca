/*
 * Returns a new SearchResultAdapter over its own empty list on each call.
 */
package app.ui.search;

import java.util.ArrayList;

public class EmptyAdapterProvider {
    public SearchResultAdapter createEmptyAdapter() {
        return new SearchResultAdapter(new ArrayList<>());
    }
}
