package app.ui.base;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.daldavik.stylieapp.R;

import d.p.w;

import f.e.a.b.y.v;

public abstract class BaseBottomSheetDialog<T extends ViewDataBinding, V extends BaseViewModel> extends f.e.a.b.s.c_2 {

    public T binding;
    public V viewModel;

    public w.a viewModelFactory;


    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = d.k.g_2.a(inflater, getLayoutRes(), container, false);
        // The root background is transparent, and the sheet container's background is cleared on
        // show, so only the layout's own shape shows.
        binding.g.setBackgroundColor(Color.TRANSPARENT);
        return binding.g;
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        // The design_bottom_sheet container is looked up only once the dialog is shown; if it is
        // not found, nothing changes.
        g0.setOnShowListener((DialogInterface.OnShowListener) dialog -> {

            f.e.a.b.s.b d = (f.e.a.b.s.b) dialog;

            FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet == null)
                return;
            bottomSheet.setBackground(null);
        });

        // The view model is optional; a null class leaves viewModel null, and it is still bound as
        // null.
        if (getViewModelClass() != null) {
            viewModel = new w(this, viewModelFactory)
                    .a(getViewModelClass());
        }

        if (binding != null) {
            binding.a(getBindingVariable(), viewModel);
            binding.a(this);
            binding.g();
        }

        // The hooks run after binding, in this order.
        initViews(savedInstanceState);
        setupListeners();
        observeData();
    }


    @Override
    public void b(Bundle savedInstanceState) {
        v.a(this);
        super.b(savedInstanceState);
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);

    }

    public abstract void initViews(Bundle savedInstanceState);

    public abstract void setupListeners();

    public abstract void observeData();

    public abstract int getLayoutRes();

    public abstract int getBindingVariable();

    public abstract Class<V> getViewModelClass();


}
