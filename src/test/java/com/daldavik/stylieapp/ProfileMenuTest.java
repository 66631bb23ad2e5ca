/*
 * Robolectric tests of the profile tab's menu: logout, switching the language to Arabic and back
 * with the app restart this causes, the About and Terms pages, the vouchers list, the chat link
 * and the orders badge. profileTab is the shared entry point, also used by OrdersTest. It builds
 * MainActivity, selects the profile item in the bottom navigation, and waits until the menu shows
 * either Log out or Log in, so it serves logged-in and logged-out users alike. The After hook
 * resets the JVM default locale to English after every test, so a locale set while switching
 * language does not carry into the next test.
 */
package com.daldavik.stylieapp;

import android.content.Intent;
import android.view.View;

import com.daldavik.stylieapp.ui.main.MainActivity;
import com.daldavik.stylieapp.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import app.databinding2.MainScreenBinding;
import app.profile.logout.LogoutDialog;

import static com.daldavik.stylieapp.LoginTest.click;
import static com.daldavik.stylieapp.LoginTest.storedUser;
import static com.daldavik.stylieapp.LoginTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class ProfileMenuTest extends AppTestBase {

    static MainActivity profileTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((MainScreenBinding) main.binding).bottomNavigation.setSelectedItemId(R.id.profile_action);
        View screen = main.getWindow().getDecorView();
        waitUntil("the profile menu", () -> texts(screen).contains("Log out") || texts(screen).contains("Log in"));
        return main;
    }

    @Test
    public void logoutClearsTheLocalDataAndReturnsToTheSplash() throws Exception {
        logIn("793300001");
        MainActivity main = profileTab();
        View screen = main.getWindow().getDecorView();
        waitUntil("the greeting", () -> texts(screen).contains("Hi, Test User"));
        click(withText(screen, "Log out"));
        // The logout dialog is shown under its class's canonical name as tag.
        LogoutDialog dialog = (LogoutDialog) main.getSupportFragmentManager().findFragmentByTag(LogoutDialog.class.getCanonicalName());
        click(withText(dialog.binding.getRoot(), "Yes"));
        // The wait peeks without taking the intent, so getNextStartedActivity can still take it
        // and check that it targets the splash.
        waitUntil("the splash", () -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // Logout must clear the stored user, the token and the session flag.
        assertNull(storedUser());
        assertNull(StylieApp.instance.getToken());
        assertFalse(StylieApp.instance.isSessionActive());
    }

    @org.junit.After
    public void englishAgain() {
        java.util.Locale.setDefault(java.util.Locale.ENGLISH);
    }

    @Test
    public void theLanguageSwitchesToArabicAndBackIsStoredAndTheAppRestartsInIt() throws Exception {
        logIn("793300002");
        MainActivity main = profileTab();
        View screen = main.getWindow().getDecorView();
        click(withText(screen, "Language"));
        app.profile.language.ChangeLanguageDialog dialog = (app.profile.language.ChangeLanguageDialog)
                main.getSupportFragmentManager().findFragmentByTag(app.profile.ProfileFragment.class.getCanonicalName());
        // Confirming in the dialog switches to the language the app is not in, here from English
        // to Arabic.
        click(withText(dialog.binding.getRoot(), "OK"));
        // the snackbar's OK restarts at once, and the delayed restart no longer follows
        click(main.findViewById(com.google.android.material.R.id.snackbar_action));
        // The one-second idle gives any delayed restart time to fire; the null peek below then
        // proves that only one restart was started.
        idle(1000);
        Intent restart = Shadows.shadowOf(main).getNextStartedActivity();
        assertNull("a second restart", Shadows.shadowOf(main).peekNextStartedActivity());
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // getLanguage returns the stored language, or its second argument when none is stored;
        // "ar" shows the choice was saved.
        assertEquals("ar", core.util.CollectionUtils.getLanguage(main, "en"));
        waitUntil("the stored user's language", () -> "ar".equals(storedUser().getLang()));

        // A splash built from the restart intent resolves its string resources in Arabic, which
        // the translated ok string confirms.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, restart).setup().get();
        assertEquals("موافق", splash.getString(R.string.ok));
        waitUntil("the main screen", () -> Shadows.shadowOf(splash).peekNextStartedActivity() != null);
        // The splash goes on to the main screen, which is built from the intent the splash
        // started.
        MainActivity arabic = Robolectric.buildActivity(MainActivity.class, Shadows.shadowOf(splash).getNextStartedActivity()).setup().get();
        ((MainScreenBinding) arabic.binding).bottomNavigation.setSelectedItemId(R.id.profile_action);
        waitUntil("the Arabic profile menu", () -> texts(arabic.getWindow().getDecorView()).contains("اللغة"));

        // and back to English
        click(withText(arabic.getWindow().getDecorView(), "اللغة"));
        dialog = (app.profile.language.ChangeLanguageDialog)
                arabic.getSupportFragmentManager().findFragmentByTag(app.profile.ProfileFragment.class.getCanonicalName());
        // The same dialog, now in Arabic, switches back to English.
        click(withText(dialog.binding.getRoot(), "موافق"));
        waitUntil("the second restart", () -> Shadows.shadowOf(arabic).peekNextStartedActivity() != null);
        restart = Shadows.shadowOf(arabic).getNextStartedActivity();
        // The stored language is English again, which the next splash's strings confirm.
        assertEquals("en", core.util.CollectionUtils.getLanguage(arabic, "ar"));
        SplashActivity splash2 = Robolectric.buildActivity(SplashActivity.class, restart).setup().get();
        assertEquals("OK", splash2.getString(R.string.ok));
        waitUntil("the main screen again", () -> Shadows.shadowOf(splash2).peekNextStartedActivity() != null);
        MainActivity english = Robolectric.buildActivity(MainActivity.class, Shadows.shadowOf(splash2).getNextStartedActivity()).setup().get();
        ((MainScreenBinding) english.binding).bottomNavigation.setSelectedItemId(R.id.profile_action);
        waitUntil("the English profile menu", () -> texts(english.getWindow().getDecorView()).contains("Language"));
    }

    @Test
    public void aboutUsAndTermsShowTheServersTexts() {
        MainActivity main = profileTab();
        View screen = main.getWindow().getDecorView();
        click(withText(screen, "About us"));
        // About us starts AboutUsActivity; the page is built from that intent, and its text
        // arrives from the server after setup.
        Intent about = Shadows.shadowOf(main).getNextStartedActivity();
        android.app.Activity aboutUs = Robolectric.buildActivity(
                com.daldavik.stylieapp.ui.main.about.AboutUsActivity.class, about).setup().get();
        waitUntil("the about text", () -> texts(aboutUs.getWindow().getDecorView())
                .contains("Stylie brings the shops you love to your phone."));

        // The main screen stays in place, so Terms is tapped on the same view.
        click(withText(screen, "Terms and conditions"));
        Intent terms = Shadows.shadowOf(main).getNextStartedActivity();
        android.app.Activity termsPage = Robolectric.buildActivity(
                com.daldavik.stylieapp.ui.main.profile.terms.TermsActivity.class, terms).setup().get();
        waitUntil("the terms", () -> texts(termsPage.getWindow().getDecorView())
                .contains("Orders can be cancelled while they are pending."));
    }

    @Test
    public void myVouchersListsTheServersVouchersAndWhatsAppOpensTheChat() throws Exception {
        logIn("793300003");
        MainActivity main = profileTab();
        View screen = main.getWindow().getDecorView();
        click(withText(screen, "Contact us on WhatsApp"));
        Intent chat = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // The chat entry starts a VIEW intent on a fixed link.
        assertEquals("https://api.whatsapp.com/send?phone=15550000000", chat.getDataString());

        click(withText(screen, "My vouchers"));
        // Joining the texts checks both vouchers' fields in the order they are shown.
        waitUntil("the vouchers", () -> String.join("|", texts(screen)).contains("10% off|10% off|2099-12-31|5 off|5 SP off"));
    }

    @Test
    public void theOrderBadgeShowsUntilTheOrdersAreOpened() throws Exception {
        logIn("793300004");
        // The order-state flag is set straight in the preferences, as an order push message sets
        // it.
        app.storage.PrefsStore.saveOrderStateChanged(StylieApp.instance, true);
        MainActivity main = profileTab();
        View screen = main.getWindow().getDecorView();
        // The dot on the menu shows while the flag is set.
        assertEquals(View.VISIBLE, main.findViewById(R.id.dot_imageView).getVisibility());
        click(withText(screen, "My orders"));
        // Opening My orders clears the flag; reading it with a default of true makes a missing key
        // fail as well.
        assertFalse(StylieApp.instance.getSharedPreferences("ORDERS_NOTIFS", 0).getBoolean("PREF_KEY_ORDER_STATE_CHANGED", true));
    }
}
