/*
 * Runtime annotation with no @Target, holding one required Class element, vvalue.
 */
package com.velvetro.aspects.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface APageInit {

    Class<?> vvalue();

}
