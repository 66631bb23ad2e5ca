/*
 * Concrete binding for a shimmer placeholder of a product item. It maps nine views from the
 * layout, hands eight of them to LoadingOrderProductBinding and keeps the ShimmerFrameLayout root.
 * With no variables and no observed fields, its rebind cycle only sets and clears one dirty bit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.daldavik.stylieapp.R;
import com.daldavik.stylieapp.ui.custom.CircularImageView;

public class ShimmerProductItemBinding extends LoadingOrderProductBinding
{
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    
    /**
     * Gives each view id a fixed slot from 1 to 8 in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    
    static
    {
        viewIdIndexes.put(R.id.imageView, 1);
        viewIdIndexes.put(R.id.cardView, 2);
        viewIdIndexes.put(R.id.guideline, 3);
        viewIdIndexes.put(R.id.product_name, 4);
        viewIdIndexes.put(R.id.product_brand_name, 5);
        viewIdIndexes.put(R.id.product_size, 6);
        viewIdIndexes.put(R.id.imageViewColor, 7);
        viewIdIndexes.put(R.id.product_price, 8);
    }
    
    public final ShimmerFrameLayout shimmerLayout;
    
    /**
     * Starts as all ones until the constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1;
    
    public ShimmerProductItemBinding(final DataBindingComponent bindingComponent, final View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdIndexes));
    }
    
    private ShimmerProductItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings)
    {
        // Passes 0 observed fields to the base, so no local field is ever registered. The array
        // indices must match the slots in viewIdIndexes.
        super(bindingComponent, root, 0, (CardView) bindings[2], (Guideline) bindings[3], (ImageView) bindings[1], (CircularImageView) bindings[7], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[8], (TextView) bindings[6]);
        shimmerLayout = (ShimmerFrameLayout) bindings[0];
        shimmerLayout.setTag(null);
        // Stores the binding on the root so the framework can return it for that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    
    /**
     * Returns true for any id without storing the value, so setting a variable on this layout is
     * accepted and has no effect.
     */
    @Override
    public boolean setVariable(final int variableId, final Object variable)
    {
        return true;
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, final Object object, final int fieldId)
    {
        return false;
    }
    
    /**
     * Nothing is bound, so a pass only clears the flag, and hasPendingBindings reports false until
     * the next invalidateAll.
     */
    @Override
    public void executeBindings()
    {
        synchronized(this)
        {
            dirtyFlags = 0;
        }
    }
    
    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this)
        {
            if (dirtyFlags != 0)
            {
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * Sets the single bit 1 and schedules a rebind.
     */
    @Override
    public void invalidateAll()
    {
        synchronized(this)
        {
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
