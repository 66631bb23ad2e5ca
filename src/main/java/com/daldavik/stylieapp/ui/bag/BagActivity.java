/*
 * Shows the shopping bag and then moves to checkout. initToolbar sets the view model's owner and
 * the toolbar, then places BagFragment in the binding's container. When the bag reports a change,
 * CheckoutFragment replaces it. Applied vouchers reach the checkout view model only while a
 * CheckoutFragment sits in R.id.fragment_layout.
 */
package com.daldavik.stylieapp.ui.bag;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.core.content.ContextCompat;

import com.daldavik.stylieapp.R;

import app.bag.model.Voucher;
import app.databinding2.ToolbarBinding;
import app.bag.BagHost;
import app.bag.BagPresenter;
import app.bag.TitleHost;
import app.checkout.CheckoutFragment;
import app.checkout.coupon.CouponCallback;
import app.bag.ui.BagFragment;
import app.ui.base.BaseActivity;
import core.util.CollectionUtils;

public class BagActivity extends BaseActivity<ToolbarBinding, BagPresenter>
        implements TitleHost, BagHost, CouponCallback {

    @Override
    public int getLayoutRes() {
        return R.layout.activity_bag;
    }

    @Override
    public int getBindingVariable() {
        return 24;
    }

    @Override
    public Class<BagPresenter> getViewModelClass() {
        return BagPresenter.class;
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

        viewModel.setOwner(this);

        // This has to run before setTitle() can work, because getSupportActionBar() returns null
        // until a toolbar is set as the action bar.
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.dark_gray));
        binding.toolbar.setSubtitleTextColor(ContextCompat.getColor(this, R.color.dark_gray));
        binding.toolbar.setNavigationIcon(R.drawable.ic_chevron_left_black_24dp);

        showBag();

    }

    @Override
    public void setTitle(String title) {
        this.getSupportActionBar().setTitle(title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void showBag() {
        CollectionUtils.replaceFragment(this, new BagFragment(), binding.container.getId(), false, 1);
    }

    @Override
    public void onVoucherApplied(Voucher voucher) {
        // If that container holds no fragment, or one that is not a CheckoutFragment, the voucher
        // is dropped with no effect.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_layout) == null)
            return;
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_layout) instanceof CheckoutFragment) {
            ((CheckoutFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_layout)).viewModel.applyDiscount(voucher);
        }

    }

    @Override
    public void onBagChanged() {
        // Replaces the bag screen with checkout in the same container, passing true and 2 where
        // showBag() passes false and 1.
        CollectionUtils.replaceFragment(this, new CheckoutFragment(), binding.container.getId(), true, 2);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar back arrow acts like the system back button, and super is still called
        // afterwards for every item, home included.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}
