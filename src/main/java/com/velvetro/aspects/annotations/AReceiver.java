/*
 * Runtime-visible annotation for type declarations. vvalue is a required int; type takes a
 * ReceiverType constant and defaults to MULTIPLE when omitted.
 */
package com.velvetro.aspects.annotations;

import com.velvetro.aspects.classes.ReceiverType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface AReceiver {

    int vvalue();

    ReceiverType type() default ReceiverType.MULTIPLE;

}
