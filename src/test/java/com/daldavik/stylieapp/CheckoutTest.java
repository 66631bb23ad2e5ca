/*
 * Drives the bag-to-checkout flow in Robolectric against the test server from AppTestBase, then
 * checks both the screen text and what the server stored. Each test first stores a logged-in user
 * with a saved city and area through logIn. It then calls openCheckout, which fills the bag,
 * starts BagActivity and waits for CheckoutFragment. The pick, coupon and reading helpers then
 * work through the shared bag and checkout fields. Screen checks read the laid-out view texts
 * joined by "|", so a layout pass runs before each read.
 */
package com.daldavik.stylieapp;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import com.daldavik.stylieapp.ui.bag.BagActivity;
import com.daldavik.stylieapp.ui.main.MainActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.bag.model.Voucher;
import app.bag.ui.BagFragment;
import app.checkout.CheckoutFragment;
import app.checkout.coupon.CouponBottomSheet;
import app.databinding2.BaseVoucherItemBinding;
import app.databinding2.CouponBinding;
import app.ui.base.BaseViewHolder;
import app.ui.dialog.OrderSuccessDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@Config(shadows = BagTest.DeviceSpinner.class)
public class CheckoutTest extends AppTestBase {

    /**
     * Set by openCheckout and read by every helper after it, so each test calls openCheckout
     * before pickTime, pickShipping, openCoupons, screen or totals.
     */
    BagActivity bag;
    CheckoutFragment checkout;

    @Test
    public void aLoggedInUserPlacesAnOrderWithAVoucherFromTheList() throws Exception {
        // City 2 and area 4 go into the stored profile, so the checkout opens with them chosen and
        // they come back as city_id 2 and area_id 4 in the order.
        String token = logIn("794200001", 2, 4).get("token").getAsString();   // Irbid, Downtown Irbid
        MainActivity main = BagTest.openMainScreen();
        main.findViewById(R.id.ic_basket).performClick();
        // The basket click only records the BagActivity intent in Robolectric; openCheckout builds
        // the activity from it.
        openCheckout(Shadows.shadowOf(main).getNextStartedActivity());

        String screen = screen();
        // The expected prefix holds the stored city and area, and tomorrow's date as the default
        // delivery date.
        assertTrue(screen, screen.startsWith("City|Irbid|Area|Downtown Irbid|Shipping method|Shipping method|"
                + "Main street 1|Delivery date|" + LocalDate.now().plusDays(1) + "|Delivery time|09 - 12|12 - 16|16 - 20|"));
        // names drops the hint row, so Standard and Express sit at spinner positions 1 and 2.
        assertEquals("[Standard, Express]", names(checkout.shippingAdapter.items));
        // Position 1 is the 12 - 16 slot, which the order later carries as requested__time_id 2.
        pickTime(1);
        // Express carries a 5 SP fee: 100 + 120 gives the 220 subtotal, and adding 5 gives 225.
        pickShipping(2);
        assertTrue(screen(), screen().endsWith("Have a coupon? Use it|Subtotal|220 SP|Tax|0 SP|Delivery fee|5 SP|Total|225 SP|Place order"));

        CouponBottomSheet sheet = openCoupons();
        waitUntil("the vouchers", () -> sheet.couponAdapter.items.size() == 4);
        // A tall layout pass makes the sheet's RecyclerView bind all four rows, which texts needs
        // in order to see them.
        layout(sheet.getDialog().getWindow().getDecorView(), 3000);
        List<String> listed = texts(sheet.getDialog().getWindow().getDecorView());
        assertTrue(listed.toString(), listed.containsAll(java.util.Arrays.asList("10% off", "5 off", "Free delivery", "20% off (ended)")));
        // Row 0 is the 10% voucher; clicking its container applies it to the checkout.
        BaseViewHolder first = (BaseViewHolder) ((CouponBinding) sheet.binding).recyclerView.findViewHolderForAdapterPosition(0);
        ((BaseVoucherItemBinding) ((app.voucher.list.ColorPickerAdapter.ColorHolder) first).binding).container.performClick();
        idle(500);
        // 10% of 220 is 22, so the total is 220 - 22 + 5 = 203.
        assertTrue(screen(), screen().endsWith("10% off|Subtotal|220 SP|Discount|10%|Tax|0 SP|Delivery fee|5 SP|Total|203 SP|Place order"));

        checkout.binding.submitButton.performClick();
        // The success dialog is shown under the same tag as the coupon sheet, so the wait checks
        // the type and not only the tag.
        waitUntil("the success dialog", () -> bag.getSupportFragmentManager().findFragmentByTag("CheckoutFragment") instanceof OrderSuccessDialog);
        JsonArray orders = get("orders", token).getAsJsonArray();
        assertEquals(1, orders.size());
        JsonObject order = orders.get(0).getAsJsonObject();
        // All fields go into one string so a mismatch shows every value at once; requested_date
        // prints with quotes because it is a JSON string, and total_price is read as a float,
        // hence 203.0.
        assertEquals("voucher 1, area 4, shipping 42, time 2, total 203.0, products 2, date \"" + LocalDate.now().plusDays(1)
                        + "\", address \"Main street 1\", city 2",
                "voucher " + order.get("voucher_id") + ", area " + order.get("area_id") + ", shipping " + order.get("shipping__method_id")
                        + ", time " + order.get("requested__time_id") + ", total " + order.get("total_price").getAsFloat()
                        + ", products " + order.getAsJsonArray("products").size() + ", date " + order.get("requested_date") + ", address " + order.get("address") + ", city " + order.get("city_id"));
        // A placed order empties the local bag table, which bagRows reads straight from the
        // database.
        waitUntil("the emptied bag", () -> bagRows() == 0);
        OrderSuccessDialog dialog = (OrderSuccessDialog) bag.getSupportFragmentManager().findFragmentByTag("CheckoutFragment");
        // Clicking the dialog's card finishes BagActivity.
        dialog.binding.cardView.performClick();
        idle(300);
        assertTrue(bag.isFinishing());
    }

