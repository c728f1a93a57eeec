/*
 * Field annotation retained at runtime; resourceId and defaultValue are both required strings,
 * because neither has a declared default.
 */
package com.velvetro.aspects.annotations.analytics;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface FirebaseRemoteStringValue {

	String resourceId();
	
	String defaultValue();
}
