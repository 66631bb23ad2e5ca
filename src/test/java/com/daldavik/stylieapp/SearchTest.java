/*
 * Drives the search screen under Robolectric against the server at server.apiUrl() and checks the
 * result list, paging by scroll, the no-result message and the favourite heart. Results arrive
 * asynchronously, so each step polls with waitUntil until the adapter or the laid-out rows reach
 * the expected state. Favourite state is checked on both sides: in the app through the row's view
 * model and icon drawable, and on the server by reading the user's favourite list over HTTP with
 * the bearer token that logIn returned. The shared helpers reach into the activity's binding,
 * resultAdapter and viewModel fields directly.
 */
package com.daldavik.stylieapp;

import android.content.Intent;

import androidx.lifecycle.LiveData;

import com.daldavik.stylieapp.ui.main.MainActivity;
import com.daldavik.stylieapp.ui.product_details.ProductDetailsActivity;
import com.daldavik.stylieapp.ui.search.SearchActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.bag.model.ProductItem2;
import app.databinding2.MainScreenBinding;
import app.ui.base.BaseListAdapter;
import app.ui.search.SearchResultAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class SearchTest extends AppTestBase {

    @Test
    public void aQueryListsTheMatchesTheHeartMarksAFavouriteAndATapOpensTheDetails() throws Exception {
        // The token is used only for the direct server calls made by favour and favourites.
        String token = logIn("793990001").get("token").getAsString();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((MainScreenBinding) main.binding).rightButton.performClick();
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, next).setup().get();

        search.binding.searchView.setQuery("shirt", true);
        // This waits on the rows' texts rather than on the adapter so that the rows are bound
        // before row() looks them up.
        waitUntil("the results", () -> texts(search.binding.resultsList).contains("Polo shirt"));
        // All four products whose names contain "shirt" appear, in the order the server sent them;
        // this includes "Kids t-shirt".
        assertEquals("[Linen shirt, Polo shirt, Oxford shirt, Kids t-shirt]", names(search));

        SearchResultAdapter.SearchItemViewHolder polo = row(search, "Polo shirt");
        polo.binding.actionButton.performClick();
        // favourites renders the ids as a list string, so "[9]" means product 9 (Polo shirt) is
        // now the only favourite; the same id appears as the product-id extra below.
        waitUntil("the favourite on the server", () -> favourites(token).equals("[9]"));
        assertTrue(polo.viewModel.isSelected.get());
        // getCreatedFromResId tells which drawable resource the icon came from: favorite_filled
        // marks a favourite and favorite_accent does not.
        assertEquals(R.drawable.favorite_filled, Shadows.shadowOf(polo.binding.actionButton.getDrawable()).getCreatedFromResId());
        polo.binding.actionButton.performClick();
        waitUntil("the favourite gone from the server", () -> favourites(token).equals("[]"));
        assertEquals(R.drawable.favorite_accent, Shadows.shadowOf(polo.binding.actionButton.getDrawable()).getCreatedFromResId());

        // A tap on the row itself, not on the heart, must start ProductDetailsActivity with the
        // product's id as a long extra.
        polo.binding.getRoot().performClick();
        Intent details = Shadows.shadowOf(search).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(9L, details.getLongExtra("product-id", 0));
    }

    @Test
    public void resultsComeFifteenAPageAndAShortPageEndsThem() {
        SearchActivity search = open("e");
        // The first page holds 15 results.
        assertEquals(15, search.resultAdapter.getItemCount());

        // Scrolling to index 14, the last row of the first page, triggers the next page and a
        // "Please wait…" toast. That page brings 3 more results, 15 + 3 = 18, and because it is
        // shorter than 15 it is the last.
        search.binding.resultsList.scrollToPosition(14);
        waitUntil("the second page", () -> search.resultAdapter.getItemCount() == 18);
        assertEquals("Please wait\u2026", ShadowToast.getTextOfLatestToast());
        assertTrue(names(search), names(search).endsWith("Trench coat, Hooded top, Pleated skirt, Rose dress, "
                + "Evening bag, Field boots, Rain jacket, Baby shoes]"));

        // The LiveData is kept so that assertSame can show that scrolling to the end again, index
        // 17, started no further page load that would replace it.
        LiveData<?> lastPage = search.viewModel.results;
        search.binding.resultsList.scrollToPosition(17);
        idle(1000);
        assertSame(lastPage, search.viewModel.results);
        assertEquals(18, search.resultAdapter.getItemCount());

        // the search button starts the query again from its first page
        Shadows.shadowOf(search).clickMenuItem(R.id.search);
        // After waiting for the NORMAL state, the short idle lets the list settle; the count of 15
        // shows the list was reset rather than extended.
        waitUntil("the first page again", () -> search.resultAdapter.state == BaseListAdapter.LoadState.NORMAL);
        idle(500);
        assertEquals(15, search.resultAdapter.getItemCount());
    }

    @Test
    public void aQueryWithoutMatchesShowsTheNoResultMessage() {
        // Opening with another query first means a filled list is on screen before the query with
        // no matches replaces it.
        SearchActivity search = open("Linen shirt");
        search.binding.searchView.setQuery("velvet", true);
        // With no matches, the list shows a single row holding the message while the adapter's
        // items stay empty.
        waitUntil("the message", () -> texts(search.binding.resultsList).equals(Collections.singletonList("No results found")));
        assertEquals(0, search.resultAdapter.items.size());
    }

    @Test
    public void theHeartOfAFavouriteTakesItBack() throws Exception {
        String token = logIn("793990002").get("token").getAsString();
        // The favourite is set on the server before the screen opens, so Oxford shirt must already
        // arrive marked and its first tap must remove it.
        favour(token, 17);
        SearchActivity search = open("Oxford");
        row(search, "Oxford shirt").binding.actionButton.performClick();
        waitUntil("the favourite gone from the server", () -> favourites(token).equals("[]"));
    }

    /** The search screen after the query was typed and its first page arrived. */
    static SearchActivity open(String query) {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search.binding.searchView.setQuery(query, true);
        // Both conditions are needed: the NORMAL load state alone does not mean any row has been
        // laid out yet.
        waitUntil("the results", () -> search.resultAdapter.state == BaseListAdapter.LoadState.NORMAL
                && search.binding.resultsList.getChildCount() > 0);
        return search;
    }

    /** The names of the products the list holds, in order. */
    static String names(SearchActivity search) {
        List<String> names = new ArrayList<>();
        for (ProductItem2 item : search.resultAdapter.items) {
            names.add(item.getName());
        }
        // List.toString gives the "[a, b]" form that the tests compare against.
        return names.toString();
    }

    /** The shown row of the product of this name. */
    static SearchResultAdapter.SearchItemViewHolder row(SearchActivity search, String name) {
        // Only attached children are searched, so a product whose row is scrolled off screen is
        // not found and the AssertionError below is thrown.
        for (int i = 0; i < search.binding.resultsList.getChildCount(); i++) {
            SearchResultAdapter.SearchItemViewHolder holder = (SearchResultAdapter.SearchItemViewHolder)
                    search.binding.resultsList.getChildViewHolder(search.binding.resultsList.getChildAt(i));
            if (texts(holder.binding.getRoot()).contains(name)) {
                return holder;
            }
        }
        throw new AssertionError("no row for " + name);
    }

    /** Marks the product a favourite of the user on the server, as another device would. */
    static void favour(String token, long productId) throws Exception {
        // This sends PUT add-favorite-item/<id> with the bearer token; any status other than 200
        // fails the test.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.apiUrl() + "add-favorite-item/" + productId).openConnection();
        connection.setRequestMethod("PUT");
        connection.setRequestProperty("Authorization", "Bearer " + token);
        assertEquals(200, connection.getResponseCode());
    }

    /** The ids of the user's favourite products, as the server holds them. */
    static String favourites(String token) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server.apiUrl() + "favorite-list").openConnection();
            connection.setRequestProperty("Authorization", "Bearer " + token);
            try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                List<Long> ids = new ArrayList<>();
                // The response is expected to be an object whose "data" array holds objects with
                // an "id"; an empty array gives "[]".
                for (JsonElement e : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("data")) {
                    ids.add(e.getAsJsonObject().get("id").getAsLong());
                }
                return ids.toString();
            }
        } catch (Exception e) {
            // Checked exceptions are wrapped so that this can be called inside the waitUntil
            // conditions.
            throw new IllegalStateException(e);
        }
    }
}
