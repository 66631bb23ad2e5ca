/*
 * Holds the phone number and the typed code for the verification screen, and validates that code
 * before asking VoucherRepository.checkCode with both values. The result LiveData is stored in
 * resultLiveData, where VerificationFragment observes its status. Navigation goes through the
 * owner that VerificationFragment sets with setOwner.
 */
package app.profile.ui;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.daldavik.stylieapp.R;

import androidx.databinding.ObservableField;

import app.bag.model.ClientProfile;
import app.data.repo.VoucherRepository;
import app.data.repository.Resource;
import app.ui.base.BaseViewModel;

public class VerificationViewModel extends BaseViewModel<VerificationView> {

    public VoucherRepository repository;

    public Context context;

    public LiveData<Resource<ClientProfile>> resultLiveData;

    public ObservableField<String> codeError;

    public ObservableField<String> code;

    public ObservableField<Boolean> loading;

    public ObservableField<Boolean> resendEnabled;

    public String phoneNumber;

    public VerificationViewModel(VoucherRepository repository, Context context) {
        this.context = context;

        this.repository = repository;

        // Starts as an empty MutableLiveData, which verifyCode replaces with the repository's
        // result.
        this.resultLiveData = new androidx.lifecycle.MutableLiveData<>();

        this.codeError = new ObservableField<>();

        this.code = new ObservableField<>();

        // loading starts with no value, while resendEnabled starts false.
        this.loading = new ObservableField<>();

        this.resendEnabled = new ObservableField<>(false);
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * Goes back from the verification screen
     */
    public void onCancel() {
        getOwner().goBack();
    }

    /**
     * Goes back from the verification screen
     */
    public void onRetry() {
        getOwner().goBack();
    }

    /**
     * Validates the entered code and sends it for verification
     */
    public void verifyCode() {

        // A null or empty code sets the pls_type_code message and stops before the length check.
        if ( code == null || code.get() == null || code.get().isEmpty() ) {
            codeError.set(context.getString(R.string.pls_type_code));
            return;
        }

        // The code must have exactly 6 characters
        if ( code.get().length() < 6 ||
                code.get().length() > 6 ) {
            codeError.set(context.getString(R.string.pls_type_valid_code));
            return;
        } else {

            // Clear the error and notify observers
            if ( "" != codeError.get() ) {
                codeError.set("");
                codeError.notifyChange();
            }
        }

        // The repository is called only after both checks pass, with the phoneNumber taken from
        // the fragment's arguments.
        resultLiveData = repository.checkCode(phoneNumber, code.get());

        // next() runs right after the request is made, without waiting for the result.
        getOwner().next();

    }
}
