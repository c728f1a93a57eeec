/*
 * Fragment page that lists the categories of a post form, lets the user pick one, submits the form
 * and opens the resulting post page, and routes back navigation to the page it came from. The
 * form, URL, stack page id and multi-locations mode arrive through activate bundles, are written
 * in onSaveInstanceState and read back in onRestoreInstanceState. load fills the list adapter from
 * the form only after an animation-end or restored notification. Themed values, the back-stack and
 * transition flags and the persistent post-created flag are read through aspect advice and shared
 * stores instead of the plain fields. Page transitions are delegated to navigator and pit-stop
 * advice through the closure classes.
 */
package com.elsanix.library.fragment.material;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elsanix.library.R;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.HidewayZoneHelper;
import com.elsanix.library.common.UniversalItemHelper;
import com.elsanix.library.core.parser.response.PostResultContainerResponse;
import com.elsanix.library.manager.DialogsManager;
import com.elsanix.library.manager.NavigationHelper;
import com.elsanix.library.manager.SpannablesFactory;
import com.elsanix.library.model.BaseEntity;
import com.elsanix.library.model.ContentSource;
import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.model.PostFormData;
import com.elsanix.library.model.PostResultContainer;
import com.elsanix.library.model.UniversalListItem;
import com.elsanix.library.view.material.MaterialUniversalListHeaderItemView;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.FragmentsNavigatorAspect;
import com.velvetro.aspects.PitStopAspect;
import com.velvetro.aspects.ThemesAspect;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AFragmentTransitionInProgress;
import com.velvetro.aspects.annotations.AFragmentsBackStackIsEmpty;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.APitStop;
import com.velvetro.aspects.annotations.AThemeColor;
import com.velvetro.aspects.annotations.AThemeDrawable;
import com.velvetro.aspects.classes.ActivityStateType;
import com.velvetro.aspects.classes.FieldsStatesStorage;
import com.velvetro.aspects.classes.FragmentsBackStackStatesStorage;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.ViewHelper;

import java.lang.ref.WeakReference;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

@AFragmentPage(vvalue = R.string.page_material_post_categories)
public class MaterialPostCategoriesFragment extends BaseMaterialUniversalListFragment {
    /**
     * Keys for the saved-instance bundle. EXTRA_URL is also read from incoming activate bundles,
     * while the other incoming keys are literal strings inside activate.
     */
    private static final String EXTRA_POST_FORM_DATA = "EXTRA_POST_FORM_DATA";
    private static final String EXTRA_URL = "EXTRA_URL";
    private static final String EXTRA_LIST_STATE = "EXTRA_LIST_STATE";
    private static final String EXTRA_PASSED_STACK_ID = "EXTRA_PASSED_STACK_ID";
    private static final String EXTRA_MULTI_LOCATIONS_MODE = "EXTRA_MULTI_LOCATIONS_MODE";

    /**
     * Static join point parts, one per advised field access or method execution, filled by
     * ajc$preClinit; tjp_0 and tjp_1 both describe reads of isCurrentPostCreated because that
     * getter reads it twice.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_10;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_8;
    private static JoinPoint.StaticPart ajc$tjp_9;

    private static final String TAG;

    /**
     * isFragmentTransitionInProgress does not read this field; it returns a static animating flag
     * of FragmentsNavigatorAspect instead.
     */
    @AFragmentTransitionInProgress
    private boolean fragmentTransitionInProgress;
    /**
     * isBackStackEmpty answers from FragmentsBackStackStatesStorage, not from this field.
     */
    @AFragmentsBackStackIsEmpty
    private boolean backStackEmpty;

    /**
     * Writes pass through FieldAccessorAspect before advice, and reads are resolved by the
     * aspect's stores keyed by this resource id; persistent = true lets a read fall back to
     * FieldsStatesStorage.
     */
    @AFieldAccessor(persistent = true, vvalue = R.string.field_post_current_created, weakReference = false)
    private Object isCurrentPostCreated;
    /**
     * Read only inside load, through ThemesAspect around advice that receives a closure returning
     * this field; the advice's return value is what gets applied.
     */
    @AThemeDrawable(vvalue = R.attr.themeBackgroundSplit)
    private Drawable backgroundDrawable;
    @AThemeColor(vvalue = R.attr.themeListItemMainFontColor)
    private int textColor;
    private PostFormData postFormData;
    private View container;
    private Parcelable lastListState;
    private String url;

