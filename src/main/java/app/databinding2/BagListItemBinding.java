/*
 * Abstract data-binding class for the bag list row layout. It keeps public final references to the
 * row's title, subtitle, price, image, spinners, cards and buttons, and declares setItem for a
 * BagItemViewModel. Callers get a concrete binding from inflate with R.layout.bag_list_item, then
 * call setItem; the concrete subclass does the view updates.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.daldavik.stylieapp.R;

import app.bag.ui.BagItemViewModel;

abstract public class BagListItemBinding extends ViewDataBinding {

    /**
     * Receives the views the subclass looked up in the inflated layout and stores ten of them as
     * fields; localFieldCount tells ViewDataBinding how many observables the subclass may
     * register.
     */
    public BagListItemBinding(Object bindingComponent, View root, int localFieldCount
                , AppCompatTextView title, CardView cardView, Spinner spinner, MaterialCardView card, ImageView dropDownImageView, ImageView image, CardView imageLayout, AppCompatTextView subtitle, AppCompatImageButton editButton, AppCompatTextView priceText, AppCompatImageButton deleteButton, Spinner colorSpinner, MaterialCardView colorCard) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.spinner = spinner;
        this.card = card;
        this.image = image;
        this.subtitle = subtitle;
        this.editButton = editButton;
        this.priceText = priceText;
        this.deleteButton = deleteButton;
        this.colorSpinner = colorSpinner;
        this.colorCard = colorCard;
    }

    public final AppCompatTextView title;
    public final Spinner spinner;
    public final MaterialCardView card;
    public final ImageView image;
    public final AppCompatTextView subtitle;
    public final AppCompatImageButton editButton;
    public final AppCompatTextView priceText;
    public final AppCompatImageButton deleteButton;
    public final Spinner colorSpinner;
    public final MaterialCardView colorCard;
    /**
     * The view model last given to setItem; it stays null until then, and the concrete binding
     * reads it when binding views and handling clicks.
     */
    public BagItemViewModel mItem;

    public abstract void setItem(BagItemViewModel item);

    /**
     * Inflates the layout through ViewDataBinding with the default component and casts the result
     * to this type; attachToRoot decides whether the row is added to root.
     */
    public static BagListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (BagListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bag_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
