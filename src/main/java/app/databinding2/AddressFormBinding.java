/*
 * Holds fixed references to the views of a form layout: name, email, phone and city inputs, two
 * spinners, an avatar image, several progress bars and save, cancel and continue buttons, plus a
 * ProfileViewModel variable. The class is abstract, so a concrete subclass supplies the views to
 * the constructor and does the binding work through ViewDataBinding. Code that drives the form
 * reads these public fields directly instead of looking views up by id.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.profile.ui.ProfileViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.daldavik.stylieapp.ui.custom.CircularImageView;

import fr.ganfra.materialspinner.MaterialSpinner;

public abstract class AddressFormBinding extends ViewDataBinding {

    // variables
    public ProfileViewModel viewModel;
    // views
    public final TextView titleText;
    public final MaterialSpinner countrySpinner;
    public final ProgressBar loadingBar;
    public final CircularImageView avatarImage;
    public final ProgressBar progressBar;
    public final TextView errorText;
    public final MaterialSpinner stateSpinner;
    public final TextInputEditText nameInput;
    public final TextInputEditText emailInput;
    public final TextInputEditText phoneInput;
    public final TextInputEditText cityInput;
    public final FloatingActionButton saveButton;
    public final MaterialButton cancelButton;
    public final MaterialButton continueButton;
    public final ProgressBar submitProgress;
    public final TextInputLayout emailLayout;
    public final TextInputLayout phoneLayout;
    public final TextInputLayout cityLayout;

    /**
     * The subclass passes the views in this fixed order. Swapping two views of the same type, such
     * as the two spinners or two of the edit texts, still compiles but wires the wrong view to a
     * field.
     */
    public AddressFormBinding(Object bindingComponent, View root,
        int localFieldCount, TextView titleText, MaterialSpinner countrySpinner,
        ProgressBar loadingBar, CircularImageView avatarImage,
        ProgressBar progressBar, TextView errorText, MaterialSpinner stateSpinner,
        TextInputEditText nameInput, TextInputEditText emailInput,
        TextInputEditText phoneInput, TextInputEditText cityInput,
        FloatingActionButton saveButton, MaterialButton cancelButton,
        TextView labelText, Guideline guideline2, MaterialButton continueButton,
        ProgressBar submitProgress, TextInputLayout nameLayout, TextInputLayout emailLayout,
        TextInputLayout phoneLayout, TextInputLayout cityLayout, View bottomView) {
        // ViewDataBinding keeps the component and root and uses localFieldCount to size its table
        // of observed fields; as the super call, it must run before any field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.countrySpinner = countrySpinner;
        this.loadingBar = loadingBar;
        this.avatarImage = avatarImage;
        this.progressBar = progressBar;
        this.errorText = errorText;
        this.stateSpinner = stateSpinner;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.cityInput = cityInput;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.continueButton = continueButton;
        this.submitProgress = submitProgress;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.cityLayout = cityLayout;
    }
}
