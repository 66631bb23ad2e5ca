/*
 * Holds an observable message string and a loading flag for data-bound status display.
 */
package app.ui.home;

import androidx.databinding.ObservableField;

import androidx.lifecycle.ViewModel;

public class StatusViewModel extends ViewModel {

    public ObservableField<String> message;
    public ObservableField<Boolean> loading;

    public void reset() {
        throw null;
    }

}
