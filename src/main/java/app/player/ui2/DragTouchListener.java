/*
 * Handles touches on a floating video window. Dragging moves the window by the finger's travel,
 * and a tap without movement closes the floating player and returns to the main activity. lastX
 * and lastY hold the previous raw touch position. moved records whether any step since the last
 * ACTION_DOWN went past one pixel, so ACTION_DOWN must reset both before MOVE and UP read them.
 */
package app.player.ui2;

import android.app.ActivityManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.player.activity.PlayerActivity;
import com.player.views.GVideoPlayer;

import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class DragTouchListener implements View.OnTouchListener {
    public int lastX;
    public int lastY;
    public final WindowManager.LayoutParams params;
    public final GVideoPlayer player;

    public boolean moved;

    public final PlayerActivity activity;

    public DragTouchListener(PlayerActivity playerActivity, WindowManager.LayoutParams windowManagerParams, GVideoPlayer videoPlayer) {
        activity = playerActivity;
        params = windowManagerParams;
        player = videoPlayer;
        this.moved = false;
    }

    private static String decodeDragString(String input) {
        StringBuilder builder = new StringBuilder();
        char[] chars = input.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    builder.append((char) (chars[i] ^ 0x43991));
                    break;
                case 1:
                    builder.append((char) (chars[i] ^ 0x5872C100));
                    break;
                case 2:
                    builder.append((char) (chars[i] ^ 0x872471D4));
                    break;
                default:
                    builder.append((char) (~chars[i]));
                    break;
            }
        }
        return builder.toString();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the window itself moves under the
                // finger.
                this.lastX = (int) event.getRawX();
                this.lastY = (int) event.getRawY();
                this.moved = false;
                break;
            case MotionEvent.ACTION_UP:
                // Tap path: detach, stop and release the floating player, restart the main player
                // if one exists, then bring matching tasks to the front.
                if(!this.moved){
                    activity.isFloating = false;
                    activity.windowManager.removeView(player);

                    player.stopPlayback();
                    player.releasePlayer();

                    IMediaPlayer mediaPlayer = activity.playerView.mediaPlayer;
                    if (mediaPlayer != null) {
                        mediaPlayer.start();
                    }

                    ActivityManager am = (ActivityManager) activity.getSystemService(DragTouchListener.decodeDragString("").intern());
                    List<ActivityManager.RunningTaskInfo> list     = am.getRunningTasks(Integer.MAX_VALUE);
                    int                                   listLen = list.size();

                    // Every running task whose base activity's short name contains the decoded
                    // string is moved to the front, not just the first one.
                    for (int j = 0; j < listLen; j++) {
                        if (list.get(j).baseActivity.toShortString().indexOf(DragTouchListener.decodeDragString("").intern()) > -1) {
                            am.moveTaskToFront(list.get(j).id, ActivityManager.MOVE_TASK_WITH_HOME);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int rawX = (int) event.getRawX();
                int rawY = (int) event.getRawY();
                // Example: from (100, 200) to (103, 201), dx is 3 and dy is 1, so the window
                // shifts by that much and moved becomes true because |dx| > 1. A one-pixel step in
                // each axis leaves moved false, so slight jitter still counts as a tap.
                int dx   = rawX - this.lastX;
                int dy   = rawY - this.lastY;
                this.lastX = rawX;
                this.lastY = rawY;

                this.params.x += dx;
                this.params.y += dy;
                this.activity.windowManager.updateViewLayout(view, this.params);

                if (Math.abs(dx) > 1 || Math.abs(dy) > 1) {
                    this.moved = true;
                }
                break;
        }

        // Returning false leaves the event unconsumed.
        return false;
    }
}
