/*
 * Runtime annotation allowed on both types and methods, which carries a required array of
 * MoPubAdUnit entries named adUnits.
 */
package com.velvetro.aspects.annotations.services;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface MoPubConfigurationRuntime {

    MoPubAdUnit[] adUnits();

}
