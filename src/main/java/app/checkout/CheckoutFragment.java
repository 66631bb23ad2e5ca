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
import app.data.dao.BagDao;
import app.data.local.db.dao.BagDaoImpl;
import app.bag.model.CityItem;
import app.bag.model.ClientProfile;
import app.bag.model.Region;
import app.bag.model.Size;
import app.data.repository.Resource;
import app.data.repository.Status;
import app.databinding.FragmentCheckoutBinding;
import app.ui.base.BaseFragment;
import app.ui.main.MainActivity;
import app.ui.widget.BaseSpinnerAdapter;
import app.ui.widget.LoadingDialog;
import app.core.executor.AppExecutors;

import d.m.d.y;

import f.e.a.b.y.v;
import f.i.a.j.g_2;

import java.util.Calendar;
import java.util.List;

/**
 * Checkout screen: binds the presenter's streams to the city, area and shipping spinners, a
 * horizontal time-slot list and a date label, and submits the order from the add-to-bag button.
 */
public class CheckoutFragment extends BaseFragment<FragmentCheckoutBinding, CheckoutPresenter> implements CheckoutView, View.OnClickListener, g_2.b, TimeSlotAdapter.SlotListener {

    @Inject
    public TimeSlotAdapter itemAdapter;

    @Inject
    public OrderSuccessDialog dialog;

    public g_2 datePicker;
    /**
     * Filled from the presenter's shippingMethods stream, not from cities. Its selection drives
     * selectCity.
     */
    public BaseSpinnerAdapter<Size> cityAdapter;
    /**
     * Filled from the presenter's cities stream. The saved profile area is restored into it.
     */
    public BaseSpinnerAdapter<CityItem> areaAdapter;
    public ShippingMethodAdapter shippingAdapter;
    public MainActivity activity;

    /**
     * Set when the first item of a cities result belongs to the selected city. While it is set,
     * later cities results are dropped until the city listener clears it.
     */
    public boolean citySelectionPending = false;
    public boolean  areaSelectionInProgress;
    /**
     * Row id of the last area picked. Position 0 never reaches it.
     */
    public long selectedAreaId;


    @Inject
    public BagDao database;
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
    public Class<CheckoutPresenter> getPresenterClass() {
        return CheckoutPresenter.class;
    }

    @Override
    public void loadDetails(long cartId) {

    }


    @Override
    public void initViews() {

    }

    /**
     * observeData subscribes to fields that loadData assigns, so it depends on this call having
     * run first.
     */
    @Override
    public void initListeners() {
        viewModel.loadData();
    }

