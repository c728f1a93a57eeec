/*
 * Serves as the abstract base for the app's fragments. It keeps the saved state and the content
 * view from the lifecycle callbacks, binds a Toolbar to an owning AppCompatActivity through the
 * ToolbarBinder and ToolbarProvider contract, and forwards page navigation to NavigationHelper.
 * Many public methods do nothing themselves beyond building an AspectJ JoinPoint from a static
 * descriptor and passing it to an aspect (NotificationsAspect, MainThreadAspect,
 * FragmentsNavigatorAspect, LeakCanaryAspect), so their effect lies in that advice. The
 * descriptors are filled once in the static initializer, before any instance can call an advised
 * method. restartLoader and showPageBackFromStack pass their arguments through the closure
 * classes, which call back into the static body methods here.
 */
package com.elsanix.library.fragment;

import android.app.Activity;
import android.content.ContentResolver;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.common.ActionNotifier;
import com.elsanix.library.interfaces.material.ToolbarBinder;
import com.elsanix.library.interfaces.material.ToolbarProvider;
import com.elsanix.library.manager.NavigationHelper;
import com.elsanix.library.model.PostResultContainer;
import com.elsanix.library.net.ApiClient;
import com.elsanix.library.net.ApiClient_;
import com.elsanix.library.view.extra.SearchBarMode;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.FragmentsNavigatorAspect;
import com.velvetro.aspects.MainThreadAspect;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.SkipExceptionsAspect;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.ASkipExceptions;
import com.velvetro.aspects.annotations.CanaryOnDestroy;
import com.velvetro.aspects.leakcanary.LeakCanaryAspect;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.OpenActivityHelper;
import com.velvetro.utils.common.helpers.string.StringTrimmer;
import com.velvetro.utils.common.managers.ResourcesManager;
import com.velvetro.utils.common.managers.SystemManager;
import com.velvetro.utils.common.managers.ToastManager;

import java.lang.ref.WeakReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Subclasses fill in the hooks getToolbar, assignNavigationIcon, showToolbar and onAdapterCleanup;
 * the defaults here return null or do nothing.
 */
public abstract class BaseFragment extends Fragment implements ToolbarBinder, ToolbarProvider {

    /**
     * Holds the last Bundle given to onCreate, onViewCreated or setSavedInstanceState. Each call
     * overwrites it, null included, and hasRestoredState reads only this field.
     */
    private Bundle savedInstanceState;

    /**
     * Root view received in onViewCreated; findViewById searches under it and returns null until
     * it is set.
     */
    private View contentView;
    /**
     * Held weakly so the fragment does not keep the activity reachable. Only bindToolbar sets it,
     * and only for a non-null activity; get() can return null once the activity is collected.
     */
    private WeakReference<AppCompatActivity> owner;
    /**
     * Holds the retry callbacks that bindToolbarInternal adds when the provider has no Toolbar
     * yet; each callback removes itself after it runs.
     */
    private ActionNotifier toolbarNotifier = new ActionNotifier();

    private static final String TAG = BaseFragment.class.getSimpleName();

    /**
     * Taken from the SystemManager singleton rather than from a context, so this static helper
     * needs no fragment or activity.
     */
    protected static ContentResolver getContentResolver() {
        return SystemManager.getInstance().getContentResolver();
    }

    /**
     * Returns the input unchanged when it is null or empty, or when anything throws. For
     * "MaterialSearchFragment" the capital-letter loop rebuilds the same text, the replacements
     * give "SearchPage", and that result goes through StringTrimmer.trim with "_".
     */
    public static String normalizeScreenName(String string) {
        try {
            if (TextUtils.isEmpty(string))
                return string;

            // Matches one uppercase ASCII letter at a time.
            Pattern p = Pattern.compile("([A-Z])");
            Matcher m = p.matcher(string);
            if (m == null)
                return string;

            StringBuilder b = new StringBuilder();
            int prevEnd = 0;

            try {
                // Appends the text between the previous match and this capital, then the
                // uppercased capital, and moves prevEnd past it; the tail after the last capital
                // is appended once the loop ends.
                while (m.find()) {
                    b.append(string.substring(prevEnd, m.start()));
                    b.append(m.group(0).toUpperCase());
                    prevEnd = m.end();
                }
                b.append(string.substring(prevEnd));

                // Drops every occurrence of "Material" and turns every "Fragment" into "Page", not
                // only those at the start or end.
                String result = String.valueOf(b).replace("Material", "")
                        .replace("Fragment", "Page");
                return StringTrimmer.trim(result, "_");
            } catch (Exception ie) {
                // On an inner failure the original string is returned; the error is logged only in
                // debug builds.
                if (VelvetroApplication.DEBUG)
                    Logger.e(TAG, null, ie);
            }

            return string;
        } catch (Exception ie) {
            // The outer catch covers failures before the loop and also falls back to the original
            // string.
            if (VelvetroApplication.DEBUG)
                Logger.e(TAG, null, ie);
        }

        return string;
    }

