/*
 * View model exposing one observable search query, null until it is assigned.
 */
package app.products.list;

import androidx.lifecycle.ViewModel;

import androidx.databinding.ObservableField;

public class ProductFilterViewModel extends ViewModel {

    public ObservableField<String> searchQuery;

}
