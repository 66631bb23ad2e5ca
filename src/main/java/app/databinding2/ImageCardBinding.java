/*
 * Binds an offer card's image to an OfferItemViewModel. The model's observable title supplies the
 * string that is passed to CollectionUtils.setImageUrl, and the offer's name becomes the image's
 * content description. dirtyFlags uses three bits: bit 1 when the observed title field changes,
 * bit 2 when a new model is set, and bit 4 for a full rebind. Changes to the title reach
 * executeBindings through onFieldChange and onChangeModel. A tap on the image goes through
 * ItemClickListener and is forwarded to the model's onClick.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.bag.model.ProductItem;
import app.ui.click.ItemClickListener;
import f.h.a.j.e.offers.OfferItemViewModel;

public class ImageCardBinding extends OfferItemBinding implements ItemClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    public static final SparseIntArray SPARSE_INCLUDES = null;

    /**
     * The card root is kept as a field here because the parent type takes only the image view.
     */
    public final CardView cardView;

    public final View.OnClickListener clickListener;

    public long dirtyFlags = -1L;

    public ImageCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, SPARSE_INCLUDES));
    }

    private ImageCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves a listener slot for the observable title; the image sits at
        // index 1 and the card at index 0.
        super(bindingComponent, root, 1, (ImageView) bindings[1]);
        imageView.setTag(null);
        cardView = (CardView) bindings[0];
        cardView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String titleStr = null;
        String itemName = null;
        ProductItem itemTitle = null;
        OfferItemViewModel viewModel = this.mViewModel;
        // Mask 7 means any change, since the title is needed whether the field, the model or
        // everything changed.
        if ((dirtyFlags & 7) != 0) {
            androidx.databinding.ObservableField title = null;

            if (viewModel != null) {
                // read viewModel.title
                title = viewModel.title;
            }
            // Listens for changes on the current title field in slot 0; passing null when there is
            // no model removes the listener from any earlier field.
            updateRegistration(0, title);

            if (title != null) {
                // read viewModel.title.get()
                titleStr = (String) title.get();
            }
            // The offer is read again only when the model changed (2) or on a full rebind (4),
            // because a title change alone cannot alter it.
            if ((dirtyFlags & 6) != 0) {

                if (viewModel != null) {
                    // read viewModel.offer
                    itemTitle = viewModel.offer;
                }

                if (itemTitle != null) {
                    // read viewModel.offer.getName()
                    itemName = itemTitle.getName();
                }
            }
        }
        if ((dirtyFlags & 6) != 0) {
            // The build version check guards setContentDescription, which the data binding library
            // treats as available from API level 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {

                this.imageView.setContentDescription(itemName);
            }
        }
        if ((dirtyFlags & 4) != 0) {

            this.imageView.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 7) != 0) {

            // The title string, or null when there is no model or title, is the value passed on as
            // the image source.
            core.util.CollectionUtils.setImageUrl(this.imageView, titleStr);
        }
    }

    @Override
    public final void onItemClick(int position, View v) {
        OfferItemViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onClick();
        }
    }

    @Override
    public void setViewModel(OfferItemViewModel Model) {
        this.mViewModel = Model;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 24 is the id of this layout's variable
        if (24 == variableId) {
            setViewModel((OfferItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                androidx.databinding.ObservableField model = (androidx.databinding.ObservableField) object;
                // Slot 0 is the title registered in executeBindings; only that slot is handled.
                return onChangeModel(fieldId);
            }
        }
        return false;
    }

    public final boolean onChangeModel(int fieldId) {
        // fieldId 0 means the whole observable value changed, so bit 1 is set and the change is
        // reported as handled.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full-rebind bit 4 falls inside both masks used in executeBindings, so every view is
            // updated and the click listener is attached.
            dirtyFlags = 0x4;
        }
        requestRebind();
    }
}
