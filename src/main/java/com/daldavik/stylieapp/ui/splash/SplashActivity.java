package com.daldavik.stylieapp.ui.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.daldavik.stylieapp.R;
import com.daldavik.stylieapp.ui.main.MainActivity;

import app.data.repository.Status;
import app.databinding2.ImageOnlyBinding;
import app.ui.base.BaseActivity;
import app.ui.profile.ProfileViewModel;
import core.util.CollectionUtils;

/**
 * The launcher: shows the splash image, then opens the main screen and finishes.
 */
public class SplashActivity extends BaseActivity<ImageOnlyBinding, ProfileViewModel> {

    /**
     * How long the splash image stays once its load has finished.
     */
    public static final long SPLASH_DELAY = 2048;

    public boolean mainOpened = false;

    /**
     * Starts the app over at the splash with a fresh task, so it also works from the application
     * context.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    public static Intent getStartIntent(Context context) {
        return newIntent(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_splash;
    }

    @Override
    public Class<ProfileViewModel> getViewModelClass() {
        return ProfileViewModel.class;
    }

    @Override
    public int getBindingVariable() {
        return 24;
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void observeData() {
        // Cached data may arrive while loading; the main screen opens once the load has ended,
        // whether it succeeded or not.
        viewModel.profile.observe(this, resource -> {
            if (resource == null)
                return;
            viewModel.applyProfile(resource.data);
            if (!TextUtils.isEmpty(viewModel.query.get()))
                CollectionUtils.setImageUrl(binding.imageView, viewModel.query.get());
            if (resource.status != Status.LOADING)
                openMain();
        });
    }

    @Override
    public void loadData() {

    }

    public void openMain() {
        if (mainOpened)
            return;
        mainOpened = true;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (isFinishing())
                return;
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }, SPLASH_DELAY);
    }
}
