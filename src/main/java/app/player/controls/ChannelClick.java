package app.player.controls;

import android.view.View;

/** A click on an item of the menu's item column. */
public class ChannelClick implements View.OnClickListener {
    public final ChannelAdapter adapter;
    public final int position;

    public ChannelClick(ChannelAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.onItemClick(position, v);
    }
}
