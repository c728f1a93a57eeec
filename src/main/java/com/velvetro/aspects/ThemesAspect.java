/*
 * Applies named themes to activities and answers theme-dependent field reads through AspectJ
 * advice. A configuration advice copies a theme list and a default theme name from a class
 * annotation into static state. Activity advice then resolve a theme id, either from the class's
 * AActivityTheme annotation or from the name saved in default shared preferences, store it in
 * activeThemeId and may call setTheme. Field-read advice later look up colors, booleans and
 * drawables in that active theme, returning 0, false or null while no theme is active. Other
 * advice save a chosen theme name, or swap the up-home indicator icon with a cross-fade while
 * remembering the last icon used for each activity.
 */
package com.velvetro.aspects;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.elsanix.library.R;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AActivityTheme;
import com.velvetro.aspects.annotations.AApplyTheme;
import com.velvetro.aspects.annotations.AMainThemeBoolean;
import com.velvetro.aspects.annotations.AMainThemeDrawable;
import com.velvetro.aspects.annotations.ATheme;
import com.velvetro.aspects.annotations.AThemeColor;
import com.velvetro.aspects.annotations.AThemeDrawable;
import com.velvetro.aspects.annotations.AUpHomeIndicator;
import com.velvetro.aspects.annotations.configuration.ThemesConfiguration;
import com.velvetro.common.AspectsUtils;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.OpenActivityHelper;
import com.velvetro.utils.common.managers.ResourcesManager;

