/*
 * Adapts an IjkMediaPlayer to the ISmMediaPlayer interface. The constructor builds the player and
 * sets its options at once. setDataSource() only records the path, and prepare() hands that path
 * to the player and starts an asynchronous prepare. setMediaListener() registers ijk callbacks
 * that update mPlayerState first and then forward to the caller's listener, so the state moves
 * through PREPARED, PLAYING, BUFFERING, COMPLETED or ERROR as native events arrive. After
 * release() most methods return early or return 0 or false, and nothing rebuilds the player, so a
 * released instance has to be replaced by a new one.
 */
package com.jaldalin.media.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.Surface;

import com.galbedex.common.ISmMediaPlayer;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkLibLoader;

/**
 * Wraps IjkMediaPlayer behind ISmMediaPlayer and tracks its own mPlayerState, updated by calls and
 * callbacks, so getPlayerState() never queries the player.
 */
public class SmIjkMediaPlayer implements ISmMediaPlayer {

    /**
     * Assigned only by initPlayer(), which only the constructor calls, so it stays non-null after
     * release; isReleased is what stops further use.
     */
    private IjkMediaPlayer mediaPlayer;
    /**
     * Written by pause, prepare, release, start, stop and the registered callbacks; reset() and
     * resume() leave it unchanged.
     */
    private PlayerState mPlayerState = PlayerState.IDLE;
    /**
     * Kept so that prepare() can report a failure with -2; the registered callbacks use the
     * listener parameter they captured instead.
     */
    private ISmMediaPlayer.MediaListener mIMediaListener;
    private Context mContext;
    /**
     * Set only by setDataSource(); read by prepare() and getUrl(), and kept across reset().
     */
    private String videoPath;
    /**
     * Once true, every guarded method returns early, and the numeric and boolean getters return 0
     * or false.
     */
    private boolean isReleased = false;

    public SmIjkMediaPlayer(Context context) {
        this.mContext = context;
        initPlayer();
    }

    private void initPlayer() {
        // loadLibrary does nothing here. load() is the static way to pass a caller-supplied IjkLibLoader to
        // IjkMediaPlayer.
        mediaPlayer = new IjkMediaPlayer(new IjkLibLoader() {
            @Override
            public void loadLibrary(String path) throws UnsatisfiedLinkError, SecurityException {

            }
        });

        // All options are applied here before any data source, because prepare() is the first
        // place a path reaches the player.
        mediaPlayer.setScreenOnWhilePlaying(true);

        mediaPlayer.setOption(1, "dns_cache_clear", 1L);
        mediaPlayer.setOption(4, "analyzemaxduration", 100L);
        mediaPlayer.setOption(1, "analyzeduration", 1L);
        mediaPlayer.setOption(1, "probesize", 10240L);
        mediaPlayer.setOption(1, "flush_packets", 1L);
        mediaPlayer.setOption(4, "reconnect", 5L);
        mediaPlayer.setOption(4, "max-buffer-size", 1048576L);
        mediaPlayer.setOption(4, "framedrop", 5L);
    }

    /**
     * Static, so it can run before any instance exists; it loads the native libraries once through
     * the given loader and then starts native profiling on libijkplayer.so.
     */
    public static final void load(IjkLibLoader loader) {
        IjkMediaPlayer.loadLibrariesOnce(loader);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
    }

    @Override
    public long getCurrentPosition() {
        return mediaPlayer == null || isReleased ? 0 : mediaPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return mediaPlayer == null || isReleased ? 0 : mediaPlayer.getDuration() ;
    }

    @Override
    public PlayerState getPlayerState() {
        return mPlayerState;
    }

    @Override
    public String getUrl() {
        return videoPath;
    }

    @Override
    public int getVideoHeight() {
        return mediaPlayer == null || isReleased ? 0 : mediaPlayer.getVideoHeight() ;
    }

    @Override
    public int getVideoWidth() {
        return mediaPlayer == null || isReleased ? 0 : mediaPlayer.getVideoWidth() ;
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer == null || isReleased ? false : mediaPlayer.isPlaying() ;
    }

    @Override
    public void mute(boolean mute) {
    }

    @Override
    public void pause() {
        // PAUSED is recorded before the native pause, and resume() only restarts when it reads
        // this state.
        if (mediaPlayer == null || isReleased)
            return;
        mPlayerState = PlayerState.PAUSED;
        mediaPlayer.pause();
    }

    @Override
    public void prepare() {
        if (mediaPlayer == null || isReleased)
            return;
        // Any exception from setting the source or from starting the asynchronous prepare is
        // reported to the stored listener as -2, and the state falls back to IDLE; with no
        // listener the failure is only printed.
        try {
            mediaPlayer.setDataSource(videoPath);
            mediaPlayer.prepareAsync();
            // PREPARING is set only if prepareAsync() returned without throwing; PREPARED comes
            // later from the onPrepared callback.
            mPlayerState = PlayerState.PREPARING;
        } catch (Exception e) {
            e.printStackTrace();
            if (mIMediaListener != null)
                mIMediaListener.onError(-2);
            mPlayerState = PlayerState.IDLE;
        }
    }

    @Override
    public void release() {
        if (mediaPlayer == null || isReleased)
            return;
        // The state is set to DESTROYED before the native release, and isReleased is set only
        // after release() returns.
        mPlayerState = PlayerState.DESTROYED;
        mediaPlayer.release();
        isReleased = true;
    }

    /**
     * Neither mPlayerState nor videoPath changes here, so a later prepare() reuses the same path.
     */
    @Override
    public void reset() {
        if (mediaPlayer == null || isReleased)
            return;
        mediaPlayer.reset();
    }

