package com.velvetro.aspects.weaving;

import android.app.Activity;

import com.velvetro.aspects.RateAppAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;

/**
 * A RateAppConfiguration method (taking the activity) gives the prompt's settings, then counts
 * the launch and shows the rate prompt when it is due.
 */
@Aspect
public class RateAppAspectWeaving {

    @Before("execution(@com.velvetro.aspects.annotations.configuration.RateAppConfiguration * *(..)) && args(activity)")
    public void methodCalls(JoinPoint.StaticPart part, Activity activity) {
        RateAppAspect.aspectOf().ajc$before$com_velvetro_aspects_RateAppAspect$1$6273eeff(part);
        RateAppAspect.aspectOf().ajc$before$com_velvetro_aspects_RateAppAspect$2$9c261cd1(activity);
    }
}
