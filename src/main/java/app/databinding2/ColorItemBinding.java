/*
 * Binds one colour swatch in a product colour list to a ProductColorItemViewModel. When the code
 * of the model's ColorOption starts with '#', the swatch gets a background colour; otherwise Glide
 * loads a texture image into it. setViewModel marks the model bit in dirtyFlags and requests a
 * rebind, and executeBindings later reads and clears those flags and updates only the parts they
 * cover. A tap on the image goes through ItemClickListener back to onItemClick, which forwards it
 * to the current model.
 */
package app.databinding2;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.bag.model.ColorOption;
import app.ui.click.ItemClickListener;
import app.product.ProductColorItemViewModel;
import com.google.android.material.card.MaterialCardView;

public class ColorItemBinding extends AbstractColorItemBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Null here means the layout has no included layouts and no extra id-to-index mappings, so
     * mapBindings finds both views by their binding tags alone.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    public static final SparseIntArray SPARSE_INCLUDES = null;

    public final View.OnClickListener clickListener;

    /**
     * Bit 1 means a new model was set and bit 2 means a full rebind; -1 counts as dirty until
     * invalidateAll in the constructor replaces it.
     */
    public long dirtyFlags = -1L;

    public ColorItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 is the size of the bindings array: index 0 holds the card and index 1 the image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, SPARSE_INCLUDES));
    }

    private ColorItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialCardView) bindings[0], (ImageView) bindings[1]);
        cardView.setTag(null);
        imageView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Wraps this object's onItemClick in a View.OnClickListener with id 1; executeBindings
        // attaches it to the image only on a full rebind.
        clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during binding
        // sets new bits and causes a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ColorOption colorItemOption = null;
        ProductColorItemViewModel viewModel = this.mProductColorItemModel;
        // Mask 3 covers both the model bit (1) and the full-rebind bit (2), so the model is read
        // in either case.
        if ((dirtyFlags & 3) != 0) {



                if (viewModel != null) {
                    // read viewModel.colorOption
                    colorItemOption = viewModel.colorOption;
                }
        }
        // The listener object never changes, so it is attached only on a full rebind (bit 2) and
        // not each time a new model is set.
        if ((dirtyFlags & 2) != 0) {

            this.imageView.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 3) != 0) {

            ImageView imageView = this.imageView;
            // a code starting with '#' is a plain colour, anything else is shown as a texture image
            if (!TextUtils.isEmpty(colorItemOption.getCode()) && colorItemOption.getCode().startsWith("#"))
            {
                // Cancels any texture request still targeting this view, so a late image cannot
                // cover the plain colour set below.
                com.bumptech.glide.Glide.with(imageView.getContext()).clear(imageView);

                String colorStr =  colorItemOption.getCode();
                int colorInt;

                // A four-character code is the short form: "#F0A" becomes "#FF00AA" before
                // parsing.
                if(colorStr.length() == 4)
                {
                    // expand the short form #RGB to #RRGGBB
                    colorInt = Color.parseColor("#" + colorStr.charAt(1) + colorStr.charAt(1)
                            + colorStr.charAt(2) + colorStr.charAt(2)
                            + colorStr.charAt(3) + colorStr.charAt(3));
                }
                else {
                    colorInt = Color.parseColor(colorStr);
                }

                this.imageView.setBackgroundColor(colorInt);
            }
            else {
                // The texture path is appended to the content base address, and Glide caches both
                // the source and the transformed image on disk.
                com.bumptech.glide.Glide.with(imageView.getContext())
                        .load(new StringBuilder("https://content.example").append(colorItemOption.getTexture()).toString())
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                        .into(imageView);
            }
        }

    }

    @Override
    public final void onItemClick(int position, View v) {
        ProductColorItemViewModel viewModel = this.mProductColorItemModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onClick();
        }
    }

    @Override
    public void setViewModel(ProductColorItemViewModel Model) {
        this.mProductColorItemModel = Model;
        synchronized (this) {
            // Bit 1 records that the model changed; 24 is the same variable id that setVariable
            // accepts.
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 24 is the id of this layout's variable
        if (24 == variableId) {
            setViewModel((ProductColorItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding registers no observable fields, so no field change can trigger a rebind.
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
            // Sets only the full-rebind bit, but executeBindings still reads the model, because
            // its mask 3 includes bit 2.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }
}
