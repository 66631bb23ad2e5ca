/*
 * Exercises the main screen's Categories, Brands and Offers tabs and the product list they open,
 * against the shop server started by the base class. Each test starts the app through the splash,
 * taps a bottom item and picks a gender tab. It then checks both what the lists show and which
 * requests the server logged. server.requests is shared, so it is cleared just before a step and
 * the assertions see only that step's calls. Helpers walk the view tree, join screen texts with
 * "|", drive pull-to-refresh with synthetic touches, and read favourites straight from the server
 * with the user's token.
 */
package com.daldavik.stylieapp;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daldavik.stylieapp.ui.main.MainActivity;
import com.daldavik.stylieapp.ui.product_details.ProductDetailsActivity;
import com.daldavik.stylieapp.ui.splash.SplashActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.bag.model.Brand;
import app.bag.model.ProductItem;
import app.databinding2.MainScreenBinding;
import app.products.list.ProductAdapter;
import app.products.list.ProductsFragment;
import app.ui.brands.BrandsFragment;
import f.h.a.j.e.offers.OffersFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Categories, Brands and Offers tabs and the product list they open, against the shop server. */
public class CatalogueTabsTest extends AppTestBase {

    /**
     * "Bags" is only among the categories shown before a gender is picked, so its absence marks
     * the switch to Men.
     */
    @Test
    public void categoriesOfTheChosenGenderRefreshOnPullAndOpenTheirProducts() {
        MainActivity main = start();
        tap(main, R.id.category_action);
        waitUntil("the categories", () -> screen(main).contains("Bags"));
        pickGender(main, "Men");
        waitUntil("the men's categories", () -> !screen(main).contains("Bags"));
        // Joining texts with "|" makes this match only the two whole texts, next to each other and
        // in this order.
        assertTrue(screen(main), screen(main).contains("|Shirts|Shoes|"));

        server.requests.clear();
        SwipeRefreshLayout refresh = find(fragment(main).getView(), SwipeRefreshLayout.class);
        pull(refresh);
        // The refresh must request the categories again and the spinner must stop; both are
        // checked in one poll.
        waitUntil("the refreshed categories", () -> server.requests.contains("GET /category/2") && !refresh.isRefreshing());
        assertTrue(screen(main), screen(main).contains("|Shirts|Shoes|"));

        server.requests.clear();
        row(main, 0).performClick();
        ProductsFragment products = productsShown(main);
        // The first request logged after the tap must be the product list for this category.
        assertEquals("GET /products-by-category/2/0/2", server.requests.get(0));
        assertEquals(6, products.adapter.getItemCount());
        assertEquals("Shirts", title(main));
    }

    @Test
    public void brandsOfTheChosenGenderOpenTheProductsOfTheBrand() {
        MainActivity main = start();
        tap(main, R.id.brands_action);
        pickGender(main, "Women");
        BrandsFragment brands = (BrandsFragment) fragment(main);
        waitUntil("the women's brands", () -> names(brands.adapter.items).equals("[Urban Line, Sand Rose]"));
        // row reads the list's laid-out children, so the test waits until both brand rows exist as
        // views.
        waitUntil("the brand rows", () -> find(brands.getView(), RecyclerView.class).getChildCount() == 2);

        server.requests.clear();
        row(main, 1).performClick();
        ProductsFragment products = productsShown(main);
        assertEquals("GET /products-by-brand/2/0/1", server.requests.get(0));
        assertEquals(2, products.adapter.getItemCount());
        assertEquals("Sand Rose", title(main));
    }

    @Test
    public void aGenderWithoutBrandsShowsTheEmptyBrandsMessage() {
        // Removes gender 3 from brand 4 on the shared server, so no brand is left for the Kids
        // tab. JsonArray.remove deletes the first element equal by value to the primitive.
        server.editCatalogue(c -> brand(c, 4).getAsJsonArray("genders").remove(new JsonPrimitive(3)));
        try {
            MainActivity main = start();
            tap(main, R.id.brands_action);
            BrandsFragment brands = (BrandsFragment) fragment(main);
            // All four brands load before a gender is picked, which shows the catalogue edit has
            // not emptied the list already.
            waitUntil("all brands", () -> brands.adapter.items.size() == 4);
            pickGender(main, "Kids");
            waitUntil("the empty state", () -> screen(main).contains("No brands available"));
            assertTrue(brands.adapter.items.isEmpty());
        } finally {
            // Restored in finally because the server is static and shared by every test in the
            // run, so a failure here must not change the catalogue for later tests.
            server.editCatalogue(c -> brand(c, 4).getAsJsonArray("genders").add(3));
        }
    }

