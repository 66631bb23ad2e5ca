/*
 * Validates the typed phone number. When it has exactly nine characters, it sends a register
 * request and tells the owner to go on with next(). Errors go to phoneError for the bound input.
 */
package app.profile.ui;

import android.content.Context;

import androidx.lifecycle.LiveData;

import app.bag.model.ClientProfile;
import app.bag.model.ClientRequest;
import app.data.repository.Resource;
import app.data.repo.VoucherRepository;
import app.ui.base.BaseViewModel;

import com.daldavik.stylieapp.R;

import androidx.databinding.ObservableField;

public class RegisterViewModel extends BaseViewModel<VerificationView> {

    public VoucherRepository userRepository;
    public Context context;

    public LiveData<Resource<ClientProfile>> registerResult;
    public ObservableField<String> phoneInput, phoneError;
    public ObservableField<Boolean> isLoading;

    public RegisterViewModel(VoucherRepository userRepository, Context context) {
        this.userRepository = userRepository;
        this.context = context;
        this.registerResult = new androidx.lifecycle.MutableLiveData<>();
        phoneInput = new ObservableField<>();
        isLoading = new ObservableField<>();
        phoneError = new ObservableField<>();
    }


    public void sendVerificationCode() {
        // A null field, null text or empty text gives pls_type_num.
        if (phoneInput == null
                || phoneInput.get() == null
                || phoneInput.get().isEmpty()) {
            phoneError.set(context.getString(R.string.pls_type_num));
            return;
        }

        // Only exactly nine characters pass; "12345678", with eight, gives pls_type_valid_num.
        if (phoneInput.get().length() < 9 || phoneInput.get().length()   > 9) {
            phoneError.set(context.getString(R.string.pls_type_valid_num));
            return;
        }

        // clear the error
        if ("" != phoneError.get()) {
            phoneError.set("");
            phoneError.notifyChange();
        }


        // Replaces registerResult with the request's LiveData.
        registerResult = userRepository.register(new ClientRequest(this.phoneInput.get()));

        // next() runs right after the request starts, without waiting for its result.
        this.getOwner().next();
    }
}
