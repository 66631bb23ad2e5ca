/*
 * Spinner adapter over ListResponse items that keeps a null hint entry at index 0, shown with
 * emptyText and disabled. setItems rebuilds the list and notifies. getView and getDropDownView
 * inflate layoutRes and color the text by isEnabled, and getItemId exposes each item's getTotal().
 * With two items, getCount() is 3 and positions 1 and 2 map to them.
 */
package app.ui.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.livedata.ListResponse;

import com.daldavik.stylieapp.R;

import java.util.ArrayList;
import java.util.List;

public class SpinnerItemAdapter<T extends ListResponse> extends ArrayAdapter {
    public LayoutInflater inflater;
    public List<T> items;
    public int layoutRes;
    public String emptyText;

    public SpinnerItemAdapter(Context context, int textViewResId, String emptyText) {
        super(context, textViewResId);
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
        // items must already exist here; this seeds the list with only the hint, so the count
        // starts at 1.
        setItems(new ArrayList<>());
        layoutRes = textViewResId;
        this.emptyText = emptyText;
    }

    public void setItems(List<T> itemList) {

        // A null list is ignored and the current entries stay; an empty list leaves just the hint.
        if (itemList == null)
            return;
        items.clear();
        // position 0 is the disabled hint entry that shows emptyText
        items.add(0, null);
        items.addAll(itemList);
        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The hint, or any other null entry, has id -1.
        return items.get(position) != null ? items.get(position).getTotal() : -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused: each call inflates a new view, here without a parent.
        View view = inflater.inflate(layoutRes, null);
        TextView textView = view.findViewById(R.id.spinner_text);
        textView.setTextColor(ContextCompat.getColor(getContext(), isEnabled(position) ? R.color.colorAccent : R.color.gray));
        textView.setText(items.get(position) == null ? emptyText : items.get(position).getMessage());
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = inflater.inflate(layoutRes, parent, false);
        TextView textView = view.findViewById(R.id.spinner_text);
        textView.setTextColor(ContextCompat.getColor(getContext(), isEnabled(position) ? R.color.colorAccent : R.color.light_gray));
        textView.setText((items.get(position) == null ? emptyText : items.get(position).getMessage()));
        return view;
    }

    @Override
    public boolean isEnabled(int position) {
        // Any null entry is disabled, which covers the hint at 0 and any null inside the supplied
        // list.
        return items.get(position) != null;
    }
}
