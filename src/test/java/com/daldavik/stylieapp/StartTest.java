/*
 * Starts the app from SplashActivity under Robolectric, waits for it to start MainActivity and
 * replays that intent into a real MainActivity. It then waits until the gender tabs appear. The
 * screen's texts are joined with "|" and must hold All, Women, Men and Kids next to each other in
 * that order, plus the Home and Profile labels.
 */
package com.daldavik.stylieapp;

import android.content.Intent;

import com.daldavik.stylieapp.ui.main.MainActivity;
import com.daldavik.stylieapp.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestBase {

    @Test
    public void splashOpensTheMainScreenWithTheServersGenderTabs() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // peekNextStartedActivity leaves the intent in place so that getNextStartedActivity can
        // still take it on the next line.
        waitUntil("the main screen", () -> Shadows.shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitUntil("the gender tabs", () -> texts(main.getWindow().getDecorView()).contains("Women"));
        String screen = String.join("|", texts(main.getWindow().getDecorView()));
        assertTrue(screen, screen.contains("All|Women|Men|Kids"));
        assertTrue(screen, screen.contains("Home") && screen.contains("Profile"));
    }
}
