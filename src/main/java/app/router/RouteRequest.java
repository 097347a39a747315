package app.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;

import app.routing.UriRouter;
import route.RouteTarget;

/**
 * One navigation: the uri to open, what to do when no route matches, and, once matched, the
 * intent that starts the target activity.
 */
public final class RouteRequest {

    /** Called when no router matches the uri. */
    public interface NotFoundCallback {
        boolean onNotFound(RouteRequest request);
    }

    private final Context context;
    private String url;
    private NotFoundCallback notFound;
    private Intent intent;

    /**
     * Built only through Router.from.
     */
    RouteRequest(Context context) {
        this.context = context;
    }

    public RouteRequest url(String url) {
        this.url = url;
        return this;
    }

    public RouteRequest onNotFound(NotFoundCallback callback) {
        this.notFound = callback;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public String getUrl() {
        return url;
    }

    /** The intent built for the matched route; null when nothing matched. */
    public Intent getIntent() {
        return intent;
    }

    /**
     * Asks each router in turn; on a match starts the target with the uri as data and each query
     * parameter as an extra of the type the route gives it (int, else String). Returns whether a
     * route matched.
     */
    public boolean navigate() {
        // A null url is parsed as an empty one instead of throwing.
        Uri uri = Uri.parse(url == null ? "" : url);
        RouteTarget target = null;
        // The first router that matches wins; the order is the one Router.init was given.
        for (UriRouter router : Router.routers()) {
            target = router.match(uri);
            if (target != null) {
                break;
            }
        }
        if (target == null) {
            if (notFound != null) {
                // The callback's result is ignored; navigate returns false either way.
                notFound.onNotFound(this);
            }
            return false;
        }
        // Each successful navigate builds a new intent and replaces the one getIntent gives.
        intent = new Intent(context, target.getTargetClass());
        intent.setData(uri);
        HashMap<String, Class> params = target.getParams();
        for (String name : uri.getQueryParameterNames()) {
            String value = uri.getQueryParameter(name);
            Class<?> type = params == null ? null : params.get(name);
            if (type == Integer.TYPE || type == Integer.class) {
                // "?id= 42" gives the int 42; a value that isn't a number throws out of navigate
                // before anything starts.
                intent.putExtra(name, Integer.parseInt(value.trim()));
            } else {
                // Parameters the route doesn't type go as Strings.
                intent.putExtra(name, value);
            }
        }
        // Starting from a context that isn't an activity needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }
}
