/*
 * Abstract binding for a section layout with a title TextView and a RecyclerView, carrying a
 * SectionViewModel in mViewModel. inflate builds it from the section view holder layout with the
 * library's default binding component and casts the result; subclasses implement setViewModel and
 * pass the views to the constructor.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.home.ui.SectionViewModel;

import com.daldavik.stylieapp.R;

public abstract class SectionBinding extends ViewDataBinding {
    public SectionViewModel mViewModel;
    public final TextView titleView;
    public final RecyclerView recyclerView;

    public abstract void setViewModel(SectionViewModel viewModel);

    public static SectionBinding inflate(LayoutInflater layoutInflater,
                                         ViewGroup viewGroup,
                                         boolean attachToRoot) {
        return (SectionBinding) ViewDataBinding.inflateInternal(
                layoutInflater, R.layout.viewholder_section, viewGroup, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public SectionBinding(Object component,
                          View view,
                          int i,
                          TextView titleView,
                          RecyclerView recyclerView) {
        // The int is the count of observed local fields, forwarded to ViewDataBinding.
        super(component, view, i);
        this.titleView = titleView;
        this.recyclerView = recyclerView;
    }
}
