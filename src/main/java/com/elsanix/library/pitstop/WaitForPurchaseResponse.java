/*
 * Runs a pit-stop step that waits on a purchase response. takeControl stores the caller's
 * callback, starts a WaitForPurchaseResponseLPT built around this instance and keeps the returned
 * coroutine Job; interrupt cancels that Job, and releaseResources drops both references. The six
 * Boolean queries do not return the static fields' stored values: each passes the field's join
 * point descriptor to a resolver, which reads the field's InAppPurchased annotation, looks the SKU
 * up in the inventory held by InAppAspect and answers true, false or null. Each public method, the
 * constructor and the static initializer first notify PitStopAspect with a JoinPoint.StaticPart,
 * so ajc$preClinit must fill those descriptors before anything else in the class runs. Instance
 * state is only callback and job, both set in takeControl and cleared in releaseResources.
 */
package com.elsanix.library.pitstop;

import android.content.Context;

import com.elsanix.library.R;
import com.elsanix.library.pitstop.core.threads.WaitForPurchaseResponseLPT;
import com.elsanix.library.pitstop.core.threads.WaitForPurchaseResponseLPTI;
import com.velvetro.aspects.PitStopAspect;
import com.velvetro.aspects.annotations.APitStopTarget;
import com.velvetro.aspects.annotations.services.InAppPurchased;
import com.velvetro.aspects.classes.ObjectsArray;
import com.velvetro.aspects.classes.google.Purchase;
import com.velvetro.aspects.services.InAppAspect;
import com.velvetro.utils.common.managers.ResourcesManager;

import java.lang.annotation.Annotation;
import java.util.concurrent.CancellationException;

import kotlinx.coroutines.ExceptionsKt;
import kotlinx.coroutines.Job;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.FieldSignature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * Marks the class as a pit-stop target identified by a string resource. The class hands itself to
 * WaitForPurchaseResponseLPT as a WaitForPurchaseResponseLPTI when takeControl starts the work.
 */
@APitStopTarget(vvalue = R.string.pitstop_wait_for_purchase_response)
public final class WaitForPurchaseResponse extends BasePitStop implements WaitForPurchaseResponseLPTI {
    // Join point descriptors reported to PitStopAspect before each woven access.
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_8;
    private static JoinPoint.StaticPart ajc$tjp_9;
    private static JoinPoint.StaticPart ajc$tjp_10;
    private static JoinPoint.StaticPart ajc$tjp_11;
    private static JoinPoint.StaticPart ajc$tjp_12;
    private static JoinPoint.StaticPart ajc$tjp_13;
    private static JoinPoint.StaticPart ajc$tjp_14;
    private static JoinPoint.StaticPart ajc$tjp_15;
    private static JoinPoint.StaticPart ajc$tjp_16;
    private static JoinPoint.StaticPart ajc$tjp_17;
    private static JoinPoint.StaticPart ajc$tjp_18;
    private static JoinPoint.StaticPart ajc$tjp_19;
    private static JoinPoint.StaticPart ajc$tjp_20;
    private static JoinPoint.StaticPart ajc$tjp_21;
    private static JoinPoint.StaticPart ajc$tjp_22;
    private static JoinPoint.StaticPart ajc$tjp_23;
    private static JoinPoint.StaticPart ajc$tjp_24;
    private static JoinPoint.StaticPart ajc$tjp_25;
    private static JoinPoint.StaticPart ajc$tjp_26;
    private static JoinPoint.StaticPart ajc$tjp_27;
    private static JoinPoint.StaticPart ajc$tjp_28;
    private static JoinPoint.StaticPart ajc$tjp_29;
    private static JoinPoint.StaticPart ajc$tjp_30;
    private static JoinPoint.StaticPart ajc$tjp_31;
    private static JoinPoint.StaticPart ajc$tjp_32;
    private static JoinPoint.StaticPart ajc$tjp_33;
    private static JoinPoint.StaticPart ajc$tjp_34;
    private static JoinPoint.StaticPart ajc$tjp_35;
    private static JoinPoint.StaticPart ajc$tjp_36;
    private static JoinPoint.StaticPart ajc$tjp_37;
    private static JoinPoint.StaticPart ajc$tjp_38;
    /**
     * Runnable passed to the most recent takeControl. getCallback returns it; it is null before
     * takeControl and after releaseResources.
     */
    private Runnable callback;
    /**
     * Job returned by WaitForPurchaseResponseLPT.start(). It is null before takeControl and after
     * releaseResources, and interrupt cancels it only while it is non-null.
     */
    private Job job;
    /**
     * Simple class name, assigned once in the static initializer and used only to build the
     * cancellation message in interrupt.
     */
    private static final String TAG;
    /**
     * These six Boolean fields are never assigned in this class. Each one carries an
     * InAppPurchased annotation that the resolvers read reflectively through the field-get
     * descriptor's FieldSignature, so an is* answer depends on the annotation's sku, not on the
     * field's value. The descriptors in ajc$preClinit name these fields as strings, so renaming a
     * field also means changing its name string there, or the reflective field lookup fails.
     */
    @InAppPurchased(sku = R.string.google_inapp_sku)
    private static Boolean isGoogleInAppPurchased;
    @InAppPurchased(sku = R.string.google_inapp_lifetime_sku)
    private static Boolean isGoogleInAppLifetime;
    @InAppPurchased(sku = R.string.amazon_inapp_sku)
    private static Boolean isAmazonInAppPurchased;
    @InAppPurchased(sku = R.string.amazon_inapp_lifetime_sku)
    private static Boolean isAmazonInAppLifetime;
    @InAppPurchased(sku = R.string.google_subscription_year_sku)
    private static Boolean isGoogleSubscriptionYear;
    @InAppPurchased(sku = R.string.amazon_subscription_no_ads_sku, subscription = true)
    private static Boolean isAmazonSubscriptionYear;

