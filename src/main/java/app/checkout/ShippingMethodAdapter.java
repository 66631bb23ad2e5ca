/*
 * Spinner adapter over Region items. The closed spinner shows a region's name; the open drop-down
 * shows its name and its price. Both views inflate a new layout on every call and never reuse
 * convertView. The items list, inflater, emptyText, layoutRes and isEnabled come from the
 * SpinnerItemAdapter base.
 */
package app.checkout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daldavik.stylieapp.R;

import app.bag.model.Region;
import app.ui.common.SpinnerItemAdapter;

public class ShippingMethodAdapter extends SpinnerItemAdapter<Region> {

    public ShippingMethodAdapter(Context context, int layout, String hintValue) {
        super(context, layout, hintValue);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        //Inflating the layout for the custom Spinner
        View drop = inflater.inflate(R.layout.shippding_method_spinner_drop_down, parent, false);

        TextView textView = (TextView) drop.findViewById(R.id.spinner_text);
        TextView cost = (TextView) drop.findViewById(R.id.shipping_cost);

        // Rows that isEnabled rejects are drawn in light gray, and enabled rows in the accent
        // colour.
        textView.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), !isEnabled(position) ? R.color.light_gray : R.color.colorAccent));

        //gets the textview and sets the value

        if (!isEnabled(position)) {
            // A fresh view is inflated on every call, so hiding the cost here never carries over
            // to another row, and enabled rows need no explicit VISIBLE.
            textView.setText(emptyText);
            cost.setVisibility(View.GONE);
        } else {
            textView.setText(items.get(position).getName());
            // The price is shown as String.valueOf gives it, with no currency or number
            // formatting.
            cost.setText(String.valueOf(items.get(position).getPrice()));
        }

        return drop;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        //Inflating the layout for the custom Spinner
        View drop = inflater.inflate(layoutRes, null);

        // Falls back to emptyText when the item at this position is null; unlike the drop-down,
        // this view does not consult isEnabled.
        TextView textView = (TextView) drop.findViewById(R.id.spinner_text);

        //gets the textview and sets the value


        textView.setText(items.get(position) == null ? emptyText : items.get(position).getName());
        return drop;
    }
}
