// Stand-in for ijkplayer's IjkMediaPlayer (tv.danmaku.ijk.media.player), whose native player is not
// rebuilt here. It decodes nothing: a video "plays" on whatever view the app shows, and the
// callbacks come in the player's order on the main thread: prepareAsync() -> onPrepared, the first
// start() after it -> onInfo(MEDIA_INFO_VIDEO_RENDERING_START). loadLibrariesOnce keeps the app's
// loader; with no native code there is nothing for it to load.
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import java.io.IOException;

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
