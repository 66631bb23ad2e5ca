/*
 * Fragment that shows the bag list and its total, wiring BagAdapter to BagViewModel. setupToolbar
 * configures the list and links the adapter and the host activity, initListeners starts loading
 * through loadBag, and observeData pushes each result into the adapter and recomputes the total.
 * The add button checks the stored user on the IO executor and then either asks for a login or
 * notifies the host activity.
 */
package app.bag.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.daldavik.stylieapp.R;
import com.daldavik.stylieapp.ui.auth.LoginActivity;

import app.bag.BagHost;
import app.bag.TitleHost;
import app.bag.model.ClientProfile;
import app.bag.model.ProductDetails;
import app.core.executor.AppExecutors;
import app.data.dao.NotificationDao;
import app.data.dao.UserDaoImpl;
import app.databinding2.BagFragmentBinding;
import app.ui.base.BaseMainFragment;

import java.util.List;

public class BagFragment
        extends BaseMainFragment<BagFragmentBinding, BagViewModel>
        implements BagView, BagAdapter.BagItemListener, View.OnClickListener {
    public BagAdapter adapter;
    public AppExecutors executors;
    public NotificationDao cartSource;

    public BagHost bagHost;
    public TitleHost titleHost;

    @Override
    public void setupToolbar() {
        viewModel.setOwner(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setHasFixedSize(true);
        // Keeps up to 20 off-screen rows bound so they are not rebound when scrolled back.
        binding.recyclerView.setItemViewCacheSize(20);
        binding.recyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        binding.recyclerView.setDrawingCacheEnabled(true);
        binding.recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        binding.addToBagButton.setOnClickListener(this);
        // Rows reach the view model through adapter.listener cast to BagFragment, so this must be
        // set before rows are bound.
        adapter.listener = this;
        // The host activity must implement both BagHost and TitleHost, or these casts throw
        // ClassCastException.
        bagHost = (BagHost) getActivity();
        titleHost = (TitleHost) getActivity();
        titleHost.setTitle(getString(R.string.bag));
        binding.glowView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.glow));
    }

    @Override
    public void onClick(View v) {
        // Only the add_to_bag id is handled; other clicks do nothing.
        switch (v.getId()) {
            case R.id.add_to_bag:
                executors.ioExecutor.execute(() -> {
                    // cartSource must be a UserDaoImpl or this cast throws; a missing profile or
                    // an empty token counts as logged out.
                    ClientProfile profile = ((UserDaoImpl) cartSource).getUser();
                    if (profile == null || TextUtils.isEmpty(profile.getToken())) {
                        Snackbar snackbar = Snackbar.make(binding.container, R.string.pls_log_in
                                , Snackbar.LENGTH_INDEFINITE);
                        snackbar.setAction(android.R.string.ok, v1 -> startActivity(LoginActivity.newIntent((Context)parentActivity)));
                        snackbar.show();
                        // An indefinite snackbar never hides on its own, so a main-thread handler
                        // dismisses it after 10240 ms.
                        new Handler(Looper.getMainLooper()).postDelayed(() -> snackbar.dismiss(), 10240);
                    } else {
                        // For a logged-in user, the host is told about the bag change on the
                        // network executor.
                        executors.networkExecutor.execute(() -> bagHost.onBagChanged());
                    }
                });

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // titleHost is assigned only in setupToolbar, so it may still be null here.
        if (titleHost != null) {
            titleHost.setTitle(getString(R.string.bag));
        }
    }

    @Override
    public void loadDetails(long productId) {

    }

    @Override
    public void initViews() {
    }

    @Override
    public void initListeners() {
        // loadBag replaces bagResource with the repository's LiveData; it must run before
        // observeData registers its observer, or the observer stays on the initial empty LiveData.
        viewModel.loadBag();
    }

    @Override
    public int getBindingVariable() {
        return 24;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_bag;
    }

    @Override
    public Class<BagViewModel> getViewModelClass() {
        return BagViewModel.class;
    }

    @Override
    public void observeData() {
        // When the new list is no longer than what is shown, the adapter list is replaced in
        // place; when it is longer, only the extra entries are appended. With 4 rows shown, 3
        // received replaces all rows, while 6 received appends the last two.
        viewModel.bagResource.observe(this, data -> {
            if (data.data != null) {
                if (data.data.size() <= adapter.getItemCount()) {
                    List<ProductDetails> current = adapter.items;
                    if (current != null) {
                        current.clear();
                        adapter.items.addAll(data.data);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    adapter.appendItems(data.data);
                }
                // The total and the empty flag are recomputed after each result that carries data.
                viewModel.updateTotal();
            }
            switch (data.status) {
                case SUCCESS:
                    break;
                case ERROR:
                    // Only errors are surfaced, as a short toast with the resource's message.
                    Toast.makeText(getActivity(), data.message, Toast.LENGTH_SHORT).show();
                    break;
                case LOADING:
                    break;
            }
        });
    }
}
