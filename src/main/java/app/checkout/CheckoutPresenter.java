/*
 * Holds the checkout order being built and the LiveData streams the checkout screen observes.
 * loadData assigns the list streams and reads the saved user profile on a background thread. The
 * select methods record each choice in the shared Order, and some of them trigger more loading.
 * recalculateTotal, applyDiscount and resetDiscount keep the subtotal, delivery and total in step.
 * submitOrder validates the order, starts the checkout request and saves the entered address to
 * the user table in the background.
 */
package app.checkout;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.LiveData;

import com.daldavik.stylieapp.R;

import androidx.databinding.ObservableField;

import core.util.CollectionUtils;

import app.checkout.coupon.CouponBottomSheet;
import app.data.dao.CityDaoImpl;
import app.data.dao.NotificationDao;
import app.data.dao.UserDaoImpl;
import app.bag.model.CityItem;
import app.bag.model.ClientProfile;
import app.bag.model.Order;
import app.bag.model.ProductDetails;
import app.bag.model.Region;
import app.bag.model.Schedule;
import app.bag.model.Size;
import app.bag.model.Voucher;
import app.data.repository.Resource;
import app.data.repo.CartManager;
import app.data.repo.CityListRepository;
import app.data.repo.CityRepository;
import app.data.repo.ItemRepository;
import app.data.repo.OrderRepository;
import app.data.repo.TimedItemResource;
import app.data.repo.VoucherRepository2;
import app.ui.base.BaseViewModel;
import app.core.executor.AppExecutors;

import java.util.ArrayList;
import java.util.List;

public class CheckoutPresenter extends BaseViewModel<CheckoutView> {


    /**
     * The single order that every selection and submitOrder write into. Its fields persist across
     * rejected submissions.
     */
    public final Order request;
    public NotificationDao repository;
    public CityRepository cityRepository;
    public ItemRepository cartStore;
    /**
     * User profile read by loadData's background task. It stays null until that task runs, or when
     * no user is stored.
     */
    public ClientProfile checkout;
    public CartManager profileStore;
    public CityListRepository cartUseCase;
    public VoucherRepository2 cartService;
    public OrderRepository orderUseCase;
    /**
     * Last shipping choice. Its price is reused as the delivery cost when a voucher is applied or
     * removed.
     */
    public Region selectedShippingMethod;
    public Context context;

    /**
     * loadData points this at a newly built TimedItemResource's result on every call, so observers
     * of an earlier instance stay on that one.
     */
    public LiveData<Resource<List<Region>>> areas;

    /**
     * Starts as an empty MutableLiveData and is replaced on every selectArea call.
     */
    public androidx.lifecycle.MutableLiveData<Resource<List<Region>>> areaLiveData = new androidx.lifecycle.MutableLiveData<>();
    /**
     * city is submitted as the order notes and area as the address. area is prefilled from the
     * profile's temporary address, or from its permanent address when the temporary one is empty.
     */
    public final ObservableField<String> city, area;
    /**
     * Screen flags toggled by the fragment's observers and by showLoading; all start false except
     * showContent and showEmpty.
     */
    public final ObservableField<Boolean> loading, showContent, showEmpty, shippingVisible, paymentVisible, submitEnabled;


    public CheckoutPresenter(CityRepository useCase, OrderRepository orderUseCase, CityListRepository cityListRepository, VoucherRepository2 vouchers, ItemRepository cartStore, CartManager profileStore, Context context, NotificationDao repository) {
        super();
        this.context = context;
        this.repository = repository;
        this.cityRepository = useCase;
        this.cartStore = cartStore;
        this.cartUseCase = cityListRepository;
        this.cartService = vouchers;
        this.profileStore = profileStore;
        this.orderUseCase = orderUseCase;
        this.city = new ObservableField<>("");
        this.area = new ObservableField<>("");
        this.loading = new ObservableField<Boolean>(false);
        this.showContent = new ObservableField<Boolean>(true);
        this.showEmpty = new ObservableField<Boolean>(true);
        this.shippingVisible = new ObservableField<Boolean>(false);
        this.paymentVisible = new ObservableField<Boolean>(false);
        this.submitEnabled = new ObservableField<>(false);
        this.request = new Order();
    }

    public void loadData() {


        // Every call replaces these stream fields, so the fragment must observe them after this
        // method returns.
        cartItems = profileStore.getCartItems();
        shippingMethods = cartUseCase.loadCityList();
        paymentMethods = cityRepository.loadCities();
        ItemRepository store = cartStore;
        // A new TimedItemResource is built here on each call, with its own default executors.
        store.retryCount = -1L;
        store.cachedResource = new TimedItemResource(store, AppExecutors.createDefault(), -1L);
        areas = store.cachedResource.resultLiveData;
        cities = cartService.loadVouchers(-1);


        // Runs off the main thread. A missing user leaves checkout null and area unchanged.
        Runnable task = () -> {
            checkout = ((UserDaoImpl) repository).getUser();
            if (checkout == null) return;
            area.set(TextUtils.isEmpty(checkout.getTempAddress()) ?
                    checkout.getAddress()
                    : checkout.getTempAddress());
        };

        AppExecutors.createDefault().ioExecutor.execute(task);

    }


