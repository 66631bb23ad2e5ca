/*
 * Runs the app's main screen: a bottom navigation bar, a tab row, a bag badge and a content area
 * whose fragment is swapped by the show methods through CollectionUtils.replaceFragment. Several
 * of those fragments receive the shared selectedGenderId in their arguments; showBrand is the only
 * shown code that changes that value. Two live data streams from MainViewModel drive the UI:
 * categories fill the tab row once, and cartCount toggles the badge. A receiver registered in
 * onCreate and unregistered in onDestroy swaps the last navigation icon when an
 * "order_state_changed" broadcast arrives. The selected navigation item survives recreation
 * through onSaveInstanceState and onCreate.
 */
package com.daldavik.stylieapp.ui.main;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.TrafficStats;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.daldavik.stylieapp.R;
import com.daldavik.stylieapp.ui.auth.LoginActivity;
import com.daldavik.stylieapp.ui.bag.BagActivity;
import com.daldavik.stylieapp.ui.search.SearchActivity;

import core.util.CollectionUtils;
import app.bag.model.Brand;
import app.bag.model.Brand2;
import app.bag.model.Category;
import app.bag.model.ProductItem;
import app.core.executor.StartupTask;
import app.databinding2.MainScreenBinding;
import app.ui.base.BaseActivity;
import app.ui.base.BaseMainFragment;
import app.ui.home.MainView;
import app.ui.home.MainViewModel;
import app.home.ui.HomeFragment;
import app.ui.vouchers.VouchersFragment;
import app.ui.brands.BrandsFragment;
import app.ui.favorites.FavoritesFragment;
import app.voucher.list.VoucherListFragment;
import app.products.list.ProductsFragment;
import app.profile.ProfileFragment;
import f.h.a.j.e.offers.OffersFragment;
import f.h.a.j.e.orders.OrdersFragment;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

