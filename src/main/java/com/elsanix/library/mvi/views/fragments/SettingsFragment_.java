/*
 * Wraps SettingsFragment with view lookup, a class-keyed object store and a builder. onCreate
 * briefly installs this fragment's notifier as the current one, and onCreateView falls back to
 * inflating fragment_mvi_settings when the superclass returns no view. onViewCreated then fires
 * the notifier, so registered listeners can find views through internalFindViewById.
 * FragmentBuilder_ creates instances that carry an argument bundle.
 */
package com.elsanix.library.mvi.views.fragments;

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

@AFragmentPage(vvalue = R.string.page_mvi_settings)
public final class SettingsFragment_ extends SettingsFragment
    implements HasViews
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds one object per class key; putBean replaces any earlier object stored under the same
     * class.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    public SettingsFragment_()
    {
    }

    public static FragmentBuilder_ builder()
    {
        return new FragmentBuilder_();
    }

    private void init_(Bundle bundle)
    {
    }

    public <T> T getBean(Class<T> class1)
    {
        // The cast is unchecked; the result is null when nothing was stored for the class.
        return (T) beans_.get(class1);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // Listeners registered during super.onCreate attach to this fragment's notifier, and the
        // previous notifier is restored afterwards.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        contentView_ = super.onCreateView(layoutinflater, viewgroup, bundle);
        if (contentView_ == null)
        {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            contentView_ = layoutinflater.inflate(R.layout.fragment_mvi_settings, viewgroup, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // After this, internalFindViewById returns null until a new view is created.
        contentView_ = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // Fires after the superclass call, so the view is complete when listeners run.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public <T> void putBean(Class<T> class1, T obj)
    {
        beans_.put(class1, obj);
    }

    @Override
    public <T extends View> T internalFindViewById(int i)
    {
        View contentView = contentView_;
        if (contentView == null)
        {
            return null;
        } else
        {
            return contentView.findViewById(i);
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, SettingsFragment>
    {

        @Override
        public SettingsFragment build()
        {
            SettingsFragment_ settingsfragment_ = new SettingsFragment_();
            // args is the bundle collected by the FragmentBuilder base class.
            settingsfragment_.setArguments(args);
            return settingsfragment_;
        }

        public FragmentBuilder_()
        {
        }
    }

}
