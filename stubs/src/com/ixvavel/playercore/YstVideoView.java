package com.ixvavel.playercore;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import app.player.LanvoTixEvent;
import com.ixvavel.playercore.utils.VideoBuilder;
import com.ixvavel.playercore.utils.VideoViewManager;
import h4.VideoParams;
import r6.PlayerEventListener;

/**
 * Stand-in for the vendor player library's video view (com.ixvavel.playercore is outside the
 * project and served by no registry; a player is a renderer and is not rebuilt). It plays the URL
 * it is given on a plain clock: no bytes are fetched or decoded, the video has a nominal length of
 * {@link #NOMINAL_DURATION} ms, and positions advance with the main looper's clock.
 *
 * <p>It reports the play states the app's listeners switch on (the numbers the app logs as
 * state_preparing ... state_start_abort), calls the {@link PlayerEventListener}, and reports
 * pause, stop, finish (release or completion), resume and error to the configured play-record
 * event ({@code VideoViewManager.getConfig().mLanvoTixEvent}). With {@link #setTryPlay(boolean)}
 * true, playback stops at {@link #setTryTime(int)} ms and reports {@link #STATE_PLAYBACK_COMPLETED}.
 *
 * <p>The one-letter methods are the names the app calls: B isPlaying, L pause, N release, P start,
 * Q seekTo, R resume.
 */
public class YstVideoView<P> extends FrameLayout {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_BUFFERING_PLAYING = 5;
    public static final int STATE_BUFFERING_PAUSED = 6;
    public static final int STATE_PLAYBACK_COMPLETED = 7;
    public static final int STATE_START_ABORT = 8;

    /** The length every video is given, in ms. */
    public static final long NOMINAL_DURATION = 20 * 60 * 1000L;

    /** Listens to play state changes (one of the STATE_ numbers). */
    public interface OnStateChangeListener {
        void onPlayStateChanged(int playState);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final FrameLayout playerContainer;
    private final View renderView;
    private final List<OnStateChangeListener> stateListeners = new ArrayList<>();
    private PlayerEventListener eventListener;

    private String url;
    private int state = STATE_IDLE;
    private long duration;
    /** The position when the clock last started or stopped. */
    private long basePosition;
    /** The uptime at which the clock last started; -1 while it is stopped. */
    private long runningSince = -1;
    private long destroyTime;
    private int skipPosition;
    private boolean tryPlay;
    private int tryTime;
    private float speed = 1f;
    private boolean mute;
    private int screenScaleType;
    private boolean fullScreen;
    private boolean showSystemBarFullScreen = true;

    private final Runnable prepared = this::onPrepared;
    private final Runnable reachEnd = this::onReachEnd;
    /** The first frame shows after the prepared callbacks have returned: then it reports playing. */
    private final Runnable firstFrame = () -> {
        if (state == STATE_PREPARED) play(false);
    };

    public YstVideoView(Context context) {
        this(context, null);
    }

    public YstVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YstVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        playerContainer = new FrameLayout(context);
        playerContainer.setBackgroundColor(0xFF000000);
        renderView = new View(context);
        playerContainer.addView(renderView, new LayoutParams(-1, -1));
        addView(playerContainer, new LayoutParams(-1, -1));
    }

    /** Holds the render surface; the app adds its controller and loading views on top of it. */
    public FrameLayout getPlayerContainer() {
        return playerContainer;
    }

    public void setUrl(String url) {
        if (TextUtils.equals(url, this.url)) return;
        // Another address drops the current one; the next start plays the new address.
        if (state != STATE_IDLE) {
            stopClock();
            basePosition = 0;
            handler.removeCallbacks(prepared);
            setPlayState(STATE_IDLE);
        }
        this.url = url;
    }

    public void setParams2Play(VideoParams params) {
        if (params == null) return;
        setUrl(params.url);
        start();
    }

    public void setVideoBuilder(VideoBuilder builder) {
        if (builder == null) return;
        skipPosition = builder.skipPosition;
        playerContainer.setBackgroundColor(builder.playerBackgroundColor);
    }

    /** Starts the address from idle, or plays on from paused (a prepared one plays by itself). */
    public void start() {
        switch (state) {
            case STATE_IDLE:
            case STATE_ERROR:
            case STATE_START_ABORT:
                prepare(skipPosition);
                break;
            case STATE_PAUSED:
            case STATE_BUFFERING_PAUSED:
                play(true);
                break;
            default:
                break;
        }
    }

