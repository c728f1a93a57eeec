/*
 * Subclass of MaterialSubCategoriesFragment that connects it to the AndroidAnnotations
 * view-notification API and offers a builder for creating it with arguments. onCreate makes this
 * instance's notifier current while the parent's onCreate runs and then restores the previous one.
 * onViewCreated fires the notifier once the parent has finished its view setup. The content view
 * comes only from the parent's onCreateView and is kept so internalFindViewById can search it
 * until onDestroyView clears it.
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

@SuppressWarnings({
		"unchecked",
		"deprecation"
})
@AFragmentPage(vvalue = R.string.page_material_sub_categories)
public final class MaterialSubCategoriesFragment_ extends MaterialSubCategoriesFragment implements HasViews {

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
	private View contentView_;
	// Per-instance store; getBean returns null for a class that was never put.
	private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

	public static FragmentBuilder_ builder() {
		return new FragmentBuilder_();
	}

	// Empty: this class does not register itself as a listener, so notifyViewChanged only reaches
	// listeners the parent registers during onCreate.
	private void init_(Bundle savedInstanceState) {
	}

	public <T> T getBean(Class<T> beanClass) {
		return ((T) beans_.get(beanClass));
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends View> T internalFindViewById(int id) {
		// Null outside the window between onCreateView and onDestroyView.
		return ((contentView_ == null) ? null : ((T) (contentView_.findViewById(id))));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// There is no fallback inflation, so a null view from the parent is returned and stored as
		// is.
		contentView_ = super.onCreateView(inflater, container, savedInstanceState);
		return contentView_;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		contentView_ = null;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Fired after the parent's onViewCreated so listeners see a fully set up view.
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	public <T> void putBean(Class<T> beanClass, T bean) {
		beans_.put(beanClass, bean);
	}

	public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, MaterialSubCategoriesFragment> {

		@Override
		public MaterialSubCategoriesFragment build() {
			MaterialSubCategoriesFragment_ fragment_ = new MaterialSubCategoriesFragment_();
			// Attaches the builder's args Bundle before the fragment is returned.
			fragment_.setArguments(args);
			return fragment_;
		}
	}

}
