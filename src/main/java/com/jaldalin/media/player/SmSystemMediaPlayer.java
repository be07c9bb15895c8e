/*
 * Adapts Android's MediaPlayer to ISmMediaPlayer with its own mPlayerState. setDataSource() only
 * records the path, prepare() passes it to the player and starts an asynchronous prepare, and the
 * callbacks registered by setMediaListener() update the state before forwarding each event.
 * Loading the class runs a static block that loads the ijk native libraries with a null loader,
 * even though playback here goes through MediaPlayer. After release() most methods return early or
 * return 0 or false, and nothing rebuilds the player.
 */
package com.jaldalin.media.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.Surface;

import com.galbedex.common.ISmMediaPlayer;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class SmSystemMediaPlayer implements ISmMediaPlayer {

    /**
     * Created only in initPlayer(), from the constructor, and never replaced, so after release()
     * it is still non-null and isReleased gates its use.
     */
    private MediaPlayer mediaPlayer;
    private PlayerState mPlayerState = PlayerState.IDLE;
    private ISmMediaPlayer.MediaListener mIMediaListener;
    private String videoPath;
    /**
     * Once true, guarded calls do nothing and the numeric and boolean getters return 0 or false.
     */
    private boolean isReleased = false;

    static {
        // Runs once, when the class is initialised and before any constructor, so the libraries
        // are loaded before the first instance exists.
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
    }

    public SmSystemMediaPlayer(Context context) {
        this.mContext = context;
        initPlayer();
    }

    private Context mContext;

    private void initPlayer() {
        mediaPlayer = new MediaPlayer();
        // Keeps the screen on while playing; nothing else is configured until setMediaListener()
        // and prepare() run.
        mediaPlayer.setScreenOnWhilePlaying(true);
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
        if (mediaPlayer == null || isReleased)
            return;
        // PAUSED is recorded first, and resume() restarts only from this state.
        mPlayerState = PlayerState.PAUSED;
        mediaPlayer.pause();
    }

    @Override
    public void prepare() {
        if (mediaPlayer == null || isReleased)
            return;
        // A failure while setting the source or starting the prepare becomes onError(-2) on the
        // stored listener, and the state returns to IDLE; without a listener the failure is only
        // printed.
        try {
            mediaPlayer.setDataSource(videoPath);
            mediaPlayer.prepareAsync();
            // Reached only if prepareAsync() did not throw; PREPARED is set later by the
            // onPrepared callback.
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
        // DESTROYED is set before the native release, and isReleased only after it returns.
        mPlayerState = PlayerState.DESTROYED;
        mediaPlayer.release();
        isReleased = true;
    }

    @Override
    public void reset() {
        if (mediaPlayer == null || isReleased)
            return;
        // mPlayerState and videoPath stay as they were, so getPlayerState() keeps its old value
        // and a later prepare() reuses the same path.
        mediaPlayer.reset();
    }

    @Override
    public void resume() {
        // Only a PAUSED player is restarted. mPlayerState is not touched here and reads PAUSED
        // until a later call or callback changes it.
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
        // Only stores the path; it reaches MediaPlayer on the next prepare().
        videoPath = path;
    }

    @Override
    public void setDebugEnable(boolean enable) {
        // Returns when there is no player, and otherwise does nothing either, so the flag has no
        // effect here.
        if (mediaPlayer == null)
            return;
    }

    @Override
    public void setLoop(boolean looping) {
        if (mediaPlayer == null || isReleased)
            return;
        mediaPlayer.setLooping(looping);
    }

    @Override
    public void setMediaListener(final MediaListener listener) {
        // Stored before the guard; a null listener or a released player registers no callbacks and
        // leaves any earlier ones in place.
        this.mIMediaListener = listener;
        if (mediaPlayer == null || isReleased || listener == null)
            return;

        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // The state changes before the listener runs, so getPlayerState() inside
                // onPrepared reads PREPARED.
                mPlayerState = PlayerState.PREPARED;
                listener.onPrepared(SmSystemMediaPlayer.this);
            }
        });

        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                listener.onBufferingUpdate(percent);
            }
        });

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mPlayerState = PlayerState.COMPLETED;
                listener.onCompletion();
            }
        });

        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer player, int what, int extra) {
                // map native error codes to player error codes
                int error;
                // Several MediaPlayer codes share one result: MEDIA_ERROR_TIMED_OUT gives -3, the
                // same as IO and server died, MALFORMED gives -2003 like
                // NOT_VALID_FOR_PROGRESSIVE_PLAYBACK, and an unlisted code gives -1.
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

                mPlayerState = PlayerState.ERROR;
                listener.onError(error);
                // Returning true tells MediaPlayer the error was handled, so it does not go on to
                // call the completion listener for this error.
                return true;
            }
        });

        mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mediaPlayer) {
                listener.onSeekComplete();
            }
        });

        mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer player, int what, int extra) {
                // The first rendered frame sets PLAYING and fires onFirstFrameStart before the
                // general onInfo call.
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    mPlayerState = PlayerState.PLAYING;
                    listener.onFirstFrameStart();
                }
                else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    mPlayerState = PlayerState.BUFFERING;
                }
                else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    // If playback has not resumed when buffering ends, the BUFFERING state set at
                    // buffering start is kept.
                    mPlayerState = mediaPlayer.isPlaying() ? PlayerState.PLAYING : mPlayerState;
                }
                // Every info code, handled above or not, is forwarded, and false reports it as not
                // handled to MediaPlayer.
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
        mediaPlayer.start();
        // PLAYING is set as soon as start() returns, before any rendering-start event arrives.
        mPlayerState = PlayerState.PLAYING;
    }

    @Override
    public void stop() {
        if (mediaPlayer == null || isReleased)
            return;
        // IDLE is set before the native stop; nothing here prepares the player again.
        mPlayerState = PlayerState.IDLE;
        mediaPlayer.stop();
    }

}
