/*
 * Shows a RecyclerView list of favorite locations, plain locations and headers, with all row data
 * taken from a wrapped cursor adapter that creates and binds the views. RecyclerView calls are
 * forwarded to that adapter, and its DataSetObserver events come back as RecyclerView change
 * events through a proxy. Taps on a row either toggle the auto-location switch, after checking
 * location services and permissions, or favorite and unfavorite the location through the content
 * provider helper. Each tap is then reported to the click listener, together with the last
 * touch-down point in parent coordinates. The cached auto-location flag is compared with
 * preferences whenever favorites are swapped, so the list is refreshed when the setting changed
 * elsewhere.
 */
package com.elsanix.library.adapter.material;

import android.Manifest;
import android.content.Context;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.elsanix.library.R;
import com.elsanix.library.common.Constants;
import com.elsanix.library.adapter.FavoriteLocationsAdapter;
import com.elsanix.library.analytics.Influx;
import com.elsanix.library.common.LocationHelper;
import com.elsanix.library.common.NotifyType;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.common.StateRunnable;
import com.elsanix.library.interfaces.ViewsFactory;
import com.elsanix.library.interfaces.material.OnViewClickListener;
import com.elsanix.library.interfaces.material.OnViewClickListenerParent;
import com.elsanix.library.manager.DialogsManager;
import com.elsanix.library.manager.LocalLoaderManager;
import com.elsanix.library.model.Location;
import com.elsanix.library.model.LocationHeader;
import com.elsanix.library.model.material.LocationViewHolder;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.provider.Contract;
import com.elsanix.library.view.FontView_;
import com.elsanix.library.view.MaterialFavoriteLocationView;
import com.elsanix.library.view.MaterialLocationHeaderView;
import com.elsanix.library.view.MaterialLocationView;
import com.elsanix.library.view.extra.MaterialFavoriteLocationsViewsFactory;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.utils.common.managers.PermissionManager;
import com.velvetro.utils.common.managers.VoiceAccessibilityManager;

import java.util.HashMap;
import java.util.Map;

public final class MaterialFavoriteLocationsAdapter extends RecyclerView.Adapter<LocationViewHolder> implements OnViewClickListenerParent<Location> {
    /**
     * Bound into each row by bindView and used for view creation. It is also checked before
     * content URIs are notified when auto-location is turned off.
     */
    private Context context;
    /**
     * Owns the cursor, view types, view creation and binding. Every count, type and bind request
     * of this adapter is delegated to it.
     */
    private FavoriteLocationsAdapter cursorAdapter;
    /**
     * Holds at most one proxy, so cursor changes reach only the RecyclerView observer registered
     * most recently.
     */
    private AdapterDataObserverProxy internalDataSetObserver;
    private OnViewClickListener onViewClickListener;
    /**
     * Last known auto-location preference. swapFavorites compares it with the stored value to
     * decide whether a full refresh is needed.
     */
    private boolean autoLocationMode;
    /**
     * The touch-down position of the last touched row, already shifted into parent coordinates by
     * the touch listener, and passed with every click report.
     */
    private int lastTouchedViewXCoord;
    private int lastTouchedViewYCoord;
    /**
     * Opens the areas dialog for observable locations only; taps on the info icon of a null
     * location or of the auto-location row do nothing.
     */
    private final MaterialFavoriteLocationView.InfoIconClickListener infoIconClickListener = location -> {
        if (location == null) {
            return;
        }
        if (location.getId() == R.string.id_locations_auto) {
            return;
        }
        if (location.observeable()) {
            DialogsManager.showAreasDialog(location.getLink());
        }
    };

