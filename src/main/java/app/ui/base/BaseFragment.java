/*
 * Dialog fragment base that always inflates the notification dialog layout and always uses a
 * WalletViewModel from the injected factory. onCreate injects and creates the view model.
 * onViewCreated binds it, hands it the PushNotification from the NOTIFICATION argument and
 * forwards each refreshTrigger value to WalletFragment.onRefresh. BaseActivity.onNewIntent places
 * that argument.
 */
package app.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.daldavik.stylieapp.R;

import androidx.lifecycle.ViewModelProvider;

import dagger.android.support.AndroidSupportInjection;
import app.bag.model.PushNotification;
import app.wallet.WalletFragment;
import app.wallet.WalletViewModel;
import javax.inject.Inject;

public abstract class BaseFragment<T extends ViewDataBinding, V extends BaseViewModel> extends androidx.fragment.app.DialogFragment {

    public T binding;
    public V viewModel;
    public View rootView;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;


    @Override
    public View onCreateView(LayoutInflater inflater,
                                    ViewGroup container,
                                    Bundle savedInstanceState) {
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_notification, container, false);
        rootView = binding.getRoot();
        return rootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        WalletFragment fragment = (WalletFragment) this;
        binding.setVariable(24, viewModel);
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();

        // getArguments must be non-null and hold a NOTIFICATION entry, as BaseActivity.onNewIntent
        // sets before showing the dialog. The refresh observer is tied to the fragment's
        // lifecycle, so updates stop once it is destroyed.
        PushNotification notificationData = (PushNotification) getArguments().getSerializable("NOTIFICATION");
        ((WalletViewModel) viewModel).setWallet((notificationData));

        ((WalletViewModel) viewModel).refreshTrigger.observe(fragment, id -> {

            fragment.onRefresh(id);

        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);

        // Created after injection, so viewModelFactory is set, and before onViewCreated, which
        // reads it.
        viewModel = (V) new ViewModelProvider(this, viewModelFactory).get(WalletViewModel.class);
        setHasOptionsMenu(false);

    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A BaseActivity host is told through onReady once this fragment attaches.
        if (context instanceof BaseActivity)
            ((BaseActivity) context).onReady();
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

}
