/*
 * Method annotation kept at runtime so reflection can read it, with an int id that is 0 when not
 * given.
 */
package com.velvetro.aspects.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ABackgroundTaskCancellation {

	int id() default 0;

}
