package com.daldavik.stylieapp.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that shows its image clipped to a circle with a ring around it. The ring is
 * borderWidth wide and drawn in borderColor, which defaults to 0, fully transparent, until set.
 */
public class CircularImageView extends AppCompatImageView {

    /**
     * Where content anchored to a circular view sits on its circle.
     */
    public enum Position {
        TOP, CENTER, BOTTOM
    }

    public int borderColor;
    public float borderWidth;

    public Paint borderPaint;
    public Path clipPath;

    public CircularImageView(Context context) {
        super(context);
        init();
    }

    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircularImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // 2dp ring by default
        borderWidth = 2 * getResources().getDisplayMetrics().density;
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
        clipPath = new Path();
    }

    public void setBorderColor(int color) {
        borderColor = color;
        borderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // the circle fits the smaller side, so a non-square view still shows a round image
        float radius = Math.min(getWidth(), getHeight()) / 2f;

        // The image is clipped to the circle inside the ring; the ring is drawn over its edge.
        clipPath.reset();
        clipPath.addCircle(centerX, centerY, radius - borderWidth / 2f, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();

        if (borderWidth > 0) {
            canvas.drawCircle(centerX, centerY, radius - borderWidth / 2f, borderPaint);
        }
    }
}
