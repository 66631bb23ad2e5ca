/*
 * Shows one product's details and lets the user pick a size and a colour. The product id arrives
 * as a "product-id" extra; initViews stores it and observeData hands it to ProductDetailViewModel.
 * loadData then fills the image pager, the size list and the colour list from each result that
 * carries data. Size and colour taps come back through the SizeListener and ColorSelectListener
 * callbacks and are forwarded to the view model. The ProductsView callbacks let the view model
 * close the screen or report an out-of-stock size.
 */
package com.daldavik.stylieapp.ui.product_details;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.daldavik.stylieapp.R;

import javax.inject.Inject;

import app.bag.model.ColorOption;
import app.bag.model.ProductSize;
import app.databinding2.ViewPagerTabsBindingBase;
import app.ui.base.BaseActivity;
import app.ui.common.ParallaxPageTransformer;
import app.products.list.ProductsView;
import app.product.ProductColorAdapter;
import app.product.ProductDetailViewModel;
import app.product.ProductImagePagerAdapter;
import app.product.SizeAdapter;

public class ProductDetailsActivity extends BaseActivity<ViewPagerTabsBindingBase,
        ProductDetailViewModel> implements View.OnClickListener, SizeAdapter.SizeListener,
        ProductColorAdapter.ColorSelectListener, ProductsView {
    /**
     * Set in initViews: it is -1 when the extras have no "product-id" entry, and it stays 0 when
     * the intent has no extras at all.
     */
    public long productId;

    /**
     * This SizeAdapter backs the sizes list, while sizeAdapter below, a ProductColorAdapter, backs
     * the colours list.
     */
    @Inject
    public SizeAdapter imageAdapter;
    @Inject
    public ProductImagePagerAdapter pagerAdapter;
    @Inject
    public ProductColorAdapter sizeAdapter;

    @Override
    public void initToolbar() {
        // Each RecyclerView gets its own LayoutManager because one instance cannot be attached to
        // two lists at once.
        LinearLayoutManager horizontalLayoutManager
                = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager horizontalLayoutManager1
                = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        pagerAdapter.context = this;
        viewModel.setOwner(this);
        binding.sizesList.setLayoutManager(horizontalLayoutManager);
        binding.colorsList.setLayoutManager(horizontalLayoutManager1);
        binding.sizesList.setItemAnimator(new DefaultItemAnimator());
        binding.colorsList.setItemAnimator(new DefaultItemAnimator());
        imageAdapter.selectionListener = this;
        binding.sizesList.setAdapter(imageAdapter);
        sizeAdapter.listener = this;
        binding.colorsList.setAdapter(sizeAdapter);
        binding.imagePager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.imagePager);
        // ORing in the strike-through flag keeps the view's existing paint flags while the old
        // price is drawn crossed out.
        binding.oldPriceText.setPaintFlags(binding.oldPriceText.getPaintFlags() | Paint
                .STRIKE_THRU_TEXT_FLAG);
        binding.backButton.setOnClickListener(this);
        binding.imagePager.setNextItemDelay(1024);
        binding.imagePager.setPageTransformer(true, new ParallaxPageTransformer());
    }

    public static Intent createIntent(Context context, long productId) {
        Intent intent = new Intent(context, ProductDetailsActivity.class);
        // Uses the same key that initViews reads, so the id only arrives when it is passed under
        // this exact extra name.
        intent.putExtra("product-id", productId);
        return intent;
    }

    @Override
    public void initViews() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            productId = bundle.getLong("product-id", -1);
        }
    }

    @Override
    public void observeData() {
        viewModel.setProductId(productId);
    }

    @Override
    public void loadData() {
        viewModel.productDetails.observe(this, resource -> {
            if (resource.data != null) {
                pagerAdapter.setImageUrls(resource.data.productImages);
                // Sizes are passed in the order from getSortedSizes, and both lists receive the
                // resource status along with the data.
                imageAdapter.submitList(resource.data.getSortedSizes(), resource.status, true);
                sizeAdapter.submitList(resource.data.colors, resource.status, true);
                viewModel.loadProductDetails();
                // Any non-zero sold-out value disables the add-to-bag button and relabels it;
                // nothing here enables the button again for a later result.
                if (resource.data.product.getSoldOut() != 0) {
                    binding.addToBagButton.setEnabled(false);
                    binding.addToBagButton.setText(getResources().getString(R.string.sold_out));
                }
            }
            // Only an error result gives feedback, as a short toast with the resource message;
            // loading and success need nothing beyond the data handling above.
            switch (resource.status) {
                case ERROR:
                    Toast.makeText(this, resource.message, Toast.LENGTH_SHORT).show();
                    break;
                case LOADING:
                    break;
                case SUCCESS:
                    break;
            }
        });
        viewModel.productState().observe(this, newState -> {
        });
        viewModel.colorsFlag().observe(this, status -> {
            viewModel.productState().observe(this, newState -> {
            });
        });
    }

    @Override
    public int getBindingVariable() {
        return 24;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_product_details;
    }

    @Override
    public Class<ProductDetailViewModel> getViewModelClass() {
        return ProductDetailViewModel.class;
    }

    @Override
    public void onColorSelected(ColorOption colorOption) {
        viewModel.selectColor(colorOption);
    }

    @Override
    public void select(ProductSize productSize) {
        viewModel.selectSize(productSize);
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void onClick(View view) {
        // Only a click on the view with id ic_back_btn goes back; clicks on other views that use
        // this listener are ignored.
        switch (view.getId()) {
            case R.id.ic_back_btn:
                onBackPressed();
                break;
        }
    }

    @Override
    public void unavailable() {
        showSnackbar(getString(R.string.out_of_stock_size));
    }
}