public class MainActivity extends BaseActivity<MainScreenBinding, MainViewModel> implements MainView, View.OnClickListener, MenuItem.OnMenuItemClickListener {
    /**
     * Starts at 0 and goes into the SELECTED_GENDER_ID argument of later fragments; it is
     * reassigned only in showBrand.
     */
    public long selectedGenderId = 0;
    public BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Always changes the last menu item, at index size() - 1 (index 4 in a five-item
            // menu); setProfileIcon puts the default icon back on the same item.
            binding.bottomNavigation.getMenu().getItem(binding.bottomNavigation.getMenu().size() - 1)
                    .setIcon(MainActivity.this.getDrawable(R.drawable.ic_notification_profile_nav));
        }
    };

    public StartupTask viewModelFactory2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The binding is used right after this call, so super.onCreate must already have set it
        // up.
        super.onCreate(savedInstanceState);

        // On API 33 and above the receiver is registered with RECEIVER_NOT_EXPORTED; older
        // versions have no such flag, so the two-argument overload is used there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            registerReceiver(notificationReceiver, new IntentFilter("order_state_changed"), Context.RECEIVER_NOT_EXPORTED);
        else
            registerReceiver(notificationReceiver, new IntentFilter("order_state_changed"));
        // Restores the item saved under "SELECTED_ITEM" in onSaveInstanceState; a fresh start
        // selects the home item.
        if (savedInstanceState != null)
            binding.bottomNavigation.setSelectedItemId(savedInstanceState.getInt("SELECTED_ITEM"));
        else
            binding.bottomNavigation.setSelectedItemId(R.id.home_action);
    }


    @Override
    public void initToolbar() {
        setSupportActionBar(binding.toolbar);
        // A null tint list makes the navigation icons draw in their own colours instead of a
        // single tint, so the notification icon keeps its look.
        binding.bottomNavigation.setItemIconTintList(null);

        // Handles a state change that happened while no receiver was registered, using the same
        // icon as the broadcast path.
        if (viewModel.hasOrderStateChanged(getApplicationContext())) {
            binding.bottomNavigation.getMenu().getItem(binding.bottomNavigation.getMenu().size() - 1)
                    .setIcon(getDrawable(R.drawable.ic_notification_profile_nav));
        }
        ((MainViewModel) viewModel).setOwner(this);

        binding.leftButton.setOnClickListener(this);
        binding.badge.setStrokeWidth(0.0f);
        binding.badge.setSolidColor("#ff6a6a");

    }

    @Override
    public void initViews() {

    }

    @Override
    public void observeData() {
        int uid = android.os.Process.myUid();
        // Each call adds the whole current reading to the field instead of replacing it: readings
        // of 100 and then 150 leave receivedBytes at 250.
        receivedBytes += readReceivedBytes(uid);
        sentBytes += readSentBytes(uid);
        Log.d("netowrkusage", "network usage recived  bytees  " + receivedBytes);
        Log.d("netowrkusage", "network usage sent  bytees  " + sentBytes);


        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> networkUsageList = manager.getRunningAppProcesses();

        // These come straight from TrafficStats, so this log line can be compared with the
        // accumulated fields logged around it.
        final long receivedBtyes = TrafficStats.getUidRxBytes(uid);
        final long sentBtyes = TrafficStats.getUidTxBytes(uid);
        Log.v("netowrkusage", "Send :" + sentBtyes + ", Received :" + receivedBtyes);

        Log.d("netowrkusage", "network usage recived  bytees  " + receivedBytes);
        Log.d("netowrkusage", "network usage sent  bytees  " + sentBytes);

        for (ActivityManager.RunningAppProcessInfo info : networkUsageList) {
        }
    }

    public long receivedBytes = 0;
    public long sentBytes = 0;

    /**
     * Reads the first line of /proc/uid_stat/<uid>/tcp_rcv as a long. If that file does not exist,
     * it falls back to TrafficStats.getUidRxBytes. Any other IOException leaves the result at 0. A
     * line that is empty or not a number makes parseLong throw, and that exception reaches the
     * caller.
     */
    public Long readReceivedBytes(int uid) {
        Long rcvBytes = 0l;
        try {
            BufferedReader bufReader = new BufferedReader(new FileReader("/proc/uid_stat/" + uid
                    + "/tcp_rcv"));
            rcvBytes = Long.parseLong(bufReader.readLine());
            bufReader.close();
        } catch (FileNotFoundException e) {
            rcvBytes = TrafficStats.getUidRxBytes(uid);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rcvBytes;
    }

    /**
     * Works the same way as readReceivedBytes, but reads tcp_snd and falls back to
     * TrafficStats.getUidTxBytes.
     */
    public Long readSentBytes(int uid) {
        Long sentBytes = 0l;
        try {
            BufferedReader bufReader = new BufferedReader(new FileReader("/proc/uid_stat/" + uid
                    + "/tcp_snd"));
            sentBytes = Long.parseLong(bufReader.readLine());
            bufReader.close();
        } catch (FileNotFoundException e) {
            sentBytes = TrafficStats.getUidTxBytes(uid);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sentBytes;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    public int getBindingVariable() {
        return 24;
    }

    @Override
    public Class<MainViewModel> getViewModelClass() {
        return MainViewModel.class;
    }

    @Override
    public void loadData() {
        ((MainViewModel) viewModel).categories.observe(this, listResource -> {
            // Tabs are built only while the tab row is still empty, so later emissions never add
            // duplicates; null or empty data adds none. For example, brands with ids 0 and 5 give
            // the tabs "All" (from R.string.all) and the second brand's toString().
            if (listResource.data != null && !CollectionUtils.isEmpty(listResource.data) && binding.tabLayout.getTabCount() == 0) {
                for (Brand2 brand : listResource.data) {
                    if (brand.getBrandId() == 0) {
                        brand.setName(getString(R.string.all));
                    }
                    binding.tabLayout.addTab(binding.tabLayout.newTab().setText(brand.toString()));
                }
            }
            // Tab visibility depends on the resource status ordinal; other states leave it unchanged
            switch (listResource.status.ordinal()) {
                case 0:
                case 5:
                    binding.tabLayout.setVisibility(View.VISIBLE);
                    break;
                case 1:
                case 2:
                    binding.tabLayout.setVisibility(View.GONE);
                    break;
                default:
                    break;

            }

        });

        ((MainViewModel) viewModel).cartCount.observe(this, integerResource -> {

            // A null count leaves the badge as it was; 0 hides it, and any other value, negative
            // ones included, shows it.
            if (integerResource.data != null) {
                if (integerResource.data == 0) {
                    binding.badge.setVisibility(View.GONE);
                } else {
                    binding.badge.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void showHomeTab() {
        binding.tabLayout.setVisibility(View.VISIBLE);
        // The home, vouchers, brands and offers views all pass false as the fourth replaceFragment
        // argument, while the other views pass true.
        Fragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("SELECTED_GENDER_ID", selectedGenderId);
        fragment.setArguments(bundle);
        CollectionUtils.replaceFragment(this, fragment, ((MainScreenBinding) binding).coordinatorLayout.getId(), false, 1);
    }

    @Override
    public void showCategories() {
        Log.d("vouchers", "bottomNavCategory gender id  in main activity " + selectedGenderId);
        binding.tabLayout.setVisibility(View.VISIBLE);
        Fragment fragment = new VouchersFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("SELECTED_GENDER_ID", selectedGenderId);
        fragment.setArguments(bundle);
        CollectionUtils.replaceFragment(this, fragment, ((MainScreenBinding) binding).coordinatorLayout.getId(), false, 1);
    }

    @Override
    public void showBrands() {
        binding.tabLayout.setVisibility(View.VISIBLE);
        Fragment fragment = new BrandsFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("SELECTED_GENDER_ID", selectedGenderId);
        fragment.setArguments(bundle);
        CollectionUtils.replaceFragment(this, fragment, ((MainScreenBinding) binding).coordinatorLayout.getId(), false, 1);
    }

    @Override
    public void showOffers() {
        binding.tabLayout.setVisibility(View.VISIBLE);
        Fragment fragment = new OffersFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("SELECTED_GENDER_ID", selectedGenderId);
        fragment.setArguments(bundle);
        CollectionUtils.replaceFragment(this, fragment, ((MainScreenBinding) binding).coordinatorLayout.getId(), false, 1);
    }

    @Override
    public void showContent() {
        ((MainViewModel) viewModel).userLiveData.observe(this, resource -> resource.status.ordinal());
    }

    public void setProfileIcon() {
        binding.bottomNavigation.getMenu().getItem(binding.bottomNavigation.getMenu().size() - 1)
                .setIcon(getDrawable(R.drawable.ic_profile_nav));
    }

    @Override
    public void showProfile() {
        // A null title makes the toolbar show the logo instead of a brand title.
        setBrandTitle(null);
        binding.tabLayout.setVisibility(View.GONE);

        CollectionUtils.replaceFragment(this, new ProfileFragment(), ((MainScreenBinding) binding).coordinatorLayout.getId(), false, 1);
    }

    @Override
    public void showSearch() {
        binding.tabLayout.setVisibility(View.GONE);
        CollectionUtils.replaceFragment(this, new OrdersFragment(), ((MainScreenBinding) binding).coordinatorLayout.getId(), true, 1);
    }


    @Override
    public void reload() {

        // Opens SearchActivity as a separate activity rather than swapping the content fragment.
        startActivity(new Intent(this, SearchActivity.class));

    }


    @Override
    public void showEmpty() {
        binding.tabLayout.setVisibility(View.GONE);

        CollectionUtils.replaceFragment(this, new FavoritesFragment(), ((MainScreenBinding) binding).coordinatorLayout.getId(), true, 1);


    }

    @Override
    public void showCart() {
        binding.tabLayout.setVisibility(View.GONE);
        CollectionUtils.replaceFragment(this, new VoucherListFragment(), ((MainScreenBinding) binding).coordinatorLayout.getId(), true, 1);

    }

    @Override
    public void showLoading() {
        binding.tabLayout.setVisibility(View.GONE);
        // This is the ProfileFragment in app.profile.ui, not the one imported from app.profile;
        // CURRENT_USER=true is passed in its arguments.
        app.profile.ui.ProfileFragment userProfileFragment = new app.profile.ui.ProfileFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("CURRENT_USER", true);
        userProfileFragment.setArguments(bundle);
        CollectionUtils.replaceFragment(this, userProfileFragment, ((MainScreenBinding) binding).coordinatorLayout.getId(), true, 1);
    }

    @Override
    public void onClick(View v) {
        // Only a view with the id R.id.ic_basket opens the bag; a click from any other view routed
        // here does nothing.
        switch (v.getId()) {
            case R.id.ic_basket:
                openBag();
                break;
        }
    }

    public void openBag() {
        startActivity(new Intent(this, BagActivity.class));
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        // Every menu item gives the same result: an indefinite login prompt whose OK action starts
        // LoginActivity.
        Snackbar snackbar = Snackbar
                .make(binding.coordinatorLayout, R.string.pls_log_in, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(android.R.string.ok, view ->
                startActivity(LoginActivity.newIntent(this.getApplicationContext())));

        snackbar.show();
        // The delay is in milliseconds, so the prompt is dismissed after about 10.2 seconds unless
        // OK is tapped first.
        new Handler(Looper.getMainLooper()).postDelayed(() -> snackbar.dismiss(), 10240L);


        // Returning true marks the click as handled.
        return true;
    }

    @Override
    public void showNotifications(Category category) {
        binding.tabLayout.setVisibility(View.VISIBLE);
        // The three product-list views call ProductsFragment.newInstance with 2, 0 and 1 as the
        // second argument, for a category, a brand and a product item, and with different argument
        // lists.
        CollectionUtils.replaceFragment(this, ProductsFragment.newInstance(category.getId(), 2, selectedGenderId, null, category.getName()), ((MainScreenBinding) binding).coordinatorLayout.getId(), true, 1);
    }

    @Override
    public void showOrders(Brand brand) {
        binding.tabLayout.setVisibility(View.VISIBLE);
        CollectionUtils.replaceFragment(this, ProductsFragment.newInstance(brand.getId(), 0, selectedGenderId, brand.getName()), ((MainScreenBinding) binding).coordinatorLayout.getId(), true, 1);
    }

    @Override
    public void showBanner(ProductItem productItem) {
        binding.tabLayout.setVisibility(View.VISIBLE);
        CollectionUtils.replaceFragment(this, ProductsFragment.newInstance(productItem.getId(), 1, selectedGenderId, null), ((MainScreenBinding) binding).coordinatorLayout.getId(), true, 1);
    }

    public void setBrandTitle(String brandTitle) {
        // Returns early when the binding is not yet set up, so calling it before then changes
        // nothing.
        if (binding == null)
            return;
        if (brandTitle == null) {
            ((MainScreenBinding) binding).titleText.setVisibility(View.GONE);
            ((MainScreenBinding) binding).logoImage.setVisibility(View.VISIBLE);
        } else {
            ((MainScreenBinding) binding).logoImage.setVisibility(View.GONE);
            ((MainScreenBinding) binding).titleText.setVisibility(View.VISIBLE);
            ((MainScreenBinding) binding).titleText.setText(brandTitle);

        }

    }

    @Override
    public void showBrand(long id) {
        // The id is stored first, so fragments created later by the show methods get it even when
        // no fragment is present to forward it to.
        selectedGenderId = id;
        // The fragment is looked up in R.id.fragment_layout; if one is present but is not a
        // BaseMainFragment, the cast throws ClassCastException.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_layout);
        if (fragment == null) {
            return;
        }
        ((BaseMainFragment) fragment).loadDetails(id);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("SELECTED_ITEM", binding.bottomNavigation.getSelectedItemId());
        // The brand title is stored only while the title is visible, that is, after setBrandTitle
        // received a non-null title.
        if (((MainScreenBinding) binding).titleText.getVisibility() == View.VISIBLE)
            outState.putString("SELECTED_BRAND", ((MainScreenBinding) binding).titleText.getText().toString());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(notificationReceiver);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // This and the onStart and onStop overrides only delegate to the superclass.
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


}
