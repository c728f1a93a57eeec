/*
 * Binds the post form fragment's views through the AndroidAnnotations API and starts its view
 * setup. builder() returns a FragmentBuilder_ with no argument setters, and its build() attaches
 * an arguments Bundle. onCreate swaps in this instance's notifier so the fragment registers with
 * it, and onCreateView keeps the root, inflating fragment_material_post_form when super returns
 * null. onViewCreated then triggers onViewChanged, which looks up five views and calls
 * onInitViews, while onDestroyView clears them.
 */
package com.elsanix.library.fragment.material;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsanix.library.R;
import com.elsanix.library.view.material.MaterialUniversalListHeaderItemView;
import com.velvetro.aspects.annotations.AFragmentPage;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AFragmentPage(vvalue = R.string.page_material_post_form)
public final class MaterialPostFormFragment_
        extends MaterialPostFormFragment
        implements HasViews, OnViewChangedListener {
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap();

    public static class FragmentBuilder_
            extends FragmentBuilder<MaterialPostFormFragment_.FragmentBuilder_, MaterialPostFormFragment> {
        @Override
        public MaterialPostFormFragment build() {
            MaterialPostFormFragment_ _fragment = new MaterialPostFormFragment_();
            _fragment.setArguments(this.args);
            return _fragment;
        }
    }

    public static MaterialPostFormFragment_.FragmentBuilder_ builder() {
        return new MaterialPostFormFragment_.FragmentBuilder_();
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with the notifier onCreate has swapped in; no arguments or resources are read
        // here.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public <T> T getBean(Class<T> beanClass) {
        return (T) this.beans_.get(beanClass);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = this.contentView_;
        // Null before a root exists or after onDestroyView.
        return view == null ? null : (T) view.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored after super.onCreate, so the swap covers only this
        // call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View _superResult = super.onCreateView(inflater, container, savedInstanceState);
        if (_superResult != null) {
            this.contentView_ = _superResult;
        } else {
            // Passing false leaves the inflated layout unattached, as a fragment's returned view
            // must be.
            this.contentView_ = inflater.inflate(R.layout.fragment_material_post_form, container, false);
        }
        return this.contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Root and views are cleared after super, so the getters return null until the next
        // onViewChanged.
        this.contentView_ = null;
        this.postPriceInfo = null;
        this.prohibitedInfo = null;
        this.breadcrumbs = null;
        this.housingBlurbView = null;
        this.container = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated and leads to onViewChanged.
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.postPriceInfo = ((TextView) hasViews.internalFindViewById(R.id.post_price_info));
        this.prohibitedInfo = ((TextView) hasViews.internalFindViewById(R.id.prohibited_info));
        this.breadcrumbs = ((MaterialUniversalListHeaderItemView) hasViews.internalFindViewById(R.id.breadcrumbs));
        this.housingBlurbView = ((TextView) hasViews.internalFindViewById(R.id.housing_blurb));
        this.container = ((LinearLayout) hasViews.internalFindViewById(R.id.post_field_container));
        // onInitViews reads getBreadcrumbs, so every lookup has to be assigned first.
        onInitViews();
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        this.beans_.put(beanClass, bean);
    }
}
