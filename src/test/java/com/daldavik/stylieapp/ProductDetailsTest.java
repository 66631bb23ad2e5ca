/*
 * Robolectric tests of the product details screen. Each test opens ProductDetailsActivity for a
 * product id through open, then works its image pager, colour and size lists, favourite button and
 * add-to-bag button. Results are checked on the screen and in toasts, on the server through
 * SearchTest's favourite helpers, and in the local bag read through a DAO's LiveData. Product 1 is
 * in stock with three sizes and colours, 4 has a size out of stock, and 5 is sold out.
 */
package com.daldavik.stylieapp;

import android.app.Dialog;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;

import com.daldavik.stylieapp.ui.main.MainActivity;
import com.daldavik.stylieapp.ui.product_details.ProductDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.bag.model.CartItem;
import app.bag.model.ProductDetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ProductDetailsTest extends AppTestBase {

    @Test
    public void theDetailsShowTheProductAndAddingItPutsItInTheBag() throws Exception {
        // The token is needed only to read this user's favourites from the server.
        String token = logIn("793990101").get("token").getAsString();
        ProductDetailsActivity details = open(1);
        String screen = String.join("|", texts(details.binding.getRoot()));
        assertTrue(screen, screen.contains("Urban Line|Linen shirt|") && screen.contains("A linen shirt by Urban Line"));
        // The pager holds the product's three images, and the size list shows its three sizes in
        // the server's order.
        assertEquals(3, details.binding.imagePager.getAdapter().getCount());
        assertEquals("[S, M, L]", texts(details.binding.sizesList).toString());
        assertEquals(3, details.binding.colorsList.getChildCount());

        // Tapping the first image opens a dialog, picked up as the latest dialog ShadowDialog has
        // seen.
        details.binding.imagePager.getChildAt(0).performClick();
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer != null && viewer.isShowing());
        viewer.dismiss();

        details.binding.favoriteButton.performClick();
        waitUntil("the favourite on the server", () -> SearchTest.favourites(token).equals("[1]"));
        waitUntil("the filled heart", () -> details.viewModel.favorite.get());

        ((ViewGroup) details.binding.colorsList.getChildAt(1)).getChildAt(0).performClick();
        // Picks the second colour and the third size; the bag item's colour id 2 and size id 3
        // below show that, for this product, the lists run in id order.
        details.binding.sizesList.getChildAt(2).performClick();
        details.binding.addToBagButton.performClick();
        // bag waits until the list is non-empty, so the add is seen once the DAO's LiveData
        // delivers it.
        List<ProductDetails> bag = bag();
        assertEquals(1, bag.size());
        CartItem item = bag.get(0).cartItem;
        assertEquals(1, item.getProductId());
        assertEquals(2, item.getColorId());
        assertEquals(3, item.getSizeId());
        // A successful add closes the screen.
        waitUntil("the screen to close", details::isFinishing);
    }

    @Test
    public void addingToTheBagAsksFirstForStockThenColourThenSize() {
        ProductDetailsActivity soldOut = open(5);
        assertEquals("Sold out", soldOut.binding.addToBagButton.getText().toString());
        assertFalse(soldOut.binding.addToBagButton.isEnabled());
        // performClick on a disabled button does nothing, so the view model is called directly to
        // check its own stock guard.
        soldOut.viewModel.addToBag(); // what the disabled button would do
        assertEquals("This item is out of stock", ShadowToast.getTextOfLatestToast());

        ProductDetailsActivity details = open(1);
        // With nothing chosen, the colour is asked for first; only after a colour is chosen is the
        // size asked for.
        details.binding.addToBagButton.performClick();
        assertEquals("Please select a colour", ShadowToast.getTextOfLatestToast());
        ((ViewGroup) details.binding.colorsList.getChildAt(0)).getChildAt(0).performClick();
        details.binding.addToBagButton.performClick();
        assertEquals("Please select a size", ShadowToast.getTextOfLatestToast());
        idle(500);
        // The half-second idle gives any pending finish time to run; no failed add may close
        // either screen.
        assertFalse(soldOut.isFinishing() || details.isFinishing());
    }

    @Test
    public void aSizeOutOfStockSaysSoAndStaysUnchosen() {
        ProductDetailsActivity details = open(4);
        // Product 4's second size is out of stock: tapping it shows the message and leaves no size
        // chosen, so a later add still asks for one.
        details.binding.sizesList.getChildAt(1).performClick();
        waitUntil("the message", () -> texts(details.getWindow().getDecorView()).contains("This size is out of stock"));
        ((ViewGroup) details.binding.colorsList.getChildAt(0)).getChildAt(0).performClick();
        details.binding.addToBagButton.performClick();
        assertEquals("Please select a size", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theHeartOfAFavouriteTakesItBack() throws Exception {
        String token = logIn("793990102").get("token").getAsString();
        // The product is made a favourite on the server before the screen opens, so the heart
        // starts filled.
        SearchTest.favour(token, 3);
        ProductDetailsActivity details = open(3);
        assertTrue(details.viewModel.favorite.get());
        details.binding.favoriteButton.performClick();
        waitUntil("the favourite gone from the server", () -> SearchTest.favourites(token).equals("[]"));
        waitUntil("the empty heart", () -> !details.viewModel.favorite.get());
    }

    /** Opens the product's details from the main screen, as a tap on a product does. */
    static ProductDetailsActivity open(long productId) {
        // The main screen is set up first, and the details screen is built only once the top
        // brands are in the local database.
        Robolectric.buildActivity(MainActivity.class).setup();
        filled(StylieApp.instance.database.brandDaoBase().getTopBrands());
        ProductDetailsActivity details = Robolectric.buildActivity(ProductDetailsActivity.class,
                ProductDetailsActivity.createIntent(StylieApp.instance, productId)).setup().get();
        // Returns only after the size list has children that show text, i.e. once the product has
        // loaded.
        waitUntil("the sizes", () -> details.binding.sizesList.getChildCount() > 0
                && !texts(details.binding.sizesList).isEmpty());
        return details;
    }

    /** The bag's rows, read through the app's bag DAO. */
    static List<ProductDetails> bag() {
        // The bag's rows, read through the app's bag DAO.
        return filled(StylieApp.instance.database.highlightDao2().getBagItems());
    }

    /** The first non-empty list the LiveData holds. */
    static <T> List<T> filled(LiveData<List<T>> rows) {
        // LiveData delivers values only while it has an active observer, so an empty one is added;
        // it is never removed.
        rows.observeForever(value -> { });
        // Empty lists are skipped, so an early empty emission is not taken as the result; if the
        // rows never fill, waitUntil fails.
        waitUntil("the rows", () -> rows.getValue() != null && !rows.getValue().isEmpty());
        return rows.getValue();
    }
}
