/*
 * Configures an activity's action bar with a theme-coloured background, a cleared title, icon and
 * logo, and home-as-up enabled. It does this in two parallel paths, one for the AppCompat support
 * ActionBar and one for the platform android.app.ActionBar. The colour comes from reading the
 * actionBarColor field through ThemesAspect around advice. ReadColorClosure or ReadColorClosureAlt
 * give that advice access to the raw field value. setupDefaultActionBar adds a
 * DefaultActionBarHeaderView as the custom view and sets its title.
 */
package com.elsanix.library.receivers;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.elsanix.library.R;
import com.elsanix.library.view.DefaultActionBarHeaderView;
import com.elsanix.library.view.DefaultActionBarHeaderView_;
import com.velvetro.aspects.ThemesAspect;
import com.velvetro.aspects.annotations.AThemeColor;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

public class SetupActionBarBase {

    /**
     * Two descriptors for reads of the same field: the first is used by the support action bar
     * path, the second by the platform path.
     */
    private static JoinPoint.StaticPart actionBarColorGetPoint;
    private static JoinPoint.StaticPart actionBarColorGetPointAlt;

    /**
     * Not assigned in this class; the colour actually used is the int returned by ThemesAspect
     * around advice, and the raw field is reachable only through the two closures.
     */
    @AThemeColor(vvalue = R.attr.themeActionBarColor)
    private int actionBarColor;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SetupActionBarBase.java", SetupActionBarBase.class);
        actionBarColorGetPoint = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "actionBarColor", "com.elsanix.library.receivers.SetupActionBarBase", "int"), 24);
        actionBarColorGetPointAlt = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "actionBarColor", "com.elsanix.library.receivers.SetupActionBarBase", "int"), 35);
    }

    /**
     * Raw field read used by ReadColorClosure; base and point are accepted but not read.
     */
    static final int readActionBarColor(SetupActionBarBase base, SetupActionBarBase target, JoinPoint point) {
        return target.actionBarColor;
    }

    static final int readActionBarColorAlt(SetupActionBarBase base, SetupActionBarBase target, JoinPoint point) {
        return target.actionBarColor;
    }

    /**
     * Ignores a null bar. Otherwise it enables custom view display, paints the background with the
     * resolved colour, and clears the title, icon and logo.
     */
    private void commonSetup(ActionBar actionBar) {
        if (actionBar != null) {
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setBackgroundDrawable(
                    new ColorDrawable(
                            readActionBarColor()));

            actionBar.setTitle(null);
            actionBar.setIcon(null);
            actionBar.setLogo(null);

            actionBar.setDisplayUseLogoEnabled(false);
        }

    }

    // The theme colour is resolved through ThemesAspect.
    private int readActionBarColor() {
        JoinPoint point = Factory.makeJP(actionBarColorGetPoint, this, this);
        ThemesAspect aspect = ThemesAspect.aspectOf();
        Object[] state = {this, this, point};
        // State {this, this, point} fills the base, target and join point slots that
        // ReadColorClosure.run casts, so the raw read targets this instance.
        return aspect.ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new ReadColorClosure(state),
                point);
    }

    /**
     * Runs the plain setup, then sets a freshly built DefaultActionBarHeaderView as the custom
     * view; a null bar is returned unchanged.
     */
    private ActionBar setupDefaultActionBarCommon(AppCompatActivity activity) {
        ActionBar actionBar = setupActionBar(activity);
        if (actionBar != null) {
            actionBar.setCustomView(DefaultActionBarHeaderView_.build(activity));
        }
        return actionBar;
    }

    public ActionBar setupDefaultActionBar(AppCompatActivity activity, int titleTextResId) {
        final ActionBar result = setupDefaultActionBarCommon(activity);
        // The cast holds because setupDefaultActionBarCommon has just set a
        // DefaultActionBarHeaderView as the custom view.
        if (result != null) {
            ((DefaultActionBarHeaderView)result.getCustomView()).setTitle(titleTextResId);
        }
        return result;
    }

    public ActionBar setupDefaultActionBar(AppCompatActivity activity, CharSequence title) {
        final ActionBar result = setupDefaultActionBarCommon(activity);
        if (result != null) {
            ((DefaultActionBarHeaderView)result.getCustomView()).setTitle(title);
        }
        return result;
    }

    /**
     * Returns null without changes when the activity has no support action bar; otherwise it
     * applies commonSetup and enables home-as-up.
     */
    public ActionBar setupActionBar(AppCompatActivity activity) {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            commonSetup(actionBar);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        return actionBar;
    }

    private int readActionBarColorAlt() {
        // Same as readActionBarColor but with the platform-path descriptor and
        // ReadColorClosureAlt.
        JoinPoint point = Factory.makeJP(actionBarColorGetPointAlt, this, this);
        ThemesAspect aspect = ThemesAspect.aspectOf();
        Object[] state = {this, this, point};
        return aspect.ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new ReadColorClosureAlt(state),
                point);
    }

    /**
     * Platform ActionBar counterpart of the support commonSetup, taking its colour from
     * readActionBarColorAlt.
     */
    private void commonSetup(android.app.ActionBar actionBar) {
        if (actionBar != null) {
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setBackgroundDrawable(
                    new ColorDrawable(
                            readActionBarColorAlt()));

            actionBar.setTitle(null);
            actionBar.setIcon(null);
            actionBar.setLogo(null);

            actionBar.setDisplayUseLogoEnabled(false);
        }
    }

    public android.app.ActionBar setupActionBar(Activity activity) {
        // Uses getActionBar rather than the support bar; when it returns null, nothing is changed
        // and null is returned.
        android.app.ActionBar actionBar = activity.getActionBar();
        if (actionBar != null) {
            commonSetup(actionBar);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        return actionBar;
    }

}
