/*
 * Abstract binding holder exposing a FrameLayout container and a MaterialToolbar from its layout
 * as final fields; subclasses pass the views and the observed-field count to the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ToolbarBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final MaterialToolbar toolbar;

    public ToolbarBinding(Object obj,
                          View view,
                          int i,
                          FrameLayout container,
                          MaterialToolbar toolbar) {
        super(obj, view, i);
        this.container = container;
        this.toolbar = toolbar;
    }
}
