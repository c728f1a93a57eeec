/*
 * Shows a URL or an HTML string in a WebView page fragment, applies a proxy and runs an optional
 * script when each page finishes, and routes back navigation to the page recorded as its origin.
 * activate and onRestoreInstanceState fill the url, html, js and stack fields. notify then calls
 * load on restore or at animation end, and on go-back it picks the next page. load runs at once
 * when the fragment is added, and otherwise waits on the WebView or on the one-time notifier until
 * onInitViews has set up the view. The navigation and notification methods only build an AspectJ
 * join point and pass it to the matching aspect advice, which does the actual work.
 */
package com.elsanix.library.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.elsanix.library.R;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.OneTimeActionNotifier;
import com.elsanix.library.common.WebViewJSIHelper;
import com.elsanix.library.receivers.SessionEventsReceiver;
import com.elsanix.library.view.CraigslistWebViewClient;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.FragmentsNavigatorAspect;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AFragmentsBackStackIsEmpty;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.classes.FragmentsBackStackStatesStorage;
import com.velvetro.common.ProxyUtils;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.Logger;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

@AFragmentPage(
        vvalue = R.string.page_web
)
public class WebViewFragment extends BaseManageableFragment {

    // Static join point descriptors used by the woven aspect advice
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * Each static part names one advised method; the modifier strings "2" and "1" are
     * Modifier.PRIVATE and Modifier.PUBLIC and match how each method is declared.
     */
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;

    static {
        // Must run before any advised method builds a join point, since every such method reads
        // one of these static parts and would pass null otherwise.
        ajc$preClinit();
    }

    private static final String TAG = WebViewFragment.class.getSimpleName();

    /**
     * Used both as the argument key in activate and as the saved-state key.
     */
    private static final String EXTRA_HTML = "EXTRA_HTML";

    /**
     * Saved-state keys only; incoming arguments use the literal keys EXTRA_URL and EXTRA_STACK_ID
     * instead.
     */
    private static final String EXTRA_PASSED_URL = "EXTRA_PASSED_URL";
    private static final String EXTRA_PASSED_STACK_ID = "EXTRA_PASSED_STACK_ID";
    private static final String EXTRA_JS = "EXTRA_JS";

    /**
     * Its listener is set in onInitViews and reapplies the proxy for the last finished URL when a
     * session starts.
     */
    private final SessionEventsReceiver sessionEventsReceiver = new SessionEventsReceiver();
    /**
     * load registers its runnable here when neither the fragment is added nor a WebView exists;
     * onInitViews calls action() once the WebView is fully configured.
     */
    private final OneTimeActionNotifier oneTimeActionNotifier = new OneTimeActionNotifier();

    protected WebView webView;

    @AFragmentsBackStackIsEmpty
    private boolean backStackEmpty;

    /**
     * Only the value switchToCategoriesPage is acted on, when the redirect budget runs out in
     * onPageStarted.
     */
    private String extraValueExceedAction;

    /**
     * Page resource id from EXTRA_STACK_ID; it stays 0 when absent, which sends go-back to the
     * categories page.
     */
    private int stackPageId;

    /**
     * Decremented on every page start; once it reaches zero or below, redirects are handled.
     * Example: 2 lets the first start through (1) and acts on the second (0), while an unset 0
     * acts on the first start (-1).
     */
    private int allowedRedirectsCount;

    private String url;
    private String html;
    private boolean loadDataWithBaseUrl;
    private String js;
    private String lastLoadedUrl;

