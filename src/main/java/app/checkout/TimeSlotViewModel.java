/*
 * View model for one time-slot cell. The constructor formats the slot's start and end hours into
 * an observable label and records its availability. select passes the slot to the checkout
 * fragment's view model, reaching the fragment through the SlotHolder and its adapter's listener.
 */
package app.checkout;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import app.bag.model.Schedule;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeSlotViewModel extends ViewModel {

    public final ObservableBoolean availability;

    public final ObservableField<String> timeRange;

    public final SlotSelectListener listener;

    public final Schedule slot;

    /**
     * Relies on listener being a SlotHolder and on the adapter's listener being a
     * CheckoutFragment; both casts throw otherwise. A null adapter listener skips the call.
     */
    public void select() {
         if (listener != null && TimeSlotAdapter.getListener(((TimeSlotAdapter.SlotHolder) listener
                 ).getAdapter()) != null) {
             ((CheckoutFragment) TimeSlotAdapter.getListener(((TimeSlotAdapter.SlotHolder)
                     listener).getAdapter())).viewModel.selectPayment(slot);
         }
    }


    public TimeSlotViewModel(Schedule slot, SlotSelectListener listener) {
        this.slot = slot;
        this.listener = listener;
        // "kk" is the hour of day from 1 to 24, so a 09:00–11:00 slot reads "09 - 11" and midnight
        // reads as 24.
        SimpleDateFormat format = new SimpleDateFormat("kk", Locale.ENGLISH);
        String startTime = format.format(slot.getStartDate()), endTime = format.format(slot.getEndDate());
        timeRange = new ObservableField<>(startTime.concat(" - ").concat(endTime));
        availability = new ObservableBoolean(slot.isActive());
    }

    public interface SlotSelectListener {
    }
}
