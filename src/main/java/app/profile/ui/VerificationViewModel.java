package app.profile.ui;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.daldavik.stylieapp.R;

import d.k.m_2;

import app.bag.model.ClientProfile;
import app.data.repo.VoucherRepository;
import app.data.repository.Resource;
import app.ui.base.BaseViewModel;

public class VerificationViewModel extends BaseViewModel<VerificationView> {

    public VoucherRepository repository;

    public Context context;

    public LiveData<Resource<ClientProfile>> resultLiveData;

    public m_2<String> codeError;

    public m_2<String> code;

    public m_2<Boolean> loading;

    public m_2<Boolean> resendEnabled;

    /**
     * Set by the fragment before verifyCode runs; verifyCode passes it to the repository.
     */
    public String phoneNumber;

    public VerificationViewModel(VoucherRepository repository, Context context) {
        this.context = context;

        this.repository = repository;

        this.resultLiveData = new d.p.q_2<>();

        this.codeError = new m_2<>();

        this.code = new m_2<>();

        this.loading = new m_2<>();

        this.resendEnabled = new m_2<>(false);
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

        // An absent or empty code reports the "type code" error and sends no request.
        if ( code == null || code.c == null || code.c.isEmpty() ) {
            codeError.a(context.getString(R.string.pls_type_code));
            return;
        }

        // The code must have exactly 6 characters
        if ( code.c.length() < 6 ||
                code.c.length() > 6 ) {
            codeError.a(context.getString(R.string.pls_type_valid_code));
            return;
        } else {

            // Clear the error and notify observers
            if ( "" != codeError.c ) {
                codeError.c = "";
                codeError.d();
            }
        }

        // Reached only with a six-character code and after any previous error has been cleared.
        resultLiveData = repository.verify(code.c, phoneNumber);

        // Moves to the next step right after the request is issued, without waiting for its
        // result.
        getOwner().next();

    }
}
