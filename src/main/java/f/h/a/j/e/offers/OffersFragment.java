/*
 * Fragment showing offers in a swipe-refresh list, wired to OffersViewModel and OffersAdapter.
 * setupToolbar attaches the adapter and registers this fragment as the adapter callback and as the
 * view model host. initListeners then loads offers for the gender id read in initViews.
 * observeData subscribes to whatever LiveData the view model holds at that moment. loadOffers
 * swaps in a new LiveData, so loadDetails reloads and then calls observeData again.
 */
package f.h.a.j.e.offers;

import com.daldavik.stylieapp.R;

import app.databinding2.SwipeRefreshListBinding;
import app.ui.base.BaseMainFragment;
import app.ui.common.ActionListener;
import app.ui.home.MainView;

public class OffersFragment extends BaseMainFragment<SwipeRefreshListBinding, OffersViewModel> implements OffersView, OffersAdapter.Callback, ActionListener {

    public OffersAdapter adapter;
    /**
     * Set only when the hosting activity is a MainView, and null otherwise;
     * OfferItemViewModel.onClick dereferences it on every offer click.
     */
    public MainView listener;
    public long selectedGenderId = 0L;

    @Override
    public void initViews() {
        // Read under "SELECTED_GENDER_ID"; stays the value given by getArguments().getLong when absent.
        selectedGenderId = getArguments().getLong("SELECTED_GENDER_ID");
    }

    @Override
    public void setupToolbar() {
        binding.recyclerView.setAdapter(adapter);
        // Must come before any click, because OfferItemViewModel.onClick casts adapter.callback
        // back to this fragment.
        adapter.callback = this;

        viewModel.setOwner(this);
        viewModel.setHost(this);

        if (getActivity() instanceof MainView) {
            listener = (MainView) getActivity();
        }

        binding.swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.colorPrimaryDark);
        binding.swipeRefreshLayout.setColorSchemeColors(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.extra_light_gray));
    }

    @Override
    public void initListeners() {
        viewModel.loadOffers(selectedGenderId, false);
    }
    @Override
    public void observeData() {
        viewModel.offers.observe(this, v -> {
            // Every emission, LOADING included, turns the loading flag off; an emission with no
            // data changes nothing else.
            viewModel.loading.set(false);
            if (v.data == null)
                return;
            adapter.submitList(v.data, v.status, true);
            switch (v.status) {
                case SUCCESS:

                    break;
                case LOADING:

                    break;
            }
        });
    }

    @Override
    public void loadDetails(long id) {
        // Writes the id into the arguments so that a later initViews call reads the new gender
        // rather than the original one.
        getArguments().putLong("SELECTED_GENDER_ID", id);
        viewModel.loadOffers(id, true);
        observeData();

    }

    @Override
    public int getBindingVariable() {
        return 24;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_offers;
    }

    @Override
    public Class<OffersViewModel> getViewModelClass() {
        return OffersViewModel.class;
    }

    @Override
    public void onDone() {
        observeData();
    }

}
