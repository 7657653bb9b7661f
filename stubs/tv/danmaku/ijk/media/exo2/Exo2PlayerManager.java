// Stand-in for GSYVideoPlayer's exo2 module (tv.danmaku.ijk.media.exo2): only the members this app calls.
package tv.danmaku.ijk.media.exo2;

public class Exo2PlayerManager {
}
