/*
 * Checkout screen that binds a presenter's LiveData streams to three spinners, a horizontal slot
 * list and a submit button. initListeners asks the presenter to load its streams. observeData
 * reacts to each stream by filling adapters, toggling the presenter's visibility flags and
 * restoring the saved city and area. The spinner listeners then push each choice back into the
 * presenter's order. On submit the presenter validates the order; once the request reports
 * success, the fragment clears the bag table on the I/O executor, removes the fragment tagged with
 * this class's name and shows the success dialog.
 */
package app.checkout;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldavik.stylieapp.R;

import javax.inject.Inject;

import app.ui.dialog.OrderSuccessDialog;
import app.data.dao.HighlightDao2;
import app.data.dao.HighlightDao2Impl;
import app.bag.model.CityItem;
import app.bag.model.ClientProfile;
import app.bag.model.Region;
import app.bag.model.Size;
import app.data.repository.Resource;
import app.data.repository.Status;
import app.databinding2.FormFragmentBinding;
import app.ui.base.BaseMainFragment;
import app.bag.TitleHost;
import app.ui.common.SpinnerItemAdapter;
import app.ui.common.LoadingDialogFragment;
import app.core.executor.AppExecutors;

import androidx.fragment.app.FragmentTransaction;

import core.util.CollectionUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.List;

public class CheckoutFragment extends BaseMainFragment<FormFragmentBinding, CheckoutPresenter> implements CheckoutView, View.OnClickListener, DatePickerDialog.OnDateSetListener, TimeSlotAdapter.SlotListener {

    /**
     * Time-slot adapter from CheckoutFactory. setupToolbar attaches it to itemList and makes this
     * fragment its listener, and only successful paymentMethods emissions feed it.
     */
    @Inject
    public TimeSlotAdapter itemAdapter;

    /**
     * Success dialog that CheckoutFactory has already styled. It is shown only after the order
     * request reports SUCCESS.
     */
    @Inject
    public OrderSuccessDialog dialog;

    /**
     * Created in setupToolbar. onClick shows it for the requested_date view, and onDateSet writes
     * the chosen date into headingText.
     */
    public DatePickerDialog datePicker;
    /**
     * cityAdapter holds the Size list from shippingMethods and backs secondSpinner. areaAdapter
     * holds the CityItem list from cities and backs firstSpinner. shippingAdapter holds Region
     * lists and backs thirdSpinner. All three stay null if setupToolbar ran without an activity.
     */
    public SpinnerItemAdapter<Size> cityAdapter;
    public SpinnerItemAdapter<CityItem> areaAdapter;
    public ShippingMethodAdapter shippingAdapter;
    /**
     * Host activity cast to TitleHost in setupToolbar. It is null until then, which is why
     * onResume checks it.
     */
    public TitleHost activity;

    /**
     * Set when a cities emission belongs to the city already shown in secondSpinner. While it is
     * true, later cities emissions are ignored; cityListener clears it on every new city choice,
     * so the next list is applied.
     */
    public boolean citySelectionPending = false;
    public boolean  areaSelectionInProgress;
    /**
     * Id of the last area picked in firstSpinner. Position 0 never updates it, because
     * areaListener returns early there.
     */
    public long selectedAreaId;


    @Inject
    public HighlightDao2 database;
    @Inject
    public Context context;
    @Inject
    public AppExecutors executors;

    @Override
    public int getBindingVariable() {
        // data binding variable id
        return 24;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_checkout;
    }

    @Override
    public Class<CheckoutPresenter> getViewModelClass() {
        return CheckoutPresenter.class;
    }

    @Override
    public void loadDetails(long cartId) {

    }


    @Override
    public void initViews() {

    }

    /**
     * Loading starts here. loadData assigns the presenter's LiveData fields, which are null until
     * it runs, and observeData dereferences them, so loadData must already have been called.
     */
    @Override
    public void initListeners() {
        viewModel.loadData();
    }

