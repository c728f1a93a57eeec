/*
 * Fragment that lists saved searches from a content provider and lets the user open, edit,
 * re-filter or delete them. onInitViews sets up the RecyclerView, restores its scroll state and
 * starts the cursor loader. onLoadFinished and onLoaderReset then swap cursors in and out of the
 * adapter. Several methods only build a join point and hand it to NotificationsAspect,
 * BackgroundAspectV2, MainThreadAspect or FragmentsNavigatorAspect. Where real work exists, it
 * sits in static aroundBody methods that the advice calls back through AjcClosure objects. The
 * state field and STATE_ACCESSOR hold copies of the filter state being edited, which the listener
 * in onShowSearchFiltersListener reads on ACTION_UPDT_FILTERS.
 */
package com.elsanix.library.fragment.material;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsanix.agents.client.LLAgentsClient;
import com.elsanix.library.R;
import com.elsanix.library.adapter.material.MaterialSavedSearchesAdapter;
import com.elsanix.library.analytics.Influx;
import com.elsanix.library.common.CategoriesHelper;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.SearchFieldsStateAccessor;
import com.elsanix.library.fragment.BaseManageableFragment;
import com.elsanix.library.interfaces.material.OnViewClickListener;
import com.elsanix.library.manager.DialogsManager;
import com.elsanix.library.model.JSONValue;
import com.elsanix.library.model.Search;
import com.elsanix.library.model.SearchFieldsState;
import com.elsanix.library.model.SearchFiltersActivatorListener;
import com.elsanix.library.plugin.search.SearchRestPlugin;
import com.elsanix.library.plugin.search.interfaces.SearchRestPluginInterface;
import com.elsanix.library.plugin.search.model.DeleteSearchAgentResponse;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.provider.Contract;
import com.elsanix.library.view.BridgeTextView;
import com.elsanix.library.view.material.EmptyRecyclerView;
import com.velvetro.aspects.BackgroundAspectV2;
import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.FragmentsNavigatorAspect;
import com.velvetro.aspects.MainThreadAspect;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.ACustomFont;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.aspects.classes.ActivityStateType;
import com.velvetro.aspects.classes.FieldsStatesStorage;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.managers.ToastManager;

import java.lang.ref.WeakReference;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

@SuppressWarnings("magicnumber")
@AFragmentPage(vvalue = R.string.page_material_saved_searches)
@AReceiver(vvalue = R.string.receiver_saved_searches_page)
public class MaterialSavedSearchesFragment extends BaseManageableFragment implements LoaderManager.LoaderCallbacks<Cursor>
{
    /**
     * Loader id used by onCreateLoader and both loader callbacks. Only this id produces a cursor;
     * any other id is ignored or yields null.
     */
    protected static final int SAVED_SEARCHES_LOADER = 1;

    /**
     * Static join point parts, one for each advised constructor, field read or method. All are
     * assigned by ajc$preClinit from the static block.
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
    private static JoinPoint.StaticPart ajc$tjp_9;
    private static JoinPoint.StaticPart ajc$tjp_10;
    private static JoinPoint.StaticPart ajc$tjp_11;
    private static JoinPoint.StaticPart ajc$tjp_12;

    /**
     * Read through isUpAsArrow, which resolves the value from FieldAccessorAspect's caches and
     * FieldsStatesStorage rather than returning this field directly.
     */
    @AFieldAccessor(persistent = true, vvalue = R.string.field_force_up_as_arrow, weakReference = false)
    private static Object upAsArrow;

    static
    {
        ajc$preClinit();
    }

    /**
     * A null resolved value counts as false, so callers always get a plain boolean.
     */
    protected static boolean isUpAsArrow()
    {
        JoinPoint point = Factory.makeJP(ajc$tjp_1, null, null);
        Boolean value = (Boolean) upAsArrow_aroundBody1$advice(point, FieldAccessorAspect.aspectOf(), null, point);
        return value != null ? value.booleanValue() : false;
    }

    private static final Object upAsArrow_aroundBody0(JoinPoint point)
    {
        return upAsArrow;
    }

