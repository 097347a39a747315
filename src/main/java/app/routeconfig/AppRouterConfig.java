/*
 * Configures the RapidRouter setup under the mapping name RapidRouterMappingApp. It supplies two
 * URI handlers, one matching by scheme and host and one matching by pattern, and
 * ActivityRouteRegistrar as the only source of routes.
 */
package app.routeconfig;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wangjie.rapidrouter.api.annotations.RRConfig;

import config.RouterConfig;
import app.routing.MapRouter;
import app.routing.SchemeHostRouter;
import app.routing.UriRouter;
import mapping.RouteRegistrar;

@RRConfig(mappingName = "RapidRouterMappingApp")
public class AppRouterConfig implements RouterConfig {

    @NonNull
    @Override
    public UriRouter[] getRouteHandlers() {
        return new UriRouter[]{new SchemeHostRouter(), new MapRouter()};
    }

    @Nullable
    @Override
    public RouteRegistrar[] getRouteRegistrars() {
        return new RouteRegistrar[]{new ActivityRouteRegistrar()};
    }
}
