/*
 * Fragment page for sub categories whose navigation and notification calls pass through aspects.
 * showCategoriesPage hands FragmentsNavigatorAspect's around advice a closure and a join point,
 * and showCategoriesPage_aroundBody0 builds the arguments Bundle for the page named in its
 * AFragmentsTransition. notify answers page-id and has-data queries itself and passes other
 * actions to the parent. onInitViews sets the menu resource that onCreateOptionsMenu inflates. The
 * edit-locations item logs an analytics tap and sends a locations page request through
 * NotificationsAspect.
 */
package com.elsanix.library.fragment.material;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.elsanix.library.R;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.common.Constants;
import com.elsanix.library.fragment.PageType;
import com.elsanix.library.model.Category;
import com.elsanix.library.view.SearchViewEx;
import com.velvetro.aspects.FragmentsNavigatorAspect;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.ANotify;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;

/**
 * Fragment with a list of sub categories.
 */
@AFragmentPage(vvalue = R.string.page_material_sub_categories)
public class MaterialSubCategoriesFragment extends MaterialBaseCategoriesFragment {

	/**
	 * Static descriptors for showCategoriesPage and drawerItemSelected, built once in
	 * ajc$preClinit and attached to each join point those methods create.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0;
	private static JoinPoint.StaticPart ajc$tjp_1;

	/**
	 * Stays 0 until onInitViews sets it, and onCreateOptionsMenu inflates nothing while it is 0.
	 */
	private int menuResId;

	static {
		// Must complete before any instance method runs, because showCategoriesPage and
		// drawerItemSelected read ajc$tjp_0 and ajc$tjp_1.
		ajc$preClinit();
	}

	// static join point parts used by the woven aspects
	private static void ajc$preClinit() {
		Factory factory = new Factory("MaterialSubCategoriesFragment.java", MaterialSubCategoriesFragment.class);
		ajc$tjp_0 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "showCategoriesPage",
				"com.elsanix.library.fragment.material.MaterialSubCategoriesFragment",
				"com.elsanix.library.model.Category", "category", "", "android.os.Bundle"), 30);
		ajc$tjp_1 = factory.makeSJP("method-execution",
				factory.makeMethodSig("2", "drawerItemSelected",
				"com.elsanix.library.fragment.material.MaterialSubCategoriesFragment",
				"com.elsanix.library.fragment.PageType:boolean", "itemPageType:silent", "", "void"), 76);
	}

	@Override
	@AFragmentsTransition(target = R.id.activity_frame, page = R.string.page_material_sub_sub_categories, animationIn = R.animator.push_show, animationOut = R.animator.push_hide, uniquePage = true)
	public Bundle showCategoriesPage(Category category) {
		JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, category);
		FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
		// The state order, fragment then category then join point, is what the closure reads back,
		// so reordering it breaks the call.
		Object[] state = {this, category, point};
		return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialSubCategoriesFragment$AjcClosure1(state),
				point);
	}

	static final Bundle showCategoriesPage_aroundBody0(MaterialSubCategoriesFragment fragment, Category category,
			JoinPoint point) {
		// The keyboard is hidden before the arguments are built, ahead of the page switch.
		fragment.hideKeyboard();
		Bundle ret = new Bundle();
		// A null category gives an empty Bundle, so the target page gets neither the href nor the
		// load flag; a category with href "a/b" gives EXTRA_CURRENT_CATEGORY_HREF "a/b" and
		// EXTRA_LOAD_NOW true.
		if (category != null) {
			ret.putString("EXTRA_CURRENT_CATEGORY_HREF", category.getHref());
			ret.putBoolean("EXTRA_LOAD_NOW", true);
		}
		return ret;
	}

	@Override
	public Object notify(Bundle params) {
		int action = extractAction(params);
		switch (action) {
			case Constants.ACTION_PAGE_ID:
				return R.string.page_material_sub_categories;
			case Constants.ACTION_HAS_DATA:
				// Autoboxed to Boolean; true when the parent's hasNoData flag is false.
				return !hasNoData;
			default:
				return super.notify(params);
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Clearing first removes items already in the menu before this fragment adds its own, so
		// repeated calls do not stack duplicate entries.
		menu.clear();
		if (menuResId > 0) {
			inflater.inflate(menuResId, menu);
		}
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	protected SearchViewEx getSearchViewInput() {
		return null;
	}

	@Override
	protected void onInitViews() {
		super.onInitViews();
		setHasOptionsMenu(true);
		// Set here rather than at construction, so a menu built before onInitViews gets no items
		// from this fragment.
		menuResId = R.menu.fragment_material_categories;
	}

	@Override
	public Bundle showCategoriesPageBack(Category category) {
		return null;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// A null item or any other id falls through to the parent handler.
		if (item != null && item.getItemId() == R.id.action_edit_locations) {
			AllAnalyticsServices.getInstance().addLocIconTapped();
			drawerItemSelected(PageType.locations, false);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@ANotify(vvalue = R.string.receiver_activity_main)
	private void drawerItemSelected(PageType itemPageType, boolean silent) {
		// The method has no body beyond the advice call, so the whole effect of a drawer selection
		// comes from NotificationsAspect's before advice reading the two boxed arguments from the
		// join point.
		JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, itemPageType, Conversions.booleanObject(silent));
		NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
	}

}
