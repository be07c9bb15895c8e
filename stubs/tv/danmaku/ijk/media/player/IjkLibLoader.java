// Stand-in for ijkplayer (tv.danmaku.ijk.media.player), whose native player is not rebuilt here:
// the loader through which the app hands the player its native libraries.
package tv.danmaku.ijk.media.player;

public interface IjkLibLoader {
    void loadLibrary(String libName) throws UnsatisfiedLinkError, SecurityException;
}
