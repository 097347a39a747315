package config;

import app.routing.UriRouter;
import mapping.RouteRegistrar;

/** What the router is set up with: the routers asked in turn, and the tables they learn. */
public interface RouterConfig {
    /**
     * The routers, asked in array order.
     */
    UriRouter[] getRouteHandlers();

    /**
     * Each registrar fills the tables that the routers match on.
     */
    RouteRegistrar[] getRouteRegistrars();
}
