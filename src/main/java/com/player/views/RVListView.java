package com.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import b.l.c.s;

/** A vertical list that tells a listener which item was clicked with the OK key. */
public class RVListView extends s {
    private OnItemClickListener listener;

    public RVListView(Context context) {
        super(context);
    }

    public RVListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the listener told of item clicks. */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        if (listener != null && event.getAction() == KeyEvent.ACTION_UP
                && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)) {
            View column = getFocusedChild();
            View item = column instanceof ViewGroup ? ((ViewGroup) column).getFocusedChild() : null;
            if (item != null) {
                listener.onItemClick(this, item);
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /** Told of a click on an item. */
    public interface OnItemClickListener {
        void onItemClick(RVListView list, View itemView, int position);

        /** A click on the item view of a list. */
        default void onItemClick(View list, View itemView) {
            onItemClick((RVListView) list, itemView, ((ViewGroup) itemView.getParent()).indexOfChild(itemView));
        }
    }
}
