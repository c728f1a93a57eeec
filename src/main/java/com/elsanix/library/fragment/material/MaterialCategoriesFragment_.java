/*
 * Binds MaterialCategoriesFragment to its layout and builds it through a nested builder. onCreate
 * puts its own OnViewChangedNotifier in place around init_, which registers this fragment as
 * listener and gets the InputMethodManager, then puts the previous notifier back. After
 * onViewCreated the notifier calls onViewChanged, which looks up six views by id in the content
 * view, assigns them to inherited fields and calls onInitViews. onDestroyView clears those fields
 * and the content view again.
 */
package com.elsanix.library.fragment.material;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.elsanix.library.R;
import com.elsanix.library.view.SearchViewExWithLocationsHint;
import com.google.android.material.tabs.TabLayout;
import com.velvetro.aspects.annotations.AFragmentPage;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * The same page id that MaterialBaseSearchFiltersFragment.isPagerChild compares against.
 */
@AFragmentPage(vvalue = R.string.page_material_categories)
public final class MaterialCategoriesFragment_
    extends MaterialCategoriesFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * One bean per class: putBean replaces any earlier bean for that class, and getBean returns
     * null when none is stored.
     */
    private final Map<Class<?> , Object>beans_ = new HashMap<Class<?> , Object>();
    private View contentView_;

    public static MaterialCategoriesFragment_ .FragmentBuilder_ builder() {
        return new MaterialCategoriesFragment_ .FragmentBuilder_();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Reached from onCreate, so getActivity() is expected to be attached here.
        inputMethodManager = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
    }

    public<T >T getBean(Class<T> beanClass) {
        return((T) beans_.get(beanClass));
    }

    @Override
    public<T extends View > T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView, so lookups then return null.
        if (contentView_ == null) {
            return null;
        }
        return((T) contentView_.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installing this fragment's notifier first makes the registration in init_ target it;
        // putting the previous one back leaves other listeners unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Clears every bound view so none is held after the view hierarchy is destroyed.
        searchViewInput = null;
        tabLayout = null;
        locationsCard = null;
        materialCategoriesPager = null;
        locationsLabel = null;
        toolbar = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        searchViewInput = ((SearchViewExWithLocationsHint) hasViews.internalFindViewById(R.id.toolbar_search_input));
        tabLayout = ((TabLayout) hasViews.internalFindViewById(R.id.tabs));
        locationsCard = ((CardView) hasViews.internalFindViewById(R.id.locations_card));
        materialCategoriesPager = ((ViewPager) hasViews.internalFindViewById(R.id.material_categories_pager));
        locationsLabel = hasViews.internalFindViewById(R.id.locations_label);
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.categories_toolbar));
        onInitViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, with contentView_ already set by onCreateView, so the
        // lookups in onViewChanged find the inflated views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<MaterialCategoriesFragment_ .FragmentBuilder_ , MaterialCategoriesFragment>
    {

        @Override
        public MaterialCategoriesFragment build() {
            MaterialCategoriesFragment_ fragment_ = new MaterialCategoriesFragment_();
            // Builds this subclass, so the view binding above applies to every fragment the
            // builder creates.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
