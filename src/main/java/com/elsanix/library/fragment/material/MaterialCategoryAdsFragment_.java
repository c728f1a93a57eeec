/*
 * Concrete AndroidAnnotations subclass of MaterialCategoryAdsFragment. builder() returns a
 * FragmentBuilder_ whose build puts the collected arguments on a new instance. onCreate runs init_
 * and the superclass onCreate with this fragment's OnViewChangedNotifier installed, then restores
 * the previous notifier. onCreateView keeps the returned view for internalFindViewById until
 * onDestroyView clears it, and onViewCreated calls notifyViewChanged on the notifier.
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

@AFragmentPage(vvalue = R.string.page_material_category_ads)
public final class MaterialCategoryAdsFragment_ extends MaterialCategoryAdsFragment implements HasViews {
   private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
   /**
    * Beans are keyed by class, and a later putBean for the same class replaces the earlier one;
    * getBean returns null for a class never put.
    */
   private final Map<Class<?>, Object> beans_ = new HashMap();
   private View contentView_;

   public static MaterialCategoryAdsFragment_.FragmentBuilder_ builder() {
      return new MaterialCategoryAdsFragment_.FragmentBuilder_();
   }

   public <T> T getBean(Class<T> clazz) {
      return (T) this.beans_.get(clazz);
   }

   /**
    * Returns null before onCreateView and after onDestroyView, since contentView_ is unset then.
    */
   public <T extends View> T internalFindViewById(int id) {
      return this.contentView_ == null ? null : this.contentView_.findViewById(id);
   }

   public void onCreate(Bundle bundle) {
      // The static notifier is swapped only for init_ and super.onCreate, so anything registered
      // then goes to this fragment's notifier; the previous notifier is restored afterwards.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
      this.init_(bundle);
      super.onCreate(bundle);
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
   }

   private void init_(Bundle savedInstanceState) {
   }

   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
      return this.contentView_;
   }

   public void onDestroyView() {
      super.onDestroyView();
      this.contentView_ = null;
   }

   public <T> void putBean(Class<T> clazz, T bean) {
      this.beans_.put(clazz, bean);
   }

   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Runs after the superclass has handled the new view, so notified components can find views
      // through internalFindViewById.
      this.onViewChangedNotifier_.notifyViewChanged(this);
   }

   public static class FragmentBuilder_ extends FragmentBuilder<MaterialCategoryAdsFragment_.FragmentBuilder_, MaterialCategoryAdsFragment> {
      public MaterialCategoryAdsFragment build() {
         MaterialCategoryAdsFragment_ fragment_ = new MaterialCategoryAdsFragment_();
         fragment_.setArguments(this.args);
         return fragment_;
      }
   }
}
