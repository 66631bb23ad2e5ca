/*
 * Abstract binding for a product card layout. The constructor receives seven views by position but
 * keeps only the root ConstraintLayout, as rootLayout.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class ProductCardBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * A subclass must pass the views in this order, with the brand image first and the root layout
     * last.
     */
    public ProductCardBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView brandImage
            , TextView brandNameText
            , Guideline guideline3
            , ImageView imageLayout
            , MaterialCardView materialCardView
            , TextView productNameText
            , ConstraintLayout rootLayout
            ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }
}
