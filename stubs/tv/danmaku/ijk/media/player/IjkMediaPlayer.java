// Stands in for tv.danmaku.ijk.media.player.IjkMediaPlayer of ijkplayer (not served on Maven Central):
// the FFmpeg-based player is not here, so the same contract is carried out by the platform player.
package tv.danmaku.ijk.media.player;

public class IjkMediaPlayer extends AndroidMediaPlayer {
}
