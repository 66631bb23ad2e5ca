/*
 * Spinner adapter for product sizes that keeps its own copy of the list and shows each size's code
 * as text. Sizes without stock are disabled, and the dropdown draws them greyed out. getItemId
 * returns the size id, which the spinner hands to the row's selection listener.
 */
package app.bag.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.daldavik.stylieapp.R;

import app.bag.model.ProductSize;

import java.util.ArrayList;
import java.util.List;

public class SizeAdapter extends ArrayAdapter {
    public LayoutInflater inflater;
    public List<ProductSize> items;
    public int layoutRes;

    public SizeAdapter(Context context, int layoutResource) {
        super(context, layoutResource);
        this.inflater = LayoutInflater.from(context);
        this.items = new ArrayList<>();
        this.layoutRes = layoutResource;
    }

    public void setItems(List<ProductSize> items) {
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public boolean isEnabled(int position) {
        // A stock of 0 or less makes the entry unselectable in the dropdown.
        return this.items.get(position).getStock() > 0;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return this.items.get(position).getSizeId();
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup parent) {
        view = this.inflater.inflate(this.layoutRes, parent, false);

        TextView textView = (TextView)view;
        int color;
        // Disabled sizes are drawn light grey, and available ones in the accent colour.
        if (!this.isEnabled(position)) {
            color = textView.getContext().getResources().getColor(R.color.light_gray);
        } else {
            color = textView.getContext().getResources().getColor(R.color.colorAccent);
        }

        textView.setTextColor(color);
        textView.setText(this.items.get(position).getCode());
        return view;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // The closed spinner view is inflated fresh on each call, without a parent; the layout
        // root must be a TextView.
        view = this.inflater.inflate(this.layoutRes, (ViewGroup)null);

        ((TextView)view).setText(this.items.get(position).getCode());
        return view;
    }
}
