package app.profile.ui;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Toast;

import com.daldavik.stylieapp.R;
import com.daldavik.stylieapp.utils.SmsBroadcastReceiver;

import f.e.a.a.h.b.j_2;
import f.e.a.a.h.b.l_2;
import f.e.a.a.m.b;
import f.e.a.a.m.e0;
import f.e.a.a.m.i_2;
import app.databinding2.FormInputBinding;
import app.ui.base.BaseActivity;
import app.ui.base.BaseMainFragment;

/**
 * Verification Fragment
 */
public class VerificationFragment
    extends BaseMainFragment<FormInputBinding, VerificationViewModel>
    implements f.e.a.a.e.m.e_2.b, f.e.a.a.e.m.e_2.c_2, SmsBroadcastReceiver.Listener {

    public VerificationView presenter;

    public SmsBroadcastReceiver smsReceiver;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_verification;
    }

    @Override
    public Class<VerificationViewModel> getViewModelClass() {
        return VerificationViewModel.class;
    }

    // Data binding variable id of the view model
    @Override
    public int getBindingVariable() {
        return 24;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void observeData() {

        viewModel.resultLiveData.a(this, v -> {

            // Status is matched by ordinal, so reordering the status enum changes which branch
            // runs.
            int ordinal = v.status.ordinal();

            // Ordinals 0 and 3 both reach the final branch, which stops loading and calls
            // showLoading. Any other unmatched ordinal does nothing.
            if (ordinal != 0) {

                if (ordinal == 1) {
                    viewModel.loading.a(false);
                    // Ordinal 1 stops loading and shows the resource message in a short toast.
                    Toast.makeText(l(), v.message, Toast.LENGTH_SHORT).show();
                    return;
                }

                if (ordinal == 2) {
                    // Ordinal 2 hides the keyboard only while an activity is attached, then turns
                    // loading on.
                    BaseActivity activity = parentActivity;
                    if (activity != null) {
                        activity.hideKeyboard();
                    }
                    viewModel.loading.a(true);
                    return;
                }

                if (ordinal != 3) {
                    return;
                }
            }

            viewModel.loading.a(false);
            presenter.showLoading();
        });
    }

    @Override
    public void setupToolbar() {
        // Whatever i() returns must implement VerificationView, or this cast throws.
        presenter = (VerificationView) i();

        // The "MOBILE" key must match the one newInstance writes into the arguments.
        viewModel.setPhoneNumber(g.getString("MOBILE"));

        viewModel.setOwner((VerificationView) i());

        // Initialize SMS Receiver
        smsReceiver = new SmsBroadcastReceiver();

        // Assign an SMS Received Listener
        smsReceiver.setListener(this);

        // This receiver is unregistered in z(), which skips the call if the receiver was never
        // created.
        l().registerReceiver(smsReceiver, new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"));

        // Start listening for the verification SMS
        Context context = l();

        f.e.a.a.e.m.d_2 client = new j_2(context);

        l_2 apiCall = new l_2();

        i_2 taskSource = new i_2<>();

        client.i.a(client, 1, apiCall, taskSource, client.h);

        e0 task = taskSource.a;

        task.a((f.e.a.a.m.e_2<Void>) result -> {

        });

        f.e.a.a.m.d_2 failureListener = e -> {

        };
        task.a(f.e.a.a.m.j_2.a, failureListener);

        f.e.a.a.m.c_2 completeListener = completedTask -> {

        };
        task.a(f.e.a.a.m.j_2.a, completeListener);

        b canceledListener = () -> {

        };
        task.a(f.e.a.a.m.j_2.a, canceledListener);
    }

    /**
     * Builds the fragment with the phone number in its arguments, under the key that setupToolbar
     * reads.
     */
    public static VerificationFragment newInstance(String phone) {
        final Bundle bundle = new Bundle();

        bundle.putString("MOBILE", phone);

        VerificationFragment fragment = new VerificationFragment();

        fragment.f(bundle);

        return fragment;
    }

    public void submitCode() {
        viewModel.verifyCode();
    }

    @Override
    public void c(Bundle bundle) {

    }

    @Override
    public void b(int i) {

    }

    @Override
    public void a(f.e.a.a.e.b connectionResult) {

    }

    @Override
    public void loadDetails(long seconds) {

    }

    @Override
    public void z() {
        F = true;

        SmsBroadcastReceiver smsReceiver = this.smsReceiver;

        if (smsReceiver != null) {
            parentActivity.unregisterReceiver(smsReceiver);
        }
    }

}
