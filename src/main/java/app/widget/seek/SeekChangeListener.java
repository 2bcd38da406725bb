package app.widget.seek;

import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;

/** A seek listener that leaves every event to whoever overrides it: by default nothing happens on seeking. */
public interface SeekChangeListener extends OnSeekChangeListener {

    @Override
    default void onSeeking(IndicatorSeekBar seekBar, long progress) {
    }
}