import java.lang.annotation.Annotation;
import java.util.HashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.CodeSignature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ThemesAspect {

    /**
     * Not final: the setter further down can replace the log tag at run time.
     */
    private static String TAG = "ThemesAspect";
    /**
     * The one preference key that storeTheme writes and restoreThemeName reads.
     */
    private static final String PREF_THEME_NAME = "aspect_saved_theme_name";

    /**
     * Set only by the configuration advice; while it is still null, themeByName returns 0 for
     * every name.
     */
    private static ATheme[] themes;
    /**
     * 0 means no active theme; the field-read advice consult theme attributes only when this is
     * above 0.
     */
    private static int activeThemeId;
    /**
     * Fallback name that themeByName tries when the requested name matches no entry.
     */
    private static String defaultTheme;

    /**
     * Created once in the static initializer, and left null if that creation throws.
     */
    public static ThemesAspect ajc$perSingletonInstance;
    private static Throwable ajc$initFailureCause;

    /**
     * Maps an activity's toString() to the last icon id applied to it; the shown code only adds or
     * overwrites entries and never removes them.
     */
    private final HashMap<String, Integer> lastUpHomeIndicatorMap = new HashMap<String, Integer>();

    static {
        try {
            ajc$postClinit();
        } catch (Throwable e) {
            // The failure is kept so that aspectOf can pass it on as the cause.
            ajc$initFailureCause = e;
        }
    }

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new ThemesAspect();
    }

    /**
     * Every advice call goes through this singleton; when it is missing, callers get
     * NoAspectBoundException carrying the initialisation failure.
     */
    public static ThemesAspect aspectOf() {
        final ThemesAspect aspect = ajc$perSingletonInstance;
        if (aspect == null) {
            throw new org.aspectj.lang.NoAspectBoundException("com_velvetro_aspects_ThemesAspect", ajc$initFailureCause);
        }
        return aspect;
    }

    /**
     * Runs the intercepted join point through AspectsUtils.proceed with no arguments and unboxes
     * the result to int; the three helpers below do the same for boolean and Drawable.
     */
    static int ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27proceed(AroundClosure closure) {
        return Conversions.intValue(AspectsUtils.proceed(closure, new Object[0]));
    }

    static boolean ajc$around$com_velvetro_aspects_ThemesAspect$6$c6b03f1proceed(AroundClosure closure) {
        return Conversions.booleanValue(AspectsUtils.proceed(closure, new Object[0]));
    }

    static Drawable ajc$around$com_velvetro_aspects_ThemesAspect$7$c9afae87proceed(AroundClosure closure) {
        return (Drawable) AspectsUtils.proceed(closure, new Object[0]);
    }

    static Drawable ajc$around$com_velvetro_aspects_ThemesAspect$8$f07b5faeproceed(AroundClosure closure) {
        return (Drawable) AspectsUtils.proceed(closure, new Object[0]);
    }

    public static String ajc$inlineAccessFieldGet$com_velvetro_aspects_ThemesAspect$com_velvetro_aspects_ThemesAspect$TAG() {
        return TAG;
    }

    public static int ajc$inlineAccessFieldGet$com_velvetro_aspects_ThemesAspect$com_velvetro_aspects_ThemesAspect$activeThemeId() {
        return activeThemeId;
    }

    public static void ajc$inlineAccessFieldSet$com_velvetro_aspects_ThemesAspect$com_velvetro_aspects_ThemesAspect$TAG(String tag) {
        TAG = tag;
    }

    public static void ajc$inlineAccessFieldSet$com_velvetro_aspects_ThemesAspect$com_velvetro_aspects_ThemesAspect$activeThemeId(int themeId) {
        activeThemeId = themeId;
    }

    /**
     * Returns null when either the application instance or its base context is missing, and every
     * caller treats null as nothing stored.
     */
    public static SharedPreferences getPrefs() {
        final Application application = VelvetroApplication.getInstanceAlt();
        Context context = null;
        if (application != null) context = application.getBaseContext();
        if (context == null) {
            return null;
        }
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    /**
     * With nothing saved, themeByName gets null, finds no matching name and falls back to the
     * default theme.
     */
    public static int restoreThemeId() {
        return themeByName(restoreThemeName());
    }

    /**
     * A positive id passes through unchanged; 0, for example from a class without AActivityTheme,
     * falls back to the saved preference.
     */
    public static int restoreThemeIdIfNeeded(int themeId) {
        if (themeId > 0) return themeId;
        return restoreThemeId();
    }

    public static String restoreThemeName() {
        final SharedPreferences prefs = getPrefs();
        if (prefs == null) return null;

        final String name = prefs.getString(PREF_THEME_NAME, null);
        // An empty stored string counts the same as no stored value.
        return !TextUtils.isEmpty(name) ? name : null;
    }

    public static void storeTheme(String theme) {
        final SharedPreferences prefs = getPrefs();
        if (prefs == null) return;

        final SharedPreferences.Editor edit = prefs.edit();
        edit.putString(PREF_THEME_NAME, theme);
        edit.commit();
    }

    /**
     * Makes two passes, first for an exact name and then for defaultTheme, and the earliest match
     * wins in each. With themes A→1 and B→2 and default "B": "A" gives 1, "C" gives 2, and with an
     * empty default "C" gives 0.
     */
    public static int themeByName(String name) {
        if (themes == null) return 0;

        for (ATheme theme : themes) {
            if (theme != null && TextUtils.equals(theme.name(), name)) return theme.resId();
        }

        if (!TextUtils.isEmpty(defaultTheme)) {
            for (ATheme theme : themes) {
                if (theme != null && TextUtils.equals(theme.name(), defaultTheme))
                    return theme.resId();
            }
        }

        return 0;
    }

    void ajc$pointcut$$activitiesAnnotatedWith1$7e4() {
    }

    void ajc$pointcut$$activitiesAnnotatedWith2$847() {
    }

    void ajc$pointcut$$allActivities$791() {
    }

    void ajc$pointcut$$annotatedWith$93b() {
    }

    void ajc$pointcut$$applyThemeCalls$9ae() {
    }

    void ajc$pointcut$$onActivityStarted$8b2() {
    }

    void ajc$pointcut$$upHomeIndicatorCalls$a4b() {
    }

    /**
     * Records the resolved theme without calling setTheme; a result of 0 leaves the previous
     * activeThemeId in place.
     */
    public void ajc$before$com_velvetro_aspects_ThemesAspect$4$b4a622d4(final JoinPoint thisJoinPoint) {
        int themeId = restoreThemeIdIfNeeded(getAnnotationTheme(thisJoinPoint));
        if (themeId > 0) {
            activeThemeId = themeId;
        }
    }

    /**
     * Reads the annotations of the signature's declaring type, and the first AActivityTheme found
     * decides the result. An unknown name still resolves to the default theme, and a null join
     * point or a missing annotation gives 0.
     */
    public static int getAnnotationTheme(JoinPoint thisJoinPoint) {
        if (thisJoinPoint != null) {
            // Requires the join point signature to be a CodeSignature.
            CodeSignature methodSignature = (CodeSignature) thisJoinPoint.getSignature();
            Annotation[] annotations = methodSignature.getDeclaringType().getAnnotations();
            if (annotations != null) {
                for (Annotation annotation : annotations) {
                    if (annotation instanceof AActivityTheme) {
                        AActivityTheme theme = (AActivityTheme) annotation;
                        return themeByName(theme.vvalue());
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Like the advice above, but also applies the theme to the target. When the target is not an
     * Activity, neither activeThemeId nor any theme is changed.
     */
    public void ajc$before$com_velvetro_aspects_ThemesAspect$3$6aecdba4(final JoinPoint thisJoinPoint) {
        int themeId = restoreThemeIdIfNeeded(getAnnotationTheme(thisJoinPoint));
        Object object = thisJoinPoint.getTarget();
        Activity activity = null;
        if (object != null && object instanceof Activity)
            activity = (Activity) object;
        if (activity != null && themeId > 0) {
            activeThemeId = themeId;
            activity.setTheme(activeThemeId);
        }

    }

    /**
     * Saves the name only; nothing is restyled here, and the new name takes effect the next time a
     * theme id is restored from preferences.
     */
    public void ajc$before$com_velvetro_aspects_ThemesAspect$2$9abe961b(final JoinPoint thisJoinPoint) {
        final AApplyTheme annotation = AspectsUtils.findMethodAnnotation(thisJoinPoint, AApplyTheme.class);
        if (annotation == null) return;

        final String name = annotation.vvalue();
        if (VelvetroApplication.DEBUG) Logger.d(TAG, "Apply '" + name + "' theme");
        // A null annotation value is never stored, because the method returns earlier.
        storeTheme(name);
    }

    public void ajc$before$com_velvetro_aspects_ThemesAspect$1$f850f2c1(final JoinPoint thisJoinPoint) {
        final AUpHomeIndicator annotation = AspectsUtils.findMethodAnnotation(thisJoinPoint, AUpHomeIndicator.class);
        if (annotation == null) return;

        final int iconId = annotation.vvalue();
        if (iconId <= 0) return;

        // The activity is taken from the call arguments first, then from the intercepted object
        // itself, which may be a Fragment (through its activity) or an Activity.
        Activity activity = OpenActivityHelper.extractActivity(thisJoinPoint.getArgs());
        if (activity == null) {
            final Object dest = thisJoinPoint.getThis();
            if (dest != null && dest instanceof Fragment) {
                activity = ((Fragment) dest).getActivity();
            } else if (dest != null && dest instanceof Activity) {
                activity = (Activity) dest;
            }
        }

        if (activity == null) return;

        // Instances whose toString differs get separate entries, so a recreated activity starts
        // again from oldIconId 0.
        final String key = activity.toString();
        int oldIconId = 0;
        if (lastUpHomeIndicatorMap.containsKey(key)) {
            oldIconId = lastUpHomeIndicatorMap.get(key);
        }
        // oldIconId is 0 for an activity not seen before, and iconId is above 0 here, so the
        // first call for an activity always proceeds.
        if (iconId == oldIconId) return;
        // Recorded before the view search, so if no indicator view is found, a repeat call with
        // the same id is still skipped.
        lastUpHomeIndicatorMap.put(key, iconId);

        // On ICE_CREAM_SANDWICH and newer, the indicator is found next to the view with id
        // android.R.id.home rather than by its own id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {

            final View homeView = activity.findViewById(android.R.id.home);
            if (VelvetroApplication.DEBUG) Logger.d(TAG, "" + homeView);
            ViewGroup homeParent = null;

            if (homeView != null && homeView.getParent() != null)
                homeParent = (ViewGroup) homeView.getParent();
            if (homeParent != null) {
                if (VelvetroApplication.DEBUG) Logger.d(TAG, "" + homeParent);
                final int count = homeParent.getChildCount();
                if (VelvetroApplication.DEBUG) Logger.d(TAG, "" + count);
                // the up indicator is the ImageView next to the home view
                for (int i = 0; i < count; i++) {
                    final View child = homeParent.getChildAt(i);
                    // Only the first ImageView sibling that is not the home view itself receives
                    // the icon.
                    if (child != null && child != homeView && child instanceof ImageView) {
                        if (VelvetroApplication.DEBUG) Logger.d(TAG, "Found!");
                        setImageViewDrawable((ImageView) child, iconId);
                        return;
                    }
                }
            }
        } else {
            // Older releases look up a system id named "up"; getIdentifier returns 0 when no such
            // id exists, and the check below skips that case.
            final Resources sysRes = Resources.getSystem();
            final Integer upId = sysRes.getIdentifier("up", "id", "android");
            if (upId > 0) {
                final ImageView upView = (ImageView) activity.findViewById(upId);
                if (upView != null) {
                    setImageViewDrawable(upView, iconId);
                }
            }
        }

    }


    /**
     * Uses only the static part of the join point. The first ThemesConfiguration on the declaring
     * type replaces both themes and defaultTheme, while activeThemeId is left untouched.
     */
    public void ajc$before$com_velvetro_aspects_ThemesAspect$9$6273eeff(final JoinPoint.StaticPart staticPart) {
        final Signature signature = staticPart.getSignature();

        if (signature instanceof CodeSignature) {
            final Annotation[] annotations = ((CodeSignature) signature).getDeclaringType().getAnnotations();
            if (annotations != null) {
                for (final Annotation annotation : annotations) {
                    if (annotation instanceof ThemesConfiguration) {
                        final ThemesConfiguration configuration = (ThemesConfiguration) annotation;


                        ThemesAspect.themes = configuration.themes();
                        ThemesAspect.defaultTheme = configuration.defaultTheme();
                        return;
                    }
                }
            }
        }

    }

    /**
     * Resolves the color in two steps. The active theme's additionalSettings attribute gives a
     * style resource id, and the field annotation's attribute is then read from that style. Any
     * exception, such as a missing annotation, leaves the color at 0, and the closure is never
     * run.
     */
    public int ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(final AroundClosure closure, final JoinPoint thisJoinPoint) {
        int color = 0;
        final Context context = VelvetroApplication.getInstanceAlt();
        if (context != null && activeThemeId > 0) {
            TypedArray typedArray = null;
            try {
                final int vvalue = AspectsUtils.findFieldAnnotation(thisJoinPoint, AThemeColor.class).vvalue();
                typedArray = context.getTheme().obtainStyledAttributes(activeThemeId, new int[]{R.attr.additionalSettings});
                final int resourceId = typedArray.getResourceId(0, 0);
                // The first array is recycled before the variable is reused; setting it to null
                // keeps the finally block from recycling it a second time if the second lookup
                // throws.
                typedArray.recycle();
                typedArray = null;
                typedArray = context.getTheme().obtainStyledAttributes(resourceId, new int[]{vvalue});
                color = typedArray.getColor(0, 0);
            } catch (final Exception e) {
                if (VelvetroApplication.DEBUG) Logger.d(TAG, "", e);
            } finally {
                if (typedArray != null) typedArray.recycle();
            }
        }
        return color;
    }

    /**
     * Reads the annotated attribute directly from the active theme as a resource id, then loads
     * the boolean resource. A missing id makes getBoolean throw, which is caught and leaves false.
     */
    public boolean ajc$around$com_velvetro_aspects_ThemesAspect$6$c6b03f1(final AroundClosure closure, final JoinPoint thisJoinPoint) {
        boolean retVal = false;
        final Context context = VelvetroApplication.getInstanceAlt();
        if (context != null) {
            try {
                if (activeThemeId > 0) {
                    TypedArray typedArray = null;
                    try {
                        final int vvalue = AspectsUtils.findFieldAnnotation(thisJoinPoint, AMainThemeBoolean.class).vvalue();
                        typedArray = context.getTheme().obtainStyledAttributes(activeThemeId, new int[]{vvalue});
                        final int resourceId = typedArray.getResourceId(0, 0);
                        retVal = typedArray.getResources().getBoolean(resourceId);
                    } catch (final Exception e) {
                        if (VelvetroApplication.DEBUG) Logger.d(TAG, "", e);
                    } finally {
                        if (typedArray != null) typedArray.recycle();
                    }
                }
            } catch (final Exception e) {
                if (VelvetroApplication.DEBUG) Logger.d(TAG, "", e);
            }
        }
        return retVal;
    }

    /**
     * Reads the annotated attribute directly from the active theme, without going through
     * additionalSettings. A resource id of 0 yields null, and a loaded drawable gets bounds equal
     * to its intrinsic size.
     */
    public Drawable ajc$around$com_velvetro_aspects_ThemesAspect$7$c9afae87(final AroundClosure closure, final JoinPoint thisJoinPoint) {
        final Context context = VelvetroApplication.getInstanceAlt();
        if (context != null) {
            try {
                if (activeThemeId > 0) {
                    TypedArray typedArray = null;
                    try {
                        final int vvalue = AspectsUtils.findFieldAnnotation(thisJoinPoint, AMainThemeDrawable.class).vvalue();
                        typedArray = context.getTheme().obtainStyledAttributes(activeThemeId, new int[]{vvalue});
                        final int resourceId = typedArray.getResourceId(0, 0);
                        Drawable retVal = null;
                        if (resourceId > 0) {
                            retVal = typedArray.getResources().getDrawable(resourceId);
                        }
                        if (retVal != null) {
                            retVal.setBounds(0, 0, retVal.getIntrinsicWidth(), retVal.getIntrinsicHeight());
                        }
                        // Returning from inside the try still runs the finally block, so the array
                        // is recycled here too.
                        return retVal;
                    } catch (final Exception e) {
                        if (VelvetroApplication.DEBUG) Logger.d(TAG, "", e);
                    } finally {
                        if (typedArray != null) typedArray.recycle();
                    }
                }
            } catch (final Exception e) {
                if (VelvetroApplication.DEBUG) Logger.d(TAG, "", e);
            }
        }
        return null;
    }

    /**
     * Uses the same two-step lookup through additionalSettings as the color advice. When the final
     * resource id is 0, control falls through to return null.
     */
    public Drawable ajc$around$com_velvetro_aspects_ThemesAspect$8$f07b5fae(final AroundClosure closure, final JoinPoint thisJoinPoint) {
        final Context context = VelvetroApplication.getInstanceAlt();
        if (context != null) {
            try {
                if (activeThemeId > 0) {
                    TypedArray typedArray = null;
                    try {
                        final int vvalue = AspectsUtils.findFieldAnnotation(thisJoinPoint, AThemeDrawable.class).vvalue();
                        typedArray = context.getTheme().obtainStyledAttributes(activeThemeId, new int[]{R.attr.additionalSettings});
                        final int settingsStyleId = typedArray.getResourceId(0, 0);
                        typedArray.recycle();
                        typedArray = null;
                        // The style id read just above becomes the style searched for the field
                        // annotation's attribute; 0 there gives no usable resource id.
                        typedArray = context.getTheme().obtainStyledAttributes(settingsStyleId, new int[]{vvalue});
                        final int resourceId = typedArray.getResourceId(0, 0);
                        Drawable retVal = null;
                        if (resourceId > 0) {
                            retVal = typedArray.getResources().getDrawable(resourceId);
                            retVal.setBounds(0, 0, retVal.getIntrinsicWidth(), retVal.getIntrinsicHeight());
                            return retVal;
                        }
                    } catch (final Exception e) {
                        if (VelvetroApplication.DEBUG) Logger.d(TAG, "", e);
                    } finally {
                        if (typedArray != null) typedArray.recycle();
                    }
                }
            } catch (final Exception e) {
                if (VelvetroApplication.DEBUG) Logger.d(TAG, "", e);
            }
        }
        return null;
    }

    /**
     * iconId is used as a drawable resource id. With no current drawable it is set directly, with
     * no fade.
     */
    public void setImageViewDrawable(final ImageView image, final int iconId) {
        // Requests that have a null view or a non-positive id are ignored.
        if (image != null && iconId > 0) {
            final Drawable old = image.getDrawable();
            if (old == null) {
                image.setImageResource(iconId);
            } else {

                final Drawable[] layers = new Drawable[2];
                if (old instanceof TransitionDrawable) {
                    // When the current drawable is a TransitionDrawable from an earlier swap, its
                    // end layer becomes the new start layer, so repeated swaps stay at two layers
                    // instead of nesting.
                    layers[0] = ((TransitionDrawable) old).getDrawable(1);
                } else {
                    layers[0] = old;
                }
                // The new icon is loaded through ResourcesManager, and when it comes back null the
                // view keeps its current drawable.
                layers[1] = ResourcesManager.getInstance().getDrawable(iconId);

                if (layers[1] != null) {
                    final TransitionDrawable transitionDrawable = new TransitionDrawable(layers);
                    transitionDrawable.setCrossFadeEnabled(true);
                    image.setImageDrawable(transitionDrawable);
                    // Cross-fades from the old icon to the new one over 250 milliseconds.
                    transitionDrawable.startTransition(250);
                }

            }
        }
    }
}
