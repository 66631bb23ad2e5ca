package app.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import app.databinding2.ImageBinding;

import com.daldavik.stylieapp.R;

import d.m.d.c_2;

public class LoadingDialogFragment extends c_2 {

    public ImageBinding binding;

    @Override
    public void F() {
        // The window is resized after super.F() has run, using g0's window.
        super.F();
        //make it fullscreen
        Window window = g0.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        // The fade animation is set only when g0 already has a window.
        if (g0.getWindow() != null) {
            final WindowManager.LayoutParams params = g0.getWindow().getAttributes();
            params.windowAnimations = R.style.AnimationDialogFragmentFade;
        }
        e(false);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment returns the root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_loading, container, false);
        return binding.getRoot();
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        binding.g();
    }

}
