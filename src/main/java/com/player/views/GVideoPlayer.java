/*
 * Shows video on a SurfaceView through an IMediaPlayer that setVideoPath builds as either an
 * IjkMediaPlayer or an AndroidMediaPlayer. Nearly every method runs as a state loop: a step makes
 * a key string with decodeString, turns it into an int with b_2.b_3.o or x.h, and the switch runs
 * the case with that label, so the order of steps comes from those numbers rather than from the
 * order of the source. The constructors build callbacks bound to this view's notify methods, and
 * setVideoPath hands them to each new player along with the URL. The notify methods record the
 * video size and buffer percent and forward events to listeners set through the public setters.
 * onMeasure then sizes the view from the recorded size and screenScale.
 */
package com.player.views;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.appcompat.app.AlertController$a;
import androidx.appcompat.widget.ActionBarOverlayLayout$b;
import androidx.appcompat.widget.SearchView$d;
import androidx.appcompat.widget.Toolbar$g$a;
import androidx.fragment.app.Fragment$a;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import b.b.o.i.d_2$c$a;
import b.b.p.w$d_2$b;
import b.e.l.n;
import b.e.l.z.b_2;
import b.h.a.b_2$a;
import b.h.a.j$b;
import b.h.a.q;
import b.l.c.s;
import b.l.c.x;

import c.a.a.e$c;
import c.a.a.e$g;
import c.a.a.w.k.l;
import c.c.a.a.l0.s.k;
import c.c.a.a.l0.s.o;
import c.c.a.a.m0.m;
import c.c.a.a.r0.r$a;
import c.c.a.a.r0.t$a;
import app.player.ui.v;
import c.d.a.h;
import app.player.ui2.g;
import app.channel.model.a;
import app.player.controls.e1;
import app.player.controls.f0;
import app.player.controls.q0;

import com.tvbus.engine.R$string;

import tv.danmaku.ijk.media.player.AbstractMediaPlayer;
import tv.danmaku.ijk.media.player.AndroidMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Holds the current player in mediaPlayer and the last reported video size, buffer percent and
 * scale mode in public fields; the notify methods write these fields, and onMeasure, the getters
 * and the playback helpers read them. As a SurfaceHolder.Callback, surfaceCreated passes the
 * current player and the holder to v.m, surfaceChanged runs only guard calls, and surfaceDestroyed
 * is empty.
 */
public class GVideoPlayer extends SurfaceView implements SurfaceHolder.Callback {
    // Encoded data read by the string helpers
    private static final short[] shortTable = {};
    /**
     * Video width, stored by the default step of notifyPrepared from b.e.j.a.g(player); onMeasure
     * treats 0 as unknown and then keeps the full measured width and height.
     */
    public int videoWidth;
    /**
     * Video height, stored by notifyPrepared from the value b.i.a.a.d_2.l returned; as with the
     * width, a 0 makes onMeasure fall back to the full measured size instead of dividing by it.
     */
    public int videoHeight;
    /**
     * Set by the first step of setVideoPath before any player is built, then read by that method's
     * URL checks (hasMarker, matchesPrefix) and by getUrl; it stays null until the first
     * setVideoPath call.
     */
    public String url;
    /**
     * The current player, or null. setVideoPath releases and replaces it, releasePlayer clears it,
     * and pause, stopPlayback, isPlaying and the position getters read it, each taking its own
     * null path.
     */
    public IMediaPlayer mediaPlayer;
    /**
     * Client listeners stored by the public setters. Each notify method copies the matching field
     * into a local in one step and forwards that local only when it was non-null, so leaving a
     * field null just drops that kind of event.
     */
    public IMediaPlayer.OnPreparedListener onPreparedListener;
    public IMediaPlayer.OnCompletionListener onCompletionListener;
    public IMediaPlayer.OnErrorListener onErrorListener;
    public IMediaPlayer.OnInfoListener onInfoListener;
    public IMediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener;
    /**
     * Set once, in the final step of every constructor, to the notifyBufferingUpdate callback
     * built during construction, or to null if that step had not run yet. setVideoPath passes it
     * to q.a.u with each new player.
     */
    public IMediaPlayer.OnBufferingUpdateListener secondaryBufferingListener;
    /**
     * Stored only in the final constructor step. configureAudio, initAudioManager, releasePlayer
     * and setVideoPath pass it, together with a name taken from shortTable, to the call that
     * returns the object cast to AudioManager.
     */
    public Context context;
    /**
     * Last percent stored by notifyBufferingUpdate. The constructors start it at 0, and
     * setVideoPath does not reset it, so it keeps the old player's value until the new player
     * reports.
     */
    public int bufferPercentage;
    /**
     * Method references to this view's notify methods, created once in the constructors. Every
     * player that setVideoPath wires therefore gets the same callback objects, all bound to this
     * instance.
     */
    public IMediaPlayer.OnInfoListener infoListener2;
    public IMediaPlayer.OnErrorListener errorListener2;
    /**
     * Cleared by the constructors and again in setVideoPath just before a new player is wired;
     * setVideoPath copies it into wasPrepared to choose between two of its paths.
     */
    public boolean prepared;
    public IMediaPlayer.OnPreparedListener preparedListener2;
    public IMediaPlayer.OnCompletionListener completionListener2;
    /**
     * Mode passed as the value of the last category-4 option in setVideoPath. A constructor leaves
     * it at 0, or at 1 if the step that raises the local mode ran first; setVideoPath may
     * overwrite it with formatCategory, altMode or detectedMode before it reads it back.
     */
    public int decoderMode;
    /**
     * Scale mode read by onMeasure, which compares it with 1, 2 and 3 to pick a sizing rule.
     * Constructors set 0, and setScreenScale replaces it.
     */
    public int screenScale;

    /**
     * Code constructor: sets up the callback fields, screenScale, bufferPercentage, prepared and
     * decoderMode through a state loop in which each case body makes one assignment or test. Its
     * one normal exit is the case that stores secondaryBufferingListener and context. Locals carry
     * values between cases, so the result depends on which cases run before that exit.
     */
    public GVideoPlayer(Context context) {
        super(context);
        // Local copy of the mode; the decoderMode step stores it, so the field is 0 unless the
        // step that sets mode to 1 ran earlier in the same call.
        int mode = 0;
        // Holds the notifyBufferingUpdate callback from the step that creates it until the exit
        // step publishes it; it stays null if the exit comes first.
        IMediaPlayer.OnBufferingUpdateListener bufferingListener = null;
        // Starting key; the switch runs the case whose label equals the number b_2.b_3.o returns
        // for this key, and each later step makes its own key the same way.
        String key = decodeString("").intern();
        // Outer loop: each pass turns key into a new state. The inner loop keeps running cases on
        // that state until a block end stores a new key and breaks back here.
        dispatch: while (true) {
            int state = b_2.b_3.o(key);
            while (true) {
                // The labeled blocks are only jump targets. Breaking one runs the statements after
                // its closing brace, which either store a new key and break to the outer loop, or
                // store nextKey and convert it with x.h in the inner loop.
                restart: {
                    reroute: {
                        String nextKey;
                        rehash: {
                            advance: {
                                switch (state) {
                                    // Copies the local mode into decoderMode; the field ends as 0
                                    // or 1 depending on whether the mode=1 step came first.
                                    case 1738257:
                                        decoderMode = mode;
                                        if (((h.a) null).a) {
                                            break restart;
                                        }
                                        key = decodeString("").intern();
                                        continue dispatch;
                                    // Guard step: it changes no field, and its calls only decide
                                    // whether to leave through reroute or restart, each of which
                                    // picks its own next key.
                                    case 1739786:
                                        {
                                            e$c.g();
                                            if (a.q() != 0) {
                                                break reroute;
                                            }
                                            break restart;
                                        }
                                    // Reaching this state ends construction with a
                                    // RuntimeException after the k.h call; neither context nor
                                    // secondaryBufferingListener is stored on this path.
                                    case 1741317:
                                        {
                                            k.h();
                                            throw new RuntimeException();
                                        }
                                    // Starts the view with screenScale 0; onMeasure tests the
                                    // value against 1, 2 and 3, so 0 takes none of those special
                                    // branches.
                                    case 1741876:
                                        screenScale = 0;
                                        if (e1.q >= 0) {
                                            break reroute;
                                        }
                                        state = b_2.b_3.o(decodeString("").intern());
                                        continue;
                                    // Stores the error callback that setVideoPath later hands to
                                    // each new player; the method reference binds this view, so
                                    // the callback calls notifyError on this instance.
                                    case 1741916:
                                        errorListener2 = this::notifyError;
                                        if (e$g.b_4 != 0) {
                                            break advance;
                                        }
                                        nextKey = decodeString("").intern();
                                        break rehash;
                                    // Clears prepared, then stores the prepared and completion
                                    // callbacks in that order. A guard between the assignments can
                                    // leave the case early, so within one visit a later field is
                                    // written only if every earlier guard let the case go on.
                                    case 1743685:
                                        prepared = false;
                                        if (!b_2.b_3.b) {
                                            nextKey = decodeString("").intern();
                                            break rehash;
                                        }
                                        preparedListener2 = this::notifyPrepared;
                                        if (!n.e) {
                                            break restart;
                                        }
                                        completionListener2 = this::notifyCompletion;
                                        if (r$a.a) {
                                            break;
                                        }
                                        key = decodeString("").intern();
                                        continue dispatch;
                                    // Normal exit: publishes the local buffering callback and
                                    // stores the context. Neither field is written anywhere else
                                    // in construction, so an exception on another path leaves both
                                    // null.
                                    case 1743955:
                                        secondaryBufferingListener = bufferingListener;
                                        this.context = context;
                                        return;
                                    // Sets mode to 1 together with the next state, so a later
                                    // decoderMode step stores 1 instead of 0.
                                    case 1744046:
                                        if (e$g.h() != 0) {
                                            break restart;
                                        }
                                        state = b_2.b_3.o(decodeString("").intern());
                                        mode = 1;
                                        continue;
                                    // Stores the info callback bound to notifyInfo, for
                                    // setVideoPath to pass to each new player with the
                                    // ActionBarOverlayLayout$b.h call.
                                    case 1753441:
                                        if (a.q() != 0) {
                                            break;
                                        }
                                        infoListener2 = this::notifyInfo;
                                        if (!((b.n.a.a.h.e) null).ab()) {
                                            break;
                                        }
                                        nextKey = decodeString("").intern();
                                        break rehash;
                                    // Resets bufferPercentage and builds the notifyBufferingUpdate
                                    // callback. The callback reaches the local bufferingListener,
                                    // and so the field set at exit, only when the guard lets the
                                    // case continue with the new state.
                                    case 1753622:
                                        {
                                            bufferPercentage = 0;
                                            IMediaPlayer.OnBufferingUpdateListener created = this::notifyBufferingUpdate;
                                            if (b.b.o.i.d_2.d_3.d <= 0) {
                                                break reroute;
                                            }
                                            state = b_2.b_3.o(decodeString("").intern());
                                            bufferingListener = created;
                                            continue;
                                        }
                                    // Guard calls with no assignment, leaving through advance so
                                    // that the next key is chosen at that block's end.
                                    case 1754127:
                                        {
                                            ((h.a) null).d();
                                            a.q();
                                            break advance;
                                        }
                                    case 1759239:
                                        {
                                            d_2$c$a.m();
                                            if (x.c_4) {
                                                break advance;
                                            }
                                            nextKey = decodeString("").intern();
                                            break rehash;
                                        }
                                    // Fallback for any state with no label: runs guard calls and
                                    // leaves through advance or reroute; both exits pick a new key
                                    // and change no field.
                                    default:
                                        {
                                            q0.e();
                                            if (StaggeredGridLayoutManager.d_2.p()) {
                                                break advance;
                                            }
                                            break reroute;
                                        }
                                }
                                // From here to the bottom of the loop, the statements after each
                                // closing brace pick the next key for the block that was broken
                                // out of.
                                key = decodeString("").intern();
                                break;
                            }
                            nextKey = decodeString("").intern();
                        }
                        // Exits that fill nextKey are converted here with x.h, while exits that
                        // fill key go back through b_2.b_3.o in the outer loop.
                        state = x.h(nextKey);
                        continue;
                    }
                    key = decodeString("").intern();
                    break;
                }
                key = decodeString("").intern();
                break;
            }
        }
    }

