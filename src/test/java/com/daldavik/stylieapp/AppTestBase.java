package com.daldavik.stylieapp;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

import static org.junit.Assert.assertTrue;

/**
 * Runs the app under Robolectric against the shop server stand-in, started once on a free port of this machine;
 * the app's server setting points at it before the application is created.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public static final ShopServer server;

    static {
        try {
            server = new ShopServer(0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        server.start();
        System.setProperty("stylie.server", server.apiUrl());
    }

    /** Runs the main looper for a while of real time, so that server replies on other threads land. */
    public static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            idle(100);
        }
    }

    /**
     * A user who logged in earlier: registers the mobile and answers the SMS code on the server, stores the
     * returned profile as the app's user row, and lets the app restore that session as it does at start.
     */
    public static JsonObject logIn(String mobile) throws Exception {
        post("register", "{\"os\":\"android\",\"mobile\":\"" + mobile + "\"}");
        JsonObject user = post("checkCode", "{\"mobile\":\"" + mobile + "\",\"code\":\"" + server.smsCode(mobile) + "\"}");
        StylieApp app = StylieApp.instance;
        java.util.concurrent.CountDownLatch stored = new java.util.concurrent.CountDownLatch(1);
        app.executors.ioExecutor.execute(() -> {
            app.sessionRepository.insertUser(user.get("id").getAsLong(), mobile, null, "Test User", null,
                    "Main street 1", null, user.get("token").getAsString(), 0, 0, 0, "en");
            stored.countDown();
        });
        stored.await();
        app.restoreSession();
        waitUntil("the restored session", app::isSessionActive);
        return user;
    }

    private static JsonObject post(String path, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.apiUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("data");
        }
    }

    /** The texts of the visible text views under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
