/*
 * Drives annotation-based fragment navigation through AspectJ advice that shares static state:
 * CACHE maps page numbers to fragment classes, IS_ANIMATING blocks new transitions while an exit
 * animation runs, and FragmentsBackStackStatesStorage holds back stack items with their saved
 * states. A before-advice fills CACHE from a PagesConfiguration annotation, so that has to run
 * before any transition names a page number. transitionOperationInternal reads an
 * AFragmentsTransition annotation, updates the back stack, runs the intercepted body, then
 * replaces the fragment in the target container and notifies interceptor methods of the parent and
 * its activity. Calls made while IS_ANIMATING is set are either dropped or re-invoked later
 * through the UI handler.
 */
package com.velvetro.aspects;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import bolts.Task;

import com.elsanix.library.R;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AFragmentRemove;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.AFragmentsTransitionInterceptor;
import com.velvetro.aspects.annotations.AFragmentsTransitionRemoveFromStack;
import com.velvetro.aspects.annotations.AFromPageNumber;
import com.velvetro.aspects.annotations.APageInit;
import com.velvetro.aspects.annotations.AToPageNumber;
import com.velvetro.aspects.annotations.configuration.PagesConfiguration;
import com.velvetro.aspects.classes.BackStackItem;
import com.velvetro.aspects.classes.FragmentsBackStackStatesStorage;
import com.velvetro.aspects.classes.FragmentsStatesStorage;
import com.velvetro.aspects.classes.FragmentsTransitionWrapper;
import com.velvetro.aspects.interfaces.BundleProviderInterface;
import com.velvetro.aspects.interfaces.NavigationContext;
import com.velvetro.common.kotlin.BackgroundAspectCoreKt;
import com.velvetro.common.AspectsUtils;
import com.velvetro.utils.common.helpers.Logger;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.concurrent.Callable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.CodeSignature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class FragmentsNavigatorAspect {
    /**
     * Not final, so the static setter below can swap it, which changes the tag of every later log
     * line written with it; PostponedMethodCallable logs under the literal name instead.
     */
    private static String TAG = "FragmentsNavigatorAspect";
    /**
     * Maps a page number to its fragment class. It is filled only by the PagesConfiguration
     * before-advice and read by transitionOperationInternal. Entries are never removed, and a
     * number that was never registered makes a transition log "Page has not found" and skip the
     * replace.
     */
    private static HashMap<Integer, Class<?>> CACHE = new HashMap<Integer, Class<?>>();
    /**
     * True from just before an animated transaction is committed until the outgoing view detaches
     * from its window. While it is true, transitions and removals are postponed or dropped, and
     * one around-advice returns it in place of the advised method's result.
     */
    private static boolean IS_ANIMATING = false;

    /**
     * Maps a class to its public methods as returned by getMethods, so the reflection runs once
     * per class; entries are never evicted.
     */
    private static HashMap<Class<?>, Method[]> interceptorMethodsCache = new HashMap<>();

    /**
     * Set once in the static initializer; it stays null only if that construction threw, and then
     * ajc$initFailureCause holds the throwable.
     */
    public static FragmentsNavigatorAspect ajc$perSingletonInstance;
    private static Throwable ajc$initFailureCause;

    static {
        try {
            ajc$postClinit();
        } catch (Throwable t) {
            // Stored instead of rethrown, so class loading succeeds and the failure surfaces later
            // as the cause of the NoAspectBoundException thrown by aspectOf.
            ajc$initFailureCause = t;
        }
    }

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new FragmentsNavigatorAspect();
    }

    /**
     * Returns the single shared instance, or throws NoAspectBoundException carrying the stored
     * initialization failure when construction failed.
     */
    public static FragmentsNavigatorAspect aspectOf() {
        FragmentsNavigatorAspect aspect = ajc$perSingletonInstance;
        if (aspect == null) {
            throw new org.aspectj.lang.NoAspectBoundException("com_velvetro_aspects_FragmentsNavigatorAspect", ajc$initFailureCause);
        }
        return aspect;
    }

    /**
     * Static get and set access to the private IS_ANIMATING and TAG fields for code outside this
     * class; writing false to IS_ANIMATING through the setter lets transitions run again before
     * the outgoing view has detached.
     */
    public static boolean ajc$inlineAccessFieldGet$com_velvetro_aspects_FragmentsNavigatorAspect$com_velvetro_aspects_FragmentsNavigatorAspect$IS_ANIMATING() {
        return IS_ANIMATING;
    }

    public static String ajc$inlineAccessFieldGet$com_velvetro_aspects_FragmentsNavigatorAspect$com_velvetro_aspects_FragmentsNavigatorAspect$TAG() {
        return TAG;
    }

    public static void ajc$inlineAccessFieldSet$com_velvetro_aspects_FragmentsNavigatorAspect$com_velvetro_aspects_FragmentsNavigatorAspect$IS_ANIMATING(boolean animating) {
        IS_ANIMATING = animating;
    }

    public static void ajc$inlineAccessFieldSet$com_velvetro_aspects_FragmentsNavigatorAspect$com_velvetro_aspects_FragmentsNavigatorAspect$TAG(String tag) {
        TAG = tag;
    }

    /**
     * Finds the public method of cls carrying AFragmentsTransitionInterceptor and invokes it on
     * receiverInterceptor with (target, currentPage, nextPage, result), so that method must take
     * an int, two Fragments and a Bundle in that order or invoke throws. A class without such a
     * method makes this a no-op. On the main looper the call runs at once and its failure
     * propagates to the caller; on any other thread it is handed to the UI thread.
     */
    public static void callInterceptorForClass(Object receiverInterceptor, Class<?> cls, int target, Fragment currentPage, Fragment nextPage, Bundle result) {
        try {
            long time = System.currentTimeMillis();
            Method interceptorMethod = findInterceptorMethod(cls);

            if (interceptorMethod != null) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    try {
                        interceptorMethod.invoke(receiverInterceptor,
                                target,
                                currentPage,
                                nextPage,
                                result);
                    } catch (InvocationTargetException e) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.e(TAG, null, e.getCause());
                        }
                        // Rethrown as is and then passed through sneakyThrow by the outer catch,
                        // so callers see the InvocationTargetException itself rather than its
                        // cause, although the signature declares no checked exception.
                        throw e;
                    }
                } else {
                    // Off the main looper the invocation is wrapped in a Callable handed to Task.call
                    // instead of being invoked on this thread.
                    Task.call(new Callable<Object>() {
                        @Override
                        public Object call() throws IllegalAccessException, InvocationTargetException {
                            // UI_THREAD_EXECUTOR runs this later on the main thread. The returned
                            // Task is not kept, so this method returns before the interceptor
                            // runs, and an exception thrown here stays inside that Task instead of
                            // reaching the outer catch.
                            try {
                                return interceptorMethod.invoke(receiverInterceptor,
                                        target,
                                        currentPage,
                                        nextPage,
                                        result);
                            } catch (InvocationTargetException e) {
                                if (VelvetroApplication.DEBUG) {
                                    Logger.e(TAG, null, e.getCause());
                                }
                                throw e;
                            }
                        }
                    }, Task.UI_THREAD_EXECUTOR);
                }
            }
        } catch (Throwable t) {
            // Passes every Throwable, checked or not, to the caller unchanged, so the catch blocks
            // of callers in this class see the original exception type.
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns the first public method, inherited ones included, that carries
     * AFragmentsTransitionInterceptor, or null for a null class or when none has it. If several
     * are annotated, the choice follows getMethods order, which Java leaves unspecified.
     */
    public static Method findInterceptorMethod(Class<?> cls) {
        if (cls == null) {
            return null;
        }

        Method[] methods = null;
        // A class is cached even when its array holds no annotated method, so later lookups for
        // that class also end without reflection.
        if (interceptorMethodsCache.containsKey(cls)) {
            methods = interceptorMethodsCache.get(cls);
        } else {
            methods = cls.getMethods();
            interceptorMethodsCache.put(cls, methods);
        }

        if (methods != null && methods.length > 0) {
            for (Method method : methods) {
                if (method.isAnnotationPresent(AFragmentsTransitionInterceptor.class)) {
                    return method;
                }
            }
        }

        return null;
    }

    //Check if the aspect is loaded or not
    public static boolean hasAspect() {
        // Null only if construction in the static initializer threw, which is the same case in
        // which aspectOf throws.
        return FragmentsNavigatorAspect.ajc$perSingletonInstance != null;
    }

    void ajc$pointcut$$annotatedWithPgsConf$8e4() {
    }

    /**
     * Before the advised code runs, reads the annotations of the type declaring the join point.
     * For the first PagesConfiguration found, it registers each listed APageInit class under the
     * number of its AFragmentPage annotation. For example, an APageInit whose class carries
     * AFragmentPage 5 makes CACHE map 5 to that class, which a transition with page 5 then
     * instantiates.
     */
    public void ajc$before$com_velvetro_aspects_FragmentsNavigatorAspect$2$e67b3fc3(org.aspectj.lang.JoinPoint.StaticPart staticPart) {
        Signature signature = staticPart.getSignature();
        // Any signature that is not a CodeSignature, such as a field access, leaves CACHE
        // untouched.
        if (signature instanceof CodeSignature) {
            for (Annotation annotation : signature.getDeclaringType().getAnnotations()) {
                if (annotation instanceof PagesConfiguration) {
                    PagesConfiguration pageConfig = (PagesConfiguration) annotation;

                    APageInit[] pageInits = pageConfig.vvalue();

                    if (pageInits != null) {
                        for (APageInit pageInit : pageInits) {
                            if (pageInit != null && pageInit.vvalue() != null) {
                                Annotation[] annotations = pageInit.vvalue().getAnnotations();
                                if (annotations != null) {
                                    for (Annotation initAnnotation : annotations) {
                                        // A listed class without AFragmentPage is skipped, so no
                                        // transition can reach it by number.
                                        if (initAnnotation != null && initAnnotation instanceof AFragmentPage) {
                                            AFragmentPage pageId = (AFragmentPage) initAnnotation;

                                            // If two listed classes share a number, the later one
                                            // wins; running the advice again rewrites the same
                                            // pairs.
                                            CACHE.put(pageId.vvalue(), pageInit.vvalue());
                                        }
                                    }
                                }
                            }
                        }
                    }
                    break;
                }
            }
        }
    }

    void ajc$pointcut$$transitionOperation$929() {
    }

    void ajc$pointcut$$stackOperation$9e7() {
    }

    void ajc$pointcut$$removeFragmentOperation$a40() {
    }

    void ajc$pointcut$$transitionOperation2$97d() {
    }

    /**
     * Before the advised method runs, trims FragmentsBackStackStatesStorage according to each
     * AFragmentsTransitionRemoveFromStack on it. A positive vvalue pops that many items and stops
     * early once the stack is empty, while zero or below clears the stack. For example, vvalue 2
     * on a stack of three leaves one item, and on a stack of one it leaves none without error.
     */
    public void ajc$before$com_velvetro_aspects_FragmentsNavigatorAspect$6$800c9d00(org.aspectj.lang.JoinPoint.StaticPart staticPart) {
        Method method = ((MethodSignature) staticPart.getSignature()).getMethod();

        if (method != null) {
            for (Annotation at : method.getAnnotations()) {
                if (at instanceof AFragmentsTransitionRemoveFromStack) {
                    AFragmentsTransitionRemoveFromStack removeFromStack = (AFragmentsTransitionRemoveFromStack) at;

                    int steps = removeFromStack.vvalue();
                    if (steps > 0) {
                        for (int i = 0; i < steps; i++) {
                            if (!FragmentsBackStackStatesStorage.getInstance().empty())
                                FragmentsBackStackStatesStorage.getInstance().pop();
                        }
                    } else {
                        FragmentsBackStackStatesStorage.getInstance().clear();
                    }
                }
            }
        }
    }

    /**
     * Around a method annotated with AFragmentRemove, removes the fragment in the container given
     * by target and then lets the method body run. While IS_ANIMATING is set, the body does not
     * run now: the call is scheduled through PostponedMethodCallable when retryDelayWhenAnimating
     * is positive and dropped otherwise, and the caller receives null in both cases.
     */
    public Object ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$4$410ca914(AroundClosure ajc$aroundClosure, org.aspectj.lang.JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        int target = 0;
        long retryDelay = 0;
        // Without a resolved Method the body is skipped and null is returned.
        if (method == null) {
            return null;
        }
        Object parent = thisJoinPoint.getThis();
        // Only the first AFragmentRemove counts. Without one, target stays 0 and nothing is
        // removed, but the body still runs.
        for (Annotation at : method.getAnnotations()) {
            if (at instanceof AFragmentRemove) {
                AFragmentRemove remove = (AFragmentRemove) at;

                target = remove.target();
                retryDelay = remove.retryDelayWhenAnimating();

                break;
            }
        }

        if (IS_ANIMATING) {
            if (retryDelay > 0) {
                BackgroundAspectCoreKt.callInBackground(
                        new PostponedMethodCallable(
                                FragmentsNavigatorAspect.this,
                                thisJoinPoint,
                                method,
                                parent
                        ),
                        retryDelay
                );
            }

            return null;
        }

        FragmentActivity activity = null;

        // A fragment that is not attached returns null from getActivity, which also skips the
        // removal.
        if (parent != null && parent instanceof Fragment) {
            activity = ((Fragment) parent).getActivity();
        } else if (parent != null && parent instanceof FragmentActivity) {
            activity = (FragmentActivity) parent;
        }

        if (target > 0 && activity != null) {
            try {
                Fragment fragment = activity.getSupportFragmentManager().findFragmentById(target);

                if (fragment != null) {
                    FragmentTransaction trans = activity.getSupportFragmentManager().beginTransaction();
                    trans.remove(fragment);
                    // Keeps the removal off the FragmentManager back stack, so popping that stack
                    // does not bring the fragment back.
                    trans.disallowAddToBackStack();
                    // Commits even after the activity saved its state, where commit would throw
                    // IllegalStateException; in that case the removal can be lost if the activity
                    // is recreated.
                    trans.commitAllowingStateLoss();

                    // Runs the removal synchronously, so the fragment is gone before the body
                    // executes.
                    activity.getSupportFragmentManager().executePendingTransactions();

                    if (VelvetroApplication.DEBUG) {
                        Logger.d(TAG, "Fragment removed");
                    }
                }
            } catch (Exception e) {
                if (VelvetroApplication.DEBUG) {
                    Logger.e(TAG, null, e);
                }
            }
        }

        return ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$4$410ca914proceed(ajc$aroundClosure);
    }

    static Object ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$4$410ca914proceed(AroundClosure ajc$aroundClosure) {
        return AspectsUtils.proceed(ajc$aroundClosure, new Object[]{});
    }

    /**
     * Wraps proceed in a BundleProviderInterface so transitionOperationInternal decides whether
     * and when the body runs. The body runs once, after the back stack update, and only when no
     * animation is in progress.
     */
    public Bundle ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(AroundClosure ajc$aroundClosure, org.aspectj.lang.JoinPoint thisJoinPoint) {
        return transitionOperationInternal(thisJoinPoint, new BundleProviderInterface() {
            public Bundle iproceed() {
                return ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013proceed(ajc$aroundClosure);
            }
        });
    }

    static Bundle ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013proceed(AroundClosure ajc$aroundClosure) {
        return (Bundle) AspectsUtils.proceed(ajc$aroundClosure, new Object[]{});
    }

    static boolean ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$5$9c3b4d30proceed(AroundClosure ajc$aroundClosure) {
        return Conversions.booleanValue(AspectsUtils.proceed(ajc$aroundClosure, new Object[]{}));
    }

    /**
     * Replaces the advised method's result with whether the back stack is empty. Proceed is never
     * called, so the method's own body does not run.
     */
    public boolean ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$5$9c3b4d30(AroundClosure ajc$aroundClosure) {
        return FragmentsBackStackStatesStorage.getInstance().empty();
    }

    static boolean ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$1$f08598d0proceed(AroundClosure ajc$aroundClosure) {
        return Conversions.booleanValue(AspectsUtils.proceed(ajc$aroundClosure, new Object[]{}));
    }

    /**
     * Likewise returns IS_ANIMATING instead of running the advised method.
     */
    public boolean ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$1$f08598d0(AroundClosure ajc$aroundClosure) {
        return IS_ANIMATING;
    }


    /**
     * Runs the advised method first with its three arguments, then reports next to the transition
     * interceptors of the parent and of its activity, with target -1 and no current page. If
     * either report throws, both are told again with a null next page, so an interceptor that
     * succeeded may be called twice: first with next, then with null. The body's Bundle is
     * returned either way.
     */
    public Bundle ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$3$daab9e63(final Object parent, Fragment next, Object _value, AroundClosure ajc$aroundClosure) {
        Bundle result = ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$3$daab9e63proceed(parent, next, _value, ajc$aroundClosure);

        Class<?> parentClass = null;
        FragmentActivity activity = null;
        Class<?> activityClass = null;
        Object receiverInterceptor = null;

        // Only a Fragment parent is itself an interceptor receiver; an activity or
        // NavigationContext parent contributes just the activity's interceptor.
        if (parent instanceof Fragment) {
            parentClass = parent.getClass();
            receiverInterceptor = parent;
            activity = ((Fragment) parent).getActivity();

            if (activity != null)
                activityClass = activity.getClass();
        } else if (parent instanceof FragmentActivity) {
            activity = (FragmentActivity) parent;
            activityClass = activity.getClass();
        } else if (parent instanceof NavigationContext) {
            Logger.d(TAG, "Parent is NavigationContext");
            activity = ((NavigationContext) parent).activity();
            activityClass = activity.getClass();
        }

        try {
            if (parentClass != null) {
                // A parent interceptor that throws skips the activity call here; the catch below
                // then calls both.
                callInterceptorForClass(receiverInterceptor, parentClass, -1, null, next, result);
            }

            if (activityClass != null) {
                callInterceptorForClass(activity, activityClass, -1, null, next, result);
            }
        } catch (Exception e) {
            if (VelvetroApplication.DEBUG) {
                Logger.e(TAG, null, e);
            }
            if (parentClass != null) {
                try {
                    callInterceptorForClass(receiverInterceptor, parentClass, -1, null, null, result);
                } catch (Exception err) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.e(TAG, null, err);
                    }
                }
            }

            if (activityClass != null) {
                try {
                    callInterceptorForClass(activity, activityClass, -1, null, null, result);
                } catch (Exception err) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.e(TAG, null, err);
                    }
                }
            }
        }

        return result;
    }

    static Bundle ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$3$daab9e63proceed(Object parent, Fragment next, Object _value, AroundClosure ajc$aroundClosure) {
        return (Bundle) AspectsUtils.proceed(ajc$aroundClosure, new Object[]{parent, next, _value});
    }

    /**
     * The transition that led to the page now shown, as recorded in the shared storage. A newly
     * pushed back stack item stores it, so popping that item leads back to that page.
     */
    public AFragmentsTransition getLastTransaction() {
        return FragmentsBackStackStatesStorage.getInstance().getLastTransaction();
    }

    public void setLastTransaction(AFragmentsTransition transition) {
        // A transition whose save() is false is never recorded, so the previous one stays the last
        // transaction and is what the next pushed item points back to.
        if (transition.save()) {
            FragmentsBackStackStatesStorage.getInstance().setLastTransaction(transition);
        }
    }

    /**
     * Replaces the fragment in the transition's target container with the page given by the
     * AFragmentsTransition annotation, handles the back stack and saved states and notifies
     * the transition interceptors of the parent and its activity.
     */
    public final Bundle transitionOperationInternal(org.aspectj.lang.JoinPoint thisJoinPoint, final BundleProviderInterface bodyProvider) {
        // Final copy captured by the postponed callable below.
        final org.aspectj.lang.JoinPoint joinPoint = thisJoinPoint;

        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, " ");
            Logger.d(TAG, ">>> Begin fragment transaction");
        }

        // Without a resolved Method nothing runs, not even the body, and null is returned.
        final Method method = ((org.aspectj.lang.reflect.MethodSignature) joinPoint.getSignature()).getMethod();
        if (method == null) {
            return null;
        }
        BackStackItem restoredItem = null;
        BackStackItem backStackItem = null;

        final Object parent = joinPoint.getThis();

        Annotation[] annotations = method.getAnnotations();
        Annotation[][] parameterAnnotations = method.getParameterAnnotations();

        // These defaults apply when the method has no AFragmentsTransition: page stays 0, so the
        // body runs and its result is returned with no transaction.
        int target = 0,
                animationIn = 0,
                animationOut = 0;
        long retryDelay = 0;
        boolean
                restoreState = false,
                animate = true,
                reverseAnimation = false,
                uniquePage = false,
                stack = false;

        int page = 0;
        Class<?> pageClass = null;

        // Only the first AFragmentsTransition is read; the break below ends the scan.
        for (Annotation at : annotations) {
            if (at instanceof AFragmentsTransition) {
                AFragmentsTransition transition = (AFragmentsTransition) at;

                page = transition.page();

                target = transition.target();
                animationIn = transition.animationIn();
                animationOut = transition.animationOut();
                restoreState = transition.restoreState();
                animate = transition.animate();
                reverseAnimation = transition.reverseAnimation();
                uniquePage = transition.uniquePage();
                retryDelay = transition.retryDelayWhenAnimating();
                stack = transition.stack();
                if (VelvetroApplication.DEBUG) {
                    Logger.d(TAG, "Push to backstack : " + stack);
                }
                // There are three cases. Stack with restoreState pops the top item and navigates
                // back to the page it records. Stack without restoreState pushes an item pointing
                // to the current page before moving on. No stack only records this transition as
                // the last one.
                if (stack) {
                    if (restoreState) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d(TAG, "Restore state");
                        }
                        // Nothing is popped during an animation, so restoredItem stays null and
                        // the call is postponed or dropped further down.
                        if (!IS_ANIMATING && !FragmentsBackStackStatesStorage.getInstance().empty()) {
                            restoredItem = FragmentsBackStackStatesStorage.getInstance().pop();
                        }
                        // Page, target, animate, uniquePage, retryDelay and stack come from the
                        // popped item's transition, while animationIn, animationOut, restoreState
                        // and reverseAnimation stay those of this method's annotation. For
                        // example, after moving from page 2 (recorded with save() true) to page 3,
                        // the stack top holds page 2's transition, so a back call here replaces
                        // the container with page 2.
                        if (restoredItem != null) {
                            AFragmentsTransition item = restoredItem.getTransition();
                            page = item.page();
                            target = item.target();
                            animationIn = transition.animationIn();
                            animationOut = transition.animationOut();
                            restoreState = transition.restoreState();
                            animate = item.animate();
                            reverseAnimation = transition.reverseAnimation();
                            uniquePage = item.uniquePage();
                            retryDelay = item.retryDelayWhenAnimating();
                            stack = item.stack();

                            // The restored transition becomes the last one, so the next forward
                            // push records the restored page.
                            setLastTransaction(item);
                        }
                    } else {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d(TAG, "Don't restore state");
                        }
                        // This push happens before the IS_ANIMATING check below. A postponed call
                        // therefore pushes once now and again when it is re-invoked, and the
                        // postponed runnable drops the second item and keeps its state on the
                        // first. A call that would be dropped pushes nothing.
                        if (!IS_ANIMATING || retryDelay > 0) {
                            // The item records the transition that showed the page being left. Its
                            // saved state is filled in further down, once the outgoing fragment's
                            // state is taken.
                            backStackItem = new BackStackItem();
                            backStackItem.setTransition(getLastTransaction());
                            new FragmentsTransitionWrapper(getLastTransaction());

                            FragmentsBackStackStatesStorage.getInstance().push(backStackItem);

                            setLastTransaction(transition);
                        }
                    }
                } else {
                    setLastTransaction(transition);
                }
                break;
            }
        }

        // Scans parameter annotations to pick up the page numbers passed in AFromPageNumber and
        // AToPageNumber arguments; when uniquePage is false, these form the saved-state keys
        // below. Only Integer values are taken and anything else leaves 0. If several parameters
        // carry the same annotation, the last one wins.
        int parameterIndex = 0;
        int toPageNumber = 0;
        int fromPageNumber = 0;
        Object[] methodArgs = joinPoint.getArgs();
        for (Annotation[] annotation : parameterAnnotations) {
            for (Annotation at : annotation) {
                if (at instanceof AFromPageNumber) {
                    if (methodArgs[parameterIndex] != null &&
                            methodArgs[parameterIndex] instanceof Integer)
                        fromPageNumber = (int) methodArgs[parameterIndex];

                } else if (at instanceof AToPageNumber) {
                    if (methodArgs[parameterIndex] != null &&
                            methodArgs[parameterIndex] instanceof Integer)
                        toPageNumber = (int) methodArgs[parameterIndex];
                }
            }
            parameterIndex++;
        }

        if (fromPageNumber != 0 || toPageNumber != 0) {
            if (VelvetroApplication.DEBUG) {
                Logger.d(TAG, "Going from page number " + fromPageNumber + " to page number " + toPageNumber);
            }
        }


        // Both branches return null without running the body: with a positive retryDelay the call
        // is re-invoked later on the UI handler, and otherwise it is dropped. Any back stack push
        // done above is kept.
        if (IS_ANIMATING) {
            if (retryDelay > 0) {
                if (VelvetroApplication.DEBUG) {
                    Logger.d(TAG, "Is animating. Postpone method call");
                }

                // Final copies tell the runnable whether this call pushed an item.
                final boolean finalRestoreState = restoreState;
                final boolean finalStack = stack;
                BackgroundAspectCoreKt.callInBackground(new Callable<Object>() {
                    public Object call() {
                        // Arguments are read when the delay ends, from the original join point, so
                        // the re-invocation repeats the original call's arguments.
                        final Object[] params = joinPoint.getArgs();

                        // The delay elapses in the background, and the invocation is posted to the
                        // UI handler, so the method and any transaction it starts run on the UI
                        // thread.
                        VelvetroApplication.UI_HANDLER.post(new Runnable() {
                            public void run() {
                                try {
                                    if (VelvetroApplication.DEBUG) {
                                        Logger.d(TAG, "Invoke postponed method call");
                                    }
                                    // The annotated method may be protected or private, as
                                    // BaseFragment.showPageBackFromStack is.
                                    method.setAccessible(true);
                                    method.invoke(parent, params);

                                    // Drops the item pushed by the re-invocation and moves its
                                    // saved state onto the item pushed when this call was first
                                    // intercepted. The restore-state pop is not undone,
                                    // because restoreState stacks never push.
                                    if (finalStack && !finalRestoreState) {
                                        if (VelvetroApplication.DEBUG) {
                                            Logger.d(TAG, "Remove useless back stack item");
                                        }
                                        // For example, with stack [X, P1, P2], where P1 was pushed
                                        // when the call was first intercepted and P2 by the
                                        // re-invocation, the result is [X, P1] with P1 holding
                                        // P2's state. With only one item on the stack, that item
                                        // is popped and discarded.
                                        if (!FragmentsBackStackStatesStorage.getInstance().empty()) {
                                            BackStackItem newerItem = FragmentsBackStackStatesStorage.getInstance().pop();
                                            if (!FragmentsBackStackStatesStorage.getInstance().empty()) {
                                                BackStackItem olderItem = FragmentsBackStackStatesStorage.getInstance().pop();
                                                olderItem.setState(newerItem.getState());
                                                FragmentsBackStackStatesStorage.getInstance().push(olderItem);
                                            }
                                            if (VelvetroApplication.DEBUG) {
                                                Logger.d(TAG, "Item was removed");
                                            }
                                        }
                                    }
                                } catch (IllegalAccessException e) {
                                    // Reflection failures, including exceptions thrown by the
                                    // method, are only logged in debug builds. Nothing reaches the
                                    // original caller, which has already received null.
                                    if (VelvetroApplication.DEBUG) {
                                        Logger.e(TAG, null, e);
                                    }
                                } catch (InvocationTargetException e) {
                                    if (VelvetroApplication.DEBUG) {
                                        Logger.e(TAG, null, e);
                                    }
                                }
                            }
                        });

                        return null;
                    }
                }, retryDelay);
            }

            return null;
        }

        // The body runs here exactly once per call that is not postponed, before the page lookup
        // and the transaction. Its Bundle is what interceptors receive and what is returned.
        Bundle result = bodyProvider.iproceed();

        // No page means no transaction and no interceptor calls.
        if (page <= 0) {
            return result;
        }

        Object receiverInterceptor = null;
        Class<?> parentClass = null;
        FragmentActivity activity = null;
        Class<?> activityClass = null;
        // The parent decides who is notified: a Fragment parent and its activity, an activity
        // parent alone, or the activity of a NavigationContext.
        if (parent != null && parent instanceof Fragment) {
            parentClass = parent.getClass();

            receiverInterceptor = parent;

            activity = ((Fragment) parent).getActivity();
            if (activity != null)
                activityClass = activity.getClass();
        } else if (parent != null && parent instanceof FragmentActivity) {
            activity = (FragmentActivity) parent;
            activityClass = activity.getClass();
        } else if (parent instanceof NavigationContext) {
            Logger.d(TAG, "Parent is NavigationContext");
            activity = ((NavigationContext) parent).activity();
            activityClass = activity.getClass();
        }

        Fragment nextFragment = null;
        // Without an activity no page is created, and the call ends as an error below.
        if (activity != null) {
            try {
                Object cachedPage = null;

                // Page classes come only from CACHE; an unregistered page leaves nextFragment
                // null, which becomes an error below.
                if (CACHE.containsKey(page)) {
                    cachedPage = CACHE.get(page);
                }

                if (cachedPage != null) {
                    pageClass = (Class<?>) cachedPage;

                    Object pageInstance = null;
                    try {
                        // A class named after the page class with an underscore appended is
                        // preferred when it exists, for example HomeFragment_ for HomeFragment;
                        // otherwise the page class itself is created. Either one needs an
                        // accessible no-argument constructor. InstantiationException or
                        // IllegalAccessException is only logged and leaves nextFragment null.
                        pageInstance = Class.forName(pageClass.getName() + "_").newInstance();
                    } catch (ClassNotFoundException exp) {
                        pageInstance = pageClass.newInstance();
                    }
                    // An instance that is not a Fragment is ignored the same way.
                    if (pageInstance != null && pageInstance instanceof Fragment) {
                        nextFragment = (Fragment) pageInstance;
                    }
                } else {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d(TAG, "Page has not found");
                    }
                }
            } catch (InstantiationException e) {
                if (VelvetroApplication.DEBUG) {
                    Logger.e(TAG, null, e);
                }
            } catch (IllegalAccessException e) {
                if (VelvetroApplication.DEBUG) {
                    Logger.e(TAG, null, e);
                }
            }
        }

        boolean hasError = false;
        // On error, the body's result is still returned and no interceptor is called; the back
        // stack changes made above stay in place.
        if (target <= 0 || nextFragment == null || activity == null) {
            hasError = true;
            if (VelvetroApplication.DEBUG) {
                Logger.d(TAG, "error, target: " + target + ", nextPage: " + nextFragment + ", activity: " + activity);
            }
        }


        if (!hasError) {
            try {
                // A popped item carries the state saved when its page was left. That state is
                // applied before the fragment is added, which is when setInitialSavedState accepts
                // it.
                if (restoredItem != null) {
                    if (restoreState && nextFragment != null) {
                        try {
                            Fragment.SavedState state = restoredItem.getState();
                            nextFragment.setInitialSavedState(state);
                        } catch (Exception e) {
                            if (VelvetroApplication.DEBUG)
                                Logger.e(TAG, null, e);
                        }
                    }
                } else {
                    // Forward navigation with restoreState looks up FragmentsStatesStorage by
                    // class name, plus toPageNumber unless uniquePage is set. For example,
                    // DetailFragment opened with toPageNumber 3 reads "…DetailFragment3", the key
                    // written below when that page was left with fromPageNumber 3.
                    if (restoreState && nextFragment != null) {
                        try {
                            String id = null;
                            if (uniquePage) {
                                id = nextFragment.getClass().getName();
                            } else {
                                id = nextFragment.getClass().getName() + toPageNumber;
                            }
                            Fragment.SavedState state = FragmentsStatesStorage.getInstance().get(id);
                            nextFragment.setInitialSavedState(state);
                        } catch (Exception e) {
                            if (VelvetroApplication.DEBUG)
                                Logger.e(TAG, null, e);
                        }
                    }
                }

                // The fragment currently in the target container, or null when the container is
                // empty. Its state is saved before the replace so that returning to it can restore
                // it.
                Fragment currentFragment = activity.getSupportFragmentManager().findFragmentById(target);
                if (currentFragment != null) {
                    try {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d(TAG, "From : " + currentFragment.getClass());
                        }
                        if (VelvetroApplication.DEBUG) {
                            Logger.d(TAG, "To : " + pageClass);
                        }

                        String id = null;
                        if (uniquePage) {
                            id = currentFragment.getClass().getName();
                        } else {
                            id = currentFragment.getClass().getName() + fromPageNumber;
                        }

                        // Any failure while saving is caught below, so the replace goes ahead
                        // without a saved state.
                        Fragment.SavedState state = activity.getSupportFragmentManager().saveFragmentInstanceState(currentFragment);

                        // A pushed back stack item takes the state. Otherwise it goes to
                        // FragmentsStatesStorage under the class name, plus fromPageNumber unless
                        // uniquePage. For example, a current ListFragment with fromPageNumber 3 is
                        // saved as "…ListFragment3".
                        if (backStackItem != null) {
                            backStackItem.setState(state);
                        } else {
                            if (VelvetroApplication.DEBUG) {
                                Logger.d(TAG, "Save state for (" + id + ")");
                            }
                            FragmentsStatesStorage.getInstance().put(id, state);
                        }
                    } catch (Exception ex) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.e(TAG, null, ex);
                        }
                    }
                }


                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();

                // Animations are set only when there is an outgoing fragment, and an animation id
                // of 0 falls back to the default animator. With reverseAnimation the ids swap
                // roles: for example, with both ids 0, slide_out_back is the enter animation and
                // slide_in_back the exit animation.
                if (animate && currentFragment != null) {
                    if (reverseAnimation) {
                        transaction.setCustomAnimations(animationOut > 0 ? animationOut : R.animator.slide_out_back, animationIn > 0 ? animationIn : R.animator.slide_in_back);
                    } else {
                        transaction.setCustomAnimations(animationIn > 0 ? animationIn : R.animator.slide_in, animationOut > 0 ? animationOut : R.animator.slide_out);
                    }
                }

                // Replaces whatever the container holds; with an empty container this just adds
                // nextFragment.
                transaction.replace(target, nextFragment);

                // Interceptors run after the replace is queued but before the commit. An
                // interceptor that throws on the main looper therefore sends control to the catch
                // below, and the transaction is never committed.
                if (parentClass != null) {
                    callInterceptorForClass(receiverInterceptor, parentClass, target, currentFragment, nextFragment, result);
                }

                if (activityClass != null) {
                    callInterceptorForClass(activity, activityClass, target, currentFragment, nextFragment, result);
                }

                // Set before commit. The flag is cleared when the outgoing view detaches from its
                // window, which follows the exit animation. With no outgoing fragment or view, or
                // one already detached (it left with its parent page), it is cleared at once, so
                // nothing stays blocked.
                IS_ANIMATING = animate;

                // Kept off the FragmentManager back stack; back navigation here goes through
                // FragmentsBackStackStatesStorage.
                transaction.disallowAddToBackStack();
                // Allowed after the activity saved its state, where commit would throw; such a
                // change can be lost on recreation.
                transaction.commitAllowingStateLoss();

                if (animate) {
                    if (currentFragment != null) {
                        View content = currentFragment.getView();

                        if (content != null && content.isAttachedToWindow()) {
                            content.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                                @Override
                                public void onViewAttachedToWindow(View v) {
                                }

                                @Override
                                public void onViewDetachedFromWindow(View v) {
                                    // The listener removes itself, so each transition clears the
                                    // flag only once.
                                    content.removeOnAttachStateChangeListener(this);
                                    IS_ANIMATING = false;
                                }
                            });
                        } else {
                            IS_ANIMATING = false;
                        }
                    } else {
                        IS_ANIMATING = false;
                    }
                }

                if (VelvetroApplication.DEBUG) {
                    Logger.d(TAG, "Fragment has replaced successfully");
                }
            } catch (Exception e) {
                // Reached when the replace, an interceptor or the commit fails. It clears the flag
                // so later transitions are not blocked, then tells both interceptors with null
                // current and next pages. Each call is guarded so that one failure does not skip
                // the other.
                IS_ANIMATING = false;

                if (parentClass != null) {
                    try {
                        callInterceptorForClass(receiverInterceptor, parentClass, target, null, null, result);
                    } catch (Exception err) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.e(TAG, null, err);
                        }
                    }
                }

                if (activityClass != null) {
                    try {
                        callInterceptorForClass(activity, activityClass, target, null, null, result);
                    } catch (Exception err) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.e(TAG, null, err);
                        }
                    }
                }


                if (VelvetroApplication.DEBUG) {
                    Logger.e(TAG, null, e);
                }
            }
        }
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "<<< Done fragment transaction");
            Logger.d(TAG, " ");
        }

        // Always the body's result, whether the transaction succeeded, failed or was skipped.
        return result;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the throwable is thrown unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(t) as a statement that
        // ends the method.
        throw (T) thrown;
    }
}