    /**
     * Id of the page that opened this one, compared in goBackInternal against the manage-postings
     * and manage-drafts page ids; any other value, including the int default 0, takes the default
     * branch.
     */
    private int stackPageId;
    private boolean multiLocationsMode;
    /**
     * Set by a load cancel or by going back, and cleared right before each new submission; the
     * form callback drops its result while this is true.
     */
    private boolean canceled;

    /**
     * Views found lazily in the stored root view by the getters below; each stays null until a
     * container has been set.
     */
    protected MaterialUniversalListHeaderItemView breadcrumbs;
    protected View breadcrumbsHolder;
    protected TextView prohibitedInfo;

    static {
        ajc$preClinit();
        TAG = MaterialPostCategoriesFragment.class.getSimpleName();
    }

    /**
     * Fills every static join point part with its field-get, field-set or method-execution
     * signature; each advised access later passes its part to Factory.makeJP.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("MaterialPostCategoriesFragment.java", MaterialPostCategoriesFragment.class);
        ajc$tjp_0 = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "isCurrentPostCreated",
                "com.elsanix.library.fragment.material.MaterialPostCategoriesFragment", "java.lang.Object"), 74);
        ajc$tjp_1 = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "isCurrentPostCreated",
                "com.elsanix.library.fragment.material.MaterialPostCategoriesFragment", "java.lang.Object"), 74);
        ajc$tjp_10 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "waitForCurrentPage",
                "com.elsanix.library.fragment.material.MaterialPostCategoriesFragment",
                "androidx.fragment.app.Fragment", "fragment", "", "void"), 483);
        ajc$tjp_2 = factory.makeSJP("field-set",
                factory.makeFieldSig("2", "isCurrentPostCreated",
                "com.elsanix.library.fragment.material.MaterialPostCategoriesFragment", "java.lang.Object"), 78);
        ajc$tjp_3 = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "backgroundDrawable",
                "com.elsanix.library.fragment.material.MaterialPostCategoriesFragment",
                "android.graphics.drawable.Drawable"), 368);
        ajc$tjp_4 = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "textColor", "com.elsanix.library.fragment.material.MaterialPostCategoriesFragment",
                "int"), 369);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showMyAccountsPageBack",
                "com.elsanix.library.fragment.material.MaterialPostCategoriesFragment", "", "", "",
                "android.os.Bundle"), 388);
        ajc$tjp_6 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showPostPageBack",
                "com.elsanix.library.fragment.material.MaterialPostCategoriesFragment", "", "", "",
                "android.os.Bundle"), 395);
        ajc$tjp_7 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showManageAccountPostingsPage",
                "com.elsanix.library.fragment.material.MaterialPostCategoriesFragment", "", "", "",
                "android.os.Bundle"), 435);
        ajc$tjp_8 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showManageAccountDraftsPage",
                "com.elsanix.library.fragment.material.MaterialPostCategoriesFragment", "", "", "",
                "android.os.Bundle"), 441);
        ajc$tjp_9 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showPostLocationsPage",
                "com.elsanix.library.fragment.material.MaterialPostCategoriesFragment", "", "", "",
                "android.os.Bundle"), 448);
    }

    /**
     * Reads navigation extras from each Bundle among values, then hands the same arguments to the
     * base class. Null and non-Bundle values are skipped. When several bundles carry the same key,
     * the later bundle wins. A key absent from a bundle leaves the current value unchanged; for
     * example, a bundle without EXTRA_STACK_ID keeps an id set earlier.
     */
    @Override
    public void activate(Bundle savedInstanceState, Object... values) {
        if (values != null && values.length > 0) {
            for (Object value : values) {
                if (value != null && value instanceof Bundle) {
                    Bundle bundle = (Bundle) value;

                    if (bundle.containsKey("EXTRA_DATA")) {
                        Parcelable parcelable = bundle.getParcelable("EXTRA_DATA");

                        // EXTRA_DATA may hold a whole result container, whose model becomes the
                        // form, or a bare form; any other parcelable type leaves the form
                        // unchanged.
                        if (parcelable instanceof PostResultContainer) {
                            PostResultContainer container = bundle.getParcelable("EXTRA_DATA");

                            if (container != null) {
                                setPostFormData(container.getModel());
                            }
                        } else if (parcelable instanceof PostFormData) {
                            setPostFormData((PostFormData) parcelable);
                        }
                    }

                    if (bundle.containsKey("multi_locations_mode")) {
                        setMultiLocationsMode(bundle.getBoolean("multi_locations_mode"));
                    }

                    if (bundle.containsKey(EXTRA_URL)) {
                        setUrl(bundle.getString(EXTRA_URL));
                    }

                    if (bundle.containsKey("EXTRA_STACK_ID")) {
                        setStackPageId(bundle.getInt("EXTRA_STACK_ID"));
                    }
                }
            }
        }

        super.activate(savedInstanceState, values);
    }

