/*
 * Fills an order detail screen from an OrderViewModel by watching two observable fields. The Order
 * in selectedOrder drives the texts, prices, visibilities and cancel image, and the Order in
 * currentOrder sets only the state image. setViewModel, the onChange methods and invalidateAll
 * each OR a bit into dirtyFlags, which leads to a rebind. executeBindings then takes and clears
 * the bits, registers both fields and their Orders again, and updates only the views whose mask
 * meets the bits. A click on the cancel image reaches onItemClick through mCallback1 and calls
 * notifyClose on the view model.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.daldavik.stylieapp.R;

import app.bag.model.Order;
import app.bag.model.IdNameItem;
import app.ui.click.ItemClickListener;
import app.order.OrderViewModel;

public class OrderDetailBinding extends SearchBinding implements ItemClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Layout ids map to slots 17 to 29 of the 30-slot bindings array. Slots 1 to 16 hold the views
     * that expressions update, and slot 0 holds the root scroll view.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.cardView, 17);
        viewIdMap.put(R.id.image_view_back, 18);
        viewIdMap.put(R.id.recyclerView, 19);
        viewIdMap.put(R.id.view3, 20);
        viewIdMap.put(R.id.guideline, 21);
        viewIdMap.put(R.id.viewSubtotal, 22);
        viewIdMap.put(R.id.viewFee, 23);
        viewIdMap.put(R.id.viewVoucher, 24);
        viewIdMap.put(R.id.textViewVoucher, 25);
        viewIdMap.put(R.id.viewTax, 26);
        viewIdMap.put(R.id.view, 27);
        viewIdMap.put(R.id.viewTotal, 28);
        viewIdMap.put(R.id.btn_order, 29);
    }

    /**
     * Starts with all bits set; the invalidateAll call in the constructor replaces this with
     * 0x100.
     */
    public long dirtyFlags = -1;
    public final ScrollView scrollView;
    // click handler of the cancel image
    public final View.OnClickListener mCallback1;

    public OrderDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, viewIdMap));
    }

    private OrderDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed to the parent constructor by position. A wrong index here puts a view
        // of another type into a field and fails at the cast.
        super(bindingComponent, root, 4, (MaterialButton) bindings[29], (CardView) bindings[17],
                (EditText) bindings[11], (Guideline) bindings[21], (ImageView) bindings[1],
                (ImageView) bindings[18], (AppCompatImageView) bindings[5], (TextView) bindings[9],
                (EditText) bindings[10], (RecyclerView) bindings[19], (TextView) bindings[12],
                (TextView) bindings[8], (TextView) bindings[14], (TextView) bindings[6], (TextView) bindings[2],
                (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[7], (TextView) bindings[13],
                (TextView) bindings[15], (TextView) bindings[16], (TextView) bindings[25], (View) bindings[27],
                (View) bindings[20], (TextView) bindings[23], (TextView) bindings[22], (TextView) bindings[26],
                (TextView) bindings[28], (TextView) bindings[24]);
        // Clearing the tags removes the markers that mapBindings used to find these views.
        addressEditText.setTag(null);
        orderImage.setTag(null);
        cancelImage.setTag(null);
        scrollView = (ScrollView) bindings[0];
        scrollView.setTag(null);
        notesLabel.setTag(null);
        notesEditText.setTag(null);
        deliveryDateText.setTag(null);
        addressLabel.setTag(null);
        feeText.setTag(null);
        createdDateText.setTag(null);
        orderNumberText.setTag(null);
        statusText.setTag(null);
        typeText.setTag(null);
        totalHeaderText.setTag(null);
        subTotalText.setTag(null);
        taxText.setTag(null);
        totalText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Source id 1 is passed back to onItemClick, which does not branch on it.
        mCallback1 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are taken and cleared under the lock, so bits set while binding runs are
        // handled in a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OrderViewModel viewModel = this.mViewModel;
        Order item;
        long status;
        float tax;
        int deliveryDateVisibility;
        String address;
        float fee;
        String notes;
        String deliveryDate;
        String createdDate;
        float subTotal;
        Order secondaryItem;
        int canceled;
        int addressVisibility;
        String orderNumber;
        String typeName;
        float total;
        int notesVisibility;
        // 0x1ff covers every input bit. When none is set, all values fall to their defaults and no
        // view is touched, because each later mask also needs one of these bits.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // 0x1f3 holds every input bit except 0x4 and 0x8, which concern only currentOrder. A
            // change on that side therefore leaves selectedOrder unread.
            if ((dirtyFlags & 0x1f3L) != 0) {
                androidx.databinding.ObservableField order;
                if (viewModel != null) {
                    // read viewModel.order
                    order = viewModel.selectedOrder;
                } else {
                    order = null;
                }
                // Registering at local id 0 routes changes of the field to onChangeViewModelOrder.
                // Passing null drops any earlier registration.
                updateRegistration(0, order);
                if (order != null) {
                    item = (Order) order.get();
                } else {
                    item = null;
                }
                // The Order itself is registered at id 1, so changes to its properties reach
                // onChangeItem.
                updateRegistration(1, item);
                // 0x113 is set by a new view model, a full invalidation, or a change of the field
                // or its whole Order. These bits recompute every text and visibility below.
                long orderFlags = dirtyFlags & 0x113L;
                if (orderFlags != 0) {
                    long number;
                    IdNameItem type;
                    int canceledValue;
                    String addressLine1;
                    String addressLine2;
                    if (item != null) {
                        createdDate = item.getRequestedDate();
                        deliveryDate = item.getOrderTime() != null ? item.getOrderTime().getFrom() : null;
                        canceledValue = item.getCancel();
                        addressLine2 = item.getAddressDetails();
                        status = item.getStatusId();
                        addressLine1 = item.getAddress();
                        number = item.getId();
                        type = item.getType();
                        total = item.getTotalPrice();
                        tax = item.getTax();
                    } else {
                        type = null;
                        total = 0.0f;
                        tax = 0.0f;
                        number = 0;
                        addressLine2 = null;
                        createdDate = null;
                        deliveryDate = null;
                        status = 0;
                        addressLine1 = null;
                        canceledValue = 0;
                    }
                    // Only a cancel value of exactly 1 counts as canceled, and only status 2 shows
                    // the delivery date. Status 1 later makes the cancel image visible.
                    if (canceledValue == 1) {
                        canceled = 1;
                    } else {
                        canceled = 0;
                    }
                    int delivered;
                    if (status == 2) {
                        delivered = 1;
                    } else {
                        delivered = 0;
                    }
                    String addressLine1WithBreak = addressLine1 + "\n";
                    // R.string.order_number is used as a format string, filled with the id as a
                    // Long.
                    orderNumber = String.format(orderNumberText.getResources().getString(R.string.order_number),
                            Long.valueOf(number));
                    // These derived bits choose later work. 0x8000 and 0x200 are set only when the
                    // order is not canceled: 0x8000 enables the cancel-visibility step, and 0x200
                    // enables reading the status text.
                    if (orderFlags != 0) {
                        if (canceled != 0) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10000L;
                        } else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8000L;
                        }
                    }
                    if ((dirtyFlags & 0x113L) != 0) {
                        dirtyFlags |= delivered != 0 ? 0x100000L : 0x80000L;
                    }
                    boolean addressEmpty;
                    // A null first address line counts as not empty, so the address label and text
                    // stay visible. Only an empty line hides them.
                    if (addressLine1 != null) {
                        addressEmpty = addressLine1.isEmpty();
                    } else {
                        addressEmpty = false;
                    }
                    if ((dirtyFlags & 0x113L) != 0) {
                        dirtyFlags |= addressEmpty ? 0x1000L : 0x800L;
                    }
                    typeName = type != null ? type.getName() : null;
                    // Visibility 0 shows a view and 8 removes it from layout, matching
                    // View.VISIBLE and View.GONE.
                    if (delivered != 0) {
                        deliveryDateVisibility = 0;
                    } else {
                        deliveryDateVisibility = 8;
                    }
                    address = addressLine1WithBreak + addressLine2;
                    addressVisibility = addressEmpty ? 8 : 0;
                } else {
                    orderNumber = null;
                    addressVisibility = 0;
                    typeName = null;
                    canceled = 0;
                    deliveryDateVisibility = 0;
                    address = null;
                    createdDate = null;
                    status = 0;
                    deliveryDate = null;
                    tax = 0.0f;
                    total = 0.0f;
                }
                // Besides the shared bits, the subtotal is read again for 0x40 (property 22 of the
                // Order changed) and the fee for 0x80 (property 20 changed). With no Order, both
                // are 0.
                subTotal = (dirtyFlags & 0x153L) != 0 && item != null ? item.getSubtotal() : 0.0f;
                fee = (dirtyFlags & 0x193L) != 0 && item != null ? item.getDelivery() : 0.0f;
                // 0x133 adds 0x20, which is raised for property 2 on the field or its Order, so a
                // notes change refreshes only the notes views.
                long notesFlags = dirtyFlags & 0x133L;
                if (notesFlags != 0) {
                    if (item != null) {
                        // read order.getNotes()
                        notes = item.getNotes();
                    } else {
                        notes = null;
                    }
                    boolean notesEmpty;
                    // As with the address, null notes leave the label and text visible, and only
                    // empty notes hide them.
                    if (notes != null) {
                        notesEmpty = notes.isEmpty();
                    } else {
                        notesEmpty = false;
                    }
                    if (notesFlags != 0) {
                        dirtyFlags |= notesEmpty ? 0x4000L : 0x2000L;
                    }
                    if (notesEmpty) {
                        notesVisibility = 8;
                    } else {
                        notesVisibility = 0;
                    }
                } else {
                    notes = null;
                    notesVisibility = 0;
                }
            } else {
                // This branch runs only for 0x4 or 0x8. The selected Order is not read, and its
                // views keep their values because only the secondary mask below matches.
                status = 0;
                item = null;
                typeName = null;
                canceled = 0;
                deliveryDateVisibility = 0;
                address = null;
                createdDate = null;
                notes = null;
                notesVisibility = 0;
                orderNumber = null;
                addressVisibility = 0;
                deliveryDate = null;
                fee = 0.0f;
                subTotal = 0.0f;
                tax = 0.0f;
                total = 0.0f;
            }
            // 0x11c holds the currentOrder bits together with the bits of a new view model and of
            // a full invalidation.
            if ((dirtyFlags & 0x11cL) != 0) {
                androidx.databinding.ObservableField secondaryModel;
                if (viewModel != null) {
                    // read viewModel.secondaryOrder
                    secondaryModel = viewModel.currentOrder;
                } else {
                    secondaryModel = null;
                }
                // currentOrder is registered at local id 3 and its Order at id 2, matching cases 3
                // and 2 in onFieldChange.
                updateRegistration(3, secondaryModel);
                if (secondaryModel != null) {
                    secondaryItem = (Order) secondaryModel.get();
                } else {
                    secondaryItem = null;
                }
                updateRegistration(2, secondaryItem);
            } else {
                secondaryItem = null;
            }
        } else {
            status = 0;
            item = null;
            deliveryDateVisibility = 0;
            address = null;
            tax = 0.0f;
            secondaryItem = null;
            notes = null;
            deliveryDate = null;
            createdDate = null;
            canceled = 0;
            addressVisibility = 0;
            notesVisibility = 0;
            fee = 0.0f;
            subTotal = 0.0f;
            orderNumber = null;
            typeName = null;
            total = 0.0f;
        }
        // 0x8000 is set above only when the order is not canceled, so here status alone decides:
        // status 1 shows the cancel image, and any other status hides it.
        long cancelFlags = dirtyFlags & 0x8000L;
        int cancelVisibility;
        if (cancelFlags != 0) {
            int cancelable;
            if (status == 1) {
                cancelable = 1;
            } else {
                cancelable = 0;
            }
            if (cancelFlags != 0) {
                dirtyFlags |= cancelable != 0 ? 0x40000L : 0x20000L;
            }
            if (cancelable == 0) {
                cancelVisibility = 8;
            } else {
                cancelVisibility = 0;
            }
        } else {
            cancelVisibility = 0;
        }
        // The status text comes from the Order only when the order is not canceled. A canceled
        // order shows R.string.canceled instead, and its cancel image is set to 8.
        String statusValue = (dirtyFlags & 0x200L) != 0 && item != null ? item.getStatus() : null;
        long bindFlags = dirtyFlags & 0x113L;
        int cancelImageVisibility;
        if (bindFlags != 0) {
            if (canceled != 0) {
                statusValue = statusText.getResources().getString(R.string.canceled);
            }
            cancelImageVisibility = canceled != 0 ? 8 : cancelVisibility;
        } else {
            statusValue = null;
            cancelImageVisibility = 0;
        }
        if (bindFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(addressEditText, address);
            addressEditText.setVisibility(addressVisibility);
            cancelImage.setVisibility(cancelImageVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(deliveryDateText, deliveryDate);
            deliveryDateText.setVisibility(deliveryDateVisibility);
            addressLabel.setVisibility(addressVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(createdDateText, createdDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(orderNumberText, orderNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(statusText, statusValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(typeText, typeName);
            // Both total views get the same total. Tax is printed as its float text, so 2.5f shows
            // as 2.5, and NaN shows nothing.
            core.util.CollectionUtils.setPrice(totalHeaderText, total);
            taxText.setText(Float.isNaN(tax) ? "" : String.valueOf(tax));
            core.util.CollectionUtils.setPrice(totalText, total);
        }
        // Both 0x4 and 0x8 lead here, so a change to currentOrder or to its Order redraws the
        // state image.
        if ((dirtyFlags & 0x11cL) != 0) {
            core.util.CollectionUtils.setOrderState(orderImage, secondaryItem);
        }
        // The listener is attached only when 0x100 is set, which only invalidateAll does. Partial
        // updates never attach it again.
        if ((dirtyFlags & 0x100L) != 0) {
            cancelImage.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 0x133L) != 0) {
            notesLabel.setVisibility(notesVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(notesEditText, notes);
            notesEditText.setVisibility(notesVisibility);
        }
        if ((dirtyFlags & 0x193L) != 0) {
            core.util.CollectionUtils.setPrice(feeText, fee);
        }
        if ((dirtyFlags & 0x153L) != 0) {
            core.util.CollectionUtils.setPrice(subTotalText, subTotal);
        }
    }

    /**
     * sourceId and view are not used. With no view model set, the click does nothing.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        OrderViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.notifyClose();
        }
    }

    public void setViewModel(OrderViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x10 lies inside 0x113, 0x11c, 0x133, 0x153 and 0x193, so a new view model refreshes
            // every view except the click listener.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only id 24 is accepted, and other ids return false. A value that is not an
        // OrderViewModel fails at the cast.
        if (24 == variableId) {
            setViewModel((OrderViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls: 0 is selectedOrder, 1 its Order, 2 the
        // Order of currentOrder, and 3 currentOrder itself.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOrder(fieldId);
            case 1 :
                return onChangeItem(fieldId);
            case 2 :
                return onChangeSecondaryItem(fieldId);
            case 3 :
                return onChangeSecondaryModel(fieldId);
        }
        return false;
    }

    public final boolean onChangeSecondaryModel(int fieldId) {
        // Both currentOrder cases set bits that appear among the view masks only in 0x11c, so they
        // redraw just the state image.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeSecondaryItem(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelOrder(int fieldId) {
        // Field id 0 reads again everything tied to the selected order. Id 2 sets 0x20, which
        // refreshes only the notes views.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        if (fieldId == 2) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeItem(int fieldId) {
        // Id 0 sets 0x2 for all Order views, id 2 sets 0x20 for the notes, id 22 sets 0x40 for the
        // subtotal and id 20 sets 0x80 for the fee. Any other id returns false and schedules no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        if (fieldId == 2) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
                return true;
            }
        }
        if (fieldId == 22) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
                return true;
            }
        }
        if (fieldId == 20) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 marks every binding as dirty
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }
}
