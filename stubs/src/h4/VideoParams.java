package h4;

/**
 * Stand-in for the vendor player library's play parameters (see YstVideoView.setParams2Play).
 */
public class VideoParams {
    /** The address to play. */
    public String url;
}
