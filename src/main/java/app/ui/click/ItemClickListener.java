package app.ui.click;

import android.view.View;

/**
 * On Item Click Listener
 *
 * It notify ItemClickCallback for click event
 */
public final class ItemClickListener implements View.OnClickListener {


    public final ItemClickCallback listener;
    /**
     * Fixed at construction. If the item moves, clicks still report this position until the
     * listener is replaced.
     */
    public final int position;


    public ItemClickListener(ItemClickCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }


    @Override
    public void onClick(View v) {
        listener.onItemClick(position, v);
    }


    /**
     * Item Click Callback
     */
    public interface ItemClickCallback {
        void onItemClick(int position, View v);
    }

}
