/*
 * Binds the title LiveData of a CollectionViewModel to the title text of a collection item. A long
 * of dirty bits records what changed: a new view model, a title change reported through
 * onFieldChange, or a full invalidation. Each of these schedules a rebind. executeBindings later
 * takes and clears the bits, reads the title again and sets the text. The LiveData registration
 * made there routes later title updates back into onFieldChange.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldavik.stylieapp.R;

import f.h.a.j.e.u.collection.CollectionViewModel;

public class CollectionItemBinding extends CollectionItemBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // The bindings array has three slots: slot 0 is the root, slot 1 the title view, and slot
        // 2 the RecyclerView found by this id.
        viewIdMap.put(R.id.collection_items_recyclerview, 2);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public CollectionItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, viewIdMap));
    }
    private CollectionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (TextView) bindings[1]
            );
        this.titleTextView.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 lies inside the 0x7 mask in executeBindings, so the first pass sets the title
            // even before any view model is set.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 24 is accepted, and any other id returns false. A value that is not a
        // CollectionViewModel fails at the cast.
        if (24 == variableId) {
            setViewModel((CollectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CollectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelTitle(int fieldId) {
        // Only field id 0 marks the title dirty. Returning true tells the library that a rebind is
        // needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
        }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the bits are cleared inside the lock, a change that arrives during binding
            // sets fresh bits and causes another pass.
            mDirtyFlags = 0;
        }
        CollectionViewModel viewModel = mViewModel;
        java.lang.String viewModelTitleValue = null;
        if ((dirtyFlags & 0x7L) != 0) {
            // read viewModel.title
            androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
            if (viewModel != null) {
                viewModelTitle = viewModel.title;
            }
            // Registering at local id 0 ties the LiveData to case 0 of onFieldChange. With no view
            // model, null is passed, which drops the earlier registration, and the text is then
            // set to null.
            updateLiveDataRegistration(0, viewModelTitle);

            if (viewModelTitle != null) {
                viewModelTitleValue = viewModelTitle.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, viewModelTitleValue);
        }
    }
}