    @Override
    public void observeData() {
        ((CheckoutPresenter) viewModel).cartItems.observe(this, res -> {
            // The observer goes on for SUCCESS, and for LOADING only when cached data is
            // non-empty. Any other status is ignored and leaves the total untouched.
            if (res.status != Status.SUCCESS) {
                if (res.status != Status.LOADING) {
                    return;
                }
                // a loading state with cached items is handled like a success
                if (res.data == null || res.data.isEmpty()) {
                    return;
                }
            }
            ((CheckoutPresenter) viewModel).recalculateTotal();
            ((CheckoutPresenter) viewModel).getProductIds();
        });

        ((CheckoutPresenter) viewModel).paymentMethods.observe(this, resource -> {
            // Only a successful list reaches the slot adapter; loading and error emissions leave
            // the current slots in place.
            if (resource.status != Status.SUCCESS) {
                return;
            }

            itemAdapter.submitList(resource.data, resource.status, true);
        });
        ((CheckoutPresenter) viewModel).shippingMethods.observe(this, resource -> {


            // In this switch and the next, default sits above LOADING. Java still matches LOADING
            // to its own case wherever it is placed, so default covers only the remaining
            // statuses, such as errors.
            switch (resource.status) {
                case SUCCESS:
                    ((CheckoutPresenter) viewModel).loading.set(false);
                    // Fills the city spinner with this stream's Size items; the saved city id is
                    // looked up among them just below.
                    cityAdapter.setItems(resource.data);
                    ((CheckoutPresenter) viewModel).shippingVisible.set(false);
                    // checkout is loaded on a background thread by loadData, so it can still be
                    // null here. In that case no saved selection is restored.
                    ClientProfile checkout = ((CheckoutPresenter) viewModel).getCurrentCheckout();
                    if (checkout != null) {

                        // Any exception while restoring is swallowed, so a failed restore just
                        // leaves the choice to the user.
                        try {

                            if (resource.data != null) {

                                // The +1 skips position 0, which every spinner listener in this
                                // class ignores. selectCity then records the city in the order and
                                // asks cartService, the source of the cities stream, to refresh
                                // for it.
                                binding.secondSpinner.setSelection(CollectionUtils.indexOfId(checkout.getCityId(), resource.data) + 1);
                                ((CheckoutPresenter) viewModel).selectCity(checkout.getCityId());
                            }

                        } catch (Exception r) {
                        }

                    }
                    break;
                // Errors end the loading state and show the shipping placeholder flag.
                default:
                    ((CheckoutPresenter) viewModel).loading.set(false);
                    ((CheckoutPresenter) viewModel).shippingVisible.set(true);
                    break;

                // While loading, the loading flag is on and the shipping placeholder is hidden.
                case LOADING:
                    ((CheckoutPresenter) viewModel).loading.set(true);
                    ((CheckoutPresenter) viewModel).shippingVisible.set(false);
                    break;
            }
        });
        ((CheckoutPresenter) viewModel).cities.observe(this, resource -> {


            switch (resource.status) {
                case SUCCESS:
                    ((CheckoutPresenter) viewModel).showContent.set(false);
                    ((CheckoutPresenter) viewModel).paymentVisible.set(false);
                    ClientProfile checkout = ((CheckoutPresenter) viewModel).getCurrentCheckout();
                    if (checkout != null) {
                        if (resource.data != null && !resource.data.isEmpty()) {
                            // Once an emission for the currently selected city has been applied,
                            // repeats are skipped until cityListener resets the flag.
                            if (citySelectionPending) return;
                            try {
                                // Reads the city shown in secondSpinner by its raw position. An
                                // out-of-range index or a null entry throws into the empty catch
                                // below and skips the rest of this emission.
                                long id = cityAdapter.items.get(binding.secondSpinner.getSelectedItemPosition()).getSizeId();
                                // The flag is set only when the list's first area belongs to that
                                // city. A list for a different city is still applied below, but it
                                // does not block the next one.
                                if (resource.data.get(0).getCityId() == id)
                                    citySelectionPending = true;

                                // The area list replaces the spinner items whether or not it
                                // matched the selected city.
                                areaAdapter.setItems(resource.data);
                                // The saved area is restored only when the city on screen is the
                                // saved city.
                                if (id == checkout.getCityId()) {

                                    // Linear scan for the saved area id, skipping null entries.
                                    // For example, saved id 5 with item ids [7, 5, 9] gives idx 1;
                                    // with no match idx stays 0.
                                    int idx = 0;
                                    long areaIdd = checkout.getAreaId();
                                    List<CityItem> list = areaAdapter.items;
                                    int sz = list.size();
                                    for (int i = 0; i < sz; i++) {
                                        if (list.get(i) == null || list.get(i).getId() != areaIdd) {
                                            continue;
                                        }
                                        idx = i;
                                        break;
                                    }

                                    // The position is the items index found above, with no offset
                                    // added.
                                    binding.firstSpinner.setSelection(idx);

                                }
                            } catch (Exception r) {
                            }
                        }
                    }
                    break;
                // Non-success, non-loading statuses hide the content flag and show the payment
                // placeholder; LOADING shows content and hides the placeholder.
                default:
                    ((CheckoutPresenter) viewModel).showContent.set(false);
                    ((CheckoutPresenter) viewModel).paymentVisible.set(true);
                    break;

                case LOADING:
                    ((CheckoutPresenter) viewModel).showContent.set(true);
                    ((CheckoutPresenter) viewModel).paymentVisible.set(false);
                    break;
            }
        });
        // Guarded because areas is assigned only by loadData.
        if (viewModel.areas != null)
            viewModel.areas.observe(this, new androidx.lifecycle.Observer<Resource<List<Region>>>() {
                @Override
                public void onChanged(Resource<List<Region>> resource) {
                    switch (resource.status) {
                        case SUCCESS:
                            // A success with null data returns early and changes no flags, so the
                            // earlier shipping list stays.
                            if (resource.data == null) {
                                return;
                            }
                            ((CheckoutPresenter) viewModel).showEmpty.set(false);
                            ((CheckoutPresenter) viewModel).submitEnabled.set(false);


                            Log.d("shipping", "observer listener deleivery is  ");
                            // Replaces the shipping spinner's items with the successful Region
                            // list.
                            shippingAdapter.setItems(resource.data);


                            break;
                        // LOADING and error both show the empty state and keep submit disabled.
                        default:
                            ((CheckoutPresenter) viewModel).showEmpty.set(true);
                            ((CheckoutPresenter) viewModel).submitEnabled.set(false);
                            break;
                    }
                }
            });
    }


