/*
 * Fragment page for sub-sub categories that builds its layout in code and routes several steps
 * through aspects. buildLayout gets the theme font colour from ThemesAspect and passes it to
 * SubSubCategoriesFragmentLayout. onInitViews sets the menu and creates a CategoriesToolbarHelper
 * fed by a bridge that resolves views lazily from this fragment. It then fires the search bar and
 * toolbar notifiers and passes MoPub parameter filling to PitStopAspect, along with a checker that
 * reports whether a category is set. Search queries set earlier are queued as one-shot callbacks
 * on searchBarViewNotifier.
 */
package com.elsanix.library.fragment.material;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.elsanix.library.R;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.common.ActionNotifier;
import com.elsanix.library.common.CategoriesToolbarHelper;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.StateRunnable;
import com.elsanix.library.fragment.PageType;
import com.elsanix.library.interfaces.ObjectChecker;
import com.elsanix.library.layouts.AnkoLayoutsKt;
import com.elsanix.library.layouts.SubSubCategoriesFragmentLayout;
import com.elsanix.library.manager.MoPubLocalParametersHelper;
import com.elsanix.library.model.Category;
import com.elsanix.library.view.SearchViewExWithLocationsHint;
import com.google.android.material.tabs.TabLayout;
import com.velvetro.aspects.FragmentsNavigatorAspect;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.PitStopAspect;
import com.velvetro.aspects.ThemesAspect;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.APitStop;
import com.velvetro.aspects.annotations.AThemeColor;
import com.velvetro.utils.common.helpers.ViewHelper;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.jetbrains.anko.AnkoContext;

/**
 * Fragment with a list of sub sub categories.
 */
@AFragmentPage(vvalue = R.string.page_material_sub_sub_categories)
public class MaterialSubSubCategoriesFragment extends MaterialBaseCategoriesFragment {

	/**
	 * Static descriptors for showCategoriesPageBack, fillMoPubLocalParams, drawerItemSelected and
	 * the mainFontColor read, built once in ajc$preClinit.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0;
	private static JoinPoint.StaticPart ajc$tjp_1;
	private static JoinPoint.StaticPart ajc$tjp_2;
	private static JoinPoint.StaticPart ajc$tjp_3;

	private final MoPubLocalParametersHelper moPubLocalParametersHelper = new MoPubLocalParametersHelper();
	/**
	 * 0 until onInitViews, which keeps onCreateOptionsMenu from inflating anything before then.
	 */
	private int menuResId;
	/**
	 * Null until onInitViews; getCategoriesToolbarHelper hands out CategoriesToolbarHelper.STUB in
	 * the meantime.
	 */
	private CategoriesToolbarHelper categoriesToolbarHelper;
	private CategoriesToolbarHelper.CategoriesToolbarIncomeBridge categoriesToolbarIncomeBridge;
	/**
	 * Holds the checker given to fillMoPubLocalParams until the method body clears it.
	 */
	private ObjectChecker objectChecker;
	/**
	 * View references below are looked up on first use by their getters and cached.
	 */
	private CardView locationsCard;
	private View locationsLabel;
	private SearchViewExWithLocationsHint searchViewInput;
	private Toolbar toolbar;
	protected View toolbarHolder;

	/**
	 * Never read directly; buildLayout gets it through ThemesAspect's around advice on the field
	 * read.
	 */
	@AThemeColor(vvalue = R.attr.themeMainFontColor)
	private int mainFontColor;

	/**
	 * Queue for search-query callbacks, fired from onInitViews.
	 */
	private final ActionNotifier searchBarViewNotifier = new ActionNotifier();

	static {
		ajc$preClinit();
	}

