/*
 * Type annotation retained at runtime whose three string elements, appId, oauthClientId and
 * zendeskUrl, are all required because none has a default.
 */
package com.velvetro.aspects.annotations.services;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ZendeskConfiguration {

    String appId();

    String oauthClientId();

    String zendeskUrl();

}
