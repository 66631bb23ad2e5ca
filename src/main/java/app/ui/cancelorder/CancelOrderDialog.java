/*
 * Asks the user to confirm cancelling one order, whose id arrives in the fragment arguments. The
 * bound view model emits a cancel event. An id of 0 closes the dialog, and any other id starts the
 * cancel request. The dialog then observes that request's LiveData to toggle the loading flag and,
 * on success, to show a toast with the order's id and close.
 */
package app.ui.cancelorder;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.daldavik.stylieapp.R;

import dagger.android.support.AndroidSupportInjection;

import app.databinding2.ButtonCardBinding;

import androidx.fragment.app.DialogFragment;
import javax.inject.Inject;

public class CancelOrderDialog extends DialogFragment {
  @Inject
  public ViewModelProvider.Factory viewModelFactory;
  public CancelOrderViewModel viewModel;
  public ButtonCardBinding binding;

  @Override
  public void onResume() {
    super.onResume();
    if (getContext() == null) return;
    Window window = getDialog().getWindow();
    WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);

    DisplayMetrics metrics = new DisplayMetrics();
    wm.getDefaultDisplay().getMetrics(metrics);
    // The dialog is 80% of the display width, truncated: a width of 1080 pixels gives 864.
    int width = (int) (metrics.widthPixels * 0.80);
    window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Injection must come before super.onCreate and before the factory is used below; otherwise
    // viewModelFactory is still null.
    AndroidSupportInjection.inject(this);
    super.onCreate(savedInstanceState);
    viewModel =
        new ViewModelProvider(this, viewModelFactory).get(CancelOrderViewModel.class);
    // A missing key gives 0, and the view model then posts 0, the same value dismiss uses.
    long orderId = getArguments().getLong("ORDER_ID");
    viewModel.setOrderId(orderId);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    if (getDialog().getWindow() != null)
      getDialog().getWindow().getAttributes().windowAnimations = R.style.AnimationDialogFragmentFade;
    setShowsDialog(false);

    // Each confirmation requests a new cancel LiveData and observes it under this fragment's
    // lifecycle.
    viewModel.cancelEvent.observe(
        this,
        id -> {
          // 0 is the value the view model's dismiss() sends.
          if (id.id == 0) {
            dismiss();
            return;
          }
          viewModel.loadOrder();
          viewModel.cancelResult.observe(
              this,
              result -> {
                switch (result.status) {
                  case SUCCESS:
                    viewModel.loading.set(false);
                    // The toast shows the id of the order returned in the result data.
                    Toast.makeText(
                            getContext(),
                            getResources()
                                .getString(R.string.cancel_order_done, result.data.getId() + ""),
                            Toast.LENGTH_SHORT)
                        .show();
                    dismiss();
                    break;
                  case ERROR:
                    viewModel.loading.set(false);
                    break;
                  case LOADING:
                    viewModel.loading.set(true);
                    break;
                }
              });
        });
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cancel_order, container, false);
    return binding.getRoot();
  }

  public static CancelOrderDialog newInstance(long id) {
    CancelOrderDialog frag = new CancelOrderDialog();
    // The style is set here, before the dialog is shown, so it has no title bar.
    frag.setStyle(STYLE_NO_TITLE, R.style.DialogFragment);
    Bundle args = new Bundle();
    args.putLong("ORDER_ID",id);
    frag.setArguments(args);
    return frag;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // Binds the view model to variable 24, the same id the fragments return from
    // getBindingVariable. The lifecycle owner lets the layout observe LiveData.
    binding.setVariable(24, viewModel);
    binding.setLifecycleOwner(this);
    binding.executePendingBindings();
  }


}
