/*
 * Shows the terms screen backed by ConfirmViewModel: loadData copies the text of each result that
 * carries data into messageText for the layout, and it closes the activity whenever confirmTrigger
 * emits.
 */
package com.daldavik.stylieapp.ui.main.profile.terms;

import android.content.Context;
import android.content.Intent;

import com.daldavik.stylieapp.R;

import app.databinding2.ActivityTermsBinding;
import app.ui.base.BaseActivity;
import app.checkout.confirm.ConfirmViewModel;

public class TermsActivity extends
        BaseActivity<ActivityTermsBinding, ConfirmViewModel> {

    public static Intent createIntent(Context context) {
        return new Intent(context, TermsActivity.class);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void observeData() {

    }

    @Override
    public void loadData() {
        viewModel.result.observe(this, resource -> {
            // A result with no data leaves messageText as it was, so a loading or error state
            // keeps showing the previous text.
            if (resource.data != null){
                viewModel.messageText.set(resource.data.getText());
            }
        });
        // Any emission closes the screen; the event's value is not inspected.
        viewModel.confirmTrigger.observe(this, booleanEvent -> {
            finish();
        });
    }

    @Override
    public int getBindingVariable() {
        return 24;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_terms;
    }

    @Override
    public Class<ConfirmViewModel> getViewModelClass() {
        return ConfirmViewModel.class;
    }

    @Override
    public void initToolbar() {

    }
}
