/*
 * Bottom sheet that lists the products of one HomeData passed in its arguments. initViews reads
 * the serialized HomeData, attaches the adapter, and gives the adapter this sheet as its fragment.
 * It then submits the products once with status SUCCESS; no later loading or observation follows.
 */
package f.h.a.j.e.u.collection;

import android.os.Bundle;

import com.daldavik.stylieapp.R;

import app.bag.model.HomeData;
import app.data.repository.Status;
import app.databinding2.LinearRecyclerBinding;
import app.ui.base.BaseBottomSheetDialog;

public class CollectionBottomSheet extends BaseBottomSheetDialog<LinearRecyclerBinding, CollectionViewModel> {

    public CollectionAdapter adapter;

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Arguments must hold a HomeData under its simple class name; a missing entry leaves items
        // null, and reading items.products then throws.
        final HomeData items = (HomeData) getArguments().getSerializable(HomeData.class.getSimpleName());
        binding.recyclerView.setAdapter(adapter);
        // Set before submitting, so that rows bound afterwards have an owner to observe with and a
        // dialog to dismiss.
        adapter.fragment = this;
        adapter.submitList(items.products, Status.SUCCESS, true);
    }

    @Override
    public void setupListeners() {

    }

    @Override
    public void observeData() {

    }

    @Override
    public int getBindingVariable() {
        return 24;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.collection_bottom_sheet;
    }

    @Override
    public Class<CollectionViewModel> getViewModelClass() {
        return CollectionViewModel.class;
    }
}
