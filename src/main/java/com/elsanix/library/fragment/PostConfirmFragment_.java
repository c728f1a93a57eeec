/*
 * Wires the views of PostConfirmFragment. onCreate registers this object as a listener with a
 * private notifier. onCreateView keeps the root view, inflating fragment_post_confirm only when
 * the parent returns none. onViewCreated fires the notifier, so onViewChanged can look up the web
 * view and the button group and then call onInitViews. internalFindViewById searches only the kept
 * root, so lookups made before onCreateView or after onDestroyView return null. The nested builder
 * creates instances that carry the builder's argument bundle.
 */
package com.elsanix.library.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AFragmentPage;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings("ALL")
@AFragmentPage(vvalue = R.string.page_post_confirm)
public final class PostConfirmFragment_ extends PostConfirmFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Root view held from onCreateView until onDestroyView; internalFindViewById searches only
     * inside it.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Holds one object per class: putBean with a class already present replaces the earlier
     * object, and getBean for an absent class returns null.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Registration goes to whichever notifier is current, so this must run while onCreate has
     * swapped in onViewChangedNotifier_.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public <T extends Object> T getBean(Class<T> aClass) {
        return (T) beans_.get(aClass);
    }

    public <T extends Object> void putBean(Class<T> aClass, T bean) {
        beans_.put(aClass, bean);
    }

    @Override
    @SuppressWarnings({"unchecked", "TypeParameterUnusedInFormals"})
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swap in this fragment's notifier around init_ and the parent's onCreate so listeners
        // registered there attach to it, then put the previous one back so later registrations
        // elsewhere do not land here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null view from the parent takes precedence; the layout resource is the fallback
        // and is inflated without attaching to container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_post_confirm, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the root and the view fields makes later lookups return null instead of
        // reaching views of a destroyed hierarchy.
        contentView_ = null;
        webView = null;
        actionButtons = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both fields are set before onInitViews runs, so it can use them; either is null if its
        // id is absent from the layout.
        webView = ((WebView) hasViews.internalFindViewById(R.id.webview));
        actionButtons = ((ViewGroup) hasViews.internalFindViewById(R.id.action_buttons));
        onInitViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifies only after the parent's onViewCreated, so the hierarchy exists when listeners
        // look up views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, PostConfirmFragment>
    {


        @Override
        public PostConfirmFragment build() {
            // Always the subclass, so every built fragment gets the view wiring above.
            PostConfirmFragment_ fragment_ = new PostConfirmFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