    @Test
    public void offersOfTheChosenGenderRefreshOnPullAndOpenTheirProducts() {
        MainActivity main = start();
        tap(main, R.id.offer_action);
        OffersFragment offers = (OffersFragment) fragment(main);
        // Both offers load before a gender is picked.
        waitUntil("all offers", () -> offers.adapter.items.size() == 2);

        server.requests.clear();
        pickGender(main, "Kids");
        waitUntil("the kids' offers", () -> offers.adapter.items.size() == 1);
        assertEquals("[Kids week]", names(offers.adapter.items));
        // Picking Kids must fetch the offers again for that gender, not just filter the list
        // already held.
        assertTrue(server.requests.toString(), server.requests.contains("GET /offer-items/3"));

        server.requests.clear();
        SwipeRefreshLayout refresh = find(offers.getView(), SwipeRefreshLayout.class);
        pull(refresh);
        waitUntil("the refreshed offers", () -> !server.requests.isEmpty() && !refresh.isRefreshing());
        // The pull must send exactly one request, and it must be for the gender picked, not the
        // one shown when the tab opened.
        assertEquals("[GET /offer-items/3]", server.requests.toString());
        assertEquals("[Kids week]", names(offers.adapter.items));

        server.requests.clear();
        row(main, 0).performClick();
        ProductsFragment products = productsShown(main);
        // The first logged request after the tap is the product list for the offer just opened.
        assertEquals("GET /products-by-offer/2/0/3", server.requests.get(0));
        assertEquals(2, products.adapter.getItemCount());

        // Back shows the offers of the gender picked after the tab was opened
        server.requests.clear();
        main.onBackPressed();
        // The identity check means back must bring back the same fragment instance, which then
        // loads its offers again.
        waitUntil("the kids' offers again", () -> fragment(main) == offers && server.requests.contains("GET /offer-items/3"));
        // The idle lets any later reply land before the list is checked, so a late reply for
        // another gender would show up as a wrong list.
        idle(300);
        assertEquals("[Kids week]", names(offers.adapter.items));
    }

    @Test
    public void aBrandsProductsPageByFifteenAndTheHeartKeepsTheFavouriteOnTheServer() throws Exception {
        // logIn stores a session in the app and returns the server's profile. Its token authorises
        // the direct favourite-list reads below.
        String token = logIn("792120001").get("token").getAsString();
        MainActivity main = start();
        tap(main, R.id.brands_action);
        waitUntil("the brands", () -> ((BrandsFragment) fragment(main)).adapter.items.size() == 4);
        server.requests.clear();
        row(main, 0).performClick();
        ProductsFragment products = productsShown(main);
        assertEquals("Urban Line", title(main));
        // The first page of this brand's products holds 15 items.
        assertEquals(15, products.adapter.getItemCount());

        RecyclerView list = find(products.getView(), RecyclerView.class);
        // A scroll far past the end reaches the last row, which asks for the next page; 17 items
        // means that page added 2.
        list.scrollBy(0, 100000);
        waitUntil("the second page", () -> products.adapter.getItemCount() == 17);
        list.scrollBy(0, 100000);
        // A second scroll at the end must not fetch a third page. The idle gives such a request
        // time to be logged before only the two page requests are expected.
        idle(1500);
        assertEquals("[GET /products-by-brand/1/0/0, GET /products-by-brand/1/1/0]", pageRequests());

        list.scrollToPosition(0);
        idle(500);
        ProductAdapter.ProductViewHolder first = (ProductAdapter.ProductViewHolder) list.findViewHolderForAdapterPosition(0);
        long id = products.adapter.items.get(0).getId();
        first.binding.favoriteButton.performClick();
        // The server's favourite list is polled, so the heart's click must reach the server and
        // not only change the icon.
        waitUntil("the favourite on the server", () -> favourites(token).contains(new JsonPrimitive(id)));
        // The holder is looked up again on each poll because rebinding may replace the view holder
        // at position 0.
        waitUntil("the filled heart", () -> ((ProductAdapter.ProductViewHolder) list.findViewHolderForAdapterPosition(0)).binding.favoriteButton.isSelected());
        ((ProductAdapter.ProductViewHolder) list.findViewHolderForAdapterPosition(0)).binding.favoriteButton.performClick();
        waitUntil("the favourite removed", () -> favourites(token).isEmpty());
        waitUntil("the empty heart", () -> !((ProductAdapter.ProductViewHolder) list.findViewHolderForAdapterPosition(0)).binding.favoriteButton.isSelected());

        // Tapping the row opens the details screen, which is given the product's id.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent details = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(id, details.getLongExtra("product-id", -1));

        // a gender without this brand's products shows the no-data text, also after a second page
        pickGender(main, "Kids");
        waitUntil("the no-data text", () -> products.binding.rootLayout.getVisibility() == View.VISIBLE);
    }

    // ---------------------------------------------------------------------------------------------

    static MainActivity start() {
        // Builds the splash screen and then MainActivity from the intent the splash asks to start.
        // The screen counts as ready once the "Women" gender tab text appears.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil("the main screen", () -> Shadows.shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitUntil("the gender tabs", () -> texts(main.getWindow().getDecorView()).contains("Women"));
        return main;
    }

    static void tap(MainActivity main, int bottomItem) {
        // The idle lets the fragment switch and its first load begin before the caller goes on.
        main.findViewById(bottomItem).performClick();
        idle(300);
    }

