/*
 * Abstract binding for a layout with a root ConstraintLayout, a CoordinatorLayout, a RecyclerView
 * list and an empty-state text. It has no variables and no inflate helper; a subclass supplies the
 * views through the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

abstract public class CoordinatorListBinding extends ViewDataBinding {

    /**
     * The subclass passes views it found in the layout; four of them are kept as final fields.
     */
    public CoordinatorListBinding(Object bindingComponent, View root, int localFieldCount
                , ConstraintLayout rootLayout, CoordinatorLayout coordinator, ImageView image, RecyclerView list, TextView emptyText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.coordinator = coordinator;
        this.list = list;
        this.emptyText = emptyText;
    }

    public final ConstraintLayout rootLayout;
    public final CoordinatorLayout coordinator;
    public final RecyclerView list;
    public final TextView emptyText;

}
