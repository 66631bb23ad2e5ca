/*
 * Edits the profile through the profile menu's form in Robolectric and checks the result on the
 * test server and in the locally stored user. The tests reach ProfileFragment through the main
 * screen's coordinator layout and drive its binding and view model directly. One test turns the
 * screen and uses a weak reference to check that the old form binding can be collected.
 */
package com.daldavik.stylieapp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.daldavik.stylieapp.ui.main.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import app.databinding2.FragmentProfileBinding;
import app.databinding2.MainScreenBinding;
import app.profile.ui.ProfileFragment;

import static com.daldavik.stylieapp.LoginTest.click;
import static com.daldavik.stylieapp.LoginTest.picture;
import static com.daldavik.stylieapp.LoginTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class EditProfileTest extends AppTestBase {

    @Test
    public void aUserChangesTheirNameAndAvatarFromTheProfileMenu() throws Exception {
        logIn("793400001");
        JsonObject before = server.profileOf("793400001");
        // The server already has a profile with a token for this number, so the checks below read
        // changes to an existing profile.
        assertTrue(before.has("token"));

        MainActivity main = ProfileMenuTest.profileTab();
        View screen = main.getWindow().getDecorView();
        click(withText(screen, "Edit profile"));
        ProfileFragment profile = (ProfileFragment) main.getSupportFragmentManager()
                .findFragmentById(((MainScreenBinding) main.binding).coordinatorLayout.getId());
        FragmentProfileBinding form = (FragmentProfileBinding) profile.binding;
        // Waits until the city spinner's adapter has more than one entry before anything is chosen
        // from it.
        waitUntil("the cities", () -> form.stateSpinner.getAdapter() != null && form.stateSpinner.getAdapter().getCount() > 1);
        form.nameInput.setText("Sara Nasser");
        // The email text goes into phoneInput and is read back below as the saved email.
        form.phoneInput.setText("sara@example.com");
        // The month argument is 0-based: 1999, 0, 31 is saved as 1999-01-31.
        profile.onDateSet(null, 1999, 0, 31);
        form.cancelButton.performClick();
        form.stateSpinner.setSelection(0);
        idle(200);
        // A nonzero area id at index 0 shows that the areas for the chosen city have arrived.
        waitUntil("the areas of the city", () -> form.countrySpinner.getAdapter() != null && form.countrySpinner.getAdapter().getCount() > 0
                && profile.viewModel.getAreaIdAt(0) != 0);
        form.countrySpinner.setSelection(0);
        idle(200);

        form.saveButton.performClick();
        // saveButton starts the cropper for a result, which Robolectric only records. The test
        // builds CropImageActivity from that intent and answers its picker with a file from
        // LoginTest.picture. It then hands the cropper's result back to the main screen.
        Intent crop = Shadows.shadowOf(main).getNextStartedActivityForResult().intent;
        com.theartofdev.edmodo.cropper.CropImageActivity cropper = Robolectric.buildActivity(com.theartofdev.edmodo.cropper.CropImageActivity.class, crop).setup().get();
        Intent pick = Shadows.shadowOf(cropper).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(cropper).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture(main))));
        Shadows.shadowOf(main).receiveResult(crop, Shadows.shadowOf(cropper).getResultCode(), Shadows.shadowOf(cropper).getResultIntent());
        assertTrue(profile.viewModel.selectedImageFile.length() > 0);

        // save submits the form; the wait polls the server until both the upload and the new name
        // show up.
        form.save.performClick();
        waitUntil("the saved profile", () -> server.profileOf("793400001").has("image") && "Sara Nasser".equals(server.profileOf("793400001").get("name").getAsString()));
        JsonObject saved = server.profileOf("793400001");
        assertEquals("sara@example.com", saved.get("email").getAsString());
        assertEquals("1999-01-31", saved.get("date_of_birth").getAsString());
        assertEquals(2, saved.get("sexual_id").getAsInt());
        assertTrue(saved.get("image").getAsString().contains("images/upload-"));
        // The local user row is checked with its own wait, since it is not read back in the same
        // step as the server.
        waitUntil("the stored user", () -> "Sara Nasser".equals(LoginTest.storedUser().getName()));
    }

    @Test
    public void anIncompleteOrMistypedProfileIsNotSaved() throws Exception {
        logIn("793400002");
        MainActivity main = ProfileMenuTest.profileTab();
        click(withText(main.getWindow().getDecorView(), "Edit profile"));
        ProfileFragment profile = (ProfileFragment) main.getSupportFragmentManager()
                .findFragmentById(((MainScreenBinding) main.binding).coordinatorLayout.getId());
        FragmentProfileBinding form = (FragmentProfileBinding) profile.binding;
        waitUntil("the cities", () -> form.stateSpinner.getAdapter() != null && form.stateSpinner.getAdapter().getCount() > 1);
        // Waits for loading to end so the loaded profile does not overwrite the fields typed
        // below.
        waitUntil("the loaded profile", () -> Boolean.FALSE.equals(profile.viewModel.isLoading.get()));

        form.save.performClick();
        idle(300);
        // An empty form marks name, phone and email Required and toasts about the gender.
        assertEquals("Required", String.valueOf(form.nameLayout.getError()));
        assertEquals("Required", String.valueOf(form.phoneLayout.getError()));
        assertEquals("Required", String.valueOf(form.emailLayout.getError()));
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("Please choose a gender"));

        // Clearing the toasts makes the second showedToast see only a toast from the second
        // submit.
        org.robolectric.shadows.ShadowToast.reset();
        form.nameInput.setText("Omar");
        form.phoneInput.setText("omar-at-example.com");
        profile.onDateSet(null, 2000, 5, 1);
        form.save.performClick();
        idle(300);
        assertEquals(null, form.nameLayout.getError());
        assertEquals(null, form.emailLayout.getError());
        // The mistyped email is flagged on phoneLayout, the field it was typed into.
        assertEquals("Please type a valid email", String.valueOf(form.phoneLayout.getError()));
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("Please choose a gender"));
        // The extra wait gives any request time to reach the server before checking that no name
        // was saved.
        idle(1000);
        assertTrue(!server.profileOf("793400002").has("name"));
    }

    @Test
    public void turningTheScreenLetsTheOldProfileFormGo() throws Exception {
        logIn("793400003");
        org.robolectric.android.controller.ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        java.lang.ref.WeakReference<FragmentProfileBinding> old = openForm(screen);
        // recreate destroys the first activity with its fragments and builds a new one.
        screen.recreate();
        idle(300);
        // Up to 20 rounds of gc and idle, stopping as soon as the reference clears.
        for (int i = 0; i < 20 && old.get() != null; i++) {
            System.gc();
            idle(50);
        }
        assertEquals("the form of the turned screen, still held", null, old.get());
    }

    private static java.lang.ref.WeakReference<FragmentProfileBinding> openForm(org.robolectric.android.controller.ActivityController<MainActivity> screen) {
        // The returned WeakReference does not itself keep the binding alive, so only the app's own
        // references can hold it.
        MainActivity main = screen.get();
        ((MainScreenBinding) main.binding).bottomNavigation.setSelectedItemId(R.id.profile_action);
        waitUntil("the profile menu", () -> texts(main.getWindow().getDecorView()).contains("Edit profile"));
        click(withText(main.getWindow().getDecorView(), "Edit profile"));
        ProfileFragment profile = (ProfileFragment) main.getSupportFragmentManager()
                .findFragmentById(((MainScreenBinding) main.binding).coordinatorLayout.getId());
        waitUntil("the loaded profile", () -> Boolean.FALSE.equals(profile.viewModel.isLoading.get()));
        return new java.lang.ref.WeakReference<>((FragmentProfileBinding) profile.binding);
    }
}
