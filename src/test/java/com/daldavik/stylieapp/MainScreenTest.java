/*
 * Robolectric tests of MainActivity's own controls. The gender tabs reload the home fragment and
 * set the gender passed to the brands tab. The chosen bottom tab survives recreation. The bag
 * badge follows the cart, and the top buttons open search and the bag. A token the server no
 * longer accepts sends the app to the splash screen and wipes the stored session. The tests reuse
 * HomeTest's helpers and check the server's hit counts and its log of request lines.
 */
package com.daldavik.stylieapp;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.daldavik.stylieapp.ui.bag.BagActivity;
import com.daldavik.stylieapp.ui.main.MainActivity;
import com.daldavik.stylieapp.ui.search.SearchActivity;
import com.daldavik.stylieapp.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Shadows;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import app.bag.model.CartItem;
import app.bag.model.ClientProfile;
import app.data.dao.UserDaoImpl;
import app.home.ui.HomeFragment;
import app.home.ui.SectionListAdapter;
import app.ui.brands.BrandsFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MainScreenTest extends AppTestBase {

    @Test
    public void pickingAGenderTabReloadsTheHomeTabAndGoesToTheNextTab() {
        MainActivity main = HomeTest.openMain();
        HomeFragment home = HomeTest.home(main);
        // A baseline for showing that switching gender does not request the highlights again.
        int highlights = server.hits("highlights");
        assertEquals("All", main.binding.tabLayout.getTabAt(0).getText().toString());

        // The tab at index 2 reloads the collections, sections and top brands for that gender. The
        // highlights are not fetched again.
        main.binding.tabLayout.getTabAt(2).select();
        waitUntil("the men's collections", () -> texts(home.binding.itemsRecyclerView).toString().equals("[Office, 520 SP, View]"));
        waitUntil("the men's sections", () -> !texts(home.binding.sectionRecyclerView).contains("Linen shirt"));
        String sections = texts(home.binding.sectionRecyclerView).toString();
        assertTrue(sections, sections.contains("Denim jacket") && sections.contains("Field boots"));
        assertEquals("[Urban Line]", HomeTest.names(home.productAdapter.items));
        // the stories are kept: the same highlights, not asked again
        assertEquals("[Trends, Kids]", texts(home.binding.categoryAvatars).toString());
        assertEquals(highlights, server.hits("highlights"));

        // a pull to refresh reloads the picked gender
        server.requests.clear();
        ((app.databinding2.CollectionScreenBinding) home.binding).mCallback1.onRefresh();
        // The request log was cleared just before, so it only holds the refresh. The refresh must
        // use gender 2's paths and must not ask for /section/0.
        waitUntil("the men's home again", () -> server.requests.contains("GET /section/2") && server.requests.contains("GET /top-brands/2"));
        assertTrue(server.requests.toString(), !server.requests.contains("GET /section/0"));

        main.binding.bottomNavigation.setSelectedItemId(R.id.brands_action);
        idle(500);
        Fragment brands = main.getSupportFragmentManager().findFragmentById(R.id.fragment_layout);
        assertTrue(String.valueOf(brands), brands instanceof BrandsFragment);
        // The brands fragment gets the selected gender id in its arguments.
        assertEquals(2, brands.getArguments().getLong("SELECTED_GENDER_ID"));
    }

    @Test
    public void theChosenBottomTabIsKeptWhenTheScreenIsRecreated() {
        org.robolectric.android.controller.ActivityController<MainActivity> controller =
                org.robolectric.Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        // recreate destroys and rebuilds the activity. The selected item and its fragment must
        // come back from the saved state.
        controller.get().binding.bottomNavigation.setSelectedItemId(R.id.brands_action);
        idle(300);
        controller.recreate();
        idle(500);
        MainActivity main = controller.get();
        assertEquals(R.id.brands_action, main.binding.bottomNavigation.getSelectedItemId());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_layout) instanceof BrandsFragment);
    }

    @Test
    public void theBagBadgeShowsForItemsAndTheButtonsOpenSearchAndBag() {
        MainActivity main = HomeTest.openMain();
        assertEquals(View.GONE, main.binding.badge.getVisibility());
        // The cart item goes in through the home fragment's sharedRepository, and the badge
        // becomes visible once MainActivity observes the non-empty cart.
        CartItem item = new CartItem();
        item.productId = 3;
        item.colorId = 1;
        item.sizeId = 1;
        item.quantity = 1;
        HomeTest.home(main).sharedRepository.addToCart(item);
        waitUntil("the badge", () -> main.binding.badge.getVisibility() == View.VISIBLE);

        // The right button opens search and the left one opens the bag.
        main.binding.rightButton.performClick();
        assertEquals(SearchActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.binding.leftButton.performClick();
        assertEquals(BagActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRefusedTokenClearsTheLocalDataAndReturnsToTheSplash() throws Exception {
        String mobile = "792000003";
        // logIn stores a token for this number. Registering and checking the code again on the
        // server makes it issue a new token and refuse the old one.
        logIn(mobile);
        MainActivity main = HomeTest.openMain();
        // the same user logs in on another phone: the server drops this phone's token
        post("register", "{\"os\":\"android\",\"mobile\":\"" + mobile + "\"}");
        post("checkCode", "{\"mobile\":\"" + mobile + "\",\"code\":\"" + server.smsCode(mobile) + "\"}");

        ((SectionListAdapter.SectionHolder) HomeTest.home(main).binding.itemsRecyclerView
                .findViewHolderForAdapterPosition(0)).binding.actionButton.performClick();
        // The collection heart's request is sent with the refused token. The splash is started
        // through the application context, so its shadow is checked.
        waitUntil("the splash", () -> Shadows.shadowOf(main.getApplication()).peekNextStartedActivity() != null);
        assertEquals(SplashActivity.class.getName(),
                Shadows.shadowOf(main.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(!StylieApp.instance.isSessionActive());
        assertNull(StylieApp.instance.getToken());
        idle(300);
        // The stored user is read on ioExecutor and the latch holds the test thread until it is
        // read. null means the local user data was wiped.
        AtomicReference<ClientProfile> user = new AtomicReference<>();
        CountDownLatch read = new CountDownLatch(1);
        StylieApp.instance.executors.ioExecutor.execute(() -> {
            user.set(((UserDaoImpl) StylieApp.instance.sessionRepository).getUser());
            read.countDown();
        });
        read.await();
        assertNull(user.get());
    }

    static void post(String path, String body) throws Exception {
        // Posts the JSON body. Opening the response stream makes the request complete, and it
        // throws an IOException on an error status.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.apiUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8).close();
    }
}
