/*
 * Grid-like list of delivery time slots (Schedule items) in which every cell is a fifth of the
 * parent's measured width. Cells from createLoadingViewHolder are SlotHolders: each bind creates a
 * TimeSlotViewModel for its Schedule and colours the button by whether the slot is active. Cells
 * from createNormalViewHolder are HeaderHolders that only flush pending bindings. A tap leaves
 * through the public listener field, which TimeSlotViewModel reaches via SlotHolder.getAdapter and
 * getListener.
 */
package app.checkout;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.daldavik.stylieapp.R;

import app.bag.model.Schedule;
import app.databinding2.RequestTimeItemBinding;
import app.databinding2.RequestTimeItemLoadingBinding;
import app.ui.base.BaseListAdapter;
import app.ui.base.BaseViewHolder;

import java.util.List;

public class TimeSlotAdapter extends BaseListAdapter {

    /**
     * Stays null until set from outside; while it is null, TimeSlotViewModel.select does nothing.
     * select casts it to CheckoutFragment, so any other implementation fails there.
     */
    public SlotListener listener;

    public TimeSlotAdapter(List data) {
        super(data);
    }


    @Override
    public BaseViewHolder createNormalViewHolder(ViewGroup parent) {
        RequestTimeItemLoadingBinding headerBinding = RequestTimeItemLoadingBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        // Divides the parent's measured width by five: a 1000 px parent gives 200 px cells. A
        // parent that has not been measured yet gives 0.
        headerBinding.button.getLayoutParams().width = parent.getMeasuredWidth() / 5;
        return new HeaderHolder(headerBinding);
    }

    @Override
    public BaseViewHolder createLoadingViewHolder(ViewGroup parent) {
        RequestTimeItemBinding headerBinding = RequestTimeItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        headerBinding.timeButton.getLayoutParams().width = parent.getMeasuredWidth() / 5;
        return new SlotHolder(headerBinding);
    }


    public class SlotHolder extends BaseViewHolder implements TimeSlotViewModel.SlotSelectListener {


        public RequestTimeItemBinding slotBinding;

        public TimeSlotViewModel slotViewModel;

        public SlotHolder(RequestTimeItemBinding binding) {
            super(binding.getRoot());
            this.slotBinding = binding;
        }

        @Override
        public void bind(int position) {
            Schedule model = (Schedule) items.get(position);
            // Builds a new view model on each bind, with this holder as its listener, so that
            // select can find the adapter again.
            slotViewModel = new TimeSlotViewModel(model, this);
            slotBinding.setViewModel(slotViewModel);
            // Active slots get a dark primary background with light text; inactive slots get a
            // light grey background with dark text.
            int backgroundColor = model.isActive() ? R.color.colorPrimaryDark : R.color.extra_light_gray;
            int textColor = model.isActive() ? R.color.extra_light_gray : R.color.cool_black;

            slotBinding.timeButton.setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, backgroundColor));
            slotBinding.timeButton.setTextColor(androidx.core.content.ContextCompat.getColor(context, textColor));
            // Applies the bound values at once, so a reused row shows this position's slot before
            // it is drawn.
            slotBinding.executePendingBindings();
        }

        // Gives the slot's view model a way back to the enclosing adapter.
        public TimeSlotAdapter getAdapter() {
            return TimeSlotAdapter.this;
        }
    }

    /**
     * Static accessor that TimeSlotViewModel uses to read the adapter's listener.
     */
    public static SlotListener getListener(TimeSlotAdapter adapter) {
        return adapter.listener;
    }

    public class HeaderHolder extends BaseViewHolder {

        public RequestTimeItemLoadingBinding headerBinding;

        public HeaderHolder(RequestTimeItemLoadingBinding binding) {
            super(binding.getRoot());
            this.headerBinding = binding;
        }

        @Override
        public void bind(int position) {
            headerBinding.executePendingBindings();
        }
    }

    public interface SlotListener {

    }
}
