/*
 * Backs the profile screen. The constructor starts a background load of the stored user into three
 * observable fields for the layout. Every click handler reaches the screen by casting getOwner()
 * to ProfileFragment, so setOwner must already have been called, as ProfileFragment.setupToolbar
 * does. Orders, addresses, wishlist and settings go through the fragment's mainView. About, terms
 * and logout start activities directly, while language, WhatsApp and logout confirmation delegate
 * to fragment methods.
 */
package app.profile;

import androidx.fragment.app.Fragment;

import com.daldavik.stylieapp.R;
import com.daldavik.stylieapp.StylieApp;
import com.daldavik.stylieapp.ui.auth.LoginActivity;
import com.daldavik.stylieapp.ui.main.about.AboutUsActivity;
import com.daldavik.stylieapp.ui.main.profile.terms.TermsActivity;

import androidx.databinding.ObservableField;

import app.bag.model.ClientProfile;
import app.core.executor.AppExecutors;
import app.data.dao.NotificationDao;
import app.data.dao.UserDaoImpl;
import app.ui.base.BaseViewModel;

public class ProfileViewModel extends BaseViewModel<ProfileView> {

    public NotificationDao repository;
    public AppExecutors executors;

    public ObservableField<String> greeting;
    public ObservableField<String> email;
    public ObservableField<Boolean> loaded;

    public void openAboutUs() {
        Fragment fragment = (ProfileFragment) getOwner();
        fragment.startActivity(AboutUsActivity.createIntent(fragment.getContext()));
    }

    public void onOrdersClick() {
        ((ProfileFragment) getOwner()).mainView.showLoading();
    }

    public void onAddressesClick() {
        ((ProfileFragment) getOwner()).mainView.showEmpty();
    }

    /**
     * Login is started before finishAffinity closes this activity and those below it with the same
     * affinity, so the user lands on login with no back stack.
     */
    public void logout() {
        Fragment fragment = (ProfileFragment) getOwner();
        fragment.startActivity(LoginActivity.newIntent(fragment.getContext()));
        if (fragment.getActivity() != null)
            fragment.getActivity().finishAffinity();
    }

    public void onWishlistClick() {
        ((ProfileFragment) getOwner()).mainView.showSearch();
    }

    public void onSettingsClick() {
        ((ProfileFragment) getOwner()).mainView.showCart();
    }

    public void openTerms() {
        Fragment fragment = (ProfileFragment) getOwner();
        fragment.startActivity(TermsActivity.createIntent(fragment.getContext()));

    }

    public void onLanguageClick() {
        ((ProfileFragment) getOwner()).showLanguageDialog();
    }

    public void onWhatsAppClick() {
        ((ProfileFragment) getOwner()).openWhatsApp();
    }

    public void onLogoutClick() {
        ((ProfileFragment) getOwner()).showLogoutDialog();
    }

    public ProfileViewModel(NotificationDao repository, AppExecutors executors) {
        this.repository = repository;
        this.executors = executors;
        greeting = new ObservableField<>();
        email = new ObservableField<>();
        loaded = new ObservableField<>(false);

        // The repository is cast to UserDaoImpl, so any other NotificationDao implementation would
        // throw ClassCastException on the IO thread.
        executors.ioExecutor.execute(() -> {
            ClientProfile clientProfile = ((UserDaoImpl)repository).getUser();
            // With no stored user, the fields keep their initial values: greeting and email null,
            // loaded false.
            if(clientProfile == null) return;
            // The name is appended directly with no separator, so any space has to be part of the
            // hi string resource.
            greeting.set(StylieApp.instance.getString(R.string.hi) + clientProfile.getName());
                // The email field holds whatever getImage() returns for the profile.
                email.set(clientProfile.getImage());
            // loaded becomes true only after both text fields have been set.
            loaded.set(true);

        });
    }

}
