/*
 * Builds each of the four home-screen adapters with a fresh, empty backing list; only the
 * section-list adapter also receives the CartManager passed in by the caller.
 */
package app.home.ui;

import app.data.repo.CartManager;

import java.util.ArrayList;

public class HomeAdapterFactory {

    public TagAdapter createProductAdapter() {
        return new TagAdapter(new ArrayList<>());
    }

    public SectionListAdapter createItemAdapter(CartManager sharedRepository) {
        return new SectionListAdapter(new ArrayList<>(), sharedRepository);
    }

    public AvatarAdapter createBannerAdapter() {
        return new AvatarAdapter(new ArrayList<>());
    }

    public NestedGridAdapter createSectionAdapter() {
        return new NestedGridAdapter(new ArrayList<>());
    }
}
