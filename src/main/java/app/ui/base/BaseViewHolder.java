/*
 * Holder base that keeps its item view's Context and leaves binding to subclasses; BaseListAdapter
 * calls bind with the holder's adapter position.
 */
package app.ui.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public Context context;

    public BaseViewHolder(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
    }

    public abstract void bind(int index);
}
