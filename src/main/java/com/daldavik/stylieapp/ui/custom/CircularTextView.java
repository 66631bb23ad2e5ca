/*
 * Text view that paints a filled circle with a ring behind its text. draw() squares the view to
 * its larger side, paints a stroke-colored disc, and then paints a smaller solid-colored disc with
 * a gray shadow before the normal text drawing. Colors and stroke width come only from the
 * setters; if left unset they are 0, which is transparent and zero width.
 */
package com.daldavik.stylieapp.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public class CircularTextView extends AppCompatTextView {

    public int solidColor, strokeColor;
    public float strokeWidth;

    public Paint paint;

    public CircularTextView(Context context) {
        super(context);
        CircularImageView.Position anchor = CircularImageView.Position.BOTTOM;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xffffffff);
        paint.setStyle(Paint.Style.FILL);
    }

    public CircularTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        CircularImageView.Position anchor = CircularImageView.Position.BOTTOM;
    }

    public CircularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        CircularImageView.Position anchor = CircularImageView.Position.BOTTOM;
    }

    @Override
    public void draw(Canvas canvas) {
        // Under hardware acceleration on older API levels, shadow layers on shapes only render in
        // software, so the layer type is forced on each draw.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        Paint circle = new Paint();
        circle.setColor(solidColor);
        circle.setFlags(Paint.ANTI_ALIAS_FLAG);
        circle.setShadowLayer(5, 0, 0, Color.GRAY);

        Paint creamStroke = new Paint();
        creamStroke.setColor(strokeColor);
        creamStroke.setFlags(Paint.ANTI_ALIAS_FLAG);

        // the view is made square, sized by its larger side
        int size = getHeight();
        int width = getWidth();


        // Example: height 40 and width 60 give size 60 and radius 30. The ring is drawn at radius
        // 25 and the fill at 25 minus strokeWidth, which leaves 5 px for the shadow.
        if (size <= width) {
            size = width;
        }
        int radius = size / 2;

        // setHeight and setWidth also fix the minimum size, so once the view is resized this check
        // fails on later draws and the resize happens only once.
        if (getMinHeight() != size || getMinWidth() != size) {
            this.setHeight(size);
            this.setWidth(size);
        }

        Paint paint = new Paint();
        canvas.drawCircle(radius, radius, radius - 5, creamStroke);

        canvas.drawCircle(radius, radius, radius - 5 - strokeWidth, circle);


        // Text is drawn last so it sits on top of both circles.
        super.draw(canvas);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void setSolidColor(int solidColor) {
        this.solidColor = solidColor;
    }

    public void setSolidColor(String solidColor) {
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse.
        this.solidColor = Color.parseColor(solidColor);
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setStrokeColor(String strokeColor) {
        this.strokeColor = Color.parseColor(strokeColor);
    }

    public void setStrokeWidth(float strokeWidth) {
        // Converts dp to pixels: a width of 2 on a density-3 screen stores 6.
        this.strokeWidth = strokeWidth * this.getContext().getResources().getDisplayMetrics().density;
    }
}
