/*
 * Binds a favorite-product card to a ProductItemViewModel. The ProductSummary in its product field
 * supplies the image, name and prices, and its boolean favoriteState picks the drawable on the
 * favorite button. Two ItemClickListener objects route clicks on the card root and on the favorite
 * button back through onItemClick by source id, which calls the view model's details or toggle
 * method. Changes set bits in mDirtyFlags and request a rebind; executeBindings takes the bits
 * under the lock and refreshes only the views whose mask they touch.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.daldavik.stylieapp.R;

import app.bag.model.ProductSummary;
import app.ui.click.ItemClickListener;
import app.ui.favorites.ProductItemViewModel;

public class FavoriteCardBinding extends FavoriteProductItemBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_layout, 6);
        // Slots 6 and 7 hold views found by id alone; slots 0 to 5 hold views with bindings.
        sViewsWithIds.put(R.id.cl, 7);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // listeners
    public final View.OnClickListener mCallback3;
    /**
     * mCallback2 carries source id 1 and goes to the root layout; mCallback3 carries id 2 and goes
     * to the favorite button. onItemClick switches on these ids.
     */
    public final View.OnClickListener mCallback2;

    public FavoriteCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FavoriteCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for product and 1 for favoriteState.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[7]
            , (ImageView) bindings[1]
            , (CardView) bindings[6]
            , (AppCompatTextView) bindings[4]
            , (AppCompatImageButton) bindings[2]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[3]
            );
        this.image.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.favoriteButton.setTag(null);
        this.priceView.setTag(null);
        this.discountPriceView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback3 = new ItemClickListener(this, 2);
        // The listeners are built after mapping but before invalidateAll, since the first
        // executeBindings installs them.
        mCallback2 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only bit that installs the click listeners; it also lies in both
                // masks 0xd and 0xe.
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
        if (24 == variableId) {
            setViewModel((ProductItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ProductItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 refreshes both the product views and the favorite icon, but not the
            // listeners, which are already in place.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProduct(fieldId);
            case 1 :
                return onChangeViewModelFavoriteState(fieldId);
        }
        return false;
    }
    /**
     * Slot 0 (product) sets 0x1, so only the 0xd block runs.
     */
    public final boolean onChangeViewModelProduct(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 (favoriteState) sets 0x2, so only the drawable is swapped.
     */
    public final boolean onChangeViewModelFavoriteState(int fieldId) {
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
        java.lang.String productDiscountPrice = null;
        java.lang.String productGetImage = null;
        long productGetPrice = 0;
        ProductSummary productGet = null;
        java.lang.String productName = null;
        ProductItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField viewModelProduct = null;
        Drawable viewModelFavoriteStateFavoriteButtonDrawable = null;
        int isEmpty1View80 = 0;
        androidx.databinding.ObservableField viewModelFavoriteState1 = null;
        boolean isEmpty1 = false;
        boolean viewModelFavoriteStateGet = false;

            if ((dirtyFlags & 0xfL) != 0) {

                if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.product
                        viewModelProduct = viewModel.product;
                    }
                    updateRegistration(0, viewModelProduct);

                    if (viewModelProduct != null) {
                        // read viewModel.product.get()
                        productGet = (ProductSummary) viewModelProduct.get();
                    }

                    // A null product leaves the image, name and discount null and the price 0.
                    if ((productGet) != (null)) {
                        // read viewModel.product.get().getImage()
                        productGetImage = productGet.getImage();
                        // read viewModel.product.get().getPrice()
                        productGetPrice = productGet.getPrice();
                        // read viewModel.product.get().getDiscountPrice()
                        productDiscountPrice = productGet.getDiscountPrice();
                        // read viewModel.product.get().getName()
                        productName = productGet.getName();
                    }
                    // read TextUtils.isEmpty(viewModel.product.get().getDiscountPrice())
                    isEmpty1 = TextUtils.isEmpty(productDiscountPrice);
                    // The branch bits 0x40 and 0x80 go only into the local copy and lie above the
                    // 0xf range, so they do not change which of the checks below pass.
                    if ((dirtyFlags & 0xdL) != 0) {
                        if(isEmpty1) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    // read TextUtils.isEmpty(viewModel.product.get().getDiscountPrice()) ? View.GONE : View.VISIBLE
                    isEmpty1View80 = ((isEmpty1) ? (View.GONE) : (View.VISIBLE));
                }
                if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.favoriteState
                        viewModelFavoriteState1 = viewModel.favoriteState;
                    }
                    updateRegistration(1, viewModelFavoriteState1);

                    // read viewModel.favoriteState.get()
                    viewModelFavoriteStateGet = ViewDataBinding.safeUnbox(viewModelFavoriteState1 != null ? (java.lang.Boolean) viewModelFavoriteState1.get() : null);
                        if((dirtyFlags & 0xeL) != 0) {
                            if(viewModelFavoriteStateGet) {
                                    dirtyFlags |= 0x20L;
                            }
                            else {
                                    dirtyFlags |= 0x10L;
                            }
                        }
                        // read viewModel.favoriteState.get() ? @drawable/favorite_filled : @drawable/favorite_accent
                        viewModelFavoriteStateFavoriteButtonDrawable = ((viewModelFavoriteStateGet) ? (getDrawableFromResource(favoriteButton, R.drawable.favorite_filled)) : (getDrawableFromResource(favoriteButton, R.drawable.favorite_accent)));
                }
            }
        if ((dirtyFlags & 0xdL) != 0) {

            core.util.CollectionUtils.setImageUrl(this.image, productGetImage);
            // titleView carries the discount price and its visibility, priceView the product name,
            // and discountPriceView the full price from getPrice.
            this.titleView.setVisibility(isEmpty1View80);
            core.util.CollectionUtils.setPrice(this.titleView, productDiscountPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, productName);
            core.util.CollectionUtils.setPrice(this.discountPriceView, productGetPrice);
        }
            // Runs only on full invalidation. The listener objects never change, so later passes
            // skip reattaching them.
            if ((dirtyFlags & 0x8L) != 0) {

                this.rootLayout.setOnClickListener(mCallback2);
                this.favoriteButton.setOnClickListener(mCallback3);
            }
        if ((dirtyFlags & 0xeL) != 0) {

            this.favoriteButton.setImageDrawable(viewModelFavoriteStateFavoriteButtonDrawable);
        }
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        ProductItemViewModel viewModel = null;

        // mViewModel is read at click time, so a click before any view model is set, or after it
        // is cleared, does nothing.
        switch(sourceId) {
            case 1:
            {
                viewModel = mViewModel;
                viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {

                    // Example: a tap on rootLayout calls mCallback2, built with id 1, which lands
                    // here.
                    viewModel.onDetailsClicked();
                }
                break;
            }
            case 2:
            {
                viewModel = mViewModel;
                viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {

                    // Source id 2 comes from favoriteButton. If onFavoriteToggled sets
                    // favoriteState, onChangeViewModelFavoriteState marks 0x2 and the next pass
                    // swaps the drawable.
                    viewModel.onFavoriteToggled();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
