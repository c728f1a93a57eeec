/*
 * Shows the user's reply templates in a list filled by a cursor loader and, when opened in reply
 * mode with an ad, turns a tapped template into an email reply to that ad and then navigates back.
 * activate and onRestoreInstanceState fill the reply flag, ad, query and origin page from a
 * Bundle, and onSaveInstanceState writes the same keys back. onInitViews installs the layout
 * manager, applies restored state, starts the loader and creates the adapter; onLoadFinished and
 * onLoaderReset later swap cursors into that adapter. Several methods do nothing but build an
 * AspectJ join point and pass it to an aspect's advice, so their effect lives in that aspect.
 * Where the advice takes a closure, the static method ending in aroundBody holds the body it may
 * run.
 */
package com.elsanix.library.fragment;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsanix.library.R;
import com.elsanix.library.adapter.material.MaterialReplyTemplatesAdapter;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.analytics.Influx;
import com.elsanix.library.common.Constants;
import com.elsanix.library.interfaces.material.OnViewClickListener;
import com.elsanix.library.manager.MoPubLocalParametersHelper;
import com.elsanix.library.manager.ReplyToEmailHelper;
import com.elsanix.library.model.Ad;
import com.elsanix.library.model.Category;
import com.elsanix.library.model.FromPageType;
import com.elsanix.library.model.ReplyTemplate;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.provider.Contract;
import com.elsanix.library.view.BridgeTextView;
import com.elsanix.library.view.material.EmptyRecyclerView;
import com.velvetro.aspects.BackgroundAspectV2;
import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.FragmentsNavigatorAspect;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.ACustomFont;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.aspects.classes.ActivityStateType;
import com.velvetro.aspects.classes.FieldsStatesStorage;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.managers.ToastManager;

import java.lang.invoke.MethodHandles;
import java.lang.ref.WeakReference;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * The page id in the annotation is the same resource that notify returns for ACTION_PAGE_ID.
 */
