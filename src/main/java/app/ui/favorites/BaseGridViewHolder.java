/*
 * Abstract BaseViewHolder subclass, extended by the adapter's two loading-layout holders.
 */
package app.ui.favorites;

import android.view.View;

import app.ui.base.BaseViewHolder;

public abstract class BaseGridViewHolder extends BaseViewHolder {
    public BaseGridViewHolder(View root) {
        super(root);
    }
}
