/*
 * Abstract binding for an order screen layout that holds an OrderViewModel and eighteen view
 * fields. The constructor receives twenty-nine views by position and copies eighteen of them into
 * fields. The field names differ from the parameter names, so each field is matched to its view by
 * the assignment, not by its name.
 */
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

public abstract class SearchBinding extends ViewDataBinding {

    /**
     * Holds the order view model for subclasses; this class only declares it.
     */
    @Bindable
    public OrderViewModel mViewModel;
    @NonNull
    public final EditText addressEditText;
    @NonNull
    public final ImageView cancelImage;
    @NonNull
    public final ImageView filterIcon;
    @NonNull
    public final AppCompatImageView orderImage;
    @NonNull
    public final TextView notesLabel;
    @NonNull
    public final EditText notesEditText;
    /**
     * This field and filterIcon are the only ones whose names match their parameters.
     */
    @NonNull
    public final RecyclerView resultsList;
    @NonNull
    public final TextView subTotalText;
    @NonNull
    public final TextView addressLabel;
    @NonNull
    public final TextView taxText;
    @NonNull
    public final TextView typeText;
    @NonNull
    public final TextView orderNumberText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView createdDateText;
    @NonNull
    public final TextView deliveryDateText;
    @NonNull
    public final TextView feeText;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final TextView totalHeaderText;

    /**
     * Order matters: a subclass must pass the views in exactly this sequence, because each field
     * takes its value from a fixed position. For example, orderImage comes from backIcon at
     * position seven, and totalHeaderText comes from stockText at position twenty-one.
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
        // Each assignment below stores a parameter under a field of a different name. For example,
        // subTotalText takes sizeText and totalText takes ratingText.
        this.addressEditText = searchInput;
        this.cancelImage = closeButton;
        this.filterIcon = filterIcon;
        this.orderImage = backIcon;
        this.notesLabel = titleText;
        this.notesEditText = queryInput;
        this.resultsList = resultsList;
        this.subTotalText = sizeText;
        this.addressLabel = colorText;
        this.taxText = descriptionText;
        this.typeText = priceText;
        this.orderNumberText = brandText;
        this.statusText = nameText;
        this.createdDateText = countText;
        this.deliveryDateText = oldPriceText;
        this.feeText = discountText;
        this.totalText = ratingText;
        this.totalHeaderText = stockText;
    }
}
