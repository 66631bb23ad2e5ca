/*
 * Abstract binding holder that exposes a layout's LinearLayout container and its RecyclerView as
 * final fields, set once from the subclass constructor; the int goes to ViewDataBinding as the
 * count of observed local fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LinearRecyclerBinding extends ViewDataBinding {
    public LinearRecyclerBinding(Object o, View root, int localFieldCount, LinearLayout container, RecyclerView recyclerView) {
        super(o, root, localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
    }

    public final LinearLayout container;
    public final RecyclerView recyclerView;
}
