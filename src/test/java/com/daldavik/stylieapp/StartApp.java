package com.daldavik.stylieapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.daldavik.stylieapp.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app as its users do, with Robolectric as the host: the shop server stand-in on this machine, the
 * app's server setting pointed at it, StylieApp, then the launcher (SplashActivity), which hands over to the main
 * screen. Prints the texts of the screen and writes a picture of it to target/screen.png.
 *
 * <p>Run it with {@code mvn -B -q test -Dtest=StartApp}. {@code -Dopen=ACTIVITY} opens another screen of the app
 * after the start instead (a class name under com.daldavik.stylieapp.ui, e.g. product_details.ProductDetailsActivity),
 * with {@code -Dextras=name=value,...} as its long extras (numbers) or string extras, e.g. {@code product-id=3}.
 * Not run by the plain test command, whose test classes end in "Test".
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil("the hand-over from the splash", () -> Shadows.shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        String open = System.getProperty("open", "");
        if (!open.isEmpty()) {
            next = new Intent(StylieApp.instance, Class.forName("com.daldavik.stylieapp.ui." + open));
            for (String extra : System.getProperty("extras", "").split(",")) {
                String[] pair = extra.split("=", 2);
                if (pair.length == 2) {
                    if (pair[1].matches("-?\\d+")) {
                        next.putExtra(pair[0], Long.parseLong(pair[1]));
                    } else {
                        next.putExtra(pair[0], pair[1]);
                    }
                }
            }
        }
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        idle(Long.getLong("wait", 6000));
        View window = screen.getWindow().getDecorView();
        System.out.println("== " + screen.getClass().getSimpleName());
        for (String text : texts(window)) {
            System.out.println(text);
        }
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        File file = new File("target/screen.png");
        try (OutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== picture: " + file.getAbsolutePath());
    }
}