    /**
     * Position 0 is ignored. For any other item, the adapter's item id goes to selectCity, and
     * citySelectionPending is cleared so the next cities emission for that city is applied.
     */
    public AdapterView.OnItemSelectedListener cityListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (position == 0) {
                return;
            }

            Log.d("profileissus", "id in check out fragment " + id);
            ((CheckoutPresenter) viewModel).selectCity(id);
            citySelectionPending = false;


        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };


    /**
     * Position 0 is ignored. A real area is recorded in selectedAreaId and in the order, and its
     * lookup result is observed.
     */
    public AdapterView.OnItemSelectedListener areaListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (position == 0) {
                return;
            }
            // selectArea replaces areaLiveData with a fresh LiveData from cartStore.fetchItem. The
            // observer must therefore be attached after that call; attaching it before would watch
            // the discarded instance.
            selectedAreaId = id;
            ((CheckoutPresenter) viewModel).selectArea(id);
            ((CheckoutPresenter) viewModel).areaLiveData.observe(CheckoutFragment.this, new CheckoutObserver(CheckoutFragment.this));
            areaSelectionInProgress = false;
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    /**
     * Re-applies the checkout title on return to this screen. activity is null if setupToolbar has
     * not run yet.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (activity != null)
            activity.setTitle(getString(R.string.checkout));
    }

    /**
     * Finds the Region in shippingAdapter.items whose regionId equals the spinner's item id,
     * skipping null entries. If none matches, null is passed to selectShipping.
     */
    public AdapterView.OnItemSelectedListener shippingListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (position == 0) {
                return;
            }

            Region selectedDelivery = null;
            for (Region i : shippingAdapter.items) {
                if (i != null && i.getRegionId() == id) {
                    selectedDelivery = i;
                    break;
                }
            }
            ((CheckoutPresenter) viewModel).selectShipping(selectedDelivery);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };


    /**
     * The owner is set first so presenter code such as showProductSelection can reach this
     * fragment.
     */
    @Override
    public void setupToolbar() {

        ((CheckoutPresenter) viewModel).setOwner(this);
        // headingText opens the date picker through onClick.
        binding.headingText.setOnClickListener(this);
        // Adapters are only created when getActivity() is non-null. The lines after this one use it and the
        // adapters regardless.
        if (getActivity() != null) {
            cityAdapter = new SpinnerItemAdapter<Size>(getActivity(), R.layout.base_text_spinner, getString(R.string.city));
            areaAdapter = new SpinnerItemAdapter<CityItem>(getActivity(), R.layout.base_text_spinner, getString(R.string.area));
            shippingAdapter = new ShippingMethodAdapter(getActivity(), R.layout.shippding_method_spinner_text, getString(R.string.shipping_method));
            binding.firstSpinner.setAdapter(areaAdapter);
            binding.secondSpinner.setAdapter(cityAdapter);
            binding.thirdSpinner.setAdapter(shippingAdapter);
        }

        // Horizontal, non-reversed list for the time slots.
        LinearLayoutManager titleLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        binding.itemList.setLayoutManager(titleLayoutManager);
        binding.itemList.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        binding.itemList.setAdapter(itemAdapter);
        binding.secondSpinner.setOnItemSelectedListener(cityListener);
        binding.firstSpinner.setOnItemSelectedListener(areaListener);
        binding.thirdSpinner.setOnItemSelectedListener(shippingListener);

        // Slot callbacks from the adapter come to this fragment.
        itemAdapter.listener = this;

        // OR-ing with the current flags adds the underline and keeps the paint settings already in
        // place.
        binding.headingText.setPaintFlags(binding.headingText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.footerText.setPaintFlags(binding.footerText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Throws ClassCastException if the host activity does not implement TitleHost.
        this.activity = (TitleHost) getActivity();

        activity.setTitle(getString(R.string.checkout));
        binding.submitButton.setOnClickListener(this);

        // now holds today's date when the picker is created, giving its initial selection. It is
        // then moved one day forward for the minimum date and the label.
        Calendar now = Calendar.getInstance();
        datePicker = DatePickerDialog.newInstance(this,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH) + 0,
                now.get(Calendar.DAY_OF_MONTH)
        );

        datePicker.setVersion(DatePickerDialog.Version.VERSION_2);

        datePicker.setAccentColor(ContextCompat.getColor(context, R.color.bg_color));

        datePicker.setOkColor(ContextCompat.getColor(context, R.color.bg_color));

        // Calendar.add rolls over month and year, so the last day of a month becomes the first of
        // the next.
        now.add(Calendar.DATE, 1);

        // earliest selectable date is tomorrow
        datePicker.setMinDate(now);


        // The label starts at tomorrow, the earliest date the picker allows.
        binding.headingText.setText(CollectionUtils.formatDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)));
    }

    @Override
    public void onClick(View v) {

        // Dispatches by view id; clicks from any other view do nothing.
        int i = v.getId();
        if (i == R.id.add_to_bag) {
            // submitOrder validates the order and returns true only after starting the request and
            // assigning orderRequest. The observe call below reads that field, so it must come
            // after this call.
            if (((CheckoutPresenter) viewModel).submitOrder()) {
                // The loading dialog stays up until the request leaves the LOADING state.
                LoadingDialogFragment loadingDialog = new LoadingDialogFragment();
                loadingDialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFragment);
                loadingDialog.show(getActivity().getSupportFragmentManager(),
                        LoadingDialogFragment.class.getSimpleName());
                ((CheckoutPresenter) viewModel).orderRequest.observe(CheckoutFragment.this, resource -> {
                    // LOADING emissions keep the dialog open; any other status dismisses it. A
                    // failure toasts its message when there is one and keeps the screen for
                    // another try.
                    if (resource.status == Status.LOADING)
                        return;
                    loadingDialog.dismiss();
                    if (resource.status != Status.SUCCESS) {
                        if (!TextUtils.isEmpty(resource.message))
                            Toast.makeText(context, resource.message, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The order's row can be published more than once; the success is handled once.
                    ((CheckoutPresenter) viewModel).orderRequest.removeObservers(CheckoutFragment.this);
                    // Clears the bag on the I/O executor so the database write stays off the main
                    // thread.
                    executors.ioExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            // runs the bag DAO's prepared statement inside a transaction
                            HighlightDao2Impl bagDao = (HighlightDao2Impl) database;
                            // Room's guard against running this blocking write inside a suspending
                            // transaction.
                            bagDao.database.assertNotSuspendingTransaction();
                            // The shared statement is acquired before the transaction and released
                            // in finally, so it goes back to the DAO for reuse even when the
                            // delete throws.
                            androidx.sqlite.db.SupportSQLiteStatement statement = bagDao.deleteAllStatement.acquire();
                            bagDao.database.beginTransaction();
                            androidx.sqlite.db.framework.FrameworkSQLiteStatement frameworkStatement = (androidx.sqlite.db.framework.FrameworkSQLiteStatement) statement;
                            try {
                                frameworkStatement.executeUpdateDelete();
                                // Without setTransactionSuccessful, endTransaction rolls the
                                // delete back.
                                bagDao.database.setTransactionSuccessful();
                            } finally {
                                bagDao.database.endTransaction();
                                bagDao.deleteAllStatement.release(statement);
                            }
                        }
                    });
                    // Removes the fragment registered under this class's simple name, if there is
                    // one. The dialog below is then shown under that same tag.
                    Fragment dd = parentActivity.getSupportFragmentManager().findFragmentByTag(CheckoutFragment.class.getSimpleName());
                    if (dd != null) {
                        FragmentTransaction ft = parentActivity.getSupportFragmentManager().beginTransaction();
                        ft.remove(dd);
                        ft.commit();
                    }

                    dialog.show(parentActivity.getSupportFragmentManager(), CheckoutFragment.class.getSimpleName());
                });
            } else {
                return;
            }


        } else if (i == R.id.requested_date) {
            // Shown through the child fragment manager, so the picker is tied to this fragment.
            datePicker.show(getChildFragmentManager(), DatePickerDialog.class.getSimpleName());
        }
    }

    /**
     * Shows the picked date, formatted by the same CollectionUtils.formatDate call as the initial
     * label.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        binding.headingText.setText(CollectionUtils.formatDate(year, monthOfYear, dayOfMonth));
    }

}
