/*
 * Shows the terms-of-use page from a bundled asset in a WebView. When the user taps the accept
 * menu item, it clears the show-terms preference and passes its open payload on to the main screen
 * before closing. The WebView and payload fields are filled by TermsOfUseActivity_, so onInitViews
 * must only run after that subclass has set termsOfUseWebView.
 */
package com.elsanix.library.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.elsanix.library.ContextWrapper;
import com.elsanix.library.R;
import com.elsanix.library.activity.material.MaterialMainActivity_;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.model.OpenPayload;
import com.velvetro.aspects.annotations.AActivityTheme;
import com.velvetro.aspects.annotations.ANotify;

@AActivityTheme(vvalue = "material_light_theme_without_up")
public class TermsOfUseActivity extends AppCompatActivity {
    protected WebView termsOfUseWebView;
    protected OpenPayload openPayload;

    /**
     * The result is set before finish so the activity that launched this one receives it. The
     * payload passed on may be null if the launch intent carried none.
     */
    private void openWithPayload(OpenPayload openPayload) {
        setResult(R.string.result_code_main_activity);
        MaterialMainActivity_.intent(this)
                .openPayload(openPayload)
                .start();
        // Called right after starting the next activity so the fade replaces the default
        // transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context here means every later resource lookup in this activity goes
        // through ContextWrapper.wrap.
        super.attachBaseContext(ContextWrapper.wrap(newBase));
    }

    protected OpenPayload getOpenPayload() {
        return openPayload;
    }

    protected WebView getTermsOfUseWebView() {
        return termsOfUseWebView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupContentView(this);
        setupActionBar(this);
    }

    protected void onInitViews() {
        getTermsOfUseWebView().getSettings().setJavaScriptEnabled(true);
        getTermsOfUseWebView().loadUrl("file:///android_asset/termsofuse.html");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item != null && item.getItemId() == R.id.action_accept_terms_of_use) {
            // Storing false means the terms screen is not requested again. This is written before
            // leaving so the choice persists after the activity finishes.
            Prefs.i().p().showTermsOfUse().put(false);
            openWithPayload(getOpenPayload());
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @ANotify(vvalue = R.string.receiver_setup_actionbar)
    public void setupActionBar(Activity activity) {
        // Work is done by NotificationsAspect before execution
    }

    @ANotify(vvalue = R.string.receiver_setup_layout)
    public void setupContentView(Activity activity) {
        // Work is done by NotificationsAspect before execution
    }
}
