package app.profile.ui;

import android.widget.Toast;

import app.bag.model.ClientProfile;
import app.data.repository.Resource;
import app.databinding2.InputFormBinding;
import app.ui.base.BaseMainFragment;

import com.daldavik.stylieapp.R;

import d.p.r;

/**
 * The hosting activity must implement VerificationView. setupToolbar casts to it and throws
 * ClassCastException otherwise.
 */
public class RegisterFragment extends BaseMainFragment<InputFormBinding, RegisterViewModel> {

    public VerificationView navigator;

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public int getBindingVariable() {
        return 24;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_register;
    }


    @Override
    public Class<RegisterViewModel> getViewModelClass() {
        return RegisterViewModel.class;
    }

    @Override
    public void observeData() {
        viewModel.registerResult.a(this, new r<Resource<ClientProfile>>() {
            @Override
            public void a(Resource<ClientProfile> resource) {

                switch (resource.status)   {

                    case SUCCESS:
                        viewModel.isLoading.a(false);
                        // Relies on SUCCESS carrying data, and uses the returned mobile number.
                        navigator.showMessage(resource.data.getMobile());
                        break;

                    case LOADING:
                        // Hides the keyboard while the request runs. parentActivity may be null
                        // here.
                        if (null != parentActivity)
                            parentActivity.hideKeyboard();
                        viewModel.isLoading.a(true);
                        break;

                    case ERROR:
                        viewModel.isLoading.a(false);
                        Toast.makeText(l(), resource.message, Toast.LENGTH_SHORT).show();
                        break;

                }

            }
        });
    }

    @Override
    public void setupToolbar() {
        // The same activity serves as both navigator and view model owner.
        navigator = (VerificationView) i();
        viewModel.setOwner((VerificationView) i());

    }

    @Override
    public void loadDetails(long id) {

    }


}
