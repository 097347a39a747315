package render;

/**
 * Stand-in for the vendor player library's render view type; the app names it only as the return
 * type of app.video.RenderViewFactory.
 */
public interface RenderView {
}
