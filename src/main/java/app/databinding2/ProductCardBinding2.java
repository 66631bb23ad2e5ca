/*
 * Abstract data-binding holder for a product card layout that exposes only its MaterialCardView.
 * The guidelines, image and text view passed to the constructor go no further than the call.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class ProductCardBinding2 extends ViewDataBinding
{
    public final MaterialCardView cardView;
    
    /**
     * bindingComponent, root and n are forwarded unchanged to ViewDataBinding.
     */
    public ProductCardBinding2(final Object bindingComponent, final View root, final int n, final MaterialCardView cardView, final Guideline guideline, final Guideline guideline2, final ImageView imageView, final TextView textView)
    {
        super(bindingComponent, root, n);
        this.cardView = cardView;
    }
}
