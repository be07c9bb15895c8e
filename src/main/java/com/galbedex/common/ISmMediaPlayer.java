package com.galbedex.common;

import android.view.Surface;

import java.io.IOException;

/**
 * Common player contract; listeners receive state and error codes defined below.
 */
public interface ISmMediaPlayer {
    int MODE_DEFAULT = 3;

    /**
     * Same values as MediaPlayer's MEDIA_INFO_BUFFERING_START and MEDIA_INFO_BUFFERING_END,
     * reported through onInfo.
     */
    int INFO_BUFFERING_START = 701;
    int INFO_BUFFERING_END = 702;

    /**
     * Small negative error codes passed to EventListener.onError, kept apart from the larger
     * custom and vendor codes.
     */
    int ERROR_UNKNOWN = -1;
    int ERROR_IO = -2;
    int ERROR_UNSUPPORTED = -3;
    int ERROR_TIMEOUT = -4;
    int ERROR_NOT_VALID = -5;

    int ERROR_MALFORMED = -2003;
    int ERROR_TIMED_OUT = -2008;

    int ERROR_CODE_CUSTOM = -9527;
    int ERROR_CODE_VENDOR = -4410;


    enum PlayerState {
        IDLE, PREPARING, PREPARED, PLAYING, BUFFERING, PAUSED, COMPLETED, ERROR, RECONNECTING, PLAYING_CACHE, DESTROYED
    }

    interface EventListener {
        void onVideoSizeChanged(int width, int height);

        void onPrepared();

        boolean onError(int errorCode);

        void onInfo(int what);

        void onPlayerReady(ISmMediaPlayer player);

        void onSeekComplete();

        void onBufferingUpdate(int left, int percent);

        void onCompletion();

        void onDataReceived(byte[] data);
    }

    void setEventListener(EventListener eventListener);

    String getUrl();

    void release();

    PlayerState getState();

    void setMute(boolean isMute);

    void setSurface(Surface holder);

    void reset();

    void start();

    void stop();

    void pause();

    void resume();

    void seekTo(int i);

    void setDataSource(String mFilePath) throws IOException;

    void setVolume(float v, float v1);

    void setScaleMode(int videoScaleMode);

    void prepare();

    void setLooping(boolean b);

    int getVideoHeight();

    int getVideoWidth();

    boolean isPlaying();

    void setDataSourceWithOffset(String url, long startOffset);

    void setStreamType(int streamType);

    void setKeepScreenOn(boolean keepScreenOnWhilePlaying);

    long getCurrentPosition();

    long getDuration();
}
