/*
 * Runs a paged product search. Submitting a query clears the result adapter and the paging state
 * and asks SearchViewModel for page 0. A scroll listener asks for the next page once the list
 * reaches its last item. The fields page, resultCount and loadingMore carry this state between the
 * query listener, the scroll listener and the results observer in loadData. Tapping a result opens
 * ProductDetailsActivity, and toggling one updates its selection through the view model.
 */
package com.daldavik.stylieapp.ui.search;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldavik.stylieapp.R;
import com.daldavik.stylieapp.ui.product_details.ProductDetailsActivity;

import javax.inject.Inject;

import app.bag.model.ProductItem2;
import app.data.repository.Status;
import app.databinding2.SearchToolbarBinding;
import app.ui.base.BaseActivity;
import app.ui.search.SearchResultAdapter;
import app.ui.search.SearchViewCallback;
import app.ui.search.SearchViewModel;

public class SearchActivity extends
        BaseActivity<SearchToolbarBinding, SearchViewModel> implements SearchViewCallback, SearchResultAdapter.SearchResultListener {

    @Inject
    public SearchResultAdapter resultAdapter;
    /**
     * Index of the last page requested; it is reset to 0 for every new query and goes up by one
     * for each further page.
     */
    public int page = 0;
    /**
     * Size of the most recent successful page, which decides whether scrolling may request another
     * page.
     */
    public int resultCount = 0;
    /**
     * Set when a further page is requested and cleared by any non-loading result, so repeated
     * scroll events cannot request a second page while one is pending.
     */
    public boolean loadingMore = false;

    @Override
    public void initToolbar() {
        binding.setViewModel(viewModel);
        viewModel.setOwner(this);
        resultAdapter.listener = this;
        binding.searchView.setIconifiedByDefault(false);
        binding.searchView.setIconified(false);
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                resultAdapter.reset();
                resultCount = 0;
                page = 0;
                viewModel.loadResults(query, page);
                // Returning false lets the SearchView also run its default submit action.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        binding.resultsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
               @Override
               public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                   LinearLayoutManager layoutManager = (LinearLayoutManager) binding.resultsList.getLayoutManager();
                   if(layoutManager == null) {
                       return;
                   }
                   // Example: page 0 returns 15 items, so reaching the end requests page 1. If
                   // page 1 returns 7 items, resultCount becomes 7 and further scrolling requests
                   // nothing.
                   int lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();
                   if (!loadingMore && lastVisiblePosition == resultAdapter.getItemCount() - 1 && resultAdapter.loadStatus == Status.SUCCESS) {
                       // a full page of 15 results means more may follow
                       if(resultCount == 15) {
                           page++;
                           viewModel.loadResults(String.valueOf(binding.searchView.getQuery()), page);
                           loadingMore = true;
                           Toast.makeText(getApplicationContext(), R.string.pls_wait, Toast.LENGTH_SHORT).show();
                       }
                   }
               }
           });
    }

    @Override
    public void initViews() {

    }

    @Override
    public void observeData() {

    }



    @Override
    public void loadData() {
        viewModel.results.observe(this, resource -> {
            // Any settled result, error or success, ends the pending load so the scroll listener
            // may request again.
            if (resource.status != Status.LOADING) {
                loadingMore = false;
            }
            switch (resource.status) {
                case ERROR:
                    resultAdapter.submitList(null, Status.ERROR, true);
                    break;
                case LOADING:
                    // The adapter is attached on the first loading result rather than in
                    // initToolbar, and only once.
                    if (binding.resultsList.getAdapter() == null) {
                        binding.resultsList.setAdapter(resultAdapter);
                    }
                    break;
                case SUCCESS:
                    // The last argument is true only when page 0 arrives and false for every later
                    // page requested by scrolling.
                    resultAdapter.submitList(resource.data, resource.status, page == 0);
                    resultCount = resource.data.size();
                    break;
            }
        });
        viewModel.items.observe(this, resource -> {
        });
        viewModel.getRefreshEvent().observe(this, booleanEvent -> {
            finish();
        });
    }

    @Override
    public int getBindingVariable() {
        return 24;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_search;
    }

    @Override
    public Class<SearchViewModel> getViewModelClass() {
        return SearchViewModel.class;
    }

    @Override
    public void onSelectClicked(long productId) {
        Intent intent = new Intent(this, ProductDetailsActivity.class);
        // Uses the same "product-id" key that ProductDetailsActivity reads in initViews.
        intent.putExtra("product-id", productId);
        startActivity(intent);
    }

    @Override
    public void onToggleClicked(ProductItem2 item, boolean selectedState) {
        viewModel.updateItemSelection(item, selectedState).observe(this, resource -> {
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        // Binds the menu's own SearchView to this activity's searchable configuration from the
        // SearchManager.
        SearchManager searchManager = (SearchManager)getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchItem = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.search) {
            // Like query submit, this path clears the adapter and both counters first.
            resultAdapter.reset();
            resultCount = 0;
            page = 0;
            // The query is read from the layout's search view, not from the menu's.
            viewModel.loadResults(String.valueOf(binding.searchView.getQuery()), 0);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResultsUpdated() {
        // Runs loadData again, which attaches its observers to the view model's streams once more.
        loadData();
    }
}
