/*
 * Post-form screen where the user picks a posting location on an embedded Google Map and sees
 * notices tied to the form. onViewCreated requests the map asynchronously. When the map is ready,
 * a MapHelper is built over the form's fields and seeded with location, which
 * onRestoreInstanceState may have recovered from a saved city name. onInitViews fills the
 * breadcrumb header and wires the find-location button, while notify reacts to animation-end or
 * restore actions by showing the notices and adding one button per alternative form. The map menu
 * action goes ahead only once mapHelper reports it is initiated.
 */
package com.elsanix.library.fragment.material;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.elsanix.library.R;
import com.elsanix.library.adapter.material.MaterialPostFieldsAdapter;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.HidewayZoneHelper;
import com.elsanix.library.common.MapHelper;
import com.elsanix.library.common.PostFormReportHelper;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.common.UniversalItemHelper;
import com.elsanix.library.fragment.TouchableMapFragment;
import com.elsanix.library.interfaces.MapMassageHelper;
import com.elsanix.library.manager.DialogsManager;
import com.elsanix.library.manager.NavigationHelper;
import com.elsanix.library.manager.SpannablesFactory;
import com.elsanix.library.model.ContentSource;
import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.model.PostFormData;
import com.elsanix.library.model.UniversalListItem;
import com.elsanix.library.view.extra.material.MaterialPostFieldViewFactory;
import com.elsanix.library.view.material.MaterialUniversalListHeaderItemView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AThemeColor;
import com.velvetro.aspects.annotations.AThemeDrawable;
import com.velvetro.utils.common.helpers.ViewHelper;
import com.velvetro.utils.common.managers.ToastManager;

import org.aspectj.lang.JoinPoint;

@AFragmentPage(vvalue = R.string.page_material_map_post_form)
public class MaterialMapPostFormFragment extends MaterialBasePostFormFragment {

    String TAG = MaterialMapPostFormFragment.class.getSimpleName();

    /**
     * Bundle key under which the map's city name is saved and read back.
     */
    private static final String EXTRA_POST_LOCATION = "POST_LOCATION_EXTRA";

    /**
     * Not assigned anywhere in this class; notify applies it as the text colour of the
     * prohibited-items notice.
     */
    @AThemeColor(vvalue = R.attr.themeListItemMainFontColor)
    private int textColor;

    /**
     * Not assigned in this class; notify uses it as the background of the prohibited-items notice.
     */
    @AThemeDrawable(vvalue = R.attr.themeBackgroundSplit)
    private Drawable backgroundDrawable;

    protected TextView postPriceInfo;

    protected TextView prohibitedInfo;

    protected MaterialUniversalListHeaderItemView breadcrumbs;

    protected TextView housingBlurbView;

    protected Button btnFindLocation;

    protected NestedScrollView scrollView;

    protected LinearLayout container;

    protected LinearLayout warningContainer;

    /**
     * City to centre the map on. It is set only from restored state, so it stays null on a fresh
     * start, and it is passed to MapHelper.init once the map is ready.
     */
    private String location;

    /**
     * Null until onMapReady receives a non-null map, so every caller checks it before use.
     */
    private MapHelper mapHelper;


    /**
     * Link callback for the housing blurb's spannable; it reports housingBlurbTapped to analytics.
     */
    private final Runnable housingBlurbClbk =
            () -> AllAnalyticsServices.getInstance().housingBlurbTapped();

    /**
     * Hides the soft keyboard, then asks MapHelper to find the entered location; the find step is
     * skipped until the map is ready.
     */
    private void hideKeyboardAndFindLocation(View listener) {
        super.hideKeyBoard();
        if (mapHelper != null) {
            mapHelper.find();
        }
    }

    private OnMapReadyCallback callback = new OnMapReadyCallback() {
        // Stops the parent NestedScrollView from intercepting touches, so a drag moves the map
        // instead of scrolling the form.
        private void disallowParentScrollIntercept() {
            scrollView.requestDisallowInterceptTouchEvent(true);
        }

        @Override
        public void onMapReady(GoogleMap googleMap) {
            // requireContext throws if the fragment was detached before the map became ready.
            Geocoder geocoder = new Geocoder(requireContext().getApplicationContext());
            if (googleMap != null) {
                // getPostFormData must be non-null at this point because its fields are read
                // directly.
                mapHelper = new MapHelper(googleMap, getPostFormData().getFields(),
                        geocoder, new MapMassageHelper() {
                    @Override
                    public void sentMassageToUi(int messageId) {
                        ToastManager.getInstance().showToast(messageId);
                    }
                });
                TouchableMapFragment touchableMapFragment =
                        (TouchableMapFragment) getChildFragmentManager().findFragmentById(R.id.post_map);
                if (touchableMapFragment != null) {
                    // Every touch reported by the map fragment disables scroll interception in the
                    // parent.
                    touchableMapFragment.setListener(this::disallowParentScrollIntercept);
                }
                // location is still null here unless a city was restored.
                mapHelper.init(location);
            }
        }
    };

