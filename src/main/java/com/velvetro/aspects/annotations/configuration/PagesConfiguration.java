/*
 * Type-level runtime annotation whose single element, vvalue, is an array of APageInit entries
 * that every use must supply.
 */
package com.velvetro.aspects.annotations.configuration;

import com.velvetro.aspects.annotations.APageInit;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface PagesConfiguration {

    APageInit[] vvalue();

}
