package com.velvetro.aspects.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Replaces the fragment in the container target with the page registered under page. A
 * transition that comes while the previous one still animates is re-invoked after
 * retryDelayWhenAnimating milliseconds.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface AFragmentsTransition {

    int target() default 0;

    int page() default 0;

    boolean animate() default true;

    int animationIn() default 0;

    int animationOut() default 0;

    boolean restoreState() default false;

    boolean reverseAnimation() default false;

    boolean uniquePage() default false;

    long retryDelayWhenAnimating() default 100;

    boolean stack() default false;

    boolean save() default true;

}
