/*
 * Shows the search filters page in a single fragment container, with a toolbar titled for search
 * filters and a back-arrow up indicator. The page receives the category href, the edit flag and
 * the state bytes through the bundle returned by showSearchFiltersPage. Back and home both ask the
 * current fragment to handle a go-back action first, and the activity closes only when the
 * fragment does not consume it. When restoreBurger is set, the non-arrow indicator is requested
 * again on leaving.
 */
package com.elsanix.library.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.elsanix.library.R;
import com.elsanix.library.common.Constants;
import com.elsanix.library.view.extra.material.ToolbarUpIndicatorProducer;
import com.velvetro.aspects.annotations.AActivityTheme;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.SimpleTypeParser;

@AActivityTheme(vvalue = "material_theme")
public class MaterialSearchFiltersActivity extends BaseActivity {
    private final static String TAG = MaterialSearchFiltersActivity.class.getSimpleName();

    protected byte[] stateAccessor;
    protected String href;
    protected boolean edit;
    protected Toolbar toolbar;
    protected boolean restoreBurger;

    protected String getHref() {
        return href;
    }

    @Override
    protected void bindToolbar(Fragment fragment) {

    }

    /**
     * The filters page is requested before the toolbar is installed. The up indicator is set after
     * setSupportActionBar so that it applies to the toolbar's action bar.
     */
    protected void onInitViews() {
        showSearchFiltersPage();
        setupActionBar(this);
        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            toolbar.setTitle(R.string.fragment_material_search_filters_title);
            setSupportActionBar(toolbar);
        }
        setHomeAsUpIndicator(ToolbarUpIndicatorProducer.backArrow(toolbar));
    }

    protected Toolbar getToolbar() {
        return toolbar;
    }

    @ANotify(vvalue = R.string.receiver_setup_actionbar)
    public void setupActionBar(Activity activity) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The system-bar flag is added before super.onCreate, while the window is still being set
        // up.
        if (Compatibility.atLeastLollipop21()){
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Restores the non-arrow indicator that this screen's back arrow replaced.
        if (restoreBurger) {
            forceUpAsArrow(false);
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment reports with a true result that it handled back itself, for example by
        // closing an inner view. In that case the activity stays open.
        boolean eaten = SimpleTypeParser.objToBoolean(notifyCurrentFragment(buildBundle(Constants.ACTION_GO_BACK)));
        if (!eaten) {
            if (restoreBurger) {
                forceUpAsArrow(false);
            }
            super.onBackPressed();
        }
    }

    /**
     * The returned bundle carries the page's arguments. These arrive as incomingArgs in
     * onFragmentTransition.
     */
    @AFragmentsTransition(page = R.string.page_material_search_filters, animate = false, uniquePage = true, save = false, target = R.id.fragment)
    public Bundle showSearchFiltersPage() {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_CURRENT_CATEGORY_HREF", getHref());
        bundle.putBoolean("EXTRA_ACTION_EDIT", edit);
        bundle.putByteArray("EXTRA_STATE_ACCESSOR", stateAccessor);
        return bundle;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item != null) {
            switch (item.getItemId()) {
                // Up is routed through onBackPressed, so the fragment gets the same chance to
                // consume it as with the back key.
                case android.R.id.home:
                    onBackPressed();
                    return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
