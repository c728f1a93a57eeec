/*
 * Post form page that adds a web view menu action, fills the breadcrumbs header, reports form
 * errors and shows fee and prohibited notices. Once views are bound, onInitViews runs the base
 * setup, builds a header item from the post form data and sends any error text to analytics.
 * notify treats animation end and restore alike, filling the notices for one content source, and
 * turns the permanent web view action into a scheduled forward transition plus a go-back request.
 * Reads of backgroundDrawable and textColor go through ThemesAspect around advice wrapped in
 * closures, so the applied values are whatever that advice returns.
 */
package com.elsanix.library.fragment.material;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elsanix.library.R;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.HidewayZoneHelper;
import com.elsanix.library.common.PostFormReportHelper;
import com.elsanix.library.common.UniversalItemHelper;
import com.elsanix.library.manager.DialogsManager;
import com.elsanix.library.manager.NavigationHelper;
import com.elsanix.library.manager.SpannablesFactory;
import com.elsanix.library.model.ContentSource;
import com.elsanix.library.model.PostFormData;
import com.elsanix.library.model.UniversalListItem;
import com.elsanix.library.view.material.MaterialUniversalListHeaderItemView;
import com.velvetro.aspects.ThemesAspect;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AThemeColor;
import com.velvetro.aspects.annotations.AThemeDrawable;
import com.velvetro.utils.common.helpers.ViewHelper;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

@AFragmentPage(vvalue = R.string.page_material_post_form)
public class MaterialPostFormFragment extends MaterialBasePostFormFragment {

    // Join point metadata for the themed field reads handled by the themes aspect
    private static JoinPoint.StaticPart backgroundDrawableStaticPart;
    private static JoinPoint.StaticPart textColorStaticPart;

