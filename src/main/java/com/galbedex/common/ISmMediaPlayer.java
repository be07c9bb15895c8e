/*
 * Defines the contract for a media player: data source and surface setup, prepare, start, pause,
 * resume, stop and seek, looping, muting and volume, a cache setting, and position and video-size
 * queries. State is reported as a PlayerState value, and events go to the MediaListener installed
 * with setMediaListener. The interface declares only methods and constants, so call order and
 * which codes are delivered depend on each implementation.
 */
package com.galbedex.common;

import android.view.Surface;

import java.io.IOException;

public interface ISmMediaPlayer {
    int MODE_DEFAULT = 3;

    int INFO_BUFFERING_START = 701;
    int INFO_BUFFERING_END = 702;

    int ERROR_UNKNOWN = -1;
    int ERROR_IO = -2;
    int ERROR_UNSUPPORTED = -3;
    int ERROR_TIMEOUT = -4;
    int ERROR_NOT_VALID = -5;

    int ERROR_MALFORMED = -2003;
    int ERROR_TIMED_OUT = -2008;

    int ERROR_CODE_CUSTOM = -9527;
    int ERROR_CODE_VENDOR = -4410;


    /**
     * Lists the states getPlayerState can report; the interface itself enforces no transitions
     * between them.
     */
    enum PlayerState {
        IDLE, PREPARING, PREPARED, PLAYING, BUFFERING, PAUSED, COMPLETED, ERROR, RECONNECTING, PLAYING_CACHE, DESTROYED
    }

    /**
     * Player events; error codes are the small negative codes above (the players map the native
     * ones onto them).
     */
    interface MediaListener {
        void onBufferingUpdate(int percent);

        void onCompletion();

        boolean onError(int errorCode);

        void onInfo(int infoCode, int extraCode);

        void onPrepared(ISmMediaPlayer player);

        void onSeekComplete();

        void onImageCaptured(byte[] data);

        void onFirstFrameStart();

        void onVideoSizeChanged(int width, int height);
    }

    void setMediaListener(MediaListener listener);

    String getUrl();

    void release();

    PlayerState getPlayerState();

    void mute(boolean mute);

    void setSurface(Surface surface);

    void reset();

    void start();

    void stop();

    void pause();

    void resume();

    void seekTo(int msec);

    /**
     * Declares IOException, so callers must handle a source that cannot be opened.
     */
    void setDataSource(String path) throws IOException;

    void setVolume(float leftVolume, float rightVolume);

    void setVideoScalingMode(int mode);

    void prepare();

    void setLoop(boolean looping);

    int getVideoHeight();

    int getVideoWidth();

    boolean isPlaying();

    void setCache(String cacheDir, long size);

    void setAudioStreamType(int streamType);

    void setDebugEnable(boolean enable);

    long getCurrentPosition();

    long getDuration();
}