@SuppressWarnings("unused")
@AFragmentPage(vvalue = R.string.page_reply_templates_list)
@AReceiver(vvalue = R.string.receiver_reply_templates_page)
public class ReplyTemplatesListFragment extends BaseManageableFragment implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Bundle keys shared by activate, onRestoreInstanceState and onSaveInstanceState; the origin
     * page type uses the literal key EXTRA_FROM_PAGE_TYPE rather than a constant.
     */
    public static final String EXTRA_RECYCLER_VIEW_STATE = "EXTRA_RECYCLER_VIEW_STATE";
    public static final String EXTRA_QUERY = "EXTRA_QUERY";
    public static final String EXTRA_IS_REPLY = "EXTRA_IS_REPLY";
    public static final String EXTRA_AD = "EXTRA_AD";

    /**
     * Loader id checked in onCreateLoader, onLoadFinished and onLoaderReset; any other id gets a
     * null loader and is ignored by both callbacks.
     */
    protected static final int REPLY_TEMPLATES_LOADER = 1;

    /**
     * Static join point descriptions set by ajc$preClinit during class initialization: 0 for the
     * constructor, 1 for reads of upAsArrow, and 2 to 8 for dismissPopup, setDefaultTitle, the
     * four page methods and sendReplyAnalytics in that order.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_8;

    /**
     * Read only through isUpAsArrow, which resolves it through the field accessor aspect instead
     * of the field itself; because it is marked persistent, the persistent storage lookup applies.
     */
    @AFieldAccessor(persistent = true, vvalue = R.string.field_force_up_as_arrow, weakReference = false)
    private static Object upAsArrow;

    /**
     * Search query taken from activate or restored state; saved with the instance state and
     * reported with the reply analytics.
     */
    protected String query;
    @ACustomFont(vvalue = R.string.font_helvetica_neue_light)
    protected BridgeTextView emptyView;
    protected EmptyRecyclerView listView;
    private final MoPubLocalParametersHelper moPubLocalParametersHelper;
    /**
     * Ad being replied to; only a Bundle value that is an Ad replaces it, and reply does nothing
     * while it is null.
     */
    private Ad ad;
    private MaterialReplyTemplatesAdapter replyTemplatesAdapter;
    /**
     * When true, a tapped template sends a reply, and ACTION_GO_BACK returns to the ad pages
     * instead of the categories page.
     */
    private boolean isReply;

    /**
     * Chooses the back target in showPageBack. Starts as UNKNOWN and is parsed with
     * FromPageType.valueOf, so a stored name matching no constant throws IllegalArgumentException.
     */
    private FromPageType fromPageType;

    static {
        // The join point descriptions must exist before any constructor or intercepted method
        // runs, since each one builds its join point from them.
        ajc$preClinit();
    }

    public ReplyTemplatesListFragment() {
        // Field setup sits inside try so that the notifications aspect's after advice for the
        // constructor join point runs even if setup throws.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            moPubLocalParametersHelper = new MoPubLocalParametersHelper();
            fromPageType = FromPageType.UNKNOWN;
        } finally {
            NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
        }
    }

    private static void ajc$preClinit() {
        // Registers one static join point per intercepted constructor, field read and method, each
        // carrying the signature the aspects match against.
        Factory factory = new Factory("ReplyTemplatesListFragment.java", ReplyTemplatesListFragment.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.elsanix.library.fragment.ReplyTemplatesListFragment", "", "", ""), 75);
        ajc$tjp_1 = factory.makeSJP("field-get",
                factory.makeFieldSig("a", "upAsArrow", "com.elsanix.library.fragment.ReplyTemplatesListFragment",
                        "java.lang.Object"), 298);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "dismissPopup", "com.elsanix.library.fragment.ReplyTemplatesListFragment",
                        "", "", "", "void"), 303);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setDefaultTitle", "com.elsanix.library.fragment.ReplyTemplatesListFragment",
                        "int", "title", "", "void"), 306);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showMaterialAdsPageBack",
                        "com.elsanix.library.fragment.ReplyTemplatesListFragment", "", "", "",
                        "android.os.Bundle"), 311);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showMaterialAdPageBack",
                        "com.elsanix.library.fragment.ReplyTemplatesListFragment", "", "", "",
                        "android.os.Bundle"), 318);
        ajc$tjp_6 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showCreateReplyTemplatePage",
                        "com.elsanix.library.fragment.ReplyTemplatesListFragment", "", "", "",
                        "android.os.Bundle"), 324);
        ajc$tjp_7 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showEditReplyTemplatePage",
                        "com.elsanix.library.fragment.ReplyTemplatesListFragment",
                        "com.elsanix.library.model.ReplyTemplate", "template", "", "android.os.Bundle"), 335);
        ajc$tjp_8 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "sendReplyAnalytics", "com.elsanix.library.fragment.ReplyTemplatesListFragment",
                        "", "", "", "void"), 410);
    }

    private BridgeTextView getEmptyView() {
        return emptyView;
    }

    protected static boolean isUpAsArrow() {
        // A null resolved value reads as false; otherwise the Boolean is unboxed, and a value of
        // any other type fails the cast with ClassCastException.
        JoinPoint point = Factory.makeJP(ajc$tjp_1, null, null);
        Boolean value = (Boolean) upAsArrow_aroundBody1$advice(point, FieldAccessorAspect.aspectOf(), null, point);
        return value != null ? value : false;
    }

    private static final Object upAsArrow_aroundBody0(JoinPoint point) {
        return upAsArrow;
    }

    // Resolves the upAsArrow field value through the field accessor caches and persistent storage.
    private static final Object upAsArrow_aroundBody1$advice(JoinPoint point, FieldAccessorAspect aspect,
            AroundClosure closure, JoinPoint fieldPoint) {
        // Without an annotation the id is -1, which skips every cache below and ends in
        // assignDefValue(-1, null).
        AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(fieldPoint);
        int fieldId = accessor != null ? accessor.vvalue() : -1;
        if (accessor != null) {
            accessor.weakReference();
        }
        // A missing annotation counts as persistent; the annotation on upAsArrow sets persistent
        // to true.
        boolean persistent = accessor == null || accessor.persistent();
        // Lookup order: weak cache, persistent storage, strong cache, then the derived front
        // activity state; the first hit wins and, except for that derived state, goes through
        // assignDefValue.
        if (fieldId > 0) {
            Object weakCached = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
                    .get(fieldId);
            // Any weak cache entry ends the search even when its referent has been collected, in
            // which case assignDefValue receives null.
            if (weakCached != null) {
                WeakReference reference = (WeakReference) weakCached;
                return aspect.assignDefValue(fieldId, reference != null ? reference.get() : null);
            }
            Object value;
            // The assignment inside the condition keeps the stored value in the same variable that
            // the strong cache lookup reuses below.
            if (persistent && (value = FieldsStatesStorage.getInstance().get(fieldId)) != null) {
                return aspect.assignDefValue(fieldId, value);
            }
            value = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect)
                    .get(fieldId);
            if (value != null) {
                return aspect.assignDefValue(fieldId, value);
            }
            // The front activity state is derived, not stored: the front activity comes from the
            // weak cache and its class name keys the activity state map, with UNDEFINED when
            // either is missing.
            if (fieldId == R.string.field_front_activity_state) {
                Activity activity = null;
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
        // Reached for a non-positive id, or when every lookup missed for an id other than the
        // front activity state.
        return aspect.assignDefValue(fieldId, null);
    }

    private void setReplyTemplatesAdapter(MaterialReplyTemplatesAdapter replyTemplatesAdapter) {
        this.replyTemplatesAdapter = replyTemplatesAdapter;
    }

    private MaterialReplyTemplatesAdapter getReplyTemplatesAdapter() {
        return replyTemplatesAdapter;
    }

    private Ad getAd() {
        return ad;
    }

    private void setAd(Ad ad) {
        this.ad = ad;
    }

    private void setAd(Parcelable parcelable) {
        // Overload for Bundle values: a null or non-Ad Parcelable leaves the current ad unchanged.
        if (parcelable instanceof Ad) {
            setAd((Ad) parcelable);
        }
    }

    private boolean isReply() {
        return isReply;
    }

    private void setReply(boolean reply) {
        isReply = reply;
    }

    @Override
    public void onAttach(Context context) {
        // Paired with the Activity overload so that onAttachAction runs from one of them only:
        // this one when Compatibility.atLeastM23 is true.
        super.onAttach(context);

        if (Compatibility.atLeastM23()) {
            onAttachAction();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // Runs onAttachAction only when Compatibility.atLeastM23 is false, the case the Context
        // overload skips.
        super.onAttach(activity);

        if (!Compatibility.atLeastM23()) {
            onAttachAction();
        }
    }

    private void onAttachAction() {
        setupActionBar(R.string.page_reply_templates_list);
    }

    @ANotify(vvalue = R.string.receiver_popup_listener)
    private void dismissPopup() {
        // Only builds the join point and fires the notifications aspect's before advice; the
        // annotation names the receiver involved. Called from onPause.
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
    }

    @Override
    public Object notify(Bundle data) {
        // ACTION_RESTORED only re-applies the action bar title and, like unmatched actions, then
        // falls through to the base class.
        int action = extractAction(data);
        switch (action) {
            case Constants.ACTION_GO_BACK:
                // Reply mode returns to the page chosen by showPageBack; otherwise back goes to
                // the categories page. Returning true marks the action as handled.
                if (isReply()) {
                    showPageBack();
                } else {
                    switchToCategoriesPage();
                }
                return true;
            case Constants.ACTION_RESTORED:
                setupActionBar(R.string.page_reply_templates_list);
                break;
            case Constants.ACTION_PAGE_ID:
                // Answers with the page id resource rather than a boolean.
                return R.string.page_reply_templates_list;
            case Constants.ACTION_RESTORE_CATEGORIES_PAGE:
                // Claimed as handled with no work, so the base class never sees it.
                return true;
        }

        return super.notify(data);
    }

    @Override
    public void activate(Bundle data, Object... params) {
        super.activate(data, params);

        // Scans every Bundle among params, so a later bundle overwrites values from an earlier
        // one; non-Bundle params are ignored.
        if (params != null && params.length > 0) {
            for (Object param : params) {
                if (param instanceof Bundle) {
                    Bundle bundle = (Bundle) param;
                    // getBoolean defaults to false, so a bundle without the key turns reply mode
                    // off.
                    setReply(bundle.getBoolean(EXTRA_IS_REPLY));
                    setAd(bundle.getParcelable(EXTRA_AD));
                    // Only keys that are present change fromPageType and query, so earlier values
                    // survive a bundle that lacks them.
                    if (bundle.containsKey("EXTRA_FROM_PAGE_TYPE")) {
                        String string = bundle.getString("EXTRA_FROM_PAGE_TYPE", FromPageType.UNKNOWN.toString());
                        fromPageType = FromPageType.valueOf(string);
                    }
                    if (bundle.containsKey(EXTRA_QUERY)) {
                        query = bundle.getString(EXTRA_QUERY);
                    }
                }
            }
        }
    }

    protected void onRestoreInstanceState(Bundle state) {
        // Restores what onSaveInstanceState wrote; the scroll state needs the layout manager that
        // onInitViews installs before calling this. A null state changes nothing.
        if (state != null) {
            query = state.getString(EXTRA_QUERY);
            RecyclerView listView = getListView();
            if (listView != null) {
                RecyclerView.LayoutManager layoutManager = listView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.onRestoreInstanceState(state.getParcelable(EXTRA_RECYCLER_VIEW_STATE));
                }
            }
            setReply(state.getBoolean(EXTRA_IS_REPLY));
            setAd(state.getParcelable(EXTRA_AD));
            // A missing or null entry yields the UNKNOWN name; unlike activate, every field is
            // overwritten here.
            String string = state.getString("EXTRA_FROM_PAGE_TYPE", FromPageType.UNKNOWN.toString());
            fromPageType = FromPageType.valueOf(string);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Loader<Cursor> loader = null;
        // Builds a CursorLoader over the reply template content URI with all columns, the
        // SELECT_WITH_HEADERS selection and no selection arguments, ordered by name and then by
        // larger timestamp first.
        switch (id) {
            case REPLY_TEMPLATES_LOADER: {
                final Context context = getActivity();
                final Uri contentUri = Contract.ReplyTemplate.contentUri;
                final String selection = Contract.ReplyTemplate.SELECT_WITH_HEADERS;
                final String sortOrder = "name DESC, timestamp DESC";
                loader = new CursorLoader(context, contentUri, null,
                        selection, null, sortOrder);
                break;
            }
        }

        return loader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        switch (loader.getId()) {
            case REPLY_TEMPLATES_LOADER: {
                // Uses the adapter that onInitViews created, swaps the new cursor into it and
                // reattaches it to the list.
                MaterialReplyTemplatesAdapter adapter = getReplyTemplatesAdapter();
                adapter.swapCursor(data);
                getListView().setAdapter(adapter);
                if (adapter.isEmpty()) {
                    // hide load progress if cursor is empty
                    hideProgress();
                    // The empty view gets its message text only after a load has come back empty.
                    getEmptyView().setText(R.string.fragment_reply_templates_empty_message);
                }
                break;
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        switch (loader.getId()) {
            case REPLY_TEMPLATES_LOADER: {
                // Detaches the empty view before clearing the adapter's cursor, then hands both to
                // performSafeCursorSwap; either may be null at this point.
                EmptyRecyclerView recyclerView = getListView();
                if (recyclerView != null) {
                    recyclerView.setEmptyView(null);
                }
                MaterialReplyTemplatesAdapter adapter = getReplyTemplatesAdapter();
                if (adapter != null) {
                    adapter.swapCursor(null);
                }
                performSafeCursorSwap(recyclerView, adapter);
                break;
            }
        }
    }

    protected void onInitViews() {
        // Order matters: the layout manager must be set before restored scroll state is applied,
        // and the adapter starts with a null cursor until onLoadFinished swaps one in.
        setDefaultTitle(R.string.fragment_reply_templates_title);

        getListView().setLayoutManager(new LinearLayoutManager(getActivity()));

        // проверка на восстановление состояния фрагмента
        if (hasRestoredState()) {
            onRestoreInstanceState(getSavedInstanceState());
        }

        // initLoader reuses an existing loader with this id rather than starting another query.
        getLoaderManager().initLoader(REPLY_TEMPLATES_LOADER, null, this);

        MaterialReplyTemplatesAdapter adapter = new MaterialReplyTemplatesAdapter(getActivity(), null);
        setReplyTemplatesAdapter(adapter);

        // Progress follows the empty view: a visible empty view shows the progress indicator, and
        // INVISIBLE or GONE hides it.
        getEmptyView().setOnVisibilityChangeListener(new BridgeTextView.OnVisibilityChangeListener() {
            private static JoinPoint.StaticPart ajc$tjp_0;

            static {
                ajc$preClinit();
            }

            {
                // Runs on construction of each listener and fires the notifications aspect's after
                // advice with the outer fragment as argument; the other two anonymous classes do
                // the same.
                JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, ReplyTemplatesListFragment.this);
                NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
            }

            private static void ajc$preClinit() {
                // MethodHandles.lookup().lookupClass() gives this anonymous class, so its join
                // point is registered against it rather than the fragment.
                Factory factory = new Factory("ReplyTemplatesListFragment.java", MethodHandles.lookup().lookupClass());
                ajc$tjp_0 = factory.makeSJP("constructor-execution",
                        factory.makeConstructorSig("0", "com.elsanix.library.fragment.ReplyTemplatesListFragment$1",
                                "com.elsanix.library.fragment.ReplyTemplatesListFragment", "arg0", ""), 100);
            }

            @Override
            public void setVisibility(int visibility) {
                if (visibility == View.VISIBLE) {
                    showProgress();
                } else {
                    hideProgress();
                }
            }
        });

        getListView().setEmptyView(getEmptyView());
        getListView().setAdapter(adapter);
        getListView().setOnViewItemClickListener(new OnViewClickListener() {
            private static JoinPoint.StaticPart ajc$tjp_0;

            static {
                ajc$preClinit();
            }

            {
                JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, ReplyTemplatesListFragment.this);
                NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
            }

            private static void ajc$preClinit() {
                Factory factory = new Factory("ReplyTemplatesListFragment.java", MethodHandles.lookup().lookupClass());
                ajc$tjp_0 = factory.makeSJP("constructor-execution",
                        factory.makeConstructorSig("0", "com.elsanix.library.fragment.ReplyTemplatesListFragment$2",
                                "com.elsanix.library.fragment.ReplyTemplatesListFragment", "arg0", ""), 113);
            }

            @Override
            public void onViewClick(int position, Object item, int touchedViewXCoord, int touchedViewYCoord) {
                // Only ReplyTemplate items act, and only in reply mode; outside it a tap does
                // nothing.
                if (item instanceof ReplyTemplate) {
                    ReplyTemplate template = (ReplyTemplate) item;
                    if (isReply()) {
                        // Navigates back right after reply returns, including when reply stopped
                        // early with a failure toast.
                        reply(template);
                        showPageBack();
                    }
                }
            }
        });
    }

    protected void showPageBack() {
        // Pages opened from outside the app or from account management go back to
        // page_material_ad; every other origin, UNKNOWN included, goes back to page_material_ads.
        FromPageType fromPageType = this.fromPageType;
        if (fromPageType == FromPageType.FROM_OUTSIDE_OF_APP || fromPageType == FromPageType.FROM_MANAGE_ACCOUNTS) {
            showMaterialAdPageBack();
        } else {
            showMaterialAdsPageBack();
        }
    }

    private void reply(ReplyTemplate template) {
        // Does nothing unless the fragment is added and both ad and template are non-null. An
        // empty reply address shows the failure toast and stops; an empty subject falls back to
        // the ad title and an empty body to the ad link.
        if (isAdded()) {
            Ad ad = getAd();
            if (ad != null && template != null) {
                String replyMail = ad.getReplyMail();
                if (TextUtils.isEmpty(replyMail)) {
                    ToastManager.getInstance().showToast(R.string.fragment_reply_templates_failed, Toast.LENGTH_LONG);
                    return;
                }
                String replySubject = ad.getReplySubject();
                if (TextUtils.isEmpty(replySubject)) {
                    replySubject = ad.getTitle();
                }
                String replyBody = ad.getReplyBody();
                if (TextUtils.isEmpty(replyBody)) {
                    replyBody = ad.getLink();
                }

                // Analytics are started before ReplyToEmailHelper is called, so they do not depend
                // on whether an email app is found.
                sendReplyAnalytics();

                ReplyToEmailHelper.reply(getActivity(), replyMail, replySubject, template.getBody(), replyBody,
                        R.string.fragment_ad_no_email_apps_message, new Runnable() {
                            private static JoinPoint.StaticPart ajc$tjp_0;

                            static {
                                ajc$preClinit();
                            }

                            {
                                JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, ReplyTemplatesListFragment.this);
                                NotificationsAspect.aspectOf()
                                        .ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
                            }

                            private static void ajc$preClinit() {
                                Factory factory = new Factory("ReplyTemplatesListFragment.java", MethodHandles.lookup().lookupClass());
                                ajc$tjp_0 = factory.makeSJP("constructor-execution",
                                        factory.makeConstructorSig("0", "com.elsanix.library.fragment.ReplyTemplatesListFragment$3",
                                                "com.elsanix.library.fragment.ReplyTemplatesListFragment", "arg0", ""), 399);
                            }

                            @Override
                            public void run() {
                                ToastManager.getInstance().showToast(R.string.fragment_reply_templates_failed, Toast.LENGTH_LONG);
                            }
                        });
            }
        }
    }

    @ABackground(network = true)
    private void sendReplyAnalytics() {
        // The body runs through BackgroundAspectV2's around advice with a closure holding this
        // fragment and the join point; which thread it runs on is up to that aspect.
        JoinPoint point = Factory.makeJP(ajc$tjp_8, this, this);
        BackgroundAspectV2 aspect = BackgroundAspectV2.aspectOf();
        Object[] state = {this, point};
        aspect.ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new ReplyTemplatesListFragment$AjcClosure11(state),
                point);
    }

    static final void sendReplyAnalytics_aroundBody10(ReplyTemplatesListFragment fragment, JoinPoint point) {
        // Reads ad through the fragment when the body runs. When the top category href is empty
        // but the category href is not, the top category is looked up from the category href; for
        // example an empty top href, category href c and a lookup returning a category with href t
        // report t and c. A failed lookup leaves the top href empty.
        String topCategoryId = fragment.ad.getTopCategoryHref();
        String categoryId = fragment.ad.getCategoryHref();
        if (TextUtils.isEmpty(topCategoryId) && !TextUtils.isEmpty(categoryId)) {
            Category category = ContentProvidersHelper.categories().topByHref(categoryId);
            if (category != null) {
                topCategoryId = category.getHref();
            }
        }
        String link = fragment.ad.getLink();
        String locationId = fragment.ad.getLocationHref();

        // Both calls get the same category pair; Influx also receives the title, location href,
        // link and current query.
        AllAnalyticsServices.getInstance().adReplyWithTemplateClicked(topCategoryId, categoryId);
        Influx.INSTANCE.replied(fragment.ad.getTitle(), locationId, link, fragment.query, topCategoryId, categoryId);
    }

    public void editTemplate(Object view, ReplyTemplate template) {
        // The view argument is ignored; a null template is skipped, otherwise the edit page opens
        // for it.
        if (template != null) {
            showEditReplyTemplatePage(template);
        }
    }

    public void deleteTemplate(Object view, ReplyTemplate template) {
        // Removes the template by id; the list is not touched here, so any refresh comes through
        // the loader.
        if (template != null) {
            ContentProvidersHelper.replyTemplates().remove(template.getId());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes the keys that onRestoreInstanceState reads back; the scroll state is left out
        // when the list or its layout manager is missing.
        outState.putString(EXTRA_QUERY, query);
        RecyclerView listView = getListView();
        if (listView != null) {
            RecyclerView.LayoutManager layoutManager = listView.getLayoutManager();
            if (layoutManager != null) {
                outState.putParcelable(EXTRA_RECYCLER_VIEW_STATE, layoutManager.onSaveInstanceState());
            }
        }
        outState.putBoolean(EXTRA_IS_REPLY, isReply());
        outState.putParcelable(EXTRA_AD, getAd());
        // Stores the string that onRestoreInstanceState later passes to FromPageType.valueOf.
        outState.putString("EXTRA_FROM_PAGE_TYPE", fromPageType.toString());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Fires the dismissPopup notification on each pause, after the base class has paused.
        dismissPopup();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Only the create template action is handled here; other items go to the base class.
        if (itemId == R.id.action_create_reply_template) {
            showCreateReplyTemplatePage();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @ANotify(vvalue = R.string.action_set_default_title)
    public void setDefaultTitle(int resId) {
        // Puts the boxed resource id into the join point for the notifications aspect's before
        // advice; the method itself sets no title.
        JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, Conversions.intObject(resId));
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
    }

    @AFragmentsTransition(page = R.string.page_material_ads, uniquePage = true, animationIn = R.anim.anim_page_back_in,
            animationOut = R.anim.anim_page_back_out, target = R.id.activity_frame, restoreState = true)
    public Bundle showMaterialAdsPageBack() {
        // The transition described in the annotation is carried out by FragmentsNavigatorAspect's
        // around advice, and the returned Bundle is whatever that advice returns.
        JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this);
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        Object[] state = {this, point};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new ReplyTemplatesListFragment$AjcClosure3(state),
                point);
    }

    static final Bundle showMaterialAdsPageBack_aroundBody2(ReplyTemplatesListFragment fragment, JoinPoint point) {
        // Supplies no argument bundle for the back transition.
        return null;
    }

    @AFragmentsTransition(page = R.string.page_material_ad, uniquePage = true, animationIn = R.anim.anim_page_back_in,
            animationOut = R.anim.anim_page_back_out, target = R.id.activity_frame, restoreState = true)
    public Bundle showMaterialAdPageBack() {
        // Same route as showMaterialAdsPageBack, targeting the single ad page; its body also
        // returns null.
        JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this);
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        Object[] state = {this, point};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new ReplyTemplatesListFragment$AjcClosure5(state),
                point);
    }

    static final Bundle showMaterialAdPageBack_aroundBody4(ReplyTemplatesListFragment fragment, JoinPoint point) {
        return null;
    }

    @AFragmentsTransition(page = R.string.page_edit_reply_template, uniquePage = true, animate = false, target = R.id.activity_frame)
    public Bundle showCreateReplyTemplatePage() {
        // Same navigation advice without animation; the body builds the arguments for the edit
        // template page.
        JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this);
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        Object[] state = {this, point};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new ReplyTemplatesListFragment$AjcClosure7(state),
                point);
    }

    static final Bundle showCreateReplyTemplatePage_aroundBody6(ReplyTemplatesListFragment fragment, JoinPoint point) {
        // Sets only the origin page type and no edit flag, unlike the edit variant; a null origin
        // leaves the key out.
        Bundle args = new Bundle();
        EditReplyTemplateFragment.FromPageType pageType = fragment.getPageTypeForTemplateForm();
        if (pageType != null) {
            args.putString("EXTRA_FROM_PAGE_TYPE", pageType.toString());
        }
        return args;
    }

    protected EditReplyTemplateFragment.FromPageType getPageTypeForTemplateForm() {
        // Origin reported to the template form; overridable, and a null result drops
        // EXTRA_FROM_PAGE_TYPE from both page bundles.
        return EditReplyTemplateFragment.FromPageType.FROM_REPLY_TEMPLATE_LIST;
    }

    @AFragmentsTransition(page = R.string.page_edit_reply_template, uniquePage = true, animate = false, target = R.id.activity_frame)
    public Bundle showEditReplyTemplatePage(ReplyTemplate template) {
        // The template travels in both the join point and the closure state, so the advice can
        // hand it to the body.
        JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this, template);
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        Object[] state = {this, template, point};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new ReplyTemplatesListFragment$AjcClosure9(state),
                point);
    }

    static final Bundle showEditReplyTemplatePage_aroundBody8(ReplyTemplatesListFragment fragment,
            ReplyTemplate template, JoinPoint point) {
        // Marks the edit action, adds the template as a Parcelable and adds the origin the same
        // way as the create variant.
        Bundle args = new Bundle();
        args.putBoolean("EXTRA_ACTION_EDIT", true);
        args.putParcelable("EXTRA_REPLY_TEMPLATE", template);

        EditReplyTemplateFragment.FromPageType pageType = fragment.getPageTypeForTemplateForm();
        if (pageType != null) {
            args.putString("EXTRA_FROM_PAGE_TYPE", pageType.toString());
        }
        return args;
    }

    protected EmptyRecyclerView getListView() {
        // Returns the field as is; onLoaderReset and the state save and restore methods check the
        // result for null.
        return listView;
    }

}
