/*
 * Home screen fragment that asks HomeViewModel to load home data for a gender id and feeds the
 * four resulting lists into injected adapters on four recycler views. initViews reads the gender
 * id from the arguments, setupToolbar attaches the adapters and makes this fragment each adapter's
 * listener, and initListeners starts the load. Every load call in HomeViewModel replaces its
 * LiveData fields with new instances, so the refresh, gender-change, item-toggle and story-change
 * paths call observeData after loading to attach observers to those new instances. Other methods
 * open product details, a section bottom sheet or a story viewer.
 */
package app.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import app.bag.model.Brand;
import app.bag.model.Collection;
import app.bag.model.Highlight;
import app.bag.model.HighlightWrapper;
import app.bag.model.HomeData;
import app.data.repo.CartManager;
import app.data.repository.Status;
import app.databinding2.BaseCollectionBinding;
import f.h.a.j.e.u.collection.CollectionBottomSheet;
import app.ui.base.BaseMainFragment;
import app.ui.home.MainView;

import com.daldavik.stylieapp.R;
import com.daldavik.stylieapp.StylieApp;
import com.daldavik.stylieapp.ui.product_details.ProductDetailsActivity;

import androidx.recyclerview.widget.DefaultItemAnimator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomeFragment extends BaseMainFragment<BaseCollectionBinding, HomeViewModel> implements HomeView, TagAdapter.ChipListener, SectionListAdapter.SectionListener, NestedGridAdapter.GridSelectionListener, AvatarAdapter.CardListener {
    @Inject
    public AvatarAdapter bannerAdapter;
    @Inject
    public TagAdapter productAdapter;
    @Inject
    public SectionListAdapter itemAdapter;
    @Inject
    public NestedGridAdapter sectionAdapter;
    @Inject
    public CartManager sharedRepository;

    public HomeFragment() {
    }

    /**
     * Gender id used for every loadHome call; it is 0 until initViews or loadDetails sets it.
     */
    public long genderId = 0;
    public String logTag = "MainViewModell";


    @Override
    public void onSectionSelected(HomeData sectionProducts) {
        // Passes the section to a bottom sheet under the key "HomeData" (the class's simple name)
        // and shows it on the parent fragment manager.
        CollectionBottomSheet addressFilter = new CollectionBottomSheet();
        Bundle bundle = new Bundle();
        bundle.putSerializable(HomeData.class.getSimpleName(), sectionProducts);
        addressFilter.setArguments(bundle);
        addressFilter.show(getParentFragmentManager(), "TAG");

    }


    public void openProductDetails(long itemId) {
        // Opens ProductDetailsActivity for one item, passing its id as a long extra under
        // "product-id".
        Intent productDetailIntent = new Intent(parentActivity, ProductDetailsActivity.class);
        productDetailIntent.putExtra("product-id", itemId);
        parentActivity.startActivity(productDetailIntent);
    }

    /**
     * Opens a story viewer for one highlight group. Stories and header infos are added in the same
     * order as getHighlightStories, so the index i that the viewer reports maps straight back to
     * highlight i.
     */
    public void showStoryViewer(HighlightWrapper highlight) {

        List<omari.hamza.storyview.model.MyStory> stories = new ArrayList<>();
        List<omari.hamza.storyview.utils.StoryViewHeaderInfo> headerInfo = new ArrayList<omari.hamza.storyview.utils.StoryViewHeaderInfo>();

        for (Highlight highlight1 : highlight.getHighlightStories()) {
            // Image and brand logo paths from the model are appended to a fixed host prefix to
            // form full URLs.
            String storyImage = "https://dashboard.example" + highlight1.getImage();
            stories.add(new omari.hamza.storyview.model.MyStory(storyImage, null, highlight1.getProductName()));
            headerInfo.add(new omari.hamza.storyview.utils.StoryViewHeaderInfo(highlight1.getBrandName(), null, "https://dashboard.example" + highlight1.getBrandLogo()));

        }

        FragmentManager fm = getChildFragmentManager();

        Bundle bundle = new Bundle();
        bundle.putSerializable("IMAGES", (Serializable) stories);
        bundle.putLong("DURATION", 5000);

        omari.hamza.storyview.callback.StoryClickListeners callback = new omari.hamza.storyview.callback.StoryClickListeners() {
        };
        // Runs when the viewer moves to story i. Nothing happens without an active session or when
        // that story is already seen; otherwise the story is updated with setSeen and its item
        // loaded, then observers are attached again because loadSelectedItem replaces
        // selectedItem.
        omari.hamza.storyview.callback.OnStoryChangedCallback tapListener = (i) -> {
            if (!StylieApp.instance.isSessionActive())
                return;
            if(highlight.getHighlightStories().get(i).isSeen())
                return;
            highlight.getHighlightStories().get(i).setSeen(20);
            viewModel.loadSelectedItem(highlight.getHighlightStories().get(i).getItemId());
            observeData();
        };
        List<Highlight> pendingStories = highlight.getHighlightStories();
        // Starts at the first unseen story, or at 0 when all are seen or the list is empty; e.g.
        // seen flags [true, true, false, false] start at index 2.
        int starting = 0;
        for (int i = 0; i < pendingStories.size(); i++) {
            if (!pendingStories.get(i).isSeen()) {
                starting = i;
                break;
            }
        }
        bundle.putInt("STARTING_INDEX", starting);

        // Right-to-left layout is requested only when the app language is "ar", ignoring case.
        bundle.putBoolean("IS_RTL", StylieApp.instance.getLanguage().equalsIgnoreCase("ar"));
        omari.hamza.storyview.StoryView storyViewer = new omari.hamza.storyview.StoryView();
        bundle.putSerializable("HEADER_INFO", (Serializable) headerInfo);
        storyViewer.setArguments(bundle);
        storyViewer.storyClickListeners = callback;
        storyViewer.onStoryChangedCallback = tapListener;
        storyViewer.show(fm, omari.hamza.storyview.StoryView.TAG);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The injected adapter is a field of the fragment and stays after the view is gone, so its
        // position is reset for the next view.
        itemAdapter.position = 0;
    }

    @Override
    public int getBindingVariable() {
        // data-binding variable id of the view model
        return 24;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_home;
    }

    @Override
    public Class<HomeViewModel> getViewModelClass() {
        return HomeViewModel.class;
    }


    /**
     * Attaches an observer to each current LiveData field of the view model. Each list observer
     * skips resources without data, then sets its empty flag false only for a successful empty
     * list (any other status, or a non-empty list, sets it true) before handing data and status to
     * its adapter.
     */
    @Override
    public void observeData() {

        viewModel.categories.observe(this, listResource -> {
            if (listResource.data == null)
                return;
            if (listResource.data.isEmpty() && listResource.status == Status.SUCCESS)
                viewModel.categoriesEmpty.set(false);
            else
                viewModel.categoriesEmpty.set(true);
            productAdapter.submitList(listResource.data, listResource.status, true);

        });

        viewModel.products.observe(this, listResource -> {
            if (listResource.data == null)
                return;

            if (listResource.data.isEmpty() && listResource.status == Status.SUCCESS)
                viewModel.productsEmpty.set(false);
            else
                viewModel.productsEmpty.set(true);

            itemAdapter.submitList(listResource.data, listResource.status, true);

            // On success the position is reset and the adapter is detached and reattached, which
            // makes the RecyclerView discard and rebind every row.
            if (listResource.status == Status.SUCCESS) {
                itemAdapter.position = 0;
                binding.itemsRecyclerView.setAdapter(null);
                binding.itemsRecyclerView.setAdapter(itemAdapter);
            }

        });
        viewModel.selectedItem.observe(this, listResource -> {
        });

        // Banner sections go to sectionAdapter and stories (below) go to bannerAdapter, with
        // stories driving sectionsEmpty, so the names here do not line up by type.
        viewModel.banners.observe(this, listResource -> {
            if (listResource.data == null)
                return;
            if (listResource.data.isEmpty() && listResource.status == Status.SUCCESS)
                viewModel.bannersEmpty.set(false);
            else
                viewModel.bannersEmpty.set(true);
            sectionAdapter.submitList(listResource.data, listResource.status, true);
        });
        viewModel.stories.observe(this, listResource -> {
            if (listResource.data == null)
                return;
            if (listResource.data.isEmpty() && listResource.status == Status.SUCCESS)
                viewModel.sectionsEmpty.set(false);
            else
                viewModel.sectionsEmpty.set(true);
            bannerAdapter.submitList(listResource.data, listResource.status, true);

        });

        viewModel.getItemDetail().observe(this, listResource -> {
        });

        // A refresh stops the swipe spinner, reloads with stories included and attaches observers
        // to the new LiveData instances.
        viewModel.getRefreshEvent().observe(this, unused -> {
            binding.swipeRefreshLayout.setRefreshing(false);
            initListeners();
            observeData();
        });
    }

    @Override
    public void initListeners() {
        // showLoading true also reloads stories, unlike the call in loadDetails.
        viewModel.loadHome(genderId, true);
    }

    /**
     * The host activity must implement MainView, or the cast throws ClassCastException.
     */
    public void onCategoryClick(Brand brand) {
        ((MainView) getActivity()).showOrders(brand);
    }

    @Override
    public void onItemSelected(Collection productVariant) {

    }

    @Override
    public void onItemToggled(Collection userItem, boolean isSelected) {
        // loadItemDetail replaces itemDetail, so observers are attached again afterwards.
        viewModel.loadItemDetail(userItem, isSelected);
        observeData();
    }

    @Override
    public void initViews() {
        // Requires arguments to be set; a missing SELECTED_GENDER_ID reads as 0.
        genderId = getArguments().getLong("SELECTED_GENDER_ID");
    }

    @Override
    public void setupToolbar() {
        // Besides toolbar setup, this binds each recycler view to its injected adapter and makes
        // this fragment the listener of all four adapters.
        viewModel.setOwner(this);
        binding.itemsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.itemsRecyclerView.setAdapter(itemAdapter);
        binding.categoryAvatars.setItemAnimator(new DefaultItemAnimator());
        binding.categoryAvatars.setAdapter(bannerAdapter);
        binding.productsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.productsRecyclerView.setAdapter(productAdapter);
        binding.sectionRecyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.sectionRecyclerView.setAdapter(sectionAdapter);
        itemAdapter.listener = this;
        productAdapter.listener = this;
        sectionAdapter.listener = this;
        bannerAdapter.listener = this;
    }


    @Override
    public void loadDetails(long genderId) {
        Log.d(logTag, "onGenderChange:  home fragment ");
        // The new id is also written to the arguments, so a later initViews reads it instead of
        // the original one.
        this.genderId = genderId;
        getArguments().putLong("SELECTED_GENDER_ID", genderId);

        // showLoading false reloads categories, products and banners but keeps the current
        // stories.
        viewModel.loadHome(genderId, false);
        observeData();
    }
}
