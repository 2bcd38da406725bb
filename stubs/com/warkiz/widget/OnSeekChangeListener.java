// Stand-in for the seek listener of the warkiz seek bar library (com.warkiz.widget): told when
// an IndicatorSeekBar's progress changes.
package com.warkiz.widget;

public interface OnSeekChangeListener {
    void onSeeking(IndicatorSeekBar seekBar, long progress);
}