    @Test
    public void theChecksAskForTimeCityAreaAndShippingInTurn() throws Exception {
        // City and area 0 leave both unchosen, so the submit checks have something to report.
        logIn("794200002", 0, 0);
        // Starts BagActivity straight from an Intent, without going through the main screen.
        openCheckout(new Intent(StylieApp.instance, BagActivity.class));
        List<String> messages = new ArrayList<>();
        // With nothing chosen the first message is about the delivery time; each later step fills
        // only the field the previous message asked for, which exposes the order of the checks.
        checkout.binding.submitButton.performClick();
        messages.add(ShadowToast.getTextOfLatestToast());
        pickTime(0);
        checkout.binding.submitButton.performClick();
        messages.add(ShadowToast.getTextOfLatestToast());
        checkout.binding.secondSpinner.setSelection(1);    // Amman
        // Three entries: the hint row plus Abdoun and Sweifieh.
        waitUntil("Amman's areas", () -> checkout.areaAdapter.getCount() == 3);
        assertEquals("[Abdoun, Sweifieh]", names(checkout.areaAdapter.items));
        checkout.binding.submitButton.performClick();
        messages.add(ShadowToast.getTextOfLatestToast());
        checkout.binding.firstSpinner.setSelection(2);     // Sweifieh
        // The regionId check waits for the list tied to Sweifieh rather than for any list of three
        // entries.
        waitUntil("Sweifieh's shipping methods", () -> checkout.shippingAdapter.getCount() == 3
                && checkout.shippingAdapter.items.get(1).getRegionId() == 21);
        checkout.binding.submitButton.performClick();
        messages.add(ShadowToast.getTextOfLatestToast());
        // No shipping method was ever picked, so the last submit stops at that check.
        assertEquals("[Please choose a delivery time, Please choose a city, Please choose an area, "
                + "Please choose a shipping method]", messages.toString());
    }

    @Test
    public void theTotalFollowsTheVoucherType() throws Exception {
        // The bag again totals 220; Express and Standard later set the delivery fee to 5 and 2.
        logIn("794200003", 1, 1);   // Amman, Abdoun
        openCheckout(new Intent(StylieApp.instance, BagActivity.class));
        pickShipping(2);    // Express, 5
        CouponBottomSheet sheet = openCoupons();
        waitUntil("the vouchers", () -> sheet.couponAdapter.items.size() == 4);
        // Copied before dismissing so the vouchers stay at hand after the sheet is gone.
        List<Voucher> vouchers = new ArrayList<>(sheet.couponAdapter.items);
        sheet.dismiss();
        List<String> totals = new ArrayList<>();
        // Applying through BagActivity directly lets each voucher be tried without reopening the
        // sheet.
        bag.onVoucherApplied(vouchers.get(2));          // FREESHIP
        totals.add(totals());
        pickShipping(1);                                // Standard, 2: still free
        totals.add(totals());
        bag.onVoucherApplied(vouchers.get(0));          // SAVE10: 10% of 220
        totals.add(totals());
        bag.onVoucherApplied(vouchers.get(1));          // FIVE
        totals.add(totals());
        // A Gson round trip builds a new Voucher, so setValue leaves the listed FIVE voucher
        // untouched.
        Voucher big = StylieApp.instance.gson.fromJson(StylieApp.instance.gson.toJson(vouchers.get(1)), Voucher.class);
        big.setValue(500);                              // a fixed voucher above the subtotal
        bag.onVoucherApplied(big);
        totals.add(totals());
        bag.onVoucherApplied(null);
        totals.add(totals());
        // Traced: free shipping gives 220 + 0 = 220 under both fees; 10% gives 220 - 22 + 2 = 200;
        // 5 off gives 217; the 500 voucher leaves only the 2 SP fee instead of a negative total;
        // no voucher gives 222.
        assertEquals("[220 SP|0 SP|220 SP, 220 SP|0 SP|220 SP, 220 SP|2 SP|200 SP, 220 SP|2 SP|217 SP, "
                + "220 SP|2 SP|2 SP, 220 SP|2 SP|222 SP]", totals.toString());
    }

