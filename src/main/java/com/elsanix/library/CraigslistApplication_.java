/*
 * Application subclass that keeps the running instance in a static field and wraps onCreate in
 * aspect advice. The static initializer builds the onCreate join-point static part once. Each
 * onCreate makes a JoinPoint from it, runs the AppAspect and FirebaseAspect before-advice, stores
 * this instance, and runs the parent onCreate. It then runs the Zendesk, Flurry and LeakCanary
 * after-advice through nested finally blocks. getInstance returns null until onCreate has reached
 * the assignment.
 */
package com.elsanix.library;

import com.velvetro.aspects.leakcanary.LeakCanaryAspect;
import com.velvetro.aspects.services.AppAspect;
import com.velvetro.aspects.services.FirebaseAspect;
import com.velvetro.aspects.services.FlurryAspect;
import com.velvetro.aspects.services.ZendeskAspect;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

public final class CraigslistApplication_ extends CraigslistApplication
{
    /**
     * Assigned before super.onCreate, so code reached from the parent's onCreate can already use
     * getInstance. setForTesting replaces it directly.
     */
    private static CraigslistApplication INSTANCE_;
    private static JoinPoint.StaticPart onCreateJoinPoint;
    
    static {
        initJoinPoints();
    }
    
    private static void initJoinPoints() {
        final Factory factory = new Factory("CraigslistApplication_.java", CraigslistApplication_.class);
        onCreateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.elsanix.library.CraigslistApplication_", "", "", "", "void"), 27);
    }
    
    public static CraigslistApplication getInstance() {
        return CraigslistApplication_.INSTANCE_;
    }
    
    public static void setForTesting(final CraigslistApplication instance_) {
        CraigslistApplication_.INSTANCE_ = instance_;
    }
    
    private void init_() {
    }
    
    @Override
    public void onCreate() {
        final JoinPoint f = Factory.makeJP(CraigslistApplication_.onCreateJoinPoint, (Object)this, (Object)this);
        // Woven advice: after-advice runs innermost first, even when the body throws
        AppAspect.aspectOf().ajc$before$com_velvetro_aspects_services_AppAspect$1$6706f76c(f);
        try {
            // If this before-advice throws, only the LeakCanary after-advice in the outer finally
            // still runs.
            FirebaseAspect.aspectOf().ajc$before$com_velvetro_aspects_services_FirebaseAspect$1$6706f76c(f);
            try {
                try {
                    CraigslistApplication_.INSTANCE_ = this;
                    this.init_();
                    super.onCreate();
                }
                finally {
                    ZendeskAspect.aspectOf().ajc$after$com_velvetro_aspects_services_ZendeskAspect$6$6706f76c(f);
                }
            }
            finally {
                FlurryAspect.aspectOf().ajc$after$com_velvetro_aspects_services_FlurryAspect$5$6706f76c(f);
            }
        }
        finally {
            // This after-advice gets the shared static part, not the JoinPoint built at the top of
            // the method.
            LeakCanaryAspect.aspectOf().ajc$after$com_velvetro_aspects_leakcanary_LeakCanaryAspect$1$6706f76c(CraigslistApplication_.onCreateJoinPoint);
        }
    }
}
