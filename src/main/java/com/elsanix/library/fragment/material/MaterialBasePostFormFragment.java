/*
 * Abstract base for post-form screens. It takes form data and a price from the activation bundle
 * or from saved state, rebuilds its field views in load, and submits the form through the API
 * client when the menu action is chosen. Subclasses supply the page id, the menu ids, the
 * container layout and how a message blurb is shown. Reads of the annotated flag fields are
 * answered by aspect code rather than by the fields, and the navigation, notification and wait
 * methods only build a join point and pass it to an aspect's advice. Data arrives through activate
 * or onRestoreInstanceState, onInitViewsBase may add an error header, and ACTION_ANIMATION_END or
 * ACTION_RESTORED then calls load.
 */
package com.elsanix.library.fragment.material;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.elsanix.library.R;
import com.elsanix.library.adapter.material.MaterialPostFieldsAdapter;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.PostFieldFontColorHelper;
import com.elsanix.library.common.PostFormReportHelper;
import com.elsanix.library.common.UniversalItemHelper;
import com.elsanix.library.core.parser.response.PostResultContainerResponse;
import com.elsanix.library.fragment.BaseManageableFragment;
import com.elsanix.library.manager.NavigationHelper;
import com.elsanix.library.model.PostFormData;
import com.elsanix.library.model.PostResultContainer;
import com.elsanix.library.view.extra.material.MaterialPostFieldViewFactory;
import com.elsanix.library.view.extra.material.ReactiveViewsMediator;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.FragmentsNavigatorAspect;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.PitStopAspect;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AFragmentTransitionInProgress;
import com.velvetro.aspects.annotations.AFragmentsBackStackIsEmpty;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.APitStop;
import com.velvetro.aspects.classes.ActivityStateType;
import com.velvetro.aspects.classes.FieldsStatesStorage;
import com.velvetro.aspects.classes.FragmentsBackStackStatesStorage;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.ViewHelper;
import com.velvetro.utils.common.managers.ToastManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public abstract class MaterialBasePostFormFragment extends BaseManageableFragment {

    /**
     * Tag on the error header WebView, which lets load keep that view while it removes every other
     * child of the container.
     */
    private static final String ERROR_HEADER_TAG = "ERROR_HEADER_TAG";
    /**
     * Saved-state keys written by onSaveInstanceState and read back by onRestoreInstanceState. The
     * form data is stored under its key as a marshalled byte array.
     */
    private static final String EXTRA_POST_FORM_DATA = "EXTRA_POST_FORM_DATA";
    private static final String EXTRA_PASSED_STACK_ID = "EXTRA_PASSED_STACK_ID";
    private static final String EXTRA_PRICE = "EXTRA_PRICE";

    // Join point static parts used by the woven aspects.
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * tjp_0 and tjp_1 describe the two reads of isCurrentPostCreated and tjp_2 its write. The rest
     * describe executions of the annotated navigation, notification and wait methods.
     */
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_8;

    private static final String TAG;

    static {
        // This must run before TAG and before any join point is built, because every join point in
        // this class is made from one of these static parts.
        ajc$preClinit();
        TAG = MaterialBasePostFormFragment.class.getSimpleName();
    }

    /**
     * isBackStackEmpty does not read this field; it answers from FragmentsBackStackStatesStorage.
     */
    @AFragmentsBackStackIsEmpty
    private boolean backStackEmpty;
    /**
     * isFragmentTransitionInProgress does not read this field; it returns
     * FragmentsNavigatorAspect's IS_ANIMATING value.
     */
    @AFragmentTransitionInProgress
    private boolean fragmentTransitionInProgress;
    /**
     * setCurrentPostCreated stores a Boolean here, but reads go through FieldAccessorAspect, which
     * looks the value up by the vvalue resource id. Because persistent is true, the lookup may
     * also consult FieldsStatesStorage.
     */
    @AFieldAccessor(persistent = true, vvalue = R.string.field_post_current_created, weakReference = false)
    private Object isCurrentPostCreated;
    /**
     * Price text taken from the last PostResultContainer or from saved state. The fee text and the
     * has-fee check both derive from it.
     */
    private String price;
    private PostFormData postFormData;
    /**
     * EditText views that the last load found under the container; hideKeyBoard searches them for
     * the focused field. Stays null until load has built fields.
     */
    private HashSet<View> editableViews;
    /**
     * Filled lazily by getInputMethodManager once a live activity is available.
     */
    private InputMethodManager inputMethodManager;
    /**
     * String resource id of the page that opened this form. ACTION_GO_BACK uses it to choose where
     * to return when the back stack is empty; it is 0 when nothing was passed.
     */
    private int stackPageId;
    /**
     * Set when the user backs out or loading is canceled, and cleared by onNext. The submission
     * callback skips navigation while it is true.
     */
    private boolean canceled;

    /**
     * Builds one static part per join point in this class: two reads and one write of
     * isCurrentPostCreated, and six method executions.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("MaterialBasePostFormFragment.java", MaterialBasePostFormFragment.class);
        ajc$tjp_0 = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "isCurrentPostCreated",
                "com.elsanix.library.fragment.material.MaterialBasePostFormFragment", "java.lang.Object"), 76);
        ajc$tjp_1 = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "isCurrentPostCreated",
                "com.elsanix.library.fragment.material.MaterialBasePostFormFragment", "java.lang.Object"), 76);
        ajc$tjp_2 = factory.makeSJP("field-set",
                factory.makeFieldSig("2", "isCurrentPostCreated",
                "com.elsanix.library.fragment.material.MaterialBasePostFormFragment", "java.lang.Object"), 80);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showMyAccountsPageBack",
                "com.elsanix.library.fragment.material.MaterialBasePostFormFragment", "", "", "",
                "android.os.Bundle"), 330);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showPostPageBack",
                "com.elsanix.library.fragment.material.MaterialBasePostFormFragment", "", "", "",
                "android.os.Bundle"), 337);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "hideSearchActionBar",
                "com.elsanix.library.fragment.material.MaterialBasePostFormFragment", "", "", "", "void"), 362);
        ajc$tjp_6 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showManageAccountPostingsPage",
                "com.elsanix.library.fragment.material.MaterialBasePostFormFragment", "", "", "",
                "android.os.Bundle"), 435);
        ajc$tjp_7 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showManageAccountDraftsPage",
                "com.elsanix.library.fragment.material.MaterialBasePostFormFragment", "", "", "",
                "android.os.Bundle"), 441);
        ajc$tjp_8 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "waitForCurrentPage",
                "com.elsanix.library.fragment.material.MaterialBasePostFormFragment",
                "androidx.fragment.app.Fragment", "fragment", "", "void"), 452);
    }

    /**
     * Renders the housing blurb.
     *
     * @param blurb the blurb
     */
    protected abstract void renderHousingBlurb(String blurb);

    /**
     * Get page id int.
     *
     * @return the int
     */
    protected abstract int getPageId();

    /**
     * Get the menu action id.
     *
     * @return the int
     */
    protected abstract int menuActionId();

    /**
     * Get the menu action text id.
     *
     * @return the int
     */
    protected abstract int menuActionTextId();

    /**
     * Gets the view container.
     *
     * @return the view container
     */
    protected abstract LinearLayout getViewContainer();

    /**
     * Scans every Bundle among the varargs, so a later bundle overrides the stack id or form data
     * set by an earlier one. Non-Bundle and null entries are ignored, and super.activate always
     * receives the original arguments.
     */
    @Override
    public void activate(Bundle savedInstanceState, Object... data) {
        if (data != null && data.length > 0) {
            for (Object o : data) {
                if (o != null && o instanceof Bundle) {
                    Bundle extras = (Bundle) o;

                    if (extras.containsKey("EXTRA_STACK_ID")) {
                        setStackPageId(extras.getInt("EXTRA_STACK_ID"));
                    }

                    if (extras.containsKey("EXTRA_DATA")) {
                        Parcelable parcelable = extras.getParcelable("EXTRA_DATA");
                        // EXTRA_DATA may hold a full result container, which also brings the
                        // price, or bare PostFormData, which leaves the price unchanged. Any other
                        // parcelable is ignored.
                        if (parcelable instanceof PostResultContainer) {
                            PostResultContainer postResultContainer = extras.getParcelable("EXTRA_DATA");
                            if (postResultContainer != null) {
                                setPostFormData(postResultContainer.getModel());
                                this.price = postResultContainer.getPrice();

                                // Each time the form data is replaced, here or on restore, it is
                                // passed to PostFieldFontColorHelper.updateRequiredFieldColor.
                                PostFieldFontColorHelper.updateRequiredFieldColor(getPostFormData());
                            }
                        } else if (parcelable instanceof PostFormData) {
                            setPostFormData((PostFormData) parcelable);

                            PostFieldFontColorHelper.updateRequiredFieldColor(getPostFormData());
                        }
                    }
                }
            }
        }

        super.activate(savedInstanceState, data);
    }

    private int getStackPageId() {
        return stackPageId;
    }

    private void setStackPageId(int stackPageId) {
        this.stackPageId = stackPageId;
    }

    /**
     * The answer comes from the advice body, which returns FragmentsBackStackStatesStorage's
     * empty() and never reads the field. A null closure is passed because that body does not
     * proceed.
     */
    private boolean isBackStackEmpty() {
        return backStackEmpty_aroundBody5$advice(this, this, FragmentsNavigatorAspect.aspectOf(), null);
    }

    private static final boolean backStackEmpty_aroundBody4(MaterialBasePostFormFragment target,
            MaterialBasePostFormFragment fragment) {
        return fragment.backStackEmpty;
    }

    private static final boolean backStackEmpty_aroundBody5$advice(MaterialBasePostFormFragment target,
            MaterialBasePostFormFragment fragment, FragmentsNavigatorAspect aspect, AroundClosure closure) {
        return FragmentsBackStackStatesStorage.getInstance().empty();
    }

    /**
     * Goes through FieldAccessorAspect twice. The first resolved value is only checked for being a
     * Boolean, and the second read supplies the returned value.
     */
    private boolean isCurrentPostCreated() {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        Object value = isCurrentPostCreated_aroundBody1$advice(this, this, point, FieldAccessorAspect.aspectOf(),
                null, point);
        // If the aspect resolves null or a non-Boolean value, the answer is false instead of a
        // cast.
        if (!(value instanceof Boolean)) {
            return false;
        }
        JoinPoint secondPoint = Factory.makeJP(ajc$tjp_1, this, this);
        return (Boolean) isCurrentPostCreated_aroundBody3$advice(this, this, secondPoint,
                FieldAccessorAspect.aspectOf(), null, secondPoint);
    }

    private static final Object isCurrentPostCreated_aroundBody0(MaterialBasePostFormFragment target,
            MaterialBasePostFormFragment fragment, JoinPoint point) {
        return fragment.isCurrentPostCreated;
    }

    // Resolves the field value from the accessor aspect's caches and stored states.
    private static final Object isCurrentPostCreated_aroundBody1$advice(MaterialBasePostFormFragment target,
            MaterialBasePostFormFragment fragment, JoinPoint point, FieldAccessorAspect aspect, AroundClosure closure,
            JoinPoint fieldPoint) {
        // The annotation on the accessed field drives the lookup. Its vvalue is the key, or -1
        // when no annotation is found, and persistent counts as true when there is no annotation.
        AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(fieldPoint);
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
        Object frontActivity = null;
        // Only a positive key is looked up. Otherwise, or when every lookup misses, assignDefValue
        // receives the key and null.
        if (vvalue > 0) {
            // Lookup order: the weak-reference cache, then FieldsStatesStorage when persistent,
            // then the strong-reference cache, then the front-activity-state case. The first hit
            // goes through assignDefValue.
            Object cached = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
                    .get(vvalue);
            if (cached != null) {
                WeakReference reference = (WeakReference) cached;
                // A weak-cache entry is used even when its referent has been collected;
                // assignDefValue then receives null.
                return aspect.assignDefValue(vvalue, reference != null ? reference.get() : frontActivity);
            }
            Object stored;
            if (persistent && (stored = FieldsStatesStorage.getInstance().get(vvalue)) != null) {
                return aspect.assignDefValue(vvalue, stored);
            }
            stored = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect)
                    .get(vvalue);
            if (stored != null) {
                return aspect.assignDefValue(vvalue, stored);
            }
            // For the front-activity-state key, the answer is the ActivityStateType recorded for
            // the front activity's class name. It is UNDEFINED when the activity reference is gone
            // or no state is recorded, and this path bypasses assignDefValue.
            if (vvalue == R.string.field_front_activity_state) {
                WeakReference reference = (WeakReference) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
                        .get(R.string.field_front_activity);
                if (reference != null) {
                    frontActivity = (Activity) reference.get();
                }
                if (frontActivity != null) {
                    String name = frontActivity.getClass().getName();
                    ActivityStateType type = (ActivityStateType) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$activitiesStates(aspect)
                            .get(name);
                    return type == null ? ActivityStateType.UNDEFINED : type;
                }
                return ActivityStateType.UNDEFINED;
            }
        }
        return aspect.assignDefValue(vvalue, null);
    }

    private static final Object isCurrentPostCreated_aroundBody2(MaterialBasePostFormFragment target,
            MaterialBasePostFormFragment fragment, JoinPoint point) {
        return fragment.isCurrentPostCreated;
    }

    // Resolves the field value from the accessor aspect's caches and stored states.
    private static final Object isCurrentPostCreated_aroundBody3$advice(MaterialBasePostFormFragment target,
            MaterialBasePostFormFragment fragment, JoinPoint point, FieldAccessorAspect aspect, AroundClosure closure,
            JoinPoint fieldPoint) {
        // Same lookup as the first advice body; this copy serves the second read in
        // isCurrentPostCreated.
        AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(fieldPoint);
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
        Object frontActivity = null;
        if (vvalue > 0) {
            Object cached = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
                    .get(vvalue);
            if (cached != null) {
                WeakReference reference = (WeakReference) cached;
                return aspect.assignDefValue(vvalue, reference != null ? reference.get() : frontActivity);
            }
            Object stored;
            if (persistent && (stored = FieldsStatesStorage.getInstance().get(vvalue)) != null) {
                return aspect.assignDefValue(vvalue, stored);
            }
            stored = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect)
                    .get(vvalue);
            if (stored != null) {
                return aspect.assignDefValue(vvalue, stored);
            }
            if (vvalue == R.string.field_front_activity_state) {
                WeakReference reference = (WeakReference) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
                        .get(R.string.field_front_activity);
                if (reference != null) {
                    frontActivity = (Activity) reference.get();
                }
                if (frontActivity != null) {
                    String name = frontActivity.getClass().getName();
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
     * Sets current post created.
     *
     * @param currentPostCreated the current post created
     */
    public void setCurrentPostCreated(boolean currentPostCreated) {
        // The boxed value and the field-set join point go to FieldAccessorAspect's before advice,
        // so the aspect sees the new value before the field is assigned.
        Boolean value = currentPostCreated;
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, value);
        FieldAccessorAspect.aspectOf().ajc$before$com_velvetro_aspects_FieldAccessorAspect$2$1e68683(value, point);
        this.isCurrentPostCreated = value;
    }

    /**
     * Gets fee.
     *
     * @return the fee
     */
    protected String fee() {
        // Prefixes the stored price with a dollar sign: a price of "25" gives "$25".
        return "$" + price;
    }

    /**
     * Posting has fee boolean.
     *
     * @return the boolean
     */
    protected boolean postingHasFee() {
        // Only the exact text "0" means no fee. Null, "" or "0.00" all count as a fee.
        return !TextUtils.equals(price, "0");
    }

    /**
     * Gets post form data.
     *
     * @return the post form data
     */
    protected PostFormData getPostFormData() {
        return postFormData;
    }

    /**
     * Sets post form data.
     *
     * @param postFormData the post form data
     */
    private void setPostFormData(PostFormData postFormData) {
        this.postFormData = postFormData;
    }

    /**
     * Is canceled boolean.
     *
     * @return the boolean
     */
    public boolean isCanceled() {
        return canceled;
    }

    /**
     * Sets canceled.
     *
     * @param canceled the canceled
     */
    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Opting into the options menu is what makes onCreateOptionsMenu add the subclass's action
        // item.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The action item uses the subclass's id and text and is always shown in the action bar.
        // onOptionsItemSelected matches it by the same id.
        MenuItem action = menu.add(Menu.NONE, menuActionId(), Menu.NONE, menuActionTextId());
        action.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A tap on the action during a fragment transition does not submit; it falls through to
        // super.
        if (item.getItemId() == menuActionId()) {
            if (!isFragmentTransitionInProgress()) {
                onNext();

                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public Object notify(Bundle data) {
        // Dispatches on the action extracted from the bundle. Cases that break go on to
        // super.notify, while cases that return stop here.
        switch (extractAction(data)) {
            case Constants.ACTION_GO_BACK:
                // Going back first marks the fragment canceled, so a submission callback that
                // arrives later will not navigate.
                setCanceled(true);

                // With an empty back stack, the post-created flag is cleared and the target
                // depends on the stack page id: the postings page, the drafts page, or the
                // categories page for any other id, including 0.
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
                            switchToCategoriesPage();
                            break;
                    }
                } else {
                    // With pages on the back stack, a progress indicator is shown and the previous
                    // page is restored through showPostPageBack.
                    showProgress();

                    showPostPageBack();
                }
                return true;
            case Constants.ACTION_RESTORED:
                // A restored fragment rebuilds its action bar for its page id and then rebuilds
                // its fields.
                setupActionBar(getPageId());

                load();
                break;
            case Constants.ACTION_LOAD_CANCELED:
                setCanceled(true);
                break;
            case Constants.ACTION_ANIMATION_END:
                if (VelvetroApplication.DEBUG) {
                    Logger.d(TAG, this + " ACTION_ANIMATION_END");
                }
                // Fields are built only after the entry animation has ended.
                load();
                break;
            case Constants.ACTION_PAGE_ID:
                // The subclass page id is returned, boxed, as the notify result.
                return getPageId();
            case Constants.ACTION_CLOSE_KEYBOARD:
                hideKeyBoard();
                return true;
            case Constants.ACTION_ERROR:
                // Reports the issue with location strings, the form title ("Undefined" when no
                // form is loaded) and the bundle message, shows a generic connectivity toast, and
                // hides the dialog opened by onNext.
                String message = data != null ? data.getString("EXTRA_MESSAGE") : null;

                PostFormData postFormData = getPostFormData();

                String category = postFormData != null ? UniversalItemHelper.createTitle(postFormData)
                        : "Undefined";

                AllAnalyticsServices.getInstance().postFormIssues(PostFormReportHelper.locationString(),
                        PostFormReportHelper.rawLocationString(), category,
                        PostFormReportHelper.uberProxyString(), message);

                ToastManager.getInstance().showToast(R.string.connectivity_error_message_def);

                hideProgressDialog();
                return true;
        }

        return super.notify(data);
    }

    /**
     * Protected hook for subclasses. It hides the search action bar, restores saved state if there
     * is any, and inserts an error header at index 0 when the form has a non-empty error text.
     */
    protected void onInitViewsBase() {
        hideSearchActionBar();

        if (hasRestoredState()) {
            onRestoreInstanceState(getSavedInstanceState());
        }

        PostFormData form = getPostFormData();
        if (form != null && !TextUtils.isEmpty(form.getError())) {
            // The error is shown in a WebView tagged ERROR_HEADER_TAG, so later calls to load
            // leave it in place at the top of the container.
            WebView webView = new WebView(getActivity());
            webView.loadData(String.format("<div role=\"alert\">%s</div>", form.getError()), "text/html", null);
            webView.setTag(ERROR_HEADER_TAG);

            getViewContainer().addView(webView, 0);
        }
    }

    /**
     * Hide keyboard.
     */
    protected void hideKeyBoard() {
        // Only fields collected by load are searched. If no field is focused or no
        // InputMethodManager is available, nothing happens.
        EditText editText = getFocusedEditTextView();
        if (editText != null) {
            InputMethodManager imm = getInputMethodManager();
            if (imm != null) {
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

                editText.clearFocus();
            }
        }
    }

    @ANotify(vvalue = R.string.notify_hide_search_action_bar)
    public void hideSearchActionBar() {
        JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
    }

    /**
     * Returns the first EditText in editableViews that has focus, or null when there are no fields
     * or none is focused.
     */
    private EditText getFocusedEditTextView() {
        if (editableViews != null) {
            for (View view : editableViews) {
                if (view instanceof EditText) {
                    if (view.hasFocus()) {
                        return (EditText) view;
                    }
                }
            }
        }

        return null;
    }

    private InputMethodManager getInputMethodManager() {
        // Stays null while the activity is missing or not alive, so callers must handle null; the
        // next call tries again.
        if (inputMethodManager == null) {
            Activity a = getActivity();
            if (Compatibility.isActivityAlive(a)) {
                inputMethodManager = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
            }
        }

        return inputMethodManager;
    }

    protected boolean isFragmentTransitionInProgress() {
        // The answer is FragmentsNavigatorAspect's IS_ANIMATING value and never the annotated
        // field.
        return fragmentTransitionInProgress_aroundBody7$advice(this, this, FragmentsNavigatorAspect.aspectOf(), null);
    }

    private static final boolean fragmentTransitionInProgress_aroundBody6(MaterialBasePostFormFragment target,
            MaterialBasePostFormFragment fragment) {
        return fragment.fragmentTransitionInProgress;
    }

    private static final boolean fragmentTransitionInProgress_aroundBody7$advice(MaterialBasePostFormFragment target,
            MaterialBasePostFormFragment fragment, FragmentsNavigatorAspect aspect, AroundClosure closure) {
        return FragmentsNavigatorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FragmentsNavigatorAspect$com_velvetro_aspects_FragmentsNavigatorAspect$IS_ANIMATING();
    }

    /**
     * Clears the canceled flag before submitting, so only a cancel after this point stops the
     * callback from navigating. The dialog shown here is hidden by that callback.
     */
    protected void onNext() {
        hideKeyboard();

        setCanceled(false);

        showProgressDialog();
        // The two class arguments name the response and result types for the API client; the
        // result reaches MaterialBasePostFormFragment$1.onResult.
        getApiClient().formAsync(getPostFormData(), new MaterialBasePostFormFragment$1(this),
                PostResultContainerResponse.class, PostResultContainer.class);
    }

    /**
     * Route handler given to NavigationHelper; it forwards the URL and result container to
     * showUniversalPostPage.
     */
    private void routeToUniversalPostPage(String actionUrl, String tag, PostResultContainer postResultContainer) {
        showUniversalPostPage(actionUrl, postResultContainer);
    }

    /**
     * Only one of the two onAttach overloads sets up the action bar: this one below API 23, and
     * the Context overload from API 23 on.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        if (!Compatibility.atLeastM23()) {
            onAttachAction();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (Compatibility.atLeastM23()) {
            onAttachAction();
        }
    }

    private void onAttachAction() {
        setupActionBar(getPageId());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume registers this fragment's route handler again, through the pit-stop aspect.
        waitForCurrentPage(this);
    }

    /**
     * Runs only through PitStopAspect's around advice, which receives a closure holding this
     * fragment, the argument and the join point.
     */
    @APitStop(vvalue = R.string.pitstop_wait_for_fragment_in_manager)
    private void waitForCurrentPage(final Fragment fragment) {
        JoinPoint point = Factory.makeJP(ajc$tjp_8, this, this, fragment);
        PitStopAspect aspect = PitStopAspect.aspectOf();
        Object[] state = {this, fragment, point};
        aspect.ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(
                new MaterialBasePostFormFragment$AjcClosure17(state), point);
    }

    static final void waitForCurrentPage_aroundBody16(MaterialBasePostFormFragment fragment, Fragment currentPage,
            JoinPoint point) {
        // The lambda keeps a reference to this fragment, so routes handed to NavigationHelper
        // after registration are sent to it.
        NavigationHelper.activate((actionUrl, tag, postResultContainer) ->
                fragment.routeToUniversalPostPage(actionUrl, tag, postResultContainer));
    }

    /**
     * Writes the form data as a marshalled byte array (null when there is none), the stack page id
     * and the price, under the keys that onRestoreInstanceState reads.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        PostFormData postFormData = getPostFormData();
        outState.putByteArray(EXTRA_POST_FORM_DATA,
                postFormData != null ? postFormData.marshall() : null);
        outState.putInt(EXTRA_PASSED_STACK_ID, getStackPageId());
        outState.putString(EXTRA_PRICE, price);

        super.onSaveInstanceState(outState);
    }

    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            PostFormData form = PostFormData.fromBlob(savedInstanceState.getByteArray(EXTRA_POST_FORM_DATA));

            setPostFormData(form);

            PostFieldFontColorHelper.updateRequiredFieldColor(getPostFormData());

            // Missing keys give Bundle defaults: a stack id of 0, which later selects the
            // categories page, and a null price.
            setStackPageId(savedInstanceState.getInt(EXTRA_PASSED_STACK_ID));

            this.price = savedInstanceState.getString(EXTRA_PRICE);
        }
    }

    /**
     * Rebuilds the fields from scratch. It returns early if the fragment is not added or has no
     * container, removes every child except the error header, shows any blurb, then adds one view
     * per adapter position.
     */
    private void load() {
        if (!isAdded()) {
            return;
        }

        hideProgress();

        LinearLayout viewContainer = getViewContainer();
        if (viewContainer == null) {
            return;
        }

        int count = viewContainer.getChildCount();
        // Children are collected first and removed afterwards, so removals do not shift the
        // indexes used by the scanning loop.
        List<View> viewsToRemove = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            View view = viewContainer.getChildAt(i);

            if (ERROR_HEADER_TAG.equals(view.getTag())) {
                continue;
            }

            viewsToRemove.add(view);
        }

        for (int i = 0; i < viewsToRemove.size(); i++) {
            viewContainer.removeView(viewsToRemove.get(i));
        }

        PostFormData postFormData = getPostFormData();
        if (postFormData != null) {
            String blurb = postFormData.getMessage();
            if (!TextUtils.isEmpty(blurb)) {
                renderHousingBlurb(blurb);
            }

            // The fields of this form tell each other their changes through one mediator.
            MaterialPostFieldViewFactory.injectMediator(new ReactiveViewsMediator());
            // Each view is taken from the adapter without a convertView or parent and is appended
            // in adapter order after the kept header.
            MaterialPostFieldsAdapter adapter = new MaterialPostFieldsAdapter(getActivity());
            adapter.setPostFormData(postFormData);

            for (int i = 0; i < adapter.getCount(); i++) {
                View item = adapter.getView(i, null, null);

                viewContainer.addView(item);
            }

            // Collected again on every load, so hideKeyBoard only searches the current fields.
            editableViews = ViewHelper.findChildViews(viewContainer, EditText.class);
        }
    }

    /**
     * The navigation methods from here on do nothing themselves. Each builds its join point and
     * passes a closure to FragmentsNavigatorAspect's around advice and returns the Bundle that
     * advice returns. The annotation carries the page, target and animation options.
     */
    @AFragmentsTransition(page = R.string.page_material_my_accounts, restoreState = true,
            reverseAnimation = true, target = R.id.activity_frame, uniquePage = true)
    public Bundle showMyAccountsPageBack() {
        JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this);
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        Object[] state = {this, point};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(
                new MaterialBasePostFormFragment$AjcClosure9(state), point);
    }

    /**
     * Body reached through the closure when the advice proceeds; it yields no bundle.
     */
    static final Bundle showMyAccountsPageBack_aroundBody8(MaterialBasePostFormFragment fragment, JoinPoint point) {
        return null;
    }

    /**
     * Unlike the other transitions, page and target are 0 and stack is true. Within this class it
     * is called only from ACTION_GO_BACK when the back stack is not empty.
     */
    @AFragmentsTransition(page = 0, restoreState = true, reverseAnimation = true, stack = true, target = 0)
    public Bundle showPostPageBack() {
        JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this);
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        Object[] state = {this, point};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(
                new MaterialBasePostFormFragment$AjcClosure11(state), point);
    }

    static final Bundle showPostPageBack_aroundBody10(MaterialBasePostFormFragment fragment, JoinPoint point) {
        return null;
    }

    /**
     * Within this class it is reached only from ACTION_GO_BACK, with an empty back stack, when the
     * stack page id is the postings page.
     */
    @AFragmentsTransition(page = R.string.page_material_manage_account_postings, restoreState = true,
            reverseAnimation = true, target = R.id.activity_frame, uniquePage = true)
    private Bundle showManageAccountPostingsPage() {
        JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this);
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        Object[] state = {this, point};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(
                new MaterialBasePostFormFragment$AjcClosure13(state), point);
    }

    static final Bundle showManageAccountPostingsPage_aroundBody12(MaterialBasePostFormFragment fragment,
            JoinPoint point) {
        return null;
    }

    /**
     * Within this class it is reached only from ACTION_GO_BACK, with an empty back stack, when the
     * stack page id is the drafts page.
     */
    @AFragmentsTransition(page = R.string.page_material_manage_account_drafts, restoreState = true,
            reverseAnimation = true, target = R.id.activity_frame, uniquePage = true)
    private Bundle showManageAccountDraftsPage() {
        JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this);
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        Object[] state = {this, point};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(
                new MaterialBasePostFormFragment$AjcClosure15(state), point);
    }

    static final Bundle showManageAccountDraftsPage_aroundBody14(MaterialBasePostFormFragment fragment,
            JoinPoint point) {
        return null;
    }

}
