/*
 * Binds the terms screen. The constructor maps the close button, the text and the toolbar, creates
 * one click listener and schedules a full pass. setViewModel or a change to the model's message
 * marks a flag. executeBindings then re-reads the message into the text view, attaching the click
 * listener only on a full rebind. A click on the close button reaches onItemClick, which asks the
 * current model to confirm.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daldavik.stylieapp.R;

import app.checkout.confirm.ConfirmViewModel;
import app.ui.click.ItemClickListener;

/**
 * Binds activity_terms: the terms text from the view model, and the close button that confirms.
 * Flag bits: 0x1 messageText, 0x2 view model replaced, 0x4 full rebind.
 */
public class ActivityTermsBinding extends ViewDataBinding implements ItemClickListener.ItemClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The toolbar takes index 3 of the four mapped bindings. The button and the text take 1
        // and 2 by their binding tags, and no field keeps the toolbar.
        sViewsWithIds.put(R.id.my_toolbar, 3);
    }

    public final ImageView closeButton;
    public final TextView messageText;
    public ConfirmViewModel mViewModel;
    public final View.OnClickListener mCallback;
    public long mDirtyFlags = -1L;

    public ActivityTermsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityTermsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, slot 0, for the model's messageText observable.
        super(bindingComponent, root, 1);
        ((View) bindings[0]).setTag(null);
        this.closeButton = (ImageView) bindings[1];
        this.closeButton.setTag(null);
        this.messageText = (TextView) bindings[2];
        this.messageText.setTag(null);
        // The id 1 is passed with each click back to onItemClick, which ignores it.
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

    public void setViewModel(ConfirmViewModel viewModel) {
        this.mViewModel = viewModel;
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
            setViewModel((ConfirmViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 signals that the whole observable changed, so the message must be read again.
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
        ConfirmViewModel viewModel = this.mViewModel;
        String message = null;
        // Mask 0x7 covers all three bits, so the text is refreshed on a message change, a new
        // model or a full rebind. For example, after setViewModel the flags are 0x2, so the text
        // updates but the listener is left alone.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<String> messageField = viewModel != null ? viewModel.messageText : null;
            // Re-registering slot 0 moves observation to the current model's field. A null model
            // leaves nothing observed.
            updateRegistration(0, messageField);
            if (messageField != null) {
                message = messageField.get();
            }
            // With no model or no field the text view is given null.
            TextViewBindingAdapter.setText(this.messageText, message);
        }
        // The callback object never changes, so attaching it once on a full rebind is enough.
        if ((dirtyFlags & 0x4L) != 0) {
            this.closeButton.setOnClickListener(mCallback);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // A click made before any model is set does nothing.
        ConfirmViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.confirm();
        }
    }
}
