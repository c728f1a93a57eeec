/*
 * Binds ReplyTemplatesListFragment's views and lifecycle through the AndroidAnnotations
 * view-change notifier. During onCreate, init_ registers this fragment with a notifier that is
 * swapped in only for that call, and asks for an options menu. onCreateView keeps the superclass
 * view or inflates the simple list layout; when onViewCreated fires the notifier, onViewChanged
 * finds the list and empty views and calls onInitViews. onDestroyView drops the view references so
 * the next view is looked up afresh. New instances come from builder(), whose build puts the
 * collected arguments on a fresh ReplyTemplatesListFragment_.
 */
package com.elsanix.library.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsanix.library.R;
import com.elsanix.library.view.BridgeTextView;
import com.elsanix.library.view.material.EmptyRecyclerView;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AReceiver;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AFragmentPage(vvalue = R.string.page_reply_templates_list)
@AReceiver(vvalue = R.string.receiver_reply_templates_page)
public final class ReplyTemplatesListFragment_
    extends ReplyTemplatesListFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView and after onDestroyView there is no view, so every lookup gives null
        // instead of throwing.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment's own notifier is installed so the registration made in init_ lands on it;
        // the previous notifier is put back once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // The fallback layout is inflated only when the superclass gives no view of its own.
            contentView_ = inflater.inflate(R.layout.fragment_material_simple_list, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        listView = null;
        emptyView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs onViewChanged on this fragment, registered in init_, now that contentView_ is set
        // and lookups can succeed.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ReplyTemplatesListFragment_.FragmentBuilder_ builder() {
        return new ReplyTemplatesListFragment_.FragmentBuilder_();
    }

    /**
     * A class never put gives null; putBean with a class already present replaces the earlier
     * value.
     */
    public <T> T getBean(Class<T> key) {
        return ((T) beans_.get(key));
    }

    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu resource is inflated before the superclass call, so the superclass handler runs
        // with these items already in the menu.
        inflater.inflate(R.menu.fragment_reply_templates_list, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.listView = ((EmptyRecyclerView) hasViews.internalFindViewById(R.id.simple_list));
        this.emptyView = ((BridgeTextView) hasViews.internalFindViewById(R.id.empty));
        // onInitViews runs only after both fields are assigned; either is null if the layout lacks
        // its id.
        onInitViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ReplyTemplatesListFragment_.FragmentBuilder_, ReplyTemplatesListFragment>
    {

        @Override
        public ReplyTemplatesListFragment build() {
            ReplyTemplatesListFragment_ fragment_ = new ReplyTemplatesListFragment_();
            // args is the bundle the builder has gathered, handed over before the fragment is
            // attached.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
