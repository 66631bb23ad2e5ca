/*
 * Abstract binding for an input form tied to a RegisterViewModel. It keeps a button, a progress
 * bar, a text input with its layout and a message text as final fields for subclasses and callers,
 * and leaves all binding logic to a subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.profile.ui.RegisterViewModel;

public abstract class InputFormBinding extends ViewDataBinding {

    /**
     * Null until assigned; nothing in this class sets it.
     */
    public RegisterViewModel mViewModel;
    public final MaterialButton button;
    public final ProgressBar progressBar;
    public final TextInputEditText inputText;
    public final TextInputLayout inputLayout;
    public final TextView messageText;

    public InputFormBinding(Object bindingComponent, View root, int localFieldCount
        , Guideline guidelineLeft
        , ImageView imageView
        , MaterialButton button
        , ProgressBar progressBar
        , TextInputEditText inputText
        , TextInputLayout inputLayout
        , TextView messageText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.progressBar = progressBar;
        this.inputText = inputText;
        this.inputLayout = inputLayout;
        this.messageText = messageText;
    }
}
