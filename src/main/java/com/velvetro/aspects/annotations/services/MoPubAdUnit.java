/*
 * Runtime annotation without a target, used in MoPubConfiguration arrays, where type and
 * defAdUnitId are required and tabletAdUnitId and isDefault are optional.
 */
package com.velvetro.aspects.annotations.services;

import com.velvetro.aspects.classes.AdUnitType;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface MoPubAdUnit {

    AdUnitType type();

    String defAdUnitId();

    String tabletAdUnitId() default "";

    boolean isDefault() default false;

}
