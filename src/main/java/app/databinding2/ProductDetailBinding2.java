/*
 * Binds a product detail screen to a ProductDetailViewModel through the data-binding framework.
 * Each of twelve observable fields on the model (name, hasOffer, loggedIn, oldPrice, price,
 * brandName, productImages, cartItemCount, sizes, colors, favorite, description) owns one
 * registration slot from 0 to 11 and one bit of dirtyFlags. The onChange methods set that bit when
 * the field reports a change, setViewModel sets 4096 and invalidateAll sets 8192. executeBindings
 * snapshots and clears the flags, reads only the fields whose bit or a whole-rebind bit is set,
 * and pushes text, visibility, drawables and image URLs into the views, while the favorite and
 * add-to-bag buttons route clicks through onItemClick back to the model.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.daldavik.stylieapp.R;
import com.daldavik.stylieapp.ui.custom.ViewPagerPauseAble;

import app.ui.click.ItemClickListener;
import app.bag.model.ColorOption;
import app.bag.model.ProductImage;
import app.bag.model.ProductSize;
import app.product.ProductDetailViewModel;
import app.product.ProductImagePagerAdapter;
import androidx.databinding.ObservableList;

public class ProductDetailBinding2 extends ViewPagerTabsBindingBase implements ItemClickListener.ItemClickCallback
{
    /**
     * There are no included sub-layouts, so mapBindings has none to resolve.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    
    /**
     * Maps view ids that carry no binding expression to slots 12 to 16 of the bindings array;
     * mapBindings fills slots 0 to 11 from the layout's binding tags.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    
    static
    {
        viewIdIndexes.put(R.id.tab_dots, 12);
        viewIdIndexes.put(R.id.guideline, 13);
        viewIdIndexes.put(R.id.guideline2, 14);
        viewIdIndexes.put(R.id.nested_scroll_view, 15);
        viewIdIndexes.put(R.id.ic_back_btn, 16);
    }
    
    /**
     * Built in the constructor with id 2, which onItemClick maps to addToBag.
     */
    public final View.OnClickListener addToBagClickListener;
    
    /**
     * Built in the constructor with id 1, which onItemClick maps to toggleFavorite.
     */
    public final View.OnClickListener favoriteClickListener;
    
    public final ConstraintLayout rootLayout;
    
    /**
     * Bit set of pending work. Bits 1 through 2048 are the twelve observable fields in slot order,
     * 4096 is a new view model and 8192 is a full rebind. It starts as all ones, then the
     * constructor's invalidateAll replaces it with 8192.
     */
    public long dirtyFlags = -1;
    
    public ProductDetailBinding2(final DataBindingComponent bindingComponent, final View root)
    {
        // 17 is the size of the bindings array, covering slots 0 to 16 from the tags and
        // viewIdIndexes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includedLayouts, viewIdIndexes));
    }
    
    private ProductDetailBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings)
    {
        // The 12 passed to the base constructor is the count of local observable registrations,
        // the slots 0 to 11 that updateRegistration uses. Each array index must match the slot the
        // layout assigns, or the cast picks up the wrong view.
        super(bindingComponent, root, 12, (MaterialButton) bindings[10], (TextView) bindings[4], (RecyclerView) bindings[7], (AppCompatTextView) bindings[11], (TextView) bindings[9], (AppCompatImageButton) bindings[3], (Guideline) bindings[13], (Guideline) bindings[14], (ImageButton) bindings[16], (ViewPagerPauseAble) bindings[1], (TextView) bindings[2], (NestedScrollView) bindings[15], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[5], (RecyclerView) bindings[8], (TabLayout) bindings[12]);
        // Clears the tags the layout used to mark bound views, now that mapBindings has resolved
        // them.
        addToBagButton.setTag(null);
        subtitleText.setTag(null);
        colorsList.setTag(null);
        titleText.setTag(null);
        brandText.setTag(null);
        favoriteButton.setTag(null);
        imagePager.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        descriptionText.setTag(null);
        oldPriceText.setTag(null);
        priceText.setTag(null);
        sizesList.setTag(null);
        // Stores this binding on the root under the data-binding tag id, so the framework can find
        // the existing binding for this view instead of creating another.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // These click ids are fixed here and must match the case labels in onItemClick.
        favoriteClickListener = new ItemClickListener(this, 1);
        addToBagClickListener = new ItemClickListener(this, 2);
        // Marks a full rebind, so the first pass fills every view and attaches the click
        // listeners.
        invalidateAll();
    }
    
    /**
     * Every block's mask is its field bit OR 4096 OR 8192, so each block runs on its own change or
     * on any whole rebind. For example, setViewModel leaves 4096, which passes every block except
     * the click-listener one, so all twelve fields are read and registered again.
     */
    @Override
    public void executeBindings()
    {
        long visible = 0;
        int nameTextVONE = 0;
        int sizesContainerVONE = 0;
        int colorsLabelVONE = 0;
        int favoriteUIInt = 0;
        boolean favoriteUINBool = false;
        boolean javaLangBooleanVisible = false;
        boolean favoriteBoolean = false;
        boolean sizesEmpty = false;
        boolean colorsEmpty = false;
        String title = null;
        ObservableList<ProductImage> images = null;
        String subtitle = null;
        String brand = null;
        String name = null;
        String price = null;
        String description = null;
        ObservableList<ProductSize> sizes = null;
        ObservableField<String> title2 = null;
        ObservableList<ColorOption> colors = null;
        ObservableField<Boolean> visible2 = null;
        ObservableField<Boolean> favoriteVisible = null;
        ObservableField<String> name2 = null;
        ObservableField<String> price2 = null;
        Drawable favoriteUIDrawable = null;
        ObservableField<String> brand2 = null;
        ObservableField<String> subtitle2 = null;
        ObservableField<Boolean> favorite = null;
        ObservableField<String> description2 = null;
        synchronized (this)
        {
            // Copies and clears the flags under the same lock the onChange methods use. A change
            // that arrives mid-pass then sets a fresh bit and is applied on the next pass instead
            // of being wiped.
            visible = dirtyFlags;
            dirtyFlags = 0;
        }
        ProductDetailViewModel viewModel = this.viewModel;
        // 16383 covers bits 0 to 13; if none of them is set, no model field needs reading.
        if ((visible & 16383) != 0)
        {
            if ((visible & 12289) != 0)
            {
                if (viewModel != null)
                    title2 = viewModel.name;
                // updateRegistration moves slot 0's listener to the current observable, so after a
                // view-model swap, changes on the old model's field no longer mark this binding.
                // With a null model the slot is cleared and title stays null.
                updateRegistration(0, title2);
                if (title2 != null)
                    title = title2.get();
            }
            if ((visible & 12290) != 0)
            {
                if (viewModel != null)
                    visible2 = viewModel.hasOffer;
                updateRegistration(1, visible2);
                // safeUnbox turns a null Boolean into false, so a missing value hides the old
                // price.
                if (visible2 != null)
                    javaLangBooleanVisible = ViewDataBinding.safeUnbox(visible2.get());
                if ((visible & 12290) != 0)
                {
                    if (javaLangBooleanVisible)
                    {
                        visible |= 524288;
                    } else
                    {
                        visible |= 262144;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE. With hasOffer true the old price shows;
                // otherwise it takes no space.
                nameTextVONE = (javaLangBooleanVisible ? 0 : 8);
            }
            if ((visible & 12292) != 0)
            {
                if (viewModel != null)
                    favoriteVisible = viewModel.loggedIn;
                updateRegistration(2, favoriteVisible);
                if (favoriteVisible != null)
                    favoriteBoolean = ViewDataBinding.safeUnbox(favoriteVisible.get());
                if ((visible & 12292) != 0)
                {
                    if (favoriteBoolean)
                    {
                        visible |= 8388608;
                    } else
                    {
                        visible |= 4194304;
                    }
                }
                // 4 is View.INVISIBLE, so when loggedIn is false or null the favorite button is
                // hidden but keeps its space in the layout.
                favoriteUIInt = (favoriteBoolean ? 0 : 4);
            }
            if ((visible & 12296) != 0)
            {
                if (viewModel != null)
                    name2 = viewModel.oldPrice;
                updateRegistration(3, name2);
                if (name2 != null)
                    name = name2.get();
            }
            if ((visible & 12304) != 0)
            {
                if (viewModel != null)
                    price2 = viewModel.price;
                updateRegistration(4, price2);
                if (price2 != null)
                    price = price2.get();
            }
            if ((visible & 12320) != 0)
            {
                if (viewModel != null)
                    brand2 = viewModel.brandName;
                updateRegistration(5, brand2);
                if (brand2 != null)
                    brand = brand2.get();
            }
            if ((visible & 12352) != 0)
            {
                if (viewModel != null)
                    images = viewModel.productImages;
                // The list is only registered here; its contents go to the pager adapter further
                // down.
                updateRegistration(6, images);
            }
            if ((visible & 12416) != 0)
            {
                if (viewModel != null)
                    subtitle2 = viewModel.cartItemCount;
                updateRegistration(7, subtitle2);
                if (subtitle2 != null)
                    subtitle = subtitle2.get();
            }
            if ((visible & 12544) != 0)
            {
                if (viewModel != null)
                    sizes = viewModel.sizes;
                updateRegistration(8, sizes);
                // A null sizes list leaves sizesEmpty false, so the sizes list stays visible. Only
                // a non-null empty list gives 8 and hides it.
                if (sizes != null)
                    sizesEmpty = sizes.isEmpty();
                if ((visible & 12544) != 0)
                {
                    if (sizesEmpty)
                    {
                        visible |= 131072;
                    } else
                    {
                        visible |= 65536;
                    }
                }
                sizesContainerVONE = (sizesEmpty ? 8 : 0);
            }
            if ((visible & 12800) != 0)
            {
                if (viewModel != null)
                    colors = viewModel.colors;
                updateRegistration(9, colors);
                // Same rule as for sizes: a null list keeps the colors list visible, and an empty
                // list hides it.
                if (colors != null)
                    colorsEmpty = colors.isEmpty();
                if ((visible & 12800) != 0)
                {
                    if (colorsEmpty)
                    {
                        visible |= 2097152;
                    } else
                    {
                        visible |= 1048576;
                    }
                }
                colorsLabelVONE = (colorsEmpty ? 8 : 0);
            }
            if ((visible & 13312) != 0)
            {
                if (viewModel != null)
                    favorite = viewModel.favorite;
                updateRegistration(10, favorite);
                if (favorite != null)
                    favoriteUINBool = ViewDataBinding.safeUnbox(favorite.get());
                if ((visible & 13312) != 0)
                {
                    if (favoriteUINBool)
                    {
                        visible |= 32768;
                    } else
                    {
                        visible |= 16384;
                    }
                }
                AppCompatImageButton favoriteUIView = favoriteButton;
                int favoriteUIOne = R.drawable.favorite_filled;
                int favoriteUIOne1 = R.drawable.favorite_accent;
                // true picks favorite_filled, while false or a null value picks favorite_accent.
                // The drawable is resolved through favoriteButton's context.
                int favoriteUIInt2 = (favoriteUINBool ? favoriteUIOne : favoriteUIOne1);
                favoriteUIDrawable = ViewDataBinding.getDrawableFromResource(favoriteUIView, favoriteUIInt2);
            }
            if ((visible & 14336) != 0)
            {
                if (viewModel != null)
                    description2 = viewModel.description;
                updateRegistration(11, description2);
                if (description2 != null)
                    description = description2.get();
            }
        }
        // Only a full rebind (8192) sets the listeners. They do not depend on the view model, so a
        // model swap leaves them in place.
        if ((visible & 8192) != 0)
        {
            addToBagButton.setOnClickListener(addToBagClickListener);
            favoriteButton.setOnClickListener(favoriteClickListener);
        }
        if ((visible & 12416) != 0)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleText, subtitle);
        if ((visible & 12800) != 0)
            colorsList.setVisibility(colorsLabelVONE);
        if ((visible & 12289) != 0)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, title);
        if ((visible & 12320) != 0)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(brandText, brand);
        if ((visible & 13312) != 0)
            favoriteButton.setImageDrawable(favoriteUIDrawable);
        if ((visible & 12292) != 0)
            favoriteButton.setVisibility(favoriteUIInt);
        if ((visible & 12352) != 0)
        {
            // The pager's adapter is cast to ProductImagePagerAdapter. If no adapter is attached
            // yet or the list is null, the images are skipped until a later pass that sets bit 64,
            // 4096 or 8192.
            ProductImagePagerAdapter productImagePagerAdapterAd = (ProductImagePagerAdapter) imagePager.getAdapter();
            if ((productImagePagerAdapterAd != null) && (images != null))
            {
                productImagePagerAdapterAd.setImageUrls(images);
            }
        }
        if ((visible & 14336) != 0)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(descriptionText, description);
        if ((visible & 12290) != 0)
            oldPriceText.setVisibility(nameTextVONE);
        // This is the same view as the visibility step above: visibility follows hasOffer and the
        // text follows oldPrice, each on its own bit.
        if ((visible & 12296) != 0)
            core.util.CollectionUtils.setText(oldPriceText, name);
        if ((visible & 12304) != 0)
            core.util.CollectionUtils.setText(priceText, price);
        if ((visible & 12544) != 0)
            sizesList.setVisibility(sizesContainerVONE);
    }
    
    /**
     * Accepts only variable id 24, the same id that setViewModel reports through
     * notifyPropertyChanged. Any other id returns false so the caller knows it was not handled,
     * and the cast throws if the value is not a ProductDetailViewModel.
     */
    @Override
    public boolean setVariable(final int variableId, final Object variable)
    {
        if (24 == variableId)
        {
            setViewModel((ProductDetailViewModel) variable);
            return true;
        }
        
        return false;
    }
    
    /**
     * Dispatches clicks by the id given to each ItemClickListener: 1 toggles favorite and 2 adds
     * to bag. The model is read at click time, so a click with no model set does nothing, and
     * other ids are ignored.
     */
    @Override
    public final void onItemClick(final int i, final View view)
    {
        switch (i)
        {
            case 1:
            {
                final ProductDetailViewModel viewModel = this.viewModel;
                boolean hasViewModel = false;
                if (viewModel != null)
                {
                    hasViewModel = true;
                }
                if (hasViewModel)
                {
                    viewModel.toggleFavorite();
                }
                break;
            }
            case 2:
            {
                final ProductDetailViewModel viewModel2 = this.viewModel;
                boolean hasViewModel2 = false;
                if (viewModel2 != null)
                {
                    hasViewModel2 = true;
                }
                if (hasViewModel2)
                {
                    viewModel2.addToBag();
                }
                break;
            }
        }
    }
    
    /**
     * localFieldId is the slot passed to updateRegistration, so each case must stay paired with
     * the block in executeBindings that registered that field. Each handler returns true when it
     * marked the binding dirty.
     */
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId)
    {
        switch (localFieldId)
        {
            case 0:
                return onChangeViewModelTitle((ObservableField<String>)object, fieldId);
            case 1:
                return onChangeViewModelVisible((ObservableField<Boolean>)object, fieldId);
            case 2:
                return onChangeViewModelFavoriteVisible((ObservableField<Boolean>)object, fieldId);
            case 3:
                return onChangeViewModelName((ObservableField<String>)object, fieldId);
            case 4:
                return onChangeViewModelPrice((ObservableField<String>)object, fieldId);
            case 5:
                return onChangeViewModelBrand((ObservableField<String>)object, fieldId);
            case 6:
                return onChangeViewModelImages((ObservableList)object, fieldId);
            case 7:
                return onChangeViewModelSubtitle((ObservableField<String>)object, fieldId);
            case 8:
                return onChangeViewModelTags((ObservableList)object, fieldId);
            case 9:
                return onChangeViewModelItems((ObservableList)object, fieldId);
            case 10:
                return onChangeViewModelFavorite((ObservableField<Boolean>)object, fieldId);
            case 11:
                return onChangeViewModelDescription((ObservableField<String>)object, fieldId);
        }
        return false;
    }
    
    /**
     * Slot 8 (sizes). Only fieldId 0 sets bit 256; any other fieldId is ignored and returns false.
     */
    public final boolean onChangeViewModelTags(final ObservableList<ProductSize> list, final int n)
    {
        if (n == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 256;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Slot 6 (productImages): sets bit 64 on fieldId 0, which resends the list to the pager
     * adapter.
     */
    public final boolean onChangeViewModelImages(final ObservableList<ProductImage> list, final int n)
    {
        if (n == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 64;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Slot 0 (name): sets bit 1 on fieldId 0, which refreshes titleText.
     */
    public final boolean onChangeViewModelTitle(final ObservableField<String> observableField, final int n)
    {
        if (n == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Slot 4 (price): sets bit 16 on fieldId 0, which refreshes priceText.
     */
    public final boolean onChangeViewModelPrice(final ObservableField<String> observableField, final int n)
    {
        if (n == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 16;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Slot 10 (favorite): sets bit 1024 on fieldId 0, which swaps the favorite button's drawable.
     */
    public final boolean onChangeViewModelFavorite(final ObservableField<Boolean> observableBoolean, final int n)
    {
        if (n == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 1024;
                return true;
            }
        }
        return false;
    }
    
    /**
     * True while any bit is set, including the full-rebind bit left by the constructor before the
     * first executeBindings.
     */
    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (dirtyFlags != 0)
            {
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * Slot 1 (hasOffer): sets bit 2 on fieldId 0, which drives the old price visibility.
     */
    public final boolean onChangeViewModelVisible(final ObservableField<Boolean> observableBoolean, final int n)
    {
        if (n == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Stores the model, marks 4096 and asks for a rebind; that pass registers all twelve slots
     * again against the new model.
     */
    public void setViewModel(final ProductDetailViewModel viewModel)
    {
        this.viewModel = viewModel;
        synchronized (this)
        {
            dirtyFlags |= 4096;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    
    /**
     * Replaces every pending bit with 8192 rather than adding to it. Since every block's mask
     * includes 8192, nothing is lost, and the next pass refreshes all views and the click
     * listeners.
     */
    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            dirtyFlags = 8192;
        }
        requestRebind();
    }
    
    /**
     * Slot 2 (loggedIn): sets bit 4 on fieldId 0, which drives the favorite button's visibility.
     */
    public final boolean onChangeViewModelFavoriteVisible(final ObservableField<Boolean> observableBoolean, final int n)
    {
        if (n == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 4;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Slot 11 (description): sets bit 2048 on fieldId 0, which refreshes descriptionText.
     */
    public final boolean onChangeViewModelDescription(final ObservableField<String> observableField, final int n)
    {
        if (n == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 2048;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Slot 3 (oldPrice): sets bit 8 on fieldId 0, which refreshes the old price text.
     */
    public final boolean onChangeViewModelName(final ObservableField<String> observableField, final int n)
    {
        if (n == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 8;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Slot 7 (cartItemCount): sets bit 128 on fieldId 0, and the value is shown in subtitleText.
     */
    public final boolean onChangeViewModelSubtitle(final ObservableField<String> observableField, final int n)
    {
        if (n == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 128;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Slot 5 (brandName): sets bit 32 on fieldId 0, which refreshes brandText.
     */
    public final boolean onChangeViewModelBrand(final ObservableField<String> observableField, final int n)
    {
        if (n == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 32;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Slot 9 (colors): sets bit 512 on fieldId 0, which drives the colors list visibility.
     */
    public final boolean onChangeViewModelItems(final ObservableList<ColorOption> list, final int n)
    {
        if (n == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 512;
                return true;
            }
        }
        return false;
    }
}
