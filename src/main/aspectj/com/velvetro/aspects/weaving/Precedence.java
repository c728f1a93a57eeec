package com.velvetro.aspects.weaving;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.DeclarePrecedence;

/**
 * Where several advices meet at one join point, the outer ones come first (as in the woven
 * classes): a pit stop holds the whole call, a transition runs on the main thread, exceptions of
 * the analytics advice are skipped.
 */
@Aspect
@DeclarePrecedence("com.velvetro.aspects.weaving.SkipExceptions*, com.velvetro.aspects.weaving.Zendesk*, "
        + "com.velvetro.aspects.weaving.PitStop*, com.velvetro.aspects.weaving.MainThread*, "
        + "com.velvetro.aspects.weaving.FragmentsNavigator*, com.velvetro.aspects.weaving.MoPub*, "
        + "com.velvetro.aspects.weaving.Firebase*, com.velvetro.aspects.weaving.Flurry*")
public class Precedence {
}
