/*
 * Abstract binding holder for a layout with one image and two Material text views, plus a
 * WalletViewModel field for subclasses. The constructor only stores the views a subclass passes;
 * the int goes to ViewDataBinding as its count of observed local fields.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.wallet.WalletViewModel;

import com.google.android.material.textview.MaterialTextView;

public abstract class ImageWithTextsBinding extends ViewDataBinding {
    public WalletViewModel mViewModel;
    public final AppCompatImageView imageView;
    public final MaterialTextView titleView;
    public final MaterialTextView subtitleView;

    public ImageWithTextsBinding(Object obj, View view, int i,
                                 AppCompatImageView imageView,
                                 MaterialTextView title,
                                 MaterialTextView subtitle) {
        super(obj, view, i);
        this.imageView = imageView;
        this.titleView = title;
        this.subtitleView = subtitle;
    }
}
