/*
 * Wires the two card buttons to a ChangeLanguageViewModel. Each button gets its own
 * ItemClickListener with a distinct id, and onItemClick dispatches on that id to onConfirmClick or
 * onCancelClick. No observable field is watched. setViewModel marks only bit 0x1, while
 * invalidateAll marks bit 0x2, the only bit executeBindings acts on.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldavik.stylieapp.R;

import app.ui.click.ItemClickListener;
import app.profile.language.ChangeLanguageViewModel;

public class TwoButtonCardBindingImpl extends TwoButtonCardBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final android.view.View.OnClickListener mAddCallback;
    @NonNull
    public final android.view.View.OnClickListener mRemoveCallback;
    // pending bindings
    public long mDirtyFlags = -1L;

    public TwoButtonCardBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Four slots. Only the title text in slot 3 is looked up by id; the buttons and card are
        // found through their tags.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private TwoButtonCardBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 becomes addButton and slot 1 becomes removeButton, following the base
        // constructor's parameter order.
        super(bindingComponent, view, 0, (com.google.android.material.button.MaterialButton) bindings[2],
                (com.google.android.material.button.MaterialButton) bindings[1],
                (com.google.android.material.card.MaterialCardView) bindings[0],
                (android.widget.TextView) bindings[3]);
        this.addButton.setTag(null);
        this.removeButton.setTag(null);
        this.cardView.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // These ids match the cases in onItemClick: 2 leads addButton to onCancelClick, and 1
        // leads removeButton to onConfirmClick.
        this.mAddCallback = new ItemClickListener(this, 2);
        this.mRemoveCallback = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int position, @NonNull View view) {
        ChangeLanguageViewModel viewModel1;

        // Any other position is ignored, and with no view model set the click does nothing.
        switch (position) {
            case 1:
                viewModel1 = viewModel;

                if (viewModel1 != null) viewModel1.onConfirmClick();
                break;

            case 2:
                viewModel1 = viewModel;

                if (viewModel1 != null) viewModel1.onCancelClick();
                break;
        }
    }

    @Override
    public void executeBindings() {
        long flags;

        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only the full-pass bit attaches the listeners. They read viewModel when clicked, so a
        // later setViewModel needs no re-attach.
        if ((flags & 2) != 0) {
            this.addButton.setOnClickListener(mAddCallback);
            this.removeButton.setOnClickListener(mRemoveCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-pass bit, so the next executeBindings
            // attaches both listeners.
            mDirtyFlags = 2L;
        }

        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Only variable id 24 is handled. A value of another type fails the cast.
        if (24 != variableId) return false;
        else setViewModel((ChangeLanguageViewModel) variable);

        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setViewModel(@Nullable ChangeLanguageViewModel viewModel1) {
        this.viewModel = viewModel1;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        super.notifyPropertyChanged(24);
        super.requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textViewTitle, 3);
    }
}
