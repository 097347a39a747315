package com.ixvavel.weiget.seizerecyclerview.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation marking that certain APIs are still in Beta phase and
 * not published as a public API yet.
 */

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.SOURCE)
public @interface Beta {
}
