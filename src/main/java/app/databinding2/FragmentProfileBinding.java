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
 * Binds fragment_profile, the profile form. The fragment fills and reads its views itself; the view model is only kept.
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
        sViewsWithIds.put(R.id.cancelButton, 13);
        sViewsWithIds.put(R.id.labelText, 14);
        sViewsWithIds.put(R.id.guideline2, 15);
        sViewsWithIds.put(R.id.continueButton, 16);
        sViewsWithIds.put(R.id.submitProgress, 17);
        sViewsWithIds.put(R.id.nameLayout, 18);
        sViewsWithIds.put(R.id.emailLayout, 19);
        sViewsWithIds.put(R.id.phoneLayout, 20);
        sViewsWithIds.put(R.id.cityLayout, 21);
        sViewsWithIds.put(R.id.bottomView, 22);
    }

    public long mDirtyFlags = -1L;

    public FragmentProfileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private FragmentProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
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
        setRootTag(root);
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
