/*
 * Binds a circular brand item. The constructor maps the logo view, creates one click listener and
 * schedules a full pass. A new model, or a change to the model's title, sets a flag.
 * executeBindings then hands the title to CollectionUtils.setImageUrl for the logo and attaches
 * the click listener only on a full rebind. A click on the logo reaches onItemClick, which calls
 * the current model's onClick.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.daldavik.stylieapp.R;

import app.home.ui.TagViewModel;
import app.ui.click.ItemClickListener;
import core.util.CollectionUtils;

/**
 * Binds brand_circular_item: the brand logo, whose address is the view model's title. A click goes to the view model.
 * Flag bits: 0x1 title, 0x2 view model replaced, 0x4 full rebind.
 */
public class BrandCircularItemBinding extends BrandItemBinding implements ItemClickListener.ItemClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
    }

    public final View.OnClickListener mCallback;
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;

    public BrandCircularItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private BrandCircularItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The logo is index 1 of the two mapped views, and one local field slot is kept for the
        // title observable.
        super(bindingComponent, root, 1, (ImageView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // The id 1 comes back with each click to onItemClick, which ignores it.
        mCallback = new ItemClickListener(this, 1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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

    @Override
    public void setViewModel(TagViewModel viewModel) {
        // The field is declared in the superclass; setting it does not redraw until the queued
        // pass runs.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 24 is the id of the viewModel variable.
        if (24 == variableId) {
            setViewModel((TagViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title registered in executeBindings, and field id 0 means the whole
        // value changed.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TagViewModel viewModel = this.viewModel;
        String title = null;
        // Mask 0x7 refreshes the logo on a title change, a new model or a full rebind. For
        // example, a title change alone gives flags 0x1, so the image reloads but the listener is
        // not set again.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<String> titleField = viewModel != null ? viewModel.title : null;
            // Re-registering slot 0 follows the current model's title. With a null model, nothing
            // stays observed.
            updateRegistration(0, titleField);
            if (titleField != null) {
                title = titleField.get();
            }
            // setImageUrl receives null when there is no model or no title field.
            CollectionUtils.setImageUrl(this.imageView, title);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The same callback serves every pass, so one attachment on a full rebind suffices.
            this.imageView.setOnClickListener(mCallback);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        TagViewModel viewModel = this.viewModel;
        // Clicks before a model is set are ignored.
        if (viewModel != null) {
            viewModel.onClick();
        }
    }
}
