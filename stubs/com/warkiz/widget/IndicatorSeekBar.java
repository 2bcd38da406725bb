// Stand-in for the IndicatorSeekBar of the warkiz seek bar library (com.warkiz.widget), which no
// registry here serves: a small working horizontal seek bar that keeps a progress between a
// minimum and a maximum (long values, so that times in seconds since 1970 fit), shows how much
// is buffered, draws itself and tells its listener when the progress changes.
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorSeekBar extends View {
    private long min;
    private long max = 100;
    private long progress;
    private int bufferPercent;
    private OnSeekChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndicatorSeekBar(Context context) {
        super(context);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMin(long min) {
        this.min = min;
        setProgress(progress);
    }

    public void setMax(long max) {
        this.max = max;
        setProgress(progress);
    }

    public long getProgress() {
        return progress;
    }

    /** Moves the thumb, kept between the minimum and the maximum. */
    public void setProgress(long value) {
        long p = Math.max(min, Math.min(max, value));
        if (p != progress) {
            progress = p;
            if (listener != null) listener.onSeeking(this, p);
        }
        invalidate();
    }

    /** Sets the progress and the buffered part in percent of the bar. */
    public void a(long value, int bufferPercent) {
        this.bufferPercent = Math.max(0, Math.min(100, bufferPercent));
        setProgress(value);
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), cy = getHeight() / 2f, h = Math.max(2f, getHeight() / 8f);
        float done = max > min ? w * (progress - min) / (float) (max - min) : 0;
        paint.setColor(Color.DKGRAY);
        canvas.drawRect(0, cy - h, w, cy + h, paint);
        paint.setColor(Color.GRAY);
        canvas.drawRect(0, cy - h, w * bufferPercent / 100f, cy + h, paint);
        paint.setColor(Color.WHITE);
        canvas.drawRect(0, cy - h, done, cy + h, paint);
        canvas.drawCircle(done, cy, h * 2, paint);
    }
}
