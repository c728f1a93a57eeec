/*
 * Hands MoPub-related join points to the MoPubAspect singleton. Banner, unit-id, adapter-action
 * and runtime-configuration methods pass plain or static join point data before they run. The two
 * adapter-config methods are wrapped, so the aspect returns an ad adapter built from the bound
 * adapter, context and view binder. Keyword, banner-view and extras fields are watched on write,
 * and keyword reads are answered by the aspect. Per Precedence, this advice sits inside MainThread
 * and FragmentsNavigator advice and outside Firebase advice.
 */
package com.velvetro.aspects.weaving;

import android.content.Context;
import android.widget.BaseAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.mopub.mobileads.MoPubView;
import com.mopub.nativeads.MoPubAdAdapter;
import com.mopub.nativeads.MoPubRecyclerAdapter;
import com.mopub.nativeads.ViewBinder;
import com.velvetro.aspects.services.MoPubAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;

/**
 * Banner and native ad calls, ad adapters, keywords and configuration of the MoPub aspect.
 */
@Aspect
public class MoPubAspectWeaving {

    /**
     * Only the static part is passed, so the aspect knows which method was annotated but not its
     * target or arguments. The unit-id hook below works the same way.
     */
    @Before("execution(@com.velvetro.aspects.annotations.services.MoPubBanner * *(..))")
    public void methodCalls(JoinPoint.StaticPart part) {
        MoPubAspect.aspectOf().ajc$before$com_velvetro_aspects_services_MoPubAspect$1$ade4ed75(part);
    }

    @Before("execution(@com.velvetro.aspects.annotations.services.MoPubBannerUnitId * *(..))")
    public void moPubUnitIdMethodCalls(JoinPoint.StaticPart part) {
        MoPubAspect.aspectOf().ajc$before$com_velvetro_aspects_services_MoPubAspect$9$b3903ffb(part);
    }

    /**
     * The full join point is passed here, so the aspect can read the target and arguments of the
     * adapter action.
     */
    @Before("execution(@com.velvetro.aspects.annotations.services.AMoPubAdAdapter * *(..))")
    public void moPubAdAdapterActionCall(JoinPoint joinPoint) {
        MoPubAspect.aspectOf().ajc$before$com_velvetro_aspects_services_MoPubAspect$12$83e70646(joinPoint);
    }

    /**
     * args(adapter, context, viewBinder) matches only three-parameter methods with these runtime
     * types. The MoPubAdAdapter the aspect returns becomes the method's result, and running the
     * closure proceeds with the original body.
     */
    @Around("execution(@com.velvetro.aspects.annotations.services.MoPubAdAdapterConfig * *(..)) && args(adapter, context, viewBinder)")
    public MoPubAdAdapter moPubAdAdapterConfigCall(ProceedingJoinPoint joinPoint, BaseAdapter adapter, Context context, ViewBinder viewBinder) {
        return MoPubAspect.aspectOf().ajc$around$com_velvetro_aspects_services_MoPubAspect$10$882e2080(adapter, context, viewBinder, Closures.of(joinPoint), joinPoint.getStaticPart());
    }

    /**
     * This has the same shape as the list-adapter case, but it takes a RecyclerView adapter and
     * returns a MoPubRecyclerAdapter.
     */
    @Around("execution(@com.velvetro.aspects.annotations.services.MoPubRecyclerAdapterConfig * *(..)) && args(adapter, context, viewBinder)")
    public MoPubRecyclerAdapter moPubRecyclerAdapterConfigCall(ProceedingJoinPoint joinPoint, RecyclerView.Adapter<?> adapter, Context context, ViewBinder viewBinder) {
        return MoPubAspect.aspectOf().ajc$around$com_velvetro_aspects_services_MoPubAspect$11$80f75c(adapter, context, viewBinder, Closures.of(joinPoint), joinPoint.getStaticPart());
    }

    /**
     * This is before advice on the field write: the aspect receives the MoPubView being assigned,
     * and the assignment completes afterwards.
     */
    @Before("set(@com.velvetro.aspects.annotations.services.MoPubBannerView * *) && args(moPubView)")
    public void bannerViewSet(JoinPoint joinPoint, MoPubView moPubView) {
        MoPubAspect.aspectOf().ajc$before$com_velvetro_aspects_services_MoPubAspect$3$49363f25(moPubView, joinPoint);
    }

    /**
     * Keywords are intercepted on write here and answered on read in keywordsGet, so the aspect
     * sees each value assigned, and readers get whatever the aspect returns.
     */
    @Before("set(@com.velvetro.aspects.annotations.services.MoPubKeywords * *) && args(keywords)")
    public void keywordsSet(JoinPoint joinPoint, String keywords) {
        MoPubAspect.aspectOf().ajc$before$com_velvetro_aspects_services_MoPubAspect$5$fef3df89(keywords, joinPoint);
    }

    /**
     * Both the closure and the join point are passed. Running the closure with no arguments reads
     * the field's stored value.
     */
    @Around("get(@com.velvetro.aspects.annotations.services.MoPubKeywords * *)")
    public String keywordsGet(ProceedingJoinPoint joinPoint) {
        return MoPubAspect.aspectOf().ajc$around$com_velvetro_aspects_services_MoPubAspect$4$d37e3690(Closures.of(joinPoint), joinPoint);
    }

    /**
     * The parameter is typed Object, so any value assigned to a MoPubBannerLocalExtras field is
     * forwarded.
     */
    @Before("set(@com.velvetro.aspects.annotations.services.MoPubBannerLocalExtras * *) && args(extra)")
    public void localExtrasSet(JoinPoint joinPoint, Object extra) {
        MoPubAspect.aspectOf().ajc$before$com_velvetro_aspects_services_MoPubAspect$8$f1362e74(extra, joinPoint);
    }

    /**
     * This fires when an annotated configuration class is first initialised, before its static
     * initializer runs.
     */
    @Before("staticinitialization(@com.velvetro.aspects.annotations.services.MoPubConfiguration *)")
    public void annotatedWith(JoinPoint.StaticPart part) {
        MoPubAspect.aspectOf().ajc$before$com_velvetro_aspects_services_MoPubAspect$6$6273eeff(part);
    }

    /**
     * Unlike the static-initialisation hook, this runs on every execution of an annotated method,
     * before its body.
     */
    @Before("execution(@com.velvetro.aspects.annotations.services.MoPubConfigurationRuntime * *(..))")
    public void applyRuntimeConfiguration(JoinPoint.StaticPart part) {
        MoPubAspect.aspectOf().ajc$before$com_velvetro_aspects_services_MoPubAspect$7$7ef61a8d(part);
    }
}
