/*
 * Abstract data-binding holder for a product list screen. The constructor maps its positional view
 * arguments to named fields for the title, count, sort, filter and apply texts, the back and add
 * buttons and the empty-state image, and a ProductItemViewModel field holds the model.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.products.list.ProductItemViewModel;

public abstract class ProductListBinding extends ViewDataBinding
{
    public final AppCompatImageButton backButton;
    
    public final AppCompatTextView titleText;
    
    public final FloatingActionButton addButton;
    
    public final AppCompatTextView applyText;
    
    public final AppCompatTextView countText;
    
    public final AppCompatTextView filterText;
    
    public final ImageView emptyImage;
    
    public final AppCompatTextView sortText;
    
    /**
     * Not assigned in this class, so it starts null.
     */
    public ProductItemViewModel viewModel;
    
    /**
     * The mapping is by position: textView becomes titleText, textView2 countText, textView3
     * sortText, textView4 filterText and textView5 applyText. The two cards and the RecyclerView
     * are not stored.
     */
    public ProductListBinding(final Object bindingComponent, final View root, final int n, final AppCompatTextView textView, final CardView cardView, final ImageView imageView, final CardView cardView2, final AppCompatImageButton appCompatImageButton, final AppCompatTextView textView2, final FloatingActionButton floatingActionButton, final AppCompatTextView textView3, final AppCompatTextView textView4, final AppCompatTextView textView5, final RecyclerView recyclerView)
    {
        super(bindingComponent, root, n);
        this.titleText = textView;
        this.emptyImage = imageView;
        this.backButton = appCompatImageButton;
        this.countText = textView2;
        this.addButton = floatingActionButton;
        this.sortText = textView3;
        this.filterText = textView4;
        this.applyText = textView5;
    }
}
