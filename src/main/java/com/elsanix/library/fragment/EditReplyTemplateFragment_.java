/*
 * Wraps EditReplyTemplateFragment with view binding, an options menu and a builder. onCreate
 * briefly installs this fragment's own OnViewChangedNotifier so that init_ registers the fragment
 * as its listener. onCreateView keeps the root view, and onViewCreated then fires the notifier,
 * which calls onViewChanged. onViewChanged looks up the toolbar and the two template fields in
 * that root and hands off to onInitViews. onDestroyView drops every bound reference, and both
 * constructors report their execution to NotificationsAspect.
 */
package com.elsanix.library.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.elsanix.library.R;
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

@AReceiver(vvalue = R.string.receiver_edit_reply_template_page)
@AFragmentPage(vvalue = R.string.page_edit_reply_template)
public final class EditReplyTemplateFragment_
  extends EditReplyTemplateFragment
  implements HasViews, OnViewChangedListener
{
  /**
   * Constructor-execution static part, filled by ajc$preClinit from the static initializer, so it
   * is set before the first constructor call builds a join point from it.
   */
  private static JoinPoint.StaticPart ajc$tjp_0;
  /**
   * Lookup table keyed by class: getBean returns null for a class never put, and putBean for an
   * existing class replaces the earlier bean.
   */
  private final Map<Class<?>, Object> beans_;
  /**
   * Root view, held only between onCreateView and onDestroyView; internalFindViewById returns null
   * outside that window.
   */
  private View contentView_;
  private final OnViewChangedNotifier onViewChangedNotifier_;
  
  static
  {
    ajc$preClinit();
  }
  
  public EditReplyTemplateFragment_()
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
      // Placed in finally so the after advice runs even if initialising the fields throws.
      NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
    }
  }
  
  private static void ajc$preClinit()
  {
    Factory factory = new Factory("EditReplyTemplateFragment_.java", EditReplyTemplateFragment_.class);
    ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.fragment.EditReplyTemplateFragment_", "", "", ""), 33);
  }
  
  public static FragmentBuilder_ builder()
  {
    return new FragmentBuilder_();
  }
  
  private void init_(Bundle bundle)
  {
    // Registers with whichever notifier is installed at that moment, which is this fragment's own
    // only because onCreate swapped it in first; without that, onViewCreated's notifyViewChanged
    // would never reach onViewChanged.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Without this the framework never calls onCreateOptionsMenu, and the template menu is not
    // shown.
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
    // replaceNotifier returns the previously installed notifier, which is put back after
    // super.onCreate so registrations outside this window go where they went before.
    OnViewChangedNotifier notifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(bundle);
    super.onCreate(bundle);
    OnViewChangedNotifier.replaceNotifier(notifier);
  }
  
  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
  {
    // Inflated before super so the superclass sees the template menu items already present in the
    // menu.
    inflater.inflate(R.menu.fragment_edit_reply_template, menu);
    super.onCreateOptionsMenu(menu, inflater);
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
  {
    // A view from the superclass takes precedence; the template layout is inflated only when super
    // returns null, with attachToRoot false because the framework attaches the returned view
    // itself.
    this.contentView_ = super.onCreateView(inflater, container, bundle);
    if (this.contentView_ == null) {
      this.contentView_ = inflater.inflate(R.layout.fragment_edit_reply_template, container, false);
    }
    return this.contentView_;
  }
  
  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    // Cleared after super.onDestroyView so the fragment stops holding views once their lifetime
    // ends; onViewChanged binds fresh ones when a new view is created.
    this.contentView_ = null;
    this.toolbarHolder = null;
    this.toolbar = null;
    this.toolbarTitle = null;
    this.templateTitle = null;
    this.templateBody = null;
  }
  
  @Override
  public void onViewChanged(HasViews views)
  {
    // Every field is bound before onInitViews runs, so that method can rely on them; an id missing
    // from the layout leaves its field null.
    this.toolbarHolder = views.internalFindViewById(R.id.fragment_edit_template_toolbar_holder);
    this.toolbar = ((Toolbar)views.internalFindViewById(R.id.fragment_regular_toolbar));
    this.toolbarTitle = ((TextView)views.internalFindViewById(R.id.fragment_regular_toolbar_title));
    this.templateTitle = ((EditText)views.internalFindViewById(R.id.et_reply_template_title));
    this.templateBody = ((EditText)views.internalFindViewById(R.id.et_reply_template_body));
    onInitViews();
  }
  
  @Override
  public void onViewCreated(View view, Bundle bundle)
  {
    super.onViewCreated(view, bundle);
    // Runs after super.onViewCreated, by which point contentView_ is set, so internalFindViewById
    // can resolve ids during onViewChanged.
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  public <T> void putBean(Class<T> beanClass, T bean)
  {
    this.beans_.put(beanClass, bean);
  }
  
  public static class FragmentBuilder_
    extends FragmentBuilder<FragmentBuilder_, EditReplyTemplateFragment>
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
      Factory factory = new Factory("EditReplyTemplateFragment_.java", FragmentBuilder_.class);
      ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.fragment.EditReplyTemplateFragment_$FragmentBuilder_", "", "", ""), 111);
    }
    
    @Override
    public EditReplyTemplateFragment build()
    {
      // Creates this subclass rather than the base type, so a fragment obtained from the builder
      // gets the view binding and menu above, with the builder's collected arguments.
      EditReplyTemplateFragment_ fragment = new EditReplyTemplateFragment_();
      fragment.setArguments(this.args);
      return fragment;
    }
  }
}
