// Stand-in for the Aliyun player SDK (not served / can't run here): a list player that plays nothing but keeps its state:
// moveTo a known uid prepares it (onPrepared, later on the main looper), the first start after that reports
// the first frame (onRenderingStart) and position 0; an unknown uid reports ERROR_DEMUXER_OPENSTREAM;
// stop cancels a pending prepare.
package com.aliyun.player;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;

import java.util.HashMap;
import java.util.Map;

public class AliListPlayer implements IPlayer {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, String> urls = new HashMap<>();
    private PlayerConfig config = new PlayerConfig();
    private OnPreparedListener onPrepared;
    private OnRenderingStartListener onRenderingStart;
    private OnInfoListener onInfo;
    private OnErrorListener onError;
    private boolean loop, mute, prepared, playing, rendered, released;
    private ScaleMode scaleMode = ScaleMode.SCALE_ASPECT_FIT;
    private MediaInfo mediaInfo;
    private long position;
    private int generation;

    public void setLoop(boolean loop) { this.loop = loop; }
    public void setMute(boolean mute) { this.mute = mute; }
    public boolean isMute() { return mute; }
    public void setScaleMode(ScaleMode mode) { scaleMode = mode; }
    public PlayerConfig getConfig() { return config; }
    public void setConfig(PlayerConfig config) { this.config = config; }
    public void setOnPreparedListener(OnPreparedListener l) { onPrepared = l; }
    public void setOnRenderingStartListener(OnRenderingStartListener l) { onRenderingStart = l; }
    public void setOnInfoListener(OnInfoListener l) { onInfo = l; }
    public void setOnErrorListener(OnErrorListener l) { onError = l; }
    /**
     * setSurface and redraw do nothing here, whereas the Aliyun player draws its frames into the
     * given surface.
     */
    public void setSurface(Surface surface) { }
    public void redraw() { }

    public void addUrl(String url, String uid) { urls.put(uid, url); }

    public void moveTo(String uid) {
        prepared = playing = rendered = false;
        position = 0;
        mediaInfo = null;
        final boolean known = urls.get(uid) != null && !urls.get(uid).isEmpty();
        final int g = ++generation;
        main.post(() -> {
            if (released || g != generation) return;
            if (known) {
                prepared = true;
                mediaInfo = new MediaInfo();
                if (onPrepared != null) onPrepared.onPrepared();
            } else if (onError != null) {
                onError.onError(new ErrorInfo(ErrorCode.ERROR_DEMUXER_OPENSTREAM, "no such video"));
            }
        });
    }

    public void start() {
        if (!prepared || playing) return;
        playing = true;
        if (rendered) return;
        rendered = true;
        main.post(() -> {
            if (released || !playing) return;
            if (onRenderingStart != null) onRenderingStart.onRenderingStart();
            // CurrentPosition is sent once per prepared video, carrying whatever seekTo set since
            // moveTo (0 if none), and never advances; the Aliyun player keeps sending position
            // updates while playing.
            if (onInfo != null) onInfo.onInfo(new InfoBean(InfoCode.CurrentPosition, position));
        });
    }

    public void pause() { playing = false; }

    public void stop() {
        generation++;
        playing = prepared = rendered = false;
        position = 0;
    }

    public void release() {
        stop();
        released = true;
    }

    public void seekTo(long position, SeekMode mode) { this.position = Math.max(0, position); }
    /**
     * Always 0 in this stub, and the MediaInfo made on prepare also keeps duration 0; the Aliyun
     * player reports the prepared video's real length.
     */
    public long getDuration() { return 0; }
    public MediaInfo getMediaInfo() { return mediaInfo; }
}
