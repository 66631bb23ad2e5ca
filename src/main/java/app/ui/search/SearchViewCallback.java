/*
 * Owner callback that SearchViewModel.loadResults calls after swapping in a new results LiveData.
 */
package app.ui.search;

import app.ui.base.Marker;

public interface SearchViewCallback extends Marker {
    public void onResultsUpdated();
}
