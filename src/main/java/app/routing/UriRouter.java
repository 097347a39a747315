/*
 * A router's contract: register loads routes from the registrars, then match returns a target or
 * null.
 */
package app.routing;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mapping.RouteRegistrar;
import route.RouteTarget;

public interface UriRouter {
    @Nullable
    RouteTarget match(@NonNull Uri uri);

    void register(RouteRegistrar[] routeRegistrars);
}
