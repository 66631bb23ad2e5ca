/*
 * Abstract binding for a badge layout whose one exposed view is a CircularTextView. A subclass
 * finds that view and passes it up, and the constructor stores it as badgeText.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.daldavik.stylieapp.ui.custom.CircularTextView;

public abstract class BadgeBinding extends ViewDataBinding {

    // views
    @NonNull
    public final CircularTextView badgeText;

    public BadgeBinding(Object bindingComponent, View root, int localFieldCount
            , CircularTextView badgeText
            ) {
        super(bindingComponent, root, localFieldCount);
        this.badgeText = badgeText;
    }
}
