/*
 * Runs the sign-in flow by swapping fragments into R.id.frameLayout, one at a time. Setup shows
 * the register screen and then hands this activity to the verification view model as its
 * VerificationView owner. From then on, the callbacks below switch the container to the
 * verification screen, the profile screen or the register screen, or ask the current fragment to
 * observe its data again.
 */
package com.daldavik.stylieapp.ui.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.daldavik.stylieapp.R;

import app.databinding2.FragmentLayoutBinding;
import app.profile.ui.DefaultVerificationViewModel;
import app.profile.ui.ProfileFragment;
import app.profile.ui.RegisterFragment;
import app.profile.ui.VerificationFragment;
import app.profile.ui.VerificationView;
import app.ui.base.BaseActivity;
import app.ui.base.BaseMainFragment;
import core.util.CollectionUtils;

public class LoginActivity extends BaseActivity<FragmentLayoutBinding, DefaultVerificationViewModel>
        implements VerificationView {

    @Override
    public int getLayoutRes() {

        return R.layout.activity_login;

    }


    @Override
    public int getBindingVariable() {
        // Binding variable id passed to BaseActivity; BagActivity returns the same value.
        return 24;
    }

    @Override
    public Class<DefaultVerificationViewModel> getViewModelClass() {
        return DefaultVerificationViewModel.class;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void observeData() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void initToolbar() {

        // Reuses goBack(), so the first screen is the same RegisterFragment that a back step
        // shows.
        goBack();


        viewModel.setOwner(this);
    }

    @Override
    public void showMessage(String message) {

        // The message goes into the verification fragment as its argument, and each call replaces
        // whatever fragment is in the container.
        CollectionUtils.replaceFragment(this, VerificationFragment.newInstance(message), R.id.frameLayout, false, 1);

    }

    @Override
    public void showLoading() {
        // Whatever the callback name suggests, this shows a profile screen, with CURRENT_USER set
        // to false in its arguments.
        Fragment fragment = new ProfileFragment();
        Bundle args = new Bundle();
        args.putBoolean("CURRENT_USER", false);
        fragment.setArguments(args);
        CollectionUtils.replaceFragment(this, fragment, R.id.frameLayout, false, 1);
    }

    /**
     * Requires the fragment in R.id.frameLayout to be a BaseMainFragment. Any other fragment makes
     * the cast throw, and an empty container makes the call fail; otherwise observeData() runs
     * again on the screen being shown.
     */
    @Override
    public void next() {
        ((BaseMainFragment) (getSupportFragmentManager().findFragmentById(R.id.frameLayout))).observeData();

    }

    @Override
    public void goBack() {
        CollectionUtils.replaceFragment(this, new RegisterFragment(), R.id.frameLayout, false, 1);

    }


    /**
     * Only builds the intent; the caller has to start it.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }


}
