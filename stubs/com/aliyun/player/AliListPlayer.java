// A stand-in for the Aliyun SDK's AliListPlayer, a device-side video renderer, written for this
// project. It loads and renders nothing: it keeps the url list, and on the main looper walks the
// callbacks a real player gives for the source it is moved to (state changes, prepared, first
// frame, a current-position info every second, completion or a loop at the end).
package com.aliyun.player;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.PlayerConfig;

import java.util.HashMap;

public class AliListPlayer implements IPlayer {
    /** The length every source plays for, in ms: no media is read. */
    public static final long DURATION = 15_000;
    private static final long TICK = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final HashMap<String, String> sources = new HashMap<>();
    private PlayerConfig config = new PlayerConfig();
    private String currentUid;
    private int state = idle;
    private boolean loop;
    private boolean rendered;
    private long position;
    private float speed = 1f;

    private OnPreparedListener preparedListener;
    private OnRenderingStartListener renderingStartListener;
    private OnCompletionListener completionListener;
    private OnInfoListener infoListener;
    private OnStateChangedListener stateChangedListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            position = Math.min(position + TICK, DURATION);
            reportPosition();
            if (position < DURATION || loop) {
                if (position == DURATION) position = 0;
                handler.postDelayed(this, TICK);
            } else {
                changeState(completion);
                handler.post(() -> { if (completionListener != null) completionListener.onCompletion(); });
            }
        }
    };

    private void changeState(int newState) {
        state = newState;
        handler.post(() -> { if (stateChangedListener != null) stateChangedListener.onStateChanged(newState); });
    }

    private void reportPosition() {
        InfoBean info = new InfoBean();
        info.setCode(InfoCode.CurrentPosition);
        info.setExtraValue(position);
        handler.post(() -> { if (infoListener != null) infoListener.onInfo(info); });
    }

    /**
     * The count is ignored, as no source is loaded ahead; the SDK player preloads that many
     * neighbouring sources.
     */
    public void setPreloadCount(int count) {
    }

    public void setScaleMode(ScaleMode mode) {
    }

    public boolean isLoop() { return loop; }

    public void setLoop(boolean loop) { this.loop = loop; }

    public PlayerConfig getConfig() { return config; }

    public void setConfig(PlayerConfig config) { this.config = config; }

    public void addUrl(String url, String uid) { sources.put(uid, url); }

    public void removeSource(String uid) { sources.remove(uid); }

    public String getCurrentUid() { return currentUid; }

    /** Leaves the current source and prepares the one added under uid; an unknown uid stops. */
    public void moveTo(String uid) {
        handler.removeCallbacksAndMessages(null);
        currentUid = uid;
        position = 0;
        rendered = false;
        if (sources.containsKey(uid)) {
            prepareSource();
        } else {
            changeState(stopped);
        }
    }

    public void prepare() {
        if ((state == idle || state == stopped || state == completion) && sources.containsKey(currentUid)) {
            position = 0;
            prepareSource();
        }
    }

    private void prepareSource() {
        changeState(initalized);
        handler.post(() -> {
            changeState(prepared);
            handler.post(() -> { if (preparedListener != null) preparedListener.onPrepared(); });
        });
    }

    public void start() {
        if (state != prepared && state != paused) return;
        reportPosition();
        changeState(started);
        if (!rendered) {
            rendered = true;
            handler.post(() -> { if (renderingStartListener != null) renderingStartListener.onRenderingStart(); });
        }
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TICK);
    }

    public void pause() {
        if (state != prepared && state != started) return;
        handler.removeCallbacks(tick);
        changeState(paused);
    }

    public void stop() {
        if (state == idle || state == stopped) return;
        handler.removeCallbacksAndMessages(null);
        changeState(stopped);
    }

    public void reset() {
        handler.removeCallbacksAndMessages(null);
        position = 0;
        changeState(idle);
    }

    public void seekTo(long timeMs) {
        if (state != prepared && state != started && state != paused) return;
        position = Math.max(0, Math.min(timeMs, DURATION));
        reportPosition();
    }

    public long getDuration() {
        return state == prepared || state == started || state == paused || state == completion ? DURATION : 0;
    }

    public float getSpeed() { return speed; }

    /**
     * The speed is only stored: the tick still adds 1000 ms of position each real second, whereas
     * the SDK player plays faster or slower at the set rate.
     */
    public void setSpeed(float speed) { this.speed = speed; }

    /**
     * Ignored, since there is no sound; the SDK player sets its output volume.
     */
    public void setVolume(float volume) {
    }

    /**
     * Ignored, since nothing is drawn; the SDK player renders its frames into the given surface.
     */
    public void setSurface(Surface surface) {
    }

    /**
     * Ignored likewise: the holder's surface takes no frames here.
     */
    public void setDisplay(SurfaceHolder holder) {
    }

    public void surfaceChanged() {
    }

    public void setOnPreparedListener(OnPreparedListener l) { preparedListener = l; }

    public void setOnRenderingStartListener(OnRenderingStartListener l) { renderingStartListener = l; }

    public void setOnCompletionListener(OnCompletionListener l) { completionListener = l; }

    public void setOnInfoListener(OnInfoListener l) { infoListener = l; }

    public void setOnStateChangedListener(OnStateChangedListener l) { stateChangedListener = l; }

    /** Nothing fails here, so no error is ever reported. */
    public void setOnErrorListener(OnErrorListener l) {
    }

    public void setOnTrackChangedListener(OnTrackChangedListener l) {
    }

    public void setOnLoadingStatusListener(OnLoadingStatusListener l) {
    }
}
