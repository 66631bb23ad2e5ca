/*
 * Abstract binding for a search list layout. It keeps the back button, title, search input,
 * results RecyclerView, empty text and container as final fields, and holds a CouponViewModel in a
 * mutable public field. It has no inflate helper or setter; a subclass supplies the views through
 * the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.checkout.coupon.CouponViewModel;

abstract public class SearchListBinding extends ViewDataBinding {

    public SearchListBinding(Object bindingComponent, View root, int localFieldCount
                , ImageButton backButton, TextView headerText, RecyclerView recyclerView, TextView emptyText, Guideline startGuideline, Guideline endGuideline, TextView hintText, ConstraintLayout container, EditText searchInput, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.container = container;
        this.searchInput = searchInput;
        this.titleText = titleText;
    }

    public final ImageButton backButton;
    public final TextView emptyText;
    public final RecyclerView recyclerView;
    public final ConstraintLayout container;
    public final EditText searchInput;
    public final TextView titleText;
    /**
     * Public and not final, so code outside this class can assign it after construction.
     */
    public CouponViewModel viewModel;

}
