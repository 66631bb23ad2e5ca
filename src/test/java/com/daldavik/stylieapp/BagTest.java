/*
 * Drives a guest's bag end to end under Robolectric. It reaches the main screen through the splash
 * and adds two products through their details screens. It then opens the bag from the basket icon
 * and works on the rows through their spinners and their copy and delete buttons, checks out, and
 * empties the bag. Before any row is read, the helpers lay the bag screen out at a fixed size and
 * let it settle. DeviceSpinner routes every setSelection to AbsSpinner's own code through a
 * reflector, bypassing Robolectric's shadow.
 */
package com.daldavik.stylieapp;

import android.content.Intent;
import android.view.View;
import android.widget.AbsSpinner;

import com.daldavik.stylieapp.ui.auth.LoginActivity;
import com.daldavik.stylieapp.ui.bag.BagActivity;
import com.daldavik.stylieapp.ui.main.MainActivity;
import com.daldavik.stylieapp.ui.product_details.ProductDetailsActivity;
import com.daldavik.stylieapp.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAbsSpinner;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Reflector;

import java.util.ArrayList;
import java.util.List;

import app.bag.model.ProductDetails;
import app.bag.ui.BagAdapter;
import app.bag.ui.BagFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The bag of a guest. Spinners report a selection as on a device (on layout, and only when it changed), not at once
 * on every setSelection as Robolectric's own shadow does: the bag rows set their selection on every bind.
 */
@Config(shadows = BagTest.DeviceSpinner.class)
public class BagTest extends AppTestBase {

    /**
     * The first total, 220 SP, is the two prices added together, 100 + 120. Later totals are read
     * after the rows have been edited, copied and deleted.
     */
    @Test
    public void aGuestsBagShowsItsItemsTakesEditsAndAsksToLogInAtCheckout() {
        MainActivity main = openMainScreen();
        addToBag(1, 1, 2);   // Linen shirt, 100, Red, L
        addToBag(3, 0, 0);   // Cotton dress, 120, Black, S
        main.findViewById(R.id.ic_basket).performClick();
        // Robolectric records a started activity instead of launching it, so the bag screen is
        // built from this intent. getNextStartedActivity also removes the intent from the queue.
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(BagActivity.class.getName(), next.getComponent().getClassName());
        BagActivity bag = Robolectric.buildActivity(BagActivity.class, next).setup().get();
        BagFragment fragment = (BagFragment) bag.getSupportFragmentManager().findFragmentById(R.id.fragment_layout);
        // Rows arrive asynchronously after setup, so the count is polled instead of read at once.
        waitUntil("the bag's rows", () -> fragment.adapter.getItemCount() == 2);

        BagAdapter.BagViewHolder shirt = row(fragment, 0);
        assertEquals("[Urban Line, Linen shirt, 100 SP, L]", texts(shirt.itemView).toString());
        assertEquals(2, shirt.binding.spinner.getSelectedItemId());
        // Glide loads the picture off the main thread, and idling inside waitUntil lets the result
        // reach the view.
        waitUntil("the thumbnail", () -> shirt.binding.image.getDrawable() != null);
        assertEquals("220 SP", fragment.binding.totalPrice.getText().toString());

        shirt.binding.colorSpinner.setSelection(0);          // size S
        row(fragment, 0).binding.spinner.setSelection(2);    // colour Blue
        row(fragment, 0).binding.editButton.performClick();  // a copy
        // The copy adds a row, so three rows are expected before the row at position 1 is deleted.
        waitUntil("the copy", () -> fragment.adapter.getItemCount() == 3);
        row(fragment, 1).binding.deleteButton.performClick();
        waitUntil("the deletion", () -> fragment.adapter.getItemCount() == 2);
        assertEquals("[1 s1 c3 q0, 1 s1 c3 q0]", rows(fragment).toString());
        assertEquals("200 SP", fragment.binding.totalPrice.getText().toString());

        fragment.binding.addToBagButton.performClick();
        // A guest's checkout shows a snackbar, and its text is looked for among the visible text
        // views of the whole window.
        waitUntil("the log-in prompt", () -> texts(bag.getWindow().getDecorView()).contains("Please log in first"));
        // snackbar_action is the Material library's id for the snackbar's action button.
        View ok = bag.findViewById(com.google.android.material.R.id.snackbar_action);
        ok.performClick();
        assertEquals(LoginActivity.class.getName(),
                Shadows.shadowOf(bag).getNextStartedActivity().getComponent().getClassName());

        row(fragment, 0).binding.deleteButton.performClick();
        waitUntil("one row", () -> fragment.adapter.getItemCount() == 1);
        row(fragment, 0).binding.deleteButton.performClick();
        // Deleting the last row shows the empty state, and the total then reads 0 SP.
        waitUntil("the empty state", () -> fragment.binding.emptyState.getVisibility() == View.VISIBLE);
        assertEquals("0 SP", fragment.binding.totalPrice.getText().toString());
    }

