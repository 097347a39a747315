/*
 * Resolves a URI to a RouteTarget with two exact lookups: scheme, then host.
 */
package app.routing;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

import mapping.RouteRegistrar;
import route.RouteTarget;

public class SchemeHostRouter extends BaseUriRouter {

    public HashMap<String, HashMap<String, RouteTarget>> routesBySchemeHost;

    public SchemeHostRouter() {
    }

    @Nullable
    @Override
    public RouteTarget match(@NonNull Uri uri) {
        if (routesBySchemeHost == null) {
            return null;
        }
        HashMap<String, RouteTarget> routes = routesBySchemeHost.get(uri.getScheme());
        if (routes != null) {
            return routes.get(uri.getHost());
        }
        return null;
    }

    @Override
    public void register(RouteRegistrar[] routeRegistrars) {
        // Registrars fill this map in place, and their return values are ignored; a second
        // register call replaces the whole table.
        HashMap<String, HashMap<String, RouteTarget>> finalRoutes = new HashMap<>();
        for (RouteRegistrar routeRegistrar : routeRegistrars) {
            routeRegistrar.addSchemeRoutes(finalRoutes);
        }

        this.routesBySchemeHost = finalRoutes;
    }
}
