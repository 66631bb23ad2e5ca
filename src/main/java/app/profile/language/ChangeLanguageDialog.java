package app.profile.language;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.Snackbar;
import com.daldavik.stylieapp.R;

import d.p.w;

import app.core.executor.AppExecutors;
import app.data.dao.GenderDaoBase;
import app.databinding2.TwoButtonCardBinding;
import app.storage.PrefsStore;

import f.e.a.b.y.v;

/**
 * On confirm it toggles the saved language between "en" and "ar", then clears genders and calls
 * v.a(activity), either on the snackbar's OK or after 2000 ms.
 */
public class ChangeLanguageDialog extends d.m.d.c_2 {
    public TwoButtonCardBinding binding;
    public ChangeLanguageViewModel viewModel;

    public w.a viewModelFactory;

    public PrefsStore preferences;

    public GenderDaoBase appState;

    @Override
    public void F() {
        super.F();
        // Full-width window, height wrapping its content.
        g0.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void b(Bundle savedInstanceState) {
        v.a(this);
        super.b(savedInstanceState);
        // viewModelFactory must already be assigned here; v.a(this) runs first.
        viewModel = new w(this, viewModelFactory).a(ChangeLanguageViewModel.class);
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        if (g0.getWindow() != null) {
            g0.getWindow().getAttributes().windowAnimations = R.style.AnimationDialogFragmentFade;
        }
        e(false);
        viewModel.getEvents().a(u(), languageEvent -> {
            String languageCode;
            switch (languageEvent) {
                case ON_CLICK_CANCEL:
                    a(false, false);
                    break;

                case ON_CLICK_CONFIRM:
                    a(false, false);

                    String savedLang = preferences.prefs.getString("PREF_KEY_APPLICATION_LANGUAGE", "en");
                    // Any saved value other than "en", ignoring case, switches to "en"; a missing
                    // key counts as "en", so the first confirm selects "ar".
                    languageCode = savedLang.equalsIgnoreCase("en") ? "ar" : "en";
                    // apply() writes to disk asynchronously, but later reads of the same
                    // preferences see the new value at once.
                    preferences.prefs.edit().putString("PREF_KEY_APPLICATION_LANGUAGE", languageCode).apply();
                    viewModel.changeLanguage(languageCode);
                    v.b(l(), languageCode);
                    // The activity is captured once so both callbacks below still have it after
                    // this dialog was dismissed above.
                    if (i() == null) return;
                    final Activity activity = i();
                    Snackbar snackbar = Snackbar.a(
                            i().findViewById(android.R.id.content),
                            a(R.string.app_restart),
                            Snackbar.LENGTH_INDEFINITE);
                    // Tapping OK does not cancel the delayed task, so both paths can run.
                    snackbar.a(android.R.string.ok, view -> {
                        AppExecutors.createDefault().ioExecutor.execute(() -> {
                            appState.deleteAllGenders();
                        });
                        v.a(activity);
                    });

                    snackbar.j();
                    Handler handler = new Handler(Looper.getMainLooper());
                    // Runs 2000 ms later whether or not OK was tapped.
                    handler.postDelayed(() -> {
                        AppExecutors.createDefault().ioExecutor.execute(() -> {
                            appState.deleteAllGenders();
                        });
                        v.a(activity);
                    }, 2000);
                    break;
            }
        });
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = d.k.g_2.a(inflater, R.layout.dialogfragment_change_language, container, false);
        return binding.g;
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        binding.a(24, viewModel);
        binding.a(this);
        binding.g();
    }
}
