/*
 * Marker type that SearchItemViewHolder implements so it can own a SearchItemViewModel.
 */
package app.ui.search;

import app.ui.base.Marker;

public interface SearchItemCallback extends Marker {
}