    /**
     * Each presenter stream is read through a cast. The LiveData fields must already be assigned
     * by loadData, except areas, which is null-checked below.
     */
    @Override
    public void observeData() {
        ((CheckoutPresenter) viewModel).cartItems.a(this, res -> {
            // An error result returns here, so the total keeps its last value.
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

        ((CheckoutPresenter) viewModel).paymentMethods.a(this, resource -> {
            // Time slots are replaced only on success. Loading and error keep the previous list.
            if (resource.status != Status.SUCCESS) {
                return;
            }

            itemAdapter.submitList(resource.data, resource.status, true);
        });
        ((CheckoutPresenter) viewModel).shippingMethods.a(this, resource -> {


            // Case order has no effect. Default catches every status besides SUCCESS and LOADING,
            // and it is the only branch that sets shippingVisible true.
            switch (resource.status) {
                case SUCCESS:
                    ((CheckoutPresenter) viewModel).loading.a(false);
                    cityAdapter.setItems(resource.data);
                    ((CheckoutPresenter) viewModel).shippingVisible.a(false);
                    // The profile is loaded on the io executor, so it can still be null here. In
                    // that case no city is pre-selected.
                    ClientProfile checkout = ((CheckoutPresenter) viewModel).getCurrentCheckout();
                    if (checkout != null) {

                        try {

                            if (resource.data != null) {

                                // The +1 steps past position 0, which the city listener ignores.
                                binding.citySpinner.setSelection(v.a(checkout.getCityId(), resource.data) + 1);
                                ((CheckoutPresenter) viewModel).selectCity(v.a(checkout.getCityId(), resource.data) + 1);
                            }

                        } catch (Exception r) {
                        }

                    }
                    break;
                default:
                    ((CheckoutPresenter) viewModel).loading.a(false);
                    ((CheckoutPresenter) viewModel).shippingVisible.a(true);
                    break;

                case LOADING:
                    ((CheckoutPresenter) viewModel).loading.a(true);
                    ((CheckoutPresenter) viewModel).shippingVisible.a(false);
                    break;
            }
        });
        ((CheckoutPresenter) viewModel).cities.a(this, resource -> {


            // Same status handling as above, applied to showContent and paymentVisible.
            switch (resource.status) {
                case SUCCESS:
                    ((CheckoutPresenter) viewModel).showContent.a(false);
                    ((CheckoutPresenter) viewModel).paymentVisible.a(false);
                    ClientProfile checkout = ((CheckoutPresenter) viewModel).getCurrentCheckout();
                    if (checkout != null) {
                        if (resource.data != null && !resource.data.isEmpty()) {
                            // Once a result for the selected city has been applied, the area list
                            // is not refilled until the user picks a city again.
                            if (citySelectionPending) return;
                            try {
                                // With no selection the position is -1 and get throws. The catch
                                // then skips the area update.
                                long id = cityAdapter.items.get(binding.citySpinner.getSelectedItemPosition()).getId();
                                if (resource.data.get(0).getCityId() == id)
                                    citySelectionPending = true;

                                areaAdapter.setItems(resource.data);
                                // The saved area is restored only when the selected city is the
                                // profile's city.
                                if (id == checkout.getCityId()) {

                                    // idx stays 0 when no non-null item has the saved area id. For
                                    // example, saved area 7 found at index 3 selects 3.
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

                                    binding.areaSpinner.setSelection(idx);

                                }
                            } catch (Exception r) {
                            }
                        }
                    }
                    break;
                default:
                    ((CheckoutPresenter) viewModel).showContent.a(false);
                    ((CheckoutPresenter) viewModel).paymentVisible.a(true);
                    break;

                case LOADING:
                    ((CheckoutPresenter) viewModel).showContent.a(true);
                    ((CheckoutPresenter) viewModel).paymentVisible.a(false);
                    break;
            }
        });
        // areas is assigned in loadData. Without that, no shipping-method observer is attached
        // here.
        if (viewModel.areas != null)
            viewModel.areas.a(this, new d.p.r<Resource<List<Region>>>() {
                @Override
                public void a(Resource<List<Region>> resource) {
                    // Any status other than SUCCESS shows the empty state. A null successful list
                    // changes nothing.
                    switch (resource.status) {
                        case SUCCESS:
                            if (resource.data == null) {
                                return;
                            }
                            ((CheckoutPresenter) viewModel).showEmpty.a(false);
                            ((CheckoutPresenter) viewModel).submitEnabled.a(false);


                            Log.d("shipping", "observer listener deleivery is  ");
                            shippingAdapter.setItems(resource.data);


                            break;
                        default:
                            ((CheckoutPresenter) viewModel).showEmpty.a(true);
                            ((CheckoutPresenter) viewModel).submitEnabled.a(false);
                            break;
                    }
                }
            });
    }


    /**
     * Position 0 is never forwarded. Any other pick selects the city by row id and clears
     * citySelectionPending, so the next cities result is applied.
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
     * selectArea replaces areaLiveData, so the new CheckoutObserver must be attached after that
     * call. Attaching first would observe the replaced instance.
     */
    public AdapterView.OnItemSelectedListener areaListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (position == 0) {
                return;
            }
            selectedAreaId = id;
            ((CheckoutPresenter) viewModel).selectArea(id);
            ((CheckoutPresenter) viewModel).areaLiveData.a(CheckoutFragment.this, new CheckoutObserver(CheckoutFragment.this));
            areaSelectionInProgress = false;
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    @Override
    public void E() {
        super.E();

        // activity is only set in setupToolbar, hence the null check.
        if (activity != null)
            activity.setToolbarTitle(a(R.string.checkout));
    }

    /**
     * The Region is looked up by row id. If none matches, null is passed to selectShipping.
     */
    public AdapterView.OnItemSelectedListener shippingListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (position == 0) {
                return;
            }

            Region selectedDelivery = null;
            for (Region i : shippingAdapter.items) {
                if (i != null && i.getId() == id) {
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


    @Override
    public void setupToolbar() {

        ((CheckoutPresenter) viewModel).setOwner(this);
        binding.requestedDate.setOnClickListener(this);
        // Adapters are only created when i() is non-null. The lines after this one use i() and the
        // adapters regardless.
        if (i() != null) {
            cityAdapter = new BaseSpinnerAdapter<Size>(i(), R.layout.base_text_spinner, a(R.string.city));
            areaAdapter = new BaseSpinnerAdapter<CityItem>(i(), R.layout.base_text_spinner, a(R.string.area));
            shippingAdapter = new ShippingMethodAdapter(i(), R.layout.shippding_method_spinner_text, a(R.string.shipping_method));
            binding.areaSpinner.setAdapter(areaAdapter);
            binding.citySpinner.setAdapter(cityAdapter);
            binding.shippingMethodSpinner.setAdapter(shippingAdapter);
        }

        LinearLayoutManager titleLayoutManager = new LinearLayoutManager(i(), RecyclerView.HORIZONTAL, false);
        binding.requestedTimes.setLayoutManager(titleLayoutManager);
        binding.requestedTimes.setItemAnimator(new d.u.d.g_2());
        binding.requestedTimes.setAdapter(itemAdapter);
        binding.citySpinner.setOnItemSelectedListener(cityListener);
        binding.areaSpinner.setOnItemSelectedListener(areaListener);
        binding.shippingMethodSpinner.setOnItemSelectedListener(shippingListener);

        itemAdapter.listener = this;

        binding.requestedDate.setPaintFlags(binding.requestedDate.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.couponLabel.setPaintFlags(binding.couponLabel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        this.activity = (MainActivity) i();

        activity.setToolbarTitle(a(R.string.checkout));
        binding.addToBag.setOnClickListener(this);

        // now starts as today for the picker's initial date. It is then moved one day ahead for
        // the minimum date and the default label.
        Calendar now = Calendar.getInstance();
        datePicker = g_2.a(this,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH) + 0,
                now.get(Calendar.DAY_OF_MONTH)
        );

        datePicker.O0 = g_2.d_2.VERSION_2;

        datePicker.f(ContextCompat.getColor(context, R.color.bg_color));

        datePicker.d(ContextCompat.getColor(context, R.color.bg_color));

        // This mutates now, so it must come after the picker is created. For example, January 31
        // becomes February 1.
        now.add(Calendar.DATE, 1);

        // earliest selectable date is tomorrow
        datePicker.S0.e(now);
        if (datePicker.v0 != null)
            datePicker.v0.a();


        // The default requested date is tomorrow, matching the picker's earliest date.
        binding.requestedDate.setText(v.b(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)));
    }

    @Override
    public void onClick(View v) {

        int i = v.getId();
        if (i == R.id.add_to_bag) {
            // On false, the presenter has already shown a toast for the first missing field.
            if (((CheckoutPresenter) viewModel).submitOrder()) {
                LoadingDialog loadingDialog = new LoadingDialog();
                loadingDialog.a(DialogFragment.STYLE_NO_TITLE, R.style.DialogFragment);
                loadingDialog.a(i().w(),
                        LoadingDialog.class.getSimpleName());
                ((CheckoutPresenter) viewModel).orderRequest.a(CheckoutFragment.this, resource -> {
                    // Loading updates are skipped. Only a final status reaches the code below.
                    if (resource.status == Status.LOADING)
                        return;
                    loadingDialog.N();
                    // On failure the bag is left as is. The server message is shown only when it
                    // is non-empty.
                    if (resource.status != Status.SUCCESS) {
                        if (!TextUtils.isEmpty(resource.message))
                            Toast.makeText(context, resource.message, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Only reached after a successful order. Database work runs on the io
                    // executor, off the main thread.
                    executors.ioExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            // runs the bag DAO's prepared statement inside a transaction
                            BagDaoImpl bagDao = (BagDaoImpl) database;
                            bagDao.db.b();
                            d.x.a.f_2 statement = bagDao.deleteAllStatement.a();
                            bagDao.db.c();
                            d.x.a.g.f_2 frameworkStatement = (d.x.a.g.f_2) statement;
                            try {
                                frameworkStatement.b();
                                bagDao.db.n();
                            } finally {
                                bagDao.db.f();
                                bagDao.deleteAllStatement.a(statement);
                            }
                        }
                    });
                    Fragment dd = parentActivity.w().b(CheckoutFragment.class.getSimpleName());
                    if (dd != null) {
                        y ft = parentActivity.w().a();
                        ft.a(dd);
                        ft.a();
                    }

                    // The dialog is tagged with this fragment's class simple name.
                    dialog.a(parentActivity.w(), CheckoutFragment.class.getSimpleName());
                });
            } else {
                return;
            }


        } else if (i == R.id.requested_date) {
            datePicker.a(k(), g_2.class.getSimpleName());
        }
    }

    /**
     * Uses the same formatter as the default date in setupToolbar, so both labels match.
     */
    @Override
    public void a(g_2 view, int year, int monthOfYear, int dayOfMonth) {
        binding.requestedDate.setText(v.b(year, monthOfYear, dayOfMonth));
    }

}