    public void startPlay() {
        start();
    }

    public void P() {
        start();
    }

    /** Plays on after a pause; from idle it starts the address. */
    public void resume() {
        start();
    }

    public void R() {
        resume();
    }

    public void pause() {
        if (!isPlaying()) return;
        stopClock();
        setPlayState(STATE_PAUSED);
        LanvoTixEvent event = lanvoTixEvent();
        if (event != null) event.onPause(null);
    }

    public void L() {
        pause();
    }

    /** Stops playback and goes back to idle; the address is kept for the next start. */
    public void stop() {
        if (state == STATE_IDLE) return;
        boolean started = hasStarted();
        stopClock();
        handler.removeCallbacks(prepared);
        basePosition = 0;
        setPlayState(STATE_IDLE);
        if (eventListener != null) eventListener.onStopped();
        LanvoTixEvent event = lanvoTixEvent();
        if (started && event != null) event.onStop(null);
    }

    public void reset() {
        stop();
    }

    /** Marks the player idle, so that the next start plays the address from the beginning. */
    public void resetPlayState() {
        stopClock();
        handler.removeCallbacks(prepared);
        basePosition = 0;
        if (state != STATE_IDLE) setPlayState(STATE_IDLE);
    }

    /** Releases the player; the position it had is kept as {@link #getDestroyTime()}. */
    public void release() {
        boolean started = hasStarted();
        destroyTime = getCurrentPosition();
        stopClock();
        handler.removeCallbacks(prepared);
        basePosition = 0;
        if (state != STATE_IDLE) setPlayState(STATE_IDLE);
        LanvoTixEvent event = lanvoTixEvent();
        if (started && event != null) event.onFinish(null);
    }

    public void N() {
        release();
    }

    /** Plays the address again, from the beginning when resetPosition is true. */
    public void replay(boolean resetPosition) {
        long from = resetPosition ? 0 : getCurrentPosition();
        stopClock();
        prepare((int) from);
    }

    /** Marks the playback complete (state 7) when complete is true. */
    public void setPlayComplete(boolean complete) {
        if (complete && state != STATE_PLAYBACK_COMPLETED && state != STATE_IDLE) onReachEnd();
    }

    public void seekTo(long position) {
        if (duration == 0) return;
        long target = Math.max(0, Math.min(position, duration));
        boolean running = runningSince >= 0;
        stopClock();
        basePosition = target;
        if (running) startClock();
    }

    public void Q(long position) {
        seekTo(position);
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING || state == STATE_BUFFERING_PLAYING;
    }

    public boolean B() {
        return isPlaying();
    }

    public int getCurrentPlayState() {
        return state;
    }

    /** The position in ms. */
    public long getCurrentPosition() {
        if (runningSince < 0) return basePosition;
        long elapsed = (long) ((SystemClock.uptimeMillis() - runningSince) * speed);
        return Math.min(basePosition + elapsed, limit());
    }

    /** The position at the last release, in ms. */
    public long getDestroyTime() {
        return destroyTime;
    }

    /** The length in ms, 0 before the address is prepared. */
    public long getDuration() {
        return duration;
    }

    /** Nothing is fetched, so once prepared all of it counts as buffered. */
    public int getBufferedPercentage() {
        return duration > 0 ? 100 : 0;
    }

    public long getTcpSpeed() {
        return 0;
    }

    /** Width and height of the video; none is decoded. */
    public int[] getVideoSize() {
        return new int[]{0, 0};
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        boolean running = runningSince >= 0;
        if (running) stopClock();
        this.speed = speed;
        if (running) startClock();
    }

    public void setMute(boolean isMute) {
        mute = isMute;
    }

    public void setMirrorRotation(boolean enable) {
        renderView.setScaleX(enable ? -1f : 1f);
    }

    public void setScreenScaleType(int screenScaleType) {
        this.screenScaleType = screenScaleType;
    }

    public void setTryPlay(boolean tryPlay) {
        this.tryPlay = tryPlay;
        rescheduleEnd();
    }

