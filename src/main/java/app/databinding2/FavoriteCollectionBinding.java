/*
 * Abstract binding for the favorite-collection view holder layout, with setItem taking a
 * CollectionViewModel and inflate building the concrete binding from
 * R.layout.viewholder_favorite_collection.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.daldavik.stylieapp.R;

import app.ui.favorites.CollectionViewModel;

abstract public class FavoriteCollectionBinding extends ViewDataBinding {

    public FavoriteCollectionBinding(Object bindingComponent, View root, int localFieldCount
                , MaterialButton actionButton, TextView titleText, TextView subtitleText, FloatingActionButton addButton, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Each concrete binding implements this to receive the collection model.
     */
    public abstract void setItem(CollectionViewModel item);

    /**
     * Inflates through ViewDataBinding with the default component and casts the result to this
     * type; attachToRoot decides whether the view is added to root.
     */
    public static FavoriteCollectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FavoriteCollectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_favorite_collection, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
