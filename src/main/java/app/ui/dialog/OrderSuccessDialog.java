/*
 * Full-screen dialog fragment for a successful order. The user can close it only by tapping the
 * card or pressing back, and its dismissal finishes the hosting activity.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.daldavik.stylieapp.R;

import androidx.databinding.DataBindingUtil;

import dagger.android.support.AndroidSupportInjection;
import app.databinding2.ProductCardBinding2;

public class OrderSuccessDialog extends androidx.fragment.app.DialogFragment {

    public ProductCardBinding2 binding;

    @Override
    public void onStart() {
        super.onStart();
        // Set in onStart, once the dialog window exists, so the dialog fills the screen.
        getDialog().getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog().getWindow() != null)
            getDialog().getWindow().getAttributes().windowAnimations = R.style.AnimationDialogFragmentFade;
        // Not cancelable, so outside taps do not close it; back still works through the
        // onBackPressed override below.
        setCancelable(false);

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                // Dismisses directly instead of using the default cancel, which
                // setCancelable(false) turns off.
                dismiss();
            }
        };
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // When the fragment is already detached, there is no activity to finish.
        if (getActivity() == null)
            return;
        getActivity().finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_order_success, container, false);
        binding.cardView.setOnClickListener(view -> OrderSuccessDialog.this.dismiss());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();


    }

}
