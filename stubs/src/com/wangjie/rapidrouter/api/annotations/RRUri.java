// Stand-in for the RapidRouter library's annotation (com.wangjie.rapidrouter:rapidrouter-api), which
// no registry here serves. Only the members the app uses; the route table that it describes is
// written by hand in app/routeconfig/ActivityRouteRegistrar.java.
package com.wangjie.rapidrouter.api.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The URI that opens the annotated activity, and the query parameters it reads. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface RRUri {
    String uri();

    RRParam[] params() default {};
}
