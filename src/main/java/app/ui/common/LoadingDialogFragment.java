/*
 * Full-screen, non-cancelable dialog fragment that shows the fragment_loading layout through a
 * data binding. onCreateView inflates the layout and keeps the binding, and onViewCreated flushes
 * it. onActivityCreated sets the fade animation and turns off cancel. onStart then stretches the
 * window to match its parent.
 */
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

import androidx.fragment.app.DialogFragment;

public class LoadingDialogFragment extends DialogFragment {

    public ImageBinding binding;

    @Override
    public void onStart() {
        // The window is resized after super.onStart() has run, using the dialog's window.
        super.onStart();
        //make it fullscreen
        Window window = getDialog().getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fade animation is set only when the dialog already has a window.
        if (getDialog().getWindow() != null) {
            final WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            params.windowAnimations = R.style.AnimationDialogFragmentFade;
        }
        // With cancel off, back presses and outside touches do not close the dialog, so the code
        // that shows it must dismiss it.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned root to the container
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_loading, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Applies any pending binding values at once rather than on the next frame.
        binding.executePendingBindings();
    }

}
