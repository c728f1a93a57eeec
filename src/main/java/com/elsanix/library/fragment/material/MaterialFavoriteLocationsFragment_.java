/*
 * Adds view binding, an input-method service lookup and a builder to
 * MaterialFavoriteLocationsFragment through the AndroidAnnotations notifier. onCreate installs
 * this instance's notifier while init_ registers the fragment as a listener. onCreateView keeps
 * the root view. onViewCreated then fires the notifier, so onViewChanged looks up every widget on
 * that root before onInitViews runs. onDestroyView drops the root and all bound widgets, and the
 * next onViewChanged binds them again.
 */
package com.elsanix.library.fragment.material;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import com.elsanix.library.R;
import com.elsanix.library.view.BridgeTextView;
import com.elsanix.library.view.SearchViewEx;
import com.elsanix.library.view.material.EmptyRecyclerView;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AReceiver;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AReceiver(vvalue = R.string.receiver_fragment_favorite_locations)
@AFragmentPage(vvalue = R.string.page_material_favorite_locations)
public final class MaterialFavoriteLocationsFragment_
        extends MaterialFavoriteLocationsFragment
        implements HasViews, OnViewChangedListener {

    /**
     * Holds the listener registered in init_; it is fired only from onViewCreated, once for each
     * view creation.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Null before onCreateView and after onDestroyView, and internalFindViewById relies on that.
     */
    private View contentView_;

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // With no root view, every lookup yields null instead of throwing.
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    public static MaterialFavoriteLocationsFragment_.FragmentBuilder_ builder() {
        return new MaterialFavoriteLocationsFragment_.FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener adds to whichever notifier is current, so the swap must
        // surround init_ for this fragment to land in its own notifier; the previous one is put
        // back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Uses getActivity(), so this depends on onCreate running while the fragment is attached.
        inputMethodManager = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the superclass wins; the default layout is inflated only when it returns
        // null, with attachToRoot false because the fragment manager attaches the view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_material_locations, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so the superclass can still use the widgets; clearing them lets the old
        // view tree be freed while the fragment instance lives on.
        contentView_ = null;
        addLocationButton = null;
        listView = null;
        emptyView = null;
        searchViewEx = null;
        favoriteLocationsToolbarCard = null;
        favoriteLocationsToolbar = null;
        favoriteLocationsToolbarBlue = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens after super.onViewCreated, so fields are still null during the
        // superclass's own work there.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves the field null; a view of another type makes the cast throw
        // ClassCastException.
        addLocationButton = (Button) hasViews.internalFindViewById(R.id.btn_add_location);
        listView = (EmptyRecyclerView) hasViews.internalFindViewById(R.id.recycler_locations_list);
        emptyView = (BridgeTextView) hasViews.internalFindViewById(R.id.empty);
        searchViewEx = (SearchViewEx) hasViews.internalFindViewById(R.id.toolbar_location_search_input);
        favoriteLocationsToolbarCard = hasViews.internalFindViewById(R.id.favorite_locations_toolbar_card);
        favoriteLocationsToolbar = (Toolbar) hasViews.internalFindViewById(R.id.favorite_locations_toolbar);
        favoriteLocationsToolbarBlue = (Toolbar) hasViews.internalFindViewById(R.id.favorite_locations_toolbar_blue);
        // Called last, so every widget field is assigned, or null if its id is absent, when it
        // runs.
        onInitViews();
    }

    /**
     * Returns null for a class that was never put; the unchecked cast holds because putBean ties
     * key and value types.
     */
    public <T> T getBean(Class<T> clazz) {
        return (T) beans_.get(clazz);
    }

    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    /**
     * One bean per class key: a second putBean for the same class replaces the first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    public static class FragmentBuilder_ extends FragmentBuilder<MaterialFavoriteLocationsFragment_.FragmentBuilder_, MaterialFavoriteLocationsFragment> {

        @Override
        public MaterialFavoriteLocationsFragment build() {
            MaterialFavoriteLocationsFragment_ fragment_ = new MaterialFavoriteLocationsFragment_();
            // The arguments collected in the builder are attached right after construction, before
            // the fragment can be added anywhere.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
