// Stand-in for ijkplayer's IjkMediaPlayer (tv.danmaku.ijk.media.player), whose native player is not
// rebuilt here. It decodes nothing: a video "plays" on whatever view the app shows, and the
// callbacks come in the player's order on the main thread: prepareAsync() -> onPrepared, the first
// start() after it -> onInfo(MEDIA_INFO_VIDEO_RENDERING_START). loadLibrariesOnce keeps the app's
// loader; with no native code there is nothing for it to load. A local file that does not exist
// fails prepareAsync with onError(MEDIA_ERROR_IO); the first rendering start is followed by
// MEDIA_INFO_AUDIO_RENDERING_START.
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import android.view.Surface;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class IjkMediaPlayer implements IMediaPlayer {
    private static IjkLibLoader libLoader;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPreparedListener onPreparedListener;
    private OnInfoListener onInfoListener;
    private String dataSource;
    private SurfaceHolder display;
    private boolean looping;
    private boolean prepared;
    private boolean playing;
    private boolean rendering;
    private boolean released;

    private OnBufferingUpdateListener onBufferingUpdateListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private final Map<String, Long> options = new HashMap<>();
    private Surface surface;
    private long position;
    private boolean screenOnWhilePlaying;
    private boolean logEnabled;
    private int streamType;
    private float volume = 1f;

    public IjkMediaPlayer() {
    }

    public IjkMediaPlayer(IjkLibLoader loader) {
        loadLibrariesOnce(loader);
    }

    public static void native_profileBegin(String libName) {
    }

    public void setScreenOnWhilePlaying(boolean screenOn) {
        screenOnWhilePlaying = screenOn;
    }

    public void setOption(int category, String name, long value) {
        options.put(category + ":" + name, value);
    }

    public Long getOption(int category, String name) {
        return options.get(category + ":" + name);
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    /**
     * Gives the last seek position or 0, never advancing during playback as ijkplayer's position
     * does.
     */
    public long getCurrentPosition() {
        return position;
    }

    /**
     * Always 0 here, whereas ijkplayer reports the media's length in milliseconds once prepared.
     */
    public long getDuration() {
        return 0;
    }

    /**
     * Width and height here are always 0, since nothing is decoded; ijkplayer reports the video's
     * size.
     */
    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    public void seekTo(long msec) {
        position = msec;
        handler.post(() -> {
            if (!released && onSeekCompleteListener != null) onSeekCompleteListener.onSeekComplete(this);
        });
    }

    public void stop() {
        playing = false;
        prepared = false;
    }

    public void reset() {
        stop();
        dataSource = null;
        rendering = false;
        position = 0;
    }

    public void setAudioStreamType(int streamType) {
        this.streamType = streamType;
    }

    public void setLogEnabled(boolean enable) {
        logEnabled = enable;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    /**
     * Keeps only the left value and ignores right, where ijkplayer sets each channel's volume.
     */
    public void setVolume(float left, float right) {
        volume = left;
    }

    public static synchronized void loadLibrariesOnce(IjkLibLoader loader) {
        if (libLoader == null) {
            libLoader = loader;
        }
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setDataSource(String path) throws IOException {
        if (path == null || path.isEmpty()) {
            throw new IOException("no data source");
        }
        dataSource = path;
    }

    public void setDisplay(SurfaceHolder holder) {
        display = holder;
    }

    /**
     * Only stored: no restart follows, and onCompletion and onBufferingUpdate are never called
     * here, unlike ijkplayer.
     */
    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void prepareAsync() {
        if (dataSource == null) {
            throw new IllegalStateException("prepareAsync before setDataSource");
        }
        handler.post(() -> {
            if (released) {
                return;
            }
            boolean local = dataSource.startsWith("/") || dataSource.startsWith("file://");
            if (local && !new File(dataSource.replace("file://", "")).exists()) {
                if (onErrorListener != null) onErrorListener.onError(this, MEDIA_ERROR_IO, 0);
                return;
            }
            prepared = true;
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared(this);
            }
        });
    }

    public void start() {
        if (!prepared || released) {
            return;
        }
        playing = true;
        if (!rendering) {
            rendering = true;
            handler.post(() -> {
                if (!released && onInfoListener != null) {
                    onInfoListener.onInfo(this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
                    onInfoListener.onInfo(this, MEDIA_INFO_AUDIO_RENDERING_START, 0);
                }
            });
        }
    }

    public void pause() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void release() {
        released = true;
        playing = false;
        display = null;
        handler.removeCallbacksAndMessages(null);
    }
}