    // Resolves the value of upAsArrow through the FieldAccessorAspect caches.
    private static final Object upAsArrow_aroundBody1$advice(JoinPoint point, FieldAccessorAspect aspect,
            AroundClosure closure, JoinPoint fieldPoint)
    {
        // With no annotation, fieldId becomes -1 and persistent defaults to true. The cache
        // lookups below are then skipped and the result is assignDefValue(-1, null).
        AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(fieldPoint);
        int fieldId = accessor != null ? accessor.vvalue() : -1;
        if (accessor != null)
        {
            accessor.weakReference();
        }
        boolean persistent = accessor == null || accessor.persistent();
        // Lookup order for a positive id: weak cache, then persistent storage when persistent,
        // then strong cache, then the special front-activity-state case. Each hit goes through
        // assignDefValue.
        if (fieldId > 0)
        {
            Object weakValue = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
                    .get(fieldId);
            // A weak cache entry wins even if its referent has been collected. In that case null
            // is passed to assignDefValue and the later caches are not tried.
            if (weakValue != null)
            {
                WeakReference reference = (WeakReference) weakValue;
                return aspect.assignDefValue(fieldId, reference.get());
            }
            Object storedValue;
            if (persistent && (storedValue = FieldsStatesStorage.getInstance().get(fieldId)) != null)
            {
                return aspect.assignDefValue(fieldId, storedValue);
            }
            storedValue = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect)
                    .get(fieldId);
            if (storedValue != null)
            {
                return aspect.assignDefValue(fieldId, storedValue);
            }
            // The front activity state is not cached under its own id. It is derived from the
            // activity held under field_front_activity and looked up by class name. It falls back
            // to UNDEFINED when that activity or its entry is missing.
            if (fieldId == R.string.field_front_activity_state)
            {
                Activity activity = null;
                WeakReference reference = (WeakReference) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
                        .get(R.string.field_front_activity);
                if (reference != null)
                {
                    activity = (Activity) reference.get();
                }
                if (activity != null)
                {
                    String name = activity.getClass().getName();
                    ActivityStateType type = (ActivityStateType) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$activitiesStates(aspect)
                            .get(name);
                    return type == null ? ActivityStateType.UNDEFINED : type;
                }
                return ActivityStateType.UNDEFINED;
            }
        }
        // Reached when the id is not positive or no cache produced a value.
        return aspect.assignDefValue(fieldId, null);
    }

    private static final String TAG = MaterialSavedSearchesFragment.class.getSimpleName();

    public static final String EXTRA_RECYCLER_VIEW_STATE = "EXTRA_RECYCLER_VIEW_STATE";

    /**
     * Final and assigned in the constructor, so the null checks against it in editFilters and
     * notify always pass after construction.
     */
    private final SearchFiltersActivatorListener onShowSearchFiltersListener;

    /**
     * Static holder of the filter state being edited. editFilters sets it, and the listener's
     * onSearchFiltersChanged reads it to build the saved search.
     */
    final static SearchFieldsStateAccessor STATE_ACCESSOR = new SearchFieldsStateAccessor();

    /**
     * Package-private snapshot of the filter state when editing began. The listener compares a
     * search's new state against it to decide whether to call the server.
     */
    SearchFieldsState state;

    public MaterialSavedSearchesFragment()
    {
        // The listener is created inside try, so the NotificationsAspect after-advice in finally
        // runs whether or not creation succeeds.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        try
        {
            onShowSearchFiltersListener = new MaterialSavedSearchesFragment$1(this);
        }
        finally
        {
            NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
        }
    }

    /**
     * Assigns every ajc$tjp field exactly once. It runs from the static initializer, before any
     * constructor, field read or advised method can use them.
     */
    private static void ajc$preClinit()
    {
        Factory factory = new Factory("MaterialSavedSearchesFragment.java", MaterialSavedSearchesFragment.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.elsanix.library.fragment.material.MaterialSavedSearchesFragment", "", "", ""),
                145);
        ajc$tjp_1 = factory.makeSJP("field-get",
                factory.makeFieldSig("a", "upAsArrow", "com.elsanix.library.fragment.material.MaterialSavedSearchesFragment",
                "java.lang.Object"), 141);
        ajc$tjp_10 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "hideSearchActionBar",
                "com.elsanix.library.fragment.material.MaterialSavedSearchesFragment", "", "", "", "void"), 387);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "saveSearchFieldValue",
                "com.elsanix.library.fragment.material.MaterialSavedSearchesFragment",
                "java.lang.String:com.elsanix.library.model.JSONValue:boolean", "key:value:multiple", "",
                "void"), 214);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "clearAllSearchFieldValues",
                "com.elsanix.library.fragment.material.MaterialSavedSearchesFragment", "", "", "", "void"), 217);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "deleteSearchAgent",
                "com.elsanix.library.fragment.material.MaterialSavedSearchesFragment", "int", "id", "", "void"),
                250);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showCantDeleteSearchAgentToast",
                "com.elsanix.library.fragment.material.MaterialSavedSearchesFragment", "", "", "", "void"), 264);
        ajc$tjp_6 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "influxSavedSearchesOpened",
                "com.elsanix.library.fragment.material.MaterialSavedSearchesFragment",
                "java.lang.String:java.lang.String:java.lang.String", "query:href:catName", "", "void"), 269);
        ajc$tjp_7 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showAdsPage", "com.elsanix.library.fragment.material.MaterialSavedSearchesFragment",
                "com.elsanix.library.model.Search", "search", "", "android.os.Bundle"), 283);
        ajc$tjp_8 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "dismissPopup", "com.elsanix.library.fragment.material.MaterialSavedSearchesFragment",
                "", "", "", "void"), 381);
        ajc$tjp_9 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setDefaultTitle",
                "com.elsanix.library.fragment.material.MaterialSavedSearchesFragment", "int", "title", "",
                "void"), 384);
        // Constructor join points of the anonymous listeners created in onInitViews()
        ajc$tjp_11 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("0", "com.elsanix.library.fragment.material.MaterialSavedSearchesFragment$2",
                "com.elsanix.library.fragment.material.MaterialSavedSearchesFragment", "arg0", ""), 107);
        ajc$tjp_12 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("0", "com.elsanix.library.fragment.material.MaterialSavedSearchesFragment$3",
                "com.elsanix.library.fragment.material.MaterialSavedSearchesFragment", "arg0", ""), 119);
    }

    private void setSavedSearchesAdapter(MaterialSavedSearchesAdapter searchesAdapter)
    {
        this.savedSearchesAdapter = searchesAdapter;
    }

    protected EmptyRecyclerView listView;

    @ACustomFont(vvalue = R.string.font_helvetica_neue_light)
    protected BridgeTextView emptyView;

    private MaterialSavedSearchesAdapter savedSearchesAdapter;

    @Override
    public void activate(Bundle args, Object... params)
    {
        // super.activate runs first, then the page's appearance is reported to Influx analytics.
        super.activate(args, params);

        Influx.INSTANCE.savedSearchesAppeared();
    }

    @ANotify(vvalue = R.string.receiver_search_fields_state_replacer)
    public void saveSearchFieldValue(String key, JSONValue value, boolean multiple)
    {
        // The method has no body of its own. The key, the value and the boxed multiple flag reach
        // the NotificationsAspect before-advice only through the join point arguments.
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, new Object[]{key, value, Conversions.booleanObject(multiple)});
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
    }

    @ANotify(vvalue = R.string.receiver_search_fields_state_replacer)
    public void clearAllSearchFieldValues()
    {
        // As with saveSearchFieldValue, clearing happens in the NotificationsAspect before-advice
        // for the receiver named in @ANotify. This method only supplies the join point.
        JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
    }

    public void editSearch(Object sender, Search search)
    {
        // Editing the search itself, as opposed to its filters, is left entirely to
        // DialogsManager.
        DialogsManager.showEditSearchDialog(search);
    }

    public void editFilters(Object sender, Search search)
    {
        if (onShowSearchFiltersListener != null)
        {
            // Field values are cleared before the editor opens. Two separate clones are then kept:
            // one in state for the later comparison, and one in STATE_ACCESSOR for the editor to
            // change. A search with no state leaves both from any earlier edit as they were.
            SearchFieldsState stt = search.getSearchFieldsState();
            clearAllSearchFieldValues();
            if (stt != null)
            {
                state = stt.clone();
                STATE_ACCESSOR.set(stt.clone());
            }

            onShowSearchFiltersListener.showSearchFilters(search);
        }
    }

    public void deleteSavedSearch(Object o, Search search)
    {
        // The server agent delete is requested before the local row is removed. The local removal
        // does not check the server outcome, and a null search does nothing.
        if (search != null)
        {
            deleteSearchAgent(search.getAgentId());
            ContentProvidersHelper.savedSearches().remove(search.getId());
        }
    }

    @ABackground(network = true)
    protected void deleteSearchAgent(final int agentId)
    {
        // The boxed id and the join point go into an AjcClosure3, so BackgroundAspectV2's around
        // advice can call deleteSearchAgent_aroundBody2 later.
        JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, Conversions.intObject(agentId));
        BackgroundAspectV2 aspect = BackgroundAspectV2.aspectOf();
        Object[] args = {this, Conversions.intObject(agentId), point};
        aspect.ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new MaterialSavedSearchesFragment$AjcClosure3(args),
                point);
    }

    static final void deleteSearchAgent_aroundBody2(MaterialSavedSearchesFragment fragment, int agentId, JoinPoint point)
    {
        // Ids of zero or below skip the server. A null or invalid response shows the failure toast
        // through showCantDeleteSearchAgentToast.
        if (agentId > 0)
        {
            DeleteSearchAgentResponse dsar = ((SearchRestPluginInterface) LLAgentsClient.getInstance().pickPlugin(SearchRestPlugin.class)).delete(agentId);
            if (dsar == null || !dsar.isValid())
            {
                fragment.showCantDeleteSearchAgentToast();
            }
        }
    }

    protected void onInitViews()
    {
        // The layout manager must be set before onRestoreInstanceState, because that method reads
        // rv.getLayoutManager() and skips restoring when it is null.
        setDefaultTitle(R.string.fragment_saved_searches_title);
        getListView().setLayoutManager(new LinearLayoutManager(getActivity()));

        if (hasRestoredState())
        {
            onRestoreInstanceState(getSavedInstanceState());
        }

        // The adapter is created with no cursor. onLoadFinished swaps in the loader's cursor once
        // it arrives.
        getLoaderManager().initLoader(SAVED_SEARCHES_LOADER, null, this);
        MaterialSavedSearchesAdapter adapter = new MaterialSavedSearchesAdapter(getActivity(), null);
        setSavedSearchesAdapter(adapter);

        getEmptyView().setOnVisibilityChangeListener(new BridgeTextView.OnVisibilityChangeListener()
        {
            {
                // This instance initializer reports the listener's construction to
                // NotificationsAspect through the ajc$tjp_11 join point.
                JoinPoint point = Factory.makeJP(ajc$tjp_11, this, this, MaterialSavedSearchesFragment.this);
                NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
            }

            @Override
            public void setVisibility(int visibility)
            {
                // A visible empty view shows progress, and any other visibility hides it.
                // onLoadFinished also hides progress itself when the list is empty.
                switch (visibility)
                {
                    case View.VISIBLE:
                        showProgress();
                        break;

                    default:
                        hideProgress();
                        break;
                }
            }
        });

        getListView().setEmptyView(getEmptyView());
        getListView().setAdapter(adapter);
        getListView().setOnViewItemClickListener(new OnViewClickListener()
        {
            {
                // Reports construction of the click listener to NotificationsAspect through
                // ajc$tjp_12.
                JoinPoint point = Factory.makeJP(ajc$tjp_12, this, this, MaterialSavedSearchesFragment.this);
                NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
            }

            @Override
            public void onViewClick(int position, Object item, int resId, int subResId)
            {
                // Only Search items open the ads page. The position and the resource ids are
                // ignored.
                if (item instanceof Search)
                {
                    showAdsPage((Search) item);
                }
            }
        });

        // Hiding the search bar is sent as a notification to the main activity receiver named in
        // @ANotify.
        hideSearchActionBar();
    }

    @ANotify(vvalue = R.string.receiver_activity_main)
    public void hideSearchActionBar()
    {
        JoinPoint point = Factory.makeJP(ajc$tjp_10, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
    }

    @AFragmentsTransition(page = R.string.page_material_saved_search_ads, target = R.id.activity_frame, animationIn = R.animator.push_show, animationOut = R.animator.push_hide, uniquePage = true)
    public Bundle showAdsPage(Search search)
    {
        // FragmentsNavigatorAspect's around advice receives an AjcClosure9. The closure's body
        // builds the page arguments, and the annotation names the target page, container and
        // animations.
        JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this, search);
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        Object[] args = {this, search, point};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialSavedSearchesFragment$AjcClosure9(args),
                point);
    }

    static final Bundle showAdsPage_aroundBody8(MaterialSavedSearchesFragment fragment, Search search, JoinPoint point)
    {
        // A non-null search is reported through influxSavedSearchesOpened, which runs under
        // BackgroundAspectV2. A null search is reported directly with four nulls.
        if (search != null)
        {
            fragment.influxSavedSearchesOpened(search.getQuery(), search.getHref(), search.getCategoryName());
        }
        else
        {
            Influx.INSTANCE.savedSearchesOpened(null, null, null, null);
        }
        // The Bundle is built in both cases, so a null search is still stored under EXTRA_SEARCH.
        Bundle args = new Bundle();
        args.putParcelable("EXTRA_SEARCH", search);
        return args;
    }

    @Override
    public Object notify(Bundle args)
    {
        // Only ACTION_GO_BACK leaves the switch by break and returns true below. ACTION_RESTORED
        // resets the action bar and still defers to super. ACTION_PAGE_ID returns the page's
        // string resource id.
        switch (extractAction(args))
        {
            case Constants.ACTION_GO_BACK:
                switchToCategoriesPage();
                break;
            case Constants.ACTION_RESTORED:
                setupActionBar(R.string.page_material_saved_searches);
                return super.notify(args);
            case Constants.ACTION_PAGE_ID:
                return R.string.page_material_saved_searches;
            case Constants.ACTION_RESTORE_CATEGORIES_PAGE:
                return true;
            case Constants.ACTION_UPDT_FILTERS:
                // Forwards filter changes to the listener, which saves the search and may update
                // its server agent.
                if (this.onShowSearchFiltersListener != null)
                {
                    this.onShowSearchFiltersListener.onSearchFiltersChanged();
                }
                return true;
            default:
                return super.notify(args);
        }
        return true;
    }

    @ANotify(vvalue = R.string.receiver_popup_listener)
    private void dismissPopup()
    {
        // The popup is dismissed by notifying the popup receiver. onPause calls this after
        // super.onPause.
        JoinPoint point = Factory.makeJP(ajc$tjp_8, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        dismissPopup();
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // The layout manager's scroll state is saved under EXTRA_RECYCLER_VIEW_STATE before super.
        // Nothing is saved if the view or layout manager is missing.
        RecyclerView rv = getListView();
        if (rv != null)
        {
            RecyclerView.LayoutManager lm = rv.getLayoutManager();
            if (lm != null)
            {
                outState.putParcelable(EXTRA_RECYCLER_VIEW_STATE, lm.onSaveInstanceState());
            }
        }
        super.onSaveInstanceState(outState);
    }

    private void onRestoreInstanceState(Bundle savedInstanceState)
    {
        // Called from onInitViews only when hasRestoredState is true. A bundle without the key
        // passes null to the layout manager.
        if (savedInstanceState != null)
        {
            RecyclerView rv = getListView();
            if (rv != null)
            {
                RecyclerView.LayoutManager lm = rv.getLayoutManager();
                if (lm != null)
                {
                    lm.onRestoreInstanceState(savedInstanceState.getParcelable(EXTRA_RECYCLER_VIEW_STATE));
                }
            }
        }
    }

    protected EmptyRecyclerView getListView()
    {
        return listView;
    }

    protected BridgeTextView getEmptyView()
    {
        return emptyView;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle)
    {
        // For SAVED_SEARCHES_LOADER, all columns are queried with the SELECT_WITH_HEADERS
        // selection and no arguments. Rows are sorted by href, then timestamp, both descending.
        // Other ids return null.
        switch (i)
        {
            case SAVED_SEARCHES_LOADER:
                return new CursorLoader(getActivity(), Contract.SavedSearch.contentUri, null,
                        Contract.SavedSearch.SELECT_WITH_HEADERS, null, "href DESC, timestamp DESC");
        }
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor)
    {
        switch (loader.getId())
        {
            case SAVED_SEARCHES_LOADER:
                {
                    // After the swap, the adapter is set on the list again. When it has no rows,
                    // progress is hidden and the empty message text is shown.
                    getSavedSearchesAdapter().swapCursor(cursor);
                    getListView().setAdapter(getSavedSearchesAdapter());
                    if (getSavedSearchesAdapter().isEmpty())
                    {
                        hideProgress();
                        getEmptyView().setText(R.string.fragment_saved_searches_empty_message);
                    }
                    break;
                }
            default:
                // Do nothing
                break;
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader)
    {
        switch (loader.getId())
        {
            case SAVED_SEARCHES_LOADER:
                {
                    // The empty view is detached first and the adapter's cursor dropped.
                    // performSafeCursorSwap then receives the list and adapter, either of which
                    // may be null.
                    EmptyRecyclerView listView = getListView();

                    if (listView != null)
                    {
                        listView.setEmptyView(null);
                    }

                    MaterialSavedSearchesAdapter adapter = getSavedSearchesAdapter();
                    if (adapter != null)
                    {
                        adapter.swapCursor(null);
                    }

                    performSafeCursorSwap(listView, adapter);

                    break;
                }
            default:
                // Do nothing
                break;
        }
    }

    private MaterialSavedSearchesAdapter getSavedSearchesAdapter()
    {
        return savedSearchesAdapter;
    }

    @ANotify(vvalue = R.string.receiver_default_actionbar_header)
    public void setDefaultTitle(int titleRes)
    {
        JoinPoint point = Factory.makeJP(ajc$tjp_9, this, this, Conversions.intObject(titleRes));
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
    }

    @ABackground
    private void influxSavedSearchesOpened(String query, String href, String catName)
    {
        // Unlike deleteSearchAgent, @ABackground here carries no network flag. The three strings
        // and the join point travel in an AjcClosure7.
        JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this, new Object[]{query, href, catName});
        BackgroundAspectV2 aspect = BackgroundAspectV2.aspectOf();
        Object[] args = {this, query, href, catName, point};
        aspect.ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new MaterialSavedSearchesFragment$AjcClosure7(args),
                point);
    }

    static final void influxSavedSearchesOpened_aroundBody6(MaterialSavedSearchesFragment fragment, String query, String href,
            String catName, JoinPoint point)
    {
        // The helper's array must have at least three entries, because indexes 0 to 2 are read.
        // The given catName is only logged and is not sent to Influx.
        String[] strings = CategoriesHelper.getCatAbbrWithCatNameWithSubCatName(href);
        Logger.d(TAG, "query: " + query + ", catAbbr : " + strings[0] + ", cat : " + catName + ", subCat: " + strings[1]);
        Influx.INSTANCE.savedSearchesOpened(query, strings[0], strings[1], strings[2]);
    }

    @AMainThread
    private void showCantDeleteSearchAgentToast()
    {
        // Hands the toast to MainThreadAspect's around advice through a closure. Its caller,
        // deleteSearchAgent_aroundBody2, runs under BackgroundAspectV2.
        JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this);
        MainThreadAspect aspect = MainThreadAspect.aspectOf();
        Object[] args = {this, point};
        aspect.ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialSavedSearchesFragment$AjcClosure5(args),
                point);
    }

    static final void showCantDeleteSearchAgentToast_aroundBody4(MaterialSavedSearchesFragment fragment, JoinPoint point)
    {
        ToastManager.getInstance().showToast(R.string.fragment_saved_searches_cant_delete_search_agent);
    }

    private void onAttachAction()
    {
        // Shared by both onAttach overloads so the action bar setup lives in one place.
        setupActionBar(R.string.page_material_saved_searches);
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);

        // Each overload runs onAttachAction on only one side of the API 23 check. An attach that
        // invokes both overloads therefore sets up the action bar once.
        if(!Compatibility.atLeastM23())
        {
            onAttachAction();
        }
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        // On API 23 and above, only this Context overload performs the setup.
        if(Compatibility.atLeastM23())
        {
            onAttachAction();
        }
    }
}
