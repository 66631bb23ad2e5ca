/*
 * RecyclerView adapter base that shows either the item rows or a state display: five placeholder
 * rows while loading, or one message row for no data, error or offline. The current LoadState
 * drives both the row count and the view type. submitList and reset therefore change what is shown
 * by setting state and calling notifyDataSetChanged. Subclasses supply the item and placeholder
 * holders and may override the message icons and texts.
 */
package app.ui.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daldavik.stylieapp.R;

import core.util.CollectionUtils;
import app.data.repository.Status;
import app.databinding2.MessageViewHolderBinding;

import java.util.List;

public abstract class BaseListAdapter<T extends Displayable>
        extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Number of placeholder rows that getItemCount reports in the LOADING state.
     */
    public int loadingItemCount = 5;

    /**
     * The caller's list is kept as given, and submitList and reset change it in place, so it must
     * be mutable.
     */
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
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every row's view type is the current state's ordinal, so within one state all rows get
        // the same holder kind.
        switch (LoadState.values()[viewType]) {
            case LOADING: {
                return createNormalViewHolder(parent);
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
                return createLoadingViewHolder(parent);

            }
        }
        return null;

    }

    public void submitList(List<T> items, Status status, boolean clear) {
        this.loadStatus = status;

        // ERROR and OFFLINE only replace the list when clear is set and items is empty.
        if (status == Status.ERROR && CollectionUtils.isEmpty(items) && clear) {
            state = LoadState.ERROR;
            notifyDataSetChanged();
            return;
        }

        if (status == Status.OFFLINE && CollectionUtils.isEmpty(items) && clear) {
            state = LoadState.OFFLINE;
            notifyDataSetChanged();
            return;
        }
        // Example: null items, SUCCESS and clear false give NO_DATA. A null list with any other
        // combination returns without touching state or items.
        if (items == null && status == Status.SUCCESS && !clear) {
            state = LoadState.NO_DATA;
            notifyDataSetChanged();
            return;
        }
        if (items == null)
            return;

        // getItemCount counts rows per state, not items, so in LOADING it is 5 even with no items.
        if (getItemCount() > 0 && clear)
            this.items.clear();
        this.items.addAll(items);

        // && binds tighter than ||, so DELETED yields NO_DATA even when items remain. Example:
        // ERROR with clear false and an empty list appends nothing, passes the early checks and
        // ends as NORMAL with zero rows.
        if (this.items.isEmpty() && status == Status.LOADING)
            state = LoadState.LOADING;
        else if (this.items.isEmpty() && status == Status.SUCCESS ||
                status == Status.DELETED)
            state = LoadState.NO_DATA;
        else
            state = LoadState.NORMAL;


        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The holder's current adapter position is passed rather than the position argument.
        holder.bind(holder.getAdapterPosition());
    }


    public void reset() {
        // Returns to five placeholder rows; items must be non-null because it is cleared here.
        this.state = LoadState.LOADING;
        this.items.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces the item at position and rebinds that row only.
     */
    public void updateItem(int position, T item) {
        this.items.set(position, item);
        notifyItemChanged(position);
    }


    @Override
    public int getItemViewType(int position) {
        return state.ordinal();
    }

    @Override
    public int getItemCount() {
        // A null list shows nothing, whatever the state. Otherwise the count depends on the state:
        // NORMAL with 3 items gives 3 rows, and ERROR gives 1.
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


    public abstract BaseViewHolder createLoadingViewHolder(ViewGroup parent);

    public abstract BaseViewHolder createNormalViewHolder(ViewGroup parent);

    /**
     * Default resources for the message row; subclasses override these to change the icon or text.
     */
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


    /**
     * Message row for the NO_DATA, ERROR and OFFLINE states; it reads the adapter's state at bind
     * time.
     */
    public class ErrorViewHolder extends BaseViewHolder {

        public MessageViewHolderBinding binding;

        public ErrorViewHolder(MessageViewHolderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            ErrorViewModel errorViewModel;
            // ERROR and OFFLINE share the error icon and text; only NO_DATA uses the no-data pair.
            if (state == LoadState.NO_DATA) {
                errorViewModel = new ErrorViewModel(getNoDataIconRes(), getNoDataMessageRes());
            } else {
                errorViewModel = new ErrorViewModel(getErrorIconRes(), getErrorMessageRes());
            }

            binding.setItem(errorViewModel);
            binding.executePendingBindings();
        }
    }


}
