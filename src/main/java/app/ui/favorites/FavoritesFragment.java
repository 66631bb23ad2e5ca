/*
 * Shows favourites in one RecyclerView, switching between the favourites adapter for products and
 * the section adapter for collection sections. setupToolbar does the setup: it makes the fragment
 * the view model's owner and host and both adapters' listener, and the view model and item view
 * models rely on this when they cast back to this class. observeProductList and showProducts each
 * swap in their adapter and pick a linear or two-column grid layout from the result size.
 */
package app.ui.favorites;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.bag.model.HomeData;
import app.bag.model.Collection;
import app.data.repository.Resource;
import app.data.repository.Status;
import app.databinding2.ListScreenBinding;
import app.home.ui.SectionListAdapter;
import f.h.a.j.e.u.collection.CollectionBottomSheet;
import app.ui.base.BaseMainFragment;
import app.ui.common.ActionListener;

import com.daldavik.stylieapp.R;
import com.daldavik.stylieapp.ui.product_details.ProductDetailsActivity;

import java.util.List;
import javax.inject.Inject;

public class FavoritesFragment extends BaseMainFragment<ListScreenBinding, FavoritesViewModel> implements FavoritesView, ActionListener, SectionListAdapter.SectionListener, FavoritesAdapter.AdapterListener {
    @Inject
    public SectionListAdapter productAdapter;
    @Inject
    public FavoritesAdapter favoritesAdapter;

    @Override
    public void initViews() {

    }

    @Override
    public void setupToolbar() {
        // Owner and host must be set before any reload, because the view model reaches this
        // fragment only through them.
        viewModel.setOwner(this);
        viewModel.setHost(this);
        binding.swipeRefresh.setProgressBackgroundColorSchemeResource(R.color.colorPrimaryDark);
        binding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.extra_light_gray));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Item view models later cast these listeners back to this fragment.
        productAdapter.listener = this;
        favoritesAdapter.listener = this;
        // The refresh gesture hides the spinner and loads the favourites again.
        binding.swipeRefresh.setOnRefreshListener(()->{
            binding.swipeRefresh.setRefreshing(false);
            viewModel.refreshFavorites();

        });



    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onSectionSelected(HomeData section) {
        CollectionBottomSheet bottomSheet = new CollectionBottomSheet();
        Bundle args = new Bundle();
        // The section is stored under its class's simple name, so the sheet has to read it with
        // that same key.
        args.putSerializable(HomeData.class.getSimpleName(), section);

        bottomSheet.setArguments(args);
        bottomSheet.show(getParentFragmentManager(), "TAG");
    }

    @Override
    public int getBindingVariable() {
        return 24;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_favorite;
    }

    @Override
    public String getTitle() {
        return getString(R.string.favorites);
    }

    @Override
    public Class<FavoritesViewModel> getViewModelClass() {
        return FavoritesViewModel.class;
    }

    @Override
    public void observeData() {
        observeProductList();
        // Collection and item-detail results only drive the loading flag, which is true while
        // their status is LOADING.
        viewModel.getCollections().observe(this, resource -> {
            viewModel.loading.set(resource.status == Status.LOADING);
        });

        viewModel.getItemDetails().observe(this, resource -> {
            viewModel.loading.set(resource.status == Status.LOADING);
        });


    }

    @Override
    public void onItemSelected(Collection item) {

    }

    @Override
    public void onItemToggled(Collection item, boolean isFavorite) {
        viewModel.setFavorite(item, isFavorite);
        // setFavorite assigns a new itemDetails stream, so the observers are registered again to
        // follow it.
        observeData();
    }

    @Override
    public void onDone() {
        // Re-observes the stream that refreshFavorites replaced for the current type: products go
        // to the favourites adapter, collections to section rows.
        switch (favoritesAdapter.type) {
            case PRODUCTS:
                observeProductList();
                break;
            case COLLECTIONS:
                viewModel.favoriteItems.observe(this, resource -> {
                    showProducts(resource);
                });
                break;

        }
    }

    public void observeProductList(){
        viewModel.products.observe(this, ( rs)->{
            // Results whose data is null are ignored, which leaves the current list on screen.
            if(rs.data == null){
                return;
            }
            if(!(binding.recyclerView.getAdapter() instanceof FavoritesAdapter)){
                binding.recyclerView.setAdapter(null);
                binding.recyclerView.setAdapter(favoritesAdapter);
            }
            // The layout manager is replaced only when it is missing or wrong for the size: empty
            // data needs a linear layout, and any items need the two-column grid. For example, 0
            // items with a grid gives true == true, so the grid is replaced by linear. 3 items
            // with a grid gives false == true, so the grid is kept. 3 items with linear gives
            // false == false, so it switches to grid.
            if (binding.recyclerView.getLayoutManager() == null
                    || (rs.data.size() == 0) == (binding.recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
                binding.recyclerView.setLayoutManager(rs.data.size() == 0 ? new LinearLayoutManager(getActivity()) : new GridLayoutManager(getActivity(), 2));
            }
            if (binding.recyclerView.getAdapter() != favoritesAdapter) {
                binding.recyclerView.setAdapter(favoritesAdapter);
            }
            favoritesAdapter.submitList(rs.data, rs.status, true);
        });
    }





    public void showProducts(Resource<List<HomeData>> resource){
        if(resource.data == null){
            return;
        }
        // Switching to sections resets the section adapter's position to 0 and clears the old
        // adapter first.
        if(!(binding.recyclerView.getAdapter() instanceof SectionListAdapter)){
            productAdapter.position = 0;
            binding.recyclerView.setAdapter(null);
            binding.recyclerView.setAdapter(productAdapter);
        }
        // Unlike observeProductList, this sets a new layout manager for every result: linear when
        // empty, two-column grid otherwise.
        binding.recyclerView.setLayoutManager(resource.data.size()== 0?new LinearLayoutManager(getActivity()):new GridLayoutManager(getActivity(), 2));
        productAdapter.submitList(resource.data, resource.status, true);


    }

    @Override
    public void loadDetails(long productId){

    }

    /**
     * Called by product item view models when a row's details are clicked; it starts the activity
     * from the parent activity.
     */
    public void openProductDetails(long productId) {
        Intent intent = new Intent(parentActivity, ProductDetailsActivity.class);
        intent.putExtra("product-id", productId);
        parentActivity.startActivity(intent);

    }
}
