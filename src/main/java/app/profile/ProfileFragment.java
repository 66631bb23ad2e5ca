/*
 * Profile screen fragment. The overridden getters tell the base class which layout, view-model
 * class and binding variable to use. setupToolbar registers this fragment as the view model's
 * owner, so the view model's click handlers can call back into it. It also reads an order-change
 * flag from shared preferences to reveal a badge image, and keeps the host activity as mainView.
 * The language dialog, logout dialog and WhatsApp methods are invoked from ProfileViewModel rather
 * than from listeners set here.
 */
package app.profile;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.daldavik.stylieapp.R;
import com.daldavik.stylieapp.ui.main.MainActivity;

import app.core.executor.AppExecutors;
import app.databinding2.ProductItemBinding2;
import app.profile.language.ChangeLanguageDialog;
import app.profile.logout.LogoutDialog;
import app.ui.base.BaseMainFragment;
import app.ui.home.MainView;

public class ProfileFragment extends BaseMainFragment<ProductItemBinding2, ProfileViewModel> implements ProfileView {

    public AppExecutors executors;
    /**
     * Null until setupToolbar runs, and stays null if the host activity does not implement
     * MainView.
     */
    public MainView mainView;


    @Override
    public Class<ProfileViewModel> getViewModelClass() {
        return ProfileViewModel.class;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_my_profile;
    }

    @Override
    public int getBindingVariable() {
        return 24;
    }

    @Override
    public void observeData() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {

    }


    @Override
    public void onLowMemory() {
        // Runs the base low-memory handling first
        super.onLowMemory();
        if (getContext() != null) {
            // Drops Glide's in-memory image cache. The call is skipped while detached, because
            // getContext() then returns null.
            com.bumptech.glide.Glide.get(getContext()).clearMemory();
        }
    }

    @Override
    public void setupToolbar() {

        // Must run before any view-model click handler fires, since every handler casts getOwner()
        // to ProfileFragment and uses it.
        viewModel.setOwner(this);
        if (getContext() != null) {
            SharedPreferences preferences = getContext().getSharedPreferences("ORDERS_NOTIFS", Context.MODE_PRIVATE);
            // The flag defaults to false, so the badge keeps its layout visibility until the key
            // is stored as true. This method only reads the flag and never clears it.
            if (preferences.getBoolean("PREF_KEY_ORDER_STATE_CHANGED", false)) {
                binding.productImage.setVisibility(View.VISIBLE);
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).setProfileIcon();
                }
            }
        }
        // Without this assignment, the view model's orders, addresses, wishlist and settings
        // handlers would throw a NullPointerException on mainView.
        if (getActivity() instanceof MainView)
            mainView = (MainView) getActivity();
    }

    @Override
    public void loadDetails(long orderId) {

    }


    public void showLanguageDialog() {
        androidx.fragment.app.DialogFragment newFragment = new ChangeLanguageDialog();
        // Style 1 is DialogFragment.STYLE_NO_TITLE. It is combined with the app's DialogFragment
        // theme.
        newFragment.setStyle(1, R.style.DialogFragment);
        // The tag is this fragment's canonical class name, not the dialog's, unlike
        // showLogoutDialog.
        newFragment.show(parentActivity.getSupportFragmentManager(), ProfileFragment.class.getCanonicalName());
    }

    public void showLogoutDialog() {
        androidx.fragment.app.DialogFragment newFragment = new LogoutDialog();
        newFragment.setStyle(1, R.style.DialogFragment);
        newFragment.show(parentActivity.getSupportFragmentManager(), LogoutDialog.class.getCanonicalName());
    }

    public void openWhatsApp() {
        String phoneNumber = "15550000000";
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        // The link is opened with ACTION_VIEW. startActivity throws ActivityNotFoundException if
        // nothing on the device can handle it.
        sendIntent.setData(Uri.parse("https://api.whatsapp.com/send?phone=" + phoneNumber));
        startActivity(sendIntent);
    }

}