    /**
     * Constructor used when the view is inflated with attributes. It makes the same assignments as
     * the code constructor through its own case labels and guards, and ends at the case that
     * stores secondaryBufferingListener and context.
     */
    public GVideoPlayer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        int mode = 0;
        IMediaPlayer.OnBufferingUpdateListener bufferingListener = null;
        String key = decodeString("").intern();
        dispatch: while (true) {
            int state = b_2.b_3.o(key);
            while (true) {
                String nextKey;
                restart: {
                    reroute: {
                        rehash: {
                            switch (state) {
                                // Guard step choosing between reroute and a nextKey exit; it
                                // writes no field.
                                case 1737784:
                                    if (q.a.i) {
                                        break reroute;
                                    }
                                    nextKey = decodeString("").intern();
                                    break restart;
                                case 1737802:
                                    if (((s.l) null).ad() > 0) {
                                        break reroute;
                                    }
                                    nextKey = decodeString("").intern();
                                    break restart;
                                // Ends construction with a RuntimeException after two guard calls,
                                // so the context is not stored on this path.
                                case 1741289:
                                    {
                                        b.b.k.k.i.ak();
                                        r$a.g();
                                        throw new RuntimeException();
                                    }
                                // Normal exit: publishes the buffering callback kept in the local
                                // and stores the context, then returns.
                                case 1742131:
                                    secondaryBufferingListener = bufferingListener;
                                    this.context = context;
                                    return;
                                // Sets screenScale to 0, the value onMeasure tests against 1, 2
                                // and 3; a failed guard picks the next state directly instead of
                                // leaving through rehash.
                                case 1742558:
                                    screenScale = 0;
                                    if (b.a.b_2.p() >= 0) {
                                        break rehash;
                                    }
                                    state = b_2.b_3.o(decodeString("").intern());
                                    continue;
                                // Clears prepared, then stores the prepared and completion
                                // callbacks in turn; each guard can end the case before the next
                                // assignment.
                                case 1748696:
                                    prepared = false;
                                    if (b.h.a.e.h <= 0) {
                                        nextKey = decodeString("").intern();
                                        break restart;
                                    }
                                    preparedListener2 = this::notifyPrepared;
                                    if (b.h.a.e.o() != 0) {
                                        break reroute;
                                    }
                                    completionListener2 = this::notifyCompletion;
                                    if (ActionBarOverlayLayout$b.a) {
                                        break rehash;
                                    }
                                    key = decodeString("").intern();
                                    continue dispatch;
                                // Stores the error callback bound to notifyError, then either
                                // reroutes or restarts the dispatch with a new key.
                                case 1751679:
                                    errorListener2 = this::notifyError;
                                    if (!c.f.a.a.g()) {
                                        break reroute;
                                    }
                                    key = decodeString("").intern();
                                    continue dispatch;
                                case 1754399:
                                    if (f0.m() < 0) {
                                        break;
                                    }
                                    break reroute;
                                // Stores the info callback only when the first guard does not
                                // reroute; both outcomes of the k.h test then leave by nextKey.
                                case 1754413:
                                    if (((o.e) null).s() >= 0) {
                                        break reroute;
                                    }
                                    infoListener2 = this::notifyInfo;
                                    if (k.h() <= 0) {
                                        nextKey = decodeString("").intern();
                                        break restart;
                                    }
                                    nextKey = decodeString("").intern();
                                    break restart;
                                // Raises the local mode to 1, so a later decoderMode step stores
                                // 1.
                                case 1757993:
                                    if (v.n() <= 0) {
                                        break reroute;
                                    }
                                    state = b_2.b_3.o(decodeString("").intern());
                                    mode = 1;
                                    continue;
                                // Resets bufferPercentage and creates the buffering callback; when
                                // the guard succeeds, the callback moves into the local that the
                                // exit step publishes.
                                case 1758126:
                                    {
                                        bufferPercentage = 0;
                                        IMediaPlayer.OnBufferingUpdateListener created = this::notifyBufferingUpdate;
                                        if (c.f.a.a.a >= 0) {
                                            break;
                                        }
                                        state = b_2.b_3.o(decodeString("").intern());
                                        bufferingListener = created;
                                        continue;
                                    }
                                // Copies the local mode into decoderMode, giving 0 or 1 by whether
                                // the mode=1 step ran before this one.
                                case 1758476:
                                    decoderMode = mode;
                                    if (c.c.a.a.q0.a.g() <= 0) {
                                        break reroute;
                                    }
                                    key = decodeString("").intern();
                                    continue dispatch;
                                // Any unlabeled state runs this guard call and leaves through the
                                // switch's end, which picks a new key.
                                default:
                                    {
                                        Toolbar$g$a.c();
                                        break;
                                    }
                            }
                            key = decodeString("").intern();
                            break;
                        }
                        key = decodeString("").intern();
                        break;
                    }
                    key = decodeString("").intern();
                    break;
                }
                // Every nextKey exit is converted here with x.h, so this method mixes two
                // converters, just as the code constructor does.
                state = x.h(nextKey);
            }
        }
    }

    /**
     * Constructor taking a style attribute. It performs the same field setup as the other two, but
     * makes its first lookup with x.h rather than b_2.b_3.o.
     */
    public GVideoPlayer(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        int mode = 0;
        IMediaPlayer.OnBufferingUpdateListener bufferingListener = null;
        String key = decodeString("").intern();
        dispatch: while (true) {
            int state = x.h(key);
            while (true) {
                String nextKey;
                restart: {
                    reroute: {
                        rehash: {
                            switch (state) {
                                // Guard-only step that leaves through reroute.
                                case 1738783:
                                    {
                                        ActionBarOverlayLayout$b.m();
                                        break reroute;
                                    }
                                case 1739099:
                                    if (c.c.a.a.j0.e$c.m()) {
                                        break reroute;
                                    }
                                    nextKey = decodeString("").intern();
                                    break restart;
                                // Stores the info callback when e1.w() passes; later guards only
                                // pick between a nextKey exit and a fresh dispatch.
                                case 1739957:
                                    if (!e1.w()) {
                                        nextKey = decodeString("").intern();
                                        break restart;
                                    }
                                    infoListener2 = this::notifyInfo;
                                    if (b.a.b_2.p() >= 0) {
                                        nextKey = decodeString("").intern();
                                        break restart;
                                    }
                                    key = decodeString("").intern();
                                    continue dispatch;
                                case 1741098:
                                    if (((h.a) null).a) {
                                        break reroute;
                                    }
                                    break rehash;
                                // Calls b.e.k.c_2.o twice, once for its effect and once to test
                                // the sign of its result, to pick the exit.
                                case 1742608:
                                    {
                                        b.e.k.c_2.o();
                                        if (b.e.k.c_2.o() < 0) {
                                            break rehash;
                                        }
                                        nextKey = decodeString("").intern();
                                        break restart;
                                    }
                                // Normal exit: stores the buffering callback from the local and
                                // the context, then returns.
                                case 1748772:
                                    secondaryBufferingListener = bufferingListener;
                                    this.context = context;
                                    return;
                                // Sets screenScale to 0; the test result only picks how the next
                                // state is reached.
                                case 1749593:
                                    screenScale = 0;
                                    if (Toolbar$g$a.c() >= 0) {
                                        nextKey = decodeString("").intern();
                                        break restart;
                                    }
                                    state = b_2.b_3.o(decodeString("").intern());
                                    continue;
                                // Raises the local mode to 1 along with the next state, so a later
                                // decoderMode copy stores 1.
                                case 1751400:
                                    if (ActionBarOverlayLayout$b.a) {
                                        break reroute;
                                    }
                                    state = x.h(decodeString("").intern());
                                    mode = 1;
                                    continue;
                                // Stores the error callback bound to notifyError; the flag test
                                // only picks the exit.
                                case 1752233:
                                    errorListener2 = this::notifyError;
                                    if (!b.b.k.k.i.x_2) {
                                        break;
                                    }
                                    key = decodeString("").intern();
                                    continue dispatch;
                                // Clears prepared, then stores the prepared and completion
                                // callbacks, with a guard between each step that can end the case
                                // early.
                                case 1755054:
                                    prepared = false;
                                    if (!Fragment$a.n()) {
                                        nextKey = decodeString("").intern();
                                        break restart;
                                    }
                                    preparedListener2 = this::notifyPrepared;
                                    if (f0.m() >= 0) {
                                        nextKey = decodeString("").intern();
                                        break restart;
                                    }
                                    this.completionListener2 = this::notifyCompletion;
                                    if (!b_2$a.a) {
                                        break;
                                    }
                                    key = decodeString("").intern();
                                    continue dispatch;
                                // Resets bufferPercentage and creates the buffering callback; only
                                // the success branch keeps it in the local that the exit step
                                // publishes.
                                case 1759049:
                                    {
                                        bufferPercentage = 0;
                                        IMediaPlayer.OnBufferingUpdateListener created = this::notifyBufferingUpdate;
                                        if (!R$string.a) {
                                            nextKey = decodeString("").intern();
                                            break restart;
                                        }
                                        state = b_2.b_3.o(decodeString("").intern());
                                        bufferingListener = created;
                                        continue;
                                    }
                                // Ends construction with a RuntimeException after two guard calls.
                                case 1759560:
                                    {
                                        b.b.o.i.d_2.d_3.g();
                                        StaggeredGridLayoutManager.d_2.p();
                                        throw new RuntimeException();
                                    }
                                // Here the default case holds the decoderMode copy, so any state
                                // without its own label stores the current local mode.
                                default:
                                    decoderMode = mode;
                                    if (((o.e) null).m) {
                                        break reroute;
                                    }
                                    nextKey = decodeString("").intern();
                                    break restart;
                            }
                            key = decodeString("").intern();
                            break;
                        }
                        key = decodeString("").intern();
                        break;
                    }
                    nextKey = decodeString("").intern();
                }
                // nextKey exits are converted with b_2.b_3.o here, the reverse of the converter
                // choice in the outer loop.
                state = b_2.b_3.o(nextKey);
            }
        }
    }

    /**
     * Buffering callback given to every player. One step stores the percent in bufferPercentage
     * for getBufferPercentage, and another passes the saved listener, the player and the percent
     * to r$a.e. Which of these run before a return case is set by the key sequence.
     */
    public void notifyBufferingUpdate(IMediaPlayer player, int percent) {
        // null until the step that finds onBufferingUpdateListener set; r$a.e gets whatever this
        // holds when its step runs.
        IMediaPlayer.OnBufferingUpdateListener listener = null;
        String key = decodeString("").intern();
        dispatch: while (true) {
            int state = b_2.b_3.o(key);
            while (true) {
                String nextKey;
                restart: {
                    reroute: {
                        rehash: {
                            switch (state) {
                                case 1737830:
                                    if (SearchView$d.a_3) {
                                        break rehash;
                                    }
                                    break reroute;
                                // Copies the client listener once; when the field is null this
                                // step moves on without it, so the forwarding step then gets null.
                                case 1738257:
                                    {
                                        IMediaPlayer.OnBufferingUpdateListener current = this.onBufferingUpdateListener;
                                        if (current != null) {
                                            state = x.h(decodeString("").intern());
                                            listener = current;
                                            continue;
                                        }
                                        nextKey = decodeString("").intern();
                                        break restart;
                                    }
                                case 1739011:
                                    {
                                        R$string.h();
                                        break rehash;
                                    }
                                case 1740112:
                                    if (n.o() >= 0) {
                                        nextKey = decodeString("").intern();
                                        break restart;
                                    }
                                    key = decodeString("").intern();
                                    continue dispatch;
                                // Ends the call after b.e.k.c_2.o without storing the percent.
                                case 1740654:
                                    {
                                        b.e.k.c_2.o();
                                        return;
                                    }
                                case 1740964:
                                    if (!ActionBarOverlayLayout$b.m()) {
                                        break reroute;
                                    }
                                    key = decodeString("").intern();
                                    continue dispatch;
                                case 1741935:
                                    if (r$a.a) {
                                        break;
                                    }
                                    nextKey = decodeString("").intern();
                                    break restart;
                                case 1742618:
                                    if (e1.q >= 0) {
                                        break;
                                    }
                                    key = decodeString("").intern();
                                    continue dispatch;
                                case 1746526:
                                    if (b.b.k.a.c_2.b_4) {
                                        break;
                                    }
                                    nextKey = decodeString("").intern();
                                    break restart;
                                // Passes the saved listener, the reporting player and the percent
                                // to r$a.e, then moves on by nextKey.
                                case 1746572:
                                    r$a.e(listener, player, percent);
                                    nextKey = decodeString("").intern();
                                    break restart;
                                case 1746776:
                                    if (!c.c.a.a.j0.e$c.a_3) {
                                        nextKey = decodeString("").intern();
                                        break restart;
                                    }
                                    key = decodeString("").intern();
                                    continue dispatch;
                                // Stores the latest percent and ends the call. The value is kept
                                // exactly as given, with no clamping to 0..100.
                                case 1749657:
                                    this.bufferPercentage = percent;
                                    return;
                                case 1753476:
                                    if (((o.e) null).s() >= 0) {
                                        break reroute;
                                    }
                                    nextKey = decodeString("").intern();
                                    break restart;
                                case 1759050:
                                    if (c.g.a.h.g() <= 0) {
                                        break;
                                    }
                                    nextKey = decodeString("").intern();
                                    break restart;
                                case 1759202:
                                    if (c.g.a.h.a >= 0) {
                                        nextKey = decodeString("").intern();
                                        break restart;
                                    }
                                    nextKey = decodeString("").intern();
                                    break restart;
                                case 1759347:
                                    if (b.b.k.k.i.ak() > 0) {
                                        break rehash;
                                    }
                                    nextKey = decodeString("").intern();
                                    break restart;
                                case 1759592:
                                    if (b.h.a.e.o() != 0) {
                                        break;
                                    }
                                    nextKey = decodeString("").intern();
                                    break restart;
                                // Unlabeled states land here and choose an exit from the sign of
                                // c.c.a.a.q0.a.g().
                                default:
                                    if (c.c.a.a.q0.a.g() <= 0) {
                                        break;
                                    }
                                    nextKey = decodeString("").intern();
                                    break restart;
                            }
                            key = decodeString("").intern();
                            break;
                        }
                        key = decodeString("").intern();
                        break;
                    }
                    nextKey = decodeString("").intern();
                }
                // nextKey exits in this method are converted with x.h, while the outer loop uses
                // b_2.b_3.o.
                state = x.h(nextKey);
            }
        }
    }

    /**
     * Completion callback given to every player. It copies onCompletionListener into a local,
     * passes that local and the player to a t call, and then ends at one of its return cases.
     */
    public void notifyCompletion(IMediaPlayer player) {
        // Holds the client listener captured by the copy step; the forwarding step passes it even
        // when it is still null.
        IMediaPlayer.OnCompletionListener listener = null;
        String key = decodeString("").intern();
        dispatch: while (true) {
            int state = x.h(key);
            while (true) {
                String nextKey;
                restart: {
                    reroute: {
                        rehash: {
                            advance: {
                                switch (state) {
                                    // Ends the call after b.e.j.a.h, without the forwarding step
                                    // if it has not run yet.
                                    case 1737817:
                                        {
                                            b.e.j.a.h();
                                            return;
                                        }
                                    // Passes the captured listener and the reporting player on,
                                    // then reroutes to the next key.
                                    case 1738188:
                                        ((b.n.a.a.h.e) null).t(listener, player);
                                        break reroute;
                                    case 1740027:
                                        if (c.f.a.a.a >= 0) {
                                            break rehash;
                                        }
                                        nextKey = decodeString("").intern();
                                        break restart;
                                    case 1740809:
                                        {
                                            e$c.g();
                                            c.c.a.a.i0.b_2.b_3.v();
                                            nextKey = decodeString("").intern();
                                            break restart;
                                        }
                                    case 1741023:
                                        if (!b.e.k.c_2.c_4) {
                                            break rehash;
                                        }
                                        nextKey = decodeString("").intern();
                                        break restart;
                                    case 1743677:
                                        if (d_2$c$a.m()) {
                                            nextKey = decodeString("").intern();
                                            break restart;
                                        }
                                        nextKey = decodeString("").intern();
                                        break restart;
                                    case 1743999:
                                        if (b.b.o.i.d_2.d_3.d <= 0) {
                                            break advance;
                                        }
                                        nextKey = decodeString("").intern();
                                        break restart;
                                    case 1746973:
                                        if (!c.a.a.w.a.i()) {
                                            nextKey = decodeString("").intern();
                                            break restart;
                                        }
                                        nextKey = decodeString("").intern();
                                        break restart;
                                    case 1747082:
                                        if (((s.l) null).aa) {
                                            break advance;
                                        }
                                        break rehash;
                                    case 1747648:
                                        if (!c.f.a.a.g()) {
                                            nextKey = decodeString("").intern();
                                            break restart;
                                        }
                                        key = decodeString("").intern();
                                        continue dispatch;
                                    case 1749330:
                                        if (b.b.k.a.c_2.g()) {
                                            nextKey = decodeString("").intern();
                                            break restart;
                                        }
                                        nextKey = decodeString("").intern();
                                        break restart;
                                    // Reads onCompletionListener once; a null field skips the
                                    // capture and reroutes.
                                    case 1752305:
                                        {
                                            IMediaPlayer.OnCompletionListener current = this.onCompletionListener;
                                            if (current != null) {
                                                state = x.h(decodeString("").intern());
                                                listener = current;
                                                continue;
                                            }
                                            break reroute;
                                        }
                                    case 1752632:
                                        {
                                            ((s.l) null).ad();
                                            if (!((b.n.a.a.h.e) null).ab()) {
                                                nextKey = decodeString("").intern();
                                                break restart;
                                            }
                                            break advance;
                                        }
                                    case 1753702:
                                        if (!SearchView$d.a_3) {
                                            break;
                                        }
                                        nextKey = decodeString("").intern();
                                        break restart;
                                    case 1755345:
                                        if (c.c.a.a.q0.a.c) {
                                            break rehash;
                                        }
                                        break;
                                    // Plain exit that ends the completion handling.
                                    case 1755624:
                                        return;
                                    case 1759018:
                                        if (!s.y.i) {
                                            break advance;
                                        }
                                        nextKey = decodeString("").intern();
                                        break restart;
                                    // Unlabeled states test a flag to choose between a nextKey
                                    // exit and a fresh dispatch.
                                    default:
                                        if (((h.a) null).a) {
                                            nextKey = decodeString("").intern();
                                            break restart;
                                        }
                                        key = decodeString("").intern();
                                        continue dispatch;
                                }
                                key = decodeString("").intern();
                                break;
                            }
                            key = decodeString("").intern();
                            break;
                        }
                        key = decodeString("").intern();
                        break;
                    }
                    nextKey = decodeString("").intern();
                }
                state = b_2.b_3.o(nextKey);
            }
        }
    }

    /**
     * Error callback given to every player. It copies onErrorListener, passes it with the player,
     * what and extra to a j call, and returns true from one case and false from another. Under the
     * OnErrorListener contract, true marks the error as handled, while false lets the player go on
     * to its completion callback.
     */
    public boolean notifyError(IMediaPlayer player, int what, int extra) {
        // Holds the captured client listener for the forwarding step.
        IMediaPlayer.OnErrorListener listener = null;
        String key = decodeString("").intern();
        dispatch: while (true) {
            int state = x.h(key);
            while (true) {
                String nextKey;
                restart: {
                    reroute: {
                        rehash: {
                            advance: {
                                switch (state) {
                                    // Reports the error as handled to the player.
                                    case 1737890:
                                        return true;
                                    case 1737937:
                                        if (!n.e) {
                                            break reroute;
                                        }
                                        nextKey = decodeString("").intern();
                                        break restart;
                                    // Forwards the captured listener, the player, what and extra
                                    // unchanged, then picks the next key through rehash.
                                    case 1738818:
                                        {
                                            ((h.a) null).j(listener, player, what, extra);
                                            break rehash;
                                        }
                                    case 1739744:
                                        if (!((b.n.a.a.h.e) null).ab()) {
                                            nextKey = decodeString("").intern();
                                            break restart;
                                        }
                                        nextKey = decodeString("").intern();
                                        break restart;
                                    case 1746870:
                                        {
                                            b.e.e.b.g.k();
                                            if (d_2$c$a.a > 0) {
                                                break advance;
                                            }
                                            break reroute;
                                        }
                                    case 1747467:
                                        if (!e1.w()) {
                                            nextKey = decodeString("").intern();
                                            break restart;
                                        }
                                        nextKey = decodeString("").intern();
                                        break restart;
                                    case 1747877:
                                        if (!n.e) {
                                            break advance;
                                        }
                                        nextKey = decodeString("").intern();
                                        break restart;
                                    case 1747898:
                                        {
                                            m.n();
                                            if (!((h.a) null).a) {
                                                break;
                                            }
                                            nextKey = decodeString("").intern();
                                            break restart;
                                        }
                                    case 1748445:
                                        if (((h.a) null).a) {
                                            break;
                                        }
                                        key = decodeString("").intern();
                                        continue dispatch;
                                    case 1749973:
                                        {
                                            b.i.a.a.d_2.h();
                                            l.p();
                                            break advance;
                                        }
                                    // Reads onErrorListener once; a null field skips the capture
                                    // and leaves through rehash.
                                    case 1751214:
                                        {
                                            IMediaPlayer.OnErrorListener current = this.onErrorListener;
                                            if (current != null) {
                                                state = b_2.b_3.o(decodeString("").intern());
                                                listener = current;
                                                continue;
                                            }
                                            break rehash;
                                        }
                                    case 1755245:
                                        if (b.a.b_2.d != 0) {
                                            break reroute;
                                        }
                                        key = decodeString("").intern();
                                        continue dispatch;
                                    case 1758027:
                                        if (a.q() != 0) {
                                            nextKey = decodeString("").intern();
                                            break restart;
                                        }
                                        key = decodeString("").intern();
                                        continue dispatch;
                                    // Returns false after two guard calls, so by the listener
                                    // contract the player treats the error as unhandled.
                                    case 1758038:
                                        {
                                            b.b.k.k.i.ak();
                                            r$a.g();
                                            return false;
                                        }
                                    case 1758263:
                                        if (b.i.a.a.d_2.h() != 0) {
                                            break;
                                        }
                                        nextKey = decodeString("").intern();
                                        break restart;
                                    case 1758923:
                                        if (!c.f.a.a.g()) {
                                            nextKey = decodeString("").intern();
                                            break restart;
                                        }
                                        nextKey = decodeString("").intern();
                                        break restart;
                                    case 1759177:
                                        if (ActionBarOverlayLayout$b.a) {
                                            break advance;
                                        }
                                        break;
                                    // Unlabeled states go to a nextKey exit whatever l.d holds.
                                    default:
                                        if (l.d) {
                                            nextKey = decodeString("").intern();
                                            break restart;
                                        }
                                        nextKey = decodeString("").intern();
                                        break restart;
                                }
                                key = decodeString("").intern();
                                break;
                            }
                            key = decodeString("").intern();
                            break;
                        }
                        key = decodeString("").intern();
                        break;
                    }
                    nextKey = decodeString("").intern();
                }
                state = b_2.b_3.o(nextKey);
            }
        }
    }

    /**
     * Prepared callback. It records the video width and height for onMeasure, hands the current
     * surface holder and mediaPlayer to the display calls, forwards to onPreparedListener when one
     * is set, and finishes with two calls on the reporting player. An exception from the holder
     * step is caught, kept in error and passed to b.h.a.e.u, so it does not escape the callback.
     */
    public void notifyPrepared(IMediaPlayer player) {
        // holder, listener, height and error carry values between steps: the holder from
        // Fragment$a.m, the captured listener, the height read from the player, and the exception
        // caught in the display step.
        SurfaceHolder holder = null;
        IMediaPlayer.OnPreparedListener listener = null;
        int height = 0;
        Exception error = null;
        String key = decodeString("").intern();
        dispatch: while (true) {
            int state = x.h(key);
            while (true) {
                String nextKey;
                restart: {
                    reroute: {
                        rehash: {
                            switch (state) {
                                case 1737828:
                                    if (!c.f.a.a.g()) {
                                        break reroute;
                                    }
                                    key = decodeString("").intern();
                                    continue dispatch;
                                case 1737921:
                                    // Passes the holder to o and then passes mediaPlayer, not the
                                    // reporting player, with the holder to v.m, the same call
                                    // surfaceCreated makes. A throw from either is caught and
                                    // waits in error for the b.h.a.e.u step.
                                    try {
                                        ((o.e) null).o(holder, this);
                                        v.m(mediaPlayer, holder);
                                        break rehash;
                                    } catch (Exception caught) {
                                        error = caught;
                                        nextKey = decodeString("").intern();
                                        break restart;
                                    }
                                // Final step: two calls on the reporting player, the second with
                                // true, then the callback returns.
                                case 1739273:
                                    g.e(player);
                                    b.e.e.b.g.h(player, true);
                                    return;
                                case 1739384:
                                    if (StaggeredGridLayoutManager.d_2.p()) {
                                        nextKey = decodeString("").intern();
                                        break restart;
                                    }
                                    key = decodeString("").intern();
                                    continue dispatch;
                                case 1739770:
                                    {
                                        // Looks up the holder for this view; a null result leaves
                                        // holder as it was and leaves through rehash instead of
                                        // storing it.
                                        SurfaceHolder currentHolder = Fragment$a.m(this);
                                        if (currentHolder != null) {
                                            state = b_2.b_3.o(decodeString("").intern());
                                            holder = currentHolder;
                                            continue;
                                        }
                                        break rehash;
                                    }
                                case 1741691:
                                    if (b_2$a.h() >= 0) {
                                        break;
                                    }
                                    nextKey = decodeString("").intern();
                                    break restart;
                                case 1742931:
                                    if (b.b.k.a.c_2.g()) {
                                        break;
                                    }
                                    key = decodeString("").intern();
                                    continue dispatch;
                                case 1746712:
                                    if (!b_2$a.a) {
                                        nextKey = decodeString("").intern();
                                        break restart;
                                    }
                                    key = decodeString("").intern();
                                    continue dispatch;
                                case 1746897:
                                    {
                                        // Reads the height into a local; videoHeight gets it only
                                        // in a later step, which also lets the flag test reroute
                                        // before the store.
                                        int measuredHeight = b.i.a.a.d_2.l(player);
                                        if (b.b.k.a.c_2.b_4) {
                                            nextKey = decodeString("").intern();
                                            break restart;
                                        }
                                        state = b_2.b_3.o(decodeString("").intern());
                                        height = measuredHeight;
                                        continue;
                                    }
                                case 1747081:
                                    {
                                        d_2$c$a.m();
                                        e1.w();
                                        break;
                                    }
                                case 1748456:
                                    {
                                        e$c.g();
                                        if (((h.a) null).a) {
                                            nextKey = decodeString("").intern();
                                            break restart;
                                        }
                                        break reroute;
                                    }
                                case 1749666:
                                    // Publishes the height. Once videoWidth is also non-zero,
                                    // onMeasure can use the aspect-ratio branches instead of the
                                    // full-size fallback.
                                    videoHeight = height;
                                    if (AlertController$a.c()) {
                                        key = decodeString("").intern();
                                        continue dispatch;
                                    }
                                    nextKey = decodeString("").intern();
                                    break restart;
                                case 1751213:
                                    if (e1.w()) {
                                        break;
                                    }
                                    nextKey = decodeString("").intern();
                                    break restart;
                                case 1754233:
                                    // Passes the captured listener and the player to b.h.a.e.i,
                                    // then moves on by nextKey.
                                    b.h.a.e.i(listener, player);
                                    nextKey = decodeString("").intern();
                                    break restart;
                                case 1754632:
                                    {
                                        // Reads onPreparedListener once; a null field skips the
                                        // capture and moves on by nextKey.
                                        IMediaPlayer.OnPreparedListener current = this.onPreparedListener;
                                        if (current != null) {
                                            state = x.h(decodeString("").intern());
                                            listener = current;
                                            continue;
                                        }
                                        nextKey = decodeString("").intern();
                                        break restart;
                                    }
                                case 1758126:
                                    if (b.b.d_2.e() <= 0) {
                                        nextKey = decodeString("").intern();
                                        break restart;
                                    }
                                    nextKey = decodeString("").intern();
                                    break restart;
                                case 1758221:
                                    if (((b.n.a.a.h.e) null).q) {
                                        break reroute;
                                    }
                                    nextKey = decodeString("").intern();
                                    break restart;
                                case 1758464:
                                    {
                                        c.f.a.a.g();
                                        ((o.e) null).s();
                                        return;
                                    }
                                case 1759187:
                                    {
                                        b.h.a.e.o();
                                        if (!r$a.a) {
                                            nextKey = decodeString("").intern();
                                            break restart;
                                        }
                                        nextKey = decodeString("").intern();
                                        break restart;
                                    }
                                case 1759217:
                                    // Hands the exception caught in the display step to b.h.a.e.u;
                                    // error stays null if that step did not throw.
                                    b.h.a.e.u(error);
                                    break rehash;
                                default:
                                    // Default step: stores the player's width in videoWidth, so
                                    // every state without its own label writes the width.
                                    videoWidth = b.e.j.a.g(player);
                                    if (b.b.k.a.c_2.b_4) {
                                        nextKey = decodeString("").intern();
                                        break restart;
                                    }
                                    nextKey = decodeString("").intern();
                                    break restart;
                            }
                            key = decodeString("").intern();
                            break;
                        }
                        key = decodeString("").intern();
                        break;
                    }
                    nextKey = decodeString("").intern();
                }
                state = b_2.b_3.o(nextKey);
            }
        }
    }

    /**
     * Info callback given to every player. It copies onInfoListener, passes the listener, player,
     * what and extra to z, and returns true from one case and false from another, which the player
     * reads as whether the info was handled.
     */
    public boolean notifyInfo(IMediaPlayer player, int what, int extra) {
        IMediaPlayer.OnInfoListener listener = null;
        String key = decodeString("").intern();
        dispatch: while (true) {
            int state = b_2.b_3.o(key);
            while (true) {
                restart: {
                    String nextKey;
                    reroute: {
                        rehash: {
                            advance: {
                                switch (state) {
                                    case 1737954:
                                        if (!c.c.a.a.q0.a.c) {
                                            break restart;
                                        }
                                        key = decodeString("").intern();
                                        continue dispatch;
                                    case 1738076:
                                        if (j$b.n()) {
                                            nextKey = decodeString("").intern();
                                            break reroute;
                                        }
                                        break rehash;
                                    case 1739368:
                                        {
                                            // Forwards the captured listener and the event codes
                                            // unchanged, then moves on by nextKey.
                                            c.c.a.a.i0.b_2.b_3.z(listener, player, what, extra);
                                            nextKey = decodeString("").intern();
                                            break reroute;
                                        }
                                    case 1739972:
                                        {
                                            c.c.a.a.i0.b_2.b_3.v();
                                            ((s.l) null).ad();
                                            nextKey = decodeString("").intern();
                                            break reroute;
                                        }
                                    case 1742286:
                                        if (!a.k) {
                                            nextKey = decodeString("").intern();
                                            break reroute;
                                        }
                                        nextKey = decodeString("").intern();
                                        break reroute;
                                    case 1744210:
                                        if (!l.p()) {
                                            break advance;
                                        }
                                        nextKey = decodeString("").intern();
                                        break reroute;
                                    case 1747648:
                                        if (c.f.a.a.a >= 0) {
                                            break restart;
                                        }
                                        key = decodeString("").intern();
                                        continue dispatch;
                                    case 1748807:
                                        if (j$b.n()) {
                                            break;
                                        }
                                        key = decodeString("").intern();
                                        continue dispatch;
                                    case 1748888:
                                        {
                                            // Reads onInfoListener once; when it is null, the
                                            // forwarding step gets the local's earlier value.
                                            IMediaPlayer.OnInfoListener current = this.onInfoListener;
                                            if (current != null) {
                                                state = b_2.b_3.o(decodeString("").intern());
                                                listener = current;
                                                continue;
                                            }
                                            nextKey = decodeString("").intern();
                                            break reroute;
                                        }
                                    case 1749019:
                                        {
                                            // Returns false after two guard calls, reporting the
                                            // info event as not handled.
                                            q.a.j();
                                            b.e.k.c_2.o();
                                            return false;
                                        }
                                    case 1752462:
                                        if (m.a >= 0) {
                                            break restart;
                                        }
                                        key = decodeString("").intern();
                                        continue dispatch;
                                    case 1752481:
                                        if (b.i.a.a.d_2.d <= 0) {
                                            break advance;
                                        }
                                        key = decodeString("").intern();
                                        continue dispatch;
                                    case 1752708:
                                        if (q.a.i) {
                                            break restart;
                                        }
                                        key = decodeString("").intern();
                                        continue dispatch;
                                    case 1753161:
                                        if (j$b.a < 0) {
                                            nextKey = decodeString("").intern();
                                            break reroute;
                                        }
                                        break;
                                    case 1753627:
                                        if (f0.m() >= 0) {
                                            nextKey = decodeString("").intern();
                                            break reroute;
                                        }
                                        nextKey = decodeString("").intern();
                                        break reroute;
                                    case 1758495:
                                        // Reports the info event as handled.
                                        return true;
                                    case 1758999:
                                        if (t$a.m() != 0) {
                                            break;
                                        }
                                        key = decodeString("").intern();
                                        continue dispatch;
                                    default:
                                        {
                                            e$g.h();
                                            if (m.a >= 0) {
                                                break rehash;
                                            }
                                            break advance;
                                        }
                                }
                                key = decodeString("").intern();
                                break;
                            }
                            key = decodeString("").intern();
                            break;
                        }
                        nextKey = decodeString("").intern();
                    }
                    state = x.h(nextKey);
                    continue;
                }
                key = decodeString("").intern();
                break;
            }
        }
    }

    /**
     * Called when the surface format or size changes. None of holder, format, width or height is
     * read, and the steps only make guard calls and pick keys, so this view's fields stay as they
     * were.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        String key = decodeString("").intern();
        dispatch: while (true) {
            int state = b_2.b_3.o(key);
            while (true) {
                restart: {
                    reroute: {
                        rehash: {
                            String nextKey;
                            switch (state) {
                                case 1741970:
                                    if (((b.n.a.a.h.e) null).q) {
                                        break restart;
                                    }
                                    key = decodeString("").intern();
                                    continue dispatch;
                                case 1742601:
                                    if (b.b.d_2.e() <= 0) {
                                        break reroute;
                                    }
                                    key = decodeString("").intern();
                                    continue dispatch;
                                case 1743987:
                                    if (b.e.k.c_2.o() >= 0) {
                                        break rehash;
                                    }
                                    nextKey = decodeString("").intern();
                                    // This method has no shared nextKey block, so each nextKey
                                    // exit converts with x.h right where it is set.
                                    state = x.h(nextKey);
                                    continue;
                                case 1744065:
                                    {
                                        ((o.e) null).s();
                                        if (d_2$c$a.m()) {
                                            break restart;
                                        }
                                        break reroute;
                                    }
                                case 1749482:
                                    if (b.i.a.a.d_2.h() != 0) {
                                        break rehash;
                                    }
                                    nextKey = decodeString("").intern();
                                    state = x.h(nextKey);
                                    continue;
                                case 1749671:
                                    // Plain exit for a surface change.
                                    return;
                                case 1749820:
                                    if (r$a.g() >= 0) {
                                        break restart;
                                    }
                                    key = decodeString("").intern();
                                    continue dispatch;
                                case 1749935:
                                    {
                                        w$d_2$b.m();
                                        if (b.h.a.e.h <= 0) {
                                            break;
                                        }
                                        nextKey = decodeString("").intern();
                                        state = x.h(nextKey);
                                        continue;
                                    }
                                case 1751523:
                                    if (!((b.n.a.a.h.e) null).ab()) {
                                        break;
                                    }
                                    nextKey = decodeString("").intern();
                                    state = x.h(nextKey);
                                    continue;
                                case 1753284:
                                    if (!c.a.a.w.a.i()) {
                                        break reroute;
                                    }
                                    key = decodeString("").intern();
                                    continue dispatch;
                                case 1754254:
                                    if (!c.c.a.a.i0.b_2.b_3.p) {
                                        break;
                                    }
                                    nextKey = decodeString("").intern();
                                    state = x.h(nextKey);
                                    continue;
                                case 1754463:
                                    {
                                        b.b.d_2.e();
                                        if (b.b.d_2.a) {
                                            break reroute;
                                        }
                                        break;
                                    }
                                case 1758275:
                                    if (e$g.b_4 != 0) {
                                        break;
                                    }
                                    key = decodeString("").intern();
                                    continue dispatch;
                                case 1758317:
                                    if (n.o() >= 0) {
                                        break restart;
                                    }
                                    key = decodeString("").intern();
                                    continue dispatch;
                                case 1758469:
                                    {
                                        b.b.k.k.i.ak();
                                        ((o.e) null).s();
                                        break restart;
                                    }
                                default:
                                    {
                                        // Unlabeled states make one guard call and return.
                                        b.e.k.c_2.o();
                                        return;
                                    }
                            }
                            key = decodeString("").intern();
                            break;
                        }
                        key = decodeString("").intern();
                        break;
                    }
                    key = decodeString("").intern();
                    break;
                }
                key = decodeString("").intern();
                break;
            }
        }
    }

    /**
     * Called when the surface is created. When mediaPlayer is already set, it passes that player
     * and the holder to v.m; notifyPrepared makes the same call with the holder it looks up, so
     * v.m can get the pair whichever of the two events comes later.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Captured mediaPlayer for the v.m step; it stays null if the field was null when read.
        IMediaPlayer player = null;
        String key = decodeString("").intern();
        dispatch: while (true) {
            int state = b_2.b_3.o(key);
            while (true) {
                String nextKey;
                restart: {
                    reroute: {
                        rehash: {
                            switch (state) {
                                case 1738449:
                                    if (!ActionBarOverlayLayout$b.m()) {
                                        break reroute;
                                    }
                                    nextKey = decodeString("").intern();
                                    break restart;
                                case 1740179:
                                    if (!R$string.a) {
                                        break rehash;
                                    }
                                    nextKey = decodeString("").intern();
                                    break restart;
                                case 1741988:
                                    // Passes the captured player and the new holder to v.m, then
                                    // moves on by nextKey.
                                    v.m(player, holder);
                                    nextKey = decodeString("").intern();
                                    break restart;
                                case 1742691:
                                    // Both outcomes of q0.e() store a key into nextKey; the
                                    // converter then picks the next case.
                                    nextKey = q0.e() <= 0 ? decodeString("").intern()
                                            : decodeString("").intern();
                                    break restart;
                                case 1746501:
                                    if (b.a.b_2.p() >= 0) {
                                        break reroute;
                                    }
                                    nextKey = decodeString("").intern();
                                    break restart;
                                case 1746575:
                                    {
                                        // Reads mediaPlayer once; with no player, the step skips
                                        // the capture and the v.m step gets null if it runs.
                                        IMediaPlayer current = this.mediaPlayer;
                                        if (current != null) {
                                            state = b_2.b_3.o(decodeString("").intern());
                                            player = current;
                                            continue;
                                        }
                                        nextKey = decodeString("").intern();
                                        break restart;
                                    }
                                case 1747496:
                                    if (((b.n.a.a.h.e) null).q) {
                                        break;
                                    }
                                    key = decodeString("").intern();
                                    continue dispatch;
                                case 1747862:
                                    {
                                        c.c.a.a.q0.a.g();
                                        if (e1.w()) {
                                            break reroute;
                                        }
                                        nextKey = decodeString("").intern();
                                        break restart;
                                    }
                                case 1747922:
                                    if (c.g.a.h.g() > 0) {
                                        break reroute;
                                    }
                                    break;
                                case 1748662:
                                    {
                                        q.a.j();
                                        if (b.e.k.c_2.o() < 0) {
                                            break reroute;
                                        }
                                        break rehash;
                                    }
                                case 1749722:
                                    if (b.b.k.k.i.ak() <= 0) {
                                        break rehash;
                                    }
                                    key = decodeString("").intern();
                                    continue dispatch;
                                case 1752540:
                                    {
                                        // Exit after two guard calls; v.m may not have run on this
                                        // path.
                                        k.h();
                                        b_2$a.h();
                                        return;
                                    }
                                case 1753781:
                                    if (m.a >= 0) {
                                        break reroute;
                                    }
                                    nextKey = decodeString("").intern();
                                    break restart;
                                case 1754434:
                                    if (r$a.g() >= 0) {
                                        break reroute;
                                    }
                                    key = decodeString("").intern();
                                    continue dispatch;
                                case 1755438:
                                    // Plain exit once the surface work is done.
                                    return;
                                case 1758246:
                                    if (q0.e() <= 0) {
                                        nextKey = decodeString("").intern();
                                        break restart;
                                    }
                                    nextKey = decodeString("").intern();
                                    break restart;
                                case 1758399:
                                    {
                                        x.p();
                                        w$d_2$b.m();
                                        break reroute;
                                    }
                                default:
                                    if (ActionBarOverlayLayout$b.a) {
                                        break;
                                    }
                                    key = decodeString("").intern();
                                    continue dispatch;
                            }
                            key = decodeString("").intern();
                            break;
                        }
                        key = decodeString("").intern();
                        break;
                    }
                    nextKey = decodeString("").intern();
                }
                state = x.h(nextKey);
            }
        }
    }

    /**
     * Does nothing when the surface goes away; mediaPlayer and the recorded fields stay as they
     * are until releasePlayer or setVideoPath changes them.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    // Decodes the key strings that select the next step of each state switch
    private static String decodeString(String text) {
        // Maps each char by its position modulo 4: positions 0, 1 and 2 are XORed with a constant,
        // and position 3 is bit-inverted. The cast to char keeps only the low 16 bits of each
        // constant, so the effective masks are 0x3BE8, 0xF167 and 0x0222. For example, 'A' (0x41)
        // at position 0 becomes 0x3BA9, and at position 3 it becomes 0xFFBE.
        StringBuilder builder = new StringBuilder();
        char[] chars = text.toCharArray();
        // Each per-position mapping undoes itself, so passing the output through again gives back
        // the input; the output always has the input's length.
        for (int index = 0; index < chars.length; index++) {
            switch (index % 4) {
                case 0:
                    {
                        builder.append((char) (chars[index] ^ 0x33be8));
                        break;
                    }
                case 1:
                    {
                        builder.append((char) (chars[index] ^ 0x581bf167));
                        break;
                    }
                case 2:
                    {
                        builder.append((char) (chars[index] ^ 0x1bdf0222));
                        break;
                    }
                default:
                    {
                        builder.append((char) ~chars[index]);
                        break;
                    }
            }
        }
        return builder.toString();
    }

    /**
     * Gets the object cast to AudioManager and passes it to Fragment$a.o with a null second
     * argument before returning; along the way it passes mediaPlayer to b_2$a.d. The name is
     * sliced from shortTable by b.h.a.e.n with start 13 and length 5, using a cipherKey that is
     * 61488 or 64536 depending on which case runs, and b_2$a.k receives the stored context and
     * that name.
     */
    public void configureAudio() {
        IMediaPlayer player = null;
        Context context = null;
        Object service = null;
        AudioManager manager = null;
        short[] table = null;
        int index = 0;
        short seed = 0;
        int factor = 0;
        int product = 0;
        int seedSquare = 0;
        int offset = 0;
        int cipherKey = 0;
        short[] source = null;
        int start = 0;
        int length = 0;
        int state = x.h(decodeString("").intern());
        while (true) {
            // pending keeps the value service had when a case began. Every exit that reaches the
            // loop bottom writes it back, while cases that continue first store the service they
            // want kept.
            Object pending;
            carry: {
                restart: {
                    String nextKey;
                    reroute: {
                        rehash: {
                            String altKey;
                            switch (state) {
                                case 1737793:
                                    // Sets offset to 155475961 for the sign test, keeping service
                                    // through pending.
                                    pending = service;
                                    if (b.e.j.a.a_3 >= 0) {
                                        break rehash;
                                    }
                                    state = b_2.b_3.o(decodeString("").intern());
                                    service = pending;
                                    offset = 155475961;
                                    continue;
                                case 1738060:
                                    {
                                        pending = service;
                                        // Reads mediaPlayer once; when it is null, the case leaves
                                        // through altKey without capturing it.
                                        IMediaPlayer current = this.mediaPlayer;
                                        if (current == null) {
                                            altKey = decodeString("").intern();
                                            break;
                                        }
                                        state = x.h(decodeString("").intern());
                                        player = current;
                                        break carry;
                                    }
                                case 1738712:
                                    {
                                        j$b.n();
                                        a.q();
                                        pending = service;
                                        nextKey = decodeString("").intern();
                                        break reroute;
                                    }
                                case 1739052:
                                    {
                                        pending = service;
                                        // Captures shortTable as the table from which the seed
                                        // entry is read.
                                        short[] data = GVideoPlayer.shortTable;
                                        if (c.g.a.h.g() <= 0) {
                                            nextKey = decodeString("").intern();
                                            break reroute;
                                        }
                                        state = x.h(decodeString("").intern());
                                        table = data;
                                        service = pending;
                                        continue;
                                    }
                                case 1739997:
                                    {
                                        pending = service;
                                        // Passes the captured player to b_2$a.d before reading the
                                        // stored context for the name lookup.
                                        b_2$a.d(player);
                                        Context current = this.context;
                                        if (!c.c.a.a.j0.e$c.a_3) {
                                            altKey = decodeString("").intern();
                                            break;
                                        }
                                        state = x.h(decodeString("").intern());
                                        context = current;
                                        break carry;
                                    }
                                case 1740710:
                                    {
                                        pending = service;
                                        // Captures shortTable as the source for the name slice.
                                        short[] data = GVideoPlayer.shortTable;
                                        if (r$a.a) {
                                            altKey = decodeString("").intern();
                                            break;
                                        }
                                        state = b_2.b_3.o(decodeString("").intern());
                                        source = data;
                                        service = pending;
                                        continue;
                                    }
                                case 1742278:
                                    {
                                        // Final step: passes the AudioManager and null to
                                        // Fragment$a.o, then ends the call.
                                        Fragment$a.o(manager, null);
                                        return;
                                    }
                                case 1743553:
                                    if (!b.e.j.a.h()) {
                                        pending = service;
                                        nextKey = decodeString("").intern();
                                        break reroute;
                                    }
                                    pending = service;
                                    break rehash;
                                case 1744016:
                                    {
                                        pending = service;
                                        // Computes seed·factor and seed² together, so the sign
                                        // test later uses values from the same seed.
                                        int scaled = seed * factor;
                                        int squared = seed * seed;
                                        if (c.f.a.a.a >= 0) {
                                            nextKey = decodeString("").intern();
                                            break reroute;
                                        }
                                        state = x.h(decodeString("").intern());
                                        seedSquare = squared;
                                        product = scaled;
                                        service = pending;
                                        continue;
                                    }
                                case 1746695:
                                    pending = service;
                                    // Picks the next key by the sign of seedSquare + offset −
                                    // product. With factor 24938 and offset 155475961 in place,
                                    // this is seed² − 24938·seed + 155475961 = (seed − 12469)².
                                    // That stays within int range for every short seed, so it is
                                    // never below zero and the second key is taken; for seed 0 it
                                    // is 155475961.
                                    nextKey = seedSquare + offset - product < 0 ? decodeString("").intern()
                                            : decodeString("").intern();
                                    break reroute;
                                case 1747439:
                                    {
                                        // Casts the looked-up object; anything other than an
                                        // AudioManager or null throws ClassCastException here.
                                        AudioManager audio = (AudioManager) service;
                                        if (q.a.j() != 0) {
                                            pending = service;
                                            nextKey = decodeString("").intern();
                                            break reroute;
                                        }
                                        state = x.h(decodeString("").intern());
                                        manager = audio;
                                        continue;
                                    }
                                case 1748652:
                                    pending = service;
                                    // One of two cipher keys, 61488 here and 64536 in a sibling
                                    // case; whichever ran last is the one b.h.a.e.n receives with
                                    // the slice bounds.
                                    cipherKey = 61488;
                                    altKey = decodeString("").intern();
                                    break;
                                case 1749318:
                                    pending = service;
                                    if (((o.e) null).m) {
                                        nextKey = decodeString("").intern();
                                        break reroute;
                                    }
                                    state = b_2.b_3.o(decodeString("").intern());
                                    service = pending;
                                    // Slice bounds for the name: 5 entries from index 13, the
                                    // entries right after the seed at index 12.
                                    length = 5;
                                    start = 13;
                                    continue;
                                case 1749564:
                                    pending = service;
                                    if (!a.k) {
                                        nextKey = decodeString("").intern();
                                        break reroute;
                                    }
                                    state = x.h(decodeString("").intern());
                                    service = pending;
                                    // Index of the seed entry read from the table.
                                    index = 12;
                                    continue;
                                case 1753594:
                                    {
                                        // No break: after n.o() this case falls through into the
                                        // next label and returns, so both states end the call
                                        // without the Fragment$a.o step.
                                        n.o();
                                    }
                                case 1752518:
                                    return;
                                case 1752541:
                                    pending = service;
                                    cipherKey = 64536;
                                    altKey = decodeString("").intern();
                                    break;
                                case 1758274:
                                    {
                                        pending = service;
                                        // Reads the seed entry and sets factor 24938 for the sign
                                        // test; an index past the table's end throws
                                        // ArrayIndexOutOfBoundsException.
                                        short value = table[index];
                                        if (!Fragment$a.n()) {
                                            nextKey = decodeString("").intern();
                                            break reroute;
                                        }
                                        state = x.h(decodeString("").intern());
                                        factor = 24938;
                                        seed = value;
                                        service = pending;
                                        continue;
                                    }
                                case 1758598:
                                    if (!((h.a) null).d()) {
                                        pending = service;
                                        nextKey = decodeString("").intern();
                                        break reroute;
                                    }
                                    pending = service;
                                    nextKey = decodeString("").intern();
                                    break reroute;
                                case 1759028:
                                    pending = service;
                                    // Builds the name and passes it with the stored context to
                                    // b_2$a.k. On the reroute path, pending still holds the older
                                    // service, which the loop bottom writes back.
                                    service = b_2$a.k(context, b.h.a.e.n(source, start, length, cipherKey));
                                    if (k.f != 0) {
                                        nextKey = decodeString("").intern();
                                        break reroute;
                                    }
                                    state = b_2.b_3.o(decodeString("").intern());
                                    continue;
                                default:
                                    // Unlabeled states choose between a nextKey exit and an altKey
                                    // exit based on a flag, keeping service unchanged.
                                    if (!ActionBarOverlayLayout$b.a) {
                                        pending = service;
                                        nextKey = decodeString("").intern();
                                        break reroute;
                                    }
                                    pending = service;
                                    altKey = decodeString("").intern();
                                    break;
                            }
                            state = b_2.b_3.o(altKey);
                            break restart;
                        }
                        nextKey = decodeString("").intern();
                    }
                    state = x.h(nextKey);
                }
            }
            service = pending;
        }
    }

    /**
     * Another route to the AudioManager. It passes mediaPlayer to o.p, builds a name with y from 5
     * table entries starting at index 1, using cipherKey 20657 or 25061, looks the object up with
     * c.c.a.a.q0.a.m, casts it to AudioManager, and passes it with null to Fragment$a.o.
     */
    public void initAudioManager() {
        IMediaPlayer player = null;
        Context context = null;
        String serviceName = null;
        AudioManager manager = null;
        short[] table = null;
        short seed = 0;
        int shifted = 0;
        int shiftedSquare = 0;
        int seedSquare = 0;
        int offset = 0;
        int cipherKey = 0;
        short[] source = null;
        int start = 0;
        String key = decodeString("").intern();
        dispatch: while (true) {
            int state = x.h(key);
            while (true) {
                restart: {
                    reroute: {
                        rehash: {
                            advance: {
                                detour: {
                                    switch (state) {
                                        case 1737784:
                                            if (b_2.b_3.c()) {
                                                break restart;
                                            }
                                            state = x.h(decodeString("").intern());
                                            continue;
                                        case 1738417:
                                            {
                                                // Squares the shifted seed and the seed in one step,
                                                // so the later sign test uses values from the same
                                                // seed.
                                                int shiftedProduct = shifted * shifted;
                                                int seedProduct = seed * seed;
                                                if (!l.p()) {
                                                    break restart;
                                                }
                                                state = b_2.b_3.o(decodeString("").intern());
                                                seedSquare = seedProduct;
                                                shiftedSquare = shiftedProduct;
                                                continue;
                                            }
                                        case 1739238:
                                            {
                                                int sum = seedSquare + offset;
                                                // Picks the key by the sign of shifted² − 2·(seed² +
                                                // offset). For seed 0: shifted is 15101, shifted² is
                                                // 228040201, and the sum is 228040201, giving
                                                // 228040201 − 456080402 = −228040201, which is not
                                                // above zero, so the second key is taken. These int
                                                // products can wrap for seeds near the short limits.
                                                key = shiftedSquare - (sum + sum) > 0 ? decodeString("").intern()
                                                        : decodeString("").intern();
                                                continue dispatch;
                                            }
                                        case 1740019:
                                            // One of two cipher keys for y, 20657 here and 25061
                                            // below; the last one set is used.
                                            cipherKey = 20657;
                                            state = b_2.b_3.o(decodeString("").intern());
                                            continue;
                                        case 1740779:
                                            cipherKey = 25061;
                                            state = b_2.b_3.o(decodeString("").intern());
                                            continue;
                                        case 1741101:
                                            {
                                                b.b.d_2.e();
                                                b_2$a.h();
                                                break reroute;
                                            }
                                        case 1743243:
                                            {
                                                // Reads mediaPlayer once; with no player, the o.p
                                                // step is skipped through rehash.
                                                IMediaPlayer current = this.mediaPlayer;
                                                if (current != null) {
                                                    state = x.h(decodeString("").intern());
                                                    player = current;
                                                    continue;
                                                }
                                                break rehash;
                                            }
                                        case 1746777:
                                            {
                                                // shifted is the seed plus 15101, used for the first
                                                // square in the sign test.
                                                int value = seed + 15101;
                                                if (r$a.g() >= 0) {
                                                    break advance;
                                                }
                                                state = b_2.b_3.o(decodeString("").intern());
                                                shifted = value;
                                                continue;
                                            }
                                        case 1747748:
                                            ((o.e) null).p(player);
                                            break rehash;
                                        case 1747830:
                                            if (q0.a != 0) {
                                                break detour;
                                            }
                                            state = x.h(decodeString("").intern());
                                            // Start of the name slice, just after the seed at
                                            // index 0.
                                            start = 1;
                                            continue;
                                        case 1749449:
                                            {
                                                Context current = this.context;
                                                // Captures the stored context and the table for the
                                                // name lookup in one step.
                                                short[] data = GVideoPlayer.shortTable;
                                                if (q0.e() <= 0) {
                                                    break;
                                                }
                                                state = x.h(decodeString("").intern());
                                                source = data;
                                                context = current;
                                                continue;
                                            }
                                        case 1749780:
                                            {
                                                d_2$c$a.m();
                                                if (!n.e) {
                                                    break detour;
                                                }
                                                break restart;
                                            }
                                        case 1752604:
                                            if (w$d_2$b.a != 0) {
                                                break restart;
                                            }
                                            state = x.h(decodeString("").intern());
                                            // Offset added to seed² before doubling in the sign
                                            // test.
                                            offset = 228040201;
                                            continue;
                                        case 1753798:
                                            {
                                                r$a.g();
                                                return;
                                            }
                                        case 1754123:
                                            {
                                                short[] data = GVideoPlayer.shortTable;
                                                if (!ActionBarOverlayLayout$b.m()) {
                                                    break;
                                                }
                                                state = b_2.b_3.o(decodeString("").intern());
                                                table = data;
                                                continue;
                                            }
                                        case 1754600:
                                            if (Toolbar$g$a.c() >= 0) {
                                                break reroute;
                                            }
                                            break;
                                        case 1755398:
                                            {
                                                // Decodes 5 entries from the start index with the
                                                // chosen cipherKey into the name passed to the
                                                // lookup.
                                                String decoded = ((o.e) null).y(source, start, 5, cipherKey);
                                                if (e$c.d != 0) {
                                                    break;
                                                }
                                                state = x.h(decodeString("").intern());
                                                serviceName = decoded;
                                                continue;
                                            }
                                        case 1755497:
                                            {
                                                // The seed is always entry 0 of the table here; an
                                                // empty table makes this read throw
                                                // ArrayIndexOutOfBoundsException.
                                                short value = table[0];
                                                if (l.d) {
                                                    break;
                                                }
                                                state = x.h(decodeString("").intern());
                                                seed = value;
                                                continue;
                                            }
                                        case 1759280:
                                            if (!b.b.k.k.i.x_2) {
                                                break reroute;
                                            }
                                            break detour;
                                        case 1759555:
                                            {
                                                // Final step: passes the AudioManager and null to
                                                // Fragment$a.o and returns.
                                                Fragment$a.o(manager, null);
                                                return;
                                            }
                                        default:
                                            {
                                                // Default step: looks up the object by context and
                                                // name and casts it; a non-AudioManager result
                                                // throws ClassCastException.
                                                AudioManager audio = (AudioManager) c.c.a.a.q0.a.m(context, serviceName);
                                                if (((h.a) null).a) {
                                                    break advance;
                                                }
                                                state = x.h(decodeString("").intern());
                                                manager = audio;
                                                continue;
                                            }
                                    }
                                    key = decodeString("").intern();
                                    break;
                                }
                                key = decodeString("").intern();
                                break;
                            }
                            key = decodeString("").intern();
                            break;
                        }
                        key = decodeString("").intern();
                        break;
                    }
                    key = decodeString("").intern();
                    break;
                }
                key = decodeString("").intern();
                break;
            }
        }
    }

    /**
     * Reports whether the current player is playing. When mediaPlayer is captured, the answer
     * comes from k.p(player), and the other return cases give false.
     */
    public boolean isPlaying() {
        IMediaPlayer player = null;
        String key = decodeString("").intern();
        dispatch: while (true) {
            int state = b_2.b_3.o(key);
            while (true) {
                String nextKey;
                restart: {
                    reroute: {
                        rehash: {
                            advance: {
                                switch (state) {
                                    case 1739063:
                                        if (!s.y.i) {
                                            break reroute;
                                        }
                                        nextKey = decodeString("").intern();
                                        break restart;
                                    case 1741107:
                                        if (k.h() <= 0) {
                                            nextKey = decodeString("").intern();
                                            break restart;
                                        }
                                        key = decodeString("").intern();
                                        continue dispatch;
                                    case 1741765:
                                        if (!c.c.a.a.j0.e$c.a_3) {
                                            break rehash;
                                        }
                                        nextKey = decodeString("").intern();
                                        break restart;
                                    case 1742591:
                                        return false;
                                    case 1742629:
                                        if (b.h.a.e.h <= 0) {
                                            break rehash;
                                        }
                                        nextKey = decodeString("").intern();
                                        break restart;
                                    case 1746483:
                                        if (v.a_3 >= 0) {
                                            break rehash;
                                        }
                                        break reroute;
                                    case 1746751:
                                        if (a.q() != 0) {
                                            break advance;
                                        }
                                        nextKey = decodeString("").intern();
                                        break restart;
                                    case 1748989:
                                        {
                                            Fragment$a.n();
                                            if (g.a) {
                                                break rehash;
                                            }
                                            break advance;
                                        }
                                    case 1751235:
                                        {
                                            e$c.g();
                                            e$g.h();
                                            break rehash;
                                        }
                                    case 1752230:
                                        if (!c.f.a.a.g()) {
                                            break;
                                        }
                                        nextKey = decodeString("").intern();
                                        break restart;
                                    case 1753234:
                                        if (b_2.b_3.c()) {
                                            break reroute;
                                        }
                                        nextKey = decodeString("").intern();
                                        break restart;
                                    case 1754213:
                                        if (c.g.a.h.g() <= 0) {
                                            break reroute;
                                        }
                                        key = decodeString("").intern();
                                        continue dispatch;
                                    case 1755343:
                                        if (e1.q >= 0) {
                                            break reroute;
                                        }
                                        nextKey = decodeString("").intern();
                                        break restart;
                                    case 1755748:
                                        // Answer taken from the captured player, so a later change
                                        // to mediaPlayer does not affect this call.
                                        return k.p(player);
                                    case 1755752:
                                        {
                                            e1.w();
                                            b_2$a.h();
                                            // Returns false after two guard calls, without asking
                                            // the player.
                                            return false;
                                        }
                                    case 1758262:
                                        if (!n.e) {
                                            break advance;
                                        }
                                        break;
                                    case 1759561:
                                        {
                                            // Reads mediaPlayer once; with no player, it restarts
                                            // the dispatch with a new key instead of capturing
                                            // null.
                                            IMediaPlayer current = this.mediaPlayer;
                                            if (current != null) {
                                                state = x.h(decodeString("").intern());
                                                player = current;
                                                continue;
                                            }
                                            key = decodeString("").intern();
                                            continue dispatch;
                                        }
                                    default:
                                        if (!b.e.k.c_2.c_4) {
                                            break rehash;
                                        }
                                        nextKey = decodeString("").intern();
                                        break restart;
                                }
                                key = decodeString("").intern();
                                break;
                            }
                            key = decodeString("").intern();
                            break;
                        }
                        key = decodeString("").intern();
                        break;
                    }
                    nextKey = decodeString("").intern();
                }
                state = x.h(nextKey);
            }
        }
    }

    /**
     * Returns the playback position from e$c.h(player) for the captured mediaPlayer, or 0 from
     * either of its constant exits.
     */
    public long getCurrentPosition() {
        IMediaPlayer player = null;
        String key = decodeString("").intern();
        dispatch: while (true) {
            int state = b_2.b_3.o(key);
            while (true) {
                String nextKey;
                restart: {
                    reroute: {
                        switch (state) {
                            case 1737896:
                                {
                                    b.e.j.a.h();
                                    return 0L;
                                }
                            case 1738403:
                                if (f0.m() >= 0) {
                                    break reroute;
                                }
                                key = decodeString("").intern();
                                continue dispatch;
                            case 1739057:
                                if (q.a.i) {
                                    nextKey = decodeString("").intern();
                                    break restart;
                                }
                                key = decodeString("").intern();
                                continue dispatch;
                            case 1740046:
                                if (b.e.j.a.a_3 >= 0) {
                                    break reroute;
                                }
                                nextKey = decodeString("").intern();
                                break restart;
                            case 1742836:
                                if (v.a_3 >= 0) {
                                    nextKey = decodeString("").intern();
                                    break restart;
                                }
                                nextKey = decodeString("").intern();
                                break restart;
                            case 1742865:
                                // Constant exit giving 0, the same value the other constant exit
                                // returns after b.e.j.a.h.
                                return 0L;
                            case 1743661:
                                if (StaggeredGridLayoutManager.d_2.e) {
                                    break reroute;
                                }
                                key = decodeString("").intern();
                                continue dispatch;
                            case 1744044:
                                // Position taken from the captured player.
                                return e$c.h(player);
                            case 1746403:
                                if (x.p() <= 0) {
                                    nextKey = decodeString("").intern();
                                    break restart;
                                }
                                nextKey = decodeString("").intern();
                                break restart;
                            case 1746681:
                                if (!b.b.k.a.c_2.g()) {
                                    nextKey = decodeString("").intern();
                                    break restart;
                                }
                                break;
                            case 1746904:
                                if (AlertController$a.a != 0) {
                                    break;
                                }
                                key = decodeString("").intern();
                                continue dispatch;
                            case 1748988:
                                if (((b.n.a.a.h.e) null).q) {
                                    break reroute;
                                }
                                nextKey = decodeString("").intern();
                                break restart;
                            case 1754132:
                                {
                                    c.g.a.h.g();
                                    c.g.a.h.g();
                                    nextKey = decodeString("").intern();
                                    break restart;
                                }
                            case 1755158:
                                if (x.p() <= 0) {
                                    break reroute;
                                }
                                key = decodeString("").intern();
                                continue dispatch;
                            case 1758587:
                                if (!((b.n.a.a.h.e) null).q) {
                                    nextKey = decodeString("").intern();
                                    break restart;
                                }
                                nextKey = decodeString("").intern();
                                break restart;
                            case 1759049:
                                {
                                    // Reads mediaPlayer once; with no player, it moves on by
                                    // nextKey without capturing it.
                                    IMediaPlayer current = this.mediaPlayer;
                                    if (current == null) {
                                        nextKey = decodeString("").intern();
                                        break restart;
                                    }
                                    state = b_2.b_3.o(decodeString("").intern());
                                    player = current;
                                    continue;
                                }
                            case 1759397:
                                if (((h.a) null).d()) {
                                    nextKey = decodeString("").intern();
                                    break restart;
                                }
                                nextKey = decodeString("").intern();
                                break restart;
                            default:
                                if (SearchView$d.o()) {
                                    break;
                                }
                                nextKey = decodeString("").intern();
                                break restart;
                        }
                        key = decodeString("").intern();
                        break;
                    }
                    nextKey = decodeString("").intern();
                }
                state = x.h(nextKey);
            }
        }
    }

    /**
     * Returns the duration from j$b.m(player) for the captured mediaPlayer, or 0 from either of
     * its constant exits.
     */
    public long getDuration() {
        IMediaPlayer player = null;
        String key = decodeString("").intern();
        dispatch: while (true) {
            int state = x.h(key);
            while (true) {
                String nextKey;
                restart: {
                    reroute: {
                        rehash: {
                            advance: {
                                switch (state) {
                                    case 1740233:
                                        if (v.a_3 >= 0) {
                                            break reroute;
                                        }
                                        nextKey = decodeString("").intern();
                                        break restart;
                                    case 1741723:
                                        if (b_2.b_3.c()) {
                                            break rehash;
                                        }
                                        key = decodeString("").intern();
                                        continue dispatch;
                                    case 1741784:
                                        if (r$a.g() >= 0) {
                                            break advance;
                                        }
                                        key = decodeString("").intern();
                                        continue dispatch;
                                    case 1742763:
                                        // Duration taken from the captured player.
                                        return j$b.m(player);
                                    case 1746472:
                                        if (b.b.d_2.e() <= 0) {
                                            break;
                                        }
                                        nextKey = decodeString("").intern();
                                        break restart;
                                    case 1746948:
                                        {
                                            SearchView$d.o();
                                            break reroute;
                                        }
                                    case 1747095:
                                        {
                                            // Reads mediaPlayer once; with no player, it moves on
                                            // by nextKey.
                                            IMediaPlayer current = this.mediaPlayer;
                                            if (current == null) {
                                                nextKey = decodeString("").intern();
                                                break restart;
                                            }
                                            state = b_2.b_3.o(decodeString("").intern());
                                            player = current;
                                            continue;
                                        }
                                    case 1747428:
                                        if (Fragment$a.a) {
                                            break;
                                        }
                                        key = decodeString("").intern();
                                        continue dispatch;
                                    case 1749298:
                                        // Constant exit giving 0, matching the other zero exit
                                        // after b.a.b_2.p.
                                        return 0L;
                                    case 1751407:
                                        if (t$a.m() != 0) {
                                            break rehash;
                                        }
                                        break;
                                    case 1751524:
                                        if (!c.a.a.w.a.i()) {
                                            nextKey = decodeString("").intern();
                                            break restart;
                                        }
                                        key = decodeString("").intern();
                                        continue dispatch;
                                    case 1753293:
                                        if (e$c.g()) {
                                            break reroute;
                                        }
                                        nextKey = decodeString("").intern();
                                        break restart;
                                    case 1753445:
                                        {
                                            n.o();
                                            if (c.f.a.a.a < 0) {
                                                break reroute;
                                            }
                                            break advance;
                                        }
                                    case 1753597:
                                        if (!c.a.a.w.a.i()) {
                                            break advance;
                                        }
                                        key = decodeString("").intern();
                                        continue dispatch;
                                    case 1755628:
                                        if (AlertController$a.c()) {
                                            break reroute;
                                        }
                                        break rehash;
                                    case 1755735:
                                        if (d_2$c$a.a <= 0) {
                                            nextKey = decodeString("").intern();
                                            break restart;
                                        }
                                        nextKey = decodeString("").intern();
                                        break restart;
                                    case 1758210:
                                        {
                                            b.a.b_2.p();
                                            return 0L;
                                        }
                                    default:
                                        if (g.a) {
                                            break;
                                        }
                                        key = decodeString("").intern();
                                        continue dispatch;
                                }
                                key = decodeString("").intern();
                                break;
                            }
                            key = decodeString("").intern();
                            break;
                        }
                        key = decodeString("").intern();
                        break;
                    }
                    key = decodeString("").intern();
                    break;
                }
                state = b_2.b_3.o(nextKey);
            }
        }
    }

    /**
     * Sizes the view from the measure specs, screenScale and the recorded video size, then calls
     * setMeasuredDimension once in its final step, as the View contract requires before onMeasure
     * returns. Depending on the case reached, it keeps the full size, forces 16:9 or 4:3, or
     * scales one side by the video's aspect ratio. Each step that reads a zero videoWidth or
     * videoHeight falls back to the full size.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Divisor for the 4:3 rule; it is 0 until the scale-3 step sets it to 3.
        int divisor = 0;
        int width = 0;
        int height = 0;
        int scale = 0;
        int sourceWidth = 0;
        int measuredWidth = 0;
        int measuredHeight = 0;
        int sourceHeight = 0;
        String key = decodeString("").intern();
        dispatch: while (true) {
            int state = x.h(key);
            while (true) {
                String nextKey;
                restart: {
                    reroute: {
                        rehash: {
                            advance: {
                                detour: {
                                    switch (state) {
                                        case 1738096:
                                            // Final step: applies whichever width and height the
                                            // earlier cases set.
                                            setMeasuredDimension(measuredWidth, measuredHeight);
                                            return;
                                        case 1738107:
                                            // Fits the height and scales the width by the video's
                                            // aspect ratio. For a 1280x720 video and height 1920:
                                            // 1280·1920/720 = 3413, with the fraction dropped. The
                                            // multiplication comes first, so the int product must
                                            // stay below 2^31.
                                            measuredWidth = sourceWidth * height / sourceHeight;
                                            break rehash;
                                        case 1738820:
                                            if (b.b.k.a.c_2.b_4) {
                                                break advance;
                                            }
                                            nextKey = decodeString("").intern();
                                            break restart;
                                        case 1739221:
                                            // Any scale other than 3 keeps the full width, and the
                                            // rehash exit adds the full height; scale 3 sets
                                            // divisor 3 for the 4:3 rule.
                                            if (scale != 3) {
                                                measuredWidth = width;
                                                break rehash;
                                            }
                                            state = x.h(decodeString("").intern());
                                            divisor = 3;
                                            continue;
                                        case 1740139:
                                            // Forces 16:9 at full width: width 1080 gives
                                            // 1080·9/16 = 607, with integer division dropping the
                                            // .5.
                                            measuredHeight = width * 9 / 16;
                                            measuredWidth = width;
                                            break reroute;
                                        case 1740215:
                                            {
                                                // A zero width means no video size is known yet, so
                                                // the full width is kept and rehash adds the full
                                                // height.
                                                int current = this.videoWidth;
                                                if (current != 0) {
                                                    state = x.h(decodeString("").intern());
                                                    sourceWidth = current;
                                                    continue;
                                                }
                                                measuredWidth = width;
                                                break rehash;
                                            }
                                        case 1741333:
                                            // Scale 2 restarts the dispatch with a new key, and
                                            // any other scale moves on by nextKey.
                                            if (scale != 2) {
                                                nextKey = decodeString("").intern();
                                                break restart;
                                            }
                                            key = decodeString("").intern();
                                            continue dispatch;
                                        case 1741956:
                                            // 4:3 width from the height: height 1080 with divisor
                                            // 3 gives 1080·4/3 = 1440; the rehash exit keeps the
                                            // full height.
                                            measuredWidth = height * 4 / divisor;
                                            break rehash;
                                        case 1742658:
                                            {
                                                // A zero height falls back to the full size, as a
                                                // zero width does, so neither later division sees
                                                // zero from these fields.
                                                int current = this.videoHeight;
                                                if (current != 0) {
                                                    state = b_2.b_3.o(decodeString("").intern());
                                                    sourceHeight = current;
                                                    continue;
                                                }
                                                measuredWidth = width;
                                                break rehash;
                                            }
                                        case 1742938:
                                            if (!x.c_4) {
                                                break advance;
                                            }
                                            break detour;
                                        case 1743060:
                                            if (ActionBarOverlayLayout$b.a) {
                                                nextKey = decodeString("").intern();
                                                break restart;
                                            }
                                            key = decodeString("").intern();
                                            continue dispatch;
                                        case 1743103:
                                            if (b.a.b_2.d != 0) {
                                                break;
                                            }
                                            nextKey = decodeString("").intern();
                                            break restart;
                                        case 1744057:
                                            if (n.o() >= 0) {
                                                break;
                                            }
                                            state = b_2.b_3.o(decodeString("").intern());
                                            continue;
                                        case 1746744:
                                            {
                                                c.f.a.a.g();
                                                if (b.a.b_2.p() < 0) {
                                                    nextKey = decodeString("").intern();
                                                    break restart;
                                                }
                                                nextKey = decodeString("").intern();
                                                break restart;
                                            }
                                        case 1747096:
                                            {
                                                // getDefaultSize with a minimum of 0 returns the
                                                // spec size for EXACTLY and AT_MOST and 0 for
                                                // UNSPECIFIED. A screenScale of 1 skips storing it,
                                                // leaving scale at 0.
                                                width = SurfaceView.getDefaultSize(0, widthMeasureSpec);
                                                height = SurfaceView.getDefaultSize(0, heightMeasureSpec);
                                                int current = this.screenScale;
                                                if (current != 1) {
                                                    state = b_2.b_3.o(decodeString("").intern());
                                                    scale = current;
                                                    continue;
                                                }
                                                nextKey = decodeString("").intern();
                                                break restart;
                                            }
                                        case 1748462:
                                            if (q0.e() <= 0) {
                                                nextKey = decodeString("").intern();
                                                break restart;
                                            }
                                            key = decodeString("").intern();
                                            continue dispatch;
                                        case 1748895:
                                            if (ActionBarOverlayLayout$b.a) {
                                                break;
                                            }
                                            key = decodeString("").intern();
                                            continue dispatch;
                                        case 1751236:
                                            if (!((h.a) null).d()) {
                                                break;
                                            }
                                            key = decodeString("").intern();
                                            continue dispatch;
                                        case 1751334:
                                            {
                                                AlertController$a.c();
                                                nextKey = decodeString("").intern();
                                                break restart;
                                            }
                                        case 1751764:
                                            if (!a.k) {
                                                break detour;
                                            }
                                            nextKey = decodeString("").intern();
                                            break restart;
                                        case 1754093:
                                            {
                                                b.b.d_2.e();
                                                if (c.f.a.a.a >= 0) {
                                                    nextKey = decodeString("").intern();
                                                    break restart;
                                                }
                                                break advance;
                                            }
                                        case 1754429:
                                            if (q.a.j() != 0) {
                                                break;
                                            }
                                            nextKey = decodeString("").intern();
                                            break restart;
                                        case 1755213:
                                            if (R$string.h() != 0) {
                                                nextKey = decodeString("").intern();
                                                break restart;
                                            }
                                            key = decodeString("").intern();
                                            continue dispatch;
                                        case 1758134:
                                            {
                                                q.a.j();
                                                t$a.m();
                                                return;
                                            }
                                        case 1759560:
                                            // Compares the video-to-view ratios per axis in float
                                            // to choose which side the video should fill. For a
                                            // 1280x720 video in 1080x1920: 1280/1080 ≈ 1.185 is
                                            // above 720/1920 = 0.375, so the first key is taken.
                                            key = (float) sourceWidth / width > (float) sourceHeight / height ? decodeString("").intern()
                                                    : decodeString("").intern();
                                            continue dispatch;
                                        default:
                                            // Fits the width and scales the height: a 1280x720
                                            // video at width 1080 gives 720·1080/1280 = 607.
                                            measuredHeight = sourceHeight * width / sourceWidth;
                                            measuredWidth = width;
                                            break reroute;
                                    }
                                    key = decodeString("").intern();
                                    break;
                                }
                                key = decodeString("").intern();
                                break;
                            }
                            key = decodeString("").intern();
                            break;
                        }
                        // Reached by every break to rehash: pairs the chosen width with the full
                        // measured height.
                        measuredHeight = height;
                    }
                    nextKey = decodeString("").intern();
                }
                state = b_2.b_3.o(nextKey);
            }
        }
    }

    /**
     * Releases the audio setup and the current player. It looks up the object cast to AudioManager
     * from the stored context and a name decoded by l.n (start 7, length 5, cipherKey 11689 or
     * 38161), and passes it with null to Fragment$a.o. Then, when mediaPlayer is set, it passes it
     * to b_2$a.d and q0.i and clears the field.
     */
    public void releasePlayer() {
        Context context = null;
        String serviceName = null;
        AudioManager manager = null;
        IMediaPlayer player = null;
        short[] table = null;
        int index = 0;
        short seed = 0;
        int seedSquare = 0;
        int offset = 0;
        int doubled = 0;
        int shift = 0;
        int cipherKey = 0;
        short[] source = null;
        int start = 0;
        String key = decodeString("").intern();
        dispatch: while (true) {
            int state = x.h(key);
            while (true) {
                // pendingPlayer keeps the captured player across a step, and the loop bottom
                // writes it back into player; cases that continue set player themselves.
                IMediaPlayer pendingPlayer;
                carry: {
                    reroute: {
                        String nextKey;
                        rehash: {
                            advance: {
                                String altKey;
                                detour: {
                                    bypass: {
                                        fallback: {
                                            switch (state) {
                                                case 1738038:
                                                    pendingPlayer = player;
                                                    if (n.o() >= 0) {
                                                        break advance;
                                                    }
                                                    state = x.h(decodeString("").intern());
                                                    player = pendingPlayer;
                                                    // Index of the seed entry, just before the 5 name
                                                    // entries starting at 7.
                                                    index = 6;
                                                    continue;
                                                case 1739999:
                                                    if (!c.f.a.a.g()) {
                                                        pendingPlayer = player;
                                                        break advance;
                                                    }
                                                    break fallback;
                                                case 1741636:
                                                    // Passes the captured player to b_2$a.d and the
                                                    // field to q0.i, then clears mediaPlayer so pause,
                                                    // stopPlayback and the getters see no player. Both
                                                    // refer to the same object unless the field changed
                                                    // after the capture.
                                                    b_2$a.d(player);
                                                    pendingPlayer = player;
                                                    q0.i(mediaPlayer);
                                                    mediaPlayer = null;
                                                    nextKey = decodeString("").intern();
                                                    break rehash;
                                                case 1741938:
                                                    {
                                                        pendingPlayer = player;
                                                        // Doubles seed² plus offset for the sign test; the
                                                        // sum can wrap for seeds near the short limits.
                                                        int sum = seedSquare + offset;
                                                        int twice = sum + sum;
                                                        if (q0.a != 0) {
                                                            break advance;
                                                        }
                                                        state = x.h(decodeString("").intern());
                                                        doubled = twice;
                                                        player = pendingPlayer;
                                                        continue;
                                                    }
                                                case 1743103:
                                                    pendingPlayer = player;
                                                    // One of two cipher keys for l.n, 11689 here and
                                                    // 38161 in a sibling case; the last one set is used.
                                                    cipherKey = 11689;
                                                    nextKey = decodeString("").intern();
                                                    break rehash;
                                                case 1743951:
                                                    pendingPlayer = player;
                                                    if (R$string.h() != 0) {
                                                        nextKey = decodeString("").intern();
                                                        break rehash;
                                                    }
                                                    state = b_2.b_3.o(decodeString("").intern());
                                                    player = pendingPlayer;
                                                    // Start of the name slice, right after the seed at
                                                    // index 6.
                                                    start = 7;
                                                    continue;
                                                case 1743997:
                                                    {
                                                        f0.m();
                                                        pendingPlayer = player;
                                                        break advance;
                                                    }
                                                case 1748881:
                                                    {
                                                        pendingPlayer = player;
                                                        // Squares the seed and sets offset 5564881, the two
                                                        // parts of the doubled sum.
                                                        int squared = seed * seed;
                                                        if (v.a_3 >= 0) {
                                                            altKey = decodeString("").intern();
                                                            break detour;
                                                        }
                                                        state = x.h(decodeString("").intern());
                                                        offset = 5564881;
                                                        seedSquare = squared;
                                                        player = pendingPlayer;
                                                        continue;
                                                    }
                                                case 1749292:
                                                    if (c.g.a.h.g() > 0) {
                                                        break;
                                                    }
                                                    pendingPlayer = player;
                                                    nextKey = decodeString("").intern();
                                                    break rehash;
                                                case 1749344:
                                                    {
                                                        Toolbar$g$a.c();
                                                        a.q();
                                                        // Exit after two guard calls; the release step may
                                                        // not have run on this path.
                                                        return;
                                                    }
                                                case 1749675:
                                                    {
                                                        pendingPlayer = player;
                                                        // Decodes 5 entries from start with the chosen
                                                        // cipherKey into the name passed to the lookup.
                                                        String decoded = l.n(source, start, 5, cipherKey);
                                                        if (c.g.a.h.a >= 0) {
                                                            break advance;
                                                        }
                                                        state = x.h(decodeString("").intern());
                                                        serviceName = decoded;
                                                        break carry;
                                                    }
                                                case 1751747:
                                                    {
                                                        pendingPlayer = player;
                                                        // Captures shortTable as the table from which the
                                                        // seed is read.
                                                        short[] data = GVideoPlayer.shortTable;
                                                        if (AlertController$a.c()) {
                                                            break advance;
                                                        }
                                                        state = b_2.b_3.o(decodeString("").intern());
                                                        table = data;
                                                        player = pendingPlayer;
                                                        continue;
                                                    }
                                                case 1752368:
                                                    {
                                                        pendingPlayer = player;
                                                        // Passes the AudioManager and null to Fragment$a.o,
                                                        // then reads mediaPlayer; only a non-null player
                                                        // goes on toward the release step.
                                                        Fragment$a.o(manager, null);
                                                        player = mediaPlayer;
                                                        if (player != null) {
                                                            key = decodeString("").intern();
                                                            continue dispatch;
                                                        }
                                                        nextKey = decodeString("").intern();
                                                        break rehash;
                                                    }
                                                case 1753689:
                                                    {
                                                        b.a.b_2.p();
                                                        if (g.c() >= 0) {
                                                            break fallback;
                                                        }
                                                        break;
                                                    }
                                                case 1754445:
                                                    {
                                                        pendingPlayer = player;
                                                        // Reads the seed entry; an index past the table's
                                                        // end throws ArrayIndexOutOfBoundsException.
                                                        short value = table[index];
                                                        if (Toolbar$g$a.a) {
                                                            altKey = decodeString("").intern();
                                                            break detour;
                                                        }
                                                        state = x.h(decodeString("").intern());
                                                        seed = value;
                                                        player = pendingPlayer;
                                                        continue;
                                                    }
                                                case 1755442:
                                                    pendingPlayer = player;
                                                    cipherKey = 38161;
                                                    nextKey = decodeString("").intern();
                                                    break rehash;
                                                case 1755585:
                                                    {
                                                        pendingPlayer = player;
                                                        int sum = seed + shift;
                                                        // Takes the detour key when (seed + shift)² −
                                                        // doubled is above zero. For seed 0 with shift 2359
                                                        // and doubled 11129762: 5564881 − 11129762 =
                                                        // −5564881, so the nextKey exit is taken.
                                                        if (sum * sum - doubled > 0) {
                                                            altKey = decodeString("").intern();
                                                            break detour;
                                                        }
                                                        nextKey = decodeString("").intern();
                                                        break rehash;
                                                    }
                                                case 1757948:
                                                    {
                                                        pendingPlayer = player;
                                                        // Looks up the object by context and name and casts
                                                        // it; a non-AudioManager result throws
                                                        // ClassCastException.
                                                        AudioManager audio = (AudioManager) c.c.a.a.q0.a.m(context,
                                                                serviceName);
                                                        if (b.e.j.a.a_3 >= 0) {
                                                            break bypass;
                                                        }
                                                        state = b_2.b_3.o(decodeString("").intern());
                                                        manager = audio;
                                                        break carry;
                                                    }
                                                case 1758027:
                                                    pendingPlayer = player;
                                                    if (!l.p()) {
                                                        altKey = decodeString("").intern();
                                                        break detour;
                                                    }
                                                    state = x.h(decodeString("").intern());
                                                    player = pendingPlayer;
                                                    // Shift 2359 added to the seed before squaring in
                                                    // the sign test.
                                                    shift = 2359;
                                                    continue;
                                                case 1758064:
                                                    {
                                                        pendingPlayer = player;
                                                        // Captures the stored context and the table for the
                                                        // name lookup.
                                                        Context current = this.context;
                                                        short[] data = GVideoPlayer.shortTable;
                                                        if (c.c.a.a.j0.e$c.m()) {
                                                            break advance;
                                                        }
                                                        state = x.h(decodeString("").intern());
                                                        source = data;
                                                        context = current;
                                                        break carry;
                                                    }
                                                default:
                                                    // Any state without a label ends the call here, so
                                                    // an unmatched key returns without releasing
                                                    // anything.
                                                    return;
                                            }
                                            key = decodeString("").intern();
                                            break;
                                        }
                                        pendingPlayer = player;
                                    }
                                    altKey = decodeString("").intern();
                                }
                                state = b_2.b_3.o(altKey);
                                break reroute;
                            }
                            nextKey = decodeString("").intern();
                        }
                        state = x.h(nextKey);
                    }
                }
                player = pendingPlayer;
            }
        }
    }

    public int getBufferPercentage() {
        // Last percent stored by notifyBufferingUpdate; it is not reset when a new path is set.
        return bufferPercentage;
    }

    public String getUrl() {
        // URL from the last setVideoPath call, or null before any.
        return url;
    }

    public void setOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener) {
        // notifyBufferingUpdate reads this field on each event, so the new listener applies from
        // the next event, and null stops forwarding.
        this.onBufferingUpdateListener = onBufferingUpdateListener;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener onCompletionListener) {
        // Read by notifyCompletion at each event; null means completions are not forwarded.
        this.onCompletionListener = onCompletionListener;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener onErrorListener) {
        // Read by notifyError at each event; the error is still answered by notifyError's own
        // return cases whatever this holds.
        this.onErrorListener = onErrorListener;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener onInfoListener) {
        // Read by notifyInfo at each event; null means info events are not forwarded.
        this.onInfoListener = onInfoListener;
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener onPreparedListener) {
        // Read by notifyPrepared; it must be set before the player reports ready, or that event is
        // not forwarded.
        this.onPreparedListener = onPreparedListener;
    }

    public boolean codecChanged;

    public void pause() {
        // Passes pause to the current player, and does nothing when there is none.
        if (mediaPlayer != null) mediaPlayer.pause();
    }

    public void stopPlayback() {
        // Stops the current player without releasing it or clearing mediaPlayer; releasePlayer
        // does both.
        if (mediaPlayer != null) mediaPlayer.stop();
    }

    public void setScreenScale(int scale) {
        // Stores the scale mode that onMeasure reads, then passes this view to c.a.a.w.a.q.
        this.screenScale = scale;
        c.a.a.w.a.q(this);
    }

    /**
     * Replaces the player for a new URL. Its steps store the URL, take detectedMode from r$a.j(),
     * look up an AudioManager and release any previous player. It then creates either an
     * IjkMediaPlayer configured with many options or an AndroidMediaPlayer, stores it in
     * mediaPlayer, and passes it with each callback field and the URL to helper calls. Exceptions
     * caught inside steps are kept in error and routed to a shared recovery step, and one step
     * passes the saved exception to b.h.a.e.u.
     */
    public void setVideoPath(String url) {
        int altMode = 0;
        boolean wasPrepared = false;
        int currentMode = 0;
        boolean matchesPrefix = false;
        String configuredValue = null;
        boolean configuredEmpty = false;
        // First state, converted with b_2.b_3.o; most of the locals below carry values from one
        // step to later steps.
        int state = b_2.b_3.o(decodeString("").intern());
        long flag = 0L;
        IMediaPlayer previous = null;
        Exception error = null;
        AbstractMediaPlayer created = null;
        String optionText = null;
        int formatCategory = 0;
        int playerCategory = 0;
        int modeValue = 0;
        int cipherKey = 0;
        int detectedMode = 0;
        boolean supported = false;
        int storedMode = 0;
        boolean hasMarker = false;
        IjkMediaPlayer ijkPlayer = null;
        int targetMode = 0;
        // Each pass runs one case. The labeled blocks exist only as jump targets, and the code
        // after each closing brace picks the next key and converter for the block that was broken
        // out of.
        while (true) {
            // Each case copies error into lastError on entry and the loop bottom writes it back,
            // so normal exits leave error unchanged, while a catch that jumps to recovery skips
            // that write and keeps the new exception.
            Exception lastError;
            settle: {
            restart: {
            reroute: {
            rehash: {
            advance: {
            String detourKey;
            detour: {
            bypass: {
            fallback: {
            resume: {
            retry: {
            recover: {
            rescue: {
            String proceedKey;
            proceed: {
            forward: {
            relay: {
            handoff: {
            String divertKey;
            divert: {
            String deflectKey;
            deflect: {
            redirect: {
            pass: {
            String shiftKey;
            shift: {
            turn: {
            finish: {
            branch: {
            String forkKey;
            fork: {
            optionSet: {
            playerChosen: {
            useIjkPlayer: {
            released: {
            String hopKey;
            hop: {
                switch (state) {
                    case 1738299:
                        lastError = error;
                        // One of two cipher keys, 8365 here and 6586 in a sibling case, used for
                        // every name slice that follows.
                        cipherKey = 8365;
                        break bypass;
                    case 1738312:
                        {
                            lastError = error;
                            // Stores the URL before anything else, because the URL checks and the
                            // wiring step read the field, not the parameter.
                            this.url = url;
                            detectedMode = StaggeredGridLayoutManager.d_2.r(r$a.j());
                            AudioManager manager = (AudioManager) b_2$a.k(context,
                                    r$a.d(GVideoPlayer.shortTable, 19, 5, cipherKey));
                            formatCategory = 1;
                            ((s.l) null).an(manager, null, 3, 1);
                            state = x.h(decodeString("").intern());
                            // Sets the state first and sets targetMode to 4, the value
                            // detectedMode is later compared with; the reroute exit reaches the
                            // loop bottom with that state.
                            targetMode = 4;
                            break reroute;
                        }
                    case 1738405:
                        {
                            lastError = error;
                            String optionName;
                            short[] data;
                            // Configures ijkPlayer through helper calls, each given the player, a
                            // category number, a name sliced from shortTable with cipherKey, and a
                            // value. Slices run back to back from index 31 to 361, so changing one
                            // length shifts every later start. A throw in the first try goes to
                            // rescue, and one in the second goes to recover.
                            try {
                                ((s.l) null).aj(ijkPlayer, formatCategory,
                                        l.n(GVideoPlayer.shortTable, 31, 10, cipherKey), optionText);
                                optionName = c.f.a.a.m(GVideoPlayer.shortTable, 49, 9, cipherKey);
                                data = GVideoPlayer.shortTable;
                            } catch (Exception caught) {
                                error = caught;
                                break rescue;
                            }
                            try {
                                ((s.l) null).aj(ijkPlayer, formatCategory, optionName, k.g(data, 58, 6, cipherKey));
                                AlertController$a.d(ijkPlayer, formatCategory,
                                        m.h(GVideoPlayer.shortTable, 64, 15, cipherKey),
                                        c.a.a.w.a.j(GVideoPlayer.shortTable, 79, 7, cipherKey));
                                c.g.a.h.c(ijkPlayer, formatCategory,
                                        Fragment$a.i(GVideoPlayer.shortTable, 86, 25, cipherKey), 0L);
                                g.f(ijkPlayer, formatCategory,
                                        j$b.e(GVideoPlayer.shortTable, 111, 18, cipherKey), 1L);
                                g.f(ijkPlayer, formatCategory,
                                        b.h.a.e.n(GVideoPlayer.shortTable, 129, 21, cipherKey), 20000L);
                                g.f(ijkPlayer, formatCategory,
                                        q.a.t(GVideoPlayer.shortTable, 150, 9, cipherKey), 1L);
                                AlertController$a.d(ijkPlayer, formatCategory,
                                        b_2.b_3.h(GVideoPlayer.shortTable, 159, 10, cipherKey),
                                        ((o.e) null).y(GVideoPlayer.shortTable, 169, 10, cipherKey));
                                // This call uses altMode as its category, which is 0 unless the
                                // altMode step set it to 2 earlier.
                                c.g.a.h.c(ijkPlayer, altMode,
                                        ((b.n.a.a.h.e) null).z(GVideoPlayer.shortTable, 179, 16, cipherKey), 48L);
                                c.g.a.h.c(ijkPlayer, 4, e$c.j(GVideoPlayer.shortTable, 195, 9, cipherKey), 5L);
                                g.f(ijkPlayer, 4, j$b.e(GVideoPlayer.shortTable, 204, 14, cipherKey), 842225234L);
                                c.g.a.h.c(ijkPlayer, 4,
                                        b.b.k.k.i.ah(GVideoPlayer.shortTable, 218, 16, cipherKey), 0L);
                                // Passes the current decoderMode as the value and copies it into
                                // modeValue for the later comparison with formatCategory.
                                g.f(ijkPlayer, 4,
                                        c.c.a.a.q0.a.e(GVideoPlayer.shortTable, 234, 10, cipherKey), decoderMode);
                                modeValue = decoderMode;
                            } catch (Exception caught) {
                                error = caught;
                                break recover;
                            }
                            state = x.h(decodeString("").intern());
                            // Sets flag 1 and playerCategory 4 for the six-option step, along with
                            // the next state, then leaves through settle to the loop bottom.
                            flag = 1L;
                            playerCategory = 4;
                            break settle;
                        }
                    case 1740171:
                        lastError = error;
                        try {
                            // Sets decoderMode to formatCategory, which is 1 once the first step
                            // has run; relay leads to proceedKey.
                            decoderMode = formatCategory;
                            break relay;
                        } catch (Exception caught) {
                            error = caught;
                            break recover;
                        }
                    case 1740202:
                        lastError = error;
                        try {
                            // Captures decoderMode for the currentMode < altMode test.
                            currentMode = decoderMode;
                        } catch (Exception caught) {
                            error = caught;
                            break retry;
                        }
                        divertKey = decodeString("").intern();
                        break divert;
                    case 1740774:
                        lastError = error;
                        // A player that was prepared takes the turn exit, and one that was not
                        // takes redirect; each picks a different next key.
                        if (wasPrepared) {
                            break turn;
                        }
                        break redirect;
                    case 1741114:
                        {
                            // saved restores error after a successful continue, since continue
                            // skips the loop-bottom write-back.
                            Exception saved = error;
                            try {
                                storedMode = decoderMode;
                            } catch (Exception caught) {
                                error = caught;
                                break resume;
                            }
                            state = b_2.b_3.o(decodeString("").intern());
                            error = saved;
                            continue;
                        }
                    case 1741194:
                        lastError = error;
                        try {
                            // Wires the new player: clears prepared, then makes one helper call
                            // each with mediaPlayer and the prepared, completion, info, error and
                            // buffering callbacks, passes the URL, and ends with u on the player.
                            // If any call throws, the rest are skipped and the exception goes to
                            // recovery.
                            d_2$c$a.g(this, 0);
                            prepared = false;
                            b.b.k.k.i.ad(mediaPlayer, preparedListener2);
                            d_2$c$a.o(mediaPlayer, completionListener2);
                            ActionBarOverlayLayout$b.h(mediaPlayer, infoListener2);
                            b.b.o.i.d_2.d_3.h(mediaPlayer, errorListener2);
                            q.a.u(mediaPlayer, secondaryBufferingListener);
                            w$d_2$b.e(mediaPlayer, url);
                            ((o.e) null).u(mediaPlayer);
                            break finish;
                        } catch (Exception caught) {
                            error = caught;
                            break recover;
                        }
                    case 1741203:
                        lastError = error;
                        // Without the URL marker, the step leaves through deflect; with it,
                        // through branch.
                        if (!hasMarker) {
                            try {
                                deflectKey = decodeString("").intern();
                                break deflect;
                            } catch (Exception caught) {
                                error = caught;
                                break retry;
                            }
                        }
                        break branch;
                    case 1741739:
                        {
                            lastError = error;
                            // value is a short, so sum² − value·13176 equals (value − 3294)² and
                            // stays within int range for every short. It is never negative, so the
                            // detour key is taken; for value 0 it is 3294² = 10850436.
                            short value = GVideoPlayer.shortTable[18];
                            int sum = value + 3294;
                            if (sum * sum - value * 13176 >= 0) {
                                detourKey = decodeString("").intern();
                                break detour;
                            }
                            state = b_2.b_3.o(decodeString("").intern());
                            break advance;
                        }
                    case 1742075:
                        lastError = error;
                        try {
                            // Sets decoderMode to altMode, which is 2 after the altMode step and 0
                            // before it.
                            decoderMode = altMode;
                            break relay;
                        } catch (Exception caught) {
                            error = caught;
                            break recover;
                        }
                    case 1744096:
                        lastError = error;
                        // When e$c.i reported true for the configured value, optionText is left as
                        // it was; otherwise the configured value becomes optionText for the option
                        // step.
                        if (configuredEmpty) {
                            forkKey = decodeString("").intern();
                            break fork;
                        }
                        optionText = configuredValue;
                        break optionSet;
                    case 1744219:
                        lastError = error;
                        // Passes the exception saved from an earlier step to b.h.a.e.u, then
                        // leaves through finish.
                        b.h.a.e.u(lastError);
                        break finish;
                    case 1746464:
                        lastError = error;
                        try {
                            // Six more options on ijkPlayer, all using playerCategory and flag
                            // from the earlier option step and names sliced from index 244 onward;
                            // a throw goes to rescue.
                            g.f(ijkPlayer, playerCategory,
                                    ActionBarOverlayLayout$b.d(GVideoPlayer.shortTable, 244, 21, cipherKey), flag);
                            g.f(ijkPlayer, playerCategory,
                                    ((o.e) null).y(GVideoPlayer.shortTable, 265, 14, cipherKey), flag);
                            c.g.a.h.c(ijkPlayer, playerCategory,
                                    t$a.c(GVideoPlayer.shortTable, 279, 15, cipherKey), flag);
                            c.g.a.h.c(ijkPlayer, playerCategory,
                                    b.h.a.e.n(GVideoPlayer.shortTable, 294, 16, cipherKey), flag);
                            g.f(ijkPlayer, playerCategory,
                                    b.a.b_2.n(GVideoPlayer.shortTable, 310, 16, cipherKey), flag);
                            g.f(ijkPlayer, playerCategory,
                                    c.f.a.a.m(GVideoPlayer.shortTable, 326, 35, cipherKey), flag);
                            break useIjkPlayer;
                        } catch (Exception caught) {
                            error = caught;
                            break rescue;
                        }
                    case 1746534:
                        lastError = error;
                        // Only an existing player goes through the release step; with no previous
                        // player, the step jumps to released.
                        if (previous != null) {
                            detourKey = decodeString("").intern();
                            break detour;
                        }
                        break released;
                    case 1747531:
                        lastError = error;
                        // A supported value from r$a.j() leaves through shift, and any other
                        // through turn.
                        if (supported) {
                            shiftKey = decodeString("").intern();
                            break shift;
                        }
                        break turn;
                    case 1747903:
                        lastError = error;
                        try {
                            // Captures prepared before the wiring step clears it, so the
                            // wasPrepared branch sees the old player's value.
                            wasPrepared = prepared;
                        } catch (Exception caught) {
                            error = caught;
                            break retry;
                        }
                        state = x.h(decodeString("").intern());
                        break restart;
                    case 1748330:
                        lastError = error;
                        try {
                            // Sets decoderMode to detectedMode; a throw goes to fallback.
                            decoderMode = detectedMode;
                            break forward;
                        } catch (Exception caught) {
                            error = caught;
                            break fallback;
                        }
                    case 1748386:
                        lastError = error;
                        // When storedMode equals altMode, the state is set here and pass carries
                        // it to the loop bottom; otherwise shift picks the key.
                        if (storedMode == altMode) {
                            state = x.h(decodeString("").intern());
                            break pass;
                        }
                        shiftKey = decodeString("").intern();
                        break shift;
                    case 1748508:
                        // The method's only return.
                        return;
                    case 1748760:
                        lastError = error;
                        try {
                            // Default optionText: 8 table entries from index 41, used when the
                            // configured value is not taken.
                            optionText = R$string.j(GVideoPlayer.shortTable, 41, 8, cipherKey);
                            break optionSet;
                        } catch (Exception caught) {
                            error = caught;
                            break rescue;
                        }
                    case 1751339:
                        lastError = error;
                        try {
                            // hasMarker is true when v accepts the URL together with the 4 entries
                            // from index 24; a throw goes to resume.
                            hasMarker = ((b.n.a.a.h.e) null).v(this.url,
                                    ((b.n.a.a.h.e) null).z(GVideoPlayer.shortTable, 24, 4, cipherKey));
                        } catch (Exception caught) {
                            error = caught;
                            break resume;
                        }
                        state = x.h(decodeString("").intern());
                        break rehash;
                    case 1751652:
                        lastError = error;
                        // Sets altMode to 2 and branches on whether detectedMode equals
                        // targetMode, which is 4 after the first step.
                        altMode = 2;
                        detourKey = detectedMode == targetMode
                                ? decodeString("").intern()
                                : decodeString("").intern();
                        break detour;
                    case 1752280:
                        {
                            Exception saved = error;
                            IjkMediaPlayer newPlayer;
                            String value;
                            try {
                                // Creates the IjkMediaPlayer and reads the configured value
                                // through e1.t. The new player stays in ijkPlayer until the path
                                // that copies it into created, so a throw here leaves mediaPlayer
                                // unchanged.
                                newPlayer = new IjkMediaPlayer();
                                value = e1.t(c.c.a.a.i0.b_2.b_3.t());
                                configuredEmpty = e$c.i(value);
                            } catch (Exception caught) {
                                error = caught;
                                break recover;
                            }
                            state = b_2.b_3.o(decodeString("").intern());
                            configuredValue = value;
                            ijkPlayer = newPlayer;
                            error = saved;
                            continue;
                        }
                    case 1752355:
                        {
                            Exception saved = error;
                            try {
                                // Captures the current player before any replacement, for the
                                // release decision.
                                previous = mediaPlayer;
                            } catch (Exception caught) {
                                error = caught;
                                break fallback;
                            }
                            state = x.h(decodeString("").intern());
                            error = saved;
                            continue;
                        }
                    case 1753233:
                        lastError = error;
                        // When modeValue equals formatCategory, the state is set here and settle
                        // carries it to the loop bottom; otherwise control goes straight to taking
                        // ijkPlayer as the new player.
                        if (modeValue == formatCategory) {
                            state = b_2.b_3.o(decodeString("").intern());
                            break settle;
                        }
                        break useIjkPlayer;
                    case 1753297:
                        lastError = error;
                        // A currentMode below altMode leaves through fork; otherwise the switch's
                        // end picks the key.
                        if (currentMode < altMode) {
                            forkKey = decodeString("").intern();
                            break fork;
                        }
                        break;
                    case 1754202:
                        lastError = error;
                        // A URL with the prefix takes branch; otherwise hop picks the next key.
                        if (matchesPrefix) {
                            break branch;
                        }
                        try {
                            hopKey = decodeString("").intern();
                            break hop;
                        } catch (Exception caught) {
                            error = caught;
                            break recover;
                        }
                    case 1754381:
                        lastError = error;
                        try {
                            // matchesPrefix compares the URL with the 3 entries from index 28.
                            matchesPrefix = SearchView$d.i(this.url,
                                    ActionBarOverlayLayout$b.d(GVideoPlayer.shortTable, 28, 3, cipherKey));
                            forkKey = decodeString("").intern();
                            break fork;
                        } catch (Exception caught) {
                            error = caught;
                            break recover;
                        }
                    case 1755389:
                        lastError = error;
                        // The other cipher key; whichever case ran last decides every later slice.
                        cipherKey = 6586;
                        break bypass;
                    case 1758091:
                        lastError = error;
                        try {
                            // Stores the chosen player. The wiring step reads mediaPlayer, not
                            // created, so it acts on whatever this step last stored.
                            mediaPlayer = created;
                            break;
                        } catch (Exception caught) {
                            error = caught;
                            break recover;
                        }
                    case 1758591:
                        lastError = error;
                        try {
                            // Chooses AndroidMediaPlayer; playerChosen jumps past the created =
                            // ijkPlayer copy.
                            created = new AndroidMediaPlayer();
                            break playerChosen;
                        } catch (Exception caught) {
                            error = caught;
                            break retry;
                        }
                    case 1758941:
                        lastError = error;
                        try {
                            // Passes the old player to a.s and q0.i and clears the field before a
                            // new player is stored.
                            a.s(mediaPlayer);
                            q0.i(mediaPlayer);
                            mediaPlayer = null;
                            break released;
                        } catch (Exception caught) {
                            error = caught;
                            break retry;
                        }
                    case 1759095:
                        lastError = error;
                        try {
                            // Asks whether r$a.j()'s value is supported, with the answer feeding
                            // the later shift-or-turn branch; a throw goes to fallback.
                            supported = ActionBarOverlayLayout$b.e(r$a.j());
                        } catch (Exception caught) {
                            error = caught;
                            break fallback;
                        }
                        proceedKey = decodeString("").intern();
                        break proceed;
                    default:
                        lastError = error;
                        try {
                            // Unlabeled states pass this view and 8 to d_2$c$a.g, then leave
                            // through redirect.
                            d_2$c$a.g(this, 8);
                            break redirect;
                        } catch (Exception caught) {
                            error = caught;
                            break retry;
                        }
                }
                hopKey = decodeString("").intern();
            }
            // hop exits convert their key with b_2.b_3.o and go through handoff to the loop
            // bottom.
            state = b_2.b_3.o(hopKey);
            break handoff;
            }
            detourKey = decodeString("").intern();
            break detour;
            }
            // Reached only by breaking useIjkPlayer, which the two IjkMediaPlayer option paths do;
            // the AndroidMediaPlayer path breaks playerChosen and skips this copy.
            created = ijkPlayer;
            }
            try {
                divertKey = decodeString("").intern();
                break divert;
            } catch (Exception caught) {
                error = caught;
                break retry;
            }
            }
            forkKey = decodeString("").intern();
            }
            // fork exits convert with x.h and leave through handoff.
            state = x.h(forkKey);
            break handoff;
            }
            try {
                deflectKey = decodeString("").intern();
                break deflect;
            } catch (Exception caught) {
                error = caught;
                break retry;
            }
            }
            detourKey = decodeString("").intern();
            break detour;
            }
            shiftKey = decodeString("").intern();
            }
            state = b_2.b_3.o(shiftKey);
            }
            break handoff;
            }
            deflectKey = decodeString("").intern();
            }
            // deflect exits convert with x.h and leave through handoff.
            state = x.h(deflectKey);
            break handoff;
            }
            state = b_2.b_3.o(divertKey);
            }
            break restart;
            }
            try {
            } catch (Exception caught) {
                error = caught;
                break recover;
            }
            }
            proceedKey = decodeString("").intern();
            }
            // proceed and relay exits convert with b_2.b_3.o and leave through rehash to the loop
            // bottom.
            state = b_2.b_3.o(proceedKey);
            break rehash;
            }
            }
            }
            }
            }
            // Shared recovery step: every catch that breaks to rescue, recover, retry, resume or
            // fallback lands here with error holding the exception, and continues with a new key,
            // skipping the lastError write-back.
            state = b_2.b_3.o(decodeString("").intern());
            continue;
            }
            detourKey = decodeString("").intern();
            }
            // detour exits convert with x.h, then fall through to the loop bottom.
            state = x.h(detourKey);
            }
            }
            }
            }
            }
            // Normal exits restore error from lastError, which matches its value on entry to the
            // case.
            error = lastError;
        }
    }

    public void setdisplay(SurfaceHolder holder) {
        // Passes the current player, which may be null, and the holder to b.b.d_2.f; unlike pause,
        // it does not check mediaPlayer first.
        b.b.d_2.f(mediaPlayer, holder);
    }
}
