/*
 * Empty ViewModel, created on each bind and set as a collection row's binding item.
 */
package app.ui.favorites;

import androidx.lifecycle.ViewModel;

public class CollectionViewModel extends ViewModel {
}
