/*
 * Supplies custom typefaces to text views through AspectJ advice. Reads of a Typeface field marked
 * ACustomFont are answered by getCustomFont, which takes a Context from the field's owner,
 * resolves the annotation's value to an asset path through ResourcesManager, and loads or reuses
 * the Typeface from the static TYPEFACES cache. Executions of TextView.setTypeface inside View
 * subtypes run setCustomFont first, which does the same lookup for the target view and adds
 * rendering flags to its paint. The aspect is one shared instance created in the static
 * initializer and returned by aspectOf.
 */
package com.velvetro.aspects;

import static com.velvetro.app.VelvetroApplication.DEBUG;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.inputmethodservice.ExtractEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.Chronometer;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;

import com.velvetro.aspects.annotations.ACustomFont;
import com.velvetro.common.AspectsUtils;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.managers.ResourcesManager;

import java.util.HashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class FontsAspect {
    private final static String TAG = FontsAspect.class.getSimpleName();

    /**
     * Cache from resolved asset path to loaded Typeface, static and so shared by every lookup. A
     * failed load is stored as null under its path, so containsKey is true afterwards and that
     * asset is not read again.
     */
    private static final HashMap<String, Typeface> TYPEFACES = new HashMap<String, Typeface>();

    /**
     * Matches execution of any TextView method whose first argument is a TextView, and binds that
     * argument.
     */
    @Pointcut("args(textView,..) && execution(* android.widget.TextView.*(..))")
    void textViewMethodCalls(TextView textView) {
    }

    /**
     * Matches join points inside View and its subtypes, and binds the target object.
     */
    @Pointcut("within(android.view.View+) && target(obj)")
    public void selfCalls(Object obj) {
    }

    /**
     * Around advice for reads of a Typeface field marked ACustomFont: the read gives the resolved
     * typeface, or null when the field's owner is null or is not a View, Activity or Fragment.
     */
    @Around("get(@com.velvetro.aspects.annotations.ACustomFont android.graphics.Typeface *)")
    public Typeface getCustomFont(ProceedingJoinPoint joinPoint) {
        // The advice never calls proceed, so the value stored in the field is never read. The
        // Context comes from the object that owns the field. For a static field the target is null
        // and the read yields null.
        Object obj = joinPoint.getTarget();

        if (DEBUG) {
            Logger.d(TAG, "Target: " + obj);
        }
        if (obj != null) {
            if (obj instanceof View) {
                return getCustomFont(joinPoint, ((View) obj).getContext());
            } else if (obj instanceof Activity) {
                return getCustomFont(joinPoint, (Activity) obj);
            } else if (obj instanceof Fragment) {
                // getActivity is null for a fragment that is not attached. The lookup then returns
                // a typeface already cached for the path, or null if there is none.
                return getCustomFont(joinPoint, ((Fragment) obj).getActivity());
            }
        }

        return null;
    }

    /**
     * Resolves the ACustomFont found for the join point to a Typeface. No annotation, or an empty
     * resolved path, gives null. A path already in TYPEFACES gives the cached value without
     * touching the context. Otherwise, with a non-null context, the asset is loaded and cached.
     * With a null context nothing is cached, so a later call that has a context still loads it.
     */
    public static Typeface getCustomFont(JoinPoint joinPoint, Context context) {
        ACustomFont aFont = AspectsUtils.findFieldAnnotation(joinPoint, ACustomFont.class);
        Typeface customFont = null;
        if (aFont != null) {
            // vvalue is passed to ResourcesManager, and the returned string serves as both the
            // asset path and the cache key.
            String pathName = ResourcesManager.getInstance().getString(aFont.vvalue());
            if (!TextUtils.isEmpty(pathName)) {
                if (TYPEFACES.containsKey(pathName)) {
                    customFont = TYPEFACES.get(pathName);
                } else {
                    if (context != null) {
                        if (DEBUG) {
                            Logger.d(TAG, "pathName: " + pathName);
                        }
                        customFont = getTypefaceFromAsset(context, pathName);
                        // Stored even when the load gave null.
                        TYPEFACES.put(pathName, customFont);
                    }
                }
            }
        }
        return customFont;
    }

    /**
     * Any exception from createFromAsset is caught and gives null, and the message is logged only
     * in debug builds.
     */
    private static Typeface getTypefaceFromAsset(Context context, String pathName) {
        Typeface customFont = null;
        AssetManager assets = context.getAssets();
        try {
            customFont = Typeface.createFromAsset(assets, pathName);
        } catch (Exception ex) {
            if (DEBUG) {
                Logger.e(TAG, "Could not get typeface: " + ex.getMessage());
            }
        }
        return customFont;
    }

    /**
     * Runs before each execution of TextView.setTypeface in a View subtype. The advices below
     * differ only in the type they bind with target, and target also matches subtypes. One call on
     * a CheckBox therefore triggers this advice plus the CheckBox, CompoundButton and Button ones,
     * and setCustomFont runs once for each.
     */
    @Before("execution(* android.widget.TextView.setTypeface(..)) && within(android.view.View+) && target(textView)")
    public void setCustomTypefaceTextView(JoinPoint joinPoint, TextView textView) {
        setCustomFont(joinPoint, textView);
    }

    @Before("execution(* android.widget.TextView.setTypeface(..)) && within(android.view.View+) && target(button)")
    public void setCustomTypefaceButton(JoinPoint joinPoint, Button button) {
        setCustomFont(joinPoint, button);
    }

    @Before("execution(* android.widget.TextView.setTypeface(..)) && within(android.view.View+) && target(checkedTextView)")
    public void setCustomTypefaceCheckedTextView(JoinPoint joinPoint, CheckedTextView checkedTextView) {
        setCustomFont(joinPoint, checkedTextView);
    }

    @Before("execution(* android.widget.TextView.setTypeface(..)) && within(android.view.View+) && target(chronometer)")
    public void setCustomTypefaceChronometer(JoinPoint joinPoint, Chronometer chronometer) {
        setCustomFont(joinPoint, chronometer);
    }

    @Before("execution(* android.widget.TextView.setTypeface(..)) && within(android.view.View+) && target(editText)")
    public void setCustomTypefaceEditText(JoinPoint joinPoint, EditText editText) {
        setCustomFont(joinPoint, editText);
    }

    @Before("execution(* android.widget.TextView.setTypeface(..)) && within(android.view.View+) && target(compoundButton)")
    public void setCustomTypefaceCompoundButton(JoinPoint joinPoint, CompoundButton compoundButton) {
        setCustomFont(joinPoint, compoundButton);
    }

    @Before("execution(* android.widget.TextView.setTypeface(..)) && within(android.view.View+) && target(checkBox)")
    public void setCustomTypefaceCheckBox(JoinPoint joinPoint, CheckBox checkBox) {
        setCustomFont(joinPoint, checkBox);
    }

    @Before("execution(* android.widget.TextView.setTypeface(..)) && within(android.view.View+) && target(radioButton)")
    public void setCustomTypefaceRadioButton(JoinPoint joinPoint, RadioButton radioButton) {
        setCustomFont(joinPoint, radioButton);
    }

    @Before("execution(* android.widget.TextView.setTypeface(..)) && within(android.view.View+) && target(toggleButton)")
    public void setCustomTypefaceToggleButton(JoinPoint joinPoint, ToggleButton toggleButton) {
        setCustomFont(joinPoint, toggleButton);
    }

    @Before("execution(* android.widget.TextView.setTypeface(..)) && within(android.view.View+) && target(autoCompleteTextView)")
    public void setCustomTypefaceAutoCompleteTextView(JoinPoint joinPoint, AutoCompleteTextView autoCompleteTextView) {
        setCustomFont(joinPoint, autoCompleteTextView);
    }

    @Before("execution(* android.widget.TextView.setTypeface(..)) && within(android.view.View+) && target(multiAutoCompleteTextView)")
    public void setCustomTypefaceMultiAutoCompleteTextView(JoinPoint joinPoint, MultiAutoCompleteTextView multiAutoCompleteTextView) {
        setCustomFont(joinPoint, multiAutoCompleteTextView);
    }

    @Before("execution(* android.widget.TextView.setTypeface(..)) && within(android.view.View+) && target(extractEditText)")
    public void setCustomTypefaceExtractEditText(JoinPoint joinPoint, ExtractEditText extractEditText) {
        setCustomFont(joinPoint, extractEditText);
    }

    @Before("execution(* android.widget.TextView.setTypeface(..)) && within(android.view.View+) && target(switchButton)")
    public void setCustomTypefaceSwitch(JoinPoint joinPoint, Switch switchButton) {
        setCustomFont(joinPoint, switchButton);
    }

    /**
     * The before advice in the form that woven call sites use: runs when a TextView is set to an
     * ACustomFont field, and gives it the font the annotation names.
     */
    public void ajc$before$com_velvetro_aspects_FontsAspect$1$3691aa01(TextView textView, JoinPoint joinPoint) {
        // The arguments come in the order TextView, then join point, unlike the annotated advices
        // above.
        setCustomFont(joinPoint, textView);
    }

    /**
     * The context comes from the view. When the view is null the context is null too, so only a
     * cached typeface can be found, and nothing is applied either way. When a font resolves, the
     * view must be a TextView, because it is cast without a check.
     */
    public static void setCustomFont(JoinPoint joinPoint, View view) {
        Context context = null;
        if (view != null) {
            context = view.getContext();
        }
        Typeface customFont = getCustomFont(joinPoint, context);
        if (view != null && customFont != null) {
            TextView textView = (TextView) view;
            textView.setTypeface(customFont);
            // OR-ing keeps the view's existing paint flags and adds subpixel positioning, device
            // kerning, anti-aliasing and linear text scaling.
            int mask = Paint.SUBPIXEL_TEXT_FLAG | Paint.DEV_KERN_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG;
            textView.setPaintFlags(textView.getPaintFlags() | mask);
        }
    }

    /**
     * The single aspect instance that woven code uses. It stays null if the constructor threw, and
     * that Throwable is kept in ajc$initFailureCause.
     */
    public static FontsAspect ajc$perSingletonInstance;
    private static Throwable ajc$initFailureCause;

    static {
        try {
            ajc$perSingletonInstance = new FontsAspect();
        } catch (Throwable t) {
            ajc$initFailureCause = t;
        }
    }

    /**
     * When no instance exists, this throws NoAspectBoundException carrying the saved
     * initialization failure. hasAspect lets callers check first.
     */
    public static FontsAspect aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com_velvetro_aspects_FontsAspect", ajc$initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }
}
