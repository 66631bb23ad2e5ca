/*
 * Shows the about screen using StartViewModel: it closes itself when the view model's done event
 * fires, and it copies the text of each loaded result into the view model's message field for the
 * layout to display.
 */
package com.daldavik.stylieapp.ui.main.about;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.daldavik.stylieapp.R;

import app.databinding2.ToolbarLayoutBinding;
import app.ui.base.BaseActivity;
import app.ui.splash.StartViewModel;

public class AboutUsActivity extends BaseActivity<ToolbarLayoutBinding, StartViewModel> {

    @Override
    public int getBindingVariable() {
        return 24;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_about_us;
    }

    @Override
    public Class<StartViewModel> getViewModelClass() {
        return StartViewModel.class;
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Builds an explicit intent with no extras, because this screen reads nothing from its intent.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, AboutUsActivity.class);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void observeData() {

    }

    @Override
    public void loadData() {
        viewModel.getDoneEvent().observe(this, booleanEvent -> {
            finish();
        });
        // A result without data, such as a loading or error state, leaves the current message
        // untouched.
        viewModel.getResult().observe(this, resource -> {
            if (resource.data != null) {
                viewModel.message.set(resource.data.getText());
            }
        });
    }
}
