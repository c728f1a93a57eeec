package com.elsanix.library.analytics;

import com.flurry.android.FlurryAgent;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.SkipExceptionsAspect;
import com.velvetro.aspects.annotations.ASkipExceptions;
import com.velvetro.aspects.annotations.analytics.FlurryArgs;
import com.velvetro.aspects.annotations.analytics.FlurryEvent;
import com.velvetro.aspects.services.FlurryAspect;
import com.velvetro.utils.common.helpers.Logger;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public final class Flurry implements CommonAnalyticsEvents {
    /**
     * Shared static join-point descriptors, one per advised method. Factory.makeJP pairs each one
     * with the instance and the call's arguments.
     */
    private static JoinPoint.StaticPart ajc$tjp_14;
    private static JoinPoint.StaticPart ajc$tjp_28;
    private static JoinPoint.StaticPart ajc$tjp_29;
    private static JoinPoint.StaticPart ajc$tjp_34;
    private static JoinPoint.StaticPart ajc$tjp_36;
    private static JoinPoint.StaticPart ajc$tjp_42;
    private static JoinPoint.StaticPart ajc$tjp_43;
    private static JoinPoint.StaticPart ajc$tjp_46;
    private static JoinPoint.StaticPart ajc$tjp_47;
    private static JoinPoint.StaticPart ajc$tjp_48;
    private static JoinPoint.StaticPart ajc$tjp_49;
    private static JoinPoint.StaticPart ajc$tjp_50;
    private static JoinPoint.StaticPart ajc$tjp_51;
    private static JoinPoint.StaticPart ajc$tjp_52;
    private static JoinPoint.StaticPart ajc$tjp_59;
    private static JoinPoint.StaticPart ajc$tjp_60;
    private static JoinPoint.StaticPart ajc$tjp_61;
    private static JoinPoint.StaticPart ajc$tjp_62;
    private static JoinPoint.StaticPart ajc$tjp_76;
    private static JoinPoint.StaticPart ajc$tjp_80;
    private static JoinPoint.StaticPart ajc$tjp_81;
    private static JoinPoint.StaticPart ajc$tjp_82;
    private static JoinPoint.StaticPart ajc$tjp_83;
    private static JoinPoint.StaticPart ajc$tjp_84;
    private static JoinPoint.StaticPart ajc$tjp_88;

    /**
     * The skip-exceptions wrapper is the outermost layer and the Flurry advice sits inside it. An
     * exception from the event lookup, from FlurryAgent or from the body is therefore caught by
     * the same catch.
     */
    private static final void viewFreeStuffTapped_aroundBody350(Flurry flurry, JoinPoint point) {
        viewFreeStuffTapped_aroundBody349$advice(flurry, point, FlurryAspect.aspectOf(), null, point);
    }

    /**
     * Only Exception and its subclasses are caught here; an Error still propagates. It always
     * returns null because the wrapped method is void.
     */
    private static final Object viewFreeStuffTapped_aroundBody351$advice(Flurry flurry, JoinPoint point,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            viewFreeStuffTapped_aroundBody350(flurry, point);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    // Logs the method's @FlurryEvent, with its @FlurryArgs map when present, then runs the body.
    private static final Object viewOriginalAdInApp_aroundBody269$advice(Flurry flurry, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        // The cast assumes a method signature. Any other signature kind throws ClassCastException
        // before the event is logged or the body runs. The outer wrapper catches it, so the call
        // silently does nothing.
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations;
        // With no Method, neither annotation array is read. No event is logged, but the body below
        // still runs.
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        Annotation[][] parameterAnnotations;
        if (method != null) {
            parameterAnnotations = method.getParameterAnnotations();
        } else {
            parameterAnnotations = null;
        }
        Object[] args = thisJoinPoint.getArgs();
        int i = 0;
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            // parameterAnnotations and the join-point args are indexed by the same parameter
            // position, so both arrays must come from the same call.
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    // Only a non-null Map argument marked @FlurryArgs becomes the event
                    // parameters. A null or non-Map argument leaves eventArgs null, and the event
                    // is then sent without parameters.
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null
                            && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        // This break leaves only the inner loop. If several parameters carry
                        // @FlurryArgs with Map values, the last one wins.
                        break;
                    }
                }
            }
        }
        // Only the first @FlurryEvent on the method is sent; every branch that logs ends with
        // break.
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    // The argument map is handed to FlurryAgent as is.
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        // Confirmation lines go to the log only when the application's DEBUG flag
                        // is set.
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(eventName);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + eventName);
                    }
                    break;
                }
            }
        }
        // The body runs after the event is sent, and it runs even when no @FlurryEvent was found.
        // If the body throws, the event has already been recorded.
        viewOriginalAdInApp_aroundBody268(flurry, point);
        return null;
    }

    private static final void viewOriginalAdInApp_aroundBody270(Flurry flurry, JoinPoint point) {
        viewOriginalAdInApp_aroundBody269$advice(flurry, point, FlurryAspect.aspectOf(), null, point);
    }

    private static final Object viewOriginalAdInApp_aroundBody271$advice(Flurry flurry, JoinPoint point,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            viewOriginalAdInApp_aroundBody270(flurry, point);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Same lookup and logging as the advice above, wrapping viewOriginalAd_aroundBody264.
     */
    private static final Object viewOriginalAd_aroundBody265$advice(Flurry flurry, JoinPoint point, FlurryAspect aspect,
            AroundClosure closure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations;
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        Annotation[][] parameterAnnotations;
        if (method != null) {
            parameterAnnotations = method.getParameterAnnotations();
        } else {
            parameterAnnotations = null;
        }
        Object[] args = thisJoinPoint.getArgs();
        int i = 0;
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null
                            && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(eventName);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + eventName);
                    }
                    break;
                }
            }
        }
        viewOriginalAd_aroundBody264(flurry, point);
        return null;
    }

    private static final void viewOriginalAd_aroundBody266(Flurry flurry, JoinPoint point) {
        viewOriginalAd_aroundBody265$advice(flurry, point, FlurryAspect.aspectOf(), null, point);
    }

    private static final Object viewOriginalAd_aroundBody267$advice(Flurry flurry, JoinPoint point,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            viewOriginalAd_aroundBody266(flurry, point);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Same lookup and logging, wrapping viewedPosting_aroundBody64.
     */
    private static final Object viewedPosting_aroundBody65$advice(Flurry flurry, JoinPoint point, FlurryAspect aspect,
            AroundClosure closure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations;
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        Annotation[][] parameterAnnotations;
        if (method != null) {
            parameterAnnotations = method.getParameterAnnotations();
        } else {
            parameterAnnotations = null;
        }
        Object[] args = thisJoinPoint.getArgs();
        int i = 0;
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null
                            && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(eventName);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + eventName);
                    }
                    break;
                }
            }
        }
        viewedPosting_aroundBody64(flurry, point);
        return null;
    }

    private static final void viewedPosting_aroundBody66(Flurry flurry, JoinPoint point) {
        viewedPosting_aroundBody65$advice(flurry, point, FlurryAspect.aspectOf(), null, point);
    }

    private static final Object viewedPosting_aroundBody67$advice(Flurry flurry, JoinPoint point,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            viewedPosting_aroundBody66(flurry, point);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Unlike the advice above, this one carries the map through to the body. The event parameters
     * still come from the join-point args, not from the map parameter.
     */
    private static final Object xslForHtmlFailed_aroundBody33$advice(Flurry flurry, Map map, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations;
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        Annotation[][] parameterAnnotations;
        if (method != null) {
            parameterAnnotations = method.getParameterAnnotations();
        } else {
            parameterAnnotations = null;
        }
        // For a call built with the map as its argument, args[0] is that map. If its parameter
        // carries @FlurryArgs, the same map is both logged and passed to the body.
        Object[] args = thisJoinPoint.getArgs();
        int i = 0;
        Map eventArgs = null;
        if (parameterAnnotations != null) {
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null
                            && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(eventName);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + eventName);
                    }
                    break;
                }
            }
        }
        xslForHtmlFailed_aroundBody32(flurry, map, point);
        return null;
    }

    private static final void xslForHtmlFailed_aroundBody34(Flurry flurry, Map map, JoinPoint point) {
        xslForHtmlFailed_aroundBody33$advice(flurry, map, point, FlurryAspect.aspectOf(), null, point);
    }

    private static final Object xslForHtmlFailed_aroundBody35$advice(Flurry flurry, Map map, JoinPoint point,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            xslForHtmlFailed_aroundBody34(flurry, map, point);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Builds the two-entry map and routes it through flurry.xslForHtmlFailed(map), so that
     * method's own wrapping applies. For example, url "a" and body "b" give {url=a, body=b}.
     * HashMap keeps null values, so a null url or body is stored as a null entry.
     */
    private static final void xslForHtmlFailed_aroundBody408(Flurry flurry, String url, String body) {
        Map<String, String> map = new HashMap<>();
        map.put("url", url);
        map.put("body", body);
        flurry.xslForHtmlFailed(map);
    }

    /**
     * Catches anything thrown while building the map or by the inner call, prints it and returns.
     */
    private static final Object xslForHtmlFailed_aroundBody409$advice(Flurry flurry, String url, String body,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            xslForHtmlFailed_aroundBody408(flurry, url, body);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    @Override
    @ASkipExceptions
    @FlurryEvent(name = "Ad blocker has been found")
    public void adBlockerFound() {
        // The join point is built with this as both caller and target and no arguments. The advice
        // can then read this method's annotations through its signature.
        adBlockerFound_aroundBody247$advice(this, Factory.makeJP(ajc$tjp_61, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FlurryEvent(name = "Ad blocker has not been found")
    public void adBlockerNotFound() {
        adBlockerNotFound_aroundBody251$advice(this, Factory.makeJP(ajc$tjp_62, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FlurryEvent(name = "Ad body loaded")
    public void adBodyLoaded(@FlurryArgs Map<String, String> map) {
        // The map is passed twice: directly, and inside the join-point args. The Flurry advice
        // reads @FlurryArgs from the args copy.
        adBodyLoaded_aroundBody139$advice(this, map, Factory.makeJP(ajc$tjp_34, this, this, map),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    public void adDetailsLinkOpened(String url) {
        // This method has no @FlurryEvent, so no join point is built; the url goes straight to the
        // skip-exceptions advice.
        adDetailsLinkOpened_aroundBody439$advice(this, url, SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @FlurryEvent(name = "Ad details swiped")
    public void adDetailsSwiped(@FlurryArgs Map<String, String> map) {
        // adDetailsSwiped and the other Map-taking methods without @Override follow the same
        // pattern. The annotated map becomes the event's parameters when it is non-null.
        adDetailsSwiped_aroundBody239$advice(this, map, Factory.makeJP(ajc$tjp_59, this, this, map),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @FlurryEvent(name = "Ad details time spent")
    public void adDetailsTimeSpent(@FlurryArgs Map<String, String> map) {
        adDetailsTimeSpent_aroundBody243$advice(this, map, Factory.makeJP(ajc$tjp_60, this, this, map),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @FlurryEvent(name = "Banner ad failed")
    public void adFailed(@FlurryArgs Map<String, String> map) {
        adFailed_aroundBody195$advice(this, map, Factory.makeJP(ajc$tjp_48, this, this, map),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    public void adFlagged(FlagAdType type) {
        // The flag type goes straight to the skip-exceptions advice; no join point is built.
        adFlagged_aroundBody433$advice(this, type, SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @FlurryEvent(name = "Banner ad imp")
    public void adImpression(@FlurryArgs Map<String, String> map) {
        adImpression_aroundBody203$advice(this, map, Factory.makeJP(ajc$tjp_50, this, this, map),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @FlurryEvent(name = "Banner ad imp ko")
    public void adImpressionFailed(@FlurryArgs Map<String, String> map) {
        adImpressionFailed_aroundBody211$advice(this, map, Factory.makeJP(ajc$tjp_52, this, this, map),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @FlurryEvent(name = "Banner ad imp ok")
    public void adImpressionSuccess(@FlurryArgs Map<String, String> map) {
        adImpressionSuccess_aroundBody207$advice(this, map, Factory.makeJP(ajc$tjp_51, this, this, map),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @FlurryEvent(name = "Banner ad loaded")
    public void adLoaded(@FlurryArgs Map<String, String> map) {
        adLoaded_aroundBody199$advice(this, map, Factory.makeJP(ajc$tjp_49, this, this, map),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FlurryEvent(name = "Ad reply clicked")
    public void adReplyClicked(String adId, String replyText) {
        // Both Strings go into the join point, but neither carries @FlurryArgs.
        adReplyClicked_aroundBody171$advice(this, adId, replyText,
                Factory.makeJP(ajc$tjp_42, this, this, adId, replyText), SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FlurryEvent(name = "Ad reply with template clicked")
    public void adReplyWithTemplateClicked(String adId, String template) {
        adReplyWithTemplateClicked_aroundBody175$advice(this, adId, template,
                Factory.makeJP(ajc$tjp_43, this, this, adId, template), SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @FlurryEvent(name = "Banner ad requested")
    public void adRequested(@FlurryArgs Map<String, String> map) {
        adRequested_aroundBody191$advice(this, map, Factory.makeJP(ajc$tjp_47, this, this, map),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @FlurryEvent(name = "Banner ad tapped")
    public void adTapped(@FlurryArgs Map<String, String> map) {
        adTapped_aroundBody187$advice(this, map, Factory.makeJP(ajc$tjp_46, this, this, map),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @FlurryEvent(name = "Add loc field tapped")
    public void addLocFieldTapped() {
        addLocFieldTapped_aroundBody327$advice(this, Factory.makeJP(ajc$tjp_81, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @FlurryEvent(name = "Add loc hint button tapped")
    public void addLocHintButtonTapped() {
        addLocHintButtonTapped_aroundBody335$advice(this, Factory.makeJP(ajc$tjp_83, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @FlurryEvent(name = "Add loc hint in posting shown")
    public void addLocHintInPostingShown() {
        addLocHintInPostingShown_aroundBody339$advice(this, Factory.makeJP(ajc$tjp_84, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @FlurryEvent(name = "Add loc icon tapped")
    public void addLocIconTapped() {
        addLocIconTapped_aroundBody331$advice(this, Factory.makeJP(ajc$tjp_82, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    public void autolocationDetected(String cityName) {
        autolocationDetected_aroundBody421$advice(this, cityName, SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FlurryEvent(name = "Clicked to buy unlimited version")
    public void buyUnlimitedVersion() {
        buyUnlimitedVersion_aroundBody59$advice(this, Factory.makeJP(ajc$tjp_14, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    public void categorySelected(String category) {
        categorySelected_aroundBody413$advice(this, category, SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    public void clHttpResponse(String response, String url) {
        clHttpResponse_aroundBody407$advice(this, response, url, SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    public void didLoadMoreSearchResults(int location, int radius, int totalCount) {
        // The three ints go directly to the advice; no join point is built for this method.
        didLoadMoreSearchResults_aroundBody427$advice(this, location, radius, totalCount,
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    public void didLoadSearchResults(int location, int radius, int totalCount) {
        didLoadSearchResults_aroundBody425$advice(this, location, radius, totalCount,
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FlurryEvent(name = "Failed to register push token")
    public void failedToRegisterPushToken() {
        failedToRegisterPushToken_aroundBody147$advice(this, Factory.makeJP(ajc$tjp_36, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FlurryEvent(name = "Favorite added")
    public void favoriteAdded() {
        favoriteAdded_aroundBody115$advice(this, Factory.makeJP(ajc$tjp_28, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FlurryEvent(name = "Favorite removed")
    public void favoriteRemoved() {
        favoriteRemoved_aroundBody119$advice(this, Factory.makeJP(ajc$tjp_29, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FlurryEvent(name = "Featured item tapped")
    public void featuredItemTapped() {
        featuredItemTapped_aroundBody355$advice(this, Factory.makeJP(ajc$tjp_88, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FlurryEvent(name = "Posting fee details tapped")
    public void feeDetailsTapped() {
        feeDetailsTapped_aroundBody307$advice(this, Factory.makeJP(ajc$tjp_76, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FlurryEvent(name = "Gallery opened")
    public void galleryOpened() {
        galleryOpened_aroundBody323$advice(this, Factory.makeJP(ajc$tjp_80, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }
}
