/*
 * Dagger module that supplies the checkout screen's injected helpers: a time-slot adapter that
 * starts from an empty list, and a success dialog styled without a title bar.
 */
package app.checkout;

import androidx.fragment.app.DialogFragment;

import com.daldavik.stylieapp.R;

import app.ui.dialog.OrderSuccessDialog;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;

@Module
public class CheckoutFactory {

    @Provides
    public TimeSlotAdapter newAdapter() {
        return new TimeSlotAdapter(new ArrayList<>());
    }

    @Provides
    public OrderSuccessDialog newDialogFragment() {
        OrderSuccessDialog dialogFragment = new OrderSuccessDialog();
        dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFragment);
        return dialogFragment;
    }
}
