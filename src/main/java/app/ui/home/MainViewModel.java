/*
 * Home-screen view model that loads the listing and cart count, routes bottom-menu and tab choices
 * to its MainView owner, and registers the device's messaging token. The constructor wires the tab
 * listener and then calls loadData and fetchAppToken, so categories is set before any tab event
 * reaches selectTab. Token work moves from an io executor to the task callback, then back to io to
 * read the stored user, and then to the network executor for the upload.
 */
package app.ui.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.lifecycle.LiveData;

import app.bag.model.Brand2;
import app.bag.model.ClientProfile;
import app.core.executor.AppExecutors;
import app.data.dao.NotificationDao;
import app.data.dao.UserDaoImpl;
import app.data.repo.CartManager;
import app.data.repo.ListingRepository;
import app.data.repo.VoucherRepository;
import app.data.repository.Resource;
import app.ui.base.BaseViewModel;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.daldavik.stylieapp.R;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.List;

public class MainViewModel extends BaseViewModel<MainView> {

    public ListingRepository repository;
    public CartManager countRepository;
    public VoucherRepository userRepository;
    public AppExecutors executors;
    public LiveData<Resource<List<Brand2>>> categories;
    public LiveData<Resource<Integer>> cartCount;
    public LiveData<Resource<ClientProfile>> userLiveData;
    public NotificationDao sessionProvider;

    public TabLayout.OnTabSelectedListener onTabSelectedListener;

    public MainViewModel(ListingRepository repository, AppExecutors executors, CartManager countRepository, NotificationDao sessionProvider, VoucherRepository userRepository) {
        this.sessionProvider = sessionProvider;
        this.executors = executors;
        this.repository = repository;
        this.countRepository = countRepository;
        this.userRepository = userRepository;
        // Placeholder that the token upload later replaces with the LiveData returned by
        // setFcmToken.
        this.userLiveData = new MutableLiveData<>();
        this.onTabSelectedListener = new HomeTabListener(this);
        loadData();
        fetchAppToken();
    }

    private void fetchAppToken() {
        Runnable runnable = () -> FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener((OnCompleteListener<InstanceIdResult>) task -> {
            // If the token task fails, nothing further happens and there is no retry.
            if (task.isSuccessful()) {
                String deviceToken = task.getResult().getToken();
                executors.ioExecutor.execute(() -> {
                    // The injected NotificationDao is cast to UserDaoImpl; any other
                    // implementation throws ClassCastException here.
                    ClientProfile userCredentials = ((UserDaoImpl) sessionProvider).getUser();
                    // With no stored user, or with a null or empty token, both the upload and
                    // showContent are skipped.
                    if (userCredentials != null && !TextUtils.isEmpty(userCredentials.getToken()))
                        executors.networkExecutor.execute(() -> {
                            //update the device token
                            userLiveData = userRepository.setFcmToken(deviceToken);
                            getOwner().showContent();
                        });
                });
            }
        });
        AppExecutors.createDefault().ioExecutor.execute(runnable);
        // The topic subscription is queued on its own, so it runs whether or not the token is
        // obtained or sent.
        AppExecutors.createDefault().ioExecutor.execute(() -> FirebaseMessaging.getInstance().subscribeToTopic("AllClientsAndroid"));

    }

    public boolean hasOrderStateChanged(Context context) {
        // Mode 0 is the private mode; the result is false when the flag has never been written.
        return context.getSharedPreferences("ORDERS_NOTIFS", 0)
                .getBoolean("PREF_KEY_ORDER_STATE_CHANGED", false);
    }

    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.brands_action:
                getOwner().showBrands();
                break;
            case R.id.category_action:
                getOwner().showCategories();
                break;
            case R.id.home_action:
                getOwner().showHomeTab();
                break;
            case R.id.offer_action:
                getOwner().showOffers();
                break;
            case R.id.profile_action:
                getOwner().showProfile();
                break;
        }
        // Returns true for every id, including ids that match no case and so reach no show method.
        return true;
    }

    public void loadData() {
        // Replaces both LiveData references, so observers attached to the earlier objects do not
        // receive values from the new ones.
        categories = repository.fetchItems();
        cartCount = countRepository.countCartItems();
    }

    public void onRetry() {
        getOwner().reload();
    }

    public static void selectTab(MainViewModel viewModel, TabLayout.Tab tab) {
        // Tab events that arrive before the owner is attached, or before categories holds a value,
        // are ignored.
        if (viewModel.getOwner() != null && viewModel.categories.getValue() != null) {
            // The tab position indexes the list directly, so tab order must match list order: tab
            // 2 picks data.get(2), and a position past the end throws IndexOutOfBoundsException.
            Brand2 brand = viewModel.categories.getValue().data.get(tab.getPosition());
            //save the selected categories
            viewModel.repository.saveItem(brand);
            viewModel.getOwner().showBrand(brand.getBrandId());
        }
    }

}