    @Override
    protected int getPageId() {
        return R.string.page_material_map_post_form;
    }

    @Override
    protected int menuActionTextId() {
        return R.string.fragment_post_post;
    }

    @Override
    protected int menuActionId() {
        // The string resource id doubles as the menu action id that onOptionsItemSelected compares
        // against.
        return R.string.view_map;
    }

    protected void onInitViews() {
        onInitViewsBase();
        final PostFormData postFormData = getPostFormData();
        if (postFormData != null) {
            UniversalListItem item = new UniversalListItem(-1, -1,
                    UniversalItemHelper.createTitleWithoutTopTitle(postFormData),
                    UniversalListItem.UniversalListItemType.HEADER);
            getBreadcrumbs().setData(item);
            // A non-empty form error is reported to analytics together with the location and proxy
            // strings; the screen still renders.
            String errorMsg = postFormData.getError();
            if (!TextUtils.isEmpty(errorMsg)) {
                AllAnalyticsServices.getInstance().postFormIssues(PostFormReportHelper.locationString(),
                        PostFormReportHelper.rawLocationString(), item.getText(),
                        PostFormReportHelper.uberProxyString(), errorMsg);
            }
        }
        // onViewChanged binds btnFindLocation before it calls onInitViews, so the button is
        // non-null here.
        btnFindLocation.setOnClickListener(view -> hideKeyboardAndFindLocation(view));
    }

    private void addButtons() {
        PostFormData postFormData = getPostFormData();
      // Without alternative forms there are no buttons to add, and focus is left as it is.
      if (postFormData == null || postFormData.getForms() == null || postFormData.getForms().length <= 0) {
        return;
      }
      PostFormData[] forms = postFormData.getForms();

      // All buttons go into the warning container. If it is null, the loop still relabels each
      // form's first field but adds no views.
      LinearLayout fieldContainer = getWarningContainer();
      for (PostFormData postForm : forms) {
        // Assumes every alternative form has at least one field.
        postForm.getFields()[0].setDisplayName(postForm.getMessage());

        if (null != fieldContainer) {
          MaterialPostFieldsAdapter adapter = new MaterialPostFieldsAdapter(getActivity());
          adapter.setPostFormData(postForm);

          // Builds one button per adapter row. Row i's field is relabelled with the form message
          // before getView renders that row.
          for (int i = 0; i < adapter.getCount(); i++) {

            postForm.getFields()[i].setDisplayName(postForm.getMessage());
            View view = adapter.getView(i,
                (View) MaterialPostFieldViewFactory.createButtonView(requireContext()), null);
            // Only Button results get a click handler; any other view is added but does nothing
            // when tapped.
            if (view instanceof Button) {
              ((Button) view).setOnClickListener(v -> applyFormAndContinue(postForm, v));
            }
            fieldContainer.addView(view);
          }
        }
      }
      getWarningContainer().requestFocus();
    }

    /**
     * Merges the chosen form's fields into the current form, stores its message as the posting
     * location in preferences, then advances with onNext.
     */
    private void applyFormAndContinue(PostFormData postFormData, View v) {

      for (PostFieldData field: postFormData.getFields()) {
        getPostFormData().addField(field);
      }

      Prefs.i().p().postingLocation().put(postFormData.getMessage());
      onNext();
    }

    // Field accessors invoked by the AspectJ around closures.
    static final Drawable backgroundDrawable_aroundBody0(MaterialMapPostFormFragment fragment,
            MaterialMapPostFormFragment target, JoinPoint joinPoint) {
        return target.backgroundDrawable;
    }

    static final int textColor_aroundBody2(MaterialMapPostFormFragment fragment,
            MaterialMapPostFormFragment target, JoinPoint joinPoint) {
        return target.textColor;
    }

    protected MaterialUniversalListHeaderItemView getBreadcrumbs() {
        return breadcrumbs;
    }

    protected TextView getPostPriceInfo() {
        return postPriceInfo;
    }

    protected TextView getProhibitedInfo() {
        return prohibitedInfo;
    }

    @Override
    protected LinearLayout getViewContainer() {
        return container;
    }

    public LinearLayout getWarningContainer() {
        return warningContainer;
    }