    /**
     * The preference is read before the cursor adapter is built, so the first swapFavorites only
     * refreshes if the setting changes after construction.
     */
    public MaterialFavoriteLocationsAdapter(Context context, Cursor c) {
        autoLocationMode = Prefs.i().p().autoLocationModeEnabled().get();
        setContext(context);
        // Anonymous subclass that picks the binding from the concrete view class the views factory
        // produced for the row's view type.
        setCursorAdapter(new FavoriteLocationsAdapter(context, c, false) {
            private ViewsFactory viewsFactory;

            @Override
            public void bindView(View view, final Context context, final Cursor cursor) {
                if (view instanceof MaterialFavoriteLocationView) {
                    final Location location = Location.fromCursor(cursor);

                    MaterialFavoriteLocationView materialFavoriteLocationView = (MaterialFavoriteLocationView) view;

                    materialFavoriteLocationView.setData(location);
                    // The favorite flag comes from the favorites cursor supplied through
                    // swapFavorites, not from the row cursor.
                    materialFavoriteLocationView.setFavorite(isFavorite(location));
                    materialFavoriteLocationView.setInfoIconClickListener(infoIconClickListener);
                } else if (view instanceof MaterialLocationView) {
                    final Location location = Location.fromCursor(cursor);

                    MaterialLocationView materialLocationView = (MaterialLocationView) view;

                    materialLocationView.setData(location);
                    materialLocationView.setFavorite(isFavorite(location));
                    materialLocationView.setTypeface(FontView_.build(context).getFontTypeface());
                } else if (view instanceof MaterialLocationHeaderView) {
                    // Header rows are read from the same cursor, but as a LocationHeader rather
                    // than a Location.
                    final LocationHeader locationHeader = LocationHeader.fromCursor(cursor);

                    MaterialLocationHeaderView materialLocationHeaderView = (MaterialLocationHeaderView) view;

                    materialLocationHeaderView.setData(locationHeader);
                }
            }

            @Override
            public ViewsFactory getViewsFactory() {
                // Created lazily on first use and then reused, so all rows come from a single
                // factory instance.
                if (viewsFactory == null) {
                    viewsFactory = new MaterialFavoriteLocationsViewsFactory();
                }

                return viewsFactory;
            }
        });
    }

    @AMainThread
    public void swapCursor(Cursor cursor) {
        getCursorAdapter().swapCursor(cursor);
    }

    public void swapFavorites(Cursor favorites) {
        getCursorAdapter().swapFavorites(favorites);
        // Only a changed preference triggers notifyDataSetChanged; swapping favorites with an
        // unchanged setting relies on the cursor adapter's own observer events.
        if (autoLocationMode != Prefs.i().p().autoLocationModeEnabled().get()) {
            autoLocationMode = Prefs.i().p().autoLocationModeEnabled().get();
            notifyDataSetChanged();
        }
    }

    /**
     * Persists the new auto-location state and reports it and the favorite-location count as user
     * attributes. It then either turns automatic location on or notifies both favorite-location
     * URIs so their loaders reload. The locations page turns it on too, once the location permission the switch asked
     * for is granted.
     */
    public void autoLocationModeChanged(boolean isAutoLocationEnabled) {
        Prefs.i().p().autoLocationModeEnabled().put(isAutoLocationEnabled);

        Map<String, String> attrs = new HashMap<String, String>();
        attrs.put("is_autolocation", String.valueOf(isAutoLocationEnabled));

        // The count arrives later through the runnable's state, so the locations_count attribute
        // is sent separately from the attrs map below.
        ContentProvidersHelper.flocations().count(new StateRunnable<Integer>() {
            @Override
            public void run() {
                MaterialFavoriteLocationsAdapter.this.updateUserAttr("locations_count", String.valueOf(getState()));
            }
        });

        updateUserAttrs(attrs);

        if (isAutoLocationEnabled) {
            ContentProvidersHelper.flocations().auto(true);
        } else {
            Context context = getContext();
            // Both content URIs are notified only when a context has been set.
            if (context != null) {
                LocalLoaderManager.notifyContentResolver(Contract.FavoriteLocation.contentUri, null);
                LocalLoaderManager.notifyContentResolver(Contract.FavoriteLocation.fastContentUri, null);
            }
        }
    }

    // The work is done by the notification aspect bound through @ANotify.
    @ANotify(vvalue = R.string.receiver_user_attr_update)
    private void updateUserAttr(String name, String val) {
    }

    // The work is done by the notification aspect bound through @ANotify.
    @ANotify(vvalue = R.string.receiver_user_attr_update)
    private void updateUserAttrs(Map<String, String> attrs) {
    }

    public Context getContext() {
        return context;
    }

    public FavoriteLocationsAdapter getCursorAdapter() {
        return cursorAdapter;
    }

    @Override
    public int getItemCount() {
        return getCursorAdapter().getCount();
    }