	// static join point parts used by the woven aspects
	private static void ajc$preClinit() {
		Factory factory = new Factory("MaterialSubSubCategoriesFragment.java", MaterialSubSubCategoriesFragment.class);
		ajc$tjp_0 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "showCategoriesPageBack",
				"com.elsanix.library.fragment.material.MaterialSubSubCategoriesFragment",
				"com.elsanix.library.model.Category", "category", "", "android.os.Bundle"), 65);
		ajc$tjp_1 = factory.makeSJP("method-execution",
				factory.makeMethodSig("2", "fillMoPubLocalParams",
				"com.elsanix.library.fragment.material.MaterialSubSubCategoriesFragment",
				"com.elsanix.library.interfaces.ObjectChecker", "checker", "", "void"), 179);
		ajc$tjp_2 = factory.makeSJP("method-execution",
				factory.makeMethodSig("2", "drawerItemSelected",
				"com.elsanix.library.fragment.material.MaterialSubSubCategoriesFragment",
				"com.elsanix.library.fragment.PageType:boolean", "itemPageType:silent", "", "void"), 185);
		ajc$tjp_3 = factory.makeSJP("field-get",
				factory.makeFieldSig("2", "mainFontColor",
				"com.elsanix.library.fragment.material.MaterialSubSubCategoriesFragment", "int"), 225);
	}

	/**
	 * Backs the ObjectChecker lambda created in onInitViews.
	 */
	private boolean hasCategory() {
		return getCategory() != null;
	}

	@ANotify(vvalue = R.string.receiver_activity_main)
	private void drawerItemSelected(PageType itemPageType, boolean silent) {
		JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, itemPageType, Conversions.booleanObject(silent));
		// Only the before advice runs; the method itself has no other effect.
		NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
	}

	@APitStop(vvalue = R.string.pitstop_wait_for_object)
	private void fillMoPubLocalParams(ObjectChecker checker) {
		JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, checker);
		PitStopAspect aspect = PitStopAspect.aspectOf();
		Object[] state = {this, checker, point};
		aspect.ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new MaterialSubSubCategoriesFragment$AjcClosure3(state),
				point);
	}

	static final void fillMoPubLocalParams_aroundBody2(MaterialSubSubCategoriesFragment fragment, ObjectChecker checker,
			JoinPoint point) {
		// The checker reference is cleared once the body runs. Only the current category is passed
		// on, and the remaining arguments are null or false.
		fragment.objectChecker = null;
		fragment.moPubLocalParametersHelper.consumeExtraLocalParams(fragment.getCategory(), null, false, null);
	}

	static final int mainFontColor_aroundBody4(MaterialSubSubCategoriesFragment fragment,
			MaterialSubSubCategoriesFragment target, JoinPoint point) {
		// Returns the stored field; buildLayout uses whatever value the advice returns for this
		// closure.
		return target.mainFontColor;
	}

	@Override
	protected View buildLayout(@NonNull Context context) {
		// reading mainFontColor goes through the themes aspect
		JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this);
		ThemesAspect aspect = ThemesAspect.aspectOf();
		// The fragment appears twice, as this and as the field's target, matching slots 0 and 1
		// read by MaterialSubSubCategoriesFragment$AjcClosure5.
		Object[] state = {this, this, point};
		int fontColor = aspect.ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new MaterialSubSubCategoriesFragment$AjcClosure5(state),
				point);
		// The layout is created with the resolved colour inside an Anko context wrapped around a
		// view group built from the context.
		return new SubSubCategoriesFragmentLayout(fontColor)
				.createView(AnkoContext.Companion.createDelegate(AnkoLayoutsKt.createVoidViewGroup(context)));
	}

	private CategoriesToolbarHelper getCategoriesToolbarHelper() {
		if (categoriesToolbarHelper == null) {
			// Returning the STUB lets callers such as notify call homePressed without a null check
			// before onInitViews creates the real helper.
			return CategoriesToolbarHelper.STUB;
		}
		return categoriesToolbarHelper;
	}

	private ActionNotifier getSearchBarViewNotifier() {
		return searchBarViewNotifier;
	}

	protected CardView getLocationsCard() {
		if (locationsCard == null) {
			// If the id is not found, the field stays null and the lookup is repeated on the next
			// call.
			locationsCard = (CardView) findViewById(R.id.locations_card);
		}
		return locationsCard;
	}

	protected View getLocationsLabel() {
		if (locationsLabel == null) {
			locationsLabel = findViewById(R.id.locations_label);
		}
		return locationsLabel;
	}

	@Override
	public Toolbar getToolbar() {
		if (toolbar == null) {
			toolbar = (Toolbar) findViewById(R.id.categories_toolbar);
		}
		return toolbar;
	}

	protected View getToolbarHolder() {
		if (toolbarHolder == null) {
			toolbarHolder = findViewById(R.id.fragment_material_ads_toolbar_holder);
		}
		return toolbarHolder;
	}

	@Override
	public Object notify(Bundle params) {
		int action = extractAction(params);
		switch (action) {
			case Constants.ACTION_PAGE_ID:
				return R.string.page_material_sub_sub_categories;
			case Constants.ACTION_HOME:
				// Home is forwarded to the toolbar helper, the STUB before onInitViews, and the
				// action counts as handled.
				getCategoriesToolbarHelper().homePressed();
				return Boolean.TRUE;
			case Constants.ACTION_BLOCK_ANIMATIONS: {
				// The helper is released, but the action still reaches the parent handler.
				CategoriesToolbarHelper helper = getCategoriesToolbarHelper();
				if (helper != null) {
					helper.release();
				}
				return super.notify(params);
			}
			case Constants.ACTION_HAS_DATA:
				return !hasNoData;
			default:
				return super.notify(params);
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Clears existing items first so repeated calls do not duplicate entries.
		menu.clear();
		if (menuResId > 0) {
			inflater.inflate(menuResId, menu);
		}
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	protected void onInitViews() {
		super.onInitViews();
		setHasOptionsMenu(true);
		menuResId = R.menu.fragment_material_categories;
		// Each bridge getter delegates to the fragment's lazy getters, so the helper resolves
		// views when it asks for them; getTabs returns null because this page passes no tabs.
		categoriesToolbarIncomeBridge = new CategoriesToolbarHelper.CategoriesToolbarIncomeBridge() {
			@Override
			public SearchViewExWithLocationsHint getInputView() {
				return MaterialSubSubCategoriesFragment.this.getSearchViewInput();
			}

			@Override
			public CardView getLocationsCard() {
				return MaterialSubSubCategoriesFragment.this.getLocationsCard();
			}

			@Override
			public View getLocationsLabel() {
				return MaterialSubSubCategoriesFragment.this.getLocationsLabel();
			}

			@Override
			public View.OnClickListener getLocationsViewOnClickListener() {
				return new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// The keyboard and locations card are hidden before the locations page
						// request goes out through drawerItemSelected.
						MaterialSubSubCategoriesFragment.this.getCategoriesToolbarHelper().hideKeyboard();
						ViewHelper.setViewsVisibility(View.GONE, MaterialSubSubCategoriesFragment.this.getLocationsCard());
						MaterialSubSubCategoriesFragment.this.drawerItemSelected(PageType.locations, false);
					}
				};
			}

			@Override
			public Toolbar getToolbar() {
				return MaterialSubSubCategoriesFragment.this.getToolbar();
			}

			@Override
			public TabLayout getTabs() {
				return null;
			}
		};
		// Created only after the bridge is assigned, since the helper receives the bridge at
		// construction.
		categoriesToolbarHelper = new CategoriesToolbarHelper(getActivity(), categoriesToolbarIncomeBridge);
		// Fires any query callbacks queued by setSearchBarQuery, now that the search input can be
		// looked up.
		getSearchBarViewNotifier().action();
		getToolbarNotifier().action();
		// The same lambda is stored in objectChecker and passed to the pit-stop method; it reports
		// true once getCategory is non-null.
		fillMoPubLocalParams(objectChecker = () -> hasCategory());
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item != null && item.getItemId() == R.id.action_edit_locations) {
			AllAnalyticsServices.getInstance().addLocIconTapped();
			drawerItemSelected(PageType.locations, false);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void setSearchBarQuery(String query) {
		super.setSearchBarQuery(query);
		// the query is applied once the search bar view is available
		getSearchBarViewNotifier().addCallback(new StateRunnable<String>(query) {
			@Override
			public void run() {
				SearchView searchViewInput = MaterialSubSubCategoriesFragment.this.getSearchViewInput();
				if (searchViewInput != null) {
					searchViewInput.setQuery(getState(), false);
				}
				MaterialSubSubCategoriesFragment.this.getSearchBarViewNotifier().removeCallback(this);
			}
		});
	}

	@Override
	@AFragmentsTransition(animationIn = R.animator.push_show, animationOut = R.animator.push_hide, page = R.string.page_material_categories, restoreState = true, target = R.id.activity_frame, uniquePage = true)
	public Bundle showCategoriesPageBack(Category category) {
		JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, category);
		FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
		Object[] state = {this, category, point};
		return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialSubSubCategoriesFragment$AjcClosure1(state),
				point);
	}

	static final Bundle showCategoriesPageBack_aroundBody0(MaterialSubSubCategoriesFragment fragment, Category category,
			JoinPoint point) {
		return null;
	}

	@Override
	protected void showToolbar() {
		super.showToolbar();
		// The local shadows the field and is null when the holder id is absent from the layout.
		View toolbarHolder = getToolbarHolder();
		if (toolbarHolder != null) {
			toolbarHolder.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected SearchViewExWithLocationsHint getSearchViewInput() {
		if (searchViewInput == null) {
			// Lazy lookup, cast to the search view type that has the locations hint; the result
			// stays null and is retried if the id is missing.
			searchViewInput = (SearchViewExWithLocationsHint) findViewById(R.id.toolbar_search_input);
		}
		return searchViewInput;
	}

	@Override
	public Bundle showCategoriesPage(Category category) {
		// Returns null, so this page builds no arguments for a deeper categories page.
		return null;
	}

}
