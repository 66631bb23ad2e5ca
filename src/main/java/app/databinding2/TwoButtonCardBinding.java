/*
 * Abstract binding base for a card with two buttons and a title, bound to a
 * ChangeLanguageViewModel. It keeps both buttons and the card as fields and leaves click wiring to
 * a subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.profile.language.ChangeLanguageViewModel;

public abstract class TwoButtonCardBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton addButton;
    @NonNull
    public final MaterialButton removeButton;
    @NonNull
    public final MaterialCardView cardView;
    @Bindable
    public ChangeLanguageViewModel viewModel;

    /**
     * The order of the first two arguments decides which button becomes addButton and which
     * becomes removeButton. textView is not kept.
     */
    public TwoButtonCardBinding(Object object, View view, int n, MaterialButton materialButton,
                                MaterialButton materialButton2, MaterialCardView materialCardView,
                                TextView textView) {
        super(object, view, n);
        this.addButton = materialButton;
        this.removeButton = materialButton2;
        this.cardView = materialCardView;
    }
}
