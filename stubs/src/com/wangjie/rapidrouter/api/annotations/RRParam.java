// Stand-in for the RapidRouter library's annotation (com.wangjie.rapidrouter:rapidrouter-api), which
// no registry here serves. Only the members the app uses.
package com.wangjie.rapidrouter.api.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** One query parameter of an {@link RRUri}: its name and the type its extra is put as. */
@Retention(RetentionPolicy.CLASS)
@Target({})
public @interface RRParam {
    String name();

    Class<?> type() default String.class;
}