    /**
     * Only a PAUSED player is restarted. mPlayerState is not touched here and reads PAUSED until a
     * later call or callback changes it.
     */
    @Override
    public void resume() {
        if (mediaPlayer == null || isReleased)
            return;
        if (mPlayerState == PlayerState.PAUSED) {
            mediaPlayer.start();
        }
    }

    @Override
    public void seekTo(int msec) {
        if (mediaPlayer == null || isReleased)
            return;
        // The seek leaves mPlayerState unchanged; its end is only forwarded through
        // onSeekComplete.
        mediaPlayer.seekTo(msec);
    }

    @Override
    public void setAudioStreamType(int streamType) {
        if (mediaPlayer == null || isReleased)
            return;
        mediaPlayer.setAudioStreamType(streamType);
    }

    @Override
    public void setCache(String cacheDir, long size) {
    }

    @Override
    public void setDataSource(String path) throws IOException {
        // Only stores the path, and the player sees it on the next prepare(), so a path set after
        // prepare() has no effect until prepare() runs again. Nothing here throws the declared
        // IOException.
        videoPath = path;
    }

    @Override
    public void setDebugEnable(boolean enable) {
        if (mediaPlayer == null || isReleased)
            return;
        mediaPlayer.setLogEnabled(enable);
    }

    @Override
    public void setLoop(boolean looping) {
        if (mediaPlayer == null || isReleased)
            return;
        mediaPlayer.setLooping(looping);
    }

    @Override
    public void setMediaListener(final MediaListener listener) {
        // The listener is stored before the guard. With a null listener or a released player, no
        // callbacks are registered, and any registered earlier stay in place with the listener
        // they captured.
        this.mIMediaListener = listener;
        if (mediaPlayer == null || isReleased || listener == null)
            return;

        mediaPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer player) {
                // The state is updated before the listener runs, so a getPlayerState() call inside
                // onPrepared already reads PREPARED.
                mPlayerState = PlayerState.PREPARED;
                listener.onPrepared(SmIjkMediaPlayer.this);
            }
        });


        mediaPlayer.setOnBufferingUpdateListener(new IMediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(IMediaPlayer player, int percent) {
                listener.onBufferingUpdate(percent);
            }
        });

        mediaPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer player) {
                // A looping player may not reach this callback; when it does run, COMPLETED stays
                // until a later call or event changes it.
                mPlayerState = PlayerState.COMPLETED;
                listener.onCompletion();
            }
        });

        mediaPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer player, int what, int extra) {

                // map native error codes to player error codes
                int error;
                // Several native codes collapse onto one player code. IO, server died and timed out
                // all become -3, and not valid for progressive playback and malformed both become
                // -2003. Any code not listed becomes -1.
                switch (what) {
                    case MediaPlayer.MEDIA_ERROR_IO:
                        error = -3;
                        break;
                    case MediaPlayer.MEDIA_ERROR_UNKNOWN:      //媒体未知错误
                        error = -1;
                        break;
                    case MediaPlayer.MEDIA_ERROR_SERVER_DIED:  //媒体服务挂掉
                        error = -3;
                        break;
                    case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
                    case MediaPlayer.MEDIA_ERROR_MALFORMED:
                        error = -2003;
                        break;
                    case MediaPlayer.MEDIA_ERROR_UNSUPPORTED: //数据格式不支持
                        error = -9527;
                        break;
                    case MediaPlayer.MEDIA_ERROR_TIMED_OUT:     //视频数据请求超时
                        error = -3;
                        break;
                    default:
                        error = -1;
                        break;
                }

                // ERROR is recorded before forwarding the mapped code, and true is returned to the
                // player to mark the error as handled.
                mPlayerState = PlayerState.ERROR;
                listener.onError(error);
                return true;
            }
        });

        mediaPlayer.setOnSeekCompleteListener(new IMediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(IMediaPlayer player) {
                listener.onSeekComplete();
            }
        });

        mediaPlayer.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer player, int what, int extra) {
                // ijk's buffering codes have the values of MediaPlayer's.
                if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    // The first rendered frame sets PLAYING and fires onFirstFrameStart before the
                    // generic onInfo below.
                    mPlayerState = PlayerState.PLAYING;
                    listener.onFirstFrameStart();
                }
                else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    mPlayerState = PlayerState.BUFFERING;
                }
                else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    // If the player is not playing when buffering ends, the BUFFERING state set on
                    // buffering start is kept.
                    mPlayerState = mediaPlayer.isPlaying() ? PlayerState.PLAYING : mPlayerState;
                }
                // Every info code, including the three handled above, is forwarded with its extra
                // value, and false is returned to the player.
                listener.onInfo(what, extra);
                return false;
            }
        });
    }

    @Override
    public void setSurface(Surface surface) {
        if (mediaPlayer == null || isReleased)
            return;
        mediaPlayer.setSurface(surface);
    }

    @Override
    public void setVideoScalingMode(int mode) {

    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (mediaPlayer == null || isReleased)
            return;
        mediaPlayer.setVolume(leftVolume, rightVolume);
    }

    @Override
    public void start() {
        if (mediaPlayer == null || isReleased)
            return;
        // PLAYING is set as soon as start() returns, before any first-frame event. A later buffering
        // start can still move it to BUFFERING.
        mediaPlayer.start();
        mPlayerState = PlayerState.PLAYING;
    }

    @Override
    public void stop() {
        if (mediaPlayer == null || isReleased)
            return;
        // IDLE is set before the native stop; a later start() sets PLAYING again whether or not
        // prepare() ran in between.
        mPlayerState = PlayerState.IDLE;
        mediaPlayer.stop();
    }

}
