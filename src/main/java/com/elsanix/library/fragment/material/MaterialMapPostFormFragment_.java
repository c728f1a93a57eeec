/*
 * Supplies the layout for MaterialMapPostFormFragment, binds its views and builds instances.
 * onCreate briefly installs its own OnViewChangedNotifier so that init_ registers this fragment,
 * then puts the previous notifier back. onViewCreated fires that notifier, and onViewChanged looks
 * up each view by id in the root before calling onInitViews. The root comes from
 * super.onCreateView or, if that returns null, from inflating fragment_material_map_post_form.
 * onDestroyView drops the root along with every bound view.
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
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AFragmentPage(vvalue = R.string.page_material_map_post_form)
public final class MaterialMapPostFormFragment_ extends MaterialMapPostFormFragment
    implements HasViews, OnViewChangedListener {


  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private View contentView_;
  private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

  public static MaterialMapPostFormFragment_.FragmentBuilder_ builder() {
    return new MaterialMapPostFormFragment_.FragmentBuilder_();
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  /**
   * Returns null when nothing was stored under beanClass; the unchecked cast relies on putBean's
   * typed signature.
   */
  public <T> T getBean(Class<T> beanClass) {
    return (T) beans_.get(beanClass);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Without a root, lookups return null, so views are bound as null outside the view lifecycle.
    if (contentView_ == null) {
      return null;
    }
    return (T) contentView_.findViewById(id);
  }

  public void onCreate(Bundle savedInstanceState) {
    // The previous notifier is restored after super.onCreate, so only this instance's registration
    // goes into its own notifier.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    // If the base returns no view, this layout is inflated without being attached to the
    // container.
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.fragment_material_map_post_form, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    // The fields are cleared after super, so the base still sees them during teardown; they stay
    // null until the next onViewChanged.
    super.onDestroyView();
    contentView_ = null;
    postPriceInfo = null;
    prohibitedInfo = null;
    breadcrumbs = null;
    housingBlurbView = null;
    btnFindLocation = null;
    scrollView = null;
    container = null;
    warningContainer = null;
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // The lookups search contentView_, which onCreateView set before onViewCreated fires this
    // callback.
    postPriceInfo = hasViews.internalFindViewById(R.id.map_post_price_info);
    prohibitedInfo = hasViews.internalFindViewById(R.id.map_prohibited_info);
    breadcrumbs = hasViews.internalFindViewById(R.id.map_breadcrumbs);
    housingBlurbView = hasViews.internalFindViewById(R.id.map_housing_blurb);
    btnFindLocation = hasViews.internalFindViewById(R.id.btn_find_location);
    scrollView = hasViews.internalFindViewById(R.id.map_scroll);
    container = hasViews.internalFindViewById(R.id.map_post_field_container);
    warningContainer = hasViews.internalFindViewById(R.id.map_warning_post_field_container);
    // This runs last so that onInitViews sees every view bound, for example btnFindLocation for
    // its click listener.
    onInitViews();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Fires after super.onViewCreated has requested the map, so view binding and onInitViews
    // follow the map request.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public <T> void putBean(Class<T> beanClass, T bean) {
    beans_.put(beanClass, bean);
  }

  public static class FragmentBuilder_ extends FragmentBuilder<MaterialMapPostFormFragment_.FragmentBuilder_, MaterialMapPostFormFragment> {


    @Override
    public MaterialMapPostFormFragment build() {
      MaterialMapPostFormFragment_ fragment_ = new MaterialMapPostFormFragment_();
      // args is the Bundle built up by the FragmentBuilder base; it becomes the new fragment's
      // arguments.
      fragment_.setArguments(args);
      return fragment_;
    }
  }


}
