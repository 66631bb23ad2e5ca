/*
 * Robolectric tests of sign-in and profile setup against the test server. A phone number is typed
 * on RegisterFragment and the SMS code, read back from the server, on VerificationFragment. Then
 * ProfileFragment is filled and saved, after which MainActivity must be started and the server's
 * copy of the profile must match. The second test also picks an avatar through the crop activity,
 * passing result intents between shadows by hand. The static helpers withText and click are also
 * used by other test classes. withText finds a shown TextView by exact text. click taps that
 * view's nearest ancestor that has a listener and then runs the main looper.
 */
package com.daldavik.stylieapp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daldavik.stylieapp.ui.auth.LoginActivity;
import com.daldavik.stylieapp.ui.main.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import app.databinding2.InputFormBinding;
import app.profile.ui.RegisterFragment;
import app.profile.ui.VerificationFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTestBase {

    /** Receivers registered as a device with Android 14 demands them (exported or not). */
    @org.junit.Before
    public void receiversAsOnADevice() {
        // The property is set before each test and cleared after it, so it only applies to this
        // class's tests.
        System.setProperty("robolectric.validateReceiverExportFlags", "true");
    }

    @org.junit.After
    public void receiversAsBefore() {
        // Clearing it keeps the setting from reaching later test classes in the same JVM.
        System.clearProperty("robolectric.validateReceiverExportFlags");
    }

    @Test
    public void aGuestLogsInFromTheProfileTabWithThePhoneAndTheSmsCode() {
        // No logIn here, so the profile tab shows the guest's "Log in" entry.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((app.databinding2.MainScreenBinding) main.binding).bottomNavigation.setSelectedItemId(R.id.profile_action);
        idle(500);
        click(withText(main.getWindow().getDecorView(), "Log in"));
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // LoginActivity is built from the recorded intent, so any extras the app put on it are
        // kept.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        idle(300);
        RegisterFragment register = (RegisterFragment) login.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        InputFormBinding form = register.binding;
        // An empty field, then a shorter number, each fail local checks and set inputLayout's
        // error. The full-length number is sent and leads to the code screen.
        form.button.performClick();
        idle(200);
        assertEquals("Please type your phone number", String.valueOf(form.inputLayout.getError()));
        form.inputText.setText("7930001");
        form.button.performClick();
        idle(200);
        assertEquals("Please type a valid phone number", String.valueOf(form.inputLayout.getError()));
        form.inputText.setText("793000001");
        form.button.performClick();
        waitUntil("the code screen", () -> login.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof VerificationFragment);
        // The server records the code it sent to each number, so the test can type the real one.
        String sms = server.smsCode("793000001");
        assertNotNull(sms);

        VerificationFragment verification = (VerificationFragment) login.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        app.databinding2.FormInputBinding code = verification.binding;
        code.button.performClick();
        idle(200);
        assertEquals("Please type the code", String.valueOf(code.inputLayout.getError()));
        code.input.setText("12345");
        code.button.performClick();
        idle(200);
        assertEquals("Please type a valid code", String.valueOf(code.inputLayout.getError()));
        // A six-digit code that cannot equal the real one: "111111" if the real code is "000000",
        // else "000000". The server rejects it with a toast, and no token is stored.
        code.input.setText(sms.equals("000000") ? "111111" : "000000");
        code.button.performClick();
        waitUntil("the server's message", () -> "The code is not valid".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, StylieApp.instance.getToken());
        // The right code opens the profile form. The token is then stored both in the app and in
        // the user row that storedUser reads.
        code.input.setText(sms);
        code.button.performClick();
        waitUntil("the profile form", () -> login.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof app.profile.ui.ProfileFragment);
        waitUntil("the stored token", () -> StylieApp.instance.getToken() != null && !StylieApp.instance.getToken().isEmpty());
        assertEquals(StylieApp.instance.getToken(), storedUser().getToken());

        // complete the profile: name, email, birth date, gender, city and area
        app.profile.ui.ProfileFragment profile = (app.profile.ui.ProfileFragment) login.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        app.databinding2.FragmentProfileBinding form2 = (app.databinding2.FragmentProfileBinding) profile.binding;
        waitUntil("the cities", () -> form2.stateSpinner.getAdapter() != null && form2.stateSpinner.getAdapter().getCount() > 1);
        form2.nameInput.setText("Lina Haddad");
        // The email text goes into phoneInput, and a tap on emailInput opens the date picker, as
        // the layout wires them.
        form2.phoneInput.setText("lina@example.com");
        form2.emailInput.performClick();
        idle(200);
        com.wdullaer.materialdatetimepicker.date.DatePickerDialog picker = (com.wdullaer.materialdatetimepicker.date.DatePickerDialog)
                profile.getChildFragmentManager().findFragmentByTag(com.wdullaer.materialdatetimepicker.date.DatePickerDialog.class.getSimpleName());
        // The latest allowed birth date is ten years before the current year.
        assertEquals(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 10, picker.getMaxDate().get(java.util.Calendar.YEAR));
        // The month is zero-based, so (2001, 2, 9) is saved as "2001-03-09".
        profile.onDateSet(picker, 2001, 2, 9);
        // continueButton gives sexual_id 1. The other test uses cancelButton and gets 2.
        form2.continueButton.performClick();
        // Picking a city loads its areas. The wait needs a non-zero id for the first area before
        // that area is picked.
        form2.stateSpinner.setSelection(1);
        idle(200);
        waitUntil("the areas of the city", () -> form2.countrySpinner.getAdapter() != null && form2.countrySpinner.getAdapter().getCount() > 0
                && profile.viewModel.getAreaIdAt(0) != 0);
        form2.countrySpinner.setSelection(0);
        idle(200);

        // Drains the intents started so far, so the checks after save only see what save started.
        while (Shadows.shadowOf(login).getNextStartedActivity() != null) {
            // the screens opened so far
        }
        form2.save.performClick();
        // peekNextStartedActivity does not remove the intent, so the next line can still take it.
        waitUntil("the main screen", () -> Shadows.shadowOf(login).peekNextStartedActivity() != null);
        Intent opened = Shadows.shadowOf(login).getNextStartedActivity();
        assertEquals(opened.toString(), MainActivity.class.getName(), opened.getComponent().getClassName());
        // The session becomes active after the main screen is started, so this is waited for.
        waitUntil("the active session", StylieApp.instance::isSessionActive);
        com.google.gson.JsonObject saved = server.profileOf("793000001");
        assertEquals("Lina Haddad", saved.get("name").getAsString());
        assertEquals("lina@example.com", saved.get("email").getAsString());
        assertEquals("2001-03-09", saved.get("date_of_birth").getAsString());
        assertEquals(1, saved.get("sexual_id").getAsInt());
        assertTrue(saved.get("city_id").getAsLong() > 0 && saved.get("area_id").getAsLong() > 0);
    }

    @Test
    public void aNewUserWhoPicksAnAvatarReachesTheMainScreenOnceItIsUploaded() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle(300);
        InputFormBinding phone = ((RegisterFragment) login.getSupportFragmentManager().findFragmentById(R.id.frameLayout)).binding;
        phone.inputText.setText("797000001");
        phone.button.performClick();
        waitUntil("the code screen", () -> login.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof VerificationFragment);
        app.databinding2.FormInputBinding code = ((VerificationFragment) login.getSupportFragmentManager().findFragmentById(R.id.frameLayout)).binding;
        code.input.setText(server.smsCode("797000001"));
        code.button.performClick();
        waitUntil("the profile form", () -> login.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof app.profile.ui.ProfileFragment);

        app.profile.ui.ProfileFragment profile = (app.profile.ui.ProfileFragment) login.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        app.databinding2.FragmentProfileBinding form = (app.databinding2.FragmentProfileBinding) profile.binding;
        waitUntil("the cities", () -> form.stateSpinner.getAdapter() != null && form.stateSpinner.getAdapter().getCount() > 1);
        form.nameInput.setText("Maya Karam");
        form.phoneInput.setText("maya@example.com");
        // The picker argument is null here. The handler only uses the date values.
        profile.onDateSet(null, 1998, 6, 4);
        form.cancelButton.performClick();
        form.stateSpinner.setSelection(1);
        idle(200);
        waitUntil("the areas of the city", () -> form.countrySpinner.getAdapter() != null && form.countrySpinner.getAdapter().getCount() > 0
                && profile.viewModel.getAreaIdAt(0) != 0);
        form.countrySpinner.setSelection(0);
        idle(200);
        while (Shadows.shadowOf(login).getNextStartedActivity() != null) {
            // the screens opened so far
        }

        // the avatar: pick, crop, and the compressed copy that is uploaded
        form.saveButton.performClick();
        // The avatar button starts the crop activity for a result. That activity is built from the
        // intent and in turn asks for an image. The image answer is a file URI from picture(), and
        // the cropper's result code and intent are handed back to the login screen.
        Intent crop = Shadows.shadowOf(login).getNextStartedActivityForResult().intent;
        com.theartofdev.edmodo.cropper.CropImageActivity cropper = Robolectric.buildActivity(com.theartofdev.edmodo.cropper.CropImageActivity.class, crop).setup().get();
        Intent pick = Shadows.shadowOf(cropper).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(cropper).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture(login))));
        Shadows.shadowOf(login).receiveResult(crop, Shadows.shadowOf(cropper).getResultCode(), Shadows.shadowOf(cropper).getResultIntent());
        // The view model now holds a non-empty compressed copy of the crop.
        assertTrue(profile.viewModel.selectedImageFile.length() > 0);
        // The picker and crop intents are drained so only save's start is seen next.
        while (Shadows.shadowOf(login).getNextStartedActivity() != null) {
            // the picker and the crop screen
        }

        form.save.performClick();
        waitUntil("the main screen", () -> Shadows.shadowOf(login).peekNextStartedActivity() != null);
        Intent opened = Shadows.shadowOf(login).getNextStartedActivity();
        assertEquals(opened.toString(), MainActivity.class.getName(), opened.getComponent().getClassName());
        // After another second no further start shows up, so the main screen was started once even
        // though the avatar upload also finishes.
        idle(1000);
        assertEquals("the main screen opens once", null, Shadows.shadowOf(login).getNextStartedActivity());
        com.google.gson.JsonObject saved = server.profileOf("797000001");
        assertEquals("Maya Karam", saved.get("name").getAsString());
        assertEquals(2, saved.get("sexual_id").getAsInt());
        // The saved profile's image path shows the upload reached the server.
        assertTrue(saved.get("image").getAsString().contains("images/upload-"));
        waitUntil("the active session", StylieApp.instance::isSessionActive);
    }

    static app.bag.model.ClientProfile storedUser() {
        try {
            // getUser runs on the app's ioExecutor, and get() blocks until it returns. Any failure
            // is rethrown as AssertionError so callers declare no checked exceptions.
            return java.util.concurrent.CompletableFuture.supplyAsync(
                    () -> ((app.data.dao.UserDaoImpl) StylieApp.instance.sessionRepository).getUser(),
                    StylieApp.instance.executors.ioExecutor).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static java.io.File picture(Activity activity) {
        // A 300x400 solid red PNG in the cache dir. Each call writes over the same file.
        java.io.File file = new java.io.File(activity.getCacheDir(), "picked.png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(300, 400, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.RED);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    static View withText(View view, String text) {
        // An exact text match via contentEquals, only on shown views (isShown also needs every
        // ancestor visible). The search is depth-first and the first match wins; it gives null if
        // nothing matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void click(View view) {
        // Text views are often not the clickable ones, so the loop climbs to the nearest ancestor
        // with a click listener. If no ancestor has one, the top view reached is clicked. idle
        // lets the click's effects run.
        assertNotNull("no such view", view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle(200);
    }
}