    @Override
    public Object notify(Bundle params) {
        // ACTION_ANIMATION_END and ACTION_RESTORED share one path: both fill the notices and add
        // the form buttons, then reach super.notify after the break.
        switch (extractAction(params)) {
            case Constants.ACTION_ANIMATION_END:
            case Constants.ACTION_RESTORED:
                PostFormData postFormData = getPostFormData();
                // The notices appear only for one content source, but the buttons below are added
                // for every source.
                if (postFormData != null && HidewayZoneHelper.get() == ContentSource.CRAIGSLIST) {
                    // The fee notice appears only when postingHasFee is true; LinkMovementMethod
                    // makes its links tappable.
                    if (postingHasFee()) {
                        getPostPriceInfo().setText(SpannablesFactory.postPriceSpannable(getActivity()));
                        getPostPriceInfo().setMovementMethod(LinkMovementMethod.getInstance());
                        ViewHelper.setViewsVisibility(View.VISIBLE, getPostPriceInfo());
                    }
                    getProhibitedInfo().setBackground(backgroundDrawable);
                    getProhibitedInfo().setTextColor(textColor);
                    ViewHelper.setViewsVisibility(View.VISIBLE, getProhibitedInfo());
                    getProhibitedInfo().setMovementMethod(LinkMovementMethod.getInstance());
                    String breadcrumbs = postFormData.getBreadcrumbs();
                    // Case-insensitive match. For example, breadcrumbs "Housing > For Sale"
                    // lowercase to a string containing "for sale", which picks the for-sale
                    // variant of the notice.
                    boolean forSaleSection = !TextUtils.isEmpty(breadcrumbs)
                            && breadcrumbs.toLowerCase().contains("for sale");
                    getProhibitedInfo().setText(SpannablesFactory.prohibitedWithRecallSpannable(
                            getActivity(), forSaleSection));
                }

                // Runs on every animation-end or restore action, and nothing here clears the
                // container, so repeated notifications append the buttons again.
                addButtons();
                break;
            case Constants.ACTION_PERM_WEB_VIEW:
                // Flags the permanent web view, schedules the forward transition and asks the base
                // to go back. It returns true without passing the original params to super.
                NavigationHelper.setPermanentWebView(true);
                NavigationHelper.scheduleForwardTransition();
                super.notify(buildBundle(Constants.ACTION_GO_BACK));
                return true;
        }

        return super.notify(params);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Enables onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    protected void renderHousingBlurb(@NonNull String substitle) {
        // A white background and link movement make the substituted links visible and tappable.
        housingBlurbView.setBackgroundColor(Color.WHITE);
        ViewHelper.setViewsVisibility(View.VISIBLE, housingBlurbView);
        housingBlurbView.setMovementMethod(LinkMovementMethod.getInstance());
        housingBlurbView.setText(SpannablesFactory.spannableWithLinks(getActivity(), substitle, housingBlurbClbk));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The map lives in the child fragment post_map. If that fragment is absent, no callback is
        // registered and mapHelper stays null.
        SupportMapFragment mapFragment =
                (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.post_map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(callback);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String city =
                savedInstanceState.getString(EXTRA_POST_LOCATION);
        // A missing or empty city leaves location unchanged.
        if (!TextUtils.isEmpty(city)) {
            location = city;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Nothing is saved before the map is ready, so a restore from that point keeps location
        // null.
        if (mapHelper != null) {
            outState.putString(EXTRA_POST_LOCATION, mapHelper.cityName);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // Clearing first keeps repeated menu creation from duplicating the Web View item; super
        // then adds its own items.
        menu.clear();
        // The string resource id doubles as the item id that onOptionsItemSelected matches.
        MenuItem menuItem = menu.add(Menu.NONE, R.string.action_web_view, Menu.NONE, "Web View");
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        super.onCreateOptionsMenu(menu, inflater);
    }

    public boolean onOptionsItemSelected(final MenuItem item) {
        // Both custom actions are ignored while a fragment transition is in progress and fall
        // through to super.
        if (item.getItemId() == R.string.action_web_view && !isFragmentTransitionInProgress()) {
            DialogsManager.showSwitchToPermWebViewDialog();
            return true;
        }
        if (item.getItemId() == menuActionId() && !isFragmentTransitionInProgress()) {
            // The map action goes ahead only after MapHelper reports it is initiated. Otherwise a
            // toast asks the user to select a location, and the event is consumed.
            if (mapHelper != null && mapHelper.isInitiated()) {
                return super.onOptionsItemSelected(item);
            } else {
                ToastManager.getInstance().showToast(R.string.common_need_select_location);
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
