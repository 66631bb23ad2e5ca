/*
 * Non-cancelable dialog that toggles the app language between English and Arabic. Its view model
 * comes from the injected factory and is bound to the inflated layout, and the dialog reacts to
 * the view model's single-shot cancel and confirm events. On confirm it stores the new code in
 * preferences, writes it through the view model, applies the locale and shows a restart snackbar.
 * The app then restarts either when OK is tapped or after two seconds. Just before restarting, a
 * delete of stored genders is queued on a background thread.
 */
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

import androidx.lifecycle.ViewModelProvider;

import app.core.executor.AppExecutors;
import app.data.dao.GenderDaoBase;
import app.databinding2.TwoButtonCardBinding;
import app.storage.PrefsStore;

import core.util.CollectionUtils;

public class ChangeLanguageDialog extends androidx.fragment.app.DialogFragment {
    public TwoButtonCardBinding binding;
    public ChangeLanguageViewModel viewModel;

    public ViewModelProvider.Factory viewModelFactory;

    public PrefsStore preferences;

    public GenderDaoBase appState;

    @Override
    public void onStart() {
        super.onStart();
        // Runs on each start to stretch the dialog window to full width with content height.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        dagger.android.support.AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
        // viewModelFactory must already be assigned here; inject(this) runs first.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ChangeLanguageViewModel.class);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().getAttributes().windowAnimations = R.style.AnimationDialogFragmentFade;
        }
        // Back presses and outside taps are ignored, so the two buttons are the only way to close
        // the dialog.
        setCancelable(false);
        // Observed with the view lifecycle owner, so the observer is removed when the dialog's
        // view is destroyed.
        viewModel.getEvents().observe(getViewLifecycleOwner(), languageEvent -> {
            String languageCode;
            switch (languageEvent) {
                case ON_CLICK_CANCEL:
                    dismiss();
                    break;

                case ON_CLICK_CONFIRM:
                    dismiss();

                    String savedLang = preferences.prefs.getString("PREF_KEY_APPLICATION_LANGUAGE", "en");
                    // Any stored value other than "en" (ignoring case) switches to "en". For
                    // example, the default "en" becomes "ar", and "ar" becomes "en".
                    languageCode = savedLang.equalsIgnoreCase("en") ? "ar" : "en";
                    // apply() writes to disk asynchronously, but later reads from these
                    // preferences already see the new value.
                    preferences.prefs.edit().putString("PREF_KEY_APPLICATION_LANGUAGE", languageCode).apply();
                    viewModel.changeLanguage(languageCode);
                    CollectionUtils.setLocale(getContext(), languageCode);
                    // If the dialog is detached, the language is still saved and applied, but no
                    // restart prompt is shown.
                    if (getActivity() == null) return;
                    // Captured in a local so the restart lambdas still hold the activity after the
                    // dialog is gone.
                    final Activity activity = getActivity();
                    Snackbar snackbar = Snackbar.make(
                            getActivity().findViewById(android.R.id.content),
                            getString(R.string.app_restart),
                            Snackbar.LENGTH_INDEFINITE);
                    // Bound to the main looper, so the delayed restart runs on the UI thread.
                    Handler handler = new Handler(Looper.getMainLooper());
                    // Tapping OK cancels the delayed task, so only one path runs.
                    snackbar.setAction(android.R.string.ok, view -> {
                        // Passing null clears every pending task on this handler; the only one
                        // posted is the delayed restart.
                        handler.removeCallbacksAndMessages(null);
                        // The delete is only queued on another thread; restartApp is called right
                        // away without waiting for it to finish.
                        AppExecutors.createDefault().ioExecutor.execute(() -> {
                            appState.deleteAllGenders();
                        });
                        CollectionUtils.restartApp(activity);
                    });

                    snackbar.show();
                    // Runs 2000 ms later unless OK was tapped first.
                    handler.postDelayed(() -> {
                        AppExecutors.createDefault().ioExecutor.execute(() -> {
                            appState.deleteAllGenders();
                        });
                        CollectionUtils.restartApp(activity);
                    }, 2000);
                    break;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the root view is returned for the dialog to
        // show.
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.dialogfragment_change_language, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Variable id 24 is the same id under which ProfileFragment and LogoutDialog bind their
        // view models.
        binding.setVariable(24, viewModel);
        // Gives the binding a lifecycle, so LiveData used in the layout can update the views.
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();
    }
}
