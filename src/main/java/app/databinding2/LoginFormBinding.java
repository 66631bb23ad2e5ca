/*
 * Binds a code-entry form to a VerificationViewModel in both directions. A text watcher pushes the
 * input text into viewModel.code, and code, codeError, loading and resendEnabled flow back out to
 * the views. Each of those four observable fields owns one dirty bit and local slot, so a change
 * refreshes only the views that depend on it, while the view-model bit and the full-invalidate bit
 * refresh everything. Three ItemClickListener objects send taps on the button, subtitle and label
 * back through onItemClick, which calls verifyCode, onRetry or onCancel. The watcher and click
 * listeners are installed only on a pass after invalidateAll.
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
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.daldavik.stylieapp.R;

import app.profile.ui.VerificationViewModel;
import app.ui.click.ItemClickListener;

public class LoginFormBinding extends FormInputBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 8);
        // Slots 8 and 9 are id-only views; slots 0 to 7 are views with bindings.
        sViewsWithIds.put(R.id.imageView, 9);
    }

    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // listeners
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback6;
    /**
     * Ids 1, 2 and 3 pick verifyCode, onRetry and onCancel in onItemClick. mCallback4 goes to
     * button, mCallback5 to subtitleView and mCallback6 to labelView.
     */
    public final View.OnClickListener mCallback4;
    /**
     * Runs on every text edit once setTextWatcher has installed it in executeBindings.
     */
    public androidx.databinding.InverseBindingListener inputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.code: writes the input's text back into it
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(LoginFormBinding.this.input);
            // localize variables for thread safety
            // viewModel
            VerificationViewModel viewModel = LoginFormBinding.this.mViewModel;
            // viewModel.code
            androidx.databinding.ObservableField<String> viewModelCode = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.code != null
            boolean viewModelCodeJavaLangObjectNull = false;

            // With no view model or no code field, the typed text is dropped and nothing is
            // written.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCode = viewModel.code;

                viewModelCodeJavaLangObjectNull = (viewModelCode) != (null);
                if (viewModelCodeJavaLangObjectNull) {

                    // Setting code fires onChangeViewModelCode, which sets bit 0x2, and the rebind
                    // writes the same text back. TextViewBindingAdapter.setText leaves the view
                    // alone when the text already matches, so the edit does not loop.
                    viewModelCode.set(callbackArg_0);
                }
            }
        }
    };

    public LoginFormBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, 0 to 9, match the highest slot index used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LoginFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots: 0 resendEnabled, 1 code, 2 codeError and 3 loading, matching the
        // onFieldChange switch.
        super(bindingComponent, root, 4
            , (Guideline) bindings[8]
            , (ImageView) bindings[9]
            , (MaterialButton) bindings[5]
            , (ProgressBar) bindings[1]
            , (TextInputEditText) bindings[4]
            , (TextInputLayout) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        this.button.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.input.setTag(null);
        this.inputLayout.setTag(null);
        this.messageText.setTag(null);
        this.subtitleView.setTag(null);
        this.labelView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback5 = new ItemClickListener(this, 2);
        mCallback6 = new ItemClickListener(this, 3);
        mCallback4 = new ItemClickListener(this, 1);
        // Runs after the listeners exist, since the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies in every field mask (0x31, 0x32, 0x34, 0x38) and is the only bit that
                // installs the watcher and click listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setViewModel((VerificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable VerificationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is likewise in every field mask, so a new view model re-reads all four fields
            // but does not reattach listeners.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration slots in executeBindings, not the order of the
        // handler methods below.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelResendEnabled(fieldId);
            case 1 :
                return onChangeViewModelCode(fieldId);
            case 2 :
                return onChangeViewModelErrorMessage(fieldId);
            case 3 :
                return onChangeViewModelLoading(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelCode(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelErrorMessage(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
            // Bit 0x4 refreshes only the error shown on inputLayout.
            mDirtyFlags |= 0x4L;
            }return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 refreshes the visibility of all six views tied to loading.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelResendEnabled(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x1 refreshes only whether subtitleView is enabled.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCodeGet = null;
        boolean viewModelLoadingGet = false;
        VerificationViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField viewModelCode = null;
        androidx.databinding.ObservableField viewModelLoading = null;
        java.lang.String viewModelCodeErrorGet = null;
        androidx.databinding.ObservableField viewModelCodeError = null;
        int loadingBooleanView8View04 = 0;
        int loadingBooleanView84View0 = 0;
        androidx.databinding.ObservableField viewModelResendEnabled = null;
        boolean resendEnabledBoolean2View8 = false;

            // 0x3f covers all six bits; each nested mask is one field bit plus 0x10 and 0x20.
            if ((dirtyFlags & 0x3fL) != 0) {

                    if ((dirtyFlags & 0x31L) != 0) {

                                if (viewModel != null) {
                                    // read viewModel.resendEnabled
                                    viewModelResendEnabled = viewModel.resendEnabled;
                                }
                                updateRegistration(0, viewModelResendEnabled);

                                // read viewModel.resendEnabled.get()
                                resendEnabledBoolean2View8 = ViewDataBinding.safeUnbox(viewModelResendEnabled != null ? (java.lang.Boolean) viewModelResendEnabled.get() : null);
                    }
                    if ((dirtyFlags & 0x32L) != 0) {

                                if (viewModel != null) {
                                    // read viewModel.code
                                    viewModelCode = viewModel.code;
                                }
                                updateRegistration(1, viewModelCode);

                                if (viewModelCode != null) {
                                    // read viewModel.code.get()
                                    viewModelCodeGet = (java.lang.String) viewModelCode.get();
                                }
                    }
                    if ((dirtyFlags & 0x34L) != 0) {

                                if (viewModel != null) {
                                    // read viewModel.errorMessage
                                    viewModelCodeError = viewModel.codeError;
                                }
                                updateRegistration(2, viewModelCodeError);

                                if (viewModelCodeError != null) {
                                    // read viewModel.errorMessage.get()
                                    viewModelCodeErrorGet = (java.lang.String) viewModelCodeError.get();
                                }
                    }
                    if ((dirtyFlags & 0x38L) != 0) {

                                if (viewModel != null) {
                                    // read viewModel.loading
                                    viewModelLoading = viewModel.loading;
                                }
                                updateRegistration(3, viewModelLoading);

                                // read viewModel.loading.get()
                                viewModelLoadingGet = ViewDataBinding.safeUnbox(viewModelLoading != null ? (java.lang.Boolean) viewModelLoading.get() : null);
                        // The bits 0x40 to 0x200 go only into the local copy and sit above the
                        // 0x3f range tested below, so they do not change which blocks run.
                        if((dirtyFlags & 0x38L) != 0) {
                            if(viewModelLoadingGet) {
                                    dirtyFlags |= 0x80L;
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                                    dirtyFlags |= 0x100L;
                            }
                        }
                                // read viewModel.loading.get() ? View.INVISIBLE : View.VISIBLE
                                loadingBooleanView8View04 = ((viewModelLoadingGet) ? (View.INVISIBLE) : (View.VISIBLE));
                                // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                                loadingBooleanView84View0 = ((viewModelLoadingGet) ? (View.VISIBLE) : (View.GONE));
                    }
            }
            if ((dirtyFlags & 0x20L) != 0) {

                    this.button.setOnClickListener(mCallback4);
                    // Null before, on and after callbacks leave only the inverse listener, so
                    // every edit reaches inputandroidTextAttrChanged.
                    androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.input, null, null, null, inputandroidTextAttrChanged);
                    this.subtitleView.setOnClickListener(mCallback5);
                    this.labelView.setOnClickListener(mCallback6);
            }
            // All five form views share one visibility value; only progressBar takes the opposite
            // one.
            if ((dirtyFlags & 0x38L) != 0) {

                this.button.setVisibility(loadingBooleanView8View04);
                this.progressBar.setVisibility(loadingBooleanView84View0);
                this.inputLayout.setVisibility(loadingBooleanView8View04);
                this.messageText.setVisibility(loadingBooleanView8View04);
                this.subtitleView.setVisibility(loadingBooleanView8View04);
                this.labelView.setVisibility(loadingBooleanView8View04);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                // Example: a code change alone leaves dirtyFlags at 0x2. 0x2 & 0x32 is nonzero, so
                // the input text is set, while the 0x38, 0x34 and 0x31 checks fail.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.input, viewModelCodeGet);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                // A null codeError clears the error shown on the layout.
                this.inputLayout.setError(viewModelCodeErrorGet);
            }
            if ((dirtyFlags & 0x31L) != 0) {

                // subtitleView carries the onRetry click, so resendEnabled gates resending.
                this.subtitleView.setEnabled(resendEnabledBoolean2View8);
            }
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        VerificationViewModel viewModel = null;

        // mViewModel is read at tap time; with none set, every tap is ignored.
        switch(sourceId) {
            case 1:
            {
                viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Source id 1 is mCallback4 on the button.
                    viewModel.verifyCode();
                }
                break;
            }
            case 2:
            {
                viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onRetry();
                }
                break;
            }
            case 3:
            {
                viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Source id 3 is mCallback6 on labelView.
                    viewModel.onCancel();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
