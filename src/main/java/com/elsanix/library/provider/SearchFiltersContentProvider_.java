/*
 * Subclass of SearchFiltersContentProvider that, on creation, fills contentSourceConfig and base
 * from shared instances for the context, then runs the parent onCreate. Its constructor builds a
 * join point for its own construction and hands it to NotificationsAspect. The class carries the
 * AReceiver annotation with receiver_data_maps_update.
 */
package com.elsanix.library.provider;

import com.elsanix.library.R;
import com.elsanix.library.model.ContentSourceConfig_;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.AReceiver;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

@AReceiver(vvalue = R.string.receiver_data_maps_update)
public final class SearchFiltersContentProvider_
    extends SearchFiltersContentProvider
{
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // The static part must exist before any constructor runs, because the constructor builds
        // its join point from it.
        ajc$preClinit();
    }

    public SearchFiltersContentProvider_() {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
    }

    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("SearchFiltersContentProvider_.java", SearchFiltersContentProvider_.class))
                .makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.elsanix.library.provider.SearchFiltersContentProvider_", "", "", ""), 14);
    }

    @SuppressWarnings("unused")
    private void init_() {
        contentSourceConfig = ContentSourceConfig_.getInstance_(getContext());
        base = ContentProviderBase_.getInstance_(getContext());
    }

    @Override
    public boolean onCreate() {
        // The fields are set before super.onCreate so that the parent's setup and later queries
        // find them assigned.
        init_();
        return super.onCreate();
    }

}
