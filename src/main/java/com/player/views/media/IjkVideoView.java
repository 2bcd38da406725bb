/*
 * Plays a URI on a media player drawn onto this surface, and tracks two states: the player's real
 * state and the state callers last asked for. setVideoURI and setVideoPath open a new player
 * through openVideo, which releases the old one, picks a player from the saved decoder setting,
 * attaches the private listeners and starts preparing in the background. start, pause and seekTo
 * act at once only in a playback state. Otherwise they record targetState or seekWhenPrepared, and
 * preparedListener applies these when preparation ends. The surface callbacks pass the holder to
 * whatever player exists, so the surface and the player may come up in either order.
 */
package com.player.views.media;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.player.diyp2020.OkDiyp;

import java.io.IOException;

import setting.MySettings;

import tv.danmaku.ijk.media.player.AndroidMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Video view: a surface showing what its media player plays. Calls made before the player is
 * prepared are kept as the target state and carried out once it is.
 */
public class IjkVideoView extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Only PREPARED, PLAYING, PAUSED and PLAYBACK_COMPLETED pass isInPlaybackState. Calls made in
     * ERROR, IDLE or PREPARING are recorded as the target and carried out later.
     */
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_PLAYBACK_COMPLETED = 5;

    /**
     * Set to null by release and replaced on each openVideo, so any reader must check for null.
     */
    public IMediaPlayer mediaPlayer;
    private Uri uri;
    private SurfaceHolder surfaceHolder;
    private int currentState = STATE_IDLE;
    /**
     * Kept across release(false), so a start asked for before or during preparation still runs
     * when preparedListener fires.
     */
    private int targetState = STATE_IDLE;
    private int bufferPercentage;
    /**
     * A seek in milliseconds asked for before the player was ready. 0 means none, so a seek to 0
     * before preparation is not replayed.
     */
    private long seekWhenPrepared;
    private IMediaPlayer.OnPreparedListener onPreparedListener;
    private IMediaPlayer.OnCompletionListener onCompletionListener;
    private IMediaPlayer.OnErrorListener onErrorListener;

    /**
     * Sets PREPARED first so that the deferred seekTo and start below pass isInPlaybackState. For
     * example, start() during PREPARING sets targetState to PLAYING, and here it runs
     * mediaPlayer.start().
     */
    private final IMediaPlayer.OnPreparedListener preparedListener = mp -> {
        currentState = STATE_PREPARED;
        if (onPreparedListener != null)
            onPreparedListener.onPrepared(mp);
        if (seekWhenPrepared != 0)
            seekTo(seekWhenPrepared);
        requestLayout();
        if (targetState == STATE_PLAYING)
            start();
    };

    /**
     * Setting targetState as well drops any pending wish to play. COMPLETED still counts as a
     * playback state, so start() can play again.
     */
    private final IMediaPlayer.OnCompletionListener completionListener = mp -> {
        currentState = STATE_PLAYBACK_COMPLETED;
        targetState = STATE_PLAYBACK_COMPLETED;
        if (onCompletionListener != null)
            onCompletionListener.onCompletion(mp);
    };

    /**
     * Both states go to ERROR, which keeps isInPlaybackState false until openVideo makes a new
     * player. openVideo also calls this directly when setting the source throws.
     */
    private final IMediaPlayer.OnErrorListener errorListener = (mp, what, extra) -> {
        currentState = STATE_ERROR;
        targetState = STATE_ERROR;
        if (onErrorListener != null)
            onErrorListener.onError(mp, what, extra);
        return true;
    };

    /**
     * Latest buffered percent reported by the player, reset to 0 in openVideo.
     */
    private final IMediaPlayer.OnBufferingUpdateListener bufferingListener = (mp, percent) -> bufferPercentage = percent;

    public IjkVideoView(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setVideoPath(String path) {
        setVideoURI(Uri.parse(path));
    }

    public void setVideoURI(Uri uri) {
        this.uri = uri;
        // Drops any seek pending for the previous URI before the new player opens.
        seekWhenPrepared = 0;
        openVideo();
        requestLayout();
        invalidate();
    }

    // The player comes from the Diyp in use for the decoder chosen in the settings; without one of its own,
    // decoder 0 is the system player.
    private void openVideo() {
        // With no URI there is nothing to open, and targetState is left as it is.
        if (uri == null)
            return;
        // release(false) keeps targetState, so a play request made before switching URI carries
        // over to the new player.
        release(false);
        int codec = MySettings.get().getMediaCodec();
        mediaPlayer = OkDiyp.getDiyp().createPlayer(codec);
        if (mediaPlayer == null)
            mediaPlayer = codec == 0 ? new AndroidMediaPlayer() : new IjkMediaPlayer();
        mediaPlayer.setOnPreparedListener(preparedListener);
        mediaPlayer.setOnCompletionListener(completionListener);
        mediaPlayer.setOnErrorListener(errorListener);
        mediaPlayer.setOnBufferingUpdateListener(bufferingListener);
        bufferPercentage = 0;
        try {
            mediaPlayer.setDataSource(getContext(), uri);
            // surfaceHolder is null until the surface exists. In that case surfaceCreated hands
            // the holder to this player later.
            mediaPlayer.setDisplay(surfaceHolder);
            mediaPlayer.prepareAsync();
            // Set only once prepareAsync returns without throwing. A failure leaves the state to
            // errorListener.
            currentState = STATE_PREPARING;
        } catch (IOException | IllegalArgumentException e) {
            // Reported as an unknown error with extra 0, so the outside error listener sees setup
            // failures and player errors alike.
            errorListener.onError(mediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    /** Releases the player; the wish to play or pause goes too when clearTargetState is set. */
    public void release(boolean clearTargetState) {
        // With no player this does nothing, so targetState is not cleared even when
        // clearTargetState is set.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = STATE_IDLE;
            if (clearTargetState)
                targetState = STATE_IDLE;
        }
    }

    public void stopPlayback() {
        if (mediaPlayer != null)
            mediaPlayer.stop();
        // Stops first, then release(true) also drops targetState, so a later prepare does not
        // start by itself.
        release(true);
    }

    private boolean isInPlaybackState() {
        return mediaPlayer != null && currentState != STATE_ERROR && currentState != STATE_IDLE
                && currentState != STATE_PREPARING;
    }

    public void start() {
        if (isInPlaybackState()) {
            mediaPlayer.start();
            currentState = STATE_PLAYING;
        }
        // Recorded even when nothing was started, so preparedListener starts playback once the
        // player is ready.
        targetState = STATE_PLAYING;
    }

    public void pause() {
        // Pauses only a player that is really playing. targetState PAUSED is stored either way,
        // which stops preparedListener from starting playback.
        if (isInPlaybackState() && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            currentState = STATE_PAUSED;
        }
        targetState = STATE_PAUSED;
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer.isPlaying();
    }

    public int getCurrentPosition() {
        // Position and duration are cast from long to int milliseconds. Outside a playback state
        // they return 0 and -1.
        return isInPlaybackState() ? (int) mediaPlayer.getCurrentPosition() : 0;
    }

    public int getDuration() {
        return isInPlaybackState() ? (int) mediaPlayer.getDuration() : -1;
    }

    public int getBufferPercentage() {
        // Keeps the last reported percent while a player exists, and 0 when there is none.
        return mediaPlayer != null ? bufferPercentage : 0;
    }

    public void seekTo(long msec) {
        if (isInPlaybackState()) {
            mediaPlayer.seekTo(msec);
            seekWhenPrepared = 0;
        } else {
            // Kept for preparedListener, which calls seekTo again once the player is PREPARED.
            seekWhenPrepared = msec;
        }
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Kept for any player opened later, and given to the current one now.
        surfaceHolder = holder;
        if (mediaPlayer != null)
            mediaPlayer.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    // The player goes on without a picture (the floating window's owner starts it again later).
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
        if (mediaPlayer != null)
            mediaPlayer.setDisplay(null);
    }
}
