package z4;

/**
 * Stand-in for the vendor player library's player-kernel type (com.ixvavel.playercore is outside
 * the project and served by no registry). The app uses it only as the type argument of YstVideoView.
 */
public interface PlayerConfig {
}
