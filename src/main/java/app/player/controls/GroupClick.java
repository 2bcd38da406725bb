/*
 * Forwards a click on a menu category row to its GroupAdapter with that row's position, which is
 * fixed when the listener is built.
 */
package app.player.controls;

import android.view.View;

/** A click on a category of the menu. */
public class GroupClick implements View.OnClickListener {
    public final GroupAdapter adapter;
    public final int position;

    public GroupClick(GroupAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.onItemClick(position, v);
    }
}
