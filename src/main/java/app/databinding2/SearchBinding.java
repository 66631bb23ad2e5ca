package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.order.OrderViewModel;

/**
 * Base for the search layout. viewModel is bindable but has no setter here.
 */
public abstract class SearchBinding extends ViewDataBinding {

    @Bindable
    public OrderViewModel viewModel;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ImageView filterIcon;
    @NonNull
    public final AppCompatImageView backIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final EditText queryInput;
    @NonNull
    public final RecyclerView resultsList;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final TextView colorText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView brandText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView oldPriceText;
    @NonNull
    public final TextView discountText;
    @NonNull
    public final TextView ratingText;
    @NonNull
    public final TextView stockText;

    /**
     * Many parameters share the type TextView or EditText, so the subclass must pass them in
     * exactly this order; a swap still compiles but wires the wrong view. actionButton,
     * containerLayout, guideline, labelText, the two line views, and the header, subtitle, hint,
     * note and footer texts are accepted but not stored.
     */
    public SearchBinding(Object bindingComponent, View root, int localFieldCount
            , MaterialButton actionButton
            , CardView containerLayout
            , EditText searchInput
            , Guideline guideline
            , ImageView closeButton
            , ImageView filterIcon
            , AppCompatImageView backIcon
            , TextView titleText
            , EditText queryInput
            , RecyclerView resultsList
            , TextView sizeText
            , TextView colorText
            , TextView descriptionText
            , TextView priceText
            , TextView brandText
            , TextView nameText
            , TextView countText
            , TextView oldPriceText
            , TextView discountText
            , TextView ratingText
            , TextView stockText
            , TextView labelText
            , View hLine
            , View vLine
            , TextView headerText
            , TextView subtitleText
            , TextView hintText
            , TextView noteText
            , TextView footerText
            ) {
        super(bindingComponent, root, localFieldCount);
        this.searchInput = searchInput;
        this.closeButton = closeButton;
        this.filterIcon = filterIcon;
        this.backIcon = backIcon;
        this.titleText = titleText;
        this.queryInput = queryInput;
        this.resultsList = resultsList;
        this.sizeText = sizeText;
        this.colorText = colorText;
        this.descriptionText = descriptionText;
        this.priceText = priceText;
        this.brandText = brandText;
        this.nameText = nameText;
        this.countText = countText;
        this.oldPriceText = oldPriceText;
        this.discountText = discountText;
        this.ratingText = ratingText;
        this.stockText = stockText;
    }
}