    /**
     * Records the city in the order, then asks cartService, which backs the cities stream, to
     * refresh for it.
     */
    public void selectCity(long regionId) {
        this.request.setCityId(regionId);
        cartService.refreshVouchers(regionId);
    }

    /**
     * Records the area, then swaps areaLiveData for cartStore's lookup of that id. Callers must
     * observe the field after this call.
     */
    public void selectArea(long regionId) {

        this.request.setAreaId(regionId);
        areaLiveData = cartStore.fetchItem(regionId);
    }

    /**
     * Takes the chosen Region: its price becomes the delivery cost unless the current voucher has
     * type 3, and the total is then recomputed.
     */
    public void selectShipping(Region regionId) {
        this.selectedShippingMethod = regionId;
        // vouchers of type 3 make the delivery free
        this.request.setDelivery(this.request.getVoucher() != null && this.request.getVoucher().getTypeId() == 3 ?
                0f : regionId.getPrice());
        this.request.setShippingMethodId(regionId.getRegionId());
        recalculateTotal();
    }

    /**
     * Records the schedule id as the requested time, then passes the schedule to
     * cityRepository.deleteCity.
     */
    public void selectPayment(Schedule regionId) {
        this.request.setRequestedTimeId(regionId.getScheduleId());
        cityRepository.deleteCity(regionId);
    }

    /**
     * Assigned by each submitOrder that passes validation; null before the first one.
     */
    public LiveData<Resource<Order>> orderRequest;

    public LiveData<Resource<List<Schedule>>> paymentMethods;
    public LiveData<Resource<List<Size>>> shippingMethods;
    public LiveData<Resource<List<CityItem>>> cities;

    public LiveData<Resource<List<ProductDetails>>> cartItems;

    /**
     * Does nothing until cartItems holds data. The subtotal is rebuilt from scratch on every call.
     */
    public void recalculateTotal() {
        if (cartItems.getValue() == null || cartItems.getValue().data == null) return;
        Float subTotal = 0f;
        // Each price is a string parsed per item, and a non-numeric price throws
        // NumberFormatException. Prices "10.5" and "4" give a subtotal of 14.5.
        for (ProductDetails p : cartItems.getValue().data) subTotal += Float.parseFloat(p.product.getPrice());

        this.request.setSubtotal(subTotal);
        // With no voucher, a subtotal of 14.5, delivery 3, and zero tax and order discount give a
        // total of 17.5.
        float total = 0;
        total += request.getDelivery();
        total += request.getTax();
        total += request.getDiscount();
        if (request.getVoucher() != null) {
            // with a voucher the discount comes off the subtotal
            total += request.getSubtotal() - discount;
        } else {
            total += request.getSubtotal();
        }

        this.request.setTotalPrice(total);
    }

    /**
     * Null clears the voucher and the discount. Otherwise the discount is computed from the
     * subtotal of the last recalculation, and the total is rebuilt at the end.
     */
    public void applyDiscount(Voucher v) {
        if (v == null) {
            this.request.setVoucher(null);
            this.discount = 0;
        } else {
            this.request.setVoucher(null);
            this.request.setVoucher(v);
            // A voucher with any type id other than 1, 2 or 3 is stored, but the discount and
            // delivery keep their previous values.
            if (v.getTypeId() == 2) {
                // fixed amount, capped at the subtotal
                this.discount = this.request.getVoucher().getValue() >= this.request.getSubtotal() ? this.request.getSubtotal() : this.request.getVoucher().getValue();
                this.request.setDelivery(selectedShippingMethod == null ? 0f : selectedShippingMethod.getPrice());

            } else if (v.getTypeId() == 1) {
                // percentage of the subtotal
                float percent = this.request.getVoucher().getValue() / 100f;
                // The int cast truncates: 10 percent of 14.5 is 1.45, stored as 1.
                this.discount = (int) (this.request.getSubtotal() * percent);
                this.request.setDelivery(selectedShippingMethod == null ? 0f : selectedShippingMethod.getPrice());

            } else if (v.getTypeId() == 3) {
                this.discount = 0;
                this.request.setDelivery(0);
            }
        }
        recalculateTotal();
    }

    /**
     * Amount taken off the subtotal while a voucher is set. resetDiscount and applyDiscount(null)
     * set it back to 0.
     */
    public float discount = 0f;

