/*
 * Final subclass of UrlPatternsContentProvider that takes the shared ContentProviderBase instance
 * for its context as base on creation, then runs the parent onCreate. Like its parent, its
 * constructor passes a join point for its own construction to NotificationsAspect, and it repeats
 * the AReceiver annotation.
 */
package com.elsanix.library.provider;

import com.elsanix.library.R;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.AReceiver;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

@AReceiver(vvalue = R.string.receiver_data_maps_update)
public final class UrlPatternsContentProvider_
    extends UrlPatternsContentProvider
{
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // Builds the static part first, so it exists before any constructor creates a join point
        // from it.
        ajc$preClinit();
    }

    /**
     * The parent constructor runs first, so its own aspect call comes before this one for the same
     * object.
     */
    public UrlPatternsContentProvider_() {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
    }

    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("UrlPatternsContentProvider_.java", UrlPatternsContentProvider_.class))
                .makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.elsanix.library.provider.UrlPatternsContentProvider_", "", "", ""), 13);
    }

    @SuppressWarnings("unused")
    private void init_() {
        // Assigned before super.onCreate and before any query, which reads base for the content
        // resolver.
        base = ContentProviderBase_.getInstance_(getContext());
    }

    @Override
    public boolean onCreate() {
        init_();
        return super.onCreate();
    }

}
