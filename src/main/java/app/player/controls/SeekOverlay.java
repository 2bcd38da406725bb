/*
 * Shows a full-screen focusable popup with a seek bar and play button for a video playing in
 * GVideoPlayer or IjkVideoView, acting on whichever one is shown. ChannelList.isRefreshing picks
 * the mode: in time-shift mode the bar spans epoch seconds and releasing a seek key rebuilds the
 * stream URL in updateVideoPath; otherwise the bar spans the media duration in seconds and
 * releasing seeks the player. show starts a repeating progress refresh and a ten-second auto-hide
 * on one Handler, which key presses, taps and play/pause cancel or restart. Position and window
 * live in static ChannelList fields.
 */
package app.player.controls;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.player.diyp2020.R;
import com.player.views.GVideoPlayer;
import com.player.views.media.IjkVideoView;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.IndicatorStayLayout;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.common.text.builder.StringBuilders;
import app.channel.model.ChannelList;
import app.lookup.NetUtils;
import app.widget.seek.SeekChangeListener;
import setting.MySettings;

public class SeekOverlay {
    public Context context;
    public TextView titleView;
    public TextView positionView;
    public TextView hintView;

    public ImageView playButton;

    /**
     * The no-argument constructor binds this Handler to the Looper of the thread that builds the
     * overlay, so every posted refresh and auto-hide runs there.
     */
    public Handler handler = new Handler();
    /**
     * Set true on any key down and false on any key up.
     */
    public boolean keyHeld = false;
    /**
     * Created lazily by startProgressUpdates; removed while a seek key is held or playback is
     * paused so the refresh cannot overwrite the bar.
     */
    public Runnable progressUpdater;

    public View rootView;
    /**
     * Copy of ChannelList.lastAccess taken on pause and written back on resume.
     */
    public long savedPosition;
    public GVideoPlayer player;
    public PopupWindow popupWindow;

    public IndicatorStayLayout indicatorLayout;
    public IndicatorSeekBar seekBar;
    public LinearLayout toggleArea;
    public IjkVideoView videoView;
    public Runnable hideTask;
    /**
     * Seconds moved per seek-key press; grows by 10/8 with integer division on each repeated press
     * and returns to 30 on key release.
     */
    public long seekStep = 30;
    public View panelView;
    /**
     * Must be assigned before updateVideoPath runs, since it is called there without a null check.
     */
    public PathChangeListener pathListener;