    static {
        // Fills every descriptor before the advice calls below pass them to PitStopAspect; if this
        // ran later, those calls would receive null static parts.
        ajc$preClinit();
        // Reports, in order, the static initialization, then the getSimpleName call, then the TAG
        // assignment, matching the order in which those steps happen.
        PitStopAspect.aspectOf().ajc$before$com_velvetro_aspects_PitStopAspect$1$6273eeff(ajc$tjp_2);
        PitStopAspect.aspectOf().ajc$before$com_velvetro_aspects_PitStopAspect$1$6273eeff(ajc$tjp_0);
        // getSimpleName gives the bare class name without its package, so TAG is
        // "WaitForPurchaseResponse" and the later cancellation message reads
        // "WaitForPurchaseResponse was canceled".
        String simpleName = WaitForPurchaseResponse.class.getSimpleName();
        PitStopAspect.aspectOf().ajc$before$com_velvetro_aspects_PitStopAspect$1$6273eeff(ajc$tjp_1);
        TAG = simpleName;
    }

    /**
     * Adds no setup beyond BasePitStop's constructor. It reports preinitialization, this class's
     * initialization, the WaitForPurchaseResponseLPTI initialization and constructor execution, in
     * that order, and leaves callback and job null until takeControl.
     */
    public WaitForPurchaseResponse() {
        super();
        PitStopAspect.aspectOf().ajc$before$com_velvetro_aspects_PitStopAspect$1$6273eeff(ajc$tjp_38);
        PitStopAspect.aspectOf().ajc$before$com_velvetro_aspects_PitStopAspect$1$6273eeff(ajc$tjp_37);
        PitStopAspect.aspectOf().ajc$before$com_velvetro_aspects_PitStopAspect$1$6273eeff(ajc$tjp_4);
        PitStopAspect.aspectOf().ajc$before$com_velvetro_aspects_PitStopAspect$1$6273eeff(ajc$tjp_3);
    }

