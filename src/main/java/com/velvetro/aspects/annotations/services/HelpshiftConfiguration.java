package com.velvetro.aspects.annotations.services;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The Helpshift settings of the method that carries it; HelpshiftAspect reads them when the
 * method runs. Icons are used only when greater than zero.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface HelpshiftConfiguration {

    String apiKey();

    String domain();

    String appId();

    String[] metaTags() default {};

    boolean enableInAppNotification() default false;

    int notificationIconSmall() default -1;

    int notificationIconLarge() default -1;
}
