/*
 * Base for data-bound activities. It localizes the base context and inflates the subclass layout.
 * It binds that layout to a view model built from the injected factory, then calls initToolbar,
 * initViews, observeData and loadData in that order. Subclasses supply the layout, the view-model
 * class and the binding variable id. It also offers snackbar and keyboard helpers, and on a new
 * intent with notification type 0 it shows a WalletFragment dialog carrying the intent's
 * NOTIFICATION payload, which BaseFragment reads back from its arguments.
 */
package app.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.snackbar.Snackbar;
import com.daldavik.stylieapp.R;

import androidx.lifecycle.ViewModelProvider;

import core.util.CollectionUtils;
import app.bag.model.PushNotification;
import app.wallet.WalletFragment;

import java.util.Locale;

import javax.inject.Inject;

public abstract class BaseActivity<VB extends ViewDataBinding, VM extends BaseViewModel> extends dagger.android.support.DaggerAppCompatActivity implements
        BaseMainFragment.Callbacks {

    public VB binding;
    public VM viewModel;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;


    /**
     * Runs before super.onCreate, so the injected factory is not yet set when this hook is called.
     */
    public void beforeCreate() {

    }


    @Override
    public void attachBaseContext(Context newBase) {
        // The device's default language code goes through CollectionUtils.getLanguage, and the
        // result is applied with CollectionUtils.setLocale before ViewPump wraps the context, so
        // resources load in that locale.
        String languageToLoad = Locale.getDefault().getLanguage();
        String localText = CollectionUtils.getLanguage(newBase, languageToLoad);
        newBase = CollectionUtils.setLocale(newBase, localText);
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        beforeCreate();
        // super.onCreate performs the Dagger injection, so viewModelFactory is usable only after
        // this line.
        super.onCreate(savedInstanceState);

        int layoutRes = getLayoutRes();
        androidx.databinding.DataBindingComponent bindingComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        setContentView(layoutRes);
        // setContentView inflates into the android.R.id.content container, and its first child is
        // the layout root that gets bound here.
        binding = androidx.databinding.DataBindingUtil.bind(((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0), bindingComponent);
        viewModel = new ViewModelProvider(this, viewModelFactory)
                .get(getViewModelClass());

        // With no binding the view model is not attached, but the init hooks below still run.
        if (binding != null) {
            binding.setVariable(getBindingVariable(), viewModel);
            binding.executePendingBindings();
        }

        initToolbar();
        initViews();
        observeData();
        loadData();


    }

    public void onReady() {

    }

    public void showSnackbar(String message) {
        Snackbar snackbar = Snackbar
                .make(findViewById(android.R.id.content), message, Snackbar.LENGTH_INDEFINITE);
        snackbar.show();
        // The snackbar is indefinite and is dismissed by a main-thread callback after 4096 ms,
        // about four seconds.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            snackbar.dismiss();
        }, 4096);

    }


    public abstract int getLayoutRes();

    public abstract Class<VM> getViewModelClass();

    public abstract int getBindingVariable();

    public abstract void initToolbar();

    public abstract void initViews();

    public abstract void observeData();

    public abstract void loadData();

    public void hideKeyboard() {
        // The window token comes from the focused view; with nothing focused, no keyboard is
        // hidden.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) this
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null)
            return;

        // A missing extra reads as -1. Types -1 and 1 do nothing, type 0 opens the wallet dialog,
        // and any other value is ignored.
        int type = intent.getIntExtra("notification_type", -1);
        if (type == 1)
            return;
        if (type == -1)
            return;
        if (type == 0) {

            PushNotification notificationData = (PushNotification) intent.getSerializableExtra("NOTIFICATION");
            WalletFragment walletFragment = new WalletFragment();
            Bundle args = new Bundle();
            args.putSerializable("NOTIFICATION", notificationData);
            walletFragment.setArguments(args);
            walletFragment.setStyle(1, R.style.DialogFragment);
            walletFragment.show(getSupportFragmentManager(), WalletFragment.class.getCanonicalName());

        }

    }
}
