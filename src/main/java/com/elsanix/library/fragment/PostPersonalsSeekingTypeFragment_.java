/*
 * Adds view binding to PostPersonalsSeekingTypeFragment. onCreate registers the fragment on its
 * own notifier, and onCreateView uses the superclass view or inflates the post form layout.
 * onViewCreated fires the notifier, and onViewChanged then finds the breadcrumbs header and the
 * post field container before calling onInitViews. onDestroyView clears those references, and the
 * builder creates this subclass with its arguments.
 */
package com.elsanix.library.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elsanix.library.R;
import com.elsanix.library.view.UniversalListHeaderItemView;
import com.velvetro.aspects.annotations.AFragmentPage;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AFragmentPage(vvalue = R.string.page_post_personals_seeking_type)
public final class PostPersonalsSeekingTypeFragment_ extends PostPersonalsSeekingTypeFragment implements HasViews, OnViewChangedListener {
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    private void init_(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.contentView_ = super.onCreateView(layoutInflater, viewGroup, bundle);
        if (this.contentView_ == null) {
            // Inflated only if the superclass returned no view. attachToRoot is false because the
            // fragment framework adds the view itself.
            this.contentView_ = layoutInflater.inflate(R.layout.fragment_post_form, viewGroup, false);
        }
        return this.contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int i) {
        View view = this.contentView_;
        if (view == null) {
            return null;
        }
        // Returns null before onCreateView and after onDestroyView. In those states onViewChanged
        // would assign null fields.
        return view.findViewById(i);
    }

    public <T> T getBean(Class<T> cls) {
        return (T) this.beans_.get(cls);
    }

    public <T> void putBean(Class<T> cls, T t) {
        this.beans_.put(cls, t);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The registration in init_ and any made during super.onCreate go to this instance's
        // notifier. The previous notifier is then restored so later objects do not attach here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both casts throw ClassCastException if those ids resolve to other view types. An absent
        // id gives null instead.
        this.breadcrumbs = (UniversalListHeaderItemView) hasViews.internalFindViewById(R.id.breadcrumbs);
        this.container = (LinearLayout) hasViews.internalFindViewById(R.id.post_field_container);
        // Called after both fields are assigned, so onInitViews sees the current view's
        // breadcrumbs and container.
        onInitViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.contentView_ = null;
        this.breadcrumbs = null;
        // Cleared so the old hierarchy can be collected while the fragment instance remains.
        this.container = null;
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, PostPersonalsSeekingTypeFragment> {
        @Override
        public PostPersonalsSeekingTypeFragment build() {
            // Creates the subclass so the binding above runs, and carries over the builder's args
            // as fragment arguments.
            PostPersonalsSeekingTypeFragment_ postPersonalsSeekingTypeFragment_ = new PostPersonalsSeekingTypeFragment_();
            postPersonalsSeekingTypeFragment_.setArguments(this.args);
            return postPersonalsSeekingTypeFragment_;
        }
    }
}
