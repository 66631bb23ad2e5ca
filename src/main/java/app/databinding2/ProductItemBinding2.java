/*
 * Abstract data-binding holder for a product item layout. The constructor stores fourteen of the
 * views it receives as public final fields so callers can fill them directly, and a
 * ProfileViewModel field holds the model for the layout.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.profile.ProfileViewModel;

public abstract class ProductItemBinding2 extends ViewDataBinding
{
    public final MaterialTextView brandText;
    
    public final MaterialTextView discountText;
    
    public final MaterialButton favoriteButton;
    
    public final MaterialTextView nameText;
    
    public final MaterialCardView bottomCard;
    
    public final MaterialTextView originalPriceText;
    
    public final MaterialTextView ratingText;
    
    public final MaterialTextView reviewText;
    
    public final MaterialTextView sizeText;
    
    /**
     * Not assigned in this class, so it stays null until something sets it.
     */
    public ProfileViewModel viewModel;
    
    public final TextView colorLabel;
    
    public final MaterialTextView priceText;
    
    public final ImageView productImage;
    
    public final MaterialCardView topCard;
    
    public final MaterialTextView stockText;
    
    /**
     * Arguments are bound by position, not by name, so reordering the parameters at a call site
     * changes which view each field refers to. bindingComponent, root and n go to ViewDataBinding,
     * and materialCardView3 is not kept.
     */
    public ProductItemBinding2(final Object bindingComponent, final View root, final int n, final MaterialTextView brandText, final MaterialTextView nameText, final MaterialTextView sizeText, final ImageView productImage, final MaterialButton favoriteButton, final MaterialCardView topCard, final MaterialCardView materialCardView3, final MaterialCardView bottomCard, final MaterialTextView priceText, final TextView colorLabel, final MaterialTextView originalPriceText, final MaterialTextView discountText, final MaterialTextView stockText, final MaterialTextView ratingText, final MaterialTextView reviewText)
    {
        super(bindingComponent, root, n);
        this.brandText = brandText;
        this.nameText = nameText;
        this.sizeText = sizeText;
        this.productImage = productImage;
        this.favoriteButton = favoriteButton;
        this.topCard = topCard;
        this.bottomCard = bottomCard;
        this.priceText = priceText;
        this.colorLabel = colorLabel;
        this.originalPriceText = originalPriceText;
        this.discountText = discountText;
        this.stockText = stockText;
        this.ratingText = ratingText;
        this.reviewText = reviewText;
    }
}
