// Stand-in for the IndicatorStayLayout of the warkiz seek bar library (com.warkiz.widget): the
// vertical layout that holds an IndicatorSeekBar and keeps its indicator in view.
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class IndicatorStayLayout extends LinearLayout {

    public IndicatorStayLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public IndicatorStayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
