/*
 * Spinner adapter for colour options that keeps its own copy of the list given to setItems. It
 * renders both the closed spinner and the dropdown rows with the same layout, through bindSwatch.
 * getItemId returns the colour id, which the spinner passes as the id to BagAdapter's selection
 * listener.
 */
package app.bag.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.card.MaterialCardView;
import com.daldavik.stylieapp.R;

import app.bag.model.ColorOption;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ColorAdapter extends ArrayAdapter {
    public LayoutInflater inflater;
    public List<ColorOption> items;
    public int layoutRes;

    public ColorAdapter(Context context, int layoutId) {
        super(context, layoutId);
        this.inflater = LayoutInflater.from(context);
        this.items = new ArrayList<>();
        this.layoutRes = layoutId;
    }

    /**
     * A null list leaves the current options unchanged; otherwise the entries are copied into this
     * adapter's own list.
     */
    public void setItems(List<ColorOption> items) {
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup parent) {
        // A new view is inflated on each call; the view passed in for reuse is ignored.
        view = this.inflater.inflate(this.layoutRes, parent, false);

        LinearLayout container = (LinearLayout)view;
        this.bindSwatch(position, container);
        return view;
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return this.items.get(position).getColorId();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        view = this.inflater.inflate(this.layoutRes, parent, false);

        LinearLayout container = (LinearLayout)view;
        this.bindSwatch(position, container);
        return view;
    }

    // Shows the colour code as a plain swatch, falling back to the texture image
    public final void bindSwatch(int position, LinearLayout container) {
        // The layout root must be a LinearLayout holding cardView, with imageView inside it.
        MaterialCardView cardView = (MaterialCardView)container.findViewById(R.id.cardView);
        ImageView swatch = (ImageView)cardView.findViewById(R.id.imageView);
        // A code that is neither null nor "texture" is parsed as a colour such as "#FF0000";
        // Color.parseColor throws IllegalArgumentException for text it can't read, and the texture
        // path is tried instead.
        if (this.items.get(position).getCode() != null && !this.items.get(position).getCode().equals("texture")) {
            try {
                swatch.setImageDrawable(new ColorDrawable(Color.parseColor(this.items.get(position).getCode())));
            } catch (IllegalArgumentException e) {
                // With no texture either, the swatch is left as it was inflated.
                if (TextUtils.isEmpty(this.items.get(position).getTexture())) {
                    return;
                }

                // The texture path is appended to a fixed server base address and loaded into the
                // swatch with Glide.
                Glide.with(this.getContext()).load("https://dashboard.app.example" + this.items.get(position).getTexture()).into(swatch);
            }
        } else {
            // A null code or the literal "texture" goes straight to loading the texture image,
            // even if its path is empty.
            Glide.with(this.getContext()).load("https://dashboard.app.example" + this.items.get(position).getTexture()).into(swatch);
        }

    }
}
