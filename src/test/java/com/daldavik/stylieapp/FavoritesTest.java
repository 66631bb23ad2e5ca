/*
 * Robolectric tests of the wishlist screen that run against the shared test server. Favourites are
 * created over HTTP with a logged-in user's token. The app is then driven to the Wishlist
 * fragment, and its rows are found by their visible text. Effects of taps are checked back through
 * the same HTTP API: a removal must reach the server, and a manual refresh must show an item added
 * outside the app. The static helpers keep no state of their own, so all shared state lives on the
 * server.
 */
package com.daldavik.stylieapp;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daldavik.stylieapp.ui.main.MainActivity;
import com.daldavik.stylieapp.ui.product_details.ProductDetailsActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.net.HttpURLConnection;
import java.net.URL;

import app.databinding2.MainScreenBinding;
import app.ui.favorites.FavoritesAdapter;
import app.ui.favorites.FavoritesFragment;

import static com.daldavik.stylieapp.LoginTest.click;
import static com.daldavik.stylieapp.LoginTest.withText;
import static org.junit.Assert.assertEquals;

public class FavoritesTest extends AppTestBase {

    @Test
    public void aUserSeesTheirFavouritesRemovesOneAndOpensAnother() throws Exception {
        // Both favourites exist before MainActivity is built, so the first load of the list
        // already holds them.
        String token = logIn("793200001").get("token").getAsString();
        favourite(token, 1);
        favourite(token, 2);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((MainScreenBinding) main.binding).bottomNavigation.setSelectedItemId(R.id.profile_action);
        View screen = main.getWindow().getDecorView();
        // The profile menu fills in after the tab switch, so the test waits for a shown "Wishlist"
        // text before withText/click can find it.
        waitUntil("the profile menu", () -> texts(screen).contains("Wishlist"));
        click(withText(screen, "Wishlist"));
        // The fragment opened from the menu sits in the coordinatorLayout container, so it is
        // looked up by that view's id.
        FavoritesFragment favorites = (FavoritesFragment) main.getSupportFragmentManager()
                .findFragmentById(((MainScreenBinding) main.binding).coordinatorLayout.getId());
        RecyclerView list = favorites.binding.recyclerView;
        waitUntil("the favourites", () -> row(list, "Linen shirt") != null && row(list, "Denim jacket") != null);

        // The heart on a row removes that favourite. The wait is on the server's list, so a size
        // of 1 proves the request was made, not just the row hidden.
        row(list, "Linen shirt").binding.favoriteButton.performClick();
        waitUntil("the removal on the server", () -> favourites(token).size() == 1);
        // The one entry left has id 2, which shows product 1 was the one removed.
        assertEquals(2, favourites(token).get(0).getAsJsonObject().get("id").getAsLong());

        // A tap on the row's root view opens the details screen. Robolectric records the started
        // intent instead of launching it.
        FavoritesAdapter.ProductItemViewHolder other = row(list, "Denim jacket");
        other.binding.getRoot().performClick();
        Intent details = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The default of 0 makes a missing "product-id" extra fail the check.
        assertEquals(2, details.getLongExtra("product-id", 0));
    }

    @Test
    public void aPullShowsAFavouriteAddedElsewhere() throws Exception {
        String token = logIn("793200002").get("token").getAsString();
        favourite(token, 1);
        MainActivity main = ProfileMenuTest.profileTab();
        click(withText(main.getWindow().getDecorView(), "Wishlist"));
        FavoritesFragment favorites = (FavoritesFragment) main.getSupportFragmentManager()
                .findFragmentById(((MainScreenBinding) main.binding).coordinatorLayout.getId());
        RecyclerView list = favorites.binding.recyclerView;
        waitUntil("the favourite", () -> row(list, "Linen shirt") != null);

        // The new favourite is added behind the app's back, and after idle(500) the row must still
        // be absent. This shows the list does not reload by itself.
        favourite(token, 2);
        idle(500);
        assertEquals(null, row(list, "Denim jacket"));
        // mListener is a private field of SwipeRefreshLayout. Reading it by reflection lets the
        // test call the same callback a pull gesture would, without faking touch events.
        java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(favorites.binding.swipeRefresh)).onRefresh();
        // Both rows must be there, so the refresh shows the full server list.
        waitUntil("the favourite added elsewhere", () -> row(list, "Denim jacket") != null && row(list, "Linen shirt") != null);
    }

    /**
     * Only attached child views are scanned, so an item scrolled off screen gives null. withText
     * also needs the name to be on a shown TextView inside the row.
     */
    static FavoritesAdapter.ProductItemViewHolder row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder instanceof FavoritesAdapter.ProductItemViewHolder && withText(holder.itemView, name) != null) {
                return (FavoritesAdapter.ProductItemViewHolder) holder;
            }
        }
        return null;
    }

    static void favourite(String token, long product) throws Exception {
        // A PUT to add-favorite-item/<id> with the bearer token. Asserting 200 makes a failed
        // setup stop the test here and not at a later, less clear check.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.apiUrl() + "add-favorite-item/" + product).openConnection();
        connection.setRequestMethod("PUT");
        connection.setRequestProperty("Authorization", "Bearer " + token);
        assertEquals(200, connection.getResponseCode());
    }

    /**
     * A GET of favorite-list that returns the "data" array. Checked exceptions are rethrown as
     * AssertionError so the method declares none and can be called inside the waitUntil lambdas.
     */
    static JsonArray favourites(String token) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server.apiUrl() + "favorite-list").openConnection();
            connection.setRequestProperty("Authorization", "Bearer " + token);
            try (java.io.InputStreamReader in = new java.io.InputStreamReader(connection.getInputStream(), "UTF-8")) {
                return com.google.gson.JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("data");
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
