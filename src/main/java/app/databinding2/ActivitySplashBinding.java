/*
 * Binds the splash layout: the constructor maps the root and the image and schedules a first pass.
 * setViewModel and setVariable store the model and mark it dirty. executeBindings then clears the
 * flags without touching any view. Flag bits: 0x1 view model replaced, 0x2 full rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldavik.stylieapp.R;

import app.ui.profile.ProfileViewModel;

/**
 * Binds activity_splash: the splash image. The view model is kept for the screen; no view reads it.
 */
public class ActivitySplashBinding extends ImageOnlyBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
    }

    /**
     * Every bit is set until the constructor's invalidateAll narrows it to the full-rebind bit
     * 0x2.
     */
    public long mDirtyFlags = -1L;

    public ActivitySplashBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivitySplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The image comes from index 1, matched by R.id.imageView. There are zero local fields
        // because nothing is observed.
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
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
        // The field is declared in the superclass; this class only writes it.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners bound to variable 24 that the model changed, then queues a pass.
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
            // Any other id is refused, so a caller can tell the variable was not taken.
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
        // No view depends on the flags, so both bits are simply reset.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