    /** The trial length in ms. */
    public void setTryTime(int tryTime) {
        this.tryTime = tryTime;
        rescheduleEnd();
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /** Covers the screen: the player container, with what the app put on it, moves over the activity's content. */
    public void startFullScreen() {
        ViewGroup content = getRootView().findViewById(android.R.id.content);
        if (fullScreen || content == null) return;
        fullScreen = true;
        removeView(playerContainer);
        content.addView(playerContainer, new LayoutParams(-1, -1));
    }

    /** Puts the player container back in this view. */
    public void stopFullScreen() {
        if (!fullScreen) return;
        fullScreen = false;
        ((ViewGroup) playerContainer.getParent()).removeView(playerContainer);
        addView(playerContainer, 0, new LayoutParams(-1, -1));
    }

    /** A full screen that this view's own focus opened (no controller on it) leaves on Back. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && fullScreen) {
            stopFullScreen();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setShowSystemBarFullScreen(boolean show) {
        showSystemBarFullScreen = show;
    }

    public void addOnStateChangeListener(OnStateChangeListener listener) {
        if (listener != null && !stateListeners.contains(listener)) stateListeners.add(listener);
    }

    /** Replaces every state listener with this one. */
    public void setOnStateChangeListener(OnStateChangeListener listener) {
        stateListeners.clear();
        addOnStateChangeListener(listener);
    }

    public void setVideoViewListener(PlayerEventListener listener) {
        eventListener = listener;
    }

    private void prepare(int from) {
        if (TextUtils.isEmpty(url)) {
            setPlayState(STATE_START_ABORT);
            return;
        }
        duration = 0;
        basePosition = Math.max(0, from);
        setPlayState(STATE_PREPARING);
        handler.removeCallbacks(prepared);
        handler.post(prepared);
    }

    private void onPrepared() {
        if (state != STATE_PREPARING) return;
        duration = NOMINAL_DURATION;
        if (basePosition >= duration) basePosition = 0;
        setPlayState(STATE_PREPARED);
        if (eventListener != null) {
            eventListener.onPrepared();
            // nothing is fetched, so all of it counts as buffered at once
            eventListener.onBufferingUpdate(getBufferedPercentage());
        }
        if (state == STATE_PREPARED) handler.post(firstFrame);
    }

    private void play(boolean resumed) {
        if (getCurrentPosition() >= limit()) {
            onReachEnd();
            return;
        }
        startClock();
        setPlayState(STATE_PLAYING);
        if (resumed) {
            if (eventListener != null) eventListener.onPlayResumed();
            LanvoTixEvent event = lanvoTixEvent();
            if (event != null) event.onResume(null);
        } else if (eventListener != null) {
            eventListener.onPlayStart();
        }
    }

    private void onReachEnd() {
        long end = Math.min(getCurrentPosition(), limit());
        stopClock();
        basePosition = end;
        setPlayState(STATE_PLAYBACK_COMPLETED);
        LanvoTixEvent event = lanvoTixEvent();
        if (event != null) event.onFinish(null);
    }

    /** Where playback ends: the trial time in a trial, else the length. */
    private long limit() {
        if (tryPlay && tryTime > 0 && (duration == 0 || tryTime < duration)) return tryTime;
        return duration > 0 ? duration : NOMINAL_DURATION;
    }

    private boolean hasStarted() {
        return state == STATE_PLAYING || state == STATE_PAUSED || state == STATE_BUFFERING_PLAYING
                || state == STATE_BUFFERING_PAUSED;
    }

    private void startClock() {
        runningSince = SystemClock.uptimeMillis();
        rescheduleEnd();
    }

    private void stopClock() {
        if (runningSince >= 0) {
            basePosition = getCurrentPosition();
            runningSince = -1;
        }
        handler.removeCallbacks(reachEnd);
    }

    private void rescheduleEnd() {
        handler.removeCallbacks(reachEnd);
        if (runningSince < 0) return;
        long left = (long) Math.ceil((limit() - getCurrentPosition()) / speed);
        handler.postDelayed(reachEnd, Math.max(0, left));
    }

    private void setPlayState(int playState) {
        state = playState;
        for (OnStateChangeListener listener : new ArrayList<>(stateListeners)) {
            listener.onPlayStateChanged(playState);
        }
    }

    private static LanvoTixEvent lanvoTixEvent() {
        return VideoViewManager.getConfig().mLanvoTixEvent;
    }
}
