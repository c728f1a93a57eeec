/*
 * Wraps GalleryFragment with view binding, an options menu and a builder. During onCreate its own
 * OnViewChangedNotifier is swapped in so that init_ registers the fragment on it. onViewCreated
 * fires that notifier, which runs onViewChanged: the toolbar and pager are bound and then
 * onInitViews is called. onDestroyView releases both views, and each constructor reports its
 * execution to NotificationsAspect.
 */
package com.elsanix.library.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.elsanix.library.R;
import com.elsanix.library.view.LockableViewPager;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AReceiver;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.runtime.reflect.Factory;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.aspectj.lang.JoinPoint;

@AReceiver(vvalue = R.string.receiver_fragment_gallery)
@AFragmentPage(vvalue = R.string.page_gallery)
public final class GalleryFragment_
  extends GalleryFragment
  implements HasViews, OnViewChangedListener
{
  /**
   * Filled from the static initializer through ajc$preClinit, so it is ready before any
   * constructor builds its join point.
   */
  private static JoinPoint.StaticPart ajc$tjp_0;
  /**
   * Beans keyed by class: an unknown class yields null, and putting the same class again replaces
   * its bean.
   */
  private final Map<Class<?>, Object> beans_;
  /**
   * Set in onCreateView and cleared in onDestroyView; outside that span, internalFindViewById
   * finds nothing.
   */
  private View contentView_;
  private final OnViewChangedNotifier onViewChangedNotifier_;
  
  static
  {
    ajc$preClinit();
  }
  
  public GalleryFragment_()
  {
    JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
    try
    {
      this.onViewChangedNotifier_ = new OnViewChangedNotifier();
      this.beans_ = new HashMap();
      return;
    }
    finally
    {
      // The finally block guarantees the after advice even when field setup throws.
      NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
    }
  }
  
  private static void ajc$preClinit()
  {
    Factory factory = new Factory("GalleryFragment_.java", GalleryFragment_.class);
    ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.fragment.GalleryFragment_", "", "", ""), 33);
  }
  
  public static FragmentBuilder_ builder()
  {
    return new FragmentBuilder_();
  }
  
  private void init_(Bundle bundle)
  {
    // Registration goes to the notifier installed right now, which onCreate has made this
    // fragment's own; otherwise onViewChanged would not fire.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Enables onCreateOptionsMenu, which supplies the gallery menu containing the save-image item.
    setHasOptionsMenu(true);
  }
  
  public <T> T getBean(Class<T> beanClass)
  {
    return (T)this.beans_.get(beanClass);
  }
  
  @Override
  public <T extends View> T internalFindViewById(int id)
  {
    View view = this.contentView_;
    if (view == null) {
      return null;
    }
    return view.findViewById(id);
  }
  
  @Override
  public void onCreate(Bundle bundle)
  {
    // Keeps the previous notifier and reinstalls it once super.onCreate returns, limiting the swap
    // to this call.
    OnViewChangedNotifier notifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(bundle);
    super.onCreate(bundle);
    OnViewChangedNotifier.replaceNotifier(notifier);
  }
  
  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
  {
    // The gallery menu is inflated before super.onCreateOptionsMenu, so the superclass sees its
    // items.
    inflater.inflate(R.menu.fragment_material_gallery_page, menu);
    super.onCreateOptionsMenu(menu, inflater);
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
  {
    // The superclass view wins; the gallery layout is inflated only as a fallback when super
    // returns null.
    this.contentView_ = super.onCreateView(inflater, container, bundle);
    if (this.contentView_ == null) {
      this.contentView_ = inflater.inflate(R.layout.fragment_gallery, container, false);
    }
    return this.contentView_;
  }
  
  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    this.contentView_ = null;
    // Nulled after the superclass tears down, so GalleryFragment methods that use the pager must
    // not run until a new view is bound.
    this.regularToolbar = null;
    this.pager = null;
  }
  
  @Override
  public void onViewChanged(HasViews views)
  {
    // Both views are bound before onInitViews, which sets the pager adapter and starting page.
    this.regularToolbar = ((Toolbar)views.internalFindViewById(R.id.regular_toolbar));
    this.pager = ((LockableViewPager)views.internalFindViewById(R.id.pager));
    onInitViews();
  }
  
  @Override
  public void onViewCreated(View view, Bundle bundle)
  {
    super.onViewCreated(view, bundle);
    // Called after the superclass, once contentView_ exists, so the lookups in onViewChanged
    // succeed.
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  public <T> void putBean(Class<T> beanClass, T bean)
  {
    this.beans_.put(beanClass, bean);
  }
  
  public static class FragmentBuilder_
    extends FragmentBuilder<FragmentBuilder_, GalleryFragment>
  {
    private static JoinPoint.StaticPart ajc$tjp_0;
    
    static
    {
      ajc$preClinit();
    }
    
    public FragmentBuilder_()
    {
      JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
      NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
    }
    
    private static void ajc$preClinit()
    {
      Factory factory = new Factory("GalleryFragment_.java", FragmentBuilder_.class);
      ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.fragment.GalleryFragment_$FragmentBuilder_", "", "", ""), 105);
    }
    
    @Override
    public GalleryFragment build()
    {
      // Returns this subclass carrying the builder's arguments, so callers holding a
      // GalleryFragment still get the view binding.
      GalleryFragment_ fragment = new GalleryFragment_();
      fragment.setArguments(this.args);
      return fragment;
    }
  }
}
