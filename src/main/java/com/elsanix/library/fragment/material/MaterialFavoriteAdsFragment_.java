/*
 * Subclasses the favorites fragment to bind its views. onCreateView inflates the swipeable list
 * layout when the parent returns no view. After the view is created, the notifier calls
 * onViewChanged, which looks up the list and empty views by id and then runs onInitViews, so those
 * fields are set before that method uses them. onDestroyView clears the view references, and the
 * nested builder creates instances with arguments set.
 */
package com.elsanix.library.fragment.material;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsanix.library.R;
import com.elsanix.library.view.BridgeTextView;
import com.fortysevendeg.swipelistview.SwipeListView;
import com.velvetro.aspects.annotations.AFragmentPage;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AFragmentPage(vvalue = R.string.page_material_favorite_ads)
public final class MaterialFavoriteAdsFragment_
    extends MaterialFavoriteAdsFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds one bean per class key; getBean returns null for a class never put, and putBean
     * replaces any earlier bean of that class.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<>();

    public static MaterialFavoriteAdsFragment_.FragmentBuilder_ builder() {
        return new MaterialFavoriteAdsFragment_.FragmentBuilder_();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @SuppressWarnings("unchecked")
    public <T extends Object> T getBean(Class<T> classBean) {
        return ((T)(beans_.get(classBean)));
    }

    public <T >void putBean(Class<T> classBean, T bean) {
        beans_.put(classBean, bean);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no content view, so every lookup
        // returns null.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in for the duration of init_, so the registration there lands on
        // this fragment's notifier; the previous one is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_swipeable_list, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Clearing the view fields after super.onDestroyView avoids holding views that were
        // destroyed; onViewChanged sets them again for the next view.
        listView = null;
        emptyView = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        listView = ((SwipeListView) hasViews.internalFindViewById(R.id.swipeable_list));
        emptyView = ((BridgeTextView) hasViews.internalFindViewById(R.id.empty));
        onInitViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<MaterialFavoriteAdsFragment_.FragmentBuilder_, MaterialFavoriteAdsFragment>
    {


        @Override
        public MaterialFavoriteAdsFragment build() {
            MaterialFavoriteAdsFragment_ fragment_ = new MaterialFavoriteAdsFragment_();
            // args comes from the FragmentBuilder base and becomes the fragment's arguments
            // bundle.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
