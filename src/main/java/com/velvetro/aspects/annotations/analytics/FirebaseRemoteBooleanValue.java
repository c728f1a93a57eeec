package com.velvetro.aspects.annotations.analytics;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Field marker kept at runtime; neither member has a default, so both must be given.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface FirebaseRemoteBooleanValue {
	/**Set id to read value for*/
	String resourceId();
	/**Set default value as fallback*/
	boolean defaultValue();
}
