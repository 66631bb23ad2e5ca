/*
 * Fills an order row from an OrderItemViewModel and forwards its two clicks back to it. Setting
 * the view model, or a change in one of four observed objects, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the lock and updates
 * only the views whose mask they hit. Bits 0x1, 0x2 and 0x10 drive the date, status and time
 * texts, and 0x4, 0x8 and 0x10 drive the state image. 0x20, set by invalidateAll, hits both masks
 * and is the only bit that attaches listeners.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.daldavik.stylieapp.R;

import app.ui.click.ItemClickListener;
import app.bag.model.Order;
import app.bag.model.TimeRange;
import f.h.a.j.e.orders.OrderItemViewModel;

/**
 * Binds an order row: date, start time, status text and an image driven by the order state, plus a
 * row click and a cancel-button click.
 */
public class OrderItemBinding extends OrderItemBindingBase implements ItemClickListener.ItemClickCallback {

    public static final IncludedLayouts sIncludes = null;
    /**
     * These views are found by ID rather than by binding tag. textViewOrderNumber goes to slot 7
     * and textViewOrderTotalPrice to slot 8 of the nine-slot array that mapBindings returns.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textViewOrderNumber, 7);
        sViewsWithIds.put(R.id.textViewOrderTotalPrice, 8);
    }
    // views
    public final CardView cardView;
    public final ConstraintLayout itemLayout;
    // listeners
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    /**
     * Stored bits 0x1 to 0x8 mark observed-field changes, 0x10 a new view model and 0x20 a full
     * invalidation. 0x40 and 0x80 are only set on the local copy inside executeBindings, and the
     * -1 start is replaced by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    public OrderItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private OrderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching registration ids 0 to 3 in
        // executeBindings.
        super(bindingComponent, root, 4
        , (ImageView) bindings[2]
        , (AppCompatImageView) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[7]
        , (TextView) bindings[4]
        , (TextView) bindings[6]
        , (TextView) bindings[8]
        );
        this.image.setTag(null);
        this.cancelButton.setTag(null);
        this.cardView = (CardView) bindings[0];
            this.cardView.setTag(null);
        this.itemLayout = (ConstraintLayout) bindings[1];
            this.itemLayout.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        this.timeText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // mCallback1 (index 1) is the cancel button and calls onReorder, which opens the cancel
        // dialog. mCallback2 (index 2) is the row and calls onOpenDetails.
        this.mCallback1 = new ItemClickListener(this, 1);
        this.mCallback2 = new ItemClickListener(this, 2);
        // Both listeners exist before invalidateAll schedules the first pass, which attaches them
        // because it carries bit 0x20.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null view model, every value below keeps its default, so the three texts are set
        // to null and canceled stays false.
        OrderItemViewModel viewModel = this.mViewModel;
        ObservableField<Order> viewModelOrderData = null;
        Order viewModelOrderDataValue = null;
        int cancel = 0;
        boolean canceled = false;
        String requestedDate = null;
        TimeRange orderTime = null;
        String orderTimeFrom = null;
        ObservableField<Order> viewModelOrderState = null;
        Order viewModelOrderStateValue = null;
        String statusLabel = null;

        // 0x3f covers every stored bit. The inner masks then pick the order-data branch, the
        // order-state branch or both.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x33L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.orderData
                        viewModelOrderData = viewModel.orderData;
                    }
                // Registered before get(), so a later set on orderData marks bit 0x2. Passing null
                // drops any earlier registration in slot 1.
                updateRegistration(1, viewModelOrderData);


                if (viewModelOrderData != null) {
                    // read viewModel.orderData.get()
                    viewModelOrderDataValue = viewModelOrderData.get();
                }
                // Slot 0 watches the Order object itself, so its own change notifications set bit
                // 0x1 and refresh the texts.
                updateRegistration(0, viewModelOrderDataValue);


                if (viewModelOrderDataValue != null) {
                    // read viewModel.orderData.get().getCancel()
                    cancel = viewModelOrderDataValue.getCancel();
                    // read viewModel.orderData.get().getRequestedDate()
                    requestedDate = viewModelOrderDataValue.getRequestedDate();
                    // read viewModel.orderData.get().getOrderTime()
                    orderTime = viewModelOrderDataValue.getOrderTime();
                }
                // Only cancel == 1 counts as canceled. With no order, cancel keeps its default of
                // 0, so a missing order reads as not canceled.
                canceled = cancel == 1;
            if((dirtyFlags & 0x33L) != 0) {
                // Picks the status source on the local flags: 0x40 means read getStatus below, and
                // 0x80 means use the canceled string. For example, cancel 1 sets 0x80, skips the
                // getStatus read and leaves statusLabel to the canceled branch.
                if(canceled) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                if (orderTime != null) {
                    // read viewModel.orderData.get().getOrderTime().getFrom()
                    orderTimeFrom = orderTime.getFrom();
                }
            }
            if ((dirtyFlags & 0x3cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.orderState
                        viewModelOrderState = viewModel.orderState;
                    }
                // Slot 3 watches orderState and slot 2 the value it holds. A new state object sets
                // bit 0x8, and a change inside the current one sets 0x4.
                updateRegistration(3, viewModelOrderState);


                if (viewModelOrderState != null) {
                    // read viewModel.orderState.get()
                    viewModelOrderStateValue = viewModelOrderState.get();
                }
                updateRegistration(2, viewModelOrderStateValue);
            }
        }
        // Runs only for a non-canceled order. With a null order, statusLabel stays null and the
        // status text is cleared.
        if ((dirtyFlags & 0x40L) != 0) {

                if (viewModelOrderDataValue != null) {
                    // read viewModel.orderData.get().getStatus()
                    statusLabel = viewModelOrderDataValue.getStatus();
                }
        }
        if ((dirtyFlags & 0x33L) != 0) {
                // a canceled order shows the canceled label instead of its status
                if(canceled) {
                    statusLabel = this.statusText.getResources().getString(R.string.canceled);
                }
        }
        if ((dirtyFlags & 0x3cL) != 0) {
            core.util.CollectionUtils.setOrderState(this.image, viewModelOrderStateValue);
        }
        // Only a full invalidation sets 0x20, so the listeners are attached once rather than on
        // every data change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.cancelButton.setOnClickListener(mCallback1);
            this.itemLayout.setOnClickListener(mCallback2);
        }
        // All three texts are written together whenever any order-data bit is set, even if only
        // one of them changed.
        if ((dirtyFlags & 0x33L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, requestedDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, statusLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, orderTimeFrom);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int index, View view) {
        // Indices 1 and 2 come from the ItemClickListener instances built in the constructor. A
        // click before a view model is set does nothing, and any other index is ignored.
        switch(index) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                OrderItemViewModel viewModel = this.mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onReorder();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                OrderItemViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onOpenDetails();
                }
                break;
            }
        }
    }

    // Property setters
    @Override
    public void setViewModel(OrderItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x10 falls in both the text mask 0x33 and the state mask 0x3c, so a new view
            // model refreshes every bound view except the listeners.
            mDirtyFlags |= 0x10L;
        }
        // 24: binding variable id of the view model
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setViewModel((OrderItemViewModel) variable);
        }
        else {
            // Any other id returns false, telling the caller this binding has no such variable. An
            // object of another type passed for id 24 fails the cast.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are those passed to updateRegistration: 0 the Order, 1 orderData, 2 the
        // state value and 3 orderState. Each handler sets the matching bit from 0x1 to 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeModelSummary(fieldId);
            case 1 :
                return onChangeModelShipment(fieldId);
            case 2 :
                return onChangeModelOrderLines(fieldId);
            case 3 :
                return onChangeModelPrice(fieldId);
        }
        return false;
    }
    public final boolean onChangeModelPrice(int fieldId) {
        // Field id 0 is the whole-value change an ObservableField reports on set. Any other id
        // returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelOrderLines(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelShipment(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelSummary(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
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
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x20 alone hits every mask, so the next pass reads
                // and binds everything.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
}
