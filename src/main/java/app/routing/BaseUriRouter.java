/*
 * Abstract base for URI routers that adds nothing to UriRouter.
 */
package app.routing;

public abstract class BaseUriRouter implements UriRouter {
}
