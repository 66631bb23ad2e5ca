/*
 * Binds a card that shows a push notification held in a WalletViewModel's observable wallet field,
 * with its image, two texts and a button. executeBindings reads the notification's body, image
 * path and title, loads the image with Glide when a path exists, and hides the image when it is
 * empty. Bits 1, 2 and 4 of dirtyFlags mean that the wallet field changed, that a new model was
 * set, and that a full rebind is needed. A tap on the button goes through ItemClickListener to
 * onItemClick, which calls refresh on the model.
 */
package app.databinding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.bag.model.PushNotification;
import app.ui.click.ItemClickListener;
import app.wallet.WalletViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.daldavik.stylieapp.R;

public class OfferCardBinding extends ImageWithTextsBinding implements ItemClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    public static final SparseIntArray SPARSE_INCLUDES = null;

    /**
     * The card root; the parent type does not hold it.
     */
    public final MaterialCardView mboundView0;

    public final MaterialButton button;

    public final View.OnClickListener clickListener;

    public long dirtyFlags = -1L;

    public OfferCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five bound views: card 0, subtitle 1, title 2, image 3 and button 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, SPARSE_INCLUDES));
    }

    private OfferCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves the slot for the observable wallet field.
        super(bindingComponent, root, 1, (AppCompatImageView) bindings[3], (MaterialTextView) bindings[2],
                (MaterialTextView) bindings[1]);
        imageView.setTag(null);
        mboundView0 = (MaterialCardView) bindings[0];
        mboundView0.setTag(null);
        button = (MaterialButton) bindings[4];
        button.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PushNotification offerObj = null;
        String stringNot = null;
        WalletViewModel viewModel = this.mViewModel;
        String offerPush = null;
        String titlePush = null;
        boolean imageEmpty = false;
        int viewVISIBLEGONE = 0;
        // Mask 7 covers a change to the wallet field, a new model, or a full rebind, and each of
        // them needs the notification read again.
        if ((dirtyFlags & 7) != 0) {

            {
                // Registering null when there is no model removes the listener from the field of
                // any earlier model.
                androidx.databinding.ObservableField notification = viewModel != null ? viewModel.wallet : null;
                updateRegistration(0, notification);

                if (notification != null) {
                    // read notification.get()
                    offerObj = (PushNotification) notification.get();
                }

                // With no notification, all three strings stay null, which clears the texts and
                // hides the image below.
                if (offerObj != null) {
                    offerPush = offerObj.getBody();
                    stringNot = offerObj.getImage();
                    titlePush = offerObj.getTitle();
                }
            }
            imageEmpty = TextUtils.isEmpty(stringNot);
            if ((dirtyFlags & 7) != 0) {
                if (imageEmpty) {
                    // Bits 16 and 8 record in the local copy which branch of the image-empty
                    // choice was taken.
                    dirtyFlags |= 16;
                }
                else {
                    dirtyFlags |= 8;
                }
            }

            // the image is hidden when there is no image path
            viewVISIBLEGONE = (imageEmpty) ? 8 : 0;
        }
        if ((dirtyFlags & 7) != 0) {
            ImageView imageView = this.imageView;
            // Glide runs only for a non-empty path; it shows the default drawable while the image
            // at the content base address plus the path loads.
            if (!TextUtils.isEmpty(stringNot)) {
                com.bumptech.glide.Glide.with(imageView.getContext()).load("https://content.example" + stringNot)
                        .placeholder(androidx.core.content.ContextCompat.getDrawable(imageView.getContext(), R.drawable.ic_limico_default)).into(imageView);
            }
            // 8 and 0 are View.GONE and View.VISIBLE; for example, a notification with a null
            // image gives imageEmpty true, then 8, so the image view takes no space.
            this.imageView.setVisibility(viewVISIBLEGONE);
            // titleView gets the notification body and subtitleView its title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, offerPush);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, titlePush);
        }
        if ((dirtyFlags & 4) != 0) {

            // The button's listener never changes, so it is set only on a full rebind.
            this.button.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void onItemClick(int position, View v) {
        WalletViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // A tap on the button only asks the model to refresh and does nothing without a model.
            viewModel.refresh();
        }
    }

    public void setViewModel(WalletViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 2 marks a new model, which forces the wallet field to be read again through mask
            // 7.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 24 is the id of this layout's variable
        if (24 == variableId) {
            setViewModel((WalletViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                androidx.databinding.ObservableField model = (androidx.databinding.ObservableField) object;
                // Slot 0 is the wallet field registered in executeBindings.
                return onChangeModel(fieldId);
            }
        }
        return false;
    }

    public final boolean onChangeModel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is inside both masks in executeBindings, so every view is refreshed and the
            // button listener is set.
            dirtyFlags = 0x4;
        }
        requestRebind();
    }
}
