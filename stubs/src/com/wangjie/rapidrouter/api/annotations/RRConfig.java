// Stand-in for the RapidRouter library's annotation (com.wangjie.rapidrouter:rapidrouter-api), which
// no registry here serves. Only the members the app uses.
package com.wangjie.rapidrouter.api.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks the router configuration; mappingName names the route table class. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface RRConfig {
    String mappingName();
}
