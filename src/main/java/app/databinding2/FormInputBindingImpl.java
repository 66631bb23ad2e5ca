/*
 * Binds a phone-number form to a RegisterViewModel. The input shows and writes back the phoneInput
 * field, the input layout shows phoneError as its error, the isLoading field swaps the form for a
 * progress bar, and the button calls sendVerificationCode. Three observable slots feed mDirtyFlags
 * through onFieldChange, and setViewModel and invalidateAll add their own bits. executeBindings
 * takes and clears the bits under lock and updates only the views they cover. Typing goes the
 * other way through mInputCallback, which sets phoneInput; that set returns as a field change and
 * rebinds the text.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.daldavik.stylieapp.R;

import app.ui.click.ItemClickListener;
import app.profile.ui.RegisterViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FormInputBindingImpl extends InputFormBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The guideline and image view carry no bindings, so they are found by view id at indices
        // 6 and 7.
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.imageView, 7);
    }

    @NonNull
    public final ConstraintLayout mRoot;
    /**
     * Calls onItemClick with source id 1 when the button is clicked; it is attached on a full
     * rebind.
     */
    @NonNull
    public final View.OnClickListener mClickListener;

    // Writes the text typed into the input back to the view model's phone input.
    public InverseBindingListener mInputCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current input text; with no model or no phoneInput field, the typed text
            // is not stored anywhere.
            String newValue = TextViewBindingAdapter.getTextString(inputText);
            RegisterViewModel model = mViewModel;
            if ((model) != null) {
                ObservableField<String> value = ((RegisterViewModel) model).phoneInput;
                if ((value) != null) {
                    ((ObservableField<String>) value).set(newValue);
                }
            }
        }
    };

    /**
     * Bits: 0x1 phoneInput changed, 0x2 phoneError changed, 0x4 isLoading changed, 0x8 new model,
     * 0x10 full rebind. The constructor replaces the initial all-ones value with 0x10.
     */
    public long mDirtyFlags = -1L;

    public FormInputBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FormInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for phoneInput, 1 for phoneError, 2 for isLoading.
        super(bindingComponent, root, 3
                , (Guideline) bindings[6]
                , (ImageView) bindings[7]
                , (MaterialButton) bindings[5]
                , (ProgressBar) bindings[1]
                , (TextInputEditText) bindings[4]
                , (TextInputLayout) bindings[3]
                , (TextView) bindings[2]
        );
        this.button.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.progressBar.setTag(null);
        this.inputText.setTag(null);
        this.inputLayout.setTag(null);
        this.messageText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Source id 1 is the only one, and onItemClick does not read it.
        this.mClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under lock leaves changes made during this pass for
            // the next one.
            mDirtyFlags = 0;
        }
        RegisterViewModel viewModel = mViewModel;
        ObservableField<Boolean> viewModelVisible = null;
        ObservableField<String> viewModelSubtitle = null;
        ObservableField<String> viewModelTitle = null;
        Boolean viewModelVisibleA = null;
        boolean viewModelVisibleC = false;
        int viewModelVisibleVISIBLEBooleanFalse = 0;
        String viewModelTitleA = null;
        String viewModelSubtitleA = null;
        int viewModelVisibleVISIBLE = 0;

        // 0x1f is every bit an input can set, and each block below checks its own field bit plus
        // 0x8 and 0x10. Example: phoneError changes and slot 1 marks 0x2. Only the 0x1a block and
        // the setError step run, because 0x1a & 0x2 is non-zero, while the text and visibility
        // stay as they were.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.phoneInput;
                }
                // Slot 0 follows whichever phoneInput field the current model holds; a null field
                // leaves the slot unobserved.
                updateRegistration(0, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleA = viewModelSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.phoneError;
                }
                // Slot 1 observes phoneError the same way, so setting an error message marks bit
                // 0x2.
                updateRegistration(1, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleA = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    viewModelVisible = viewModel.isLoading;
                }
                updateRegistration(2, viewModelVisible);
                if (viewModelVisible != null) {
                    viewModelVisibleA = viewModelVisible.get();
                }
                // A null model, field or value counts as not loading.
                viewModelVisibleC = ViewDataBinding.safeUnbox(viewModelVisibleA);
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModelVisibleC) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    }
                }
                // While loading, the form is hidden and the progress bar is shown.
                viewModelVisibleVISIBLE = ((viewModelVisibleC) ? (View.INVISIBLE) : (View.VISIBLE));
                // When not loading the progress bar is GONE and takes no space, while the form
                // views use INVISIBLE during loading and so keep their space.
                viewModelVisibleVISIBLEBooleanFalse = ((viewModelVisibleC) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.button.setOnClickListener(mClickListener);
            // Installs mInputCallback on the input, so each text change calls it; this happens
            // once, on the full rebind.
            TextViewBindingAdapter.setTextWatcher(this.inputText, null, null, null, mInputCallback);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The button, input layout and message text share one visibility, and the progress bar
            // takes the opposite state.
            this.button.setVisibility(viewModelVisibleVISIBLE);
            this.progressBar.setVisibility(viewModelVisibleVISIBLEBooleanFalse);
            this.inputLayout.setVisibility(viewModelVisibleVISIBLE);
            this.messageText.setVisibility(viewModelVisibleVISIBLE);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // TextViewBindingAdapter.setText skips text equal to what is shown, so the rebind
            // caused by mInputCallback's own set does not rewrite the input.
            TextViewBindingAdapter.setText(this.inputText, viewModelSubtitleA);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // A null phoneError clears the error.
            this.inputLayout.setError(viewModelTitleA);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        boolean viewModelJavaLangObjectNull = false;
        RegisterViewModel viewModel = mViewModel;
        viewModelJavaLangObjectNull = (viewModel) != null;
        if (viewModelJavaLangObjectNull) {
            viewModel.sendVerificationCode();
        }
    }

    /**
     * Sets the variable value
     *
     * @param variableId The id of the variable to be set
     * @param variable   the variable new value
     * @return true if the variable is set, false if the variableId is not the view model's.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            setViewModel((RegisterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable RegisterViewModel viewModel) {
        // The model is stored before bit 0x8 is set, so the pass requested below reads it.
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelTitle(fieldId);
            }
            case 1: {
                return onChangeViewModelSubtitle(fieldId);
            }
            case 2: {
                return onChangeViewModelVisible(fieldId);
            }
        }
        return false;
    }

    /**
     * Only fieldId 0 marks 0x2; any other id leaves the flags unchanged and returns false.
     */
    public final boolean onChangeViewModelSubtitle(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Only fieldId 0 marks 0x4; any other id is ignored.
     */
    public final boolean onChangeViewModelVisible(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Only fieldId 0 marks 0x1; any other id is ignored.
     */
    public final boolean onChangeViewModelTitle(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of all three field masks and the listener step, so it alone reruns the
            // whole bind.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

}