    /**
     * Neither themed field is assigned in this class; their values reach the prohibited notice
     * only through the aspect calls in notify.
     */
    @AThemeDrawable(vvalue = R.attr.themeBackgroundSplit)
    private Drawable backgroundDrawable;
    @AThemeColor(vvalue = R.attr.themeListItemMainFontColor)
    private int textColor;
    protected LinearLayout container;
    protected TextView postPriceInfo;
    protected TextView prohibitedInfo;
    protected MaterialUniversalListHeaderItemView breadcrumbs;
    protected TextView housingBlurbView;
    /**
     * Handed to spannableWithLinks in renderHousingBlurb; when run, it records a housing blurb tap
     * in analytics.
     */
    private final Runnable housingBlurbClbk = new Runnable() {
        @Override
        public void run() {
            AllAnalyticsServices.getInstance().housingBlurbTapped();
        }
    };

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("MaterialPostFormFragment.java", MaterialPostFormFragment.class);
        // Field-get join points for the two themed fields, matched to the join points that notify
        // builds on each pass.
        backgroundDrawableStaticPart = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "backgroundDrawable",
                        "com.elsanix.library.fragment.material.MaterialPostFormFragment",
                        "android.graphics.drawable.Drawable"), 151);
        textColorStaticPart = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "textColor", "com.elsanix.library.fragment.material.MaterialPostFormFragment", "int"),
                152);
    }

    /**
     * Plain reads of the target's field, which serve as closure bodies when the aspect proceeds.
     */
    static final Drawable backgroundDrawable_aroundBody0(MaterialPostFormFragment fragment,
            MaterialPostFormFragment target, JoinPoint point) {
        return target.backgroundDrawable;
    }

    static final int readTextColor(MaterialPostFormFragment fragment, MaterialPostFormFragment target,
            JoinPoint point) {
        return target.textColor;
    }

    @Override
    protected int getPageId() {
        // Matches the AFragmentPage value on this class.
        return R.string.page_material_post_form;
    }

    @Override
    protected int menuActionId() {
        return R.string.action_post;
    }

    @Override
    protected int menuActionTextId() {
        return R.string.fragment_post_post;
    }

    @Override
    protected LinearLayout getViewContainer() {
        return container;
    }

    protected TextView getPostPriceInfo() {
        return postPriceInfo;
    }

    protected TextView getProhibitedInfo() {
        return prohibitedInfo;
    }

    protected MaterialUniversalListHeaderItemView getBreadcrumbs() {
        return breadcrumbs;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Enabling the options menu here makes onCreateOptionsMenu and onOptionsItemSelected run
        // for this page.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops items from earlier passes before the Web View item is added, and
        // super can still add more afterwards.
        menu.clear();
        menu.add(Menu.NONE, R.string.action_web_view, Menu.NONE, "Web View")
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // During a fragment transition, the tap falls through to super instead of opening the
        // dialog.
        if (item.getItemId() == R.string.action_web_view && !isFragmentTransitionInProgress()) {
            DialogsManager.showSwitchToPermWebViewDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called from the subclass's onViewChanged after the view fields are assigned.
     */
    protected void onInitViews() {
        onInitViewsBase();

        PostFormData data = getPostFormData();
        if (data != null) {
            UniversalListItem item = new UniversalListItem(
                    -1,
                    -1,
                    UniversalItemHelper.createTitle(data),
                    UniversalListItem.UniversalListItemType.HEADER
            );
            // Breadcrumbs are set only when form data exists, with a header item titled from that
            // data.
            getBreadcrumbs().setData(item);

            String errors = data.getError();
            // Only non-empty error text is reported, together with the location strings, the
            // header title and the proxy string.
            if (!TextUtils.isEmpty(errors)) {
                AllAnalyticsServices.getInstance().postFormIssues(
                        PostFormReportHelper.locationString(),
                        PostFormReportHelper.rawLocationString(),
                        item.getText(),
                        PostFormReportHelper.uberProxyString(),
                        errors
                );
            }
        }
    }

    @Override
    public Object notify(final Bundle data) {
        final int action = extractAction(data);
        switch (action) {
            // Both actions share one block, and after break the data still goes to super.notify.
            case Constants.ACTION_ANIMATION_END:
            case Constants.ACTION_RESTORED:
                PostFormData postFormData = getPostFormData();
                if (postFormData != null) {
                    // The notices are filled only for the single content source tested here; other
                    // sources leave both views untouched.
                    if (HidewayZoneHelper.get() == ContentSource.CRAIGSLIST) {
                        // The fee notice appears only when postingHasFee is true, and
                        // LinkMovementMethod makes its links tappable.
                        if (postingHasFee()) {
                            getPostPriceInfo().setText(SpannablesFactory.postPriceSpannable(getActivity()));
                            getPostPriceInfo().setMovementMethod(LinkMovementMethod.getInstance());
                            ViewHelper.setViewsVisibility(View.VISIBLE, getPostPriceInfo());
                        }
                        {
                            TextView backgroundTarget = getProhibitedInfo();
                            // Fresh join points are built on each pass, and each around advice
                            // returns the value applied to the view, either its own or the field
                            // read through the closure.
                            JoinPoint backgroundPoint = Factory.makeJP(backgroundDrawableStaticPart, this, this);
                            backgroundTarget.setBackground(ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$8$f07b5fae(
                                    new MaterialPostFormFragment$AjcClosure1(new Object[]{this, this, backgroundPoint}),
                                    backgroundPoint));
                            TextView textColorTarget = getProhibitedInfo();
                            JoinPoint textColorPoint = Factory.makeJP(textColorStaticPart, this, this);
                            textColorTarget.setTextColor(ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(
                                    new MaterialPostFormFragment$AjcClosure3(new Object[]{this, this, textColorPoint}),
                                    textColorPoint));
                            ViewHelper.setViewsVisibility(View.VISIBLE, getProhibitedInfo());
                            getProhibitedInfo().setMovementMethod(LinkMovementMethod.getInstance());
                            String breadcrumb = postFormData.getBreadcrumbs();
                            // Example: a breadcrumb of "Housing > For Sale" lowercases to contain
                            // "for sale", so this gives true, while a null or empty breadcrumb
                            // gives false.
                            boolean breadcrumbsContainForSale = !TextUtils.isEmpty(breadcrumb) &&
                                    breadcrumb.toLowerCase().contains("for sale");
                            getProhibitedInfo().setText(SpannablesFactory.prohibitedWithRecallSpannable(getActivity(), breadcrumbsContainForSale));
                        }
                    }
                }
                break;

            case Constants.ACTION_PERM_WEB_VIEW:
                // The permanent flag and forward transition are set before the go-back request,
                // and the original data is not passed to super.notify.
                NavigationHelper.setPermanentWebView(true);
                NavigationHelper.scheduleForwardTransition();
                super.notify(buildBundle(Constants.ACTION_GO_BACK));
                return Boolean.TRUE;
        }
        return super.notify(data);
    }

    @Override
    protected void renderHousingBlurb(@NonNull String blurb) {
        // A white background, visibility and a link movement method are applied before the linked
        // text is set, so the links respond to taps.
        housingBlurbView.setBackgroundColor(Color.WHITE);
        ViewHelper.setViewsVisibility(View.VISIBLE, housingBlurbView);
        housingBlurbView.setMovementMethod(LinkMovementMethod.getInstance());
        housingBlurbView.setText(SpannablesFactory.spannableWithLinks(getActivity(), blurb, housingBlurbClbk));
    }
}
