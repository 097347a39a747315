package app.router;

import android.content.Context;

import app.routing.UriRouter;
import config.RouterConfig;

/** The app's URI router: init once with the route config, then Router.from(ctx).url(uri).navigate(). */
public final class Router {
    /**
     * Volatile, so navigate sees the latest init without locking; until init, the array is empty
     * and nothing matches.
     */
    private static volatile UriRouter[] routers = new UriRouter[0];

    private Router() {
    }

    /** Hands the config's route tables to each of its routers; the routers are asked in this order. */
    public static synchronized void init(RouterConfig config) {
        UriRouter[] handlers = config.getRouteHandlers();
        for (UriRouter handler : handlers) {
            handler.register(config.getRouteRegistrars());
        }
        // Published only after every router has registered its tables, so navigate never sees an
        // unregistered router.
        routers = handlers;
    }

    static UriRouter[] routers() {
        return routers;
    }

    public static RouteRequest from(Context context) {
        return new RouteRequest(context);
    }
}
