package app.profile.logout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daldavik.stylieapp.R;
import com.daldavik.stylieapp.ui.splash.SplashActivity;

import d.p.w;

import app.databinding2.ButtonCardBindingBase;

import f.e.a.b.y.v;

/**
 * Confirm starts logoutUser, which later posts LOGOUT; only then does the dialog open
 * SplashActivity and call finishAffinity().
 */
public class LogoutDialog extends d.m.d.c_2 {
    public ButtonCardBindingBase binding;
    public LogoutViewModel viewModel;

    public w.a viewModelFactory;

    @Override
    public void F() {
        super.F();
        g0.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void b(Bundle savedInstanceState) {
        v.a(this);
        super.b(savedInstanceState);
        // viewModelFactory must already be assigned here; v.a(this) runs first.
        viewModel = new w(this, viewModelFactory).a(LogoutViewModel.class);
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        if (g0.getWindow() != null) {
            g0.getWindow().getAttributes().windowAnimations = R.style.AnimationDialogFragmentFade;
        }
        e(false);
        // Observed with this dialog as owner, whereas ChangeLanguageDialog observes with u().
        viewModel.events.a(this, integer -> {
            switch (integer) {
                case LogoutViewModel.ON_CLICK_CANCEL:
                    N();
                    break;

                case LogoutViewModel.ON_CLICK_CONFIRM:
                    viewModel.logoutUser();
                    break;
                // LOGOUT is package-private, so only code in this package can post or match it.
                case LogoutViewModel.LOGOUT:
                    a(SplashActivity.newIntent(l()));
                    i().finishAffinity();
                    break;
            }

        });
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = d.k.g_2.a(inflater, R.layout.fragment_logout, container, false);
        return binding.g;
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        binding.a(24, viewModel);
        binding.a(this);
        binding.g();
    }
}
