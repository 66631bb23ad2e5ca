/*
 * Binds a product card's image to the text of a TextViewModel, using that text as the image
 * address. A new model, or a change in its text field, sets dirty bits and requests a rebind.
 * executeBindings then re-registers the text field in slot 0 and hands its value to
 * CollectionUtils.setImageUrl. The registration is redone on each pass, so the field of a replaced
 * model is followed.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.daldavik.stylieapp.R;

import app.home.ui.TextViewModel;
import core.util.CollectionUtils;

/**
 * Binds viewholder_collection_product: the product image, whose address is the view model's text.
 * Flag bits: 0x1 text, 0x2 view model replaced, 0x4 full rebind.
 */
public class ViewholderCollectionProductBinding extends CollectionProductBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.rootLayout, 2);
        sViewsWithIds.put(R.id.imageView3, 3);
    }

    public long mDirtyFlags = -1L;

    public ViewholderCollectionProductBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewholderCollectionProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (CardView) bindings[1], (ConstraintLayout) bindings[2], (ImageView) bindings[3]);
        ((View) bindings[0]).setTag(null);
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
    public void setViewModel(TextViewModel viewModel) {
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
            setViewModel((TextViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 with field id 0, the id an ObservableField reports when it is set, counts;
        // any other change is ignored and reported as unhandled.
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
        TextViewModel viewModel = this.viewModel;
        String text = null;
        // 0x7 covers all three bits, so a text change, a new model and a full rebind all reload
        // the image; the branch is skipped only when no flag is set.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<String> textField = viewModel != null ? viewModel.text : null;
            // Passing null drops the old registration, so when the model is null this binding
            // stops listening to its previous text field.
            updateRegistration(0, textField);
            if (textField != null) {
                text = textField.get();
            }
            // Called even when text is null, as when no model is set or the field holds null, so
            // setImageUrl decides what the image shows in that case.
            CollectionUtils.setImageUrl(this.productImage, text);
        }
    }
}
