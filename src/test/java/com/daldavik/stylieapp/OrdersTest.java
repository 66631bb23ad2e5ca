/*
 * Robolectric tests of the orders screens, run against the server at server.apiUrl(). Each test
 * logs a user in and places orders straight through the server's check-out endpoint. It then
 * drives the profile tab, the orders list and the order details screen, and checks both the shown
 * texts and the server's order-details record. The static helpers (get, placeOrder, withRow, pull,
 * number) either call the server with the user's bearer token or reach into the list's rows. The
 * list loads only what the server holds when the screen opens or is pulled, so orders must be
 * placed before the screen is built or before a pull.
 */
package com.daldavik.stylieapp;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.daldavik.stylieapp.ui.main.MainActivity;
import com.daldavik.stylieapp.ui.order_details.OrderDetailsActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.databinding2.MainScreenBinding;
import f.h.a.j.e.orders.OrdersAdapter;
import f.h.a.j.e.orders.OrdersFragment;

import static com.daldavik.stylieapp.LoginTest.click;
import static com.daldavik.stylieapp.LoginTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OrdersTest extends AppTestBase {

    @Test
    public void aUserOpensAnOrderFromTheProfileMenuAndCancelsIt() throws Exception {
        // Each test in these files logs in its own phone number, so this user's order list holds
        // only the orders placed here.
        String token = logIn("793100001").get("token").getAsString();
        // The order exists on the server before MainActivity is built, so the first load of the
        // list already contains it.
        long id = placeOrder(token);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((MainScreenBinding) main.binding).bottomNavigation.setSelectedItemId(R.id.profile_action);
        View screen = main.getWindow().getDecorView();
        waitUntil("the greeting", () -> texts(screen).contains("Hi, Test User"));
        // A logged-in user's menu must offer no Log in entry; the assert expects withText to find
        // no view with that text.
        assertTrue(withText(screen, "Log in") == null);

        click(withText(screen, "My orders"));
        waitUntil("the orders", () -> texts(screen).contains("Order #" + id));
        // The orders fragment is shown in the main screen's coordinator layout, so it is looked up
        // by that container's id rather than by a tag.
        OrdersFragment orders = (OrdersFragment) main.getSupportFragmentManager().findFragmentById(((MainScreenBinding) main.binding).coordinatorLayout.getId());
        RecyclerView list = orders.binding.recyclerView;
        click(withText(list, "Order #" + id));
        // Robolectric only records the activity a tap starts; the recorded intent is taken from
        // the shadow and checked for its target and the order id extra.
        Intent details = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(id, details.getLongExtra("order-id", 0));

        // The recorded intent is used to build the details activity, just as the system would
        // start it.
        OrderDetailsActivity activity = Robolectric.buildActivity(OrderDetailsActivity.class, details).setup().get();
        View page = activity.getWindow().getDecorView();
        waitUntil("the order's products", () -> texts(page).contains("Linen shirt"));
        // Joining every text with "|" makes their order checkable: the order number, the status
        // and the requested date must come first, in that order.
        String header = String.join("|", texts(page));
        // 105 is the subtotal 100 plus delivery 5 that placeOrder sends.
        assertTrue(header, header.startsWith("Order #" + id + "|Pending|2030-01-02|") && header.contains("Main street 1")
                && header.contains("Total|105 SP"));

        // The details screen's binding is cast to SearchBinding to reach the cancel image.
        View cancel = ((app.databinding2.SearchBinding) activity.binding).cancelImage;
        assertEquals("Cancel order", cancel.getContentDescription());
        assertEquals(View.VISIBLE, cancel.getVisibility());
        click(cancel);
        // The cancel dialog is shown under its class's simple name as tag.
        app.ui.cancelorder.CancelOrderDialog dialog = (app.ui.cancelorder.CancelOrderDialog)
                activity.getSupportFragmentManager().findFragmentByTag(app.ui.cancelorder.CancelOrderDialog.class.getSimpleName());
        click(withText(dialog.binding.getRoot(), "Cancel order"));
        // The server's cancel flag turns from 0 to 1 only once the confirm has reached it, so the
        // status is read after that.
        waitUntil("the cancellation", () -> get("order-details/" + id, token).get("cancel").getAsInt() == 1);
        assertEquals("Cancelled", get("order-details/" + id, token).get("status").getAsString());
        // The screen updates after the server call: the dialog closes first, then the cancel
        // control is hidden.
        waitUntil("the dialog to close", () -> !dialog.isAdded());
        waitUntil("the cancel control to go", () -> cancel.getVisibility() != View.VISIBLE);
        assertTrue(String.join("|", texts(page)).contains("Cancelled"));
    }

    @Test
    public void aPullShowsANewOrderAndAPendingOrderIsCancelledFromItsRow() throws Exception {
        String token = logIn("793100002").get("token").getAsString();
        long first = placeOrder(token);
        // profileTab builds the main screen on the profile tab and waits for its menu.
        MainActivity main = ProfileMenuTest.profileTab();
        View screen = main.getWindow().getDecorView();
        click(withText(screen, "My orders"));
        waitUntil("the orders", () -> texts(screen).contains("Order #" + first));
        OrdersFragment orders = (OrdersFragment) main.getSupportFragmentManager().findFragmentById(((MainScreenBinding) main.binding).coordinatorLayout.getId());

        // A second order placed while the list is showing must not appear by itself: half a second
        // later the list still lacks it, so only a pull reloads.
        long second = placeOrder(token);
        idle(500);
        assertTrue(!texts(screen).contains("Order #" + second));
        pull(orders);
        waitUntil("the new order", () -> texts(screen).contains("Order #" + second));
        // The refresh spinner must be switched off once the reload has landed.
        assertTrue(!orders.binding.swipeRefreshLayout.isRefreshing());

        // The row that shows the first order's number gives access to that row's own cancel
        // button.
        RecyclerView.ViewHolder holder = orders.binding.recyclerView.getChildViewHolder(withRow(orders.binding.recyclerView, "Order #" + first));
        View cancel = ((f.h.a.j.e.orders.OrdersAdapter.OrderViewHolder) holder).binding.cancelButton;
        assertEquals(View.VISIBLE, cancel.getVisibility());
        // The button is clicked directly, and the idle lets the dialog's fragment transaction run
        // before the dialog is looked up.
        cancel.performClick();
        idle(200);
        app.ui.cancelorder.CancelOrderDialog dialog = (app.ui.cancelorder.CancelOrderDialog)
                main.getSupportFragmentManager().findFragmentByTag(app.ui.cancelorder.CancelOrderDialog.class.getSimpleName());
        // Close dismisses the dialog without cancelling, and the server's cancel flag stays 0.
        click(withText(dialog.binding.getRoot(), "Close"));
        waitUntil("the dialog to close", () -> !dialog.isAdded());
        assertEquals(0, get("order-details/" + first, token).get("cancel").getAsInt());
        // The same row's button opens a fresh dialog, which is looked up again because the first
        // one is gone.
        cancel.performClick();
        idle(200);
        app.ui.cancelorder.CancelOrderDialog again = (app.ui.cancelorder.CancelOrderDialog)
                main.getSupportFragmentManager().findFragmentByTag(app.ui.cancelorder.CancelOrderDialog.class.getSimpleName());
        click(withText(again.binding.getRoot(), "Cancel order"));
        waitUntil("the cancellation", () -> get("order-details/" + first, token).get("cancel").getAsInt() == 1);
        // Only the order behind the tapped row is cancelled; the second order stays active.
        assertEquals(0, get("order-details/" + second, token).get("cancel").getAsInt());

        // The rows shift down after a newer order, so the cancelled order's grey row shows an active one.
        RecyclerView list = orders.binding.recyclerView;
        pull(orders);
        // ContextCompat resolves the colour resource to the int that getCurrentTextColor reports,
        // so the two compare directly.
        waitUntil("the cancelled row in grey", () -> number(list, first).getCurrentTextColor() == ContextCompat.getColor(main, R.color.gray));
        long third = placeOrder(token);
        pull(orders);
        waitUntil("the third order", () -> texts(screen).contains("Order #" + third));
        // The second order's row must be back in the normal colour even though its view may have
        // shown the grey cancelled order before.
        assertEquals(ContextCompat.getColor(main, R.color.cool_black), number(list, second).getCurrentTextColor());
    }

    /**
     * Returns the order-number TextView of the row that shows the given order; it fails through
     * withRow when that row is not laid out.
     */
    static TextView number(RecyclerView list, long order) {
        return ((OrdersAdapter.OrderViewHolder) list.getChildViewHolder(withRow(list, "Order #" + order))).binding.orderNumberText;
    }

    /**
     * Acts as a swipe: setRefreshing(true) shows the spinner but does not call the listener, so
     * the layout's private mListener is read by reflection and called directly.
     */
    static void pull(OrdersFragment orders) throws Exception {
        java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        orders.binding.swipeRefreshLayout.setRefreshing(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(orders.binding.swipeRefreshLayout)).onRefresh();
    }

    /**
     * Scans only the rows the RecyclerView has laid out, so a row scrolled off screen fails with
     * AssertionError even if the adapter holds it. The first row whose views show the text wins.
     */
    static View withRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text);
    }

    /**
     * Sends a GET with the bearer token and returns the "data" object of the JSON reply. Any
     * failure, including an error reply that makes getInputStream throw, becomes an
     * AssertionError, so the waitUntil lambdas need no checked-exception handling.
     */
    static JsonObject get(String path, String token) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server.apiUrl() + path).openConnection();
            connection.setRequestProperty("Authorization", "Bearer " + token);
            try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("data");
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Places an order for the user through the server's check-out endpoint, as the checkout screen does. */
    static long placeOrder(String token) throws Exception {
        // The POST carries a JSON body, so output is enabled and the body is written before the
        // reply is read.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.apiUrl() + "check-out").openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Authorization", "Bearer " + token);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setDoOutput(true);
        // One product (product 1, colour 1, size 1) at a fixed address; subtotal 100 plus delivery
        // 5 gives the total 105 that the details screen shows.
        String body = "{\"address\":\"Main street 1\",\"city_id\":1,\"area_id\":1,\"shipping__method_id\":1,"
                + "\"requested__time_id\":1,\"requested_date\":\"2030-01-02\",\"subtotal\":100,\"delivery\":5,"
                + "\"discount\":0,\"total_price\":105,\"products\":[{\"product_id\":1,\"color_id\":1,\"size_id\":1}]}";
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            JsonObject reply = JsonParser.parseReader(in).getAsJsonObject();
            // The new order's id is read from the "data" object's id field of the reply.
            return reply.getAsJsonObject("data").get("id").getAsLong();
        }
    }
}
