/*
 * Abstract binding for a card with an image, a title, a progress bar and two buttons, tied to a
 * CancelOrderViewModel. A subclass such as ProductCardBinding3 finds the views in the inflated
 * layout and passes them up, and this class keeps them as final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.ui.cancelorder.CancelOrderViewModel;

public abstract class ButtonCardBinding extends ViewDataBinding {

    /**
     * Null until a subclass setter assigns it. Subclass binding passes and click handlers read it
     * from here.
     */
    public CancelOrderViewModel mViewModel;
    public final MaterialButton buttonPrimary;
    public final MaterialButton buttonSecondary;
    public final ImageView image;
    public final MaterialCardView cardView;
    public final ProgressBar progressBar;
    public final TextView titleText;

    public ButtonCardBinding(Object bindingComponent, View root, int localFieldCount
        , MaterialButton buttonPrimary
        , MaterialButton buttonSecondary
        , ImageView image
        , MaterialCardView cardView
        , ProgressBar progressBar
        , TextView titleText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.buttonPrimary = buttonPrimary;
        this.buttonSecondary = buttonSecondary;
        this.image = image;
        this.cardView = cardView;
        this.progressBar = progressBar;
        this.titleText = titleText;
    }
}
