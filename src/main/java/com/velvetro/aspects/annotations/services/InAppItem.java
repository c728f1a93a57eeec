/*
 * Element-free runtime annotation without a declared target; InAppConfiguration holds an array of
 * them.
 */
package com.velvetro.aspects.annotations.services;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface InAppItem {
}
