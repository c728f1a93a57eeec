package com.velvetro.aspects.weaving;

import com.velvetro.aspects.classes.ZendeskConfig;
import com.velvetro.aspects.services.ZendeskAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;

/**
 * A ZendeskConfiguration class gives the account when it is loaded; Zendesk is set up after the
 * application's onCreate; a ZendeskConfigAnnotation field hands each config set in it to the
 * aspect.
 */
@Aspect
public class ZendeskAspectWeaving {

    @Before("staticinitialization(@com.velvetro.aspects.annotations.services.ZendeskConfiguration *)")
    public void annotatedWith(JoinPoint.StaticPart part) {
        ZendeskAspect.aspectOf().ajc$before$com_velvetro_aspects_services_ZendeskAspect$5$6273eeff(part);
    }

    @After("execution(* com.velvetro.app.VelvetroApplication+.onCreate())")
    public void applicationOnCreate(JoinPoint joinPoint) {
        ZendeskAspect.aspectOf().ajc$after$com_velvetro_aspects_services_ZendeskAspect$6$6706f76c(joinPoint);
    }

    @Before("set(@com.velvetro.aspects.annotations.services.ZendeskConfigAnnotation * *) && args(zendeskConfig)")
    public void helpCenterCalls(ZendeskConfig zendeskConfig) {
        ZendeskAspect.aspectOf().ajc$before$com_velvetro_aspects_services_ZendeskAspect$2$dd9e583a(zendeskConfig);
    }
}
