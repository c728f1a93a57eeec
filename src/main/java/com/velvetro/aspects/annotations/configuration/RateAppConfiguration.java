/*
 * Runtime method annotation with four required elements: the long values untilPrompt and
 * untilRemindPrompt, and the int values launchesUntilPrompt and appTitle.
 */
package com.velvetro.aspects.annotations.configuration;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface RateAppConfiguration {

    long untilPrompt();

    long untilRemindPrompt();

    int launchesUntilPrompt();

    int appTitle();

}
