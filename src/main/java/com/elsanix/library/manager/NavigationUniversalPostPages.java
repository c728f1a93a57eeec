/*
 * Offers six public ways to open the universal post page, each routed through AspectJ around
 * advice before its work runs. Every public method builds a JoinPoint from a static descriptor and
 * hands a closure to an aspect. Methods carrying both @APitStop and @AFragmentsTransition go to
 * PitStopAspect first, whose proceed path reaches a middle body that enters
 * FragmentsNavigatorAspect. The two stack=true methods go straight to FragmentsNavigatorAspect.
 * The innermost bodies store the activity in a field, call NavigationHelper.showUniversalPostPage
 * and return a Bundle of the arguments, and activity() hands that stored activity out once.
 */
package com.elsanix.library.manager;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.elsanix.library.model.PostResultContainer;
import com.velvetro.aspects.FragmentsNavigatorAspect;
import com.velvetro.aspects.PitStopAspect;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.APitStop;
import com.velvetro.aspects.interfaces.NavigationContext;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import com.elsanix.library.R;

public class NavigationUniversalPostPages implements NavigationContext {
    /**
     * One descriptor per public method: 0 is the postingLocationHref overload, 1 the login-dialog
     * variant, 2 the boolean overload, 3 the unique page, 4 the stack method and 5 the
     * PostResultContainer overload.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    /**
     * Set by every innermost body and cleared by activity(), so it holds at most one pending
     * activity; a newer navigation overwrites one that was never read.
     */
    private FragmentActivity activity;

    static {
        // Runs when the class is initialised, so every descriptor exists before any public method
        // passes it to Factory.makeJP.
        ajc$preClinit();
    }

