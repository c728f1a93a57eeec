/*
 * Subclass of MaterialSearchFiltersFragment that connects its views and options menu through the
 * AndroidAnnotations view-notification API. onCreate makes this instance's notifier the current
 * one while init_ and the parent's onCreate run, so the fragment registers itself as a listener,
 * and then restores the previous notifier. onCreateView keeps the root view. onViewCreated fires
 * the notifier, and onViewChanged looks up the four child views and then calls onInitViews.
 * onDestroyView clears those references again, and the nested builder creates instances with an
 * arguments Bundle.
 */
package com.elsanix.library.fragment.material;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AFragmentPage;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings({"unchecked", "deprecation"})
@AFragmentPage(vvalue = R.string.page_material_search_filters)
public final class MaterialSearchFiltersFragment_
    extends MaterialSearchFiltersFragment
    implements HasViews, OnViewChangedListener
{

    // Belongs to this instance only; listeners registered while it is the current notifier, during
    // onCreate, get the notifyViewChanged call from onViewCreated.
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    // Keyed by class; getBean returns null for any class never stored through putBean, and its
    // unchecked cast relies on putBean pairing each class with a matching instance.
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    // Runs while onViewChangedNotifier_ is current, so the static register call attaches this
    // fragment to it; enabling the options menu here is what makes the framework call
    // onCreateOptionsMenu.
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        setHasOptionsMenu(true);
    }

    public <T >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Yields null before onCreateView and after onDestroyView, so view lookups only succeed
        // while contentView_ is held.
        return ((contentView_ == null)?null:((T)(contentView_.findViewById(id))));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in before init_ and restoring after super.onCreate keeps registrations made
        // during this onCreate on this fragment's notifier and leaves the previous one current for
        // other code.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The filters menu is inflated before super, so the parent's handler already sees these
        // items in menu.
        inflater.inflate(R.menu.fragment_material_filters, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflates the filters layout only when the parent supplied no view; attachToRoot is
            // false because the framework adds the returned view to the container.
            contentView_ = inflater.inflate(R.layout.fragment_material_search_filters, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view and widget references so the destroyed hierarchy is not kept while the
        // fragment instance itself lives on.
        contentView_ = null;
        errorText = null;
        content = null;
        resetSearchFilters = null;
        progress = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        errorText = ((TextView) hasViews.internalFindViewById(R.id.error_text));
        content = ((LinearLayout) hasViews.internalFindViewById(R.id.fragment_search_filters_content));
        resetSearchFilters = ((Button) hasViews.internalFindViewById(R.id.reset_search_filters));
        progress = hasViews.internalFindViewById(R.id.progress);
        // Runs after all four fields are assigned, so onInitViews can use them; any of them is
        // null if its id is missing from the layout.
        onInitViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fired after super so the parent's setup finishes first, and contentView_ is already set
        // for the lookups in onViewChanged.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public <T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, MaterialSearchFiltersFragment>
    {


        @Override
        public MaterialSearchFiltersFragment build() {
            MaterialSearchFiltersFragment_ fragment_ = new MaterialSearchFiltersFragment_();
            // The build method is typed as the parent class but returns this subclass, so the view
            // wiring above applies to every built fragment.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
