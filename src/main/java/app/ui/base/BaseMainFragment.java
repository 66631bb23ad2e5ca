package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.daldavik.stylieapp.ui.main.MainActivity;

import d.m.d.l0;
import d.p.w;

import g.b.d.b;

/**
 * Base fragment that binds its layout to a view model and pushes an optional title to
 * MainActivity.
 */
public abstract class BaseMainFragment<T extends ViewDataBinding, V extends BaseViewModel> extends b {

    public T binding;
    public V viewModel;
    public BaseActivity parentActivity;

    public w.a viewModelFactory;

    @Override
    public void C() {
        super.C();
        // Cleared here and set again in E, so it is only non-null between E and C.
        this.parentActivity = null;
    }

    @Override
    public void E() {
        super.E();
        if (l() instanceof BaseActivity) {
            parentActivity = (BaseActivity) l();
            parentActivity.onReady();
        }
        // The title is set in E and cleared in G only when getTitle is non-null; the null default
        // leaves the title alone.
        if (getTitle() != null && i() instanceof MainActivity)
            ((MainActivity) i()).setBrandTitle(getTitle());

    }

    @Override
    public void G() {
        super.G();
        if (getTitle() != null && i() instanceof MainActivity)
            ((MainActivity) i()).setBrandTitle(null);

    }


    @Override
    public View a(LayoutInflater inflater,
                                    ViewGroup container, Bundle savedInstanceState) {
        binding = d.k.g_2.a(inflater, getLayoutRes(), container, false);
        return binding.g;
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {

    }


    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);

        // viewModelFactory must be set before this point.
        viewModel = new w(this, viewModelFactory)
                .a(getViewModelClass());
        binding.a(getBindingVariable(), viewModel);
        l0 viewLifecycleOwner = S;
        // The binding needs the view's lifecycle owner; S is null when no view exists.
        if (viewLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        binding.a(viewLifecycleOwner);
        binding.g();
        // The setup hooks run after binding, in this order.
        setupToolbar();
        initViews();
        initListeners();
        observeData();
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);

        c(false);
    }

    public abstract void setupToolbar();

    public abstract void loadDetails(long productId);

    public abstract int getLayoutRes();

    public abstract Class<V> getViewModelClass();

    public abstract int getBindingVariable();

    public abstract void initViews();

    public abstract void initListeners();

    public abstract void observeData();


    public String getTitle() {
        return null;
    }


    public interface Callbacks {
    }



}