    // Join point descriptors used by the navigation and pit stop aspects.
    private static void ajc$preClinit() {
        // Each makeMethodSig spells out one public overload's parameter types and names and a
        // Bundle return type; keep these strings in step with the real signatures, because the
        // join point handed to the aspects describes the method through them.
        Factory factory = new Factory("NavigationUniversalPostPages.java", NavigationUniversalPostPages.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showUniversalPostPage", "com.elsanix.library.manager.NavigationUniversalPostPages",
                "androidx.fragment.app.FragmentActivity:java.lang.String:java.lang.String",
                "activity:url:postingLocationHref", "", "android.os.Bundle"), 18);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showUniversalPostPageUniquePageLoginDialogPrefer",
                "com.elsanix.library.manager.NavigationUniversalPostPages",
                "androidx.fragment.app.FragmentActivity:java.lang.String", "activity:url", "", "android.os.Bundle"), 29);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showUniversalPostPage", "com.elsanix.library.manager.NavigationUniversalPostPages",
                "androidx.fragment.app.FragmentActivity:java.lang.String:boolean", "activity:url:isMultilocationsMode",
                "", "android.os.Bundle"), 40);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showUniversalPostPageUniquePage",
                "com.elsanix.library.manager.NavigationUniversalPostPages",
                "androidx.fragment.app.FragmentActivity:java.lang.String", "activity:url", "", "android.os.Bundle"), 53);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showUniversalPostPageStack",
                "com.elsanix.library.manager.NavigationUniversalPostPages",
                "androidx.fragment.app.FragmentActivity:java.lang.String", "activity:url", "", "android.os.Bundle"), 62);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showUniversalPostPage", "com.elsanix.library.manager.NavigationUniversalPostPages",
                "androidx.fragment.app.FragmentActivity:java.lang.String:com.elsanix.library.model.PostResultContainer",
                "activity:url:data", "", "android.os.Bundle"), 71);
    }

    /**
     * Innermost body of showUniversalPostPageStack, reached through AjcClosure17 from the
     * navigator advice alone; records the activity for activity(), calls NavigationHelper with the
     * url and returns a Bundle holding only EXTRA_URL.
     */
    static final Bundle showUniversalPostPageStack_aroundBody16(NavigationUniversalPostPages pages,
            FragmentActivity activity, String url, JoinPoint joinPoint) {
        pages.activity = activity;
        NavigationHelper.showUniversalPostPage(url);
        Bundle b = new Bundle();
        b.putString("EXTRA_URL", url);
        return b;
    }

    /**
     * Innermost body of the login-dialog variant: like the unique-page body, but the Bundle always
     * carries EXTRA_LOGIN_DIALOG_PREFER set to true; url "u" gives {EXTRA_URL: "u",
     * EXTRA_LOGIN_DIALOG_PREFER: true}.
     */
    static final Bundle showUniversalPostPageUniquePageLoginDialogPrefer_aroundBody4(NavigationUniversalPostPages pages,
            FragmentActivity activity, String url, JoinPoint joinPoint) {
        pages.activity = activity;
        NavigationHelper.showUniversalPostPage(url);
        Bundle b = new Bundle();
        b.putString("EXTRA_URL", url);
        b.putBoolean("EXTRA_LOGIN_DIALOG_PREFER", true);
        return b;
    }

    /**
     * Middle layer of the login-dialog variant, reached from PitStopAspect through AjcClosure7; it
     * repacks the same arguments into AjcClosure5 and returns whatever FragmentsNavigatorAspect's
     * advice returns, passing the join point on unchanged.
     */
    static final Bundle showUniversalPostPageUniquePageLoginDialogPrefer_aroundBody6(NavigationUniversalPostPages pages,
            FragmentActivity activity, String url, JoinPoint joinPoint) {
        // aspectOf returns the aspect's single shared instance, so no aspect object is created per
        // call.
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        // The order pages, activity, url, joinPoint must match the indices AjcClosure5.run casts,
        // or proceeding fails with a ClassCastException.
        Object[] state = {pages, activity, url, joinPoint};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new NavigationUniversalPostPages$AjcClosure5(state),
                joinPoint);
    }

    /**
     * Innermost body of showUniversalPostPageUniquePage, reached via AjcClosure13; its effect
     * equals the stack body's, so the two methods differ only in their annotations and advice
     * layers.
     */
    static final Bundle showUniversalPostPageUniquePage_aroundBody12(NavigationUniversalPostPages pages,
            FragmentActivity activity, String url, JoinPoint joinPoint) {
        pages.activity = activity;
        NavigationHelper.showUniversalPostPage(url);
        Bundle b = new Bundle();
        b.putString("EXTRA_URL", url);
        return b;
    }

    /**
     * Middle layer of the unique-page method, reached from PitStopAspect through AjcClosure15; it
     * wraps the arguments in AjcClosure13 for FragmentsNavigatorAspect's advice.
     */
    static final Bundle showUniversalPostPageUniquePage_aroundBody14(NavigationUniversalPostPages pages,
            FragmentActivity activity, String url, JoinPoint joinPoint) {
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        Object[] state = {pages, activity, url, joinPoint};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new NavigationUniversalPostPages$AjcClosure13(state),
                joinPoint);
    }

    /**
     * Innermost body of the two-String overload: both strings reach NavigationHelper and the
     * Bundle; url "u" and href "h" give {EXTRA_URL: "u", EXTRA_POSTING_LOCATION_HREF: "h"}.
     */
    static final Bundle showUniversalPostPage_aroundBody0(NavigationUniversalPostPages pages, FragmentActivity activity,
            String url, String postingLocationHref, JoinPoint joinPoint) {
        pages.activity = activity;
        NavigationHelper.showUniversalPostPage(url, postingLocationHref);
        Bundle b = new Bundle();
        b.putString("EXTRA_URL", url);
        b.putString("EXTRA_POSTING_LOCATION_HREF", postingLocationHref);
        return b;
    }

    /**
     * Middle layer of the boolean overload, reached from PitStopAspect through AjcClosure11; it
     * hands AjcClosure9 to FragmentsNavigatorAspect's advice.
     */
    static final Bundle showUniversalPostPage_aroundBody10(NavigationUniversalPostPages pages,
            FragmentActivity activity, String url, boolean isMultilocationsMode, JoinPoint joinPoint) {
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        // The flag is boxed because the state array holds only objects; AjcClosure9 unboxes it
        // again at index 3.
        Object[] state = {pages, activity, url, Conversions.booleanObject(isMultilocationsMode), joinPoint};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new NavigationUniversalPostPages$AjcClosure9(state),
                joinPoint);
    }

    /**
     * Innermost body of the PostResultContainer overload; putParcelable only accepts a Parcelable,
     * so PostResultContainer has to stay Parcelable for this to compile.
     */
    static final Bundle showUniversalPostPage_aroundBody18(NavigationUniversalPostPages pages,
            FragmentActivity activity, String url, PostResultContainer data, JoinPoint joinPoint) {
        pages.activity = activity;
        NavigationHelper.showUniversalPostPage(url, data);
        Bundle b = new Bundle();
        b.putString("EXTRA_URL", url);
        b.putParcelable("EXTRA_DATA", data);
        return b;
    }

    /**
     * Middle layer of the two-String overload, reached from PitStopAspect through AjcClosure3; it
     * wraps the arguments in AjcClosure1 for FragmentsNavigatorAspect's advice.
     */
    static final Bundle showUniversalPostPage_aroundBody2(NavigationUniversalPostPages pages, FragmentActivity activity,
            String url, String postingLocationHref, JoinPoint joinPoint) {
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        Object[] state = {pages, activity, url, postingLocationHref, joinPoint};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new NavigationUniversalPostPages$AjcClosure1(state),
                joinPoint);
    }

    /**
     * Innermost body of the boolean overload; NavigationHelper receives only the url, and the flag
     * travels only in the returned Bundle.
     */
    static final Bundle showUniversalPostPage_aroundBody8(NavigationUniversalPostPages pages, FragmentActivity activity,
            String url, boolean isMultilocationsMode, JoinPoint joinPoint) {
        pages.activity = activity;
        NavigationHelper.showUniversalPostPage(url);
        Bundle b = new Bundle();
        b.putString("EXTRA_URL", url);
        // The flag sits in a nested Bundle under EXTRA_BUNDLE_EX, not at the top level; true gives
        // {EXTRA_URL: url, EXTRA_BUNDLE_EX: {multi_locations_mode: true}}.
        Bundle bundleIsMultilocationsMode = new Bundle();
        bundleIsMultilocationsMode.putBoolean("multi_locations_mode", isMultilocationsMode);
        b.putBundle("EXTRA_BUNDLE_EX", bundleIsMultilocationsMode);
        return b;
    }

    // Hands out the pending activity once and clears the reference.
    @Override
    public FragmentActivity activity() {
        FragmentActivity current = activity;
        // Copying before clearing lets this call return the activity while a second call with no
        // navigation in between returns null.
        activity = null;
        return current;
    }

    /**
     * Outermost layer of the two-String overload: PitStopAspect's advice gets AjcClosure3, whose
     * proceed path runs aroundBody2, then the navigator advice, then aroundBody0; that advice
     * returns Object, hence the cast to Bundle.
     */
    @APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
    @AFragmentsTransition(page = R.string.page_material_universal_post, target = R.id.activity_frame, uniquePage = true)
    public Bundle showUniversalPostPage(FragmentActivity activity, String url, String postingLocationHref) {
        // With three arguments makeJP takes an Object[]; the two-argument methods pass activity
        // and url separately.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{activity, url, postingLocationHref});
        PitStopAspect aspect = PitStopAspect.aspectOf();
        Object[] state = {this, activity, url, postingLocationHref, joinPoint};
        return (Bundle) aspect.ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new NavigationUniversalPostPages$AjcClosure3(state),
                joinPoint);
    }

    /**
     * Only FragmentsNavigatorAspect wraps this method: AjcClosure17 leads straight to
     * aroundBody16, one advice layer instead of two.
     */
    @AFragmentsTransition(page = R.string.page_material_universal_post, target = R.id.activity_frame, stack = true)
    public Bundle showUniversalPostPageStack(FragmentActivity activity, String url) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this, activity, url);
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        Object[] state = {this, activity, url, joinPoint};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new NavigationUniversalPostPages$AjcClosure17(state),
                joinPoint);
    }

    /**
     * Outermost layer of the login-dialog variant: PitStopAspect's advice gets AjcClosure7,
     * leading through aroundBody6 and the navigator advice to aroundBody4.
     */
    @APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
    @AFragmentsTransition(page = R.string.page_material_universal_post, target = R.id.activity_frame, uniquePage = true)
    public Bundle showUniversalPostPageUniquePageLoginDialogPrefer(FragmentActivity activity, String url) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, activity, url);
        PitStopAspect aspect = PitStopAspect.aspectOf();
        Object[] state = {this, activity, url, joinPoint};
        return (Bundle) aspect.ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new NavigationUniversalPostPages$AjcClosure7(state),
                joinPoint);
    }

    /**
     * Outermost layer of the boolean overload: PitStopAspect's advice gets AjcClosure11, leading
     * through aroundBody10 and the navigator advice to aroundBody8.
     */
    @APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
    @AFragmentsTransition(page = R.string.page_material_universal_post, target = R.id.activity_frame, uniquePage = true)
    public Bundle showUniversalPostPage(FragmentActivity activity, String url, boolean isMultilocationsMode) {
        // The flag is boxed twice, once for the join point's argument list and once for the
        // closure state.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this, new Object[]{activity, url, Conversions.booleanObject(isMultilocationsMode)});
        PitStopAspect aspect = PitStopAspect.aspectOf();
        Object[] state = {this, activity, url, Conversions.booleanObject(isMultilocationsMode), joinPoint};
        return (Bundle) aspect.ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new NavigationUniversalPostPages$AjcClosure11(state),
                joinPoint);
    }

    /**
     * Outermost layer of the unique-page method: PitStopAspect's advice gets AjcClosure15, leading
     * through aroundBody14 and the navigator advice to aroundBody12.
     */
    @APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
    @AFragmentsTransition(page = R.string.page_material_universal_post, target = R.id.activity_frame, uniquePage = true)
    public Bundle showUniversalPostPageUniquePage(FragmentActivity activity, String url) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this, activity, url);
        PitStopAspect aspect = PitStopAspect.aspectOf();
        Object[] state = {this, activity, url, joinPoint};
        return (Bundle) aspect.ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new NavigationUniversalPostPages$AjcClosure15(state),
                joinPoint);
    }

    /**
     * Only FragmentsNavigatorAspect wraps this method: AjcClosure19 carries data at index 3
     * straight to aroundBody18.
     */
    @AFragmentsTransition(page = R.string.page_material_universal_post, target = R.id.activity_frame, stack = true)
    public Bundle showUniversalPostPage(FragmentActivity activity, String url, PostResultContainer data) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this, new Object[]{activity, url, data});
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        Object[] state = {this, activity, url, data, joinPoint};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new NavigationUniversalPostPages$AjcClosure19(state),
                joinPoint);
    }
}
