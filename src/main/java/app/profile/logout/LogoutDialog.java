/*
 * Non-cancelable logout confirmation dialog, wired like ChangeLanguageDialog: injected factory,
 * bound view model and observed integer events. Cancel dismisses the dialog. Confirm asks the view
 * model to clear local data, and the LOGOUT event that follows starts the splash screen and
 * finishes the task's activities.
 */
package app.profile.logout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daldavik.stylieapp.R;
import com.daldavik.stylieapp.ui.splash.SplashActivity;

import androidx.lifecycle.ViewModelProvider;

import app.databinding2.ButtonCardBindingBase;

import dagger.android.support.AndroidSupportInjection;

public class LogoutDialog extends androidx.fragment.app.DialogFragment {
    public ButtonCardBindingBase binding;
    public LogoutViewModel viewModel;

    public ViewModelProvider.Factory viewModelFactory;

    @Override
    public void onStart() {
        super.onStart();
        // Stretches the dialog window to full width on each start.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
        // viewModelFactory must already be assigned here; inject(this) runs first.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(LogoutViewModel.class);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().getAttributes().windowAnimations = R.style.AnimationDialogFragmentFade;
        }
        // Only the dialog's buttons can close it.
        setCancelable(false);
        // Observed with this dialog as owner, whereas ChangeLanguageDialog observes with getViewLifecycleOwner().
        viewModel.events.observe(this, integer -> {
            // The Integer is unboxed; any value other than the three constants is ignored.
            switch (integer) {
                case LogoutViewModel.ON_CLICK_CANCEL:
                    dismiss();
                    break;

                case LogoutViewModel.ON_CLICK_CONFIRM:
                    // The dialog stays shown while data is cleared, until the LOGOUT event
                    // arrives.
                    viewModel.logoutUser();
                    break;
                case LogoutViewModel.LOGOUT:
                    // Splash is started, then this activity and those below it with the same
                    // affinity are closed, leaving no back stack to logged-in screens.
                    startActivity(SplashActivity.newIntent(getContext()));
                    getActivity().finishAffinity();
                    break;
            }

        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_logout, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Same variable id 24 used by the other profile screens for their view models.
        binding.setVariable(24, viewModel);
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();
    }
}
