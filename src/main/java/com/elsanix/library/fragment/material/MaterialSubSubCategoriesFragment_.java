/*
 * Subclass of MaterialSubSubCategoriesFragment that adds a stored content view, a class-keyed bean
 * map and a view-change notifier, and hooks them into the fragment lifecycle. onCreate swaps the
 * notifier in around init_ and the superclass onCreate. onCreateView stores whatever view the
 * superclass returns, onViewCreated fires the notifier, and onDestroyView drops the view again.
 * FragmentBuilder_ produces instances that carry the builder's arguments.
 */
package com.elsanix.library.fragment.material;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AFragmentPage;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AFragmentPage(vvalue = R.string.page_material_sub_sub_categories)
public final class MaterialSubSubCategoriesFragment_
    extends MaterialSubSubCategoriesFragment
    implements HasViews
{

    private View contentView_;
    /**
     * Notifier private to this instance, installed globally only during onCreate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * One instance per class key, filled only through putBean.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public<T >T getBean(final Class<T> type) {
        // Yields null for a type never stored; the unchecked cast holds because putBean ties each
        // key to an instance of that type.
        return ((T) beans_ .get(type));
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View > T internalFindViewById(final int id) {
        // contentView_ is null before onCreateView and after onDestroyView, so lookups outside the
        // view's lifetime return null rather than throw.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_ .findViewById(id));
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Whatever registers with the current notifier between these two calls attaches to this
        // fragment's notifier; the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // May be null if the superclass creates no view; unlike the universal variants, nothing is
        // inflated in its place.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fired after the superclass so listeners run with contentView_ already set.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public<T >void putBean(final Class<T> type, final T instance) {
        beans_ .put(type, instance);
    }

    /**
     * Empty, so this class registers no listener on its own notifier.
     */
    private void init_(final Bundle savedInstanceState) {
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, MaterialSubSubCategoriesFragment>
    {


        @Override
        public MaterialSubSubCategoriesFragment build() {
            MaterialSubSubCategoriesFragment_ fragment_ = new MaterialSubSubCategoriesFragment_();
            // args is the Bundle the builder has collected, handed over as the fragment's
            // arguments.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
