/*
 * Abstract binding base for the viewholder_loading_section layout. It offers an inflate factory
 * and keeps no view fields.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldavik.stylieapp.R;

public abstract class LoadingSectionBinding extends ViewDataBinding {

    @NonNull
    public static LoadingSectionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean bl) {
        // Inflates through the default binding component and casts the result. bl decides whether
        // the view is attached to viewGroup.
        return (LoadingSectionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.viewholder_loading_section, viewGroup, bl, DataBindingUtil.getDefaultComponent());
    }

    /**
     * textView and recyclerView are accepted to match the constructor shape but are not stored.
     */
    public LoadingSectionBinding(Object object, View view, int n, TextView textView,
                                 RecyclerView recyclerView) {
        super(object, view, n);
    }
}
