/*
 * Base for data-bound bottom sheets. It injects in onCreate and inflates the subclass layout with
 * a transparent root. In onViewCreated it clears the sheet container's background, builds the view
 * model when a class is given, binds it, then calls initViews, setupListeners and observeData in
 * that order.
 */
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

import androidx.lifecycle.ViewModelProvider;

import dagger.android.support.AndroidSupportInjection;
import javax.inject.Inject;

public abstract class BaseBottomSheetDialog<T extends ViewDataBinding, V extends BaseViewModel> extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    public T binding;
    public V viewModel;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, getLayoutRes(), container, false);
        binding.getRoot().setBackgroundColor(Color.TRANSPARENT);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The sheet container exists only once the dialog shows, so its background is cleared in
        // the show listener; together with the transparent root, this leaves no sheet background
        // behind the content.
        getDialog().setOnShowListener((DialogInterface.OnShowListener) dialog -> {

            com.google.android.material.bottomsheet.BottomSheetDialog d = (com.google.android.material.bottomsheet.BottomSheetDialog) dialog;

            FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet == null)
                return;
            bottomSheet.setBackground(null);
        });

        // A null view-model class leaves viewModel null, and null is then bound to the binding
        // variable.
        if (getViewModelClass() != null) {
            viewModel = new ViewModelProvider(this, viewModelFactory)
                    .get(getViewModelClass());
        }

        if (binding != null) {
            binding.setVariable(getBindingVariable(), viewModel);
            // The fragment itself is the lifecycle owner, so LiveData in the binding follows the
            // fragment rather than its view.
            binding.setLifecycleOwner(this);
            binding.executePendingBindings();
        }

        initViews(savedInstanceState);
        setupListeners();
        observeData();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that viewModelFactory is set by the time
        // onViewCreated uses it.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    public abstract void initViews(Bundle savedInstanceState);

    public abstract void setupListeners();

    public abstract void observeData();

    public abstract int getLayoutRes();

    public abstract int getBindingVariable();

    public abstract Class<V> getViewModelClass();


}
