/*
 * Runtime method annotation that pairs a required AdapterAction with an AdUnitType, which is NONE
 * unless given, so an action can be declared without a unit type.
 */
package com.velvetro.aspects.annotations.services;

import com.velvetro.aspects.classes.AdUnitType;
import com.velvetro.aspects.classes.AdapterAction;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface AMoPubAdAdapter {

    AdapterAction action();

    AdUnitType type() default AdUnitType.NONE;

}