    @Override
    public int getItemViewType(int position) {
        return getCursorAdapter().getItemViewType(position);
    }

    @Override
    public OnViewClickListener getOnViewClickListener() {
        return onViewClickListener;
    }

    /**
     * Remove and insert notify per position. Any other type sends one full change per position,
     * and DATA_SET_CHANGE also sends one more first. For example, DATA_SET_CHANGE with positions 2
     * and 5 sends three full changes, and with no positions it sends one.
     */
    public void handleAction(NotifyType notifyType, Integer... positions) {
        if (notifyType == NotifyType.DATA_SET_CHANGE) {
            notifyDataSetChanged();
        }

        for (int pos : positions) {
            switch (notifyType) {
                case REMOVE:
                    notifyItemRemoved(pos);
                    break;
                case INSERT:
                    notifyItemInserted(pos);
                    break;
                default:
                    notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void onBindViewHolder(LocationViewHolder viewHolder, int position) {
        // The cursor must sit on this row before bindView, because bindView and the fromCursor
        // readers take the current row.
        Cursor cursor = getCursorAdapter().getCursor();

        cursor.moveToPosition(position);

        Object tmpItem = getCursorAdapter().getItem(position);

        // Only Location items reach the holder; header rows are bound to the view but leave the
        // holder's item untouched.
        if (tmpItem instanceof Location) {
            viewHolder.bindItem((Location) tmpItem);
        }

        getCursorAdapter().bindView(viewHolder.itemView, getContext(), cursor);
    }

    @Override
    public LocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is built for the requested type, and both listeners are attached once here, so
        // recycled holders keep them.
        View view = getCursorAdapter().newView(getContext(), viewType, parent);

        view.setOnClickListener(new View.OnClickListener() {
            // The request is performed by the notification aspect bound through @ANotify.
            @ANotify(vvalue = R.string.receiver_activity_main)
            private void requestLocationPermission(int requestCode) {
            }

            @Override
            public void onClick(View view) {
                // Rows are expected to carry their Location as the view tag; a click on a view
                // with any other tag is ignored entirely.
                Object tag = view.getTag();
                if (tag instanceof Location) {
                    final Location location = (Location) tag;

                    // On the auto-location row, the switch has already toggled by the time onClick
                    // runs, so isChecked is the state the user asked for.
                    if (location.getId() == R.string.id_locations_auto) {
                        if (view instanceof Switch) {
                            Switch switchView = (Switch) view;

                            boolean autoLocationMode = switchView.isChecked();

                            if (autoLocationMode) {
                                String locationServicesValue = LocationHelper.getLocationEnabledServices();
                                // When location services are reported as off, the switch is put
                                // back before anything is stored, and nothing reaches the click
                                // listener.
                                if ("off".equals(locationServicesValue)) {
                                    switchView.setChecked(false);
                                    DialogsManager.showLocationServicesDisabledDialog();
                                    return;
                                }
                                else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    PermissionManager permissionChecker = getPermissionChecker();
                                    boolean isAccessFineLocationGranted = permissionChecker.isPermissionGranted(
                                            Manifest.permission.ACCESS_FINE_LOCATION);
                                    boolean isAccessCoarseLocationGranted = permissionChecker.isPermissionGranted(
                                            Manifest.permission.ACCESS_COARSE_LOCATION);
                                    // Both fine and coarse permissions must be granted. Missing
                                    // either one resets the switch, requests permission and
                                    // reports the click, and returns before the preference is
                                    // stored.
                                    if (!isAccessFineLocationGranted || !isAccessCoarseLocationGranted) {
                                        switchView.setChecked(false);
                                        requestLocationPermission(Constants.LOCATION_PERMISSION_REQUEST_CODE);
                                        if (MaterialFavoriteLocationsAdapter.this.getOnViewClickListener() != null) {
                                            MaterialFavoriteLocationsAdapter.this.getOnViewClickListener().onViewClick(-1, location, MaterialFavoriteLocationsAdapter.this.lastTouchedViewXCoord, MaterialFavoriteLocationsAdapter.this.lastTouchedViewYCoord);
                                        }

                                        return;
                                    }
                                }
                            }

                            // Analytics are recorded only when auto-location is being turned on;
                            // both on and off are persisted by autoLocationModeChanged.
                            if (autoLocationMode) {
                                Influx.INSTANCE.locationsAutoLocation();
                            }

                            autoLocationModeChanged(autoLocationMode);
                        }
                    }
                    else {
                        // Only non-observable locations or those of LOCATION area type are toggled
                        // here. Other observable areas only reach the click listener.
                        if (!location.observeable() || location.getAreaType() == Location.AreaType.LOCATION) {
                            if (getCursorAdapter().isFavorite(location)) {
                                VoiceAccessibilityManager.getInstance().sendEvent(R.string.accessibility_event_location_checkbox_unfavorite, location.getName());
                                ContentProvidersHelper.flocations().unfavorite(location);
                            } else {
                                VoiceAccessibilityManager.getInstance().sendEvent(R.string.accessibility_event_location_checkbox_favorite, location.getName());
                                ContentProvidersHelper.flocations().favorite(location);
                            }
                        }
                    }

                    // Reached for every Location-tagged click except the two early returns above.
                    // The -1 means no adapter position is passed.
                    if (MaterialFavoriteLocationsAdapter.this.getOnViewClickListener() != null) {
                        MaterialFavoriteLocationsAdapter.this.getOnViewClickListener().onViewClick(-1, location, MaterialFavoriteLocationsAdapter.this.lastTouchedViewXCoord, MaterialFavoriteLocationsAdapter.this.lastTouchedViewYCoord);
                    }
                }
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Only touch-down is recorded. The point is moved from view-local to parent
                // coordinates by adding the hit rect's left and top, so a touch at (10, 5) in a
                // row whose hit rect starts at (0, 120) is stored as (10, 125).
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    MaterialFavoriteLocationsAdapter.this.lastTouchedViewXCoord = (int) event.getX();
                    MaterialFavoriteLocationsAdapter.this.lastTouchedViewYCoord = (int) event.getY();

                    Rect viewRect = new Rect();
                    view.getHitRect(viewRect);

                    int viewXOffset = viewRect.left;
                    int viewYOffset = viewRect.top;

                    MaterialFavoriteLocationsAdapter.this.lastTouchedViewXCoord += viewXOffset;
                    MaterialFavoriteLocationsAdapter.this.lastTouchedViewYCoord += viewYOffset;
                }

                // Returning false leaves the event unconsumed, so the click listener above still
                // fires.
                return false;
            }
        });

        return new LocationViewHolder(view);
    }