    static void pickGender(MainActivity main, String name) {
        com.google.android.material.tabs.TabLayout tabs = ((MainScreenBinding) main.binding).tabLayout;
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // getText returns a CharSequence, so the name is compared with contentEquals. Every
            // tab with that text is clicked through its view, as a user tap would be.
            if (name.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).view.performClick();
            }
        }
        idle(300);
    }

    static Fragment fragment(MainActivity main) {
        // The fragment currently in the main screen's container, which changes with each bottom
        // item and product list.
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_layout);
    }

    static String screen(MainActivity main) {
        // Only visible, non-empty texts are included, in layout order.
        return String.join("|", texts(main.getWindow().getDecorView()));
    }

    /** The brand or category name the main screen's title shows in place of the logo, or null. */
    static String title(MainActivity main) {
        MainScreenBinding screen = (MainScreenBinding) main.binding;
        // Returns null unless the title is visible and the logo is not.
        return screen.titleText.getVisibility() == View.VISIBLE && screen.logoImage.getVisibility() != View.VISIBLE
                ? screen.titleText.getText().toString() : null;
    }

    /** The first view of the list's row that takes a tap. */
    static View row(MainActivity main, int position) {
        // getChildAt counts laid-out children, not adapter positions, so the two agree only while
        // the list is scrolled to its top.
        RecyclerView list = find(fragment(main).getView(), RecyclerView.class);
        // Returns null when no view in the row has a click listener.
        return clickable(list.getChildAt(position));
    }

    static ProductsFragment productsShown(MainActivity main) {
        // The products count as loaded only when the list holds items and its status is SUCCESS.
        // Items alone could come from a load still under way.
        waitUntil("the products", () -> fragment(main) instanceof ProductsFragment
                && ((ProductsFragment) fragment(main)).adapter.items.size() > 0
                && ((ProductsFragment) fragment(main)).adapter.loadStatus == app.data.repository.Status.SUCCESS);
        return (ProductsFragment) fragment(main);
    }

    /** A pull on the list: the finger drags down from the top of the refresh layout and lets go. */
    static void pull(SwipeRefreshLayout layout) {
        long time = SystemClock.uptimeMillis();
        // The touch starts at y 10. Moves follow at y 30, 70 and so on up to 990, which is 25
        // moves, each with an event time of the start plus its y in milliseconds. The finger lifts
        // at y 1000 after 1100 ms.
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 30; y <= 1000; y += 40) {
            layout.dispatchTouchEvent(MotionEvent.obtain(time, time + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time + 1100, MotionEvent.ACTION_UP, x, 1000, 0));
        // Letting go starts the spinner's move to its place, an animation after which the layout asks for the
        // refresh; the host runs the animation but leaves out the view's end-of-animation call that drawing makes.
        idle(500);
        try {
            // onAnimationEnd is protected on View, so it is reached by reflection and made
            // accessible. It is called on every child but the list.
            java.lang.reflect.Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
            animationEnd.setAccessible(true);
            for (int i = 0; i < layout.getChildCount(); i++) {
                if (!(layout.getChildAt(i) instanceof RecyclerView)) {
                    animationEnd.invoke(layout.getChildAt(i));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The idle lets the refresh request go out and its reply arrive.
        idle(300);
    }

    static String pageRequests() {
        List<String> pages = new ArrayList<>();
        // Iterates over a copy, so requests the server logs during the loop cannot disturb the
        // iteration.
        for (String request : new ArrayList<>(server.requests)) {
            // Keeps only product-list requests, so the page check ignores category, brand and
            // favourite calls.
            if (request.startsWith("GET /products-")) {
                pages.add(request);
            }
        }
        return pages.toString();
    }

    static JsonArray favourites(String token) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server.apiUrl() + "favorite-list").openConnection();
            // The favourite list belongs to the logged-in user, so the read carries the user's
            // token as a bearer header.
            connection.setRequestProperty("Authorization", "Bearer " + token);
            try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                JsonArray ids = new JsonArray();
                // Keeps only each product's id, so callers can test membership with a
                // JsonPrimitive of the id.
                for (JsonElement product : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("data")) {
                    ids.add(product.getAsJsonObject().get("id"));
                }
                return ids;
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static com.google.gson.JsonObject brand(com.google.gson.JsonObject catalogue, long id) {
        // Returns the brand object inside the given catalogue itself, so edits made through it
        // change that catalogue.
        for (JsonElement brand : catalogue.getAsJsonArray("brands")) {
            if (brand.getAsJsonObject().get("id").getAsLong() == id) {
                return brand.getAsJsonObject();
            }
        }
        // An id missing from the catalogue fails at once instead of returning null.
        throw new IllegalArgumentException("no brand " + id);
    }

    static String names(List<?> items) {
        List<String> names = new ArrayList<>();
        for (Object item : items) {
            // Any item that is not a Brand is cast to ProductItem, so a list of another type
            // throws ClassCastException.
            names.add(item instanceof Brand ? ((Brand) item).getName() : ((ProductItem) item).getName());
        }
        return names.toString();
    }

    static <T extends View> T find(View view, Class<T> type) {
        // Searches depth first with the view itself checked first, and returns the first match or
        // null.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View clickable(View view) {
        // Searches depth first, and returns the first view with a click listener, starting with
        // the view itself.
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
