/*
 * Matches URIs against regular-expression keys in a flat route table built from registrars.
 */
package app.routing;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import mapping.RouteRegistrar;
import route.RouteTarget;

public class MapRouter extends BaseUriRouter {

    public HashMap<String, RouteTarget> routes;

    @Nullable
    @Override
    public RouteTarget match(@NonNull Uri uri) {
        // Before register runs there is no table, so every URI fails to match.
        if (routes == null) {
            return null;
        }
        for (Map.Entry<String, RouteTarget> routeTarget : routes.entrySet()) {
            // String.matches needs the whole URI string to match the key pattern. HashMap
            // iteration order is unspecified, so when several patterns match, which target wins is
            // not defined.
            if (uri.toString().matches(routeTarget.getKey())) {
                return routeTarget.getValue();
            }
        }

        return null;
    }

    @Override
    public void register(RouteRegistrar[] routeRegistrars) {
        // A fresh map replaces any earlier table, so a second register call discards earlier
        // routes instead of merging with them.
        HashMap<String, RouteTarget> finalRoutes = new HashMap<>();
        for (RouteRegistrar routeRegistrar : routeRegistrars) {
            routeRegistrar.addRoutes(finalRoutes);
        }

        this.routes = finalRoutes;
    }
}
