package mapping;

import java.util.HashMap;

import route.RouteTarget;

/** A route table: fills the scheme/host table and the pattern table that the routers match on. */
public abstract class RouteRegistrar {

    /** The host table of one scheme, created on first use. */
    protected HashMap<String, RouteTarget> getHostRoutes(HashMap<String, HashMap<String, RouteTarget>> routes, String scheme) {
        // A scheme mapped to null also gets a fresh table, because get returns null either way.
        HashMap<String, RouteTarget> hostRoutes = routes.get(scheme);
        if (hostRoutes == null) {
            hostRoutes = new HashMap<>();
            // The new table is stored before it is returned, so later calls for the same scheme
            // add to that one table.
            routes.put(scheme, hostRoutes);
        }
        return hostRoutes;
    }

    public abstract HashMap<String, HashMap<String, RouteTarget>> addSchemeRoutes(HashMap<String, HashMap<String, RouteTarget>> routes);

    public abstract HashMap<String, RouteTarget> addRoutes(HashMap<String, RouteTarget> routes);
}
