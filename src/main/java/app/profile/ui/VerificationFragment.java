/*
 * Runs the SMS-code verification screen. newInstance stores the phone number under "MOBILE", and
 * setupToolbar then hands that number and the host activity to VerificationViewModel. setupToolbar
 * also registers an SmsBroadcastReceiver for the retriever broadcast and starts the Play services
 * SMS retriever, and onDestroy unregisters the receiver. observeData maps the status of
 * resultLiveData onto the view model's loading flag, a toast, hiding the keyboard or
 * presenter.showLoading. The host activity must implement VerificationView, and submitCode
 * forwards to viewModel.verifyCode.
 */
package app.profile.ui;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Toast;

import com.daldavik.stylieapp.R;
import com.daldavik.stylieapp.utils.SmsBroadcastReceiver;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import app.databinding2.FormInputBinding;
import app.ui.base.BaseActivity;
import app.ui.base.BaseMainFragment;

/**
 * Verification Fragment
 */
public class VerificationFragment
    extends BaseMainFragment<FormInputBinding, VerificationViewModel>
    implements com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks, com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener, SmsBroadcastReceiver.Listener {

    /**
     * Host activity seen as VerificationView. It is set in setupToolbar, and the observer in
     * observeData calls it, so it must be set before a result arrives.
     */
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

        // Status ordinals 0 and 3 both end with loading off and presenter.showLoading(). Ordinal 1
        // turns loading off and shows v.message as a short toast. Ordinal 2 hides the keyboard
        // when parentActivity is non-null and turns loading on.
        viewModel.resultLiveData.observe(this, v -> {

            int ordinal = v.status.ordinal();

            if (ordinal != 0) {

                if (ordinal == 1) {
                    viewModel.loading.set(false);
                    Toast.makeText(getContext(), v.message, Toast.LENGTH_SHORT).show();
                    return;
                }

                if (ordinal == 2) {
                    BaseActivity activity = parentActivity;
                    if (activity != null) {
                        activity.hideKeyboard();
                    }
                    viewModel.loading.set(true);
                    return;
                }

                // Any ordinal above 3 is ignored here, so only 0 and 3 reach the lines below.
                if (ordinal != 3) {
                    return;
                }
            }

            viewModel.loading.set(false);
            presenter.showLoading();
        });
    }

    @Override
    public void setupToolbar() {
        // Whatever getActivity() returns must implement VerificationView, or this cast throws.
        presenter = (VerificationView) getActivity();

        // Reads the number that newInstance stored under the same "MOBILE" key. A fragment created
        // without arguments fails here on getArguments(), and a missing key yields a null number.
        viewModel.setPhoneNumber(getArguments().getString("MOBILE"));

        // The owner must be set before verifyCode, onCancel or onRetry runs, because each of them
        // calls getOwner().
        viewModel.setOwner((VerificationView) getActivity());

        // Initialize SMS Receiver
        smsReceiver = new SmsBroadcastReceiver();

        // Assign an SMS Received Listener
        smsReceiver.setListener(this);

        IntentFilter smsFilter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        // The retriever's broadcast comes from Play services, so from Android 13 the receiver is
        // registered as exported (Android 14 refuses a registration that does not say).
        if (android.os.Build.VERSION.SDK_INT >= 33)
            getContext().registerReceiver(smsReceiver, smsFilter, Context.RECEIVER_EXPORTED);
        else
            getContext().registerReceiver(smsReceiver, smsFilter);

        // Start listening for the verification SMS
        Context context = getContext();

        SmsRetrieverClient client = SmsRetriever.getClient(context);
        // The retriever reports its result as the SMS_RETRIEVED broadcast. Registering the
        // receiver above, before this start call, puts it in place before any broadcast can come.
        Task<Void> task = client.startSmsRetriever();

        task.addOnSuccessListener((com.google.android.gms.tasks.OnSuccessListener<Void>) result -> {

        });

        com.google.android.gms.tasks.OnFailureListener failureListener = e -> {

        };
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener);

        com.google.android.gms.tasks.OnCompleteListener<Void> completeListener = completedTask -> {

        };
        task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, completeListener);

        OnCanceledListener canceledListener = () -> {

        };
        task.addOnCanceledListener(TaskExecutors.MAIN_THREAD, canceledListener);
    }

    /**
     * Builds the fragment with the phone number in its arguments, where setupToolbar expects to
     * find it.
     */
    public static VerificationFragment newInstance(String phone) {
        final Bundle bundle = new Bundle();

        bundle.putString("MOBILE", phone);

        VerificationFragment fragment = new VerificationFragment();

        fragment.setArguments(bundle);

        return fragment;
    }

    public void submitCode() {
        viewModel.verifyCode();
    }

    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(com.google.android.gms.common.ConnectionResult connectionResult) {

    }

    @Override
    public void loadDetails(long seconds) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        SmsBroadcastReceiver smsReceiver = this.smsReceiver;

        if (smsReceiver != null) {
            // smsReceiver is set only in setupToolbar, so the null check covers a fragment that is
            // destroyed before that method ran.
            parentActivity.unregisterReceiver(smsReceiver);
        }
    }

}
