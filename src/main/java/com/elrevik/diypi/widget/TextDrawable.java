/*
 * Drawable that fills a rounded rectangle with one colour and draws white text centred on it. A
 * Builder holds the intrinsic size and passes it in with the text, colour and radius. The text
 * size comes from the bounds at each draw, so the same drawable scales to any size.
 */
package com.elrevik.diypi.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;

import java.util.Arrays;

/**
 * 圆角色块上居中的文字（频道名的首字）
 */
public class TextDrawable extends ShapeDrawable {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;
    private final int width;
    private final int height;

    private TextDrawable(Builder builder, String text, int color, int radius) {
        // The same radius on all eight values rounds every corner evenly.
        super(new RoundRectShape(radii(radius), null, null));
        this.text = text;
        this.width = builder.width;
        this.height = builder.height;
        // The shape's own paint fills the background; textPaint draws only the text.
        getPaint().setColor(color);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private static float[] radii(int radius) {
        float[] radii = new float[8];
        Arrays.fill(radii, radius);
        return radii;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect r = getBounds();
        // Half the shorter side: bounds 100×60 give size 30.
        textPaint.setTextSize(Math.min(r.width(), r.height()) / 2f);
        // ascent is negative and descent positive, so with ascent -28 and descent 7 the baseline
        // sits 10.5 px below centerY, which centres the glyphs vertically.
        float y = r.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, r.centerX(), y, textPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    public static class Builder {
        /**
         * -1 is the Drawable convention for no intrinsic size, so unset dimensions let the view
         * size it.
         */
        private int width = -1;
        private int height = -1;

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        /**
         * The Builder's current width and height are copied into the drawable.
         */
        public TextDrawable buildRoundRect(String text, int color, int radius) {
            return new TextDrawable(this, text, color, radius);
        }
    }
}
