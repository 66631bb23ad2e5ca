package app.profile.ui;

import android.content.Context;

import androidx.lifecycle.LiveData;

import app.bag.model.ClientProfile;
import app.bag.model.ClientRequest;
import app.data.repository.Resource;
import app.data.repo.VoucherRepository;
import app.ui.base.BaseViewModel;

import com.daldavik.stylieapp.R;

import d.k.m_2;

/**
 * Validates the phone number and requests a verification code.
 */
public class RegisterViewModel extends BaseViewModel<VerificationView> {

    public VoucherRepository userRepository;
    public Context context;

    public LiveData<Resource<ClientProfile>> registerResult;
    public m_2<String> phoneInput, phoneError;
    public m_2<Boolean> isLoading;

    public RegisterViewModel(VoucherRepository userRepository, Context context) {
        this.userRepository = userRepository;
        this.context = context;
        this.registerResult = new d.p.q_2<>();
        phoneInput = new m_2<>();
        isLoading = new m_2<>();
        phoneError = new m_2<>();
    }


    public void sendVerificationCode() {
        if (phoneInput == null
                || phoneInput.c == null
                || phoneInput.c.isEmpty()) {
            phoneError.a(context.getString(R.string.pls_type_num));
            return;
        }

        // Only exactly 9 characters pass, so 8 or 10 show the valid-number error. Digits are not
        // checked.
        if (phoneInput.c.length() < 9 || phoneInput.c.length()   > 9) {
            phoneError.a(context.getString(R.string.pls_type_valid_num));
            return;
        }

        // clear the error
        if ("" != phoneError.c) {
            phoneError.c = "";
            phoneError.d();
        }


        registerResult = userRepository.requestVerificationCode(new ClientRequest(this.phoneInput.c));

        // Moves to the next step right after starting the request, without waiting for its result.
        this.getOwner().next();
    }
}
