/*
 * Robolectric tests of push handling: the device token reaches the server and the user row, and
 * messages handed to FirebaseCloudMessagingService become notifications whose taps open the order
 * details or the main screen's dialog. message builds the intent a delivery would carry,
 * handToService runs the service once for it, and notifications and tap read and fire what the
 * NotificationManager shadow recorded. Glide is torn down and rebuilt before each test with
 * LocalImages as its GlideUrl loader, then torn down after each test, so no test inherits
 * another's Glide state. The notification type decides the tap's target: 1 opens the order named
 * by case_id, and only 0 opens the main screen's dialog.
 */
package com.daldavik.stylieapp;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.daldavik.stylieapp.ui.main.MainActivity;
import com.daldavik.stylieapp.ui.order_details.OrderDetailsActivity;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.bag.model.ClientProfile;
import app.data.dao.UserDaoImpl;
import app.wallet.WalletFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Push: the device token goes to the server, and messages are handed to the app's messaging service as
 * Firebase hands them (an intent with the MESSAGING_EVENT action and the data entries as extras).
 *
 * <p>The app builds image URLs on fixed hosts (https://dashboard.example for the notification picture,
 * https://content.example in the notification dialog). So that no test reaches out, Glide's URL loader is
 * swapped here for one that fetches those two hosts' paths from the server stand-in on this machine; the
 * app's URL lines stay as they are.
 */
public class PushTest extends AppTestBase {

    /**
     * Prefixes that LocalImages rewrites; each ends in a slash, so the rest of the URL joins
     * straight onto server.apiUrl(), which is used the same way with bare paths.
     */
    static final String[] FIXED_IMAGE_HOSTS = {"https://dashboard.example/", "https://content.example/"};

    @Before
    public void serveFixedImageHostsFromThisMachine() {
        // Tearing down first makes Glide.get build a fresh instance, whose registry then takes the
        // replacement.
        Glide.tearDown();
        // replace removes every loader registered for GlideUrl to InputStream and installs
        // LocalImages in their place.
        Glide.get(StylieApp.instance).getRegistry().replace(GlideUrl.class, InputStream.class, new LocalImages());
    }

    @After
    public void dropGlide() {
        Glide.tearDown();
    }

    @Test
    public void aLoggedInUsersTokenGoesToTheServerAndANewTokenIsStored() throws Exception {
        String token = logIn("796000001").get("token").getAsString();
        // The token that the Firebase instance id reports is the one the app must upload.
        String deviceToken = FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();

        // Setting up the main screen sends the token, which must end up both on the server and on
        // the local user row.
        Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil("the server to hold the device token",
                () -> deviceToken.equals(serverFcm(token)));
        waitUntil("the user row to hold the token", () -> deviceToken.equals(user().getFcm()));

        // ACTION_NEW_TOKEN with a "token" extra is how a refreshed token reaches the service; it
        // must replace the token on the user row.
        handToService(new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "new-device-token"));
        waitUntil("the new token on the user row", () -> "new-device-token".equals(user().getFcm()));
    }

    @Test
    public void anOrderMessageNotifiesSetsTheBadgeAndOpensTheOrder() throws Exception {
        String token = logIn("796000002").get("token").getAsString();
        long orderId = placeOrder(token);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil("the main screen", () -> texts(main.getWindow().getDecorView()).contains("Home"));
        // No badge shows before any order message arrives.
        assertFalse(profileTabHasBadge(main));

        // Type 1 marks an order message whose case_id is the order id.
        handToService(message(orderId, 1, "Order shipped", "Your order is on its way", null));
        waitUntil("the notification", () -> notifications().size() == 1);

        Notification notification = onlyNotification();
        assertEquals(main.getString(R.string.default_notification_channel_id), notification.getChannelId());
        assertEquals("Order shipped", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your order is on its way", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        // An order message also sets the order-state flag that drives the menu's dot.
        assertTrue(main.getSharedPreferences("ORDERS_NOTIFS", Context.MODE_PRIVATE)
                .getBoolean("PREF_KEY_ORDER_STATE_CHANGED", false));
        waitUntil("the profile tab's badge", () -> profileTabHasBadge(main));

        // The tap must start the details screen of that same order.
        Intent opened = tap(notification);
        assertEquals(OrderDetailsActivity.class.getName(), opened.getComponent().getClassName());
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, opened).setup().get();
        waitUntil("the order", () -> texts(details.getWindow().getDecorView()).contains("Order #" + orderId));
    }

    @Test
    public void aGeneralMessageWithAnImageShowsItInTheNotificationAndTheMainScreensDialog() throws Exception {
        // The controller is kept so that newIntent can hand the tap's intent to the running
        // activity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();

        // A type 0 general message with an image path under a fixed host, which LocalImages
        // fetches from this machine.
        handToService(message(7, 0, "Summer sale", "Half price on linen", "/images/push-summer.png"));
        waitUntil("the notification", () -> notifications().size() == 1);

        Notification notification = onlyNotification();
        Bitmap picture = (Bitmap) notification.extras.getParcelable(Notification.EXTRA_PICTURE);
        assertNotNull("the notification shows the message's image", picture);
        // A width of 120 shows that the served file was decoded and attached, not a placeholder.
        assertEquals(120, picture.getWidth());

        Intent opened = tap(notification);
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // newIntent delivers the tap's intent to the existing activity instead of building a new
        // one.
        controller.newIntent(opened);
        waitUntil("the notification dialog", () -> dialog(main) != null && dialog(main).getView() != null);
        View dialog = dialog(main).getView();
        // The dialog shows the title, the body and OK, in that order.
        assertEquals(Arrays.asList("Summer sale", "Half price on linen", "OK"), texts(dialog));
        View image = imageOf(dialog);
        assertEquals(View.VISIBLE, image.getVisibility());
        // The image view holds a BitmapDrawable only once Glide has finished loading.
        waitUntil("the dialog's image", () -> ((ImageView) image).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void eachMessageKeepsItsOwnNotificationAndAnImageThatFailsStillNotifies() throws Exception {
        // The waits are separate so that the second message must add a notification rather than
        // replace the first.
        handToService(message(1, 2, "First", "one", null));
        waitUntil("the first notification", () -> notifications().size() == 1);
        // A type 2 message whose image path fails to load must still notify, just without a
        // picture.
        handToService(message(2, 2, "Second", "two", "/no-such-image"));
        waitUntil("both notifications", () -> notifications().size() == 2);
        for (Notification notification : notifications()) {
            assertNull(notification.extras.get(Notification.EXTRA_PICTURE));
        }
        Intent opened = tap(notifications().get(0));
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.newIntent(opened);
        // The 300 ms idle gives a dialog time to appear before its absence is checked.
        idle(300);
        assertNull("only type 0 opens the dialog", dialog(controller.get()));
    }

    @Test
    public void twoOrderMessagesEachOpenTheirOwnOrder() throws Exception {
        // Two type 1 messages in a row; each notification's pending intent must keep its own order
        // id.
        handToService(message(1015, 1, "Order 1015", "shipped", null));
        handToService(message(1017, 1, "Order 1017", "shipped", null));
        waitUntil("both notifications", () -> notifications().size() == 2);
        for (Notification notification : notifications()) {
            String title = notification.extras.getString(Notification.EXTRA_TITLE);
            // substring(6) drops "Order " from the title, e.g. "Order 1017" gives 1017, which must
            // equal the order-id extra of that notification's tap.
            assertEquals(title, Long.parseLong(title.substring(6)), tap(notification).getLongExtra("order-id", 0));
        }
    }

    // ---------------------------------------------------------------------------------------------

    static Intent message(long caseId, int type, String title, String body, String image) {
        // Data entries arrive as string extras, so ids and the type are sent as strings; setClass
        // points the intent at the app's own service.
        Intent intent = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
                .setClass(StylieApp.instance, FirebaseCloudMessagingService.class)
                .putExtra("case_id", String.valueOf(caseId))
                .putExtra("notification_type", String.valueOf(type))
                .putExtra("title", title)
                .putExtra("body", body);
        // Without an image, the extra is left out entirely, as for a message that has none.
        if (image != null) {
            intent.putExtra("image", image);
        }
        return intent;
    }

    static void handToService(Intent intent) {
        // Creates the service and delivers the intent through startCommand with flags 0 and start
        // id 1.
        Robolectric.buildService(FirebaseCloudMessagingService.class, intent).create().startCommand(0, 1);
    }

    static List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) StylieApp.instance.getSystemService(Context.NOTIFICATION_SERVICE);
        // Every notification posted so far, as the shadow recorded them; nothing here clears them
        // between calls.
        return Shadows.shadowOf(manager).getAllNotifications();
    }

    static Notification onlyNotification() {
        List<Notification> all = notifications();
        assertEquals(1, all.size());
        return all.get(0);
    }

    /** Taps the notification: its content intent is sent, and the activity it starts is returned. */
    static Intent tap(Notification notification) throws Exception {
        // Sending the PendingIntent makes Robolectric record the activity it would start on the
        // application's shadow instead of launching it.
        notification.contentIntent.send();
        Intent started = Shadows.shadowOf(StylieApp.instance).getNextStartedActivity();
        assertNotNull(started);
        return started;
    }

    static boolean profileTabHasBadge(MainActivity main) {
        com.google.android.material.bottomnavigation.BottomNavigationView navigation = main.binding.bottomNavigation;
        // The profile item is the last menu item; the badge is detected by the drawable resource
        // its icon was created from.
        MenuItem profile = navigation.getMenu().getItem(navigation.getMenu().size() - 1);
        return Shadows.shadowOf(profile.getIcon()).getCreatedFromResId() == R.drawable.ic_notification_profile_nav;
    }

    static DialogFragment dialog(MainActivity main) {
        // The notification dialog is shown under WalletFragment's canonical name as tag, so it is
        // looked up by that tag.
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(WalletFragment.class.getCanonicalName());
    }

    static View imageOf(View dialog) {
        // The image is the third child of the dialog root's first child, so this depends on the
        // dialog layout's child order.
        return ((ViewGroup) ((ViewGroup) dialog).getChildAt(0)).getChildAt(2);
    }

    /** The stored user row, read off the main thread as the app reads it. */
    static ClientProfile user() {
        // A one-element array lets the lambda hand back its result, and the latch holds the test
        // thread until the read on the io executor has finished.
        ClientProfile[] user = new ClientProfile[1];
        CountDownLatch read = new CountDownLatch(1);
        StylieApp.instance.executors.ioExecutor.execute(() -> {
            user[0] = ((UserDaoImpl) StylieApp.instance.sessionRepository).getUser();
            read.countDown();
        });
        try {
            read.await();
        } catch (InterruptedException e) {
            // An interrupted wait is rethrown unchecked, so callers and the waitUntil lambdas need
            // no throws clause.
            throw new IllegalStateException(e);
        }
        return user[0];
    }

    /** An order placed on the server for the user, as checkout places it; returns its id. */
    static long placeOrder(String token) throws Exception {
        // One product of quantity 1 for a total of 100; the order id is read from the reply's
        // "data" object.
        String order = "{\"address\":\"Main street 1\",\"city_id\":1,\"area_id\":1,\"shipping__method_id\":1,"
                + "\"requested__time_id\":1,\"total_price\":100,\"products\":[{\"product_id\":1,\"color_id\":1,"
                + "\"size_id\":1,\"quantity\":1}]}";
        return call("POST", "check-out", token, order).get("id").getAsLong();
    }

    /** The push token the server holds for the user (client-info's fcm). */
    static String serverFcm(String token) {
        try {
            // string gives null for a missing or JSON-null fcm, so waitUntil keeps comparing
            // against null until the upload lands.
            return string(call("GET", "client-info", token, null), "fcm");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Sends a request with the bearer token, writes the body as UTF-8 only when one is given, and
     * returns the reply's "data" object.
     */
    static JsonObject call(String method, String path, String token, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.apiUrl() + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Authorization", "Bearer " + token);
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("data");
        }
    }

    static String string(JsonObject o, String key) {
        // Returns null when the key is missing or holds JSON null; otherwise it returns the value
        // as a string.
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    /** Fetches the fixed image hosts' paths from the server stand-in; other URLs load as they are. */
    static class LocalImages implements ModelLoaderFactory<GlideUrl, InputStream> {
        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory factory) {
            // A single HttpGlideUrlLoader does the actual fetch for every URL, rewritten or not.
            HttpGlideUrlLoader http = new HttpGlideUrlLoader();
            return new ModelLoader<GlideUrl, InputStream>() {
                @Override
                public LoadData<InputStream> buildLoadData(GlideUrl url, int width, int height, Options options) {
                    String link = url.toStringUrl();
                    // A URL that starts with a fixed prefix keeps only what follows it, e.g. a
                    // prefix followed by "images/push-summer.png" becomes server.apiUrl() +
                    // "images/push-summer.png"; other URLs pass through unchanged.
                    for (String host : FIXED_IMAGE_HOSTS) {
                        if (link.startsWith(host)) {
                            link = server.apiUrl() + link.substring(host.length());
                        }
                    }
                    return http.buildLoadData(new GlideUrl(link), width, height, options);
                }

                @Override
                public boolean handles(GlideUrl url) {
                    // It accepts every GlideUrl, so as the only registered loader it handles all
                    // of them.
                    return true;
                }
            };
        }

        /**
         * The loader holds nothing that needs releasing.
         */
        @Override
        public void teardown() {
        }
    }
}
