/*
 * Builds and fills the single header row of the drafts list from the fragment's current
 * PostManageAccountData. The header shows an empty-state message, a category spinner, a row of
 * "active" tabs and one colour-circle row per distinct posting colour. Choosing a spinner item or
 * a tab writes a "name=value" argument into the fragment's data through postFieldToPage and calls
 * reload, and the next response binds the header again. The spinner is rebuilt only when its item
 * count no longer matches, and the tabs only while they are empty, so repeated binds keep the
 * user's choices. The footer hooks do nothing, and only a header is reported.
 */
package com.elsanix.library.fragment.material;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsanix.library.R;
import com.elsanix.library.adapter.PostManageAccountDataAdapter;
import com.elsanix.library.model.PostAccountColorData;
import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.model.PostManageAccountData;
import com.elsanix.library.model.PostedListingData;
import com.elsanix.library.view.extra.HeaderViewHolder;
import com.elsanix.library.view.extra.PostFieldDataSpinnerAdapter;
import com.elsanix.library.view.navigation.UserActionBarItemView;
import com.elsanix.library.view.navigation.UserActionBarPageListener;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AThemeDrawable;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.ViewHelper;
import com.velvetro.utils.common.helpers.string.StringAnalyzer;
import com.velvetro.utils.common.managers.ResourcesManager;

import java.util.HashMap;
import java.util.Map;

class DraftsAdapterListener implements PostManageAccountDataAdapter.PostManageAccountAdapterListener {

    /**
     * No code in this class assigns this field. It is only read, as the bottom-bar drawable of the
     * active tabs, so it relies on its theme-attribute annotation.
     */
    @AThemeDrawable(vvalue = R.attr.themeAdActionBarBackground)
    private Drawable adActionBarBackground;

    private final Activity activity;
    /**
     * createHeaderViewHolder inflates this once and caches it. Every later header holder wraps
     * this same view and its child widgets.
     */
    private View header;
    /**
     * The owning fragment. Its data object, filter arguments and reload method are read and driven
     * from the header.
     */
    final MaterialManageAccountDraftsFragment outer;

    DraftsAdapterListener(MaterialManageAccountDraftsFragment outer, Activity activity) {
        this.outer = outer;
        this.activity = activity;
    }

    /**
     * Draws a filled, anti-aliased circle of the given colour into a square ARGB bitmap 10dp wide.
     * The bounds are set to that square because setCompoundDrawables draws a drawable at its own
     * bounds, and without bounds the circle would not appear.
     */
    private Drawable coloredCircleDrawable(int color) {

        int circleRawDiamPix = ResourcesManager.getInstance().dpiToPixels(10.0f);

        Bitmap bmp = Bitmap.createBitmap(circleRawDiamPix, circleRawDiamPix, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, circleRawDiamPix, circleRawDiamPix);
        RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        paint.setColor(color);
        canvas.drawOval(rectF, paint);

        BitmapDrawable coloredCircle = new BitmapDrawable(outer.getResources(), bmp);
        coloredCircle.setBounds(rect);

        return coloredCircle;
    }

    /**
     * Reads colorAccent from the fragment's current activity theme, with 0 as the default when the
     * attribute is missing. It returns 0 (transparent) when the activity is not alive. recycle
     * hands the TypedArray back, so it must not be used after that call.
     */
    private int getAccentColor() {

        Activity activity = outer.getActivity();

        if (Compatibility.isActivityAlive(activity)) {

            TypedValue typedValue = new TypedValue();
            TypedArray a = activity.obtainStyledAttributes(typedValue.data, new int[]{R.attr.colorAccent});
            int color = a.getColor(0, 0);
            a.recycle();
            return color;

        }

        return 0;
    }