    /**
     * Drops the voucher and restores the chosen shipping price as delivery, or 0 when no shipping
     * method is chosen.
     */
    public void resetDiscount() {
        discount = 0;
        this.request.setVoucher(null);
        this.request.setDelivery(selectedShippingMethod == null ? 0f : selectedShippingMethod.getPrice());
        recalculateTotal();
    }

    /**
     * Returns a new ArrayList on every path, empty when the cart is missing or empty.
     * showProductSelection relies on it being an ArrayList for its cast.
     */
    public List<Long> getProductIds() {
        List<Long> ids = new ArrayList<>();
        if (cartItems != null && cartItems.getValue() != null && !CollectionUtils.isEmpty(cartItems.getValue().data)) {
            for (ProductDetails p : cartItems.getValue().data) ids.add(p.product.getId());
            return ids;
        } else {
            return new ArrayList<Long>();
        }
    }

    public ClientProfile getCurrentCheckout() {
        return checkout;
    }

    /**
     * Refreshes cartService for the city already stored in the order.
     */
    public void refreshVouchers() {
        cartService.refreshVouchers(request.getCityId());
    }

    public void selectAreaFromRequest() {
        selectArea(request.getAreaId());
    }

    public void selectCityFromRequest() {
        selectCity(request.getCityId());
    }

    /**
     * cartItems must hold data, because it is read without a null check. The product list, notes
     * and address are written into the order before validation, so a rejected attempt still
     * updates them.
     */
    public boolean submitOrder() {
        request.products = new ArrayList<>();
        request.setNotes(city.get());
        request.setAddress(area.get());
        for (ProductDetails pd : cartItems.getValue().data) {
            request.products.add(pd.cartItem);
        }

        // Checks run in this order: time slot, city, area, shipping. The first id still at 0 shows
        // its toast and returns false without starting a request.
        if (request.getRequestedTimeId() == 0) {
            Toast.makeText(context, R.string.req_time_req, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (request.getCityId() == 0) {
            Toast.makeText(context, R.string.req_city, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (request.getAreaId() == 0) {
            Toast.makeText(context, R.string.req_area, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (request.getShippingMethodId() == 0) {
            Toast.makeText(context, R.string.req_shipping, Toast.LENGTH_SHORT).show();
            return false;
        }
        // A missing voucher is sent as voucher id 0.
        if (request.getVoucher() == null)
            request.setVoucherId(0);
        else
            request.setVoucherId(request.getVoucher().getId());

        // Each accepted call replaces orderRequest, which the fragment then observes.
        orderRequest = orderUseCase.checkOut(this.request);
        Runnable task = () ->
        {
            // stores the entered address as the user's temporary address
            String address = area.get();
            UserDaoImpl dao = (UserDaoImpl) repository;
            dao.__db.assertNotSuspendingTransaction();
            androidx.sqlite.db.SupportSQLiteStatement statement = dao.__preparedStmtOfUpdateTempAddress.acquire();
            // Parameter 1 receives the address; a null field is bound as SQL NULL.
            if (address == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, address);
            }
            dao.__db.beginTransaction();
            androidx.sqlite.db.framework.FrameworkSQLiteStatement frameworkStatement = (androidx.sqlite.db.framework.FrameworkSQLiteStatement) statement;
            try {
                frameworkStatement.executeUpdateDelete();
                dao.__db.setTransactionSuccessful();
            } finally {
                dao.__db.endTransaction();
                dao.__preparedStmtOfUpdateTempAddress.release(statement);
            }
        };
        // The address write runs on a new default executor set, separate from the request started
        // above.
        AppExecutors.createDefault().ioExecutor.execute(task);
        return true;

    }

    /**
     * Needs the owner set by the fragment's setupToolbar; the cast fails for any other owner type.
     */
    public void showProductSelection() {
        CheckoutFragment fragment = (CheckoutFragment) this.getOwner();
        List<Long> ids = ((CheckoutPresenter) fragment.viewModel).getProductIds();
        CouponBottomSheet bottomSheetFragment = new CouponBottomSheet();
        Bundle args = new Bundle();
        args.putSerializable(CouponBottomSheet.ARG_IDS, (ArrayList<Long>) ids);
        bottomSheetFragment.setArguments(args);
        bottomSheetFragment.show(fragment.getChildFragmentManager(), CheckoutFragment.class.getSimpleName());
    }

    /**
     * Turns on the loading flag, points the city list result at the DAO's stored cities, then
     * starts a network fetch.
     */
    public void showLoading() {
        loading.set(true);
        CityListRepository repo = this.cartUseCase;
        repo.cityListResult.setSource(((CityDaoImpl) repo.cityListDao).getAllCities());
        repo.cityListResult.fetchFromNetwork();
    }
}