    /**
     * Builds the splash screen and waits until it asks to start another activity, then builds
     * MainActivity from that intent. The home tab counts as loaded once the brand name from the
     * server appears.
     */
    static MainActivity openMainScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil("the main screen", () -> Shadows.shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Shadows.shadowOf(splash).getNextStartedActivity())
                .setup().get();
        waitUntil("the home tab", () -> texts(main.getWindow().getDecorView()).contains("Urban Line"));
        return main;
    }

    /** Adds a product as its details screen does: pick the colour and the size (by position), then add to bag. */
    static void addToBag(long productId, int colour, int size) {
        Intent intent = new Intent(StylieApp.instance, ProductDetailsActivity.class).putExtra("product-id", productId);
        ProductDetailsActivity details = Robolectric.buildActivity(ProductDetailsActivity.class, intent).setup().get();
        // Polls until the details hold a non-empty colour list, because picking the colour and
        // size below indexes into that loaded data.
        waitUntil("the product's details", () -> details.viewModel.productDetails.getValue() != null
                && details.viewModel.productDetails.getValue().data != null
                && details.viewModel.productDetails.getValue().data.colors != null
                && !details.viewModel.productDetails.getValue().data.colors.isEmpty());
        ProductDetails data = details.viewModel.productDetails.getValue().data;
        details.onColorSelected(data.colors.get(colour));
        // The size argument is a position in getSortedSizes, not in the unsorted size list.
        details.select(data.getSortedSizes().get(size));
        details.binding.addToBagButton.performClick();
        // The test waits for the details screen to finish before the next product is opened.
        waitUntil("the details closing", details::isFinishing);
    }

    /** The row at the position, after the bag screen has laid out and settled. */
    static BagAdapter.BagViewHolder row(BagFragment fragment, int position) {
        View root = fragment.requireActivity().getWindow().getDecorView();
        // RecyclerView creates and binds view holders only during layout, so the window is
        // measured and laid out at a fixed 1080 by 1920. The second pass picks up any changes that
        // arrived during the first idle.
        for (int i = 0; i < 2; i++) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            idle(600);
        }
        BagAdapter.BagViewHolder holder =
                (BagAdapter.BagViewHolder) fragment.binding.recyclerView.findViewHolderForAdapterPosition(position);
        // findViewHolderForAdapterPosition gives null for a position with no laid-out row, for
        // example one past the end.
        assertNotNull("row " + position, holder);
        return holder;
    }

    /** The bag's rows as stored: product id, size id, colour id, quantity. */
    static List<String> rows(BagFragment fragment) {
        // Called only to lay out and settle the screen; the holder it returns is not used.
        row(fragment, 0);
        List<String> out = new ArrayList<>();
        // Reads the adapter's items, so the ids come from the data behind the rows and not from
        // their texts.
        for (ProductDetails item : fragment.adapter.items) {
            out.add(item.product.getId() + " s" + item.cartItem.getSizeId() + " c" + item.cartItem.getColorId()
                    + " q" + item.cartItem.getQuantity());
        }
        return out;
    }

    @ForType(AbsSpinner.class)
    interface SpinnerReflector {
        @Direct
        void setSelection(int position);
    }

    @Implements(AbsSpinner.class)
    public static class DeviceSpinner extends ShadowAbsSpinner {
        @RealObject
        AbsSpinner real;

        /**
         * Replaces the shadow's handling of setSelection with the framework's own code, so the
         * selection listener fires as it would on a device.
         */
        @Implementation
        protected void setSelection(int position) {
            Reflector.reflector(SpinnerReflector.class, real).setSelection(position);
        }
    }
}