    @Test
    public void theCouponSheetChecksATypedCode() throws Exception {
        logIn("794200004", 1, 2);
        openCheckout(new Intent(StylieApp.instance, BagActivity.class));
        CouponBottomSheet sheet = openCoupons();
        CouponBinding binding = (CouponBinding) sheet.binding;
        View window = sheet.getDialog().getWindow().getDecorView();
        binding.emptyText.performClick();    // "request code": the code entry
        idle(200);
        binding.applyButton.performClick();
        // An empty code is refused with a toast.
        assertEquals("Please type the voucher code", ShadowToast.getTextOfLatestToast());
        binding.searchInput.setText("OLD20");
        binding.applyButton.performClick();
        waitUntil("the answer on OLD20", () -> texts(window).contains("Invalid voucher"));
        assertEquals("Check", binding.applyButton.getText().toString());
        // codes are matched as typed: a code in the wrong case is invalid, and the user can type it again
        int checks = server.hits("check-voucher-validity");
        binding.searchInput.setText("save10");
        binding.applyButton.performClick();
        waitUntil("the answer on save10", () -> server.hits("check-voucher-validity") > checks);
        idle(500);
        assertTrue(texts(window).toString(), texts(window).contains("Invalid voucher"));
        // After a refusal the button and the input are enabled again, so another code can be
        // typed.
        assertTrue(binding.applyButton.isEnabled() && binding.searchInput.isEnabled());
        binding.searchInput.setText("SAVE10");
        binding.applyButton.performClick();
        waitUntil("the answer on SAVE10", () -> texts(window).contains("Voucher applied"));
        // Once a code is valid the button turns to "Redeem", and the second click applies the
        // voucher to the checkout.
        assertEquals("Redeem", binding.applyButton.getText().toString());
        binding.applyButton.performClick();
        idle(500);
        assertTrue(screen(), screen().contains("|10% off|Subtotal|220 SP|Discount|10%|"));
    }

    @Test
    public void anOrderTheServerRefusesShowsItsMessageAndNoSuccess() throws Exception {
        String token = logIn("794200005", 1, 1).get("token").getAsString();
        // false skips addToBag, so the order goes out with no products and the server refuses it.
        openCheckout(new Intent(StylieApp.instance, BagActivity.class), false);   // an empty bag
        pickTime(0);
        pickShipping(1);
        checkout.binding.submitButton.performClick();
        waitUntil("the server's answer", () -> "The bag is empty".equals(ShadowToast.getTextOfLatestToast()));
        idle(300);
        // The checkout stays in place and no success dialog replaces it.
        assertTrue(bag.getSupportFragmentManager().findFragmentById(R.id.fragment_layout) instanceof CheckoutFragment);
        assertEquals(0, get("orders", token).getAsJsonArray().size());
    }

    /** A user who logged in earlier and whose profile holds the city and the area. */
    static JsonObject logIn(String mobile, long city, long area) throws Exception {
        // Inserting on the app's IO executor and awaiting the latch makes sure the user row exists
        // before any screen opens and reads it; a city and area of 0 leave both unchosen, as the
        // second test relies on.
        JsonObject user = AppTestBase.logIn(mobile);
        StylieApp app = StylieApp.instance;
        CountDownLatch stored = new CountDownLatch(1);
        app.executors.ioExecutor.execute(() -> {
            app.sessionRepository.insertUser(user.get("id").getAsLong(), mobile, null, "Test User", null,
                    "Main street 1", null, user.get("token").getAsString(), city, area, 0, "en");
            stored.countDown();
        });
        stored.await();
        return user;
    }

    /** Puts two products in the bag (Linen shirt 100, Cotton dress 120), opens the bag and goes on to checkout. */
    void openCheckout(Intent bagIntent) {
        openCheckout(bagIntent, true);
    }