    /**
     * Builds every JoinPoint.StaticPart this class passes to PitStopAspect and to the purchase
     * resolvers. Each one pairs a join point kind with a signature made from name and type
     * strings.
     */
    private static void ajc$preClinit() {
        // One factory serves the whole class; the file name and class given here are the source
        // file and scope that each descriptor it makes reports.
        Factory factory = new Factory("WaitForPurchaseResponse.java", WaitForPurchaseResponse.class);
        ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1", "getSimpleName", "java.lang.Class", "", "", "", "java.lang.String"), 25);
        ajc$tjp_1 = factory.makeSJP("field-set", factory.makeFieldSig("1a", "TAG", "com.elsanix.library.pitstop.WaitForPurchaseResponse", "java.lang.String"), 25);
        ajc$tjp_2 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "com.elsanix.library.pitstop.WaitForPurchaseResponse"), 25);
        ajc$tjp_3 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.pitstop.WaitForPurchaseResponse", "", "", ""), 22);
        ajc$tjp_4 = factory.makeSJP("initialization", factory.makeConstructorSig("1", "com.elsanix.library.pitstop.core.threads.WaitForPurchaseResponseLPTI", "", "", ""), 22);
        ajc$tjp_5 = factory.makeSJP("field-set", factory.makeFieldSig("2", "callback", "com.elsanix.library.pitstop.WaitForPurchaseResponse", "java.lang.Runnable"), 50);
        ajc$tjp_6 = factory.makeSJP("constructor-call", factory.makeConstructorSig("1", "com.elsanix.library.pitstop.core.threads.WaitForPurchaseResponseLPT", "com.elsanix.library.pitstop.core.threads.WaitForPurchaseResponseLPTI", "core", ""), 51);
        ajc$tjp_7 = factory.makeSJP("method-call", factory.makeMethodSig("11", "start", "com.elsanix.library.pitstop.core.threads.WaitForPurchaseResponseLPT", "", "", "", "kotlinx.coroutines.Job"), 51);
        ajc$tjp_8 = factory.makeSJP("field-set", factory.makeFieldSig("2", "job", "com.elsanix.library.pitstop.WaitForPurchaseResponse", "kotlinx.coroutines.Job"), 51);
        // Execution descriptor for takeControl. Its parameter type and name strings list the five
        // arguments in declaration order.
        ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "takeControl", "com.elsanix.library.pitstop.WaitForPurchaseResponse", "java.lang.Integer:android.content.Context:java.lang.Object:java.lang.Runnable:com.velvetro.aspects.classes.ObjectsArray", "id:context:source:callback:args", "", "void"), 46);
        ajc$tjp_10 = factory.makeSJP("field-get", factory.makeFieldSig("2", "job", "com.elsanix.library.pitstop.WaitForPurchaseResponse", "kotlinx.coroutines.Job"), 57);
        ajc$tjp_11 = factory.makeSJP("field-get", factory.makeFieldSig("2", "job", "com.elsanix.library.pitstop.WaitForPurchaseResponse", "kotlinx.coroutines.Job"), 58);
        ajc$tjp_12 = factory.makeSJP("field-get", factory.makeFieldSig("1a", "TAG", "com.elsanix.library.pitstop.WaitForPurchaseResponse", "java.lang.String"), 58);
        ajc$tjp_13 = factory.makeSJP("method-call", factory.makeMethodSig("9", "valueOf", "java.lang.String", "java.lang.Object", "arg0", "", "java.lang.String"), 58);
        ajc$tjp_14 = factory.makeSJP("constructor-call", factory.makeConstructorSig("1", "java.lang.StringBuilder", "java.lang.String", "arg0", ""), 58);
        ajc$tjp_15 = factory.makeSJP("method-call", factory.makeMethodSig("1", "append", "java.lang.StringBuilder", "java.lang.String", "arg0", "", "java.lang.StringBuilder"), 58);
        ajc$tjp_16 = factory.makeSJP("method-call", factory.makeMethodSig("1", "toString", "java.lang.StringBuilder", "", "", "", "java.lang.String"), 58);
        // Describes the call to ExceptionsKt.CancellationException that interrupt uses to build
        // the cancellation cause.
        ajc$tjp_17 = factory.makeSJP("method-call", factory.makeMethodSig("19", "CancellationException", "kotlinx.coroutines.ExceptionsKt", "java.lang.String:java.lang.Throwable", "message:cause", "", "java.util.concurrent.CancellationException"), 58);
        ajc$tjp_18 = factory.makeSJP("method-call", factory.makeMethodSig("401", "cancel", "kotlinx.coroutines.Job", "java.util.concurrent.CancellationException", "arg0", "", "void"), 58);
        ajc$tjp_19 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "interrupt", "com.elsanix.library.pitstop.WaitForPurchaseResponse", "", "", "", "void"), 55);
        // The field-get descriptors tjp_20, tjp_22, tjp_24, tjp_26, tjp_28 and tjp_30 are also
        // handed to the resolvers. Those resolvers cast each signature to FieldSignature and call
        // getField(), so these must stay field signatures that name a field declared in this
        // class.
        ajc$tjp_20 = factory.makeSJP("field-get", factory.makeFieldSig("a", "isAmazonInAppPurchased", "com.elsanix.library.pitstop.WaitForPurchaseResponse", "java.lang.Boolean"), 65);
        ajc$tjp_21 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isAmazonInAppPurchased", "com.elsanix.library.pitstop.WaitForPurchaseResponse", "", "", "", "java.lang.Boolean"), 64);
        ajc$tjp_22 = factory.makeSJP("field-get", factory.makeFieldSig("a", "isAmazonInAppLifetime", "com.elsanix.library.pitstop.WaitForPurchaseResponse", "java.lang.Boolean"), 71);
        ajc$tjp_23 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isAmazonInAppLifetime", "com.elsanix.library.pitstop.WaitForPurchaseResponse", "", "", "", "java.lang.Boolean"), 70);
        ajc$tjp_24 = factory.makeSJP("field-get", factory.makeFieldSig("a", "isAmazonSubscriptionYear", "com.elsanix.library.pitstop.WaitForPurchaseResponse", "java.lang.Boolean"), 77);
        ajc$tjp_25 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isAmazonSubscriptionYear", "com.elsanix.library.pitstop.WaitForPurchaseResponse", "", "", "", "java.lang.Boolean"), 76);
        ajc$tjp_26 = factory.makeSJP("field-get", factory.makeFieldSig("a", "isGoogleInAppPurchased", "com.elsanix.library.pitstop.WaitForPurchaseResponse", "java.lang.Boolean"), 83);
        ajc$tjp_27 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isGoogleInAppPurchased", "com.elsanix.library.pitstop.WaitForPurchaseResponse", "", "", "", "java.lang.Boolean"), 82);
        ajc$tjp_28 = factory.makeSJP("field-get", factory.makeFieldSig("a", "isGoogleInAppLifetime", "com.elsanix.library.pitstop.WaitForPurchaseResponse", "java.lang.Boolean"), 89);
        ajc$tjp_29 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isGoogleInAppLifetime", "com.elsanix.library.pitstop.WaitForPurchaseResponse", "", "", "", "java.lang.Boolean"), 88);
        ajc$tjp_30 = factory.makeSJP("field-get", factory.makeFieldSig("a", "isGoogleSubscriptionYear", "com.elsanix.library.pitstop.WaitForPurchaseResponse", "java.lang.Boolean"), 95);
        ajc$tjp_31 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isGoogleSubscriptionYear", "com.elsanix.library.pitstop.WaitForPurchaseResponse", "", "", "", "java.lang.Boolean"), 94);
        ajc$tjp_32 = factory.makeSJP("field-get", factory.makeFieldSig("2", "callback", "com.elsanix.library.pitstop.WaitForPurchaseResponse", "java.lang.Runnable"), 101);
        ajc$tjp_33 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCallback", "com.elsanix.library.pitstop.WaitForPurchaseResponse", "", "", "", "java.lang.Runnable"), 100);
        ajc$tjp_34 = factory.makeSJP("field-set", factory.makeFieldSig("2", "callback", "com.elsanix.library.pitstop.WaitForPurchaseResponse", "java.lang.Runnable"), 106);
        ajc$tjp_35 = factory.makeSJP("field-set", factory.makeFieldSig("2", "job", "com.elsanix.library.pitstop.WaitForPurchaseResponse", "kotlinx.coroutines.Job"), 107);
        ajc$tjp_36 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "releaseResources", "com.elsanix.library.pitstop.WaitForPurchaseResponse", "", "", "", "void"), 105);
        // The preinitialization and initialization descriptors are created last here, yet the
        // constructor reports them first, ahead of tjp_4 and tjp_3.
        ajc$tjp_37 = factory.makeSJP("initialization", factory.makeConstructorSig("1", "com.elsanix.library.pitstop.WaitForPurchaseResponse", "", "", ""), 22);
        ajc$tjp_38 = factory.makeSJP("preinitialization", factory.makeConstructorSig("1", "com.elsanix.library.pitstop.WaitForPurchaseResponse", "", "", ""), 22);
    }

    private static final Boolean readAmazonInAppLifetime(WaitForPurchaseResponse waitForPurchaseResponse) {
        return isAmazonInAppLifetime;
    }

    // Resolves the purchase state of the SKU named by the accessed field's InAppPurchased annotation.
    private static final Boolean adviseAmazonInAppLifetime(WaitForPurchaseResponse waitForPurchaseResponse, InAppAspect inAppAspect, AroundClosure closure, JoinPoint.StaticPart staticPart) {
        Purchase purchase;
        Boolean purchased;
        Boolean verified;
        // Reads the annotations declared on the field named by the descriptor. The first
        // InAppPurchased found decides the result, and any later annotation is ignored.
        for (Annotation annotation : ((FieldSignature) staticPart.getSignature()).getField().getAnnotations()) {
            if (annotation instanceof InAppPurchased) {
                // The annotation holds a resource id, so the SKU text comes from
                // ResourcesManager's string resources. Only the sku attribute is read.
                String string = ResourcesManager.getInstance().getString(((InAppPurchased) annotation).sku());
                // The inventory is fetched through InAppAspect's accessor each time rather than
                // kept in a local. A missing inventory, or one with no purchase for this SKU,
                // leaves purchase null.
                if (InAppAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_InAppAspect$com_velvetro_aspects_services_InAppAspect$googleInventory(inAppAspect) == null || !InAppAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_InAppAspect$com_velvetro_aspects_services_InAppAspect$googleInventory(inAppAspect).hasPurchase(string)) {
                    purchase = null;
                } else {
                    purchase = InAppAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_InAppAspect$com_velvetro_aspects_services_InAppAspect$googleInventory(inAppAspect).getPurchase(string);
                }
                if (purchase != null) {
                    // A purchase counts only when verifyDeveloperPayload accepts it and its
                    // purchase state equals 0. Any other found purchase yields false rather than
                    // null.
                    if (InAppAspect.verifyDeveloperPayload(purchase) && purchase.getPurchaseState() == 0) {
                        verified = true;
                    } else {
                        verified = false;
                    }
                    purchased = verified;
                } else {
                    purchased = null;
                }
                // Outcomes: with no inventory the result is null; with an inventory lacking this
                // SKU, purchased is null and the code falls through to false; with a found
                // purchase, its verified value is returned.
                if (InAppAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_InAppAspect$com_velvetro_aspects_services_InAppAspect$googleInventory(inAppAspect) == null || purchased != null) {
                    return purchased;
                }
                return false;
            }
        }
        // Reached only when the field carries no InAppPurchased annotation, and callers then
        // receive null, not false.
        return null;
    }

    private static final Boolean readAmazonInAppPurchased(WaitForPurchaseResponse waitForPurchaseResponse) {
        return isAmazonInAppPurchased;
    }

    /**
     * Resolves the isAmazonInAppPurchased field the same way as the resolver above. For example,
     * if an inventory is loaded and holds a purchase whose payload verifies but whose state is not
     * 0, verified becomes false and false is returned.
     */
    private static final Boolean adviseAmazonInAppPurchased(WaitForPurchaseResponse waitForPurchaseResponse, InAppAspect inAppAspect, AroundClosure closure, JoinPoint.StaticPart staticPart) {
        Purchase purchase;
        Boolean purchased;
        Boolean verified;
        for (Annotation annotation : ((FieldSignature) staticPart.getSignature()).getField().getAnnotations()) {
            if (annotation instanceof InAppPurchased) {
                String string = ResourcesManager.getInstance().getString(((InAppPurchased) annotation).sku());
                if (InAppAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_InAppAspect$com_velvetro_aspects_services_InAppAspect$googleInventory(inAppAspect) == null || !InAppAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_InAppAspect$com_velvetro_aspects_services_InAppAspect$googleInventory(inAppAspect).hasPurchase(string)) {
                    purchase = null;
                } else {
                    purchase = InAppAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_InAppAspect$com_velvetro_aspects_services_InAppAspect$googleInventory(inAppAspect).getPurchase(string);
                }
                if (purchase != null) {
                    // Both conditions are needed: a purchase in state 0 whose payload fails
                    // verification still yields false.
                    if (InAppAspect.verifyDeveloperPayload(purchase) && purchase.getPurchaseState() == 0) {
                        verified = true;
                    } else {
                        verified = false;
                    }
                    purchased = verified;
                } else {
                    purchased = null;
                }
                if (InAppAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_InAppAspect$com_velvetro_aspects_services_InAppAspect$googleInventory(inAppAspect) == null || purchased != null) {
                    return purchased;
                }
                return false;
            }
        }
        return null;
    }

    private static final Boolean readAmazonSubscriptionYear(WaitForPurchaseResponse waitForPurchaseResponse) {
        return isAmazonSubscriptionYear;
    }

    /**
     * Resolves isAmazonSubscriptionYear the same way. A null here means InAppAspect had no
     * inventory, which callers can tell apart from the false given for a loaded inventory without
     * the SKU.
     */
    private static final Boolean adviseAmazonSubscriptionYear(WaitForPurchaseResponse waitForPurchaseResponse, InAppAspect inAppAspect, AroundClosure closure, JoinPoint.StaticPart staticPart) {
        Purchase purchase;
        Boolean purchased;
        Boolean verified;
        for (Annotation annotation : ((FieldSignature) staticPart.getSignature()).getField().getAnnotations()) {
            if (annotation instanceof InAppPurchased) {
                String string = ResourcesManager.getInstance().getString(((InAppPurchased) annotation).sku());
                if (InAppAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_InAppAspect$com_velvetro_aspects_services_InAppAspect$googleInventory(inAppAspect) == null || !InAppAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_InAppAspect$com_velvetro_aspects_services_InAppAspect$googleInventory(inAppAspect).hasPurchase(string)) {
                    purchase = null;
                } else {
                    purchase = InAppAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_InAppAspect$com_velvetro_aspects_services_InAppAspect$googleInventory(inAppAspect).getPurchase(string);
                }
                if (purchase != null) {
                    // Because && short-circuits, getPurchaseState is read only after the payload
                    // check passes.
                    if (InAppAspect.verifyDeveloperPayload(purchase) && purchase.getPurchaseState() == 0) {
                        verified = true;
                    } else {
                        verified = false;
                    }
                    purchased = verified;
                } else {
                    purchased = null;
                }
                if (InAppAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_InAppAspect$com_velvetro_aspects_services_InAppAspect$googleInventory(inAppAspect) == null || purchased != null) {
                    return purchased;
                }
                return false;
            }
        }
        return null;
    }

    private static final Boolean readGoogleInAppLifetime(WaitForPurchaseResponse waitForPurchaseResponse) {
        return isGoogleInAppLifetime;
    }

    /**
     * Resolves isGoogleInAppLifetime the same way. Trace with a loaded inventory that has no
     * purchase for the SKU: hasPurchase is false, so purchase and purchased stay null, the final
     * check sees a non-null inventory, and false is returned.
     */
    private static final Boolean adviseGoogleInAppLifetime(WaitForPurchaseResponse waitForPurchaseResponse, InAppAspect inAppAspect, AroundClosure closure, JoinPoint.StaticPart staticPart) {
        Purchase purchase;
        Boolean purchased;
        Boolean verified;
        for (Annotation annotation : ((FieldSignature) staticPart.getSignature()).getField().getAnnotations()) {
            if (annotation instanceof InAppPurchased) {
                String string = ResourcesManager.getInstance().getString(((InAppPurchased) annotation).sku());
                if (InAppAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_InAppAspect$com_velvetro_aspects_services_InAppAspect$googleInventory(inAppAspect) == null || !InAppAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_InAppAspect$com_velvetro_aspects_services_InAppAspect$googleInventory(inAppAspect).hasPurchase(string)) {
                    purchase = null;
                } else {
                    purchase = InAppAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_InAppAspect$com_velvetro_aspects_services_InAppAspect$googleInventory(inAppAspect).getPurchase(string);
                }
                if (purchase != null) {
                    if (InAppAspect.verifyDeveloperPayload(purchase) && purchase.getPurchaseState() == 0) {
                        verified = true;
                    } else {
                        verified = false;
                    }
                    purchased = verified;
                } else {
                    purchased = null;
                }
                if (InAppAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_InAppAspect$com_velvetro_aspects_services_InAppAspect$googleInventory(inAppAspect) == null || purchased != null) {
                    return purchased;
                }
                return false;
            }
        }
        return null;
    }

    private static final Boolean readGoogleInAppPurchased(WaitForPurchaseResponse waitForPurchaseResponse) {
        return isGoogleInAppPurchased;
    }

    /**
     * Resolves isGoogleInAppPurchased the same way. The stored value of the isGoogleInAppPurchased
     * field never enters the result; only its annotation and the inventory do.
     */
    private static final Boolean adviseGoogleInAppPurchased(WaitForPurchaseResponse waitForPurchaseResponse, InAppAspect inAppAspect, AroundClosure closure, JoinPoint.StaticPart staticPart) {
        Purchase purchase;
        Boolean purchased;
        Boolean verified;
        for (Annotation annotation : ((FieldSignature) staticPart.getSignature()).getField().getAnnotations()) {
            if (annotation instanceof InAppPurchased) {
                String string = ResourcesManager.getInstance().getString(((InAppPurchased) annotation).sku());
                if (InAppAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_InAppAspect$com_velvetro_aspects_services_InAppAspect$googleInventory(inAppAspect) == null || !InAppAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_InAppAspect$com_velvetro_aspects_services_InAppAspect$googleInventory(inAppAspect).hasPurchase(string)) {
                    purchase = null;
                } else {
                    purchase = InAppAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_InAppAspect$com_velvetro_aspects_services_InAppAspect$googleInventory(inAppAspect).getPurchase(string);
                }
                if (purchase != null) {
                    if (InAppAspect.verifyDeveloperPayload(purchase) && purchase.getPurchaseState() == 0) {
                        verified = true;
                    } else {
                        verified = false;
                    }
                    purchased = verified;
                } else {
                    purchased = null;
                }
                // Here purchased is null only if the inventory disappears between the earlier
                // check and this one, or has no purchase for the SKU; in both cases the result
                // depends on this second read.
                if (InAppAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_InAppAspect$com_velvetro_aspects_services_InAppAspect$googleInventory(inAppAspect) == null || purchased != null) {
                    return purchased;
                }
                return false;
            }
        }
        return null;
    }

    private static final Boolean readGoogleSubscriptionYear(WaitForPurchaseResponse waitForPurchaseResponse) {
        return isGoogleSubscriptionYear;
    }

    /**
     * Resolves isGoogleSubscriptionYear the same way. Each call repeats the reflective annotation
     * lookup, the resource read and the inventory lookup, so no answer is cached between calls.
     */
    private static final Boolean adviseGoogleSubscriptionYear(WaitForPurchaseResponse waitForPurchaseResponse, InAppAspect inAppAspect, AroundClosure closure, JoinPoint.StaticPart staticPart) {
        Purchase purchase;
        Boolean purchased;
        Boolean verified;
        for (Annotation annotation : ((FieldSignature) staticPart.getSignature()).getField().getAnnotations()) {
            if (annotation instanceof InAppPurchased) {
                String string = ResourcesManager.getInstance().getString(((InAppPurchased) annotation).sku());
                if (InAppAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_InAppAspect$com_velvetro_aspects_services_InAppAspect$googleInventory(inAppAspect) == null || !InAppAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_InAppAspect$com_velvetro_aspects_services_InAppAspect$googleInventory(inAppAspect).hasPurchase(string)) {
                    purchase = null;
                } else {
                    purchase = InAppAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_InAppAspect$com_velvetro_aspects_services_InAppAspect$googleInventory(inAppAspect).getPurchase(string);
                }
                if (purchase != null) {
                    if (InAppAspect.verifyDeveloperPayload(purchase) && purchase.getPurchaseState() == 0) {
                        verified = true;
                    } else {
                        verified = false;
                    }
                    purchased = verified;
                } else {
                    purchased = null;
                }
                if (InAppAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_InAppAspect$com_velvetro_aspects_services_InAppAspect$googleInventory(inAppAspect) == null || purchased != null) {
                    return purchased;
                }
                return false;
            }
        }
        return null;
    }

    /**
     * Returns the callback from the most recent takeControl, or null before it or after
     * releaseResources. The method-execution descriptor is reported before the field-get one.
     */
    @Override
    public Runnable getCallback() {
        PitStopAspect.aspectOf().ajc$before$com_velvetro_aspects_PitStopAspect$1$6273eeff(ajc$tjp_33);
        PitStopAspect.aspectOf().ajc$before$com_velvetro_aspects_PitStopAspect$1$6273eeff(ajc$tjp_32);
        return callback;
    }

    /**
     * BasePitStop handles its own interruption first, and then the job is cancelled if takeControl
     * has started one. Called before takeControl or after releaseResources, only the superclass
     * part runs.
     */
    @Override
    public void interrupt() {
        PitStopAspect.aspectOf().ajc$before$com_velvetro_aspects_PitStopAspect$1$6273eeff(ajc$tjp_19);
        super.interrupt();
        PitStopAspect.aspectOf().ajc$before$com_velvetro_aspects_PitStopAspect$1$6273eeff(ajc$tjp_10);
        // The null check and the copy into a local are two separate field reads, each reported to
        // PitStopAspect before it happens.
        if (this.job != null) {
            PitStopAspect.aspectOf().ajc$before$com_velvetro_aspects_PitStopAspect$1$6273eeff(ajc$tjp_11);
            Job job = this.job;
            PitStopAspect.aspectOf().ajc$before$com_velvetro_aspects_PitStopAspect$1$6273eeff(ajc$tjp_12);
            String str = TAG;
            PitStopAspect.aspectOf().ajc$before$com_velvetro_aspects_PitStopAspect$1$6273eeff(ajc$tjp_13);
            // TAG is always set by the static initializer, so valueOf here gives the class name,
            // not "null".
            String tagText = String.valueOf(str);
            PitStopAspect.aspectOf().ajc$before$com_velvetro_aspects_PitStopAspect$1$6273eeff(ajc$tjp_14);
            StringBuilder sb = new StringBuilder(tagText);
            PitStopAspect.aspectOf().ajc$before$com_velvetro_aspects_PitStopAspect$1$6273eeff(ajc$tjp_15);
            StringBuilder appended = sb.append(" was canceled");
            PitStopAspect.aspectOf().ajc$before$com_velvetro_aspects_PitStopAspect$1$6273eeff(ajc$tjp_16);
            String message = appended.toString();
            PitStopAspect.aspectOf().ajc$before$com_velvetro_aspects_PitStopAspect$1$6273eeff(ajc$tjp_17);
            // The exception carries the message "WaitForPurchaseResponse was canceled" and a null
            // cause.
            CancellationException e = ExceptionsKt.CancellationException(message, null);
            PitStopAspect.aspectOf().ajc$before$com_velvetro_aspects_PitStopAspect$1$6273eeff(ajc$tjp_18);
            // Hands the exception to the job as its cancellation cause. The field still refers to
            // the cancelled job until releaseResources, and a repeated interrupt calls cancel
            // again, which has no further effect on a job that is already cancelled.
            job.cancel(e);
        }
    }

    /**
     * Asks the resolver about the isAmazonInAppLifetime field. It passes the field-get descriptor
     * so the resolver can reach that field's annotation, and returns the resolver's true, false or
     * null unchanged.
     */
    @Override
    public Boolean isAmazonInAppLifetime() {
        PitStopAspect.aspectOf().ajc$before$com_velvetro_aspects_PitStopAspect$1$6273eeff(ajc$tjp_23);
        PitStopAspect.aspectOf().ajc$before$com_velvetro_aspects_PitStopAspect$1$6273eeff(ajc$tjp_22);
        return adviseAmazonInAppLifetime(this, InAppAspect.aspectOf(), null, ajc$tjp_22);
    }

    /**
     * Same pattern for isAmazonInAppPurchased. The descriptor passed must be tjp_20, the field-get
     * one, because tjp_21 holds a method signature and the resolver's cast to FieldSignature would
     * throw.
     */
    @Override
    public Boolean isAmazonInAppPurchased() {
        PitStopAspect.aspectOf().ajc$before$com_velvetro_aspects_PitStopAspect$1$6273eeff(ajc$tjp_21);
        PitStopAspect.aspectOf().ajc$before$com_velvetro_aspects_PitStopAspect$1$6273eeff(ajc$tjp_20);
        return adviseAmazonInAppPurchased(this, InAppAspect.aspectOf(), null, ajc$tjp_20);
    }

    /**
     * Same pattern for isAmazonSubscriptionYear, resolved through the field-get descriptor tjp_24
     * after both execution and field-get are reported.
     */
    @Override
    public Boolean isAmazonSubscriptionYear() {
        PitStopAspect.aspectOf().ajc$before$com_velvetro_aspects_PitStopAspect$1$6273eeff(ajc$tjp_25);
        PitStopAspect.aspectOf().ajc$before$com_velvetro_aspects_PitStopAspect$1$6273eeff(ajc$tjp_24);
        return adviseAmazonSubscriptionYear(this, InAppAspect.aspectOf(), null, ajc$tjp_24);
    }

    /**
     * Same pattern for isGoogleInAppLifetime, resolved through tjp_28.
     */
    @Override
    public Boolean isGoogleInAppLifetime() {
        PitStopAspect.aspectOf().ajc$before$com_velvetro_aspects_PitStopAspect$1$6273eeff(ajc$tjp_29);
        PitStopAspect.aspectOf().ajc$before$com_velvetro_aspects_PitStopAspect$1$6273eeff(ajc$tjp_28);
        return adviseGoogleInAppLifetime(this, InAppAspect.aspectOf(), null, ajc$tjp_28);
    }

    /**
     * Same pattern for isGoogleInAppPurchased, resolved through tjp_26.
     */
    @Override
    public Boolean isGoogleInAppPurchased() {
        PitStopAspect.aspectOf().ajc$before$com_velvetro_aspects_PitStopAspect$1$6273eeff(ajc$tjp_27);
        PitStopAspect.aspectOf().ajc$before$com_velvetro_aspects_PitStopAspect$1$6273eeff(ajc$tjp_26);
        return adviseGoogleInAppPurchased(this, InAppAspect.aspectOf(), null, ajc$tjp_26);
    }

    /**
     * Same pattern for isGoogleSubscriptionYear, resolved through tjp_30.
     */
    @Override
    public Boolean isGoogleSubscriptionYear() {
        PitStopAspect.aspectOf().ajc$before$com_velvetro_aspects_PitStopAspect$1$6273eeff(ajc$tjp_31);
        PitStopAspect.aspectOf().ajc$before$com_velvetro_aspects_PitStopAspect$1$6273eeff(ajc$tjp_30);
        return adviseGoogleSubscriptionYear(this, InAppAspect.aspectOf(), null, ajc$tjp_30);
    }

    /**
     * Drops the callback and job references without cancelling the job. interrupt is the only
     * method here that cancels it, so a job still running keeps running after this call.
     */
    @Override
    public void releaseResources() {
        PitStopAspect.aspectOf().ajc$before$com_velvetro_aspects_PitStopAspect$1$6273eeff(ajc$tjp_36);
        PitStopAspect.aspectOf().ajc$before$com_velvetro_aspects_PitStopAspect$1$6273eeff(ajc$tjp_34);
        callback = null;
        PitStopAspect.aspectOf().ajc$before$com_velvetro_aspects_PitStopAspect$1$6273eeff(ajc$tjp_35);
        job = null;
    }

    /**
     * Runs BasePitStop's takeControl first, then stores the callback, builds a
     * WaitForPurchaseResponseLPT around this instance and keeps the Job that start() returns.
     */
    @Override
    public void takeControl(Integer id, Context context, Object source, Runnable callback, ObjectsArray args) {
        PitStopAspect.aspectOf().ajc$before$com_velvetro_aspects_PitStopAspect$1$6273eeff(ajc$tjp_9);
        super.takeControl(id, context, source, callback, args);
        PitStopAspect.aspectOf().ajc$before$com_velvetro_aspects_PitStopAspect$1$6273eeff(ajc$tjp_5);
        // The callback is stored before the helper is built and started, so getCallback already
        // returns the new callback once the helper is running.
        this.callback = callback;
        PitStopAspect.aspectOf().ajc$before$com_velvetro_aspects_PitStopAspect$1$6273eeff(ajc$tjp_6);
        // The helper receives this instance typed as WaitForPurchaseResponseLPTI, which is its
        // only link back to this pit stop.
        WaitForPurchaseResponseLPT waitForPurchaseResponseLPT = new WaitForPurchaseResponseLPT(this);
        PitStopAspect.aspectOf().ajc$before$com_velvetro_aspects_PitStopAspect$1$6273eeff(ajc$tjp_7);
        // Storing the returned Job is what lets interrupt cancel the work later. A second
        // takeControl overwrites both fields, and this class never cancels the earlier job.
        Job job = waitForPurchaseResponseLPT.start();
        PitStopAspect.aspectOf().ajc$before$com_velvetro_aspects_PitStopAspect$1$6273eeff(ajc$tjp_8);
        this.job = job;
    }
}
