/*
 * Robolectric tests of the home tab, fed by the test server. openMain builds MainActivity and
 * waits until the HomeFragment in fragment_layout has loaded its section and collection lists. The
 * tests then compare the shown texts, tap items, and check the intent or fragment that follows.
 * clickable and innerList walk a view tree depth-first to reach a tappable view or a nested list.
 * openedProduct reads the next started intent from the activity or, failing that, the application.
 * The story tests ask the server which stories are marked seen and match that against the avatar
 * border colours.
 */
package com.daldavik.stylieapp;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daldavik.stylieapp.ui.main.MainActivity;
import com.daldavik.stylieapp.ui.product_details.ProductDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import app.home.ui.HomeFragment;
import app.home.ui.SectionListAdapter;
import app.products.list.ProductsFragment;
import f.h.a.j.e.u.collection.CollectionBottomSheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HomeTest extends AppTestBase {

    static MainActivity openMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        // home(main) is evaluated again on each poll because the fragment may not be attached yet.
        // The "View" text marks that the collection rows have been bound.
        waitUntil("the home lists", () -> home(main) != null && home(main).binding.sectionRecyclerView.getChildCount() > 0
                && texts(home(main).binding.itemsRecyclerView).toString().contains("View"));
        return main;
    }

    static HomeFragment home(MainActivity main) {
        // This gives null, not a ClassCastException, while another fragment fills the container,
        // so it can be polled safely.
        Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.fragment_layout);
        return f instanceof HomeFragment ? (HomeFragment) f : null;
    }

    /** The first view under the view that reacts to a tap. */
    static View clickable(View view) {
        // Pre-order search: the view itself is tested before its children, and children in index
        // order. The first match wins, so a clickable parent hides any clickable children. It
        // returns null if nothing reacts to a tap.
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

    static RecyclerView innerList(View view) {
        // The same pre-order search, for the first RecyclerView at or under the view. It is used
        // to reach the horizontal product list inside a section row.
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = innerList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static long openedProduct(MainActivity main) {
        // getNextStartedActivity removes the intent it returns, so later calls only see newer
        // starts. Starts made through the application context are recorded on the application's
        // shadow, which is why it is the fallback.
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        if (next == null) {
            next = Shadows.shadowOf(main.getApplication()).getNextStartedActivity();
        }
        assertEquals(ProductDetailsActivity.class.getName(), next.getComponent().getClassName());
        // -1 marks a missing "product-id" extra, so it cannot match a real id.
        return next.getLongExtra("product-id", -1);
    }

    @Test
    public void homeShowsTheServersListsAndOpensWhatIsTapped() {
        MainActivity main = openMain();
        HomeFragment home = home(main);

        // Brand names are shown in adapter order, just as the server sent them.
        assertEquals("[Urban Line, Sand Rose, Little Steps]", names(home.productAdapter.items));
        assertEquals(3, home.binding.productsRecyclerView.getChildCount());
        assertEquals("[Trends, Kids]", texts(home.binding.categoryAvatars).toString());
        String sections = texts(home.binding.sectionRecyclerView).toString();
        // startsWith checks the order: the first section's title, then its first product's name,
        // brand and price.
        assertTrue(sections, sections.startsWith("[New in, Linen shirt, Urban Line, 100 SP"));
        assertTrue(sections, sections.contains("Best sellers") && sections.contains("Baby shoes"));
        assertEquals(View.GONE, ((SectionListAdapter.SectionHolder) home.binding.itemsRecyclerView
                .findViewHolderForAdapterPosition(0)).binding.actionButton.getVisibility());
        // a collection row: its name and the total of its products' prices (100 + 120 + 200)
        assertEquals("[Weekend look, 420 SP, View, Office, 520 SP, View]", texts(home.binding.itemsRecyclerView).toString());

        // a product of a section -> its details
        RecyclerView products = innerList(home.binding.sectionRecyclerView.getChildAt(0));
        // The second child of the first section's product list is product 2 in the server's data.
        clickable(products.getChildAt(1)).performClick();
        assertEquals(2, openedProduct(main));

        // a collection -> its sheet listing the products -> details
        SectionListAdapter.SectionHolder row = (SectionListAdapter.SectionHolder)
                home.binding.itemsRecyclerView.findViewHolderForAdapterPosition(0);
        // The header icon opens the collection sheet, which the app adds under the tag "TAG". idle
        // lets that fragment transaction commit before the lookup.
        row.binding.headerButtonIcon.performClick();
        idle(500);
        CollectionBottomSheet sheet = (CollectionBottomSheet) main.getSupportFragmentManager().findFragmentByTag("TAG");
        String listed = texts(sheet.binding.recyclerView).toString();
        assertTrue(listed, listed.contains("Linen shirt") && listed.contains("Cotton dress") && listed.contains("Leather belt"));
        // The third product listed in the sheet is the one with id 11.
        clickable(sheet.binding.recyclerView.getChildAt(2)).performClick();
        idle(500);
        assertEquals(11, openedProduct(main));

        // a top brand -> the products of the brand
        clickable(home.binding.productsRecyclerView.getChildAt(1)).performClick();
        // idle lets the fragment replacement commit. The brand's products arrive later, hence the
        // wait. "Rose dress" present and "Linen shirt" absent show that the list is filtered by
        // that brand.
        idle(300);
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.fragment_layout);
        assertTrue(String.valueOf(shown), shown instanceof ProductsFragment);
        waitUntil("the brand's products", () -> texts(shown.getView()).contains("Evening bag"));
        String brandProducts = texts(shown.getView()).toString();
        assertTrue(brandProducts, brandProducts.contains("Rose dress") && !brandProducts.contains("Linen shirt"));
    }

    /** What the server answers the user with this token on a GET. */
    static com.google.gson.JsonElement get(String path, String token) throws Exception {
        // Only the "data" member is returned. It is an array or an object depending on the path.
        // getInputStream throws an IOException on an error status, and that propagates.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.apiUrl() + path).openConnection();
        c.setRequestProperty("Authorization", "Bearer " + token);
        try (java.io.InputStreamReader in = new java.io.InputStreamReader(c.getInputStream(), java.nio.charset.StandardCharsets.UTF_8)) {
            return com.google.gson.JsonParser.parseReader(in).getAsJsonObject().get("data");
        }
    }

    /**
     * Flattens every highlight's stories and keeps the ids whose "seen" is 1, in server order.
     * List.toString gives strings like "[11, 12]" for a plain string compare.
     */
    static String seenOnServer(String token) throws Exception {
        java.util.List<Long> seen = new java.util.ArrayList<>();
        for (com.google.gson.JsonElement h : get("highlights", token).getAsJsonArray()) {
            for (com.google.gson.JsonElement s : h.getAsJsonObject().getAsJsonArray("highlight_stories")) {
                if (s.getAsJsonObject().get("seen").getAsInt() == 1) {
                    seen.add(s.getAsJsonObject().get("id").getAsLong());
                }
            }
        }
        return seen.toString();
    }

    static int border(HomeFragment home, int position) {
        // This reads the border colour drawn around the avatar at this adapter position.
        return ((app.home.ui.AvatarAdapter.CardHolder) home.binding.categoryAvatars
                .findViewHolderForAdapterPosition(position)).binding.avatar.borderColor;
    }

    @Test
    public void aUsersViewedStoriesAreMarkedSeenAndTheViewerStartsAtTheFirstUnseen() throws Exception {
        String token = logIn("791000001").get("token").getAsString();
        MainActivity main = openMain();
        HomeFragment home = home(main);
        int colored = main.getColor(R.color.colorPrimaryDark);
        int grey = main.getColor(R.color.gray);
        // While any of the first highlight's stories is unseen, its border uses colorPrimaryDark.
        assertEquals(colored, border(home, 0));

        // The first avatar opens a StoryView as a child fragment of HomeFragment. It starts at
        // index 0 because nothing has been seen yet.
        clickable(home.binding.categoryAvatars.getChildAt(0)).performClick();
        idle(300);
        omari.hamza.storyview.StoryView viewer = (omari.hamza.storyview.StoryView)
                home.getChildFragmentManager().findFragmentByTag(omari.hamza.storyview.StoryView.TAG);
        assertEquals(0, viewer.getArguments().getInt("STARTING_INDEX"));
        // Marking a story seen is an asynchronous request, so the server is polled until only
        // story 11 is marked.
        waitUntil("the first story seen on the server", () -> {
            try { return seenOnServer(token).equals("[11]"); } catch (Exception e) { throw new AssertionError(e); }
        });
        viewer.dismissAllowingStateLoss();
        idle(300);
        // With one of the two stories seen, the border keeps its colour.
        assertEquals(colored, border(home, 0));

        clickable(home.binding.categoryAvatars.getChildAt(0)).performClick();
        idle(300);
        viewer = (omari.hamza.storyview.StoryView) home.getChildFragmentManager().findFragmentByTag(omari.hamza.storyview.StoryView.TAG);
        // The viewer now starts at index 1, the first unseen story.
        assertEquals(1, viewer.getArguments().getInt("STARTING_INDEX"));
        waitUntil("both stories seen on the server", () -> {
            try { return seenOnServer(token).equals("[11, 12]"); } catch (Exception e) { throw new AssertionError(e); }
        });
        viewer.dismissAllowingStateLoss();
        // Once both stories are seen the first border turns grey, while the second highlight,
        // never opened, stays coloured.
        waitUntil("the grey border", () -> border(home, 0) == grey);
        assertEquals(colored, border(home, 1));
    }

    @Test
    public void aGuestsStoriesAreShownButNotMarkedSeen() {
        MainActivity main = openMain();
        HomeFragment home = home(main);
        // The view-story hit count is taken as a baseline. No user is logged in during this test.
        int views = server.hits("view-story");
        clickable(home.binding.categoryAvatars.getChildAt(1)).performClick();
        idle(300);
        omari.hamza.storyview.StoryView viewer = (omari.hamza.storyview.StoryView)
                home.getChildFragmentManager().findFragmentByTag(omari.hamza.storyview.StoryView.TAG);
        assertTrue(texts(viewer.getView()).toString(), texts(viewer.getView()).contains("Little Steps"));
        idle(1000);
        // The count is unchanged after a second, so a guest's viewing sent no view-story request.
        assertEquals(views, server.hits("view-story"));
        assertEquals(main.getColor(R.color.colorPrimaryDark), border(home, 1));
    }

    @Test
    public void theHeartAddsAndRemovesAFavouriteCollection() throws Exception {
        String token = logIn("791000002").get("token").getAsString();
        MainActivity main = openMain();
        HomeFragment home = home(main);
        SectionListAdapter.SectionHolder row = (SectionListAdapter.SectionHolder)
                home.binding.itemsRecyclerView.findViewHolderForAdapterPosition(1);
        // With a logged-in user, the heart on the second collection row is shown and starts empty.
        assertEquals(View.VISIBLE, row.binding.actionButton.getVisibility());
        assertTrue(!row.binding.actionButton.isSelected());

        row.binding.actionButton.performClick();
        // The click adds the collection as a favourite. The server's list must come to include
        // "Office", and then the heart must be shown filled.
        waitUntil("the favourite on the server", () -> {
            try { return get("collection/0/1", token).toString().contains("Office"); } catch (Exception e) { throw new AssertionError(e); }
        });
        // The holder is fetched again on each poll because rebinding may hand the position a
        // different holder.
        waitUntil("the filled heart", () -> ((SectionListAdapter.SectionHolder)
                home.binding.itemsRecyclerView.findViewHolderForAdapterPosition(1)).binding.actionButton.isSelected());

        ((SectionListAdapter.SectionHolder) home.binding.itemsRecyclerView.findViewHolderForAdapterPosition(1))
                .binding.actionButton.performClick();
        // A second click removes the favourite. The server list must become empty, and then the
        // heart must be shown empty.
        waitUntil("the favourite gone on the server", () -> {
            try { return get("collection/0/1", token).getAsJsonArray().size() == 0; } catch (Exception e) { throw new AssertionError(e); }
        });
        waitUntil("the empty heart", () -> !((SectionListAdapter.SectionHolder)
                home.binding.itemsRecyclerView.findViewHolderForAdapterPosition(1)).binding.actionButton.isSelected());
    }

    @Test
    public void pullToRefreshReloadsEveryListWithTheStories() {
        MainActivity main = openMain();
        HomeFragment home = home(main);
        // Baseline hit counts, so the wait can see that both endpoints were asked again.
        int highlights = server.hits("highlights");
        int sections = server.hits("section");
        ((app.databinding2.CollectionScreenBinding) home.binding).mCallback1.onRefresh();
        // mCallback1 is the binding's refresh listener; calling onRefresh has the same effect as a
        // pull gesture. The reload is done once both counters have grown.
        waitUntil("the reload", () -> server.hits("highlights") > highlights && server.hits("section") > sections);
        idle(500);
        // The spinner must be off after the reload, and the lists must match their first load.
        assertTrue(!home.binding.swipeRefreshLayout.isRefreshing());
        assertEquals("[Trends, Kids]", texts(home.binding.categoryAvatars).toString());
        assertTrue(texts(home.binding.sectionRecyclerView).toString().startsWith("[New in, Linen shirt, Urban Line, 100 SP"));
        assertEquals(2, home.binding.itemsRecyclerView.getChildCount());
    }

    static String names(java.util.List<app.bag.model.Brand> brands) {
        // Brand names are kept in list order and formatted with List.toString so whole lists can
        // be compared as strings.
        java.util.List<String> out = new java.util.ArrayList<>();
        for (app.bag.model.Brand b : brands) {
            out.add(b.getName());
        }
        return out.toString();
    }
}
