/*
 * Gives every ISmMediaPlayer.MediaListener callback an empty body so a caller can subclass it and
 * override only the events it cares about; onError returns false and every other method does
 * nothing.
 */
package com.jaldalin.media.player;

import com.galbedex.common.ISmMediaPlayer;

public class SimpleMediaListener implements ISmMediaPlayer.MediaListener
{
    @Override
    public void onBufferingUpdate(int percent)
    {

    }

    @Override
    public void onCompletion()
    {

    }

    @Override
    public boolean onError(int errorCode)
    {
        return false;
    }

    @Override
    public void onInfo(int infoCode, int extraCode)
    {

    }

    @Override
    public void onPrepared(ISmMediaPlayer player)
    {

    }

    @Override
    public void onSeekComplete()
    {

    }

    @Override
    public void onImageCaptured(byte[] data)
    {

    }

    @Override
    public void onFirstFrameStart()
    {

    }

    @Override
    public void onVideoSizeChanged(int width, int height)
    {

    }
}