    /**
     * With withProducts false nothing is added and the wait expects zero rows. addToBagButton
     * moves from the bag to the checkout. The waits then expect three time slots and three city
     * entries. The final 4000-high layout lets every row and field exist for the helpers.
     */
    void openCheckout(Intent bagIntent, boolean withProducts) {
        if (withProducts) {
            BagTest.addToBag(1, 1, 2);
            BagTest.addToBag(3, 0, 0);
        }
        bag = Robolectric.buildActivity(BagActivity.class, bagIntent).setup().get();
        BagFragment fragment = (BagFragment) bag.getSupportFragmentManager().findFragmentById(R.id.fragment_layout);
        waitUntil("the bag's rows", () -> fragment.adapter.getItemCount() == (withProducts ? 2 : 0));
        fragment.binding.addToBagButton.performClick();
        waitUntil("the checkout", () -> bag.getSupportFragmentManager().findFragmentById(R.id.fragment_layout) instanceof CheckoutFragment);
        checkout = (CheckoutFragment) bag.getSupportFragmentManager().findFragmentById(R.id.fragment_layout);
        waitUntil("the time slots and cities", () -> checkout.itemAdapter.getItemCount() == 3 && checkout.cityAdapter.getCount() == 3);
        layout(bag.getWindow().getDecorView(), 4000);
    }

    void pickTime(int position) {
        layout(bag.getWindow().getDecorView(), 4000);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, hence the
        // layout pass first.
        checkout.binding.itemList.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(300);
    }

    void pickShipping(int position) {
        // Three entries are the hint row plus two methods, so position 1 is Standard and position
        // 2 is Express.
        waitUntil("the shipping methods", () -> checkout.shippingAdapter.getCount() == 3);
        checkout.binding.thirdSpinner.setSelection(position);
        layout(bag.getWindow().getDecorView(), 4000);
    }

    CouponBottomSheet openCoupons() {
        checkout.binding.footerText.performClick();
        // The sheet lives in the checkout's child fragment manager under the tag
        // "CheckoutFragment".
        waitUntil("the coupon sheet", () -> checkout.getChildFragmentManager().findFragmentByTag("CheckoutFragment") != null);
        CouponBottomSheet sheet = (CouponBottomSheet) checkout.getChildFragmentManager().findFragmentByTag("CheckoutFragment");
        idle(300);
        return sheet;
    }

    String screen() {
        layout(bag.getWindow().getDecorView(), 4000);
        // Joining with "|" lets tests match an ordered run of labels with startsWith, endsWith or
        // contains.
        return String.join("|", texts(checkout.requireView()));
    }

    /** Subtotal, delivery fee and total as shown. */
    String totals() {
        layout(bag.getWindow().getDecorView(), 4000);
        return checkout.binding.labelFour.getText() + "|" + checkout.binding.labelOne.getText() + "|" + checkout.binding.labelSix.getText();
    }

    static void layout(View root, int height) {
        // Two passes of measure, layout and idle at a fixed 1080 width: work posted during the
        // first pass, such as rows bound by a RecyclerView, gets laid out in the second.
        for (int i = 0; i < 2; i++) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, height);
            idle(300);
        }
    }

    /** The names a spinner lists after its hint row. */
    static String names(List<? extends app.livedata.ListResponse> items) {
        List<String> out = new ArrayList<>();
        // Index 0, the hint row, is skipped; the list needs at least that row, since subList(1, 0)
        // throws.
        for (app.livedata.ListResponse item : items.subList(1, items.size())) {
            out.add(item.getMessage());
        }
        return out.toString();
    }

    static int bagRows() {
        // A one-slot array lets the lambda write the count; awaiting the latch makes that write
        // visible here before it is returned.
        int[] count = {-1};
        CountDownLatch done = new CountDownLatch(1);
        StylieApp.instance.executors.ioExecutor.execute(() -> {
            try (Cursor cursor = StylieApp.instance.database.query("SELECT COUNT(*) FROM bag_products", null)) {
                cursor.moveToFirst();
                count[0] = cursor.getInt(0);
            }
            done.countDown();
        });
        try {
            done.await();
        } catch (InterruptedException e) {
            // Interruption is rethrown unchecked so this can be called inside waitUntil lambdas
            // with no throws clause.
            throw new IllegalStateException(e);
        }
        return count[0];
    }

    static com.google.gson.JsonElement get(String path, String token) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.apiUrl() + path).openConnection();
        connection.setRequestProperty("Authorization", "Bearer " + token);
        // A non-2xx answer makes getInputStream throw an IOException and fail the test; otherwise
        // the body's "data" member is returned.
        try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject().get("data");
        }
    }
}
