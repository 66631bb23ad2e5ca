/*
 * Lists highlight wrappers as avatar cards, plus a placeholder holder over the loading layout that
 * only flushes its bindings. Each card bind builds a DetailViewModel for its wrapper, with the
 * holder as its listener, and sets the avatar border from the stories' seen flags. A click comes
 * back to the holder's showStoryViewer, which passes the wrapper to the listener field cast to
 * HomeFragment.
 */
package app.home.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.daldavik.stylieapp.R;

import app.bag.model.Highlight;
import app.bag.model.HighlightWrapper;
import app.databinding2.HighlightViewHolderBinding;
import app.databinding2.LoadingHighlightBinding;
import app.ui.base.BaseListAdapter;
import app.ui.base.BaseViewHolder;

import java.util.List;

public class AvatarAdapter extends BaseListAdapter<HighlightWrapper> {
    /**
     * Assigned from outside after construction; only the card holder reads it, and it must be a
     * HomeFragment when a story is opened or the cast fails.
     */
    public CardListener listener;

    @Override
    public BaseViewHolder createNormalViewHolder(ViewGroup parent) {
        LoadingHighlightBinding binding = LoadingHighlightBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AvatarHolder(binding);
    }

    @Override
    public BaseViewHolder createLoadingViewHolder(ViewGroup parent) {
        HighlightViewHolderBinding binding = HighlightViewHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CardHolder(binding);
    }


    public interface CardListener extends ListItem {
    }

    public AvatarAdapter(List<HighlightWrapper> items) {
        super(items);
    }

    public class AvatarHolder extends BaseViewHolder {

        public LoadingHighlightBinding binding;

        public AvatarHolder(LoadingHighlightBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            binding.executePendingBindings();
        }
    }

    public class CardHolder extends BaseViewHolder implements DetailViewModel.DetailListener {
        public HighlightViewHolderBinding binding;
        public DetailViewModel viewModel;

        public CardHolder(HighlightViewHolderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            HighlightWrapper wrapper = items.get(position);
            // A fresh view model on every bind keeps a recycled holder from showing the previous
            // wrapper.
            viewModel = new DetailViewModel(wrapper, this);
            binding.setHighlight(viewModel);
            boolean allViewed = true;

            // border turns gray once every story has been seen
            for (Highlight story : wrapper.getHighlightStories()) {
                // Example: seen flags true, false, true stop at the second story and pick
                // colorPrimaryDark; an empty story list leaves allViewed true and gives gray.
                allViewed = allViewed && story.isSeen();
                if (!allViewed)
                    break;
            }

            binding.avatar.setBorderColor(allViewed ? context.getResources().getColor(R.color.gray) : context.getResources().getColor(R.color.colorPrimaryDark));
            binding.executePendingBindings();
        }

        @Override
        public void showStoryViewer(HighlightWrapper source) {
            ((HomeFragment) listener).showStoryViewer(source);
        }
    }

}
