/*
 * Binds a CheckoutPresenter's observable fields and LiveData to a checkout form's views, and sends
 * clicks and text edits back to it. Model changes set bits in dirtyFlags through onFieldChange and
 * its onChange handlers, setViewModel or invalidateAll. executeBindings then takes and clears
 * those bits under the object lock, re-reads only the values whose masks match, and writes them to
 * views. Three text watchers write edited text back into the model's city, area and requested
 * date, which makes those bindings two-way. Five click listeners reach onItemClick, which calls
 * one presenter method per id. With no presenter set, views get default values and every callback
 * does nothing.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.daldavik.stylieapp.R;
import com.daldavik.stylieapp.StylieApp;
import androidx.databinding.adapters.TextViewBindingAdapter;
import core.util.CollectionUtils;

import app.bag.model.CityItem;
import app.bag.model.Order;
import app.bag.model.Region;
import app.bag.model.Schedule;
import app.bag.model.Size;
import app.bag.model.Voucher;
import app.checkout.CheckoutPresenter;
import app.data.repository.Resource;
import app.ui.click.ItemClickListener;
import app.ui.common.SpinnerItemAdapter;

import java.util.List;
import java.util.Locale;

/**
 * Implements ItemClickCallback so that one onItemClick switch, keyed by the id given to each
 * ItemClickListener, serves all five clickable views.
 */
