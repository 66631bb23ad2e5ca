/*
 * Abstract binding base that exposes one ImageView and a bindable ProfileViewModel. The
 * constructor stores only the image view, and a subclass sets the view model.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.profile.ProfileViewModel;

public abstract class ImageOnlyBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @Bindable
    public ProfileViewModel viewModel;

    public ImageOnlyBinding(Object object, View view, int n, ImageView imageView) {
        super(object, view, n);
        this.imageView = imageView;
    }
}