    /**
     * Finds the header view once in the stored container and caches it; with no container yet it
     * returns null without caching, so a later call searches again.
     */
    protected MaterialUniversalListHeaderItemView getBreadcrumbs() {
        if (breadcrumbs == null) {
            View container = getContainer();
            breadcrumbs = container != null ? (MaterialUniversalListHeaderItemView) container.findViewById(R.id.breadcrumbs) : null;
        }

        return breadcrumbs;
    }

    /**
     * Same lazy lookup as getBreadcrumbs, for the holder that onInitViews makes visible.
     */
    protected View getBreadcrumbsHolder() {
        if (breadcrumbsHolder == null) {
            View container = getContainer();
            breadcrumbsHolder = container != null ? container.findViewById(R.id.breadcrumbs_holder) : null;
        }

        return breadcrumbsHolder;
    }

    /**
     * Same lazy lookup; load calls it several times in a row and relies on the cached view.
     */
    protected TextView getProhibitedInfo() {
        if (prohibitedInfo == null) {
            View container = getContainer();
            prohibitedInfo = container != null ? (TextView) container.findViewById(R.id.prohibited_info) : null;
        }

        return prohibitedInfo;
    }

    /**
     * Dispatches host actions. Going back and the permanent web view switch return true. A page id
     * request returns the id. Animation end, restore and load cancel act and then still reach the
     * base class, and any other action goes straight to it.
     */
    @Override
    public Object notify(Bundle action) {
        switch (extractAction(action)) {
            case Constants.ACTION_GO_BACK:
                goBackInternal();
                return true;
            case Constants.ACTION_ANIMATION_END:
                if (VelvetroApplication.DEBUG) {
                    Logger.d(TAG, this + " ACTION_ANIMATION_END");
                }
                // The list is filled only here and on restore, after the enter animation has
                // ended, not while the views are being set up.
                load();
                break;
            case Constants.ACTION_RESTORED:
                load();
                break;
            case Constants.ACTION_PAGE_ID:
                return getPageId();
            case Constants.ACTION_LOAD_CANCELED:
                // Marks the pending submission canceled, so its callback hides the dialog and
                // discards the result.
                setCanceled(true);
                break;
            case Constants.ACTION_PERM_WEB_VIEW:
                // Both web view settings are made before goBackInternal starts, so they are
                // already set when the back navigation begins.
                NavigationHelper.setPermanentWebView(true);
                NavigationHelper.scheduleForwardTransition();
                goBackInternal();
                return true;
        }

        return super.notify(action);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Needed for onCreateOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears earlier items so the web view action is added to an empty menu before the base
        // class adds its own.
        menu.clear();

        // The string resource id also serves as the item id that onOptionsItemSelected matches.
        MenuItem webViewItem = menu.add(Menu.NONE, R.string.action_web_view, Menu.NONE, "Web View");
        webViewItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);

        // Set right after the base view is built, before load swaps in any cursor.
        getMaterialUniversalListAdapter().setCapitalize(true);

