package app.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.daldavik.stylieapp.R;

import d.p.w;

import f.e.a.b.y.v;
import app.bag.model.PushNotification;
import app.wallet.WalletFragment;
import app.wallet.WalletViewModel;

public abstract class BaseFragment<T extends ViewDataBinding, V extends BaseViewModel> extends d.m.d.c_2 {

    public T binding;
    public V viewModel;
    public View rootView;

    public w.a viewModelFactory;


    @Override
    public View a(LayoutInflater inflater,
                                    ViewGroup container,
                                    Bundle savedInstanceState) {
        // Always inflates fragment_dialog_notification, not a per-subclass layout.
        binding = d.k.g_2.a(inflater, R.layout.fragment_dialog_notification, container, false);
        rootView = binding.g;
        return rootView;
    }


    @Override
    public void a(View view, Bundle savedInstanceState) {

        // Any subclass other than WalletFragment fails here with ClassCastException.
        WalletFragment fragment = (WalletFragment) this;
        // The binding variable id is fixed at 24 rather than asked from the subclass.
        binding.a(24, viewModel);
        binding.a(this);
        binding.g();

        // Reads the "NOTIFICATION" entry that BaseActivity.onNewIntent puts in the Bundle it
        // passes.
        PushNotification notificationData = (PushNotification) g.getSerializable("NOTIFICATION");
        viewModel.setOwner((notificationData));

        ((WalletViewModel) viewModel).refreshTrigger.a(fragment, id -> {

            fragment.onRefreshBalance(id);

        });
    }


    @Override
    public void b(Bundle savedInstanceState) {
        v.a(this);
        super.b(savedInstanceState);

        // Always a WalletViewModel, whatever V is; the cast to V is unchecked.
        viewModel = (V) new w(this, viewModelFactory).a(WalletViewModel.class);
        c(false);

    }



    @Override
    public void a(Context context) {
        super.a(context);

        // Only a BaseActivity host is told onReady.
        if (context instanceof BaseActivity)
            ((BaseActivity) context).onReady();
    }

    @Override
    public void C() {
        super.C();

    }

}
