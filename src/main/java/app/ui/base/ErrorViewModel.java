/*
 * Holds the icon and message resources for the list's message row, falling back to the no-data
 * icon and text when either id is 0.
 */
package app.ui.base;

import com.daldavik.stylieapp.R;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

public class ErrorViewModel extends ViewModel {

    public ObservableField<Integer> messageRes , iconRes;

    public ErrorViewModel(int iconResId, int messageResId) {
        messageRes = new ObservableField<>(messageResId == 0 ? R.string.no_data: messageResId);
        iconRes = new ObservableField<>(iconResId == 0 ? R.drawable.no_data : iconResId);
    }
}
