package route;

import java.util.HashMap;

/** The activity a route opens, and the type of each query parameter it reads (null: none). */
public class RouteTarget {
    private final Class<?> targetClass;
    private final HashMap<String, Class> params;

    public RouteTarget(Class<?> targetClass, HashMap<String, Class> params) {
        this.targetClass = targetClass;
        this.params = params;
    }

    public Class<?> getTargetClass() {
        return targetClass;
    }

    public HashMap<String, Class> getParams() {
        // Hands out the stored map itself, so a change to it affects this route.
        return params;
    }
}
