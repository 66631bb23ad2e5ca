/*
 * Declares the binding for a single-input form with a button, a progress bar, a text input and its
 * layout, a message and two more text views, and holds a VerificationViewModel for a subclass to
 * bind.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.profile.ui.VerificationViewModel;

public abstract class FormInputBinding extends ViewDataBinding {
    
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextInputEditText input;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView labelView;

    /**
     * Null until a subclass stores a model.
     */
    public VerificationViewModel mViewModel;

    /**
     * The guideline and image view are accepted but not kept; detailText and footerText are stored
     * as subtitleView and labelView.
     */
    public FormInputBinding(Object bindingComponent, View root, int localFieldCount
        , Guideline guideline
            , ImageView imageView
        , MaterialButton button
            , ProgressBar progressBar
            , TextInputEditText input
            , TextInputLayout inputLayout
            , TextView messageText
            , TextView detailText
            , TextView footerText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.progressBar = progressBar;
        this.input = input;
        this.inputLayout = inputLayout;
        this.messageText = messageText;
        this.subtitleView = detailText;
        this.labelView = footerText;
    }

}
