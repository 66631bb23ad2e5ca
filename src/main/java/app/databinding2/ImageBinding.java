/*
 * Abstract binding for an image layout. The constructor passes its arguments on to ViewDataBinding
 * and declares no fields of its own.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding extends ViewDataBinding {

    public ImageBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView imageView
            ) {
        super(bindingComponent, root, localFieldCount);
    }
}
