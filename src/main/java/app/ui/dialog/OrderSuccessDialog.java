package app.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.daldavik.stylieapp.R;

import d.k.g_2;

import f.e.a.b.y.v;
import app.databinding2.ProductCardBinding2;

/**
 * Full-screen order success dialog; closing it by any path also finishes the hosting activity.
 */
public class OrderSuccessDialog extends d.m.d.c_2 {

    public ProductCardBinding2 binding;

    @Override
    public void F() {
        super.F();
        // Stretches the window to fill the screen in both directions.
        g0.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        // The window can be null at this point, so the fade animation is only set when one exists.
        if (g0.getWindow() != null)
            g0.getWindow().getAttributes().windowAnimations = R.style.AnimationDialogFragmentFade;
        e(false);

    }

    @Override
    public Dialog g(Bundle savedInstanceState) {
        // Back calls dismiss() directly, so it closes the dialog whatever its cancelable setting,
        // and onDismiss below still runs.
        return new Dialog(i(), c0) {
            @Override
            public void onBackPressed() {
                dismiss();
            }
        };
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!h0) {
            a(true, true);
        }
        // With no activity attached there is nothing to finish.
        if (i() == null)
            return;
        i().finish();
    }


    @Override
    public void b(Bundle savedInstanceState) {
        v.a(this);
        super.b(savedInstanceState);

    }


    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = g_2.a(inflater, R.layout.dialog_order_success, container, false);
        binding.cardView.setOnClickListener(view -> OrderSuccessDialog.this.a(false,false));
        return binding.g;
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        binding.a(this);
        binding.g();


    }

}