    public SeekOverlay(Context ctx, GVideoPlayer gvideoPlayer, IjkVideoView videoPlayer) {
        context = ctx;
        player = gvideoPlayer;
        videoView = videoPlayer;

        LayoutInflater inflater = LayoutInflater.from(context);
        rootView = inflater.inflate(R.layout.layout001d, null);
        panelView = inflater.inflate(R.layout.layout0032, null);
        hintView = panelView.findViewById(R.id.id0149);
        titleView = panelView.findViewById(R.id.id014c);
        positionView = panelView.findViewById(R.id.id0174);

        indicatorLayout = panelView.findViewById(R.id.id009f);
        seekBar = panelView.findViewById(R.id.id0107);
        playButton = panelView.findViewById(R.id.id00a8);
        toggleArea = panelView.findViewById(R.id.id00c2);

        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize);
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize);
        positionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize);

        android.view.ViewGroup.LayoutParams layoutParams = playButton.getLayoutParams();
        // The play button becomes a square one sixth of the screen height, e.g. a 1080 px tall
        // screen gives 180 by 180 px.
        layoutParams.width = Dimens.screenSize.y / 6;
        layoutParams.height = Dimens.screenSize.y / 6;
        playButton.setLayoutParams(layoutParams);

        playButton.setOnClickListener(v -> onPlayClicked(v));

        toggleArea.setOnClickListener(v -> onVideoTapped(videoPlayer, v));
        // Key handling lives on the panel view itself; show requests focus for it so D-pad events
        // reach handleKey.
        panelView.setOnKeyListener((v, keyCode, event) -> handleKey(v, keyCode, event));

    }

    public void onPlayClicked(View button) {
        togglePlayPause();
    }

    /**
     * Taps close the overlay only during playback; while paused the panel stays up with its play
     * button.
     */
    public void onVideoTapped(IjkVideoView videoPlayer, View view) {
        if (player.isPlaying() || videoPlayer.isPlaying()) {
            popupWindow.dismiss();
            handler.removeCallbacks(progressUpdater);
        }
    }

    /**
     * Restarts the ten-second auto-hide countdown: the task is created once and any pending post
     * is removed before reposting, so repeated calls push the deadline back instead of stacking
     * hides.
     */
    public final void scheduleHide() {
        if (hideTask == null) {
            hideTask = new HidePanelTask(this);
        } else {
            handler.removeCallbacks(hideTask);
        }
        handler.postDelayed(hideTask, 10000);
    }

    /**
     * Besides dismissing, it stops the progress chain so the bar is not refreshed while hidden.
     */
    public void hidePanel() {
        popupWindow.dismiss();
        handler.removeCallbacks(progressUpdater);
    }

    public void show(View parent) {
        // The popup is built once and reused; MATCH_PARENT in both directions makes it cover the
        // parent, and setFocusable lets it receive key events.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(panelView, android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
            popupWindow.setFocusable(true);
        }
        popupWindow.showAtLocation(parent, android.view.Gravity.BOTTOM, 0, 0);
        // Focus goes to the panel so its key listener fires, then the bar is filled and the hide
        // timer armed.
        panelView.requestFocus();
        startProgressUpdates();
        scheduleHide();
    }

    private static String decodeListenerText(String str) {
        char[] chars = str.toCharArray();
        StringBuilder builder = new StringBuilder();
        for (int i = 0, l = chars.length; i < l; i++) {
            int x = 0;
            switch (i % 4) {
                case 0:
                    x = 0x00054426;
                    builder.append((char) (chars[i] ^ x));
                    break;
                case 1:
                    x = 0x59fcc3c1;
                    builder.append((char) (chars[i] ^ x));
                    break;
                case 2:
                    x = 0x16783fef;
                    builder.append((char) (chars[i] ^ x));
                    break;
                default:
                    builder.append((char) (~chars[i]));
                    break;
            }
        }
        return builder.toString();
    }

    /**
     * Key down only moves the bar and grows the step; the real seek happens on key up, so holding
     * LEFT or RIGHT scrubs without reloading each time. Returns false in every case, leaving the
     * event unconsumed.
     */
    public boolean handleKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            keyHeld = true;
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                // Stops the refresh so it cannot overwrite the bar mid-scrub, and restarts the
                // auto-hide timer.
                handler.removeCallbacks(progressUpdater);
                scheduleHide();
                if (ChannelList.isRefreshing) {
                    // In time-shift mode the bar holds epoch seconds; lastAccess moves in step
                    // with it so the play position follows the scrub.
                    ChannelList.lastAccess = seekBar.getProgress() - seekStep;
                    seekBar.setProgress(seekBar.getProgress() - seekStep);
                    if (ChannelList.sourceText.isEmpty()) {
                        // Step growth with integer math: 30, 37, 46, 57, 71, 88 and so on up to
                        // 518, then 647, after which it stops because 647 is not below 600.
                        if (keyHeld && seekStep < 600) {
                            seekStep = seekStep * 10 / 8;
                        }
                    } else {
                        // With a source text the cap is lower: 30, 37, 46, 57, then 71 and no
                        // further.
                        if (keyHeld && seekStep < 61) {
                            seekStep = seekStep * 10 / 8;
                        }
                    }


                } else {
                    seekBar.setProgress(seekBar.getProgress() - seekStep);
                    if (keyHeld && seekStep < 60) {
                        seekStep = seekStep * 10 / 8;
                    }
                }
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                handler.removeCallbacks(progressUpdater);
                scheduleHide();
                if (ChannelList.isRefreshing) {
                    // Forward moves are allowed only while the bar is more than 30 seconds behind
                    // the current time; with the clock at T, progress T-31 may advance but T-30
                    // may not.
                    long currentTime = System.currentTimeMillis() / 1000;
                    if (30 + seekBar.getProgress() < currentTime) {
                        ChannelList.lastAccess = seekBar.getProgress() + seekStep;
                        seekBar.setProgress(seekBar.getProgress() + seekStep);

                        if (ChannelList.sourceText.isEmpty()) {
                            if (keyHeld && seekStep < 600) {
                                seekStep = seekStep * 10 / 8;
                            }
                        } else {
                            if (keyHeld && seekStep < 61) {
                                seekStep = seekStep * 10 / 8;
                            }
                        }


                    }

                } else {
                    seekBar.setProgress(seekBar.getProgress() + seekStep);
                    if (keyHeld && seekStep < 60) {
                        seekStep = seekStep * 10 / 8;
                    }
                }
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
                togglePlayPause();
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                // Day jumps apply only in time-shift mode without a source text; position and
                // window end both move back 86400 seconds, then the stream URL is rebuilt for the
                // new position.
                if (ChannelList.isRefreshing && ChannelList.sourceText.isEmpty()) {

                    ChannelList.lastAccess -= 86400;
                    ChannelList.lastTime -= 86400;
                    updateVideoPath(ChannelList.lastAccess);
                }
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                if (ChannelList.isRefreshing && ChannelList.sourceText.isEmpty()) {
                    long currentTime = System.currentTimeMillis() / 1000;
                    // Jumping a day forward is allowed only if the position is more than a day in
                    // the past; otherwise both values snap to the current time, so the position is
                    // never pushed past now.
                    if (ChannelList.lastAccess < currentTime - 86400) {
                        ChannelList.lastAccess += 86400;
                        ChannelList.lastTime += 86400;
                    } else {
                        ChannelList.lastAccess = currentTime;
                        ChannelList.lastTime = currentTime;
                    }
                    updateVideoPath(ChannelList.lastAccess);
                }
            }
        } else if (event.getAction() == KeyEvent.ACTION_UP) {
            keyHeld = false;
            seekStep = 30;
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                // Commits the scrub: time-shift mode reloads the stream from the bar's epoch
                // second, otherwise the visible player seeks to progress times 1000 ms, e.g. 95 s
                // becomes 95000 ms.
                if (ChannelList.isRefreshing) {
                    updateVideoPath(seekBar.getProgress());
                } else if (videoView.isShown()) {
                    videoView.seekTo((int) (seekBar.getProgress() * 1000L));
                } else {
                    player.mediaPlayer.seekTo(seekBar.getProgress() * 1000L);
                }
                // Resumes the refresh chain that key down stopped.
                handler.post(progressUpdater);

            }
        }
        return false;
    }

    /**
     * Maps each character by its index mod 4: positions 0 to 2 are XORed with fixed masks and cut
     * to 16 bits, position 3 is bit-inverted; the output has the same length as the input.
     */
    private static String decodeText(String str) {
        char[] chars = str.toCharArray();
        StringBuilder builder = new StringBuilder();
        for (int i = 0, l = chars.length; i < l; i++) {
            int x = 0;
            switch (i % 4) {
                case 0:
                    x = 0x00022997;
                    builder.append((char) (chars[i] ^ x));
                    break;
                case 1:
                    x = 0x56915771;
                    builder.append((char) (chars[i] ^ x));
                    break;
                case 2:
                    x = 0x10a4163d;
                    builder.append((char) (chars[i] ^ x));
                    break;
                default:
                    builder.append((char) (~chars[i]));
                    break;
            }
        }
        return builder.toString();
    }

    // Rebuilds the stream URL for a time-shifted position and starts playing it.
    public final void updateVideoPath(long seek) {
        String finalSeekUrl = "";
        // Everything from the first occurrence of subStr onward is cut before subStr is appended
        // again, so earlier seek parameters in the URL are replaced rather than repeated.
        String seekUrl = ChannelList.currentUrl;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(decodeText("").intern());
        String subStr = decodeText("").intern();
        if (seekUrl.contains(subStr)) {
            seekUrl = seekUrl.substring(0, seekUrl.indexOf(subStr));
        }
        StringBuilder builder = StringBuilders.of(seekUrl, subStr);
        // The channel name and its suffix are appended only when currentName is non-empty.
        if (!ChannelList.currentName.isEmpty()) {
            builder.append(ChannelList.currentName);
            builder.append(decodeText("").intern());
        }
        seekUrl = builder.toString();
        // Branches are tried in order and the first whose marker the URL contains decides the
        // format; each builds a start time from seek and an end time that is either seek plus
        // three hours, when ChannelList.defaultTag contains its marker, or ChannelList.lastTime.
        if (seekUrl.contains(decodeText("").intern()) || seekUrl.contains(decodeText("").intern())) {
            if (ChannelList.defaultTag.contains(decodeText("").intern())) {
                // The tail after the last marker is saved and re-appended after the two
                // timestamps.
                subStr = seekUrl.substring(seekUrl.lastIndexOf(decodeText("").intern()) + 1);
                seekUrl = seekUrl.replace(decodeText("").intern(), decodeText("").intern());
                String head = seekUrl.substring(0, seekUrl.lastIndexOf(decodeText("").intern()));
                StringBuilder b = StringBuilders.of(head, decodeText("").intern());
                // seek is in epoch seconds, so it is multiplied by 1000 for Date; the end adds 3
                // times 3600 times 1000 ms, e.g. a start at 1000 s ends at 11800 s.
                b.append(simpleDateFormat.format(new Date(seek * 1000)));
                b.append(decodeText("").intern());
                b.append(simpleDateFormat.format(new Date((seek * 1000) + (3 * 3600 * 1000))));
                b.append(decodeText("").intern());
                b.append(subStr);
                finalSeekUrl = b.toString();
            } else {
                subStr = seekUrl.substring(seekUrl.lastIndexOf(decodeText("").intern()) + 1);
                seekUrl = seekUrl.replace(decodeText("").intern(), decodeText("").intern());
                String head = seekUrl.substring(0, seekUrl.lastIndexOf(decodeText("").intern()));
                StringBuilder b = StringBuilders.of(head, decodeText("").intern());
                b.append(simpleDateFormat.format(new Date(seek * 1000)));
                b.append(decodeText("").intern());
                b.append(simpleDateFormat.format(new Date(ChannelList.lastTime * 1000)));
                b.append(decodeText("").intern());
                b.append(subStr);
                finalSeekUrl = b.toString();
            }


        } else if (seekUrl.contains(decodeText("").intern())) {
            // This form splits each timestamp into separate date and time parts, both formatted
            // from the same instant.
            SimpleDateFormat dateFormat = new SimpleDateFormat(decodeText("").intern());
            SimpleDateFormat timeFormat = new SimpleDateFormat(decodeText("").intern());
            seekUrl = seekUrl.replace(decodeText("").intern(), decodeText("").intern());
            seekUrl = seekUrl.replace(decodeText("").intern(), "");
            if (ChannelList.defaultTag.contains(decodeText("").intern())) {
                StringBuilder b = StringBuilders.of(seekUrl, decodeText("").intern());
                b.append(dateFormat.format(new Date(seek * 1000)));
                b.append(decodeText("").intern());
                b.append(timeFormat.format(new Date(seek * 1000)));
                b.append(decodeText("").intern());
                b.append(decodeText("").intern());
                b.append(dateFormat.format(new Date((seek * 1000) + (3 * 3600 * 1000))));
                b.append(decodeText("").intern());
                b.append(timeFormat.format(new Date((seek * 1000) + (3 * 3600 * 1000))));
                b.append(decodeText("").intern());
                finalSeekUrl = b.toString();
            } else {
                StringBuilder b = StringBuilders.of(seekUrl, decodeText("").intern());
                b.append(dateFormat.format(new Date(seek * 1000)));
                b.append(decodeText("").intern());
                b.append(timeFormat.format(new Date(seek * 1000)));
                b.append(decodeText("").intern());
                b.append(decodeText("").intern());
                b.append(dateFormat.format(new Date(ChannelList.lastTime * 1000)));
                b.append(decodeText("").intern());
                b.append(timeFormat.format(new Date(ChannelList.lastTime * 1000)));
                b.append(decodeText("").intern());
                finalSeekUrl = b.toString();
            }
        } else if (seekUrl.contains(decodeText("").intern())) {
            String separator = decodeText("").intern();
            String joiner = decodeText("").intern();
            String suffix = decodeText("").intern();
            if (ChannelList.defaultTag.contains(decodeText("").intern())) {
                // Here the timestamps are raw epoch seconds; 10800 s is the same three-hour span,
                // so seek 1000 gives an end of 11800.
                finalSeekUrl = seekUrl + separator + seek + joiner + (seek + 10800) + suffix;
            } else {
                StringBuilder b = StringBuilders.of(seekUrl + separator + seek, joiner);
                b.append(ChannelList.lastTime);
                b.append(suffix);
                finalSeekUrl = b.toString();
            }
        } else if (!seekUrl.contains(decodeText("").intern())) {
            boolean tagged = ChannelList.defaultTag.contains(decodeText("").intern());
            String endKey = decodeText("").intern();
            StringBuilder b = StringBuilders.of(seekUrl, decodeText("").intern());
            String timedUrl;
            if (tagged) {
                // When tagged, the end time depends on the media codec setting and the URL's
                // prefix: the first case ends 20 seconds (20000 ms) before lastTime, the other
                // ends at the device's current time in a separate pattern.
                if (4 != MySettings.get().getMediaCodec() && !ChannelList.currentUrl.startsWith(decodeText("").intern())) {
                    String liveEndKey = decodeText("").intern();
                    timedUrl = StringBuilders.of(b.append(simpleDateFormat.format(new Date(seek * 1000))).toString(), liveEndKey)
                            .append(simpleDateFormat.format(new Date(ChannelList.lastTime * 1000 - 20000))).toString();
                } else {
                    timedUrl = StringBuilders.of(b.append(simpleDateFormat.format(new Date(seek * 1000))).toString(), decodeText("").intern())
                            .append(new SimpleDateFormat(decodeText("").intern()).format(new Date())).toString();
                }
            } else {
                timedUrl = StringBuilders.of(b.append(simpleDateFormat.format(new Date(seek * 1000))).toString(), endKey)
                        .append(simpleDateFormat.format(new Date(ChannelList.lastTime * 1000))).toString();
            }
            // A final replace runs on the assembled URL whichever end time was chosen.
            finalSeekUrl = timedUrl.replace(decodeText("").intern(), decodeText("").intern());
        } else {
            String separator = decodeText("").intern();
            String joiner = decodeText("").intern();
            String suffix = decodeText("").intern();
            if (ChannelList.defaultTag.contains(decodeText("").intern())) {
                finalSeekUrl = seekUrl + separator + seek + joiner + (seek + 10800) + suffix;
            } else {
                StringBuilder b = StringBuilders.of(seekUrl + separator + seek, joiner);
                b.append(ChannelList.lastTime);
                b.append(suffix);
                finalSeekUrl = b.toString();
            }
        }
        // The new URL goes to whichever view is shown, GVideoPlayer first, matching how the other
        // methods choose a player.
        if (player.isShown())
            player.setVideoPath(finalSeekUrl);
        else
            videoView.setVideoPath(finalSeekUrl);
        // Afterwards the ready flag is set, the listener is notified and the hide timer restarts,
        // so the panel stays up ten more seconds after the reload.
        ChannelList.isReady = true;
        pathListener.onPathChanged();
        scheduleHide();
    }

    /**
     * Callback that updateVideoPath fires once after each new stream URL has been handed to a
     * player.
     */
    public interface PathChangeListener {
        private static String decodeText(String str) {
            char[] chars = str.toCharArray();
            StringBuilder builder = new StringBuilder();
            for (int i = 0, l = chars.length; i < l; i++) {
                int x = 0;
                switch (i % 4) {
                    case 0:
                        x = 0x00035fac;
                        builder.append((char) (chars[i] ^ x));
                        break;
                    case 1:
                        x = 0x5829ea60;
                        builder.append((char) (chars[i] ^ x));
                        break;
                    case 2:
                        x = 0x4f2a684c;
                        builder.append((char) (chars[i] ^ x));
                        break;
                    default:
                        builder.append((char) (~chars[i]));
                        break;
                }
            }
            return builder.toString();
        }


        void onPathChanged();
    }

    /**
     * Acts on GVideoPlayer when it is shown, else on IjkVideoView. Pausing stops the refresh and
     * cancels auto-hide so the panel stays visible, then returns before the final image change;
     * resuming restarts both and falls through to set draw007b.
     */
    public void togglePlayPause() {
        if (player.isShown()) {
            if (player.isPlaying()) {
                // The time-shift position is captured so it can be restored on resume.
                savedPosition = ChannelList.lastAccess;
                handler.removeCallbacks(progressUpdater);
                player.pause();
                playButton.setImageDrawable(context.getResources().getDrawable(R.drawable.draw007c));
                playButton.setVisibility(View.VISIBLE);
                handler.removeCallbacks(hideTask);
                return;
            } else {
                scheduleHide();

                ChannelList.lastAccess = savedPosition;

                handler.post(progressUpdater);
                // mediaPlayer may be null, in which case only the refresh and timer restart.
                if (player.mediaPlayer != null) {
                    player.mediaPlayer.start();
                }
            }
        } else {
            if (videoView.isPlaying()) {
                savedPosition = ChannelList.lastAccess;
                handler.removeCallbacks(progressUpdater);
                videoView.pause();
                playButton.setImageDrawable(context.getResources().getDrawable(R.drawable.draw007c));
                playButton.setVisibility(View.VISIBLE);
                handler.removeCallbacks(hideTask);
                return;
            } else {
                scheduleHide();
                ChannelList.lastAccess = savedPosition;
                handler.post(progressUpdater);
                videoView.start();
            }
        }

        playButton.setImageDrawable(context.getResources().getDrawable(R.drawable.draw007b));


    }

    /**
     * Keeps the bar in sync; each run reposts progressUpdater, so the chain continues until
     * something removes it.
     */
    public void refreshProgress() {

        if (ChannelList.isRefreshing) {
            titleView.setText(ChannelList.sourceText);
            if (!TextUtils.isEmpty(ChannelList.sourceText)) {
                // The lower bound is lastSync when a source text exists, else a one-day window
                // ending at lastTime, e.g. lastTime 200000 gives a range of 113600 to 200000.
                seekBar.setMin(ChannelList.lastSync);
            } else {
                seekBar.setMin(ChannelList.lastTime - 86400);

            }
            seekBar.setMax(ChannelList.lastTime);
            seekBar.a(ChannelList.lastAccess, 0);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(decodeText("").intern());

            // The position text shows lastAccess as a formatted time, converted from seconds to
            // milliseconds.
            positionView.setText(simpleDateFormat.format(new Date(ChannelList.lastAccess * 1000)));
        } else {
            seekBar.setMin(0);
            long duration;
            if (videoView.isShown()) {
                // Positions and durations arrive in milliseconds and are cut to whole seconds,
                // e.g. 125900 ms becomes 125.
                int currentSecond = videoView.getCurrentPosition() / 1000;
                int total = videoView.getDuration() / 1000;
                int bufferPer = videoView.getBufferPercentage();
                seekBar.setMax(total);
                seekBar.a(currentSecond, bufferPer);
                duration = videoView.getDuration() / 1000;
                // In this mode the text shows the total duration, not the current position.
                positionView.setText(NetUtils.formatDuration(duration));
            } else {
                long currentSecond = player.getCurrentPosition() / 1000;
                long total = player.getDuration() / 1000;
                int bufferPer = player.getBufferPercentage();
                seekBar.setMax(total);
                seekBar.a(currentSecond, bufferPer);
                duration = player.getDuration() / 1000;
                positionView.setText(NetUtils.formatDuration(duration));
            }
        }
        handler.postDelayed(progressUpdater, 1000); // runs again in a second
    }

    /**
     * Fills the bar once when the panel opens, then starts the repeating refresh; unlike
     * refreshProgress it sets progress with setProgress and, outside time-shift mode, clears both
     * text views.
     */
    public final void startProgressUpdates() {

        if (ChannelList.isRefreshing) {
            titleView.setText(ChannelList.sourceText);
            if (!TextUtils.isEmpty(ChannelList.sourceText)) {
                seekBar.setMin(ChannelList.lastSync);
            } else {
                seekBar.setMin(ChannelList.lastTime - 86400);

            }
            seekBar.setMax(ChannelList.lastTime);
            seekBar.setProgress(ChannelList.lastAccess);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(decodeText("").intern());
            positionView.setText(simpleDateFormat.format(new Date(ChannelList.lastAccess * 1000)));

        } else {
            positionView.setText("");
            titleView.setText("");
            seekBar.setMin(0);
            if (videoView.isShown()) {
                int currentSecond = videoView.getCurrentPosition() / 1000;
                int total = videoView.getDuration() / 1000;
                int bufferPer = videoView.getBufferPercentage();
                seekBar.setMax(total);
                seekBar.a(currentSecond, bufferPer);
            } else {
                long currentSecond = player.getCurrentPosition() / 1000;
                long total = player.getDuration() / 1000;
                int bufferPer = player.getBufferPercentage();
                seekBar.setMax(total);
                seekBar.a(currentSecond, bufferPer);


            }

        }
        // Installs an anonymous SeekChangeListener with no overrides, replacing any listener set
        // before.
        seekBar.setOnSeekChangeListener(new SeekChangeListener() {
        });

        // The runnable is created once; on later calls pending posts are removed first so
        // reopening the panel does not start a second chain.
        if (progressUpdater == null) {
            progressUpdater = new ProgressRunnable(this);
        } else {
            handler.removeCallbacks(progressUpdater);
        }
        handler.post(progressUpdater);
    }


}
