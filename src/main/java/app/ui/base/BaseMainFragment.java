/*
 * Base for data-bound screen fragments injected through DaggerFragment. onCreate reads arguments
 * and onCreateView inflates the subclass layout. onActivityCreated builds the view model and binds
 * it with the view's lifecycle owner, then runs restoreState, setupToolbar, initViews,
 * initListeners and observeData in that order. While resumed, it holds its BaseActivity host,
 * calls onReady on it, and shows a title in MainActivity when getTitle returns one.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.daldavik.stylieapp.ui.main.MainActivity;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import dagger.android.support.DaggerFragment;
import javax.inject.Inject;

public abstract class BaseMainFragment<T extends ViewDataBinding, V extends BaseViewModel> extends DaggerFragment {

    public T binding;
    public V viewModel;
    public BaseActivity parentActivity;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared here and set again in onResume, so it is only non-null between onResume and onDetach.
        this.parentActivity = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getContext() instanceof BaseActivity) {
            parentActivity = (BaseActivity) getContext();
            // onReady runs on every resume, not just the first.
            parentActivity.onReady();
        }
        // The title is pushed on resume and cleared on pause, so it shows only while this fragment
        // is resumed; with the default null title, the brand title is left untouched.
        if (getTitle() != null && getActivity() instanceof MainActivity)
            ((MainActivity) getActivity()).setBrandTitle(getTitle());

    }

    @Override
    public void onPause() {
        super.onPause();
        if (getTitle() != null && getActivity() instanceof MainActivity)
            ((MainActivity) getActivity()).setBrandTitle(null);

    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                                    ViewGroup container, Bundle savedInstanceState) {
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, getLayoutRes(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The factory is injected by DaggerFragment during attach, so it is available here, and
        // the view model and binding are ready before any hook below runs.
        viewModel = new ViewModelProvider(this, viewModelFactory)
                .get(getViewModelClass());
        binding.setVariable(getBindingVariable(), viewModel);
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // The binding needs the view's lifecycle owner; it is null when no view exists.
        if (viewLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        binding.setLifecycleOwner(viewLifecycleOwner);
        binding.executePendingBindings();
        // restoreState runs after binding, so a subclass can push saved values into the bound view
        // model.
        restoreState(savedInstanceState);
        setupToolbar();
        initViews();
        initListeners();
        observeData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // readArguments runs before the view exists or the view model is built, so it must not
        // touch either.
        setHasOptionsMenu(false);
        readArguments();
    }

    /**
     * Hook for subclasses that read their arguments when the fragment is created.
     */
    public void readArguments() {
    }

    /**
     * Hook for subclasses that restore their state once the view model is bound.
     */
    public void restoreState(Bundle savedInstanceState) {
    }

    public abstract void setupToolbar();

    public abstract void loadDetails(long productId);

    public abstract int getLayoutRes();

    public abstract Class<V> getViewModelClass();

    public abstract int getBindingVariable();

    public abstract void initViews();

    public abstract void initListeners();

    public abstract void observeData();


    /**
     * Returning non-null makes onResume show this title through MainActivity.setBrandTitle.
     */
    public String getTitle() {
        return null;
    }


    public interface Callbacks {
    }



}
