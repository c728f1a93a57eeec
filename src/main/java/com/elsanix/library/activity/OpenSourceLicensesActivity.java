/*
 * Shows a licenses screen with a back arrow in its toolbar and closes when the arrow is tapped.
 * onCreate lets the theme aspect act first, then calls super, then setupContentView and
 * setupActionBar. The bodies of those two methods only hand a join point, tagged with the
 * annotated string resource, to the notifications aspect. Last, it builds the up indicator from
 * regularToolbar. That field is never assigned here; the subclass below binds it when a content
 * view is set.
 */
package com.elsanix.library.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.elsanix.library.view.extra.material.ToolbarUpIndicatorProducer;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.ThemesAspect;
import com.velvetro.aspects.annotations.AActivityTheme;
import com.velvetro.aspects.annotations.ANotify;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;
import com.elsanix.library.R;

@AActivityTheme(vvalue = "material_light_theme_without_actionbar")
public class OpenSourceLicensesActivity extends AppCompatActivity {
    /**
     * Must be bound before onCreate reaches setHomeAsUpIndicator, since the indicator is built
     * from it.
     */
    protected Toolbar regularToolbar;

    /**
     * Returning true reports the search request as handled without starting a search, so the
     * search key does nothing on this screen.
     */
    @Override
    public boolean onSearchRequested() {
        return true;
    }

    static {
        initJoinPoints();
    }

    // Builds the AspectJ static join points used to weave the theme and notification aspects.
    private static void initJoinPoints() {
        Factory factory = new Factory("OpenSourceLicensesActivity.java", OpenSourceLicensesActivity.class);
        onCreateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.elsanix.library.activity.OpenSourceLicensesActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 32);
        setupActionBarJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setupActionBar", "com.elsanix.library.activity.OpenSourceLicensesActivity", "android.app.Activity", "activity", "", "void"), 40);
        setupContentViewJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setupContentView", "com.elsanix.library.activity.OpenSourceLicensesActivity", "android.app.Activity", "activity", "", "void"), 43);
    }

    private static JoinPoint.StaticPart onCreateJoinPoint;

    /**
     * getSupportActionBar() is used directly on the last line, so an action bar must be in place
     * once setupActionBar returns. The content view must be set first so that regularToolbar can
     * be found.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
        ThemesAspect.aspectOf().ajc$before$com_velvetro_aspects_ThemesAspect$3$6aecdba4(joinPoint);
        super.onCreate(savedInstanceState);
        setupContentView(this);
        setupActionBar(this);
        getSupportActionBar().setHomeAsUpIndicator(ToolbarUpIndicatorProducer.backArrow(regularToolbar));
    }

    /**
     * Only the home item is handled, by finishing the screen. A null item or any other id goes to
     * the parent implementation.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item != null && item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Built once in the static initializer, before any instance exists, and reused for every call.
     */
    private static JoinPoint.StaticPart setupContentViewJoinPoint;

    // The actual work is done by the notifications aspect woven in before the body.
    @ANotify(vvalue = R.string.receiver_setup_layout)
    public void setupContentView(Activity activity) {
        JoinPoint joinPoint = Factory.makeJP(setupContentViewJoinPoint, this, this, activity);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
    }

    private static JoinPoint.StaticPart setupActionBarJoinPoint;

    // The actual work is done by the notifications aspect woven in before the body.
    @ANotify(vvalue = R.string.receiver_setup_actionbar)
    public void setupActionBar(Activity activity) {
        JoinPoint joinPoint = Factory.makeJP(setupActionBarJoinPoint, this, this, activity);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
    }
}