public class BagDetailsBinding extends FormFragmentBinding
        implements ItemClickListener.ItemClickCallback {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps view ids to slots 22 to 33 of the bindings array, which mapBindings fills by id instead
     * of by tag; the constructor casts those slots to their view types.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.constraintLayout, 22);
        sViewsWithIds.put(R.id.textView, 23);
        sViewsWithIds.put(R.id.textView2, 24);
        sViewsWithIds.put(R.id.text_input_layout, 25);
        sViewsWithIds.put(R.id.textInputLayout2, 26);
        sViewsWithIds.put(R.id.bag_details_layout, 27);
        sViewsWithIds.put(R.id.spacer, 28);
        sViewsWithIds.put(R.id.subtotal_label, 29);
        sViewsWithIds.put(R.id.tax_label, 30);
        sViewsWithIds.put(R.id.delivery_fee_label, 31);
        sViewsWithIds.put(R.id.total_label, 32);
        sViewsWithIds.put(R.id.add_to_bag, 33);
    }

    /**
     * Five listeners share this binding as callback and differ only in their id; executeBindings
     * attaches them on a full-refresh pass.
     */
    public final View.OnClickListener addToBagListener;
    public final View.OnClickListener promoClickListener;
    public final View.OnClickListener removeCouponListener;
    public final View.OnClickListener checkoutListener;
    public final View.OnClickListener clearCouponListener;
    // views
    public final NestedScrollView scrollView;
    /**
     * Two-way write-back for inputField: reads its current text and stores it in model.city. With
     * no presenter or a null city field the edit is dropped.
     */
    public InverseBindingListener promoCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String state = TextViewBindingAdapter.getTextString(inputField);
            CheckoutPresenter model = formState;
            boolean mFormStateJavaLangObjectNull = true;
            mFormStateJavaLangObjectNull = (model != null);
            ObservableField<String> javaLangObjectNull = null;
            if (mFormStateJavaLangObjectNull) {
                boolean formStateJavaLangObjectNotNull = true;
                javaLangObjectNull = model.city;

                formStateJavaLangObjectNotNull = (javaLangObjectNull != null);
                if (formStateJavaLangObjectNotNull) {
                    javaLangObjectNull.set(state);
                }
            }
        }
    };
    /**
     * Two-way write-back for searchField: stores its text in model.area, skipping the write when
     * the presenter or that field is null.
     */
    public InverseBindingListener deliveryCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String state = TextViewBindingAdapter.getTextString(searchField);
            CheckoutPresenter model = formState;
            boolean mFormStateJavaLangObjectNull = true;
            mFormStateJavaLangObjectNull = (model != null);
            ObservableField<String> javaLangObjectNull = null;
            if (mFormStateJavaLangObjectNull) {
                boolean formStateJavaLangObjectNotNull = true;
                javaLangObjectNull = model.area;

                formStateJavaLangObjectNotNull = (javaLangObjectNull != null);
                if (formStateJavaLangObjectNotNull) {
                    javaLangObjectNull.set(state);
                }
            }
        }
    };
    /**
     * Two-way write-back for headingText: passes its text to model.request.setRequestedDate, so
     * the typed date lands on the Order rather than on an ObservableField.
     */
    public InverseBindingListener discountCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String state = TextViewBindingAdapter.getTextString(headingText);
            CheckoutPresenter model = formState;
            boolean mFormStateJavaLangObjectNull = true;
            mFormStateJavaLangObjectNull = (model != null);
            Order javaLangObjectNull = null;
            if (mFormStateJavaLangObjectNull) {
                boolean formStateJavaLangObjectNotNull = true;
                javaLangObjectNull = model.request;

                formStateJavaLangObjectNotNull = (javaLangObjectNull != null);
                if (formStateJavaLangObjectNotNull) {
                    javaLangObjectNull.setRequestedDate(state);
                }
            }
        }
    };
    /**
     * Pending-change bits. Bits 0x1 to 0x1000 track the thirteen registered observables by local
     * id, 0x2000 tracks the presenter variable, 0x4000 to 0x80000 track single Order properties,
     * and 0x100000 asks for a full refresh.
     */
    public long dirtyFlags;

    /**
     * mapBindings walks the inflated tree and returns 34 slots. Tagged views fill slots 0 to 21
     * and views listed in sViewsWithIds fill slots 22 to 33.
     */
    public BagDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, INCLUDES, sViewsWithIds));
    }

    /**
     * The 13 passed to super is the number of local observable slots, matching registration ids 0
     * to 12 used in executeBindings and onFieldChange.
     */
    private BagDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 13,
                (MaterialButton) bindings[33],
                (TextInputEditText) bindings[12],
                (Spinner) bindings[6],
                (CardView) bindings[27],

                (Spinner) bindings[3],
                (ConstraintLayout) bindings[22],

                (AppCompatTextView) bindings[20],

                (AppCompatTextView) bindings[31],
                (AppCompatTextView) bindings[18],
                (AppCompatTextView) bindings[17],
                (ImageView) bindings[8],
                (ImageView) bindings[5],


                (ImageView) bindings[11],
                (TextInputEditText) bindings[13],
                (ProgressBar) bindings[7],
                (ProgressBar) bindings[4],


                (ProgressBar) bindings[10],
                (TextView) bindings[15],
                (MaterialTextView) bindings[1],
                (RecyclerView) bindings[2],

                (Spinner) bindings[9],
                (View) bindings[28],
                (AppCompatTextView) bindings[16],
                (AppCompatTextView) bindings[29],

                (AppCompatTextView) bindings[19],
                (AppCompatTextView) bindings[30],
                (TextInputLayout) bindings[25],
                (TextInputLayout) bindings[26],
                (TextView) bindings[23],
                (TextView) bindings[24],
                (AppCompatTextView) bindings[21],
                (AppCompatTextView) bindings[32],

                (TextView) bindings[14]);
        // Starts with every bit set; invalidateAll below then narrows this to the full-refresh bit
        // before the first pass.
        this.dirtyFlags = -1L;
        // Clears the layout tags that mapBindings used to locate views, so later tag lookups don't
        // see binding markers.
        this.inputField.setTag(null);

        this.firstSpinner.setTag(null);
        this.secondSpinner.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.iconOne.setTag(null);
        this.iconTwo.setTag(null);
        this.iconThree.setTag(null);
        // The root NestedScrollView sits in slot 0 and is held in its own field rather than passed
        // to the superclass.
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.searchField.setTag(null);
        this.progressOne.setTag(null);
        this.progressTwo.setTag(null);
        this.progressThree.setTag(null);
        this.messageText.setTag(null);
        this.headingText.setTag(null);
        this.itemList.setTag(null);
        this.thirdSpinner.setTag(null);
        this.labelFour.setTag(null);
        this.labelFive.setTag(null);
        this.labelSix.setTag(null);
        this.footerText.setTag(null);
        // Stores this binding on the root view under the data-binding tag id, so code holding only
        // the root view can find its binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Ids 1 to 5 must match the cases in onItemClick; a changed id here silently sends the
        // click to a different presenter method.
        addToBagListener = new ItemClickListener(this, 2);
        promoClickListener = new ItemClickListener(this, 1);
        removeCouponListener = new ItemClickListener(this, 5);
        checkoutListener = new ItemClickListener(this, 3);
        clearCouponListener = new ItemClickListener(this, 4);

        // Schedules the first pass so every view is filled once the binding exists, even before a
        // presenter is set.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Copies and zeroes the bits under the lock. Changes that arrive while views are being
        // written set fresh bits and trigger another pass instead of getting lost.
        long flags = 0;
        synchronized (this) {
            flags = dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults reach the views when the presenter or a field is null or its mask is not
        // hit: zero prices, null text, and visibility 0, which equals View.VISIBLE.
        float deliveryFee = 0.0F;
        int iconOneVisibility = 0;
        String inputText = null;
        int progressOneVisibility = 0;
        int iconTwoVisibility = 0;
        Voucher appliedVoucher = null;
        boolean noVoucher = false;
        int iconThreeVisibility = 0;
        String searchText = null;
        float summaryTotal = 0.0F;
        String requestedDate = null;
        float summaryTax = 0.0F;
        float summarySubtotal = 0.0F;
        int messageVisibility = 0;
        Resource<List<Region>> regions = null;
        int progressThreeVisibility = 0;
        int progressTwoVisibility = 0;

        CheckoutPresenter model = formState;
        long value = flags & 0x100000L;
        if (value != 0 && value != 0) {
            flags |= 0x4000000000L;
        }
        // 0x1FFFFF covers bits 0 to 20, so model values are read only when some tracked source is
        // dirty.
        if ((flags & 0x1FFFFFL) != 0) {

            // Each block's mask joins its own field bit, the presenter bit 0x2000 and the
            // full-refresh bit 0x100000. Here 0x102001 is 0x100000 | 0x2000 | 0x1, so a new
            // presenter or a full refresh re-reads the field as well as a change to it.
            if ((flags & 0x102001L) != 0) {
                ObservableField<Boolean> firstIconVisible = null;
                if (model != null) {
                    firstIconVisible = model.paymentVisible;
                }
                // Re-registers local id 0 on the current field, so that swapping presenters also
                // moves the change listener to the new observable; a null field just removes it.
                updateRegistration(0, firstIconVisible);
                // A null field or a null value unboxes to false, which gives INVISIBLE rather than
                // GONE, so the icon still keeps its layout space.
                boolean visible = safeUnbox(firstIconVisible != null ? firstIconVisible.get() : null);
                if ((flags & 0x102001L) != 0) {
                    flags |= visible ? 0x100000000L : 0x80000000L;
                }

                iconOneVisibility = visible ? View.VISIBLE : View.INVISIBLE;
            }
            if ((flags & 0x102002L) != 0) {
                LiveData<Resource<List<Size>>> sizes = null;
                if (model != null) {
                    sizes = model.shippingMethods;
                }
                updateLiveDataRegistration(1, sizes);
                if (sizes != null) {
                    Resource<List<Size>> sizeResource = sizes.getValue();
                }
            }
            if ((flags & 0x102004L) != 0) {
                LiveData<Resource<List<CityItem>>> cities = null;
                if (model != null) {
                    cities = model.cities;
                }
                updateLiveDataRegistration(2, cities);
                if (cities != null) {
                    Resource<List<CityItem>> cityResource = cities.getValue();
                }
            }
            if ((flags & 0x102008L) != 0) {
                ObservableField<String> inputTextField = null;
                if (model != null) {
                    inputTextField = model.city;
                }
                updateRegistration(3, inputTextField);
                if (inputTextField != null) {
                    inputText = inputTextField.get();
                }
            }
            if ((flags & 0x102010L) != 0) {
                ObservableField<Boolean> firstProgressVisible = null;
                if (model != null) {
                    firstProgressVisible = model.showContent;
                }
                updateRegistration(4, firstProgressVisible);
                boolean visible = safeUnbox(firstProgressVisible != null ? firstProgressVisible.get() : null);
                if ((flags & 0x102010L) != 0) {
                    flags |= visible ? 0x400000L : 0x200000L;
                }

                progressOneVisibility = visible ? View.VISIBLE : View.INVISIBLE;
            }
            if ((flags & 0x102020L) != 0) {
                ObservableField<Boolean> secondIconVisible = null;
                if (model != null) {
                    secondIconVisible = model.shippingVisible;
                }
                updateRegistration(5, secondIconVisible);
                boolean visible = safeUnbox(secondIconVisible != null ? secondIconVisible.get() : null);
                if ((flags & 0x102020L) != 0) {
                    flags |= visible ? 0x10000000000L : 0x8000000000L;
                }

                iconTwoVisibility = visible ? View.VISIBLE : View.INVISIBLE;
            }
            // 0x1FE040 joins the whole-Order bit 0x40, the presenter bit, the full-refresh bit and
            // the six single-property bits 0x4000 to 0x80000. If any of them is set, the Order is
            // re-read.
            if ((flags & 0x1FE040L) != 0) {
                Order summary = null;
                if (model != null) {
                    summary = model.request;
                }
                // A whole-Order change (field id 0) sets 0x40, which every getter mask below
                // contains, so all six values refresh together.
                updateRegistration(6, summary);
                // Each getter runs only when its own property bit or a broader bit is set. For
                // example, 0x182040 holds 0x80000, so a change that sets only that bit refreshes
                // the total without touching tax or subtotal.
                if ((flags & 0x182040L) != 0 && summary != null) {
                    summaryTotal = summary.getTotalPrice();
                }
                if ((flags & 0x106040L) != 0 && summary != null) {
                    requestedDate = summary.getRequestedDate();
                }
                if ((flags & 0x122040L) != 0 && summary != null) {
                    summaryTax = summary.getTax();
                }
                if ((flags & 0x112040L) != 0 && summary != null) {
                    summarySubtotal = summary.getSubtotal();
                }
                if ((flags & 0x142040L) != 0 && summary != null) {
                    deliveryFee = summary.getDelivery();
                }
                // Runs for the voucher bit 0x8000 or any broader bit. With no Order,
                // appliedVoucher stays null and the screen is treated as having no voucher.
                if ((flags & 0x10A040L) != 0) {
                    if (summary != null) {
                        appliedVoucher = summary.getVoucher();
                    }
                    noVoucher = (appliedVoucher == null);
                    if ((flags & 0x10A040L) != 0) {
                        // Of these bits, 0x20000000 later selects the voucher's name as footer
                        // text and 0x200000000 asks for the voucher-type check. Both are set only
                        // when a voucher exists.
                        if (noVoucher) {
                            flags |= 0x40000000L | 0x400000000L | 0x1000000000L;
                        } else {
                            flags |= 0x20000000L | 0x200000000L | 0x800000000L;
                        }
                    }

                    // The message view disappears without a voucher; it is the view whose click
                    // clears the discount.
                    messageVisibility = noVoucher ? View.GONE : View.VISIBLE;
                }
            }
            if ((flags & 0x102080L) != 0) {
                ObservableField<Boolean> thirdProgressVisible = null;
                if (model != null) {
                    thirdProgressVisible = model.showEmpty;
                }
                updateRegistration(7, thirdProgressVisible);
                boolean visible = safeUnbox(thirdProgressVisible != null ? thirdProgressVisible.get() : null);
                if ((flags & 0x102080L) != 0) {
                    flags |= visible ? 0x1000000L : 0x800000L;
                }

                progressThreeVisibility = visible ? View.VISIBLE : View.INVISIBLE;
            }
            if ((flags & 0x102100L) != 0) {
                ObservableField<Boolean> thirdIconVisible = null;
                if (model != null) {
                    thirdIconVisible = model.submitEnabled;
                }
                updateRegistration(8, thirdIconVisible);
                boolean visible = safeUnbox(thirdIconVisible != null ? thirdIconVisible.get() : null);
                if ((flags & 0x102100L) != 0) {
                    flags |= visible ? 0x10000000L : 0x8000000L;
                }

                iconThreeVisibility = visible ? View.VISIBLE : View.INVISIBLE;
            }
            // Only the region list is kept from a LiveData read, for the third spinner. A null
            // LiveData or an unset value leaves regions null and the spinner untouched.
            if ((flags & 0x102200L) != 0) {
                LiveData<Resource<List<Region>>> regionLive = null;
                if (model != null) {
                    regionLive = model.areas;
                }
                updateLiveDataRegistration(9, regionLive);
                if (regionLive != null) {
                    regions = regionLive.getValue();
                }
            }
            if ((flags & 0x102400L) != 0) {
                LiveData<Resource<List<Schedule>>> schedules = null;
                if (model != null) {
                    schedules = model.paymentMethods;
                }
                updateLiveDataRegistration(10, schedules);
                if (schedules != null) {
                    Resource<List<Schedule>> scheduleResource = schedules.getValue();
                }
            }
            if ((flags & 0x102800L) != 0) {
                ObservableField<Boolean> secondProgressVisible = null;
                if (model != null) {
                    secondProgressVisible = model.loading;
                }
                updateRegistration(11, secondProgressVisible);
                boolean visible = safeUnbox(secondProgressVisible != null ? secondProgressVisible.get() : null);
                if ((flags & 0x102800L) != 0) {
                    flags |= visible ? 0x40000000000L : 0x20000000000L;
                }

                progressTwoVisibility = visible ? View.VISIBLE : View.INVISIBLE;
            }
            // The area text comes from local id 12 and fills searchField, the same view whose
            // watcher writes edits back into area.
            if ((flags & 0x103000L) != 0) {
                ObservableField<String> searchTextField = null;
                if (model != null) {
                    searchTextField = model.area;
                }
                updateRegistration(12, searchTextField);
                if (searchTextField != null) {
                    searchText = searchTextField.get();
                }
            }
        }
        // Uses the voucher's name only on a pass where a voucher was found; otherwise couponText
        // starts null and may be replaced below.
        String couponText = (flags & 0x20000000L) != 0 && appliedVoucher != null ? appliedVoucher.getName() : null;
        int voucherTypeVisibility = 0;
        if ((flags & 0x200000000L) != 0) {
            // With no voucher the type compares as 0 and is not 3. Type 3 hides the discount
            // labels, and any other type shows them.
            boolean isTypeThree = (appliedVoucher != null ? appliedVoucher.getTypeId() : 0L) == 3L;
            if ((flags & 0x200000000L) != 0) {
                flags |= isTypeThree ? 0x4000000L : 0x2000000L;
            }

            voucherTypeVisibility = isTypeThree ? View.GONE : View.VISIBLE;
        }
        // Shared by the voucher reads and the writes below, so voucher views are updated only on
        // passes that re-read the voucher.
        long voucherFlags = flags & 0x10A040L;
        int discountVisibility;
        if (voucherFlags != 0) {
            if (noVoucher) {
                // Without a voucher the footer shows the use_coupon resource string in place of a
                // voucher name.
                couponText = String.format(footerText.getResources().getString(R.string.use_coupon));
            }
            // No voucher means hidden discount labels. With a voucher, its type decides: type 3
            // gives GONE and others give VISIBLE.
            discountVisibility = noVoucher ? View.GONE : voucherTypeVisibility;
        } else {
            discountVisibility = 0;
            couponText = null;
        }
        // The adapter's setText leaves the view alone when the text is unchanged, so writing back
        // what promoCallback just stored doesn't loop or move the cursor.
        if ((flags & 0x102008L) != 0) {
            TextViewBindingAdapter.setText(this.inputField, inputText);
        }
        // Listeners and watchers don't depend on model values, so they are attached only on a
        // full-refresh pass and not on each data change.
        if ((flags & 0x100000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, promoCallback);
            this.iconOne.setOnClickListener(addToBagListener);
            this.iconTwo.setOnClickListener(promoClickListener);
            this.iconThree.setOnClickListener(checkoutListener);
            TextViewBindingAdapter.setTextWatcher(this.searchField, null, null, null, deliveryCallback);
            this.messageText.setOnClickListener(removeCouponListener);
            TextViewBindingAdapter.setTextWatcher(this.headingText, null, null, null, discountCallback);
            this.footerText.setOnClickListener(clearCouponListener);
            // footerText is made visible once here; later passes change only its text.
            this.footerText.setVisibility(View.VISIBLE);
        }
        if ((flags & 0x102400L) != 0) {
        }
        if ((flags & 0x102004L) != 0) {
        }
        // Delivery fee is formatted into labelOne by CollectionUtils.setPrice and shows 0 when
        // there is no Order.
        if ((flags & 0x142040L) != 0) {
            CollectionUtils.setPrice(this.labelOne, deliveryFee);
        }
        // Writes all voucher-dependent views together so the discount labels, message and footer
        // text agree for one voucher state.
        if (voucherFlags != 0) {
            this.labelTwo.setVisibility(discountVisibility);
            TextView view = this.labelTwo;
            // labelTwo's text is set only for types 1 and 2. Other types keep whatever text it
            // had, and type 3 is hidden anyway.
            if (appliedVoucher != null) {
                String discountText;
                // type 2 shows an amount with currency, type 1 a percentage
                if (appliedVoucher.getTypeId() == 2L) {
                    // The currency suffix follows the app's current language: "ar", in any case,
                    // picks the first suffix, and every other language gets " SP". For example,
                    // value 500 in English shows "500 SP".
                    boolean isArabic = StylieApp.instance.getLanguage().equalsIgnoreCase("ar");
                    discountText = String.valueOf(appliedVoucher.getValue()).concat(isArabic ? " \u0644.\u0633" : " SP");
                    view.setText(discountText);
                } else if (appliedVoucher.getTypeId() == 1L) {
                    // A value of 15 shows "15%". Locale.ENGLISH keeps Western digits whatever the
                    // device locale is.
                    discountText = String.format(Locale.ENGLISH, "%d%%", Integer.valueOf(appliedVoucher.getValue()));
                    view.setText(discountText);
                }
            }
            this.labelThree.setVisibility(discountVisibility);
            this.messageText.setVisibility(messageVisibility);
            // Null text here clears the footer; this happens only if a voucher exists but its name
            // is null.
            TextViewBindingAdapter.setText(this.footerText, couponText);
        }
        // Visibility writes follow the same masks as their reads, so a view changes only when its
        // source value was re-read on this pass.
        if ((flags & 0x102001L) != 0) {
            this.iconOne.setVisibility(iconOneVisibility);
        }
        if ((flags & 0x102020L) != 0) {
            this.iconTwo.setVisibility(iconTwoVisibility);
        }
        if ((flags & 0x102100L) != 0) {
            this.iconThree.setVisibility(iconThreeVisibility);
        }
        if ((flags & 0x103000L) != 0) {
            TextViewBindingAdapter.setText(this.searchField, searchText);
        }
        if ((flags & 0x102010L) != 0) {
            this.progressOne.setVisibility(progressOneVisibility);
        }
        if ((flags & 0x102800L) != 0) {
            this.progressTwo.setVisibility(progressTwoVisibility);
        }
        if ((flags & 0x102080L) != 0) {
            this.progressThree.setVisibility(progressThreeVisibility);
        }
        // The requested date fills headingText, which discountCallback watches. Edits there go
        // back through setRequestedDate, not through an ObservableField.
        if ((flags & 0x106040L) != 0) {
            TextViewBindingAdapter.setText(this.headingText, requestedDate);
        }
        if ((flags & 0x102002L) != 0) {
        }
        if ((flags & 0x102200L) != 0) {
            // The spinner's adapter must be a SpinnerItemAdapter or null, since any other adapter
            // type throws here. With no adapter yet, or no region data, the spinner keeps its
            // current items.
            SpinnerItemAdapter adapter = (SpinnerItemAdapter) this.thirdSpinner.getAdapter();
            if (adapter != null && regions != null) {
                adapter.setItems(regions.data);
            }
        }
        // Subtotal, tax and total each refresh on their own Order property bit, as in the
        // delivery-fee write above.
        if ((flags & 0x112040L) != 0) {
            CollectionUtils.setPrice(this.labelFour, summarySubtotal);
        }
        if ((flags & 0x122040L) != 0) {
            CollectionUtils.setPrice(this.labelFive, summaryTax);
        }
        if ((flags & 0x182040L) != 0) {
            CollectionUtils.setPrice(this.labelSix, summaryTotal);
        }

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
            dirtyFlags = 0x100000L;
        }
        requestRebind();
    }

    /**
     * Field id 0 signals that the whole observable changed; other ids are ignored and return
     * false, so the framework knows no rebind is needed.
     */
    public final boolean onChangeInputText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSchedules(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Maps Order property ids to separate bits so that executeBindings refreshes just the matching
     * getter. 0x40 covers the whole object, and each bit from 0x4000 to 0x80000 covers one
     * property.
     */
    public final boolean onChangeOrder(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        // 0x4000 drives the requested-date read (mask 0x106040). The next ids map in order to
        // voucher 0x8000, subtotal 0x10000, tax 0x20000, delivery 0x40000 and total 0x80000.
        if (fieldId == 9) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        if (fieldId == 4) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        }
        if (fieldId == 22) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        }
        if (fieldId == 17) {
            synchronized (this) {
                dirtyFlags |= 0x20000L;
            }
            return true;
        }
        if (fieldId == 20) {
            synchronized (this) {
                dirtyFlags |= 0x40000L;
            }
            return true;
        }
        if (fieldId == 3) {
            synchronized (this) {
                dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeCities(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeFirstIconVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSecondIconVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeThirdIconVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeFirstProgressVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSecondProgressVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeThirdProgressVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSearchText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSizes(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeRegions(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Setting the presenter marks 0x2000, which is in every field mask, so the next pass
     * re-registers all thirteen observables against the new presenter and re-reads their values.
     */
    public void setViewModel(CheckoutPresenter viewModel) {
        formState = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2000L;
        }
        // Announces the change to variable id 24, the same id setVariable accepts.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            setViewModel((CheckoutPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFirstIconVisible(fieldId);
            case 1:
                return onChangeSizes(fieldId);
            case 2:
                return onChangeCities(fieldId);
            case 3:
                return onChangeInputText(fieldId);
            case 4:
                return onChangeFirstProgressVisible(fieldId);
            case 5:
                return onChangeSecondIconVisible(fieldId);
            case 6:
                return onChangeOrder(fieldId);
            case 7:
                return onChangeThirdProgressVisible(fieldId);
            case 8:
                return onChangeThirdIconVisible(fieldId);
            case 9:
                return onChangeRegions(fieldId);
            case 10:
                return onChangeSchedules(fieldId);
            case 11:
                return onChangeSecondProgressVisible(fieldId);
            case 12:
                return onChangeSearchText(fieldId);
        }
        return false;
    }

    @Override
    public final void onItemClick(int position, View view) {
        CheckoutPresenter listener = null;
        CheckoutPresenter listener1 = null;
        CheckoutPresenter listener2 = null;
        CheckoutPresenter listener3 = null;
        switch (position) {
            // Id 1 comes from promoClickListener, attached to iconTwo, and triggers showLoading.
            case 1:
                listener = formState;
                boolean listenerNotNull = (listener != null);
                if (listenerNotNull) {
                    listener.showLoading();
                }
                break;
            // Id 2 comes from addToBagListener on iconOne and triggers selectCityFromRequest.
            case 2:
                listener3 = formState;
                boolean listenerNull = (listener3 != null);
                if (listenerNull) {
                    listener3.selectCityFromRequest();
                }
                break;
            // Id 3 comes from checkoutListener on iconThree and triggers selectAreaFromRequest.
            case 3:
                listener2 = formState;
                listenerNull = (listener2 != null);
                if (listenerNull) {
                    listener2.selectAreaFromRequest();
                }
                break;
            // Id 4 comes from clearCouponListener on footerText and triggers showProductSelection.
            case 4:
                listener1 = formState;
                listenerNull = (listener1 != null);
                if (listenerNull) {
                    listener1.showProductSelection();
                }
                break;
            // Id 5 comes from removeCouponListener on messageText, which is visible only while a
            // voucher applies, and triggers resetDiscount.
            case 5:
                listener = formState;
                listenerNull = (listener != null);
                if (listenerNull) {
                    listener.resetDiscount();
                }
                break;
        }
    }
}
