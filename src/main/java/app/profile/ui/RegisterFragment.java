/*
 * Phone-number entry screen. It observes the view model's registerResult, shows loading and hides
 * the keyboard while the request runs, and shows a toast on errors. On success it hands the
 * returned mobile number to the host activity's showMessage. The host activity must implement
 * VerificationView, because setupToolbar casts it and makes it the view model's owner.
 */
package app.profile.ui;

import android.widget.Toast;

import app.bag.model.ClientProfile;
import app.data.repository.Resource;
import app.databinding2.InputFormBinding;
import app.ui.base.BaseMainFragment;

import com.daldavik.stylieapp.R;

import androidx.lifecycle.Observer;

public class RegisterFragment extends BaseMainFragment<InputFormBinding, RegisterViewModel> {

    /**
     * The host activity, cast in setupToolbar; only a SUCCESS uses it.
     */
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
        viewModel.registerResult.observe(this, new Observer<Resource<ClientProfile>>() {
            @Override
            public void onChanged(Resource<ClientProfile> resource) {

                switch (resource.status)   {

                    case SUCCESS:
                        viewModel.isLoading.set(false);
                        navigator.showMessage(resource.data.getMobile());
                        break;

                    case LOADING:
                        // Hides the keyboard once the request starts, if the fragment still has a
                        // parent activity.
                        if (null != parentActivity)
                            parentActivity.hideKeyboard();
                        viewModel.isLoading.set(true);
                        break;

                    case ERROR:
                        viewModel.isLoading.set(false);
                        Toast.makeText(getContext(), resource.message, Toast.LENGTH_SHORT).show();
                        break;

                }

            }
        });
    }

    @Override
    public void setupToolbar() {
        // The cast fails if the host activity does not implement VerificationView.
        navigator = (VerificationView) getActivity();
        // sendVerificationCode calls next() on this owner after it starts the request.
        viewModel.setOwner((VerificationView) getActivity());

    }

    @Override
    public void loadDetails(long id) {

    }


}
