package app.ui.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daldavik.stylieapp.R;

import f.e.a.b.y.v;
import app.data.repository.Status;
import app.databinding2.MessageViewHolderBinding;

import java.util.List;

/**
 * The whole list shows one state at a time: real items, loading placeholders, or a single message
 * row.
 */
public abstract class BaseListAdapter<T extends Displayable, V extends BaseViewHolder, L extends BaseViewHolder>
        extends RecyclerView.g_2<BaseViewHolder> {

    /**
     * Number of placeholder rows shown while the state is LOADING.
     */
    public int loadingItemCount = 5;

    public List<T> items;

    public enum LoadState {
        NORMAL, LOADING, ERROR, OFFLINE, NO_DATA
    }

    public LoadState state;

    public Status loadStatus;

    public BaseListAdapter(List<T> items) {
        this.items = items;
        this.state = LoadState.LOADING;
    }

    @Override
    public BaseViewHolder b(ViewGroup parent, int viewType) {

        // The view type is the LoadState ordinal returned by b(int), so both sides follow the enum
        // order.
        switch (LoadState.values()[viewType]) {
            case LOADING: {
                return createLoadingViewHolder(parent);
            }
            case NO_DATA:
            case ERROR:
            case OFFLINE: {
                MessageViewHolderBinding binding = MessageViewHolderBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false);
                return new ErrorViewHolder(binding);
            }
            case NORMAL: {
                return createNormalViewHolder(parent);

            }
        }
        // Not reached for any LoadState value.
        return null;

    }

    public void submitList(List<T> items, Status status, boolean clear) {
        this.loadStatus = status;

        // ERROR and OFFLINE only replace the list when clear is set and v.a(items) holds.
        if (status == Status.ERROR && v.a(items) && clear) {
            state = LoadState.ERROR;
            a_4.b();
            return;
        }

        if (status == Status.OFFLINE && v.a(items) && clear) {
            state = LoadState.OFFLINE;
            a_4.b();
            return;
        }
        // Null items with SUCCESS and no clear mean NO_DATA; any other null items leave the state
        // unchanged.
        if (items == null && status == Status.SUCCESS && !clear) {
            state = LoadState.NO_DATA;
            a_4.b();
            return;
        }
        if (items == null)
            return;

        // a() counts rows per state, not items, so in LOADING it is 5 even with no items.
        if (a() > 0 && clear)
            this.items.clear();
        this.items.addAll(items);

        // && binds tighter than ||, so DELETED gives NO_DATA even when items remain.
        if (this.items.isEmpty() && status == Status.LOADING)
            state = LoadState.LOADING;
        else if (this.items.isEmpty() && status == Status.SUCCESS ||
                status == Status.DELETED)
            state = LoadState.NO_DATA;
        else
            state = LoadState.NORMAL;


        a_4.b();
    }

    @Override
    public void b(BaseViewHolder holder, int position) {
        holder.bind(holder.c());
    }


    /**
     * Back to placeholders with no items.
     */
    public void reset() {
        this.state = LoadState.LOADING;
        this.items.clear();
        a_4.b();
    }


    @Override
    public int b(int position) {
        // Every row shares one type, the current state's ordinal.
        return state.ordinal();
    }

    @Override
    public int a() {
        // Null items give zero rows whatever the state.
        if (this.items == null)
            return 0;
        switch (state) {
            case NORMAL:
                return this.items.size();
            case LOADING:
                return this.loadingItemCount;
            case NO_DATA:
            case ERROR:
            case OFFLINE:
                return 1;
        }
        return 0;
    }


    public abstract L createLoadingViewHolder(ViewGroup parent);

    public abstract V createNormalViewHolder(ViewGroup parent);

    public int getNoDataIconRes() {
        return R.drawable.no_data;
    }

    public int getNoDataMessageRes() {
        return R.string.no_data;
    }

    public int getErrorIconRes() {
        return R.drawable.ic_close;
    }

    public int getErrorMessageRes() {
        return R.string.api_default_error;
    }

    public interface ListItem {
    }


    public class ErrorViewHolder extends BaseViewHolder {

        public MessageViewHolderBinding binding;

        public ErrorViewHolder(MessageViewHolderBinding binding) {
            super(binding.g);
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            ErrorViewModel errorViewModel;
            // OFFLINE uses the error icon and message too.
            if (state == LoadState.NO_DATA) {
                errorViewModel = new ErrorViewModel(getNoDataIconRes(), getNoDataMessageRes());
            } else {
                errorViewModel = new ErrorViewModel(getErrorIconRes(), getErrorMessageRes());
            }

            binding.setItem(errorViewModel);
            binding.g();
        }
    }


}