    /**
     * Called last in onViewCreated. The body only builds a join point with this fragment as target
     * and hands it to NotificationsAspect's before advice, which the
     * receiver_fragment_content_view annotation value tags.
     */
    @ANotify(vvalue = R.string.receiver_fragment_content_view)
    private void onFragmentContentViewCreated() {
        JoinPoint point = Factory.makeJP(pointOnFragmentContentViewCreated, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
    }

    /**
     * Stores the state early so hasRestoredState already answers from onCreate onward;
     * onViewCreated stores it again later.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
    }

    /**
     * The join point is made before super.onDestroy, and the finally block runs LeakCanaryAspect's
     * after advice even when super.onDestroy throws.
     */
    @Override
    @CanaryOnDestroy
    public void onDestroy() {
        JoinPoint point = Factory.makeJP(pointOnDestroy, this, this);
        try {
            super.onDestroy();
        } finally {
            LeakCanaryAspect.aspectOf()
                    .ajc$after$com_velvetro_aspects_leakcanary_LeakCanaryAspect$2$ade4ed75(point);
        }
    }

    /**
     * Empty hook for subclasses; no code in this class calls it.
     */
    protected void onAdapterCleanup() {

    }

    protected ActionNotifier getToolbarNotifier() {
        return toolbarNotifier;
    }

    /**
     * Null when bindToolbar never received an activity or the weak reference was cleared;
     * swapToolbar then skips binding.
     */
    private AppCompatActivity getAppCompatActivity() {
        return owner != null ? owner.get() : null;
    }

    /**
     * Routes setupActionBar through the around advice below, so an Exception is printed and
     * dropped instead of reaching the caller.
     */
    @ASkipExceptions
    private void setupActionBarSafe(Activity activity, int titleId) {
        setupActionBarSafeAdvice(this, activity, titleId, SkipExceptionsAspect.aspectOf(), null);
    }

    /**
     * Holds the real call, kept apart from the exception handling in the advice.
     */
    private static final void setupActionBarSafeBody(BaseFragment fragment, Activity activity, int titleId) {
        fragment.setupActionBar(activity, titleId);
    }

    // Exceptions thrown while setting up the action bar are printed and swallowed
    private static final Object setupActionBarSafeAdvice(BaseFragment fragment, Activity activity, int titleId,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        // Both paths return null because the wrapped method is void.
        try {
            setupActionBarSafeBody(fragment, activity, titleId);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Does nothing when there is no activity. An added fragment calls the notifying setupActionBar
     * directly. Otherwise the call goes through setupActionBarSafe, so an Exception raised while
     * the fragment is not added is printed instead of thrown.
     */
    protected void setupActionBar(int titleId) {
        Activity activity = getActivity();
        if (activity != null) {
            if (isAdded()) {
                setupActionBar(activity, titleId);
            } else {
                setupActionBarSafe(activity, titleId);
            }
        }
    }

    /**
     * The body only passes the activity and the boxed titleId to NotificationsAspect's before
     * advice, which the receiver_setup_actionbar value tags; subclasses can override it to do the
     * setup themselves.
     */
    @ANotify(vvalue = R.string.receiver_setup_actionbar)
    public void setupActionBar(final Activity activity, int titleId) {
        JoinPoint point = Factory.makeJP(pointSetupActionBar, this, this, activity, Conversions.intObject(titleId));
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
    }

    /**
     * Looks up the ApiClient_ instance for the application object on each call; the fragment keeps
     * no reference to it.
     */
    public ApiClient getApiClient() {
        return ApiClient_.getInstance_(CraigslistApplication_.getInstance());
    }

    /**
     * Resolves through the ResourcesManager singleton instead of Fragment.getString, which needs
     * the fragment attached to a context.
     */
    public String getSafeString(@StringRes int rsid) {
        return ResourcesManager.getInstance().getString(rsid);
    }

    /**
     * Pairs with extractAction; both use the "EXTRA_ACTION" key.
     */
    public Bundle buildBundle(int action) {
        Bundle b = new Bundle();
        b.putInt("EXTRA_ACTION", action);
        return b;
    }

    /**
     * A null bundle or a missing key gives 0, so an action stored as 0 cannot be told apart from
     * no action.
     */
    public int extractAction(Bundle b) {
        return b != null ? b.getInt("EXTRA_ACTION", 0) : 0;
    }

    /**
     * Overwrites the state stored in onCreate with the one given here and keeps the root view. The
     * content-view notification fires last, so both fields are already set when it runs.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        this.contentView = view;

        onFragmentContentViewCreated();
    }

    /**
     * True when the last stored Bundle is non-null, which after the lifecycle calls means the
     * fragment is being recreated from saved state; setSavedInstanceState can change the answer.
     */
    public boolean hasRestoredState() {
        return savedInstanceState != null;
    }

    /**
     * Searches only this fragment's own views and returns null before onViewCreated has run.
     */
    protected View findViewById(int viewId) {
        if (contentView != null) {
            return contentView.findViewById(viewId);
        } else {
            return null;
        }
    }

    /**
     * Searches the whole activity layout, including views outside this fragment; returns null when
     * Compatibility.isActivityAlive is false for the current activity.
     */
    protected View findViewByIdInParent(int viewId) {
        Activity activity = getActivity();
        if (Compatibility.isActivityAlive(activity)) {
            return activity.findViewById(viewId);
        } else {
            return null;
        }
    }

    /**
     * A null activity is ignored; a null toolbar is passed on to the activity as is.
     */
    protected void setSupportActionBar(AppCompatActivity activity, Toolbar toolbar) {
        if (activity != null)
            activity.setSupportActionBar(toolbar);
    }


    /**
     * When the fragment is not added it returns true without touching any loader. When added, it
     * returns false only if no loader has that id; otherwise it forces a load and returns true.
     */
    @Deprecated
    protected boolean forceReloadLoader(int loaderId) {
        if (isAdded()) {
            Loader loader = getLoaderManager().getLoader(loaderId);
            if (loader != null) {
                loader.forceLoad();
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * The arguments and the join point are packed into a state array, and MainThreadAspect's
     * around advice receives the closure that performs the restart; the restart itself happens
     * only inside restartLoaderBody.
     */
    @AMainThread
    public void restartLoader(int loaderId, LoaderManager.LoaderCallbacks<?> callbacks) {
        JoinPoint point = Factory.makeJP(pointRestartLoader, this, this, Conversions.intObject(loaderId), callbacks);
        MainThreadAspect aspect = MainThreadAspect.aspectOf();
        // Index order 0 fragment, 1 boxed id, 2 callbacks, 3 join point must match the casts in
        // RestartLoaderClosure.run.
        Object[] state = {this, Conversions.intObject(loaderId), callbacks, point};
        aspect.ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new RestartLoaderClosure(state), point);
    }

    /**
     * Reached from RestartLoaderClosure.run; it delegates to restartLoaderUi.
     */
    static final void restartLoaderBody(BaseFragment fragment, int loaderId, LoaderManager.LoaderCallbacks callbacks,
            JoinPoint point) {
        fragment.restartLoaderUi(loaderId, callbacks);
    }

    /**
     * Restarts with a null args Bundle, so onCreateLoader receives no arguments. Callers outside
     * restartLoader skip MainThreadAspect.
     */
    public void restartLoaderUi(int loaderId, LoaderManager.LoaderCallbacks<?> callbacks) {
        getLoaderManager().restartLoader(loaderId, null, callbacks);
    }

    /**
     * Replacing or clearing the stored state changes what hasRestoredState and
     * getSavedInstanceState report.
     */
    public void setSavedInstanceState(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
    }

    protected Bundle getSavedInstanceState() {
        return savedInstanceState;
    }

    /**
     * Each navigation helper passes the current activity, which is null while the fragment is
     * detached, and returns whatever Bundle NavigationHelper.universalPostPages gives back.
     */
    public Bundle showUniversalPostPage(String nameId, PostResultContainer postResultContainer) {
        return NavigationHelper.universalPostPages().showUniversalPostPage(getActivity(), nameId, postResultContainer);
    }

    protected Bundle showUniversalPostPage(String nameId, String urlPath) {
        return NavigationHelper.universalPostPages().showUniversalPostPage(getActivity(), nameId, urlPath);
    }

    public Bundle showUniversalPostPageStack(String nameId) {
        return NavigationHelper.universalPostPages().showUniversalPostPageStack(getActivity(), nameId);
    }

    protected Bundle showUniversalPostPageUniquePage(String nameId) {
        return NavigationHelper.universalPostPages().showUniversalPostPageUniquePage(getActivity(), nameId);
    }

    protected Bundle showUniversalPostPageUniquePageLoginDialogPrefer(String nameId) {
        return NavigationHelper.universalPostPages().showUniversalPostPageUniquePageLoginDialogPrefer(getActivity(), nameId);
    }

    protected Bundle showUniversalPostPage(String nameId, boolean loginDialogPrefer) {
        return NavigationHelper.universalPostPages().showUniversalPostPage(getActivity(), nameId, loginDialogPrefer);
    }

    /**
     * The annotation holds the animations and the stack flags. The body packs the fragment and the
     * join point and returns the Bundle that FragmentsNavigatorAspect's around advice returns,
     * which need not be the one the body builds.
     */
    @AFragmentsTransition(animationIn = R.animator.push_show, animationOut = R.animator.push_hide, page = 0, restoreState = true, stack = true, target = 0)
    protected Bundle showPageBackFromStack() {
        JoinPoint point = Factory.makeJP(pointShowPageBackFromStack, this, this);
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        // Index order 0 fragment, 1 join point must match the casts in
        // ShowPageBackFromStackClosure.run.
        Object[] state = {this, point};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(
                new ShowPageBackFromStackClosure(state), point);
    }

    /**
     * Builds a Bundle with EXTRA_CLEAR set to false; it is reached only through
     * ShowPageBackFromStackClosure.
     */
    static final Bundle showPageBackFromStackBody(BaseFragment fragment, JoinPoint point) {
        Bundle b = new Bundle();
        b.putBoolean("EXTRA_CLEAR", false);
        return b;
    }

    /**
     * The four progress methods share the receiver_progress_bar_activator value and differ only in
     * their join point. showProgress and hideProgress also log in debug builds, after the advice
     * has run.
     */
    @ANotify(vvalue = R.string.receiver_progress_bar_activator)
    public void showProgress() {
        JoinPoint point = Factory.makeJP(pointShowProgress, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
        if (VelvetroApplication.DEBUG)
            Logger.d(TAG, "showProgress (" + this + ")");
    }

    @ANotify(vvalue = R.string.receiver_progress_bar_activator)
    public void hideProgress() {
        JoinPoint point = Factory.makeJP(pointHideProgress, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
        if (VelvetroApplication.DEBUG)
            Logger.d(TAG, "hideProgress (" + this + ")");
    }

    @ANotify(vvalue = R.string.receiver_progress_bar_activator)
    public void showProgressDialog() {
        JoinPoint point = Factory.makeJP(pointShowProgressDialog, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
    }

    @ANotify(vvalue = R.string.receiver_progress_bar_activator)
    public void hideProgressDialog() {
        JoinPoint point = Factory.makeJP(pointHideProgressDialog, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
    }

    /**
     * The methods tagged receiver_activity_main differ only in their join point and arguments.
     * This one also logs in every build, not only in debug builds.
     */
    @ANotify(vvalue = R.string.receiver_activity_main)
    public void switchToCategoriesPage() {
        JoinPoint point = Factory.makeJP(pointSwitchToCategoriesPage, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
        Logger.d(TAG, "switchToCategoriesPage");
    }

    @ANotify(vvalue = R.string.receiver_activity_main)
    public void showMainCategoriesPage() {
        JoinPoint point = Factory.makeJP(pointShowMainCategoriesPage, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
    }

    @ANotify(vvalue = R.string.receiver_activity_main)
    public void hideKeyboard() {
        JoinPoint point = Factory.makeJP(pointHideKeyboard, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
    }

    /**
     * The argument goes into the join point, the only place the advice can read it from.
     */
    @ANotify(vvalue = R.string.receiver_activity_main)
    public void setSearchBarMode(SearchBarMode searchBarMode) {
        JoinPoint point = Factory.makeJP(pointSetSearchBarMode, this, this, searchBarMode);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
    }

    @ANotify(vvalue = R.string.receiver_activity_main)
    public void setUserNavigationBarSelection(int index) {
        JoinPoint point = Factory.makeJP(pointSetUserNavigationBarSelection, this, this, Conversions.intObject(index));
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
    }

    @ANotify(vvalue = R.string.receiver_activity_main)
    public void openInBrowser(String site) {
        JoinPoint point = Factory.makeJP(pointOpenInBrowser, this, this, site);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
    }

    /**
     * Unlike the single-argument overload, this one opens the browser itself and shows a toast
     * when OpenActivityHelper.openInBrowser returns false.
     */
    public void openInBrowser(Activity activity, String site) {
        if (!OpenActivityHelper.openInBrowser(activity, site)) {
            ToastManager.getInstance(activity).showToast(R.string.please_set_default_browser_first);
        }
    }

    @ANotify(vvalue = R.string.receiver_activity_main)
    public void showSearchActionBar() {
        JoinPoint point = Factory.makeJP(pointShowSearchActionBar, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
    }

    /**
     * Installs the given toolbar without updating owner, so it needs an earlier bindToolbar with
     * an activity that has not been collected; otherwise it does nothing.
     */
    protected void swapToolbar(final Toolbar toolbar) {
        AppCompatActivity activity = getAppCompatActivity();
        if (activity != null) {
            bindToolbarInternal(activity, new ToolbarProvider() {
                @Override
                public Toolbar getToolbar() {
                    return toolbar;
                }
            });
        }
    }

    /**
     * Called for each toolbar before it becomes the support action bar; empty by default.
     */
    protected void assignNavigationIcon(Toolbar toolbar) {

    }

    /**
     * Called after the toolbar is installed as the support action bar; empty by default.
     */
    protected void showToolbar() {

    }

    /**
     * With this default, binding the fragment as its own provider finds no toolbar and queues a
     * retry.
     */
    @Override
    public Toolbar getToolbar() {
        return null;
    }

    /**
     * A null activity keeps any earlier owner, and the binding does nothing because
     * bindToolbarInternal needs both an activity and a provider.
     */
    @Override
    public void bindToolbar(AppCompatActivity activity, ToolbarProvider provider) {
        if (activity != null) {
            owner = new WeakReference<>(activity);
        }

        bindToolbarInternal(activity, provider);
    }

    /**
     * With a toolbar, the icon is assigned, the toolbar becomes the support action bar, and
     * showToolbar runs after that. A null activity or provider does nothing.
     */
    private void bindToolbarInternal(final AppCompatActivity activity, final ToolbarProvider provider) {
        if (activity != null && provider != null) {
            Toolbar toolbar = provider.getToolbar();
            if (toolbar != null) {
                assignNavigationIcon(toolbar);
                setSupportActionBar(activity, toolbar);
                showToolbar();
            } else {
                // Retry binding once the toolbar becomes available
                Runnable callback = new Runnable() {
                    @Override
                    public void run() {
                        // Retries through bindToolbar, which refreshes owner, then removes itself
                        // so each registration runs once; if the toolbar is still missing, that
                        // call queues a new callback.
                        bindToolbar(activity, provider);
                        getToolbarNotifier().removeCallback(this);
                    }
                };
                getToolbarNotifier().addCallback(callback);
            }
        }
    }

    /**
     * One static descriptor per advised method; Factory.makeJP joins it with this and the call's
     * arguments on every call.
     */
    private static JoinPoint.StaticPart pointOnFragmentContentViewCreated;
    private static JoinPoint.StaticPart pointShowPageBackFromStack;
    private static JoinPoint.StaticPart pointShowProgress;
    private static JoinPoint.StaticPart pointHideProgress;
    private static JoinPoint.StaticPart pointShowProgressDialog;
    private static JoinPoint.StaticPart pointHideProgressDialog;
    private static JoinPoint.StaticPart pointSwitchToCategoriesPage;
    private static JoinPoint.StaticPart pointShowMainCategoriesPage;
    private static JoinPoint.StaticPart pointHideKeyboard;
    private static JoinPoint.StaticPart pointSetSearchBarMode;
    private static JoinPoint.StaticPart pointSetUserNavigationBarSelection;
    private static JoinPoint.StaticPart pointOpenInBrowser;
    private static JoinPoint.StaticPart pointSetupActionBar;
    private static JoinPoint.StaticPart pointShowSearchActionBar;
    private static JoinPoint.StaticPart pointRestartLoader;
    private static JoinPoint.StaticPart pointOnDestroy;

    static {
        // Runs at class load, so every descriptor is set before any advised method builds its join
        // point.
        initJoinPoints();
    }
    // Static join point descriptors handed to the aspects on each advised call
    private static void initJoinPoints() {
        // Each makeMethodSig gets the java.lang.reflect.Modifier bits as a decimal string (1
        // public, 2 private, 4 protected), the name, the declaring type, colon-separated parameter
        // types and names, the exceptions and the return type; the last makeSJP argument is a
        // source location.
        Factory factory = new Factory("BaseFragment.java", BaseFragment.class);
        pointOnFragmentContentViewCreated = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onFragmentContentViewCreated", "com.elsanix.library.fragment.BaseFragment", "", "", "", "void"), 117);
        pointShowPageBackFromStack = factory.makeSJP("method-execution", factory.makeMethodSig("4", "showPageBackFromStack", "com.elsanix.library.fragment.BaseFragment", "", "", "", "android.os.Bundle"), 140);
        pointShowProgress = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showProgress", "com.elsanix.library.fragment.BaseFragment", "", "", "", "void"), 147);
        pointHideProgress = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hideProgress", "com.elsanix.library.fragment.BaseFragment", "", "", "", "void"), 152);
        pointShowProgressDialog = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showProgressDialog", "com.elsanix.library.fragment.BaseFragment", "", "", "", "void"), 157);
        pointHideProgressDialog = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hideProgressDialog", "com.elsanix.library.fragment.BaseFragment", "", "", "", "void"), 160);
        pointSwitchToCategoriesPage = factory.makeSJP("method-execution", factory.makeMethodSig("1", "switchToCategoriesPage", "com.elsanix.library.fragment.BaseFragment", "", "", "", "void"), 163);
        pointShowMainCategoriesPage = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showMainCategoriesPage", "com.elsanix.library.fragment.BaseFragment", "", "", "", "void"), 168);
        pointHideKeyboard = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hideKeyboard", "com.elsanix.library.fragment.BaseFragment", "", "", "", "void"), 171);
        pointSetSearchBarMode = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSearchBarMode", "com.elsanix.library.fragment.BaseFragment", "com.elsanix.library.view.extra.SearchBarMode", "searchBarMode", "", "void"), 174);
        pointSetUserNavigationBarSelection = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setUserNavigationBarSelection", "com.elsanix.library.fragment.BaseFragment", "int", "index", "", "void"), 177);
        pointOpenInBrowser = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openInBrowser", "com.elsanix.library.fragment.BaseFragment", "java.lang.String", "url", "", "void"), 180);
        pointSetupActionBar = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setupActionBar", "com.elsanix.library.fragment.BaseFragment", "android.app.Activity:int", "activity:id", "", "void"), 189);
        pointShowSearchActionBar = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showSearchActionBar", "com.elsanix.library.fragment.BaseFragment", "", "", "", "void"), 208);
        pointRestartLoader = factory.makeSJP("method-execution", factory.makeMethodSig("1", "restartLoader", "com.elsanix.library.fragment.BaseFragment", "int:androidx.loader.app.LoaderManager$LoaderCallbacks", "loaderId:callbacks", "", "void"), 235);
        pointOnDestroy = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onDestroy", "com.elsanix.library.fragment.BaseFragment", "", "", "", "void"), 339);
    }

}
