/*
 * Shows a two-column grid of products loaded by brand, category or gender, chosen by the
 * product_from_where argument, and fetches further pages as the user scrolls. The arguments set
 * fromWhere, filterName and requestId. Each load makes ProductsViewModel replace its products
 * LiveData, so observeData must run again after a load to attach to the new one, which then drives
 * list visibility, the empty or error text and adapter.submitList. page, loadedCount, isLoading
 * and isLoadingMore are shared between scrolling, loadDetails and that observer. Favorite taps
 * come in from item view models and are answered by FavoriteObserver or UnfavoriteObserver.
 */
package app.products.list;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.daldavik.stylieapp.R;
import com.daldavik.stylieapp.ui.product_details.ProductDetailsActivity;

import androidx.lifecycle.Observer;

import app.bag.model.Product;
import app.bag.model.ProductSummary;
import app.data.repository.Resource;
import app.data.repository.Status;
import app.databinding2.CoordinatorListBinding;
import app.ui.base.BaseMainFragment;

import java.util.List;

public class ProductsFragment extends BaseMainFragment<CoordinatorListBinding, ProductsViewModel> implements ProductsView,
        ProductAdapter.ProductClickListener{

    public long genderId = 0;
    public int page = 0;
    public ProductAdapter adapter;
    public GridLayoutManager layoutManager;
    public int loadedCount = 0;
    public boolean isLoading = false;
    public boolean isLoadingMore = false;

    public int fromWhere = -1, savedFromWhere = -1;
    public String filterName;
    public long requestId;

    /**
     * Packs the request id, source, gender and title into the arguments. Only the first category
     * name passed is kept, and the key is omitted when none is passed.
     */
    public static ProductsFragment newInstance(long id, int from_where,  long genderId, String title, String... categoryName) {
        ProductsFragment mProductsFragment = new ProductsFragment();
        Bundle mBundle = new Bundle();
        mBundle.putLong("REQUEST_ID", id);
        mBundle.putInt("product_from_where", from_where);
        mBundle.putLong("SELECTED_GENDER_ID", genderId);
        mBundle.putString("BRAND_NAME", title);
        if (categoryName.length > 0)
            mBundle.putString("CATEGORY_NAME", categoryName[0]);
        mProductsFragment.setArguments(mBundle);
        return mProductsFragment;
    }

    @Override
    public void readArguments() {

        Bundle mBundle = getArguments();
        if (mBundle != null) {
            // Only sources 0 and 2 carry a filter name; any other value leaves filterName
            // unchanged.
            fromWhere = mBundle.getInt("product_from_where", -1);
            if (fromWhere == 0)
                filterName = mBundle.getString("BRAND_NAME");
            else if (fromWhere == 2)
                filterName = mBundle.getString("CATEGORY_NAME");
        }
        // Runs after fromWhere and filterName are set, so both are in place for whatever the
        // superclass does next.
        super.readArguments();
    }

    @Override
    public void initViews() {
        Log.d("rehhh"," empty intent " + genderId);
        // Assumes arguments exist, which newInstance always sets. Because genderId is assigned
        // after the log line, the log prints the previous value, 0 on the first call.
        genderId = getArguments().getLong("SELECTED_GENDER_ID");

    }

    @Override
    public void initListeners() {
        // 0: brands, 1: filters, 2: categories
        switch (fromWhere) {
            // Each load starts from the current page, which is 0 unless scrolling has advanced it.
            // A fromWhere outside 0 to 2, such as the default -1, starts no load.
            case 0:
                viewModel.loadByBrand(requestId, page,genderId);
                break;
            case 2:
                viewModel.loadByCategory(requestId, page,genderId);
                break;
            case 1:
                viewModel.loadByGender(requestId, page,genderId);
                break;
        }
    }

    @Override
    public int getBindingVariable() {
        return 24;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_products;
    }

    @Override
    public String getTitle() {
        // Falls back to savedFromWhere only while fromWhere is still -1; for example, -1 with a
        // saved 2 returns the category name. Sources other than 0 and 2 give no title.
        fromWhere = fromWhere == -1 ? savedFromWhere : fromWhere;
        if (fromWhere == 2)
            return filterName;
        else if (fromWhere == 0)
            return filterName;
        else
            return null;
    }

    @Override
    public Class<ProductsViewModel> getViewModelClass() {
        return ProductsViewModel.class;
    }

    @Override
    public void setupToolbar() {

        Bundle mBundle = getArguments();
        if (mBundle != null) {
            // requestId is set only here, from the arguments, and defaults to -1 when the key is
            // missing.
            requestId = mBundle.getLong("REQUEST_ID", -1);
            fromWhere = getArguments().getInt("product_from_where", -1);
            if (fromWhere == 0)
                filterName = mBundle.getString("BRAND_NAME");
            else if (fromWhere == 2)
                filterName = mBundle.getString("CATEGORY_NAME");

        }
        viewModel.setOwner(this);
        // With no item animator, single-item updates redraw without animation.
        binding.list.setItemAnimator(null);
         // Two columns. The scroll listener reads this field rather than asking the RecyclerView
         // for its manager.
         layoutManager = new GridLayoutManager(getContext(), 2);

         binding.list.setLayoutManager(layoutManager);
        // adapter must already be non-null here, since clickListener is assigned on it at the end
        // of this method.
        binding.list.setAdapter(adapter);
        binding.list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) binding.list.getLayoutManager();
                GridLayoutManager layoutManager1 = ProductsFragment.this.layoutManager;

                if (layoutManager1 == null) {
                    return;
                }
                // Loads more only when the last item is visible, no load is in flight and the
                // adapter's status is SUCCESS. For example, with 15 items the last visible index
                // must be 14.
                int lastVisibleItemPosition = layoutManager1.findLastVisibleItemPosition();

                if (!isLoading && lastVisibleItemPosition == adapter
                        .getItemCount() - 1 && adapter.loadStatus== Status.SUCCESS) {
                    loadMore();
                }
            }


            void loadMore(){

                // a full page holds 15 items; only then is there more to load
                if(loadedCount == 15) {
                    // page advances before the request so the next page is fetched. isLoadingMore
                    // makes an empty result count as the end of the list rather than as no data.
                    page++;
                    switch (fromWhere) {
                        case 0:
                            isLoadingMore= true;
                            Log.d("rehhh"," loading more gender id  " + genderId);
                            viewModel.loadByBrand(requestId, page,genderId);
                            break;
                        case 2:
                            isLoadingMore= true;
                            viewModel.loadByCategory(requestId, page,genderId);
                            break;
                        case 1:
                            isLoadingMore= true;
                            viewModel.loadByGender(requestId, page,genderId);
                            break;
                    }
                    // Observes again because the load just replaced the view model's products
                    // LiveData. isLoading then blocks further triggers until a non-LOADING result
                    // arrives.
                    observeData();
                    isLoading = true;
                    Toast.makeText(parentActivity, R.string.pls_wait,Toast.LENGTH_SHORT).show();
                }

            }

        });
        adapter.clickListener = this;
    }

    @Override
    public void observeData() {

        // Adds an observer to whichever products LiveData the latest load created.
        viewModel.products.observe(this,new Observer<Resource<List<Product>>>() {
            @Override
            public void onChanged(Resource<List<Product>> resource) {
                Log.d("prodheree","observe pro " + resource.status.name());
                // Any status other than LOADING clears isLoading so scrolling can request the next
                // page.
                if(resource.status!=Status.LOADING){
                    isLoading=false;                }
                // ordinals 1, 5 and 6 fall through to the same error display
                switch (resource.status.ordinal()) {
                    case 6:
                        binding.list.setVisibility(View.INVISIBLE);
                        binding.rootLayout.setVisibility(View.VISIBLE);
                        binding.emptyText.setText("" + resource.status);
                        binding.emptyText.setText(getResources().getString(R.string.api_default_error));
                    case 5:
                        binding.list.setVisibility(View.INVISIBLE);
                        binding.rootLayout.setVisibility(View.VISIBLE);
                        binding.emptyText.setText("" + resource.status);
                        binding.emptyText.setText(getResources().getString(R.string.api_default_error));
                    case 1:
                        binding.list.setVisibility(View.INVISIBLE);
                        binding.rootLayout.setVisibility(View.VISIBLE);
                        binding.emptyText.setText("" + resource.status);
                        binding.emptyText.setText(getResources().getString(R.string.api_default_error));
                        break;
                    case 0:
                        // loadedCount holds this result's size, which loadMore compares against a
                        // full page.
                        loadedCount = resource.data.size();
                        Log.d("prodheree","sucess size is  " + resource.data.size());
                        // An empty result on a fresh load shows no_data. An empty page while
                        // loading more goes to the adapter instead, so the existing rows stay.
                        if ( resource.data.size() == 0 && !isLoadingMore) {
                            binding.list.setVisibility(View.INVISIBLE);
                            binding.rootLayout.setVisibility(View.VISIBLE);
                            binding.emptyText.setText(getResources().getString(R.string.no_data));
                            Log.d("prodheree","size is zero ");

                        }else{
                            binding.list.setVisibility(View.VISIBLE);
                            binding.rootLayout.setVisibility(View.INVISIBLE);
                            // Passes whether this is the first page as submitList's last argument.
                            adapter.submitList(resource.data, resource.status,page == 0);
                            Log.d("prodheree", "else for notify  ");}
                        break;
                    // Remaining statuses also hand data and status to the adapter and keep the
                    // list visible.
                    default:
                        Log.d("prodheree","loading  defulut");
                        adapter.submitList(resource.data,resource.status,page == 0);
                        binding.list.setVisibility(View.VISIBLE);
                        binding.rootLayout.setVisibility(View.INVISIBLE);
                        break;
                }
            }
        });


        viewModel.getSummaries().observe(this, new Observer<Resource<List<ProductSummary>>>() {
            @Override
            public void onChanged(Resource<List<ProductSummary>> resource) {
                // Skips emissions without data; otherwise it reattaches the layout manager and
                // adapter and redraws every row.
                if (resource.data == null) return;
                binding.list.setLayoutManager(layoutManager);
                binding.list.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        // Copies the current source into savedFromWhere, which getTitle uses while fromWhere is
        // -1.
        savedFromWhere = fromWhere;
        Bundle mBundle = getArguments();
        if (mBundle == null) return;
        if (savedFromWhere == 0)
            filterName = mBundle.getString("BRAND_NAME");
        else if (savedFromWhere == 2)
            filterName = mBundle.getString("CATEGORY_NAME");
    }

    public void onItemFavoriteClick(Product product, int _position) {
        Log.d("newlister", "onItemFavoriteClick: "   + _position);

        product.getId();
        // The current favorite state picks the direction: positive means unfavorite, otherwise
        // favorite. The request replaces the result LiveData, so the observer is attached only
        // after it.
        boolean state = (product.getFavorite() > 0);
        if(state){
            viewModel.unfavorite(product);
            // Each tap adds a new observer that carries the tapped position for the later update.
            viewModel.unfavoriteResult.observe(this, new UnfavoriteObserver(this,_position));
        }else{
            viewModel.favorite(product);
            viewModel.favoriteResult.observe(this, new FavoriteObserver(this,_position));

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void close() {

    }

    @Override
    public void loadDetails(long mGenderId) {
        // Resets paging for the new gender: page 0 and isLoadingMore false, so an empty result
        // shows no_data.
        genderId = mGenderId;
        page = 0;
        loadedCount = 0;
        isLoadingMore = false;
        switch (fromWhere) {
            case 0:
                viewModel.loadByBrand(requestId, page,genderId);
                observeData();
                break;
            case 2:
                viewModel.loadByCategory(requestId, page,genderId);
                observeData();
                break;
            case 1:
                viewModel.loadByGender(requestId, page,genderId);
                observeData();
                break;
        }
        Snackbar.make(binding.coordinator, R.string.pls_wait, Snackbar.LENGTH_SHORT).show();
    }

    public void openProductDetails(long productID) {
        // Starts the details screen with the product id in the product-id extra.
        Intent intent=new Intent(parentActivity, ProductDetailsActivity.class);
        intent.putExtra("product-id",productID);
        parentActivity.startActivity(intent);
    }
}
