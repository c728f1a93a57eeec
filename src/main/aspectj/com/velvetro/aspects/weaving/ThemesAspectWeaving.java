/*
 * Connects theme annotations to the ThemesAspect singleton. Activity creation and the
 * application's started callback trigger before advice with the full join point. Apply-theme and
 * up-indicator methods notify the aspect before they run. The configuration class is handed over
 * at static initialisation. Four kinds of field read go through around advice that passes a
 * closure and the join point, so the aspect's result replaces the stored color, boolean or
 * drawable.
 */
package com.velvetro.aspects.weaving;

import android.graphics.drawable.Drawable;

import com.velvetro.aspects.ThemesAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;

/**
 * Activities get the theme of their AActivityTheme; theme fields read the active theme;
 * ThemesConfiguration gives the themes when its class is loaded.
 */
@Aspect
public class ThemesAspectWeaving {

    /**
     * This matches onCreate(Bundle) of annotated Activity subclasses and runs before the method
     * body, so the aspect acts before any statement in it, including its super.onCreate call.
     */
    @Before("execution(* (@com.velvetro.aspects.annotations.AActivityTheme android.app.Activity+).onCreate(android.os.Bundle))")
    public void activitiesAnnotatedWith(JoinPoint joinPoint) {
        ThemesAspect.aspectOf().ajc$before$com_velvetro_aspects_ThemesAspect$3$6aecdba4(joinPoint);
    }

    /**
     * within limits this to VelvetroApplication's callbacks. The full join point carries the
     * started activity as its argument.
     */
    @Before("execution(void android.app.Application.ActivityLifecycleCallbacks+.onActivityStarted(android.app.Activity)) && within(com.velvetro.app.VelvetroApplication)")
    public void onActivityStarted(JoinPoint joinPoint) {
        ThemesAspect.aspectOf().ajc$before$com_velvetro_aspects_ThemesAspect$4$b4a622d4(joinPoint);
    }

    /**
     * The full join point reaches the aspect before the annotated method body runs. The
     * up-indicator hook below does the same.
     */
    @Before("execution(@com.velvetro.aspects.annotations.AApplyTheme * *(..))")
    public void applyThemeCalls(JoinPoint joinPoint) {
        ThemesAspect.aspectOf().ajc$before$com_velvetro_aspects_ThemesAspect$2$9abe961b(joinPoint);
    }

    @Before("execution(@com.velvetro.aspects.annotations.AUpHomeIndicator * *(..))")
    public void upHomeIndicatorCalls(JoinPoint joinPoint) {
        ThemesAspect.aspectOf().ajc$before$com_velvetro_aspects_ThemesAspect$1$f850f2c1(joinPoint);
    }

    /**
     * This fires when the configuration class is first initialised, before its static initializer.
     */
    @Before("staticinitialization(@com.velvetro.aspects.annotations.configuration.ThemesConfiguration *)")
    public void annotatedWith(JoinPoint.StaticPart part) {
        ThemesAspect.aspectOf().ajc$before$com_velvetro_aspects_ThemesAspect$9$6273eeff(part);
    }

    @Around("get(@com.velvetro.aspects.annotations.AThemeColor * *)")
    public int themeColor(ProceedingJoinPoint joinPoint) {
        // The aspect's result is returned as a primitive int, which is the color the reader sees.
        return ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(Closures.of(joinPoint), joinPoint);
    }

    @Around("get(@com.velvetro.aspects.annotations.AMainThemeBoolean * *)")
    public boolean mainThemeBoolean(ProceedingJoinPoint joinPoint) {
        // The boolean returned replaces the field's stored value. Running the closure with no
        // arguments reads that stored value.
        return ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$6$c6b03f1(Closures.of(joinPoint), joinPoint);
    }

    @Around("get(@com.velvetro.aspects.annotations.AMainThemeDrawable * *)")
    public Drawable mainThemeDrawable(ProceedingJoinPoint joinPoint) {
        // The Drawable from the aspect is what the reader gets. themeDrawable below has the same
        // shape, for AThemeDrawable fields.
        return ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$7$c9afae87(Closures.of(joinPoint), joinPoint);
    }

    @Around("get(@com.velvetro.aspects.annotations.AThemeDrawable * *)")
    public Drawable themeDrawable(ProceedingJoinPoint joinPoint) {
        return ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$8$f07b5fae(Closures.of(joinPoint), joinPoint);
    }
}
