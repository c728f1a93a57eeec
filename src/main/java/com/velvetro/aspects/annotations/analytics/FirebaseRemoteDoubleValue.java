/*
 * Field annotation retained at runtime; both the string resourceId and the double defaultValue
 * must be given, because neither declares a default.
 */
package com.velvetro.aspects.annotations.analytics;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface FirebaseRemoteDoubleValue {

	String resourceId();
	double defaultValue();
	
}
