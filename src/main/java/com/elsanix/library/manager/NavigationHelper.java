/*
 * Keeps static state for opening a universal post page. The showUniversalPostPage(String, ...)
 * overloads store a url together with either a location href or a PostResultContainer, and
 * scheduleForwardTransition arms a one-shot flag. activate consumes that flag and, if it was set,
 * passes the stored values to the given OnTransition through the pit-stop around advice. The class
 * also holds a lazily created PostingNavigation, a shared universal-post-pages navigation and a
 * permanent web view flag.
 */
package com.elsanix.library.manager;

import com.elsanix.library.model.PostResultContainer;
import com.elsanix.library.model.PostingNavigation;
import com.velvetro.aspects.PitStopAspect;
import com.velvetro.aspects.annotations.APitStop;
import com.velvetro.utils.common.helpers.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;
import com.elsanix.library.R;

public class NavigationHelper {

    // AspectJ join point metadata for showUniversalPostPage(OnTransition)
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static NavigationUniversalPostPages navigationUniversalPostPages = new NavigationUniversalPostPages();
    private static PostingNavigation postingNavigation;
    private static boolean permanentWebView;
    /**
     * scheduleForwardTransition sets it and activate clears it atomically, so a scheduled
     * transition fires at most once.
     */
    private static AtomicBoolean pendingTransition = new AtomicBoolean();

    private static String postingLocationHref;
    private static String url;
    private static PostResultContainer data;

    /**
     * Returns true only when a transition was pending. For example, scheduleForwardTransition
     * followed by two activate calls gives true and then false.
     */
    public static boolean activate(OnTransition onTransition) {
        Logger.d("FragmentsNavigatorAspect", "NavigationHelper.activate");
        if (pendingTransition.getAndSet(false)) {
            showUniversalPostPage(onTransition);
            return true;
        }
        return false;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("NavigationHelper.java", NavigationHelper.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("a", "showUniversalPostPage", "com.elsanix.library.manager.NavigationHelper",
                        "com.elsanix.library.manager.NavigationHelper$OnTransition", "onTransition", "", "void"), 57);
    }

    public static boolean isPermanentWebView() {
        return permanentWebView;
    }

    /**
     * Delivery goes through PitStopAspect's around advice, tagged with the wait-for-animation-end
     * pit stop, which gets a closure that calls showUniversalPostPage_aroundBody0.
     */
    @APitStop(vvalue = R.string.pitstop_wait_for_animation_end)
    private static void showUniversalPostPage(OnTransition onTransition) {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, null, null, onTransition);
        PitStopAspect aspect = PitStopAspect.aspectOf();
        Object[] state = {onTransition, point};
        aspect.ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new NavigationHelper$AjcClosure1(state),
                point);
    }

    /**
     * Reads url, href and data when the advice runs the body, so an overload called before then
     * changes what is shown.
     */
    static final void showUniversalPostPage_aroundBody0(OnTransition onTransition, JoinPoint point) {
        Logger.d("FragmentsNavigatorAspect", "NavigationHelper.showUniversalPostPage");
        onTransition.showUniversalPostPage(url, postingLocationHref, data);
    }

    /**
     * Created on the first call and reused by every later call.
     */
    public static PostingNavigation posting() {
        if (postingNavigation == null) {
            postingNavigation = new PostingNavigation();
        }
        return postingNavigation;
    }

    public static NavigationUniversalPostPages universalPostPages() {
        return navigationUniversalPostPages;
    }

    public static void scheduleForwardTransition() {
        pendingTransition.set(true);
    }

    public static void setPermanentWebView(boolean permanentWebView) {
        NavigationHelper.permanentWebView = permanentWebView;
    }

    /**
     * Only stores values; nothing is shown until scheduleForwardTransition and activate run. Each
     * overload resets the fields it does not set, so values from an earlier call are not passed
     * on.
     */
    public static void showUniversalPostPage(String url) {
        NavigationHelper.url = url;
        postingLocationHref = null;
        NavigationHelper.data = null;
    }

    public static void showUniversalPostPage(String url, PostResultContainer data) {
        NavigationHelper.url = url;
        postingLocationHref = null;
        NavigationHelper.data = data;
    }

    public static void showUniversalPostPage(String url, String locationHref) {
        NavigationHelper.url = url;
        postingLocationHref = locationHref;
        data = null;
    }

    public interface OnTransition {
        void showUniversalPostPage(String url, String locationHref, PostResultContainer data);
    }
}
