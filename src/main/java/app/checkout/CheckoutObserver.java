/*
 * Lifecycle observer that maps an area lookup Resource onto the checkout screen. It feeds the
 * Region list to the fragment's shipping spinner and sets the presenter's empty and submit flags
 * for each status. The fragment attaches a new one after every area choice.
 */
package app.checkout;

import app.bag.model.Region;
import app.data.repository.Resource;

import java.util.ArrayList;
import java.util.List;

public class CheckoutObserver implements androidx.lifecycle.Observer<Resource<List<Region>>> {
    public final CheckoutFragment fragment;

    public CheckoutObserver(CheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Resource<List<Region>> listResource) {
        switch (listResource.status) {
            case SUCCESS:
                ((CheckoutPresenter) fragment.viewModel).showEmpty.set(false);
                ((CheckoutPresenter) fragment.viewModel).submitEnabled.set(false);
                // A success without data empties the shipping spinner instead of keeping the
                // previous list.
                if (listResource.data == null) {
                    fragment.shippingAdapter.setItems(new ArrayList<>());
                    return;
                }


                fragment.shippingAdapter.setItems(listResource.data);

                break;
            // Error and other statuses hide the empty state and enable submit. LOADING matches its
            // own case even though it comes after default.
            default:
                ((CheckoutPresenter) fragment.viewModel).showEmpty.set(false);
                ((CheckoutPresenter) fragment.viewModel).submitEnabled.set(true);
                break;

            case LOADING:
                ((CheckoutPresenter) fragment.viewModel).showEmpty.set(true);
                ((CheckoutPresenter) fragment.viewModel).submitEnabled.set(false);
                break;
        }
    }
}
