/*
 * Binds the profile form in both directions. Text watchers installed in the constructor copy every
 * edit of three text fields into the view model's profileForm. Clicks on the gender buttons, the
 * date field, the avatar button and save are forwarded to the view model. executeBindings works
 * the other way: it registers five observable fields of the model in slots 0 to 4, copies the
 * form's values into the fields, shows the error messages, and swaps save for a progress bar while
 * loading. A change in any observed field marks the binding dirty, so the next rebind repeats
 * this.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.daldavik.stylieapp.R;
import com.daldavik.stylieapp.ui.custom.CircularImageView;

import app.profile.ui.ProfileViewModel;
import fr.ganfra.materialspinner.MaterialSpinner;

/**
 * Binds fragment_profile, the profile form: name, email and address both ways to the view model's profileForm, the
 * birth date shown from it (nameInput name, phoneInput email, emailInput birth date, cityInput address), the errors,
 * the loading state, and the clicks: male/female, the date field, the avatar button, save.
 */
public class FragmentProfileBinding extends AddressFormBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleText, 1);
        sViewsWithIds.put(R.id.countrySpinner, 2);
        sViewsWithIds.put(R.id.loadingBar, 3);
        sViewsWithIds.put(R.id.avatarImage, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.errorText, 6);
        sViewsWithIds.put(R.id.stateSpinner, 7);
        sViewsWithIds.put(R.id.nameInput, 8);
        sViewsWithIds.put(R.id.emailInput, 9);
        sViewsWithIds.put(R.id.phoneInput, 10);
        sViewsWithIds.put(R.id.cityInput, 11);
        sViewsWithIds.put(R.id.saveButton, 12);
        sViewsWithIds.put(R.id.female, 13);
        sViewsWithIds.put(R.id.labelText, 14);
        sViewsWithIds.put(R.id.guideline2, 15);
        sViewsWithIds.put(R.id.male, 16);
        sViewsWithIds.put(R.id.submitProgress, 17);
        sViewsWithIds.put(R.id.nameLayout, 18);
        sViewsWithIds.put(R.id.emailLayout, 19);
        sViewsWithIds.put(R.id.phoneLayout, 20);
        sViewsWithIds.put(R.id.cityLayout, 21);
        sViewsWithIds.put(R.id.bottomView, 22);
        // Slot 0 is the root and slots 1 to 23 come from this table, so mapBindings asks for 24.
        sViewsWithIds.put(R.id.save, 23);
    }

    public long mDirtyFlags = -1L;
    public final TextInputLayout nameLayout;
    public final MaterialButton save;

    public FragmentProfileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private FragmentProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 local fields match the five updateRegistration slots used in executeBindings.
        super(bindingComponent, root, 5
                , (TextView) bindings[1]
                , (MaterialSpinner) bindings[2]
                , (ProgressBar) bindings[3]
                , (CircularImageView) bindings[4]
                , (ProgressBar) bindings[5]
                , (TextView) bindings[6]
                , (MaterialSpinner) bindings[7]
                , (TextInputEditText) bindings[8]
                , (TextInputEditText) bindings[9]
                , (TextInputEditText) bindings[10]
                , (TextInputEditText) bindings[11]
                , (FloatingActionButton) bindings[12]
                , (MaterialButton) bindings[13]
                , (TextView) bindings[14]
                , (Guideline) bindings[15]
                , (MaterialButton) bindings[16]
                , (ProgressBar) bindings[17]
                , (TextInputLayout) bindings[18]
                , (TextInputLayout) bindings[19]
                , (TextInputLayout) bindings[20]
                , (TextInputLayout) bindings[21]
                , (View) bindings[22]
                );
        ((View) bindings[0]).setTag(null);
        // save, in slot 23, is not among the views passed to the base class, so it is held only
        // here.
        this.nameLayout = (TextInputLayout) bindings[18];
        this.save = (MaterialButton) bindings[23];
        setRootTag(root);
        // Each watcher calls form() when its text changes. With no view model or no profileForm,
        // the text goes into a fresh ClientProfile that is then dropped.
        watch(nameInput, text -> form().setName(text));
        watch(phoneInput, text -> form().setEmail(text));
        watch(cityInput, text -> form().setAddress(text));
        // These listeners read viewModel when clicked, so they use the model set last; both gender
        // buttons share one handler, which receives the clicked view.
        continueButton.setOnClickListener(v -> viewModel.onGenderSelected(v));
        cancelButton.setOnClickListener(v -> viewModel.onGenderSelected(v));
        emailInput.setOnClickListener(v -> viewModel.openDatePicker());
        saveButton.setOnClickListener(v -> viewModel.openImagePicker());
        save.setOnClickListener(v -> viewModel.saveProfile());
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setViewModel(ProfileViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 24 is the id of the viewModel variable.
        if (24 == variableId) {
            setViewModel((ProfileViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0-4 are the errors, the loading flag and the form, registered in executeBindings.
        synchronized (this) {
            // All five slots set the same 0x1 bit, so a change to an error, the loading flag or
            // the form leads to one full pass of executeBindings.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private app.bag.model.ClientProfile form() {
        // Falls back to a new empty profile, so callers never get null; writes to that fallback
        // are seen nowhere else.
        return viewModel != null && viewModel.profileForm != null ? viewModel.profileForm : new app.bag.model.ClientProfile();
    }

    private static void watch(TextInputEditText input, java.util.function.Consumer<String> into) {
        input.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                into.accept(s.toString());
            }
        });
    }

    private static void show(TextView view, String value) {
        String text = value == null ? "" : value;
        // Skipping equal text matters, because setText would fire the watcher above and write the
        // same value back into the form. A null value shows as empty, so a null name against an
        // already empty field changes nothing.
        if (!text.contentEquals(view.getText())) {
            view.setText(text);
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the model is read, so a change that arrives during this
            // pass sets a flag for the next one.
            mDirtyFlags = 0;
        }
        ProfileViewModel model = viewModel;
        if (model == null) {
            // With no model, nothing is registered or shown, and the views keep their current
            // state.
            return;
        }
        // Weak registrations, as generated bindings make, so the longer-lived view model doesn't hold this view.
        updateRegistration(0, model.nameError);
        updateRegistration(1, model.emailError);
        updateRegistration(2, model.phoneError);
        updateRegistration(3, model.isLoading);
        updateRegistration(4, model.profileForm);
        // Read after slot 4 is registered; this is the current form, or an empty profile when
        // profileForm is null.
        app.bag.model.ClientProfile form = form();
        show(nameInput, form.getName());
        show(phoneInput, form.getEmail());
        show(cityInput, form.getAddress());
        // The birth date is copied only when it is non-empty, so a missing date leaves the field's
        // current text in place rather than clearing it.
        if (form.getDateOfBirth() != null && !form.getDateOfBirth().isEmpty()) {
            show(emailInput, form.getDateOfBirth());
        }
        nameLayout.setError(model.nameError.get());
        emailLayout.setError(model.phoneError.get());
        phoneLayout.setError(model.emailError.get());
        // Boolean.TRUE.equals treats a null flag as not loading. While loading, the progress bar
        // shows and save turns INVISIBLE rather than GONE, so it keeps its space in the layout.
        boolean loading = Boolean.TRUE.equals(model.isLoading.get());
        submitProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
        save.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
    }
}
