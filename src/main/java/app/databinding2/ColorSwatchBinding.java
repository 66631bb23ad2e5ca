/*
 * Binds one order-product row. An OrderItemViewModel's imageUrl feeds the image view, and the
 * OrderProduct held in its orderProduct field feeds three text views and a price view. Each of the
 * two observable fields has its own dirty bit, so a change to one refreshes only its views;
 * setting the view model or invalidateAll refreshes both. Changes are queued through requestRebind
 * and applied in executeBindings, which reads the flags under the object lock and re-registers for
 * whichever observable field the current view model holds.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.daldavik.stylieapp.R;
import com.daldavik.stylieapp.ui.custom.CircularImageView;

import app.bag.model.OrderProduct;
import app.order.OrderItemViewModel;

public class ColorSwatchBinding extends OrderProductItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that only need an id, with no expression, get fixed slots 6 to 8 in the mapped
        // array; the expression-bound views fill slots 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 6);
        sViewsWithIds.put(R.id.guideline, 7);
        sViewsWithIds.put(R.id.imageViewColor, 8);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public ColorSwatchBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, 0 to 8, match the highest slot index used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ColorSwatchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 reserves observable slots 0 (imageUrl) and 1 (orderProduct), the ones used
        // by updateRegistration.
        super(bindingComponent, root, 2
            , (CardView) bindings[6]
            , (Guideline) bindings[7]
            , (ImageView) bindings[1]
            , (CircularImageView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (MaterialTextView) bindings[5]
            , (TextView) bindings[4]
            );
        this.imageView.setTag(null);
        // The root ConstraintLayout sits in slot 0 and is held only by this class, not passed to
        // the superclass constructor.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orderNumberView.setTag(null);
        this.orderStatusView.setTag(null);
        this.orderDateView.setTag(null);
        this.orderTotalPriceView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in both the 0xd and 0xe masks, so a full invalidation refreshes the
                // image and all text views.
                mDirtyFlags = 0x8L;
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
        // Only id 24 is handled. setViewModel casts the value, so any non-null object of another
        // type under that id throws ClassCastException.
        if (24 == variableId) {
            setViewModel((OrderItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OrderItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 also lies in both masks, because a new view model can change both the image
            // and the product.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImageUrl(fieldId);
            case 1 :
                return onChangeViewModelOrderProduct(fieldId);
        }
        return false;
    }
    /**
     * Local slot 0 (imageUrl) sets 0x1, which is in 0xd but not 0xe, so only the image is
     * reloaded.
     */
    public final boolean onChangeViewModelImageUrl(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local slot 1 (orderProduct) sets 0x2, which is in 0xe only, so only the text and price views
     * are refreshed.
     */
    public final boolean onChangeViewModelOrderProduct(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        java.lang.String viewModelImageUrlGet = null;
        java.lang.String viewModelOrderProductGetBrandName = null;
        float viewModelOrderProductGetPrice = 0f;
        OrderItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField viewModelImageUrl = null;
        java.lang.String viewModelOrderProductGetName = null;
        java.lang.String viewModelOrderProductGetSize = null;
        androidx.databinding.ObservableField viewModelOrderProduct = null;
        OrderProduct viewModelOrderProductGet = null;

            // 0xf covers all four bits, and the nested masks split the work: 0xd = 0x1|0x4|0x8 for
            // the image, and 0xe = 0x2|0x4|0x8 for the product.
            if ((dirtyFlags & 0xfL) != 0) {

                if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageUrl
                        viewModelImageUrl = viewModel.imageUrl;
                    }
                    updateRegistration(0, viewModelImageUrl);

                    if (viewModelImageUrl != null) {
                        // read viewModel.imageUrl.get()
                        viewModelImageUrlGet = (java.lang.String) viewModelImageUrl.get();
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.orderProduct
                        viewModelOrderProduct = viewModel.orderProduct;
                    }
                    updateRegistration(1, viewModelOrderProduct);

                    if (viewModelOrderProduct != null) {
                        // read viewModel.orderProduct.get()
                        viewModelOrderProductGet = (OrderProduct) viewModelOrderProduct.get();
                    }

                    // When orderProduct holds null, every text stays null and the price stays 0f,
                    // so the row is blanked rather than skipped.
                    if ((viewModelOrderProductGet) != (null)) {
                        // read viewModel.orderProduct.get().getBrandName()
                        viewModelOrderProductGetBrandName = viewModelOrderProductGet.getBrandName();
                        // read viewModel.orderProduct.get().getName()
                        viewModelOrderProductGetName = viewModelOrderProductGet.getName();
                        // read viewModel.orderProduct.get().getPrice()
                        viewModelOrderProductGetPrice = viewModelOrderProductGet.getPrice();
                        // read viewModel.orderProduct.get().getSize()
                        viewModelOrderProductGetSize = viewModelOrderProductGet.getSize();
                    }
                }
            }
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: after imageUrl changes, dirtyFlags is 0x1. 0x1 & 0xd is 1, so this runs,
            // while 0x1 & 0xe is 0, so the block below is skipped.
            core.util.CollectionUtils.setImageUrl(this.imageView, viewModelImageUrlGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Each view takes the field named in its call: orderNumberView shows the brand name,
            // orderStatusView the name, orderDateView the price and orderTotalPriceView the size.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderNumberView, viewModelOrderProductGetBrandName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderStatusView, viewModelOrderProductGetName);
            core.util.CollectionUtils.setPrice(this.orderDateView, viewModelOrderProductGetPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderTotalPriceView, viewModelOrderProductGetSize);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