    @Override
    public void registerAdapterDataObserver(final RecyclerView.AdapterDataObserver observer) {
        // The RecyclerView observer is registered with the base class first, then wrapped so that
        // cursor adapter events reach it.
        super.registerAdapterDataObserver(observer);

        // Any earlier proxy is removed before a new one is made, so the cursor adapter never holds
        // two proxies from this adapter.
        if (internalDataSetObserver != null) {
            getCursorAdapter().unregisterDataSetObserver(internalDataSetObserver);
        }

        internalDataSetObserver = new AdapterDataObserverProxy(observer);
        getCursorAdapter().registerDataSetObserver(internalDataSetObserver);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setCursorAdapter(FavoriteLocationsAdapter adapter) {
        cursorAdapter = adapter;
    }

    @Override
    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);

        // Removes the proxy whichever observer is passed, which stops all forwarding from the
        // cursor adapter.
        if (internalDataSetObserver != null) {
            getCursorAdapter().unregisterDataSetObserver(internalDataSetObserver);
            internalDataSetObserver = null;
        }
    }

    private PermissionManager getPermissionChecker() {
        return PermissionManager.getInstance();
    }

    private final static class AdapterDataObserverProxy extends DataSetObserver {
        private final RecyclerView.AdapterDataObserver observer;

        public AdapterDataObserverProxy(final RecyclerView.AdapterDataObserver observer) {
            this.observer = observer;
        }

        /**
         * Forwards a cursor data change as a full RecyclerView change.
         */
        @Override
        public void onChanged() {
            super.onChanged();

            if (observer != null) {
                observer.onChanged();
            }
        }

        /**
         * RecyclerView observers have no invalidated callback, so an invalidated cursor is
         * reported as a full change as well.
         */
        @Override
        public void onInvalidated() {
            super.onInvalidated();
            if (observer != null) {
                observer.onChanged();
            }
        }
    }
}
