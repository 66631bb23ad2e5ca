/*
 * Adapter over orders with two row kinds built on BaseListAdapter. createNormalViewHolder inflates
 * the order loading layout as a header row, and createLoadingViewHolder inflates the full order
 * row. On bind, OrderViewHolder sets the data-bound view model and also fills the number and price
 * texts directly. It picks the cancel-button visibility and text colours from the order's status
 * id and cancel flag. Item view models reach callback through getAdapter() and the static
 * getCallback, and the owning fragment assigns it.
 */
package f.h.a.j.e.orders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.daldavik.stylieapp.R;

import app.bag.model.Order;
import app.databinding2.OrderItemBinding;
import app.databinding2.OrderLoadingBinding;
import app.ui.base.BaseListAdapter;
import app.ui.base.BaseViewHolder;

import java.util.List;

public class OrdersAdapter extends BaseListAdapter<Order> {

    /**
     * Assigned by OrdersFragment.setupToolbar; OrderItemViewModel reads it through getCallback and
     * casts it back to OrdersFragment.
     */
    public Callback callback;

    public OrdersAdapter(List<Order> orders) {
        super(orders);
    }

    @Override
    public BaseViewHolder createNormalViewHolder(ViewGroup parent) {
        final OrderLoadingBinding binding = OrderLoadingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new HeaderViewHolder(binding);
    }

    @Override
    public BaseViewHolder createLoadingViewHolder(ViewGroup parent) {
        OrderItemBinding binding = (OrderItemBinding) OrderItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new OrderViewHolder(binding);
    }

    public class OrderViewHolder extends BaseViewHolder implements OrderItemViewModel.Listener {
        public OrderItemBinding binding;
        public OrderItemViewModel viewModel;

        public OrderViewHolder(OrderItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int pos) {
            // A new view model per bind keeps a recycled row from acting on the previous order.
            final Order item = items.get(pos);
            viewModel = new OrderItemViewModel(item, this);
            this.binding.setViewModel(viewModel);
            // The number is formatted into the order_number string as text, e.g. an id of 42 is
            // passed in as "42".
            binding.orderNumberText.setText(context.getString(R.string.order_number, String.valueOf(item.getId())));
            binding.totalPriceText.setText(context.getString(R.string.total_price_currency, String.valueOf(item.getTotalPrice())));

            // The cancel button shows only for status id 1 with cancel 0. For example, status 1
            // with cancel 1, or status 2 with cancel 0, hides it. Both branches set visibility, so
            // a recycled row cannot keep the other state.
            if (item.getStatusId() == 1 && item.getCancel() == 0) {
                binding.cancelButton.setVisibility(View.VISIBLE);
            } else {
                binding.cancelButton.setVisibility(View.GONE);
            }

            // Status 2 or a cancelled order greys out number, date, time, status, price and the
            // two icons. Any other order gets the layout's colours back, as a recycled row may be grey.
            if (item.getStatusId() == 2 || item.getCancel() == 1) {
                binding.orderNumberText.setTextColor(ContextCompat.getColor(context, R.color.gray));
                binding.dateText.setTextColor(ContextCompat.getColor(context, R.color.gray));
                binding.timeText.setTextColor(ContextCompat.getColor(context, R.color.gray));
                binding.dateText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_calendar_grey), null, null, null);
                binding.timeText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_clock_grey), null, null, null);
                binding.statusText.setTextColor(ContextCompat.getColor(context, R.color.gray));
                binding.totalPriceText.setTextColor(ContextCompat.getColor(context, R.color.gray));
            } else {
                // The four plain texts return to cool_black, while the price text gets
                // colorAccent.
                binding.orderNumberText.setTextColor(ContextCompat.getColor(context, R.color.cool_black));
                binding.dateText.setTextColor(ContextCompat.getColor(context, R.color.cool_black));
                binding.timeText.setTextColor(ContextCompat.getColor(context, R.color.cool_black));
                binding.statusText.setTextColor(ContextCompat.getColor(context, R.color.cool_black));
                binding.totalPriceText.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
            }
            // Applies the pending binding changes at once, so the row is complete before it is
            // drawn.
            this.binding.executePendingBindings();
        }

        // Lets the item view model reach the enclosing adapter.
        public OrdersAdapter getAdapter() {
            return OrdersAdapter.this;
        }
    }

    public class HeaderViewHolder extends BaseViewHolder {
        public OrderLoadingBinding binding;

        public HeaderViewHolder(OrderLoadingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int pos) {
            this.binding.executePendingBindings();
        }
    }

    /**
     * Static accessor used by OrderItemViewModel; it returns null until a fragment has assigned
     * callback.
     */
    public static Callback getCallback(OrdersAdapter adapter) {
        return adapter.callback;
    }

    public interface Callback {}
}
