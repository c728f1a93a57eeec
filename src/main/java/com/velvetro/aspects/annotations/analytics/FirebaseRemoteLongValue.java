/*
 * Field annotation retained at runtime that requires a string resourceId and a long defaultValue,
 * since neither element declares a default.
 */
package com.velvetro.aspects.annotations.analytics;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface FirebaseRemoteLongValue {

	String resourceId();
	/**Default value*/
	long defaultValue();
	
}
