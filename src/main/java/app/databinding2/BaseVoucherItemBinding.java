/*
 * Holds the views of one voucher row for a generated subclass and keeps the row's model.
 * setViewModel forwards to the abstract setVoucherViewModel, so either name updates the same
 * model. inflate builds the row from viewholder_voucher with the default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldavik.stylieapp.R;

import app.voucher.list.ColorItemViewModel;

/**
 * Views of one voucher row: its card, image, name, value and expiry date, with the row's view model.
 */
public abstract class BaseVoucherItemBinding extends ViewDataBinding {
    public final RelativeLayout container;
    public final ImageView image;
    public final AppCompatImageView imageViewExp;
    public final TextView expiryDate;
    public final TextView name;
    public final TextView valueText;

    /**
     * Written only by the subclass's setVoucherViewModel and read back by getVoucherViewModel.
     */
    public ColorItemViewModel mVoucherViewModel;

    public BaseVoucherItemBinding(Object bindingComponent, View root, int localFieldCount,
                                  RelativeLayout container, ImageView image, AppCompatImageView imageViewExp,
                                  TextView expiryDate, TextView name, TextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.image = image;
        this.imageViewExp = imageViewExp;
        this.expiryDate = expiryDate;
        this.name = name;
        this.valueText = valueText;
    }

    public ColorItemViewModel getVoucherViewModel() {
        return mVoucherViewModel;
    }

    /**
     * The subclass stores the model and schedules the row's rebind here.
     */
    public abstract void setVoucherViewModel(ColorItemViewModel voucherViewModel);

    /** The row's view model under the name the list adapter sets it by. */
    public void setViewModel(ColorItemViewModel viewModel) {
        setVoucherViewModel(viewModel);
    }

    /**
     * The cast holds only if the mapper returns a subclass of this type for viewholder_voucher.
     */
    public static BaseVoucherItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (BaseVoucherItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_voucher, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
