/*
 * Runtime-visible method annotation whose five elements all have defaults, so it can be written
 * bare: delay 0, parallel true, network false, priority NORMAL, id 0.
 */
package com.velvetro.aspects.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ABackground {

    long delay() default 0;

    boolean parallel() default true;

    boolean network() default false;

    Priority priority() default Priority.NORMAL;

    int id() default 0;

    enum Priority {
        NORMAL, HIGH
    }
}