        return root;
    }

    /**
     * Restores saved fields first, so the form read below reflects the saved state. Then it shows
     * the form's note and sets a header built from the form title as the breadcrumbs. Nothing is
     * shown when there is no form.
     */
    @Override
    protected void onInitViews() {
        super.onInitViews();

        if (hasRestoredState()) {
            onRestoreInstanceState(getSavedInstanceState());
        }

        PostFormData postFormData = getPostFormData();

        if (postFormData != null){
            View view = findViewById(R.id.please_note);

            if (view instanceof TextView) {
                String message = postFormData.getMessage();

                // An empty or null message leaves the note view with its layout visibility.
                if (!TextUtils.isEmpty(message)) {
                    view.setVisibility(View.VISIBLE);

                    // Only the first character is title-cased: "please wait" becomes "Please wait"
                    // and a one-character message "a" becomes "A".
                    char firstChar = message.charAt(0);

                    if (message.length() > 1) {
                        message = String.valueOf(Character.toTitleCase(firstChar)) + message.substring(1);
                    } else {
                        message = String.valueOf(Character.toTitleCase(firstChar));
                    }

                    ((TextView) view).setText(message);
                }
            }

            // Header item with -1 for both numeric arguments, displayed as the breadcrumbs header.
            UniversalListItem item = new UniversalListItem(
                    -1,
                    -1,
                    UniversalItemHelper.createTitle(postFormData),
                    UniversalListItem.UniversalListItemType.HEADER
            );

            // The holder is shown before the header gets its data; getBreadcrumbs needs the
            // container stored in onViewCreated.
            ViewHelper.setViewsVisibility(View.VISIBLE, getBreadcrumbsHolder());

            getBreadcrumbs().setData(item);
        }
    }

    @Nullable
    @Override
    public Uri getContentUri() {
        return null;
    }

    @Override
    public int getPageId() {
        return R.string.page_material_post_categories;
    }

    /**
     * Reads back each value written by onSaveInstanceState under the same keys. Missing keys give
     * null form bytes, a null URL, stack id 0, no list state and mode false. Both onViewCreated
     * and onInitViews call this when hasRestoredState is true, so the same fields can be set
     * twice.
     */
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            setPostFormData(PostFormData.fromBlob(savedInstanceState.getByteArray(EXTRA_POST_FORM_DATA)));
            setUrl(savedInstanceState.getString(EXTRA_URL));
            setStackPageId(savedInstanceState.getInt(EXTRA_PASSED_STACK_ID));
            setLastListState(savedInstanceState.getParcelable(EXTRA_LIST_STATE));
            setMultiLocationsMode(savedInstanceState.getBoolean(EXTRA_MULTI_LOCATIONS_MODE));
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume goes through the pit-stop advice; the body registers with NavigationHelper
        // a callback that opens the post page for a result.
        waitForCurrentPage(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The form is stored as marshalled bytes rather than a parcelable; a null form writes a
        // null array, which onRestoreInstanceState passes to fromBlob.
        BaseEntity postFormContainer = getPostFormData();

        outState.putByteArray(EXTRA_POST_FORM_DATA, postFormContainer != null ? postFormContainer.marshall() : null);
        outState.putString(EXTRA_URL, getUrl());
        outState.putInt(EXTRA_PASSED_STACK_ID, getStackPageId());
        outState.putBoolean(EXTRA_MULTI_LOCATIONS_MODE, isMultiLocationsMode());
        // Saves the list scroll position from the layout manager; load restores it once and then
        // clears it. The list view and its layout manager must already exist here.
        outState.putParcelable(EXTRA_LIST_STATE, getListView().getLayoutManager().onSaveInstanceState());

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Stored before the base call, so the lazy view getters have a root to search if they are
        // reached from it.
        setContainer(view);

        super.onViewCreated(view, savedInstanceState);

        if (hasRestoredState()) {
            onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the web view action is handled here, and only when no transition is running; during
        // a transition it falls through to the base class.
        switch (item.getItemId()) {
            case R.string.action_web_view:
                if (!isFragmentTransitionInProgress()) {
                    DialogsManager.showSwitchToPermWebViewDialog();

                    return true;
                }

                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Starts a form submission for the tapped category: all form fields are unchecked, the field
     * tied to the item is checked, and the form is sent with the callback. A tap during a
     * transition, with no form, or with no matching field does nothing.
     */
    @Override
    public void onItemSelected(UniversalListItem item) {
        PostFormData postFormContainer = getPostFormData();

        if (!isFragmentTransitionInProgress() && postFormContainer != null) {
            UniversalItemHelper.uncheckAllFormFields(postFormContainer);

            PostFieldData postFieldData = UniversalItemHelper.returnAssociatedPostField(postFormContainer, item);

            if (postFieldData != null) {
                postFieldData.setChecked(true);

                // Cleared before the request, so a cancel left over from an earlier load does not
                // discard this result.
                setCanceled(false);

                showProgressDialog();

                // The form sent is the one whose field was just checked; the callback keeps
                // postFieldData to copy its price onto the result.
                getApiClient().formAsync(getPostFormData(), new MaterialPostCategoriesFragment$1(this, postFieldData),
                        PostResultContainerResponse.class, PostResultContainer.class);
            }
        }
    }

    @Override
    public void onItemRemoved(UniversalListItem item) {

    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }

    /**
     * Fills the list from the current form, but only when both the form and the adapter exist.
     * Progress is hidden first in every case.
     */
    private void load() {
        hideProgress();

        PostFormData postFormData = getPostFormData();

        if (postFormData != null && getMaterialUniversalListAdapter() != null) {
            // For this one content source only, the prohibited-items notice is styled with themed
            // values, made visible and given clickable links.
            if (HidewayZoneHelper.get() == ContentSource.CRAIGSLIST) {
                TextView prohibitedInfo = getProhibitedInfo();
                // Each themed value is read by building a join point and a closure whose body
                // returns the field, then calling ThemesAspect around advice with them.
                JoinPoint backgroundPoint = Factory.makeJP(ajc$tjp_3, this, this);
                prohibitedInfo.setBackground(ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$8$f07b5fae(
                        new MaterialPostCategoriesFragment$AjcClosure9(new Object[] { this, this, backgroundPoint }), backgroundPoint));

                TextView prohibitedInfoText = getProhibitedInfo();
                JoinPoint textColorPoint = Factory.makeJP(ajc$tjp_4, this, this);
                prohibitedInfoText.setTextColor(ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(
                        new MaterialPostCategoriesFragment$AjcClosure11(new Object[] { this, this, textColorPoint }), textColorPoint));

                ViewHelper.setViewsVisibility(View.VISIBLE, getProhibitedInfo());

                getProhibitedInfo().setMovementMethod(LinkMovementMethod.getInstance());

                // Breadcrumbs containing "for sale" in any letter case set avoidCommaInCategory
                // for the spannable; for example "Housing > For Sale" gives true, while empty or
                // null breadcrumbs give false.
                boolean avoidCommaInCategory = false;
                String breadcrumbs = postFormData.getBreadcrumbs();

                if (!TextUtils.isEmpty(breadcrumbs)) {
                    String lowerBreadcrumbs = breadcrumbs.toLowerCase();

                    if (lowerBreadcrumbs.contains("for sale")) {
                        avoidCommaInCategory = true;
                    }
                }

                getProhibitedInfo().setText(SpannablesFactory.prohibitedWithRecallSpannable(
                        getActivity(),
                        avoidCommaInCategory
                ));
            }

            // The cursor is rebuilt from the form on every load and replaces whatever the adapter
            // held.
            getMaterialUniversalListAdapter().swapCursor(UniversalItemHelper.buildUniversalCursorFromPostForm(postFormData));

            getListView().requestLayout();

            // The saved scroll position is applied after the new cursor is in place and then
            // cleared, so a later load keeps the current position.
            if (getLastListState() != null) {
                getListView().getLayoutManager().onRestoreInstanceState(getLastListState());

                setLastListState(null);
            }
        }
    }

    /**
     * Goes back one stacked page with restored state and reverse animation, as the annotation
     * declares; the returned Bundle is what FragmentsNavigatorAspect around advice returns for
     * this closure.
     */
    @AFragmentsTransition(
            page = 0,
            target = 0,
            stack = true,
            restoreState = true,
            reverseAnimation = true
    )
    public Bundle showPostPageBack() {
        JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this);
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        Object[] state = {this, point};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(
                new MaterialPostCategoriesFragment$AjcClosure15(state), point);
    }

    /**
     * Cancels any pending submission, then picks the destination. With an empty back stack it
     * clears the persistent post-created flag and opens the manage postings page, the manage
     * drafts page, the post locations page in multi-locations mode, or the categories page.
     * Otherwise it shows progress and steps back through the stack. For example, a stackPageId
     * equal to the drafts page id opens the drafts page whatever the mode.
     */
    private void goBackInternal() {
        setCanceled(true);

        if (isBackStackEmpty()) {
            setCurrentPostCreated(false);

            switch (getStackPageId()) {
                case R.string.page_material_manage_account_postings:
                    showManageAccountPostingsPage();

                    break;
                case R.string.page_material_manage_account_drafts:
                    showManageAccountDraftsPage();

                    break;
                default:
                    if (isMultiLocationsMode()) {
                        showPostLocationsPage();
                    } else {
                        switchToCategoriesPage();
                    }

                    break;
            }
        } else {
            // Progress is shown before the stack transition; load hides it again when it next
            // runs.
            showProgress();

            showPostPageBack();
        }
    }

    private boolean isMultiLocationsMode() {
        return multiLocationsMode;
    }

    private void setMultiLocationsMode(boolean multiLocationsMode) {
        this.multiLocationsMode = multiLocationsMode;
    }

    /**
     * Target of the NavigationHelper callback registered in waitForCurrentPage; it forwards the
     * action URL and result to showUniversalPostPage.
     */
    private void showPostPageForResult(String actionUrl, String message, PostResultContainer result) {
        showUniversalPostPage(actionUrl, result);
    }

    private View getContainer() {
        return container;
    }

    private void setContainer(View container) {
        this.container = container;
    }

    private Parcelable getLastListState() {
        return lastListState;
    }

    private void setLastListState(Parcelable lastListState) {
        this.lastListState = lastListState;
    }

    private String getUrl() {
        return url;
    }

    private void setUrl(String url) {
        this.url = url;
    }

    private int getStackPageId() {
        return stackPageId;
    }

    private void setStackPageId(int stackPageId) {
        this.stackPageId = stackPageId;
    }

    /**
     * Boxes the flag and passes the value and the field-set join point to FieldAccessorAspect
     * before advice, then stores the value in the field.
     */
    public void setCurrentPostCreated(boolean currentPostCreated) {
        Boolean value = currentPostCreated;
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, value);
        FieldAccessorAspect.aspectOf().ajc$before$com_velvetro_aspects_FieldAccessorAspect$2$1e68683(value, point);
        this.isCurrentPostCreated = value;
    }

    /**
     * Reads the value twice through accessor advice, once to test that it is a Boolean and once to
     * unbox it; any other result, including null, gives false.
     */
    private boolean isCurrentPostCreated() {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        if (isCurrentPostCreated_aroundBody1$advice(this, this, point, FieldAccessorAspect.aspectOf(), null, point) instanceof Boolean) {
            JoinPoint valuePoint = Factory.makeJP(ajc$tjp_1, this, this);
            if ((Boolean) isCurrentPostCreated_aroundBody3$advice(this, this, valuePoint, FieldAccessorAspect.aspectOf(),
                    null, valuePoint)) {
                return true;
            }
        }
        return false;
    }

    private static final Object isCurrentPostCreated_aroundBody0(MaterialPostCategoriesFragment fragment,
            MaterialPostCategoriesFragment target, JoinPoint point) {
        return target.isCurrentPostCreated;
    }

    /**
     * Resolves the read by the annotation's resource id instead of the field. It checks the weak
     * cache first, then FieldsStatesStorage when persistent, then the strong cache, then the front
     * activity state for that one id. Otherwise it returns assignDefValue with null. A missing
     * annotation gives id -1, which skips straight to the default, and is treated as persistent.
     */
    private static final Object isCurrentPostCreated_aroundBody1$advice(MaterialPostCategoriesFragment fragment,
            MaterialPostCategoriesFragment target, JoinPoint point, FieldAccessorAspect aspect,
            AroundClosure closure, JoinPoint thisJoinPoint) {
        AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(thisJoinPoint);
        int vvalue;
        if (accessor != null) {
            vvalue = accessor.vvalue();
        } else {
            vvalue = -1;
        }
        if (accessor != null) {
            accessor.weakReference();
        }
        boolean persistent = accessor == null || accessor.persistent();
        Object activity = null;
        if (vvalue > 0) {
            Object cachedReference = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
                    .get(vvalue);
            if (cachedReference != null) {
                WeakReference reference = (WeakReference) cachedReference;
                // A weak cache entry wins even when its referent has been cleared; assignDefValue
                // then receives null.
                return aspect.assignDefValue(vvalue, reference != null ? reference.get() : activity);
            }
            Object storedValue;
            if (persistent && (storedValue = FieldsStatesStorage.getInstance().get(vvalue)) != null) {
                return aspect.assignDefValue(vvalue, storedValue);
            }
            storedValue = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect)
                    .get(vvalue);
            if (storedValue != null) {
                return aspect.assignDefValue(vvalue, storedValue);
            }
            // Only for the front activity state id: the front activity comes from the weak cache,
            // and its class name maps to a stored state, with UNDEFINED when either is missing.
            if (vvalue == R.string.field_front_activity_state) {
                WeakReference reference = (WeakReference) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
                        .get(R.string.field_front_activity);
                if (reference != null) {
                    activity = (Activity) reference.get();
                }
                if (activity != null) {
                    String name = activity.getClass().getName();
                    ActivityStateType type = (ActivityStateType) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$activitiesStates(aspect)
                            .get(name);
                    return type == null ? ActivityStateType.UNDEFINED : type;
                }
                return ActivityStateType.UNDEFINED;
            }
        }
        return aspect.assignDefValue(vvalue, null);
    }

    private static final Object isCurrentPostCreated_aroundBody2(MaterialPostCategoriesFragment fragment,
            MaterialPostCategoriesFragment target, JoinPoint point) {
        return target.isCurrentPostCreated;
    }

    /**
     * Same lookup order as the first accessor advice; isCurrentPostCreated uses this copy for its
     * second read.
     */
    private static final Object isCurrentPostCreated_aroundBody3$advice(MaterialPostCategoriesFragment fragment,
            MaterialPostCategoriesFragment target, JoinPoint point, FieldAccessorAspect aspect,
            AroundClosure closure, JoinPoint thisJoinPoint) {
        AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(thisJoinPoint);
        int vvalue;
        if (accessor != null) {
            vvalue = accessor.vvalue();
        } else {
            vvalue = -1;
        }
        if (accessor != null) {
            accessor.weakReference();
        }
        boolean persistent = accessor == null || accessor.persistent();
        Object activity = null;
        if (vvalue > 0) {
            Object cachedReference = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
                    .get(vvalue);
            if (cachedReference != null) {
                WeakReference reference = (WeakReference) cachedReference;
                return aspect.assignDefValue(vvalue, reference != null ? reference.get() : activity);
            }
            Object storedValue;
            if (persistent && (storedValue = FieldsStatesStorage.getInstance().get(vvalue)) != null) {
                return aspect.assignDefValue(vvalue, storedValue);
            }
            storedValue = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect)
                    .get(vvalue);
            if (storedValue != null) {
                return aspect.assignDefValue(vvalue, storedValue);
            }
            if (vvalue == R.string.field_front_activity_state) {
                WeakReference reference = (WeakReference) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
                        .get(R.string.field_front_activity);
                if (reference != null) {
                    activity = (Activity) reference.get();
                }
                if (activity != null) {
                    String name = activity.getClass().getName();
                    ActivityStateType type = (ActivityStateType) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$activitiesStates(aspect)
                            .get(name);
                    return type == null ? ActivityStateType.UNDEFINED : type;
                }
                return ActivityStateType.UNDEFINED;
            }
        }
        return aspect.assignDefValue(vvalue, null);
    }

    /**
     * Opens the my-accounts page as a unique page in the activity frame with restored state and
     * reverse animation, per the annotation; the Bundle comes from the navigator advice.
     */
    @AFragmentsTransition(
            page = R.string.page_my_accounts,
            uniquePage = true,
            target = R.id.activity_frame,
            restoreState = true,
            reverseAnimation = true
    )
    public Bundle showMyAccountsPageBack() {
        JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this);
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        Object[] state = {this, point};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(
                new MaterialPostCategoriesFragment$AjcClosure13(state), point);
    }

    /**
     * Destination of goBackInternal when stackPageId names this page; the transition settings come
     * from the annotation and the Bundle from the navigator advice.
     */
    @AFragmentsTransition(
            page = R.string.page_material_manage_account_postings,
            uniquePage = true,
            target = R.id.activity_frame,
            restoreState = true,
            reverseAnimation = true
    )
    private Bundle showManageAccountPostingsPage() {
        JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this);
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        Object[] state = {this, point};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(
                new MaterialPostCategoriesFragment$AjcClosure17(state), point);
    }

    /**
     * Destination of goBackInternal when stackPageId names the drafts page; the settings and the
     * returned Bundle are handled as for the postings page.
     */
    @AFragmentsTransition(
            page = R.string.page_material_manage_account_drafts,
            uniquePage = true,
            target = R.id.activity_frame,
            restoreState = true,
            reverseAnimation = true
    )
    private Bundle showManageAccountDraftsPage() {
        JoinPoint point = Factory.makeJP(ajc$tjp_8, this, this);
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        Object[] state = {this, point};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(
                new MaterialPostCategoriesFragment$AjcClosure19(state), point);
    }

    /**
     * Wrapped twice: PitStopAspect advice gets closure 23, whose body hands the same join point to
     * FragmentsNavigatorAspect with closure 21. The two annotations give the pit stop id and the
     * transition settings.
     */
    @AFragmentsTransition(
            page = R.string.page_material_post_locations,
            uniquePage = true,
            target = R.id.activity_frame,
            restoreState = true,
            reverseAnimation = true
    )
    @APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
    public Bundle showPostLocationsPage() {
        JoinPoint point = Factory.makeJP(ajc$tjp_9, this, this);
        PitStopAspect aspect = PitStopAspect.aspectOf();
        Object[] state = {this, point};
        return (Bundle) aspect.ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(
                new MaterialPostCategoriesFragment$AjcClosure23(state), point);
    }

    /**
     * Runs its body inside PitStopAspect around advice under the pit-stop id from the annotation;
     * onResume calls it on every resume.
     */
    @APitStop(vvalue = R.string.pitstop_wait_for_fragment_in_manager)
    private void waitForCurrentPage(Fragment fragment) {
        JoinPoint point = Factory.makeJP(ajc$tjp_10, this, this, fragment);
        PitStopAspect aspect = PitStopAspect.aspectOf();
        Object[] state = {this, fragment, point};
        aspect.ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(
                new MaterialPostCategoriesFragment$AjcClosure25(state), point);
    }

    static final void waitForCurrentPage_aroundBody24(MaterialPostCategoriesFragment fragment, Fragment currentFragment,
            JoinPoint point) {
        // The lambda captures this fragment, so every result reported through NavigationHelper is
        // routed to showPostPageForResult.
        NavigationHelper.activate((actionUrl, message, result) -> fragment.showPostPageForResult(actionUrl, message, result));
    }

    /**
     * Body seen by the pit-stop advice; it continues into the navigator advice with the same join
     * point, so the Bundle comes from that inner advice.
     */
    static final Bundle showPostLocationsPage_aroundBody22(MaterialPostCategoriesFragment fragment, JoinPoint point) {
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        Object[] state = {fragment, point};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(
                new MaterialPostCategoriesFragment$AjcClosure21(state), point);
    }

    /**
     * The closures for the navigator methods call bodies like this one; each returns null, so the
     * Bundle those methods return comes from the advice.
     */
    static final Bundle showManageAccountDraftsPage_aroundBody18(MaterialPostCategoriesFragment fragment,
            JoinPoint point) {
        return null;
    }

    static final Bundle showManageAccountPostingsPage_aroundBody16(MaterialPostCategoriesFragment fragment,
            JoinPoint point) {
        return null;
    }

    static final Bundle showMyAccountsPageBack_aroundBody12(MaterialPostCategoriesFragment fragment, JoinPoint point) {
        return null;
    }

    static final Bundle showPostLocationsPage_aroundBody20(MaterialPostCategoriesFragment fragment, JoinPoint point) {
        return null;
    }

    static final Bundle showPostPageBack_aroundBody14(MaterialPostCategoriesFragment fragment, JoinPoint point) {
        return null;
    }

    static final Drawable backgroundDrawable_aroundBody8(MaterialPostCategoriesFragment fragment,
            MaterialPostCategoriesFragment target, JoinPoint point) {
        return target.backgroundDrawable;
    }

    /**
     * Field read that closure 11 boxes for ThemesAspect in load.
     */
    static final int textColor_aroundBody10(MaterialPostCategoriesFragment fragment,
            MaterialPostCategoriesFragment target, JoinPoint point) {
        return target.textColor;
    }

    /**
     * Answers from the empty flag of FragmentsBackStackStatesStorage rather than from
     * backStackEmpty.
     */
    private boolean isBackStackEmpty() {
        return backStackEmpty_aroundBody5$advice(this, this, FragmentsNavigatorAspect.aspectOf(), null);
    }

    private static final boolean backStackEmpty_aroundBody4(MaterialPostCategoriesFragment fragment,
            MaterialPostCategoriesFragment target) {
        return target.backStackEmpty;
    }

    private static final boolean backStackEmpty_aroundBody5$advice(MaterialPostCategoriesFragment fragment,
            MaterialPostCategoriesFragment target, FragmentsNavigatorAspect aspect, AroundClosure closure) {
        return FragmentsBackStackStatesStorage.getInstance().empty();
    }

    /**
     * Answers from a static animating flag of FragmentsNavigatorAspect rather than from the
     * annotated field.
     */
    private boolean isFragmentTransitionInProgress() {
        return fragmentTransitionInProgress_aroundBody7$advice(this, this, FragmentsNavigatorAspect.aspectOf(), null);
    }

    private static final boolean fragmentTransitionInProgress_aroundBody6(MaterialPostCategoriesFragment fragment,
            MaterialPostCategoriesFragment target) {
        return target.fragmentTransitionInProgress;
    }

    private static final boolean fragmentTransitionInProgress_aroundBody7$advice(MaterialPostCategoriesFragment fragment,
            MaterialPostCategoriesFragment target, FragmentsNavigatorAspect aspect, AroundClosure closure) {
        return FragmentsNavigatorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FragmentsNavigatorAspect$com_velvetro_aspects_FragmentsNavigatorAspect$IS_ANIMATING();
    }

    /**
     * Package-visible; the callback reads it for its URL fallback.
     */
    final PostFormData getPostFormData() {
        return postFormData;
    }

    private void setPostFormData(PostFormData postFormData) {
        this.postFormData = postFormData;
    }
}
