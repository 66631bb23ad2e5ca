/*
 * Ties a fixed position to a swipe-to-refresh callback. Each onRefresh from SwipeRefreshLayout
 * becomes callback.onRefreshAt with the position given at construction.
 */
package app.ui.click;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Refresh Listener
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final RefreshCallback callback;
    public final int position;


    public RefreshListener(RefreshCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }


    @Override
    public void onRefresh() {
        callback.onRefreshAt(position);
    }


    /**
     * Refresh Callback
     */
    public interface RefreshCallback {
        void onRefreshAt(int position);
    }
}