    @Override
    public void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int position, PostManageAccountData accountData) {

        // Only HeaderViewHolder instances are filled. Any other holder type, or null data, leaves
        // the row untouched.
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;

            PostManageAccountData data = accountData;

            if (data != null) {

                // Both totals must be zero or less before the empty message shows. For example,
                // total 0 with totalRaw 3 keeps the message hidden.
                boolean hasNoDrafts = (data.getTotal() <= 0 && data.getTotalRaw() <= 0);

                if (headerViewHolder.emptyView != null) {
                    headerViewHolder.emptyView.setText(R.string.fragment_my_account_no_drafts_found_message);
                }
                ViewHelper.setViewsVisibility(hasNoDrafts ? View.VISIBLE : View.GONE, headerViewHolder.emptyView);

                // This local shadows the activity field. It uses the fragment's current activity,
                // which can differ from the one given to the constructor.
                final Activity activity = outer.getActivity();
                if (Compatibility.isActivityAlive(activity)) {
                    Spinner spinner = headerViewHolder.categoriesSpinner;
                    SpinnerAdapter adapter = spinner != null ? spinner.getAdapter() : null;

                    int countOfCategories = 0;
                    if (data != null && data.getPostCategories() != null) {
                        countOfCategories = data.getPostCategories().length;
                    }

                    // The spinner is rebuilt only when it has no adapter, an empty adapter, or a
                    // count that differs from the data. For example, 4 items shown and 4 received
                    // keeps the old adapter, its selection and its listener. With 5 received,
                    // everything here is replaced.
                    boolean needToAssign = (adapter == null || adapter.isEmpty() || adapter.getCount() != countOfCategories);
                    if (needToAssign && headerViewHolder.categoriesSpinner != null) {

                        PostFieldData[] postFieldData = data.getPostCategories();
                        PostFieldDataSpinnerAdapter fieldSpinnerAdapter = new PostFieldDataSpinnerAdapter(activity, postFieldData);

                        // With no categories, the whole spinner section is hidden and the new
                        // adapter is not installed. The spinner keeps whatever adapter it had
                        // before.
                        if (fieldSpinnerAdapter.isEmpty()) {
                            ViewHelper.setViewsVisibility(View.GONE, headerViewHolder.topGrayLineView, headerViewHolder.postCategoriesSpinnerContainer,
                                    headerViewHolder.bottomGrayLineView, headerViewHolder.bottomGrayView);
                        } else {
                            ViewHelper.setViewsVisibility(View.VISIBLE, headerViewHolder.topGrayLineView, headerViewHolder.postCategoriesSpinnerContainer,
                                    headerViewHolder.bottomGrayLineView, headerViewHolder.bottomGrayView);
                            headerViewHolder.categoriesSpinner.setAdapter(fieldSpinnerAdapter);
                        }

                        // The stored argument has the "name=value" form built by postFieldToPage.
                        // Only the piece after the first "=" is matched, case-insensitively,
                        // against item values. For example, "cat=abc" is matched as "abc".
                        String categoryArg = outer.getCategoryArg();
                        if (!TextUtils.isEmpty(categoryArg)) {
                            String[] parts = categoryArg.split("=");
                            if (parts != null && parts.length > 1) {
                                categoryArg = parts[1];

                                int index = -1;
                                // The first matching item wins. With no match, the spinner keeps
                                // its default selection.
                                for (int i = 0; i < fieldSpinnerAdapter.getCount(); i++) {
                                    PostFieldData postDataField = fieldSpinnerAdapter.getItem(i);
                                    if (postDataField != null) {
                                        if (StringAnalyzer.equalIgnoreCase(postDataField.getValue(), categoryArg)) {
                                            index = i;
                                            break;
                                        }
                                    }
                                }
                                if (index >= 0) {
                                    headerViewHolder.categoriesSpinner.setSelection(index);
                                }
                            }
                        }

                        // Any selection stores the chosen item as the new category argument and
                        // reloads the whole list from the first page. postFieldToPage returns null
                        // when the item's name or value is empty.
                        headerViewHolder.categoriesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                if (headerViewHolder.categoriesSpinner != null) {
                                    PostFieldData fieldData = (PostFieldData) headerViewHolder.categoriesSpinner.getSelectedItem();
                                    outer.setCategoryArg(outer.postFieldToPage(fieldData));
                                    outer.reload();
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                    }

                    // Tabs are built only while the tab bar exists and holds no items. Later binds
                    // leave the existing tabs and their selection as they are.
                    boolean needToAssignActives = (headerViewHolder.postActivesTabs != null && !headerViewHolder.postActivesTabs.hasItems());
                    if (needToAssignActives) {
                        final PostFieldData[] currentActive = data.getPostActives();
                        headerViewHolder.postActivesTabs.removeAllItems();
                        headerViewHolder.postActivesTabs.setBottomBarDrawable(adActionBarBackground);
                        headerViewHolder.postActivesTabs.setSoftTabsMode(true);
                        // The selection colour comes from the theme accent, or 0 when the activity
                        // is gone.
                        headerViewHolder.postActivesTabs.setSelectionColor(getAccentColor());
                        headerViewHolder.postActivesTabs.setOnActionListener(new UserActionBarPageListener() {
                            @Override
                            public void onAction(UserActionBarItemView view, int position) {
                                // Each tab's tag holds its PostFieldData, set when the tab is
                                // built. This lets the listener recover the field from the clicked
                                // view alone.
                                PostFieldData data = view != null ? (PostFieldData) view.getTag() : null;
                                if (data != null) {
                                    outer.setActiveArg(outer.postFieldToPage(data));
                                    outer.reload();
                                }
                            }
                        });

                        // The argument is reduced to its value part. If it is missing or has no
                        // "=", it becomes null. For example, "status=draft" gives "draft", and
                        // "draft" gives null, so no tab is preselected.
                        String activeArg = outer.getActiveArg();
                        if (!TextUtils.isEmpty(activeArg)) {
                            String[] parts = activeArg.split("=");
                            if (parts != null && parts.length > 1) {
                                activeArg = parts[1];
                            } else {
                                activeArg = null;
                            }
                        } else {
                            activeArg = null;
                        }
                        if (currentActive != null) {
                            int index = -1;
                            int i = 0;
                            // i counts only non-null fields, so it matches the position each tab
                            // is added at. For example, in [A, null, B], B is tab 1. The loop does
                            // not break, so the last matching tab wins.
                            for (PostFieldData fieldData : currentActive) {
                                if (fieldData != null) {
                                    UserActionBarItemView itemView = new UserActionBarItemView(activity, null, fieldData.getName(), fieldData.getDisplayName(), true);
                                    itemView.setTag(fieldData);
                                    headerViewHolder.postActivesTabs.addItem(itemView);
                                    // The comparison is against the text the tab view reports, not
                                    // against the field's value.
                                    if (StringAnalyzer.equalIgnoreCase(activeArg, itemView.getText())) {
                                        index = i;
                                    }
                                    ++i;
                                }
                            }
                            if (index >= 0) {
                                headerViewHolder.postActivesTabs.setCurrentItem(index, false);
                            }
                        }
                    }

                    ViewGroup postingHistoryRoot = headerViewHolder.postingsHistory;
                    if (postingHistoryRoot != null) {

                        // The history rows are cleared on every bind before being rebuilt, so
                        // binding again never duplicates them.
                        postingHistoryRoot.removeAllViews();

                        PostedListingData[] postingHistory = data.getPostedListings();
                        if (postingHistory != null) {
                            // Works as a seen-set keyed by colour code. Each distinct code gets
                            // one row, labelled with the first display name met for it.
                            Map<String, String> colorsMap = new HashMap<>();

                            String postingsLabel = outer.getSafeString(R.string.view_postings_count_label);
                            if (!TextUtils.isEmpty(postingsLabel)) {
                                // The format argument is "1-N" when there is more than one
                                // listing, and the plain count otherwise. For example, 3 listings
                                // give "1-3", and 1 gives 1. The content description spells the
                                // range as "from 1 to 3" for screen readers.
                                headerViewHolder.postingsHistoryLabel.setText(
                                        String.format(postingsLabel, (postingHistory.length > 1 ? ("1-" + postingHistory.length) : postingHistory.length))
                                );
                                headerViewHolder.postingsHistoryLabel.setContentDescription(
                                        String.format(postingsLabel, (postingHistory.length > 1 ? ("from 1 to " + postingHistory.length) : postingHistory.length))
                                );
                            }

                            for (PostedListingData postedListingData : postingHistory) {
                                PostAccountColorData colorData = postedListingData.getColorData();

                                if (colorData != null) {
                                    String colorDisplayName = colorData.getDisplayName();
                                    String colorCode = colorData.getColorName();

                                    if (!TextUtils.isEmpty(colorCode)) {
                                        if (!colorsMap.containsKey(colorCode)) {
                                            // The code is recorded before parsing. A code that
                                            // fails to parse is therefore skipped on later
                                            // listings instead of being tried again.
                                            colorsMap.put(colorCode, colorDisplayName);
                                            try {
                                                // parseColor accepts "#RRGGBB", "#AARRGGBB" or a
                                                // known colour name. For anything else it throws
                                                // IllegalArgumentException, and then no row is added
                                                // and the error is logged only in debug builds.
                                                int color = Color.parseColor(colorCode);
                                                TextView additionalRow = (TextView) LayoutInflater.from(activity).
                                                        inflate(R.layout.view_posing_history_item, headerViewHolder.postingsHistory, false);
                                                additionalRow.setText(colorDisplayName);
                                                additionalRow.setCompoundDrawables(coloredCircleDrawable(color), null, null, null);
                                                headerViewHolder.postingsHistory.addView(additionalRow);
                                            } catch (IllegalArgumentException error) {
                                                if (VelvetroApplication.DEBUG) {
                                                    Logger.e(MaterialManageAccountDraftsFragment.TAG, null, error);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                }

            }

        }

    }

    @Override
    public void bindFooterViewHolder(RecyclerView.ViewHolder holder, int position, PostManageAccountData data) {

    }

    @Override
    public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        // hasFooter returns false, so no footer holder is built.
        return null;
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {

        // Only the first call inflates. Later calls wrap the cached view again, against the
        // fragment's recycler view as parent.
        if (header == null) {
            header = LayoutInflater.from(activity).inflate(R.layout.fragment_manage_account_header, outer.getRecyclerView(), false);
        }
        HeaderViewHolder headerViewHolder = new HeaderViewHolder(header);
        // The spinner section starts hidden. A bind shows it only once a non-empty category
        // adapter is installed.
        ViewHelper.setViewsVisibility(View.GONE, headerViewHolder.topGrayLineView, headerViewHolder.postCategoriesSpinnerContainer,
                headerViewHolder.bottomGrayLineView, headerViewHolder.bottomGrayView);
        return headerViewHolder;

    }

    @Override
    public boolean hasFooter() {
        return false;
    }

    @Override
    public boolean hasHeader() {
        return true;
    }

}
