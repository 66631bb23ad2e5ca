/*
 * Binds a ColorItemViewModel to a voucher card. The Voucher held in the view model's
 * colorSelection field supplies the name, image, expiry date, a colour theme and a value line.
 * That field is registered in slot 0. A change to it, a change of view model or a full refresh
 * triggers one pass that restyles the card and rewrites its texts. A tap on the card goes through
 * mCallback2 to onItemClick, which calls selectColor on the current view model. Dirty bits: 0x1 is
 * the voucher, 0x2 the view model and 0x4 the full refresh.
 */
package app.databinding2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.daldavik.stylieapp.R;

import app.ui.click.ItemClickListener;
import app.bag.model.Voucher;
import app.voucher.list.ColorItemViewModel;

public class VoucherItemBinding extends BaseVoucherItemBinding implements ItemClickListener.ItemClickCallback {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // image_view_exp is found by id and placed in slot 5; the other views come from binding tags
    // in slots 0–4.
    sViewsWithIds.put(R.id.image_view_exp, 5);
  }

  public long mDirtyFlags = -1L;

  public final View.OnClickListener mCallback2;

  public VoucherItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private VoucherItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 1 reserves a single local field id, for the voucher field. The array order here must match
    // the superclass constructor.
    super(bindingComponent, root, 1
      , (RelativeLayout) bindings[0]
      , (ImageView) bindings[1]
      , (AppCompatImageView) bindings[5]
      , (TextView) bindings[4]
      , (TextView) bindings[2]
      , (TextView) bindings[3]
      );
    this.container.setTag(null);
    this.image.setTag(null);
    this.expiryDate.setTag(null);
    this.name.setTag(null);
    this.valueText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new ItemClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 4 is 0x4. Only this bit attaches the click listener, and it is part of mask 0x7, so the
      // first pass also fills the card.
      mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 24 is accepted; other ids return false.
    if (24 == variableId) {
      setVoucherViewModel((ColorItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVoucherViewModel(ColorItemViewModel VoucherViewModel) {
    this.mVoucherViewModel = VoucherViewModel;
    synchronized(this) {
      // 0x2 falls within mask 0x7, so the new view model's voucher is read again and
      // re-registered.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }



  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVoucherViewModelVoucher((ObservableField<Voucher>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeVoucherViewModelVoucher(ObservableField<Voucher> VoucherViewModelVoucher, int fieldId) {
    // Only a whole-value change marks the voucher dirty; other property ids are ignored.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are copied and cleared under the lock, so a change that arrives during the pass
      // schedules another one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ColorItemViewModel voucherViewModel = mVoucherViewModel;
    ObservableField<Voucher> voucherViewModelVoucher = null;
    java.lang.String voucherViewModelVoucherName = null;
    java.lang.String voucherViewModelVoucherImage = null;
    java.lang.String voucherViewModelVoucherExpiryDate = null;
    Voucher voucherViewModelVoucherGet = null;
    // 0x7 covers a voucher change, a view-model change and a full refresh, and all three reread
    // the same data.
    if ((dirtyFlags & 0x7L) != 0) {



        if (voucherViewModel != null) {
          // read voucherViewModel.voucher
          voucherViewModelVoucher = voucherViewModel.colorSelection;
        }
        // Moves the change listener to the current field, or drops it when there is no view model.
        updateRegistration(0, voucherViewModelVoucher);


        if (voucherViewModelVoucher != null) {
          // read voucherViewModel.voucher.get()
          voucherViewModelVoucherGet = voucherViewModelVoucher.get();
        }


        // With a null voucher the three strings stay null, and the setters below receive null.
        if (voucherViewModelVoucherGet != null) {
          // read voucherViewModel.voucher.get().getName()
          voucherViewModelVoucherName = voucherViewModelVoucherGet.getName();
          // read voucherViewModel.voucher.get().getImage()
          voucherViewModelVoucherImage = voucherViewModelVoucherGet.getImage();
          // read voucherViewModel.voucher.get().getExpiryDate()
          voucherViewModelVoucherExpiryDate = voucherViewModelVoucherGet.getExpiryDate();
        }
    }
    // The click listener is attached only on a full-refresh pass.
    if ((dirtyFlags & 0x4L) != 0) {
        this.container.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        RelativeLayout voucherLayout = this.container;
        Context context = voucherLayout.getContext();
        // These four views are looked up inside the container on every pass that touches the card.
        TextView nameView = (TextView) voucherLayout.findViewById(R.id.text_view_name);
        TextView valueView = (TextView) voucherLayout.findViewById(R.id.text_view_value);
        ImageView expiryIcon = (AppCompatImageView) voucherLayout.findViewById(R.id.image_view_exp);
        TextView expiryDateView = (TextView) voucherLayout.findViewById(R.id.text_view_exp_date);
        // theme 1: white card, 2: blue card, 3: pink card
        if (voucherViewModelVoucherGet != null && voucherViewModelVoucherGet.getColor() != null) {
            // Styling runs only when getColor() is non-null, while the theme number comes from
            // getColorId(). Example: theme 1 gives colorPrimaryDark value text with colorAccent
            // name and accent. Theme 3 gives colorAccent name and accent but keeps the value text
            // white. Any other id leaves background at 0 and uses theme 3's colours.
            int theme = (int) voucherViewModelVoucherGet.getColorId();
            int valueColor = R.color.white;
            int background;
            int accentColor;
            int nameColor;
            if (theme != 1) {
                if (theme == 2) {
                    background = R.drawable.bg_blue;
                    accentColor = R.color.white;
                    nameColor = R.color.white;
                    valueColor = R.color.white;
                } else {
                    background = theme != 3 ? 0 : R.drawable.bg_pink;
                    accentColor = R.color.colorAccent;
                    nameColor = R.color.colorAccent;
                }
            } else {
                background = R.drawable.bg_white;
                valueColor = R.color.colorPrimaryDark;
                accentColor = R.color.colorAccent;
                nameColor = R.color.colorAccent;
            }
            // Background 0 means no drawable is set, so the card keeps the background it already
            // had.
            if (background != 0) {
                voucherLayout.setBackground(ContextCompat.getDrawable(context, background));
            }
            nameView.setTextColor(ContextCompat.getColor(context, nameColor));
            valueView.setTextColor(ContextCompat.getColor(context, valueColor));
            expiryDateView.setTextColor(ContextCompat.getColor(context, accentColor));
            // The expiry icon is tinted with the same accent colour as the expiry date text.
            expiryIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, accentColor)));
        }
        // The raw image string is handed on as it is, null included.
        core.util.CollectionUtils.setImageUrl(this.image, voucherViewModelVoucherImage);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expiryDate, voucherViewModelVoucherExpiryDate);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, voucherViewModelVoucherName);
        TextView valueText = this.valueText;
        // type 1: discount, 2: fixed value, 3: free delivery
        if (voucherViewModelVoucherGet != null && voucherViewModelVoucherGet.getType() != null) {
            // The value line is set only when getType() is non-null, and the type number comes
            // from getTypeId(). Example: type 2 with value 50 formats voucher_val with "50". Type
            // 1 formats voucher_dis the same way, and type 3 shows free_delivery. Any other type
            // returns early and leaves the previous text in place.
            int type = (int) voucherViewModelVoucherGet.getTypeId();
            String value;
            if (type != 1) {
                if (type != 2) {
                    if (type != 3) {
                        // This return is the last step of the pass, so no later update is skipped.
                        return;
                    }
                    valueText.setText(R.string.free_delivery);
                    return;
                }
                value = valueText.getContext().getString(R.string.voucher_val, String.valueOf(voucherViewModelVoucherGet.getValue()));
            } else {
                value = valueText.getContext().getString(R.string.voucher_dis, String.valueOf(voucherViewModelVoucherGet.getValue()));
            }
            valueText.setText(value);
        }
    }
  }

  @Override
  public final void onItemClick(int sourceId, View callbackArg) {
    ColorItemViewModel voucherViewModel = mVoucherViewModel;
    // voucherViewModel != null
    boolean androidxDatabindingViewDataBindingSafeUnboxVoucherViewModelJavaLangObjectNull = false;



    // The view model is read once into a local before the check; when it is null, the tap does
    // nothing.
    androidxDatabindingViewDataBindingSafeUnboxVoucherViewModelJavaLangObjectNull = (voucherViewModel) != (null);
    if (androidxDatabindingViewDataBindingSafeUnboxVoucherViewModelJavaLangObjectNull) {



        voucherViewModel.selectColor();
    }
  }

}
