package com.velvetro.aspects.weaving;

import android.graphics.Typeface;
import android.widget.TextView;

import com.velvetro.aspects.FontsAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;

/**
 * A TextView set to an ACustomFont field gets the font the annotation names; a Typeface
 * ACustomFont field reads as that font.
 */
@Aspect
public class FontsAspectWeaving {

    @Before("set(@com.velvetro.aspects.annotations.ACustomFont * *) && args(textView)")
    public void customFontSet(JoinPoint joinPoint, TextView textView) {
        FontsAspect.aspectOf().ajc$before$com_velvetro_aspects_FontsAspect$1$3691aa01(textView, joinPoint);
    }

    @Around("get(@com.velvetro.aspects.annotations.ACustomFont android.graphics.Typeface *)")
    public Typeface customFontGet(ProceedingJoinPoint joinPoint) {
        return FontsAspect.aspectOf().getCustomFont(joinPoint);
    }
}
