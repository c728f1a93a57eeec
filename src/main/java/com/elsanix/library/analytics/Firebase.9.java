package com.elsanix.library.analytics;

import android.os.Bundle;
import android.text.TextUtils;

import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.SkipExceptionsAspect;
import com.velvetro.aspects.annotations.analytics.FirebaseArgs;
import com.velvetro.aspects.annotations.analytics.FirebaseEvent;
import com.velvetro.aspects.services.FirebaseAspect;
import com.velvetro.utils.common.helpers.Logger;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Each tracked method runs through three layers. The outer SkipExceptionsAspect advice catches
 * exceptions. An aroundBody step fetches the FirebaseAspect instance. The FirebaseAspect advice
 * logs the event and then calls the original method body. The same pattern repeats for every event
 * below.
 */
public final class Firebase implements CommonAnalyticsEvents {

    // Logs the event named by @FirebaseEvent, with the @FirebaseArgs map as its parameters, then runs the original body.
    private static final Object openPostingDetails_aroundBody37$advice(
            Firebase firebase,
            org.aspectj.lang.JoinPoint thisJoinPoint,
            FirebaseAspect aspect,
            AroundClosure aroundClosure,
            JoinPoint adviceJoinPoint) {
        Annotation[] annotations;
        Annotation[][] parameterAnnotationsList;
        // The cast assumes the join point has a method signature. Any other signature kind throws
        // ClassCastException here, before anything is logged or the original body runs. The outer
        // SkipExceptionsAspect layer then swallows it.
        Method method = ((MethodSignature) adviceJoinPoint.getSignature()).getMethod();
        if (method != null) {
            // A null method leaves both annotation arrays null. Then no event is logged, but the
            // original body still runs.
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        if (method != null) {
            // This returns one inner array per declared parameter, in declaration order. So index
            // i also selects args[i] below. A parameter without annotations has an empty inner
            // array and is skipped.
            parameterAnnotationsList = method.getParameterAnnotations();
        } else {
            parameterAnnotationsList = null;
        }
        // Argument values come in parameter order. Only parameters marked @FirebaseArgs are read
        // from this array.
        Object[] args = adviceJoinPoint.getArgs();
        Map<String, String> eventArgs = null;
        if (parameterAnnotationsList != null) {
            for (int i = 0; i < parameterAnnotationsList.length; i++) {
                Annotation[] parameterAnnotations = parameterAnnotationsList[i];
                int length = parameterAnnotations.length;
                int i2 = 0;
                while (i2 < length) {
                    Annotation annotation = parameterAnnotations[i2];
                    // A parameter is used only if it is marked @FirebaseArgs and its value is a
                    // non-null Map. A null or non-Map value is ignored rather than rejected.
                    if (!(annotation instanceof FirebaseArgs) || args[i] == null || !(args[i] instanceof Map)) {
                        i2++;
                    } else {
                        // The cast is unchecked, so key and value types are not verified until
                        // they are copied into the Bundle.
                        eventArgs = (Map) args[i];
                        // This break leaves only the annotation loop; the outer parameter loop
                        // keeps going. If several parameters qualify, the last one wins. For
                        // example, with qualifying maps at positions 0 and 2, the map at position
                        // 2 is used.
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            int length = annotations.length;
            for (int i3 = 0; i3 < length; i3++) {
                Annotation annotation2 = annotations[i3];
                // Only annotations of type FirebaseEvent matter. Other method annotations are
                // passed over.
                if (annotation2 instanceof FirebaseEvent) {
                    String eventName = ((FirebaseEvent) annotation2).name();
                    // The event name must be non-empty and at most 40 characters. A 40-character
                    // name is sent; a 41-character name is dropped. When a name is rejected,
                    // nothing is logged to analytics and the original body still runs.
                    if (!TextUtils.isEmpty(eventName) && eventName.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            Iterator it = eventArgs.entrySet().iterator();
                            while (it.hasNext()) {
                                Entry entry = (Entry) it.next();
                                // Every key and value is cast to String. One Integer value throws
                                // ClassCastException here, which skips logEvent and the original
                                // body. The outer SkipExceptionsAspect layer then catches it. A
                                // null value passes the cast and is stored as a null string.
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        // This reads the FirebaseAspect's analytics instance through its field
                        // accessor and sends the event. Both the event name and the bundle are
                        // final at this point.
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(aspect).logEvent(eventName, bundle);
                        // Debug builds echo each sent event with its bundle contents. Release
                        // builds log nothing here.
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + eventName + "(" + bundle + ")");
                        }
                    } else if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + eventName);
                    }
                    // Only the first @FirebaseEvent on the method is used. This applies whether
                    // its name was accepted or rejected.
                    break;
                }
            }
        }
        // The original body runs only after logging has finished. Any exception thrown while
        // logging prevents it from running. The advice returns null because the advised method
        // returns nothing.
        openPostingDetails_aroundBody36(firebase, thisJoinPoint);
        return null;
    }

    private static final void openPostingDetails_aroundBody38(Firebase firebase, org.aspectj.lang.JoinPoint thisJoinPoint) {
        // All events share the single FirebaseAspect instance returned by aspectOf.
        FirebaseAspect aspect = FirebaseAspect.aspectOf();
        // The same join point is passed twice: once as the method's join point and once as the one
        // the advice inspects. The closure is null because the original body is called directly
        // instead of through proceed.
        openPostingDetails_aroundBody37$advice(firebase, thisJoinPoint, aspect, null, thisJoinPoint);
    }

    private static final Object openPostingDetails_aroundBody39$advice(
            Firebase firebase,
            org.aspectj.lang.JoinPoint thisJoinPoint,
            SkipExceptionsAspect aspect,
            AroundClosure aroundClosure) {
        // This layer catches any Exception from logging or from the original body, prints it, and
        // returns null. The caller never sees the failure. Errors are not Exceptions, so they
        // still propagate.
        try {
            openPostingDetails_aroundBody38(firebase, thisJoinPoint);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // Logs the event named by @FirebaseEvent, with the @FirebaseArgs map as its parameters, then runs the original body.
    private static final Object openedHelpshiftFAQs_aroundBody105$advice(
            Firebase firebase,
            org.aspectj.lang.JoinPoint thisJoinPoint,
            FirebaseAspect aspect,
            AroundClosure aroundClosure,
            JoinPoint adviceJoinPoint) {
        Map<String, String> eventArgs = null;
        Annotation[] annotations;
        Annotation[][] parameterAnnotationsList;
        Method method = ((MethodSignature) adviceJoinPoint.getSignature()).getMethod();
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        if (method != null) {
            parameterAnnotationsList = method.getParameterAnnotations();
        } else {
            parameterAnnotationsList = null;
        }
        Object[] args = adviceJoinPoint.getArgs();
        if (parameterAnnotationsList != null) {
            for (int i = 0; i < parameterAnnotationsList.length; i++) {
                Annotation[] parameterAnnotations = parameterAnnotationsList[i];
                int length = parameterAnnotations.length;
                int i2 = 0;
                while (i2 < length) {
                    Annotation annotation = parameterAnnotations[i2];
                    // As with openPostingDetails, the last non-null Map parameter marked
                    // @FirebaseArgs supplies the parameters.
                    if (!(annotation instanceof FirebaseArgs) || args[i] == null || !(args[i] instanceof Map)) {
                        i2++;
                    } else {
                        eventArgs = (Map) args[i];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            int length = annotations.length;
            for (int i3 = 0; i3 < length; i3++) {
                Annotation annotation2 = annotations[i3];
                if (annotation2 instanceof FirebaseEvent) {
                    String eventName = ((FirebaseEvent) annotation2).name();
                    // Names that are empty or longer than 40 characters are skipped, and the body
                    // still runs.
                    if (!TextUtils.isEmpty(eventName) && eventName.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            Iterator it = eventArgs.entrySet().iterator();
                            while (it.hasNext()) {
                                Entry entry = (Entry) it.next();
                                // A non-String key or value throws here, which skips both the
                                // event and the body.
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(aspect).logEvent(eventName, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + eventName + "(" + bundle + ")");
                        }
                    } else if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + eventName);
                    }
                    break;
                }
            }
        }
        // The original body runs only after logging has finished.
        openedHelpshiftFAQs_aroundBody104(firebase, thisJoinPoint);
        return null;
    }

    private static final void openedHelpshiftFAQs_aroundBody106(Firebase firebase, org.aspectj.lang.JoinPoint thisJoinPoint) {
        FirebaseAspect aspect = FirebaseAspect.aspectOf();
        openedHelpshiftFAQs_aroundBody105$advice(firebase, thisJoinPoint, aspect, null, thisJoinPoint);
    }

    private static final Object openedHelpshiftFAQs_aroundBody107$advice(
            Firebase firebase,
            org.aspectj.lang.JoinPoint thisJoinPoint,
            SkipExceptionsAspect aspect,
            AroundClosure aroundClosure) {
        // Any Exception below this point is printed and swallowed. The call returns normally.
        try {
            openedHelpshiftFAQs_aroundBody106(firebase, thisJoinPoint);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The five-string form of postFormIssues is wrapped only in the exception-swallowing layer.
     * Any failure while building or posting the map is printed and dropped.
     */
    private static final Object postFormIssues_aroundBody375$advice(Firebase firebase, String location, String rawlocation,
                                                                    String breadcrumbs, String uberproxy, String errors,
                                                                    SkipExceptionsAspect aspect,
                                                                    AroundClosure aroundClosure) {
        try {
            postFormIssues_aroundBody374(firebase, location, rawlocation, breadcrumbs, uberproxy, errors);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static final void postFormIssues_aroundBody374(Firebase firebase, String location, String rawlocation,
                                                           String breadcrumbs, String uberproxy, String errors) {
        Map<String, String> errors2 = new HashMap<String, String>();
        // Concatenating with an empty string turns a null argument into the text "null". So a null
        // location is stored as "null", and the map never holds null values. Non-null values are
        // stored unchanged.
        errors2.put("location", "" + location);
        errors2.put("rawlocation", "" + rawlocation);
        errors2.put("breadcrumbs", "" + breadcrumbs);
        errors2.put("uberproxy", "" + uberproxy);
        errors2.put("errors", "" + errors);
        // The finished map goes to the Map overload, which takes the properties argument used by
        // the event path below.
        firebase.postFormIssues(errors2);
    }

    // Logs the event named by @FirebaseEvent, with the @FirebaseArgs map as its parameters, then runs the original body.
    private static final Object postFormIssues_aroundBody81$advice(
            Firebase firebase,
            Map properties,
            JoinPoint thisJoinPoint,
            FirebaseAspect aspect,
            AroundClosure aroundClosure,
            JoinPoint adviceJoinPoint) {
        Map<String, String> eventArgs = null;
        Annotation[] annotations;
        Annotation[][] parameterAnnotationsList;
        Method method = ((MethodSignature) adviceJoinPoint.getSignature()).getMethod();
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        if (method != null) {
            parameterAnnotationsList = method.getParameterAnnotations();
        } else {
            parameterAnnotationsList = null;
        }
        Object[] args = adviceJoinPoint.getArgs();
        if (parameterAnnotationsList != null) {
            for (int i = 0; i < parameterAnnotationsList.length; i++) {
                Annotation[] parameterAnnotations = parameterAnnotationsList[i];
                int length = parameterAnnotations.length;
                int i2 = 0;
                while (i2 < length) {
                    Annotation annotation = parameterAnnotations[i2];
                    // The properties argument reaches this check through args like any other
                    // parameter. It supplies the event parameters only if it is marked
                    // @FirebaseArgs and is non-null.
                    if (!(annotation instanceof FirebaseArgs) || args[i] == null || !(args[i] instanceof Map)) {
                        i2++;
                    } else {
                        eventArgs = (Map) args[i];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            int length = annotations.length;
            for (int i3 = 0; i3 < length; i3++) {
                Annotation annotation2 = annotations[i3];
                if (annotation2 instanceof FirebaseEvent) {
                    String eventName = ((FirebaseEvent) annotation2).name();
                    // Names that are empty or longer than 40 characters are skipped. The
                    // properties still reach the original body.
                    if (!TextUtils.isEmpty(eventName) && eventName.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            Iterator it = eventArgs.entrySet().iterator();
                            while (it.hasNext()) {
                                Entry entry = (Entry) it.next();
                                // The Map is raw, so a non-String entry in properties is detected
                                // only here. It throws before logEvent and before the body runs.
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(aspect).logEvent(eventName, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + eventName + "(" + bundle + ")");
                        }
                    } else if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + eventName);
                    }
                    break;
                }
            }
        }
        // The original properties map is passed to the body unchanged, after the event has been
        // sent.
        postFormIssues_aroundBody80(firebase, properties, thisJoinPoint);
        return null;
    }

    private static final void postFormIssues_aroundBody82(Firebase firebase, Map properties, JoinPoint thisJoinPoint) {
        FirebaseAspect aspect = FirebaseAspect.aspectOf();
        // The properties map and the join point are forwarded together with the single
        // FirebaseAspect instance.
        postFormIssues_aroundBody81$advice(firebase, properties, thisJoinPoint, aspect, null, thisJoinPoint);
    }

    private static final Object postFormIssues_aroundBody83$advice(
            Firebase firebase,
            Map properties,
            JoinPoint thisJoinPoint,
            SkipExceptionsAspect aspect,
            AroundClosure aroundClosure) {
        // A failure in logging or in the Map overload's body is printed and swallowed here.
        try {
            postFormIssues_aroundBody82(firebase, properties, thisJoinPoint);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // Logs the event named by @FirebaseEvent, with the @FirebaseArgs map as its parameters, then runs the original body.
    private static final Object postingDetailsExpired_aroundBody45$advice(
            Firebase firebase,
            org.aspectj.lang.JoinPoint thisJoinPoint,
            FirebaseAspect aspect,
            AroundClosure aroundClosure,
            JoinPoint adviceJoinPoint) {
        Map<String, String> eventArgs = null;
        Annotation[] annotations;
        Annotation[][] parameterAnnotationsList;
        Method method = ((MethodSignature) adviceJoinPoint.getSignature()).getMethod();
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        if (method != null) {
            parameterAnnotationsList = method.getParameterAnnotations();
        } else {
            parameterAnnotationsList = null;
        }
        Object[] args = adviceJoinPoint.getArgs();
        if (parameterAnnotationsList != null) {
            for (int i = 0; i < parameterAnnotationsList.length; i++) {
                Annotation[] parameterAnnotations = parameterAnnotationsList[i];
                int length = parameterAnnotations.length;
                int i2 = 0;
                while (i2 < length) {
                    Annotation annotation = parameterAnnotations[i2];
                    // As with openPostingDetails, only a non-null Map parameter marked
                    // @FirebaseArgs supplies event parameters. The last one wins.
                    if (!(annotation instanceof FirebaseArgs) || args[i] == null || !(args[i] instanceof Map)) {
                        i2++;
                    } else {
                        eventArgs = (Map) args[i];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            int length = annotations.length;
            for (int i3 = 0; i3 < length; i3++) {
                Annotation annotation2 = annotations[i3];
                if (annotation2 instanceof FirebaseEvent) {
                    String eventName = ((FirebaseEvent) annotation2).name();
                    // Names that are empty or longer than 40 characters are skipped, and the body
                    // still runs.
                    if (!TextUtils.isEmpty(eventName) && eventName.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            Iterator it = eventArgs.entrySet().iterator();
                            while (it.hasNext()) {
                                Entry entry = (Entry) it.next();
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(aspect).logEvent(eventName, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + eventName + "(" + bundle + ")");
                        }
                    } else if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + eventName);
                    }
                    break;
                }
            }
        }
        // The original body runs only after logging has finished.
        postingDetailsExpired_aroundBody44(firebase, thisJoinPoint);
        return null;
    }

    private static final void postingDetailsExpired_aroundBody46(Firebase firebase, org.aspectj.lang.JoinPoint thisJoinPoint) {
        FirebaseAspect aspect = FirebaseAspect.aspectOf();
        postingDetailsExpired_aroundBody45$advice(firebase, thisJoinPoint, aspect, null, thisJoinPoint);
    }

    private static final Object postingDetailsExpired_aroundBody47$advice(
            Firebase firebase,
            org.aspectj.lang.JoinPoint thisJoinPoint,
            SkipExceptionsAspect aspect,
            AroundClosure aroundClosure) {
        // Any Exception below this point is printed and swallowed.
        try {
            postingDetailsExpired_aroundBody46(firebase, thisJoinPoint);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // Logs the event named by @FirebaseEvent, with the @FirebaseArgs map as its parameters, then runs the original body.
    private static final Object postingDetailsOpened_aroundBody41$advice(
            Firebase firebase,
            org.aspectj.lang.JoinPoint thisJoinPoint,
            FirebaseAspect aspect,
            AroundClosure aroundClosure,
            JoinPoint adviceJoinPoint) {
        Map<String, String> eventArgs = null;
        Annotation[] annotations;
        Annotation[][] parameterAnnotationsList;
        Method method = ((MethodSignature) adviceJoinPoint.getSignature()).getMethod();
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        if (method != null) {
            parameterAnnotationsList = method.getParameterAnnotations();
        } else {
            parameterAnnotationsList = null;
        }
        Object[] args = adviceJoinPoint.getArgs();
        if (parameterAnnotationsList != null) {
            for (int i = 0; i < parameterAnnotationsList.length; i++) {
                Annotation[] parameterAnnotations = parameterAnnotationsList[i];
                int length = parameterAnnotations.length;
                int i2 = 0;
                while (i2 < length) {
                    Annotation annotation = parameterAnnotations[i2];
                    // As with openPostingDetails, only a non-null Map parameter marked
                    // @FirebaseArgs supplies event parameters. The last one wins.
                    if (!(annotation instanceof FirebaseArgs) || args[i] == null || !(args[i] instanceof Map)) {
                        i2++;
                    } else {
                        eventArgs = (Map) args[i];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            int length = annotations.length;
            for (int i3 = 0; i3 < length; i3++) {
                Annotation annotation2 = annotations[i3];
                if (annotation2 instanceof FirebaseEvent) {
                    String eventName = ((FirebaseEvent) annotation2).name();
                    // Names that are empty or longer than 40 characters are skipped, and the body
                    // still runs.
                    if (!TextUtils.isEmpty(eventName) && eventName.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            Iterator it = eventArgs.entrySet().iterator();
                            while (it.hasNext()) {
                                Entry entry = (Entry) it.next();
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(aspect).logEvent(eventName, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + eventName + "(" + bundle + ")");
                        }
                    } else if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + eventName);
                    }
                    break;
                }
            }
        }
        // The original body runs only after logging has finished.
        postingDetailsOpened_aroundBody40(firebase, thisJoinPoint);
        return null;
    }

    private static final void postingDetailsOpened_aroundBody42(Firebase firebase, org.aspectj.lang.JoinPoint thisJoinPoint) {
        FirebaseAspect aspect = FirebaseAspect.aspectOf();
        postingDetailsOpened_aroundBody41$advice(firebase, thisJoinPoint, aspect, null, thisJoinPoint);
    }

    private static final Object postingDetailsOpened_aroundBody43$advice(
            Firebase firebase,
            org.aspectj.lang.JoinPoint thisJoinPoint,
            SkipExceptionsAspect aspect,
            AroundClosure aroundClosure) {
        // Any Exception below this point is printed and swallowed.
        try {
            postingDetailsOpened_aroundBody42(firebase, thisJoinPoint);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // Logs the event named by @FirebaseEvent, with the @FirebaseArgs map as its parameters, then runs the original body.
    private static final Object prohibitedTapped_aroundBody311$advice(
            Firebase firebase,
            org.aspectj.lang.JoinPoint thisJoinPoint,
            FirebaseAspect aspect,
            AroundClosure aroundClosure,
            JoinPoint adviceJoinPoint) {
        Map<String, String> eventArgs = null;
        Annotation[] annotations;
        Annotation[][] parameterAnnotationsList;
        Method method = ((MethodSignature) adviceJoinPoint.getSignature()).getMethod();
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        if (method != null) {
            parameterAnnotationsList = method.getParameterAnnotations();
        } else {
            parameterAnnotationsList = null;
        }
        Object[] args = adviceJoinPoint.getArgs();
        if (parameterAnnotationsList != null) {
            for (int i = 0; i < parameterAnnotationsList.length; i++) {
                Annotation[] parameterAnnotations = parameterAnnotationsList[i];
                int length = parameterAnnotations.length;
                int i2 = 0;
                while (i2 < length) {
                    Annotation annotation = parameterAnnotations[i2];
                    // As with openPostingDetails, only a non-null Map parameter marked
                    // @FirebaseArgs supplies event parameters. The last one wins.
                    if (!(annotation instanceof FirebaseArgs) || args[i] == null || !(args[i] instanceof Map)) {
                        i2++;
                    } else {
                        eventArgs = (Map) args[i];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            int length = annotations.length;
            for (int i3 = 0; i3 < length; i3++) {
                Annotation annotation2 = annotations[i3];
                if (annotation2 instanceof FirebaseEvent) {
                    String eventName = ((FirebaseEvent) annotation2).name();
                    // Names that are empty or longer than 40 characters are skipped, and the body
                    // still runs.
                    if (!TextUtils.isEmpty(eventName) && eventName.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            Iterator it = eventArgs.entrySet().iterator();
                            while (it.hasNext()) {
                                Entry entry = (Entry) it.next();
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(aspect).logEvent(eventName, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + eventName + "(" + bundle + ")");
                        }
                    } else if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + eventName);
                    }
                    break;
                }
            }
        }
        // The original body runs only after logging has finished.
        prohibitedTapped_aroundBody310(firebase, thisJoinPoint);
        return null;
    }

    private static final void prohibitedTapped_aroundBody312(Firebase firebase, org.aspectj.lang.JoinPoint thisJoinPoint) {
        FirebaseAspect aspect = FirebaseAspect.aspectOf();
        prohibitedTapped_aroundBody311$advice(firebase, thisJoinPoint, aspect, null, thisJoinPoint);
    }

    private static final Object prohibitedTapped_aroundBody313$advice(
            Firebase firebase,
            org.aspectj.lang.JoinPoint thisJoinPoint,
            SkipExceptionsAspect aspect,
            AroundClosure aroundClosure) {
        // Any Exception below this point is printed and swallowed.
        try {
            prohibitedTapped_aroundBody312(firebase, thisJoinPoint);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // Logs the event named by @FirebaseEvent, with the @FirebaseArgs map as its parameters, then runs the original body.
    private static final Object recallTapped_aroundBody315$advice(
            Firebase firebase,
            org.aspectj.lang.JoinPoint thisJoinPoint,
            FirebaseAspect aspect,
            AroundClosure aroundClosure,
            JoinPoint adviceJoinPoint) {
        Map<String, String> eventArgs = null;
        Annotation[] annotations;
        Annotation[][] parameterAnnotationsList;
        Method method = ((MethodSignature) adviceJoinPoint.getSignature()).getMethod();
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        if (method != null) {
            parameterAnnotationsList = method.getParameterAnnotations();
        } else {
            parameterAnnotationsList = null;
        }
        Object[] args = adviceJoinPoint.getArgs();
        if (parameterAnnotationsList != null) {
            for (int i = 0; i < parameterAnnotationsList.length; i++) {
                Annotation[] parameterAnnotations = parameterAnnotationsList[i];
                int length = parameterAnnotations.length;
                int i2 = 0;
                while (i2 < length) {
                    Annotation annotation = parameterAnnotations[i2];
                    // As with openPostingDetails, only a non-null Map parameter marked
                    // @FirebaseArgs supplies event parameters. The last one wins.
                    if (!(annotation instanceof FirebaseArgs) || args[i] == null || !(args[i] instanceof Map)) {
                        i2++;
                    } else {
                        eventArgs = (Map) args[i];
                        break;
                    }
                }
            }
        }
        if (annotations != null) {
            int length = annotations.length;
            for (int i3 = 0; i3 < length; i3++) {
                Annotation annotation2 = annotations[i3];
                if (annotation2 instanceof FirebaseEvent) {
                    String eventName = ((FirebaseEvent) annotation2).name();
                    // Names that are empty or longer than 40 characters are skipped, and the body
                    // still runs.
                    if (!TextUtils.isEmpty(eventName) && eventName.length() <= 40) {
                        Bundle bundle = new Bundle();
                        if (eventArgs != null) {
                            Iterator it = eventArgs.entrySet().iterator();
                            while (it.hasNext()) {
                                Entry entry = (Entry) it.next();
                                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        FirebaseAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_FirebaseAspect$com_velvetro_aspects_services_FirebaseAspect$firebaseAnalytics(aspect).logEvent(eventName, bundle);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FirebaseAspect", "Sent event " + eventName + "(" + bundle + ")");
                        }
                    } else if (VelvetroApplication.DEBUG) {
                        Logger.w("FirebaseAspect", "Firebase User Attr: Invalid event name: " + eventName);
                    }
                    break;
                }
            }
        }
        // The original body runs only after logging has finished.
        recallTapped_aroundBody314(firebase, thisJoinPoint);
        return null;
    }

    private static final void recallTapped_aroundBody316(Firebase firebase, org.aspectj.lang.JoinPoint thisJoinPoint) {
        FirebaseAspect aspect = FirebaseAspect.aspectOf();
        recallTapped_aroundBody315$advice(firebase, thisJoinPoint, aspect, null, thisJoinPoint);
    }

    private static final Object recallTapped_aroundBody317$advice(
            Firebase firebase,
            org.aspectj.lang.JoinPoint thisJoinPoint,
            SkipExceptionsAspect aspect,
            AroundClosure aroundClosure) {
        // Any Exception below this point is printed and swallowed.
        try {
            recallTapped_aroundBody316(firebase, thisJoinPoint);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