    private static void ajc$preClinit() {
        // The fragment's own class is the declaring type for these static parts; the nested client
        // builds a separate one for its method.
        Factory factory = new Factory("WebViewFragment.java", WebViewFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showManageAccountPostingsPage", "com.elsanix.library.fragment.WebViewFragment", "",
                "", "", "android.os.Bundle"), 102);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showManageAccountDraftsPage", "com.elsanix.library.fragment.WebViewFragment", "", "",
                "", "android.os.Bundle"), 108);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showMaterialManageAccountPostingsPage",
                "com.elsanix.library.fragment.WebViewFragment", "", "", "", "android.os.Bundle"), 114);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showMaterialManageAccountDraftsPage", "com.elsanix.library.fragment.WebViewFragment",
                "", "", "", "android.os.Bundle"), 120);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showMyAccountsPageBack", "com.elsanix.library.fragment.WebViewFragment", "", "", "",
                "android.os.Bundle"), 126);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showPostLoginPageBack", "com.elsanix.library.fragment.WebViewFragment", "", "", "",
                "android.os.Bundle"), 138);
        ajc$tjp_6 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showPageBack", "com.elsanix.library.fragment.WebViewFragment", "", "", "",
                "android.os.Bundle"), 231);
        ajc$tjp_7 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "hideSearchActionBar", "com.elsanix.library.fragment.WebViewFragment", "", "", "",
                "void"), 236);
    }

    /**
     * Appends the script suffix only when it is missing, so "postings" becomes "postings.js" and
     * "a.js" stays as it is; null and empty values are returned unchanged.
     */
    private String getJs() {
        if (!TextUtils.isEmpty(js) && !js.endsWith(".js")) {
            return js + ".js";
        }

        return js;
    }

    private String getLastLoadedUrl() {
        return lastLoadedUrl;
    }

    private SessionEventsReceiver getSessionEventsReceiver() {
        return sessionEventsReceiver;
    }

    private String getUrl() {
        return url;
    }

    /**
     * Called from WebViewFragment_.onViewChanged once webView is bound, so every getWebView() call
     * below expects a non-null view.
     */
    protected void onInitViews() {
        getSessionEventsReceiver().setListener(new SessionEventsReceiver.OnActionistener() {

            @Override
            public void onSessionStart() {
                // Passes no completion callback, unlike load, so only the proxy is updated for the
                // current page and nothing is reloaded.
                ProxyUtils.setWebViewProxy(getWebView(), getLastLoadedUrl(), null);
            }

            @Override
            public void onSessionEnd() {
            }
        });

        hideSearchActionBar();

        // JavaScript is enabled before the interface is attached and before onPageFinished
        // evaluates the extra script, which both depend on it.
        getWebView().getSettings().setJavaScriptEnabled(true);
        WebViewJSIHelper.assignJSI(getWebView());

        getWebView().setAccessibilityDelegate(new View.AccessibilityDelegate());

        // The client is installed before oneTimeActionNotifier.action() below, so any load that
        // was queued earlier already runs with these callbacks.
        getWebView().setWebViewClient(new CraigslistWebViewClient() {

            private static JoinPoint.StaticPart ajc$tjp_0;

            static {
                ajc$preClinit();
            }

            // The declaring type is the anonymous class WebViewFragment$3, which is the owner of
            // onExceedActionResult.
            private static void ajc$preClinit() {
                Factory factory = new Factory("WebViewFragment.java", WebViewFragment.class);
                ajc$tjp_0 = factory.makeSJP("method-execution",
                        factory.makeMethodSig("2", "onExceedActionResult", "com.elsanix.library.fragment.WebViewFragment$3",
                        "java.lang.String", "action", "", "void"), 275);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // Within these overrides, the parameter url shadows the field; getUrl() still
                // reads the fragment's configured URL.
                --allowedRedirectsCount;

                if (allowedRedirectsCount <= 0) {

                    // With the categories action, using up the budget leaves for the categories
                    // page and sends a notification instead of checking the URL.
                    if (TextUtils.equals(extraValueExceedAction, "switchToCategoriesPage")){
                        switchToCategoriesPage();
                        onExceedActionResult(extraValueExceedAction);
                        return;
                    }

                    // A redirect to a different URL is stopped, the configured page is loaded
                    // again, and the new URL is handed to openInBrowser if the activity is still
                    // alive; the same URL loads normally.
                    if (!url.equals(getUrl())) {
                        view.stopLoading();

                        load();

                        final FragmentActivity activity = getActivity();

                        if (Compatibility.isActivityAlive(activity)) {
                            openInBrowser(activity, url);
                        }
                    }
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Recorded so that onSessionStart can reapply the proxy for the page that is
                // actually showing.
                setLastLoadedUrl(url);

                view.setVisibility(View.VISIBLE);

                hideProgress();

                // Runs the script file from getJs(), with its suffix normalised, on every finished
                // page, redirects included.
                WebViewJSIHelper.evalJS(view, getJs());
            }

            // The body is empty apart from the join point: the action string travels as the join
            // point argument to the NotificationsAspect before advice, and the annotation names
            // the receiver.
            @ANotify(vvalue = R.string.receiver_exceed_action_receiver)
            private void onExceedActionResult(String action) {
                JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, action);
                NotificationsAspect.aspectOf()
                        .ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
            }
        });

        oneTimeActionNotifier.action();
    }

    private void setLastLoadedUrl(String lastLoadedUrl) {
        this.lastLoadedUrl = lastLoadedUrl;
    }

    private void setUrl(String url) {
        this.url = url;
    }

    /**
     * The method has no body of its own; the before advice receives a join point with no arguments
     * and does all the work for the receiver named in the annotation.
     */
    @ANotify(vvalue = R.string.receiver_activity_main)
    public void hideSearchActionBar() {
        JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
    }

    /**
     * Returns true only when the page load ran synchronously; false means it was posted to the
     * WebView or queued until onInitViews calls action().
     */
    private boolean load() {

        final Runnable r = new Runnable() {

            @Override
            public void run() {
                showProgress();

                // The URL is captured once here as the base URL, but the loadUrl calls below read
                // getUrl() again at run time.
                final String url = getUrl();

                // The page load runs in the completion callback, so it happens only after
                // ProxyUtils has applied the proxy for this URL.
                ProxyUtils.setWebViewProxy(getWebView(), url, new Runnable() {

                    @Override
                    public void run() {
                        if (loadDataWithBaseUrl) {
                            try {
                                // Loads the html string with url as base and origin; if that call
                                // throws, it falls back to loading url directly.
                                getWebView().loadDataWithBaseURL(url, html, "text/html", "UTF-8", null);
                            } catch (Exception e) {
                                getWebView().loadUrl(getUrl());
                            }
                        } else {
                            getWebView().loadUrl(getUrl());
                        }
                    }
                });
            }
        };

        // When the fragment is added the runnable runs on the calling thread, so notify must be
        // called from the UI thread.
        if (isAdded()) {
            r.run();
            return true;
        } else {
            WebView webView = getWebView();

            if (webView != null) {
                // post runs r later on the WebView's UI thread, where isAdded() is not checked
                // again.
                webView.post(r);
            } else {
                oneTimeActionNotifier.addCallback(r);
            }
        }

        return false;
    }

    /**
     * On API 23 and above, the framework's onAttach(Context) also calls onAttach(Activity), so
     * each override acts only on its own side of API 23 and setupActionBar runs exactly once.
     */
    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);

        if (Compatibility.atLeastM23()) {
            onAttachAction();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        if (!Compatibility.atLeastM23()) {
            onAttachAction();
        }
    }

    private void onAttachAction() {
        setupActionBar(R.string.page_web);
    }

    /**
     * Returns true for go-back, the load result for restore or animation end, and defers any other
     * action to the base class.
     */
    @Override
    public Object notify(Bundle arguments) {
        int action = extractAction(arguments);

        switch (action) {
            case Constants.ACTION_GO_BACK:
                // Back navigation: leave to the stacked page, or to the page this one was opened from
                if (isBackStackEmpty()) {
                    // stackPageId picks the page to return to; 0 or any other unlisted id falls to
                    // the default and switches to the categories page.
                    switch (stackPageId) {
                        case R.string.page_manage_account_postings:
                            showManageAccountPostingsPage();
                            break;
                        case R.string.page_manage_account_drafts:
                            showManageAccountDraftsPage();
                            break;
                        case R.string.page_material_manage_account_postings:
                            showMaterialManageAccountPostingsPage();
                            break;
                        case R.string.page_material_manage_account_drafts:
                            showMaterialManageAccountDraftsPage();
                            break;
                        case R.string.page_my_accounts:
                            showMyAccountsPageBack();
                            break;
                        case R.string.page_post_login_form:
                            showPostLoginPageBack();
                            break;
                        default:
                            switchToCategoriesPage();
                            break;
                    }
                } else {
                    // A non-empty back stack is unwound with a stacked transition to the previous
                    // page instead.
                    hideProgress();
                    showPageBack();
                }

                return true;
            case Constants.ACTION_RESTORED:
                setupActionBar(R.string.page_web);
                // falls through to load the page
            case Constants.ACTION_ANIMATION_END:

                if (VelvetroApplication.DEBUG) {
                    Logger.d(TAG, this + " ACTION_ANIMATION_END");
                }

                // The result tells the caller whether the page loaded at once or was deferred.
                return load();
        }

        return super.notify(arguments);
    }

    @Override
    public void activate(Bundle savedInstanceState, Object... args) {
        // Every Bundle among args is scanned in order, so a later bundle overrides a key set by an
        // earlier one; keys that are absent leave the current field values as they are.
        if (null != args && args.length > 0) {
            for (Object obj : args) {
                if (null != obj && obj instanceof Bundle) {
                    Bundle arguments = (Bundle) obj;

                    if (arguments.containsKey("EXTRA_URL")) {
                        url = arguments.getString("EXTRA_URL");
                    }

                    if (arguments.containsKey(EXTRA_HTML)) {
                        html = arguments.getString(EXTRA_HTML, null);
                    }

                    if (arguments.containsKey("EXTRA_ACTION")) {
                        // Any EXTRA_ACTION value other than EXTRA_LOAD_DATA_WITH_BASE_URL, null
                        // included, turns html loading off and loads the URL instead.
                        loadDataWithBaseUrl = "EXTRA_LOAD_DATA_WITH_BASE_URL"
                                .equals(arguments.getString("EXTRA_ACTION"));
                    }

                    if (arguments.containsKey("EXTRA_OVERRIDE_JS")) {
                        js = arguments.getString("EXTRA_OVERRIDE_JS");
                    }

                    if (arguments.containsKey("EXTRA_STACK_ID")) {
                        stackPageId = arguments.getInt("EXTRA_STACK_ID");
                    }

                    if (arguments.containsKey("EXTRA_ALLOWED_REDIRECTS_COUNT")) {
                        allowedRedirectsCount = arguments.getInt("EXTRA_ALLOWED_REDIRECTS_COUNT");
                    }

                    if (arguments.containsKey("EXTRA_VALUE_EXCEED_ACTION")) {
                        extraValueExceedAction = arguments.getString("EXTRA_VALUE_EXCEED_ACTION");
                    }
                }
            }
        }

        // Fields are filled in before the base activation runs, so anything it starts already sees
        // the new URL and settings.
        super.activate(savedInstanceState, args);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only url, html, js and stackPageId are saved; onRestoreInstanceState reads back the same
        // four keys.
        outState.putString(EXTRA_PASSED_URL, url);
        outState.putString(EXTRA_HTML, html);
        outState.putString(EXTRA_JS, js);
        outState.putInt(EXTRA_PASSED_STACK_ID, stackPageId);

        super.onSaveInstanceState(outState);
    }

    protected void onRestoreInstanceState(Bundle savedState) {
        // A missing stack id is read back as 0, which means the categories page on go-back.
        if (null != savedState) {
            url = savedState.getString(EXTRA_PASSED_URL);
            html = savedState.getString(EXTRA_HTML);
            js = savedState.getString(EXTRA_JS);
            stackPageId = savedState.getInt(EXTRA_PASSED_STACK_ID);
        }
    }

    private boolean isBackStackEmpty() {
        // Calls the advice body straight away with a null closure, so the answer comes from the
        // shared back-stack storage.
        return backStackEmptyAdvice(this, this, FragmentsNavigatorAspect.aspectOf(), null);
    }

    private static final boolean backStackEmptyBody(WebViewFragment me, WebViewFragment fragment) {
        return fragment.backStackEmpty;
    }

    private static final boolean backStackEmptyAdvice(WebViewFragment me, WebViewFragment fragment,
                                                      FragmentsNavigatorAspect aspect,
                                                      AroundClosure closure) {
        // The answer is the FragmentsBackStackStatesStorage singleton's empty(), shared by every
        // fragment.
        return FragmentsBackStackStatesStorage.getInstance().empty();
    }

    /**
     * The annotation gives the target page and transition options to the around advice; the
     * advice's Bundle result is returned as it is.
     */
    @AFragmentsTransition(page = R.string.page_manage_account_postings, restoreState = true, reverseAnimation = true, target = R.id.activity_frame, uniquePage = true)
    private Bundle showManageAccountPostingsPage() {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        // The order in state must match the closure's casts: index 0 is the fragment and index 1
        // is the join point.
        Object[] state = {this, point};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new WebViewFragment$AjcClosure3(state),
                point);
    }

    /**
     * Same pattern as above, with static part 1 and closure 5 for the drafts page.
     */
    @AFragmentsTransition(page = R.string.page_manage_account_drafts, restoreState = true, reverseAnimation = true, target = R.id.activity_frame, uniquePage = true)
    private Bundle showManageAccountDraftsPage() {
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        Object[] state = {this, point};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new WebViewFragment$AjcClosure5(state),
                point);
    }

    /**
     * Same pattern, with static part 2 and closure 7 for the material postings page.
     */
    @AFragmentsTransition(page = R.string.page_material_manage_account_postings, restoreState = true, reverseAnimation = true, target = R.id.activity_frame, uniquePage = true)
    private Bundle showMaterialManageAccountPostingsPage() {
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        Object[] state = {this, point};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new WebViewFragment$AjcClosure7(state),
                point);
    }

    /**
     * Same pattern, with static part 3 and closure 9 for the material drafts page.
     */
    @AFragmentsTransition(page = R.string.page_material_manage_account_drafts, restoreState = true, reverseAnimation = true, target = R.id.activity_frame, uniquePage = true)
    private Bundle showMaterialManageAccountDraftsPage() {
        JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this);
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        Object[] state = {this, point};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new WebViewFragment$AjcClosure9(state),
                point);
    }

    /**
     * Public form of the pattern, with static part 4 and closure 11, used to go back to the
     * accounts page.
     */
    @AFragmentsTransition(page = R.string.page_my_accounts, restoreState = true, reverseAnimation = true, target = R.id.activity_frame, uniquePage = true)
    public Bundle showMyAccountsPageBack() {
        JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this);
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        Object[] state = {this, point};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new WebViewFragment$AjcClosure11(state),
                point);
    }

    /**
     * Public form, with static part 5 and the closure in WebViewFragment$AjcClosure13, used to go
     * back to the post login form.
     */
    @AFragmentsTransition(page = R.string.page_post_login_form, restoreState = true, reverseAnimation = true, target = R.id.activity_frame, uniquePage = true)
    public Bundle showPostLoginPageBack() {
        JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this);
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        Object[] state = {this, point};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new WebViewFragment$AjcClosure13(state),
                point);
    }

    /**
     * Page and target are 0 with stack set to true, so the advice takes the destination from the
     * back stack instead of a fixed page.
     */
    @AFragmentsTransition(page = 0, restoreState = true, reverseAnimation = true, stack = true, target = 0)
    public Bundle showPageBack() {
        JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this);
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        Object[] state = {this, point};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new WebViewFragment$AjcClosure15(state),
                point);
    }

    /**
     * Set by WebViewFragment_.onViewChanged and set to null in its onDestroyView, so it is null
     * before the view exists and after it is destroyed.
     */
    protected WebView getWebView() {
        return webView;
    }

    /**
     * These bodies are what the closures return when the advice proceeds; each returns null, so
     * proceeding yields a null Bundle.
     */
    static final Bundle showManageAccountPostingsPage_aroundBody2(WebViewFragment fragment, JoinPoint point) {
        return null;
    }

    static final Bundle showManageAccountDraftsPage_aroundBody4(WebViewFragment fragment, JoinPoint point) {
        return null;
    }

    static final Bundle showMaterialManageAccountPostingsPage_aroundBody6(WebViewFragment fragment, JoinPoint point) {
        return null;
    }

    static final Bundle showMaterialManageAccountDraftsPage_aroundBody8(WebViewFragment fragment, JoinPoint point) {
        return null;
    }

    static final Bundle showMyAccountsPageBack_aroundBody10(WebViewFragment fragment, JoinPoint point) {
        return null;
    }

    static final Bundle showPostLoginPageBack_aroundBody12(WebViewFragment fragment, JoinPoint point) {
        return null;
    }

    static final Bundle showPageBack_aroundBody14(WebViewFragment fragment, JoinPoint point) {
        return null;
    }

}
