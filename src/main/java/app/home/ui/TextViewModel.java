/*
 * Holds one image string for a data-bound card, starting empty. Both setText overloads copy the
 * item's image, turn a null or empty image into "", and leave text unchanged for a null item.
 */
package app.home.ui;

import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import app.bag.model.CollectionImage;
import app.bag.model.Product2;

public class TextViewModel extends ViewModel {

    public final ObservableField<String> text;

    public TextViewModel() {
        this.text = new ObservableField<>("");
    }

    public void setText(CollectionImage item) {
        if (item == null) return;
        text.set(TextUtils.isEmpty(item.getImage()) ? "" : item.getImage());
    }

    public void setText(Product2 item) {
        if (item == null) return;
        text.set(TextUtils.isEmpty(item.getImage()) ? "" : item.getImage());
    }
}
