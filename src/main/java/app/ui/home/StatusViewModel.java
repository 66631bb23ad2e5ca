package app.ui.home;

import androidx.databinding.ObservableField;

import d.p.v;

/**
 * Holds the observable message text and loading flag for data binding.
 */
public class StatusViewModel extends v {

    public ObservableField<String> message;
    public ObservableField<Boolean> loading;

    public void reset() {
        throw null;
    }

}
