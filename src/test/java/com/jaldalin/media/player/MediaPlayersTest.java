/*
 * Drives both media player wrappers under Robolectric and checks the state each reports after
 * prepare, start, pause and errors, and the codes and order of listener events. JUnit makes a new
 * instance for each test, so the events list starts empty in each, and indices into it count from
 * that test's first event.
 */
package com.jaldalin.media.player;

import static org.junit.Assert.*;

import android.content.Context;
import android.media.MediaPlayer;
import com.galbedex.common.ISmMediaPlayer;
import com.galbedex.common.ISmMediaPlayer.PlayerState;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MediaPlayersTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<>();

    /**
     * Records each callback as text so a whole sequence can be compared as one string; onError
     * returns true in every case.
     */
    private final ISmMediaPlayer.MediaListener listener = new SimpleMediaListener() {
        @Override
        public void onPrepared(ISmMediaPlayer player) {
            events.add("prepared");
        }

        @Override
        public boolean onError(int errorCode) {
            events.add("error " + errorCode);
            return true;
        }

        @Override
        public void onFirstFrameStart() {
            events.add("first frame");
        }
    };

    @Test
    public void systemPlayerTracksStateAndMapsErrors() throws Exception {
        String url = "https://video.example/a.mp4";
        // ShadowMediaPlayer only accepts sources it has media info for: here a 5000 ms duration
        // and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(5000, 0));
        SmSystemMediaPlayer player = new SmSystemMediaPlayer(context);
        player.setMediaListener(listener);
        player.setDataSource(url);
        player.prepare();
        ShadowLooper.idleMainLooper();
        assertEquals(PlayerState.PREPARED, player.getPlayerState());
        player.start();
        assertEquals(PlayerState.PLAYING, player.getPlayerState());
        player.pause();
        assertEquals(PlayerState.PAUSED, player.getPlayerState());

        // mediaPlayer is a private field of the wrapper, read by reflection so the test can raise
        // errors through its shadow.
        MediaPlayer mp = ReflectionHelpers.getField(player, "mediaPlayer");
        ShadowMediaPlayer shadow = Shadow.extract(mp);
        // -1004 is MediaPlayer.MEDIA_ERROR_IO, which the expected events show reported as -3 and
        // setting ERROR; -1010 (MEDIA_ERROR_UNSUPPORTED) is reported as -9527.
        shadow.invokeErrorListener(-1004, 0);
        assertEquals(PlayerState.ERROR, player.getPlayerState());
        shadow.invokeErrorListener(-1010, 0);
        assertEquals("[prepared, error -3, error -9527]", events.toString());

        SmSystemMediaPlayer unknown = new SmSystemMediaPlayer(context);
        unknown.setMediaListener(listener);
        unknown.setDataSource("https://video.example/none.mp4");
        unknown.prepare(); // no media info for this source: setDataSource throws
        // Index 3 follows prepared and the two mapped errors; a source the shadow does not know
        // fails inside prepare with -2 and leaves the state IDLE, not ERROR.
        assertEquals("error -2", events.get(3));
        assertEquals(PlayerState.IDLE, unknown.getPlayerState());
        unknown.release();
        assertEquals(PlayerState.DESTROYED, unknown.getPlayerState());
    }

    @Test
    public void ijkPlayerTracksStateAndMapsErrors() throws Exception {
        // The ijk player needs no shadow media info: prepare returns in PREPARING and only reaches
        // PREPARED once the main looper runs.
        SmIjkMediaPlayer player = new SmIjkMediaPlayer(context);
        player.setMediaListener(listener);
        player.setDataSource("https://video.example/b.mp4");
        player.prepare();
        assertEquals(PlayerState.PREPARING, player.getPlayerState());
        ShadowLooper.idleMainLooper();
        assertEquals(PlayerState.PREPARED, player.getPlayerState());
        player.start();
        ShadowLooper.idleMainLooper();
        assertEquals(PlayerState.PLAYING, player.getPlayerState());
        assertEquals("[prepared, first frame]", events.toString());

        SmIjkMediaPlayer missing = new SmIjkMediaPlayer(context);
        missing.setMediaListener(listener);
        missing.setDataSource("/sdcard/none.mp4");
        missing.prepare();
        ShadowLooper.idleMainLooper();
        // A missing local file is reported as -3 with state ERROR, unlike the system player's
        // unknown source, which gave -2 and IDLE; index 2 follows prepared and first frame.
        assertEquals("error -3", events.get(2));
        assertEquals(PlayerState.ERROR, missing.getPlayerState());
    }
}
