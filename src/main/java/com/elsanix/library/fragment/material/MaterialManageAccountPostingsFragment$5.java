/*
 * Supplies the header for the postings list adapter: a single view, inflated once and cached, that
 * holds a search box, an empty-state message, three filter spinners, a row of tabs and a colour
 * legend of posted listings. bindHeaderViewHolder fills it from the current PostManageAccountData
 * on each bind. It rebuilds a spinner only when the spinner's items differ from the new array, and
 * builds the tabs only while the tab row is empty. Spinners and tabs pre-select the entry that
 * matches the fragment's stored name=value argument, and spinner listeners write the choice back
 * and can trigger a reload. No footer is provided.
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
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsanix.library.R;
import com.elsanix.library.adapter.PostManageAccountDataAdapter;
import com.elsanix.library.interfaces.CallbackWithArg;
import com.elsanix.library.model.PostAccountColorData;
import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.model.PostManageAccountData;
import com.elsanix.library.model.PostedListingData;
import com.elsanix.library.view.extra.HeaderViewHolder;
import com.elsanix.library.view.extra.PostFieldDataSpinnerAdapter;
import com.elsanix.library.view.navigation.UserActionBarItemView;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.ThemesAspect;
import com.velvetro.aspects.annotations.AThemeDrawable;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.ViewHelper;
import com.velvetro.utils.common.helpers.string.StringAnalyzer;
import com.velvetro.utils.common.managers.ResourcesManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MaterialManageAccountPostingsFragment$5
        implements PostManageAccountDataAdapter.PostManageAccountAdapterListener
{
    /**
     * Field-get join point for adActionBarBackground, passed to ThemesAspect when the tab bar
     * background is set.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * This class never assigns this field; it is read only through the ThemesAspect call in
     * bindHeaderViewHolder.
     */
    @AThemeDrawable(vvalue = R.attr.themeAdActionBarBackground)
    private  Drawable adActionBarBackground;
    /**
     * Cached header view: the first createHeaderViewHolder call inflates it, and every later call
     * wraps the same view in a new holder.
     */
    private  View header;
    final MaterialManageAccountPostingsFragment this$0;
    private final Activity val$activity;

   static {
        ajc$preClinit();
    }

    MaterialManageAccountPostingsFragment$5(MaterialManageAccountPostingsFragment fragment, Activity activity) {
        this$0 = fragment;
        val$activity = activity;
    }

    /**
     * Resolves colorAccent from the activity's theme. It returns 0 when the activity is gone, or
     * when the attribute yields no colour, and recycles the TypedArray before returning.
     */
    private int getAccentColor()
    {
      Activity activity = this$0.getActivity();
      if (Compatibility.isActivityAlive(activity))
      {
        TypedValue typedValue = new TypedValue();
        TypedArray a = activity.obtainStyledAttributes(typedValue.data, new int[] { R.attr.colorAccent });
        int accentColor = a.getColor(0, 0);
        a.recycle();
        return accentColor;
      }
      return 0;
    }
    
    /**
     * Returns the items of a spinner whose adapter is a PostFieldDataSpinnerAdapter, or null for a
     * missing or different adapter, so such a spinner compares as holding nothing.
     */
    private PostFieldData[] extractData(Spinner view)
    {
      SpinnerAdapter adapter = view.getAdapter();
      PostFieldDataSpinnerAdapter spinnerAdapter = (adapter instanceof PostFieldDataSpinnerAdapter) ? (PostFieldDataSpinnerAdapter)adapter : null;
      return spinnerAdapter != null ? spinnerAdapter.getData() : null;
    }
    
    /**
     * Decides whether a spinner must be rebuilt. Two nulls mean no, and exactly one null means
     * yes. Otherwise the arrays must differ in length or in the equals result at some index. For
     * example, [A,B] against [A,C] returns true at index 1, while [A,B] against [A,B] returns
     * false. Elements of current are dereferenced, so they must be non-null.
     */
    private boolean needToSetData(PostFieldData[] current, PostFieldData[] newData)
    {
      if ((current == null) && (newData == null)) {
        return false;
      }
      if ((current == null) && (newData != null)) {
        return true;
      }
      if ((current != null) && (newData == null)) {
        return true;
      }
      int length = current.length;
      int newLength = newData.length;
      if (length != newLength) {
        return true;
      }
      for (int i = 0; i < length; i++)
      {
        PostFieldData currentData = current[i];
        PostFieldData nData = newData[i];
        if (!currentData.equals(nData)) {
          return true;
        }
      }
      return false;
    }
    
    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType)
    {
      // The view is inflated against the RecyclerView for its layout params but not attached to
      // it, since attachToRoot is false.
      if (this.header == null) {
        this.header = LayoutInflater.from(val$activity).inflate(R.layout.fragment_manage_account_header, this$0.getRecyclerView(), false);
      }
      return new HeaderViewHolder(this.header);
    }
    
    @Override
    public boolean hasHeader()
    {
      return true;
    }
    
    @Override
    public void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int position, PostManageAccountData data)
    {
      // Nothing is bound unless the holder is a HeaderViewHolder and data is present.
      if (((holder instanceof HeaderViewHolder)) && (data != null))
      {
        HeaderViewHolder headerHolder = (HeaderViewHolder)holder;
        headerHolder.searchPostingsView.applySearchableInfo(this.val$activity);
        headerHolder.searchPostingsView.setIconifiedByDefault(false);
        // The empty message shows only when getTotal and getTotalRaw are both zero or below; the
        // visibility values 0 and 8 are VISIBLE and GONE.
        boolean showEmptyView = (data.getTotal() <= 0) && (data.getTotalRaw() <= 0);
        if (headerHolder.emptyView != null) {
          headerHolder.emptyView.setText(R.string.fragment_my_account_no_postings_found_message);
        }
        ViewHelper.setViewsVisibility(showEmptyView ? 0 : 8, new View[] { headerHolder.emptyView });
        ViewHelper.setViewsVisibility(View.VISIBLE, new View[] { headerHolder.searchPostingsView });
        // The search text and hint come from the post terms field; without that field, the search
        // view keeps whatever it showed before.
        PostFieldData query = data.getPostTerms();
        if (query != null)
        {
          headerHolder.searchPostingsView.setQuery(query.getValue(), false);
          headerHolder.searchPostingsView.setQueryHint(query.getPlaceholder());
        }
        Activity activity = this$0.getActivity();
        if (Compatibility.isActivityAlive(activity))
        {
          // Each spinner is compared with its new array first, so an unchanged spinner keeps its
          // adapter, selection and listener across rebinds.
          PostFieldData[] spinnerData = extractData(headerHolder.categoriesSpinner);
          PostFieldData[] postCategoriesRaw = data.getPostCategories();
          boolean setCategories = needToSetData(spinnerData, postCategoriesRaw);
          spinnerData = extractData(headerHolder.monthsSpinner);
          PostFieldData[] postMonthsRaw = data.getPostMonths();
          boolean setMonths = needToSetData(spinnerData, postMonthsRaw);
          spinnerData = extractData(headerHolder.daysSpinner);
          PostFieldData[] postDaysRaw = data.getPostDays();
          boolean setDays = needToSetData(spinnerData, postDaysRaw);
          if (setCategories)
          {
            // The stored category argument drives the initial selection; the last two arguments
            // become the listener's argument fetcher and callback.
            setupSpinner(headerHolder.postCategoriesSpinnerContainer, headerHolder.categoriesSpinner, data.getPostCategories(), this$0.getCategoryArg(),
                    new MaterialManageAccountPostingsFragment$5$2(this), new MaterialManageAccountPostingsFragment$5$3(this));
          }
          if (setMonths)
          {
            setupSpinner(headerHolder.postMonthsSpinnerContainer, headerHolder.monthsSpinner, data.getPostMonths(), this$0.getMonthArg(),
                    new MaterialManageAccountPostingsFragment$5$4(this), new MaterialManageAccountPostingsFragment$5$5(this));
          }
          if (setDays)
          {
            setupSpinner(headerHolder.postDaysSpinnerContainer, headerHolder.daysSpinner, data.getPostDays(), this$0.getDayArg(),
                    new MaterialManageAccountPostingsFragment$5$6(this), new MaterialManageAccountPostingsFragment$5$7(this));
          }
          // The tab row is built once: a row that already has items is left untouched, so later
          // data does not rebuild it.
          boolean shouldSetup = (headerHolder.postActivesTabs != null) && (!headerHolder.postActivesTabs.hasItems());
          if (shouldSetup)
          {
            PostFieldData[] activesData = data.getPostActives();
            headerHolder.postActivesTabs.removeAllItems();
            // The bar drawable comes from ThemesAspect's around advice on the read of
            // adActionBarBackground.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
            ThemesAspect aspect = ThemesAspect.aspectOf();
            Object[] args = {this, this, point};
            headerHolder.postActivesTabs.setBottomBarDrawable(aspect.ajc$around$com_velvetro_aspects_ThemesAspect$8$f07b5fae(new MaterialManageAccountPostingsFragment$5$AjcClosure1(args),
                    point));
            headerHolder.postActivesTabs.setSoftTabsMode(true);
            headerHolder.postActivesTabs.setSelectionColor(getAccentColor());
            headerHolder.postActivesTabs.setOnActionListener(new MaterialManageAccountPostingsFragment$5$8(this));
            String activeArg = this$0.getActiveArg();
            String activeValue = null;
            // Only the second chunk of activeArg split on '=' is compared, so status=active gives
            // active; an argument with no '=' selects no tab.
            if (!TextUtils.isEmpty(activeArg))
            {
              String[] chunks = activeArg.split("=");
              if ((chunks != null) && (chunks.length > 1)) {
                activeValue = chunks[1];
              }
            }
            if (activesData != null)
            {
              // selection counts only the tabs actually added, so null entries do not shift
              // indices. For example, with [A, null, B] and B matching, index 1 is selected.
              int selection = -1;
              int i = 0;
              for (int index = 0; index < activesData.length; index++)
              {
                PostFieldData active = activesData[index];
                if (active != null)
                {
                  UserActionBarItemView tab = new UserActionBarItemView(activity, null, active.getName(), active.getDisplayName(), true);
                  tab.setTag(active);
                  headerHolder.postActivesTabs.addItem(tab);
                  // The loop does not stop at a match, so when several tabs match, the last one is
                  // selected.
                  if (StringAnalyzer.equalIgnoreCase(activeValue, active.getValue())) {
                    selection = i;
                  }
                  i++;
                }
              }
              // When no tab matches, setCurrentItem is not called and the tab row keeps its own
              // default.
              if (selection >= 0) {
                headerHolder.postActivesTabs.setCurrentItem(selection, false);
              }
            }
          }
          if (headerHolder.postingsHistory != null)
          {
            // The legend is cleared on every bind and rebuilt from the current listings.
            headerHolder.postingsHistory.removeAllViews();
            PostedListingData[] postedListings = data.getPostedListings();
            if (postedListings != null)
            {
              Map<String, String> colorsMap = new HashMap<>();
              String countStr = this$0.getSafeString(R.string.view_postings_count_label);
              if (!TextUtils.isEmpty(countStr))
              {
                // More than one listing gives a range and otherwise the bare count: 5 listings
                // give 1-5, and 1 gives 1. The content description uses "from 1 to 5" instead.
                headerHolder.postingsHistoryLabel.setText(String.format(countStr, postedListings.length > 1 ? "1-" + postedListings.length : Integer.valueOf(postedListings.length)));
                headerHolder.postingsHistoryLabel.setContentDescription(String.format(countStr, postedListings.length > 1 ? "from 1 to " + postedListings.length : Integer.valueOf(postedListings.length)));
              }
              for (PostedListingData postedListingData : postedListings)
              {
                PostAccountColorData accountColorData = postedListingData.getColorData();
                if (accountColorData != null)
                {
                  String displayName = accountColorData.getDisplayName();
                  String colorName = accountColorData.getColorName();
                  // There is one legend entry per distinct non-empty colour name, and the first
                  // listing's display name for that colour is kept.
                  if ((!TextUtils.isEmpty(colorName)) && (!colorsMap.containsKey(colorName)))
                  {
                    colorsMap.put(colorName, displayName);
                    try
                    {
                      // parseColor throws IllegalArgumentException for a name it cannot parse.
                      // That colour is then skipped, but it is already recorded in colorsMap, so
                      // later listings with the same name are not retried.
                      int color = Color.parseColor(colorName);
                      TextView colorItemView = (TextView)LayoutInflater.from(activity).inflate(R.layout.view_posing_history_item, headerHolder.postingsHistory, false);
                      colorItemView.setText(displayName);
                      colorItemView.setCompoundDrawables(coloredCircleDrawable(color), null, null, null);
                      headerHolder.postingsHistory.addView(colorItemView);
                    }
                    catch (IllegalArgumentException e)
                    {
                      if (VelvetroApplication.DEBUG) {
                        Logger.e(MaterialManageAccountPostingsFragment.TAG, null, e);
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

    /**
     * Returns the target's adActionBarBackground field as it currently stands.
     */
    static final Drawable adActionBarBackground_aroundBody0(MaterialManageAccountPostingsFragment$5 self, MaterialManageAccountPostingsFragment$5 target, JoinPoint point) {
        return target.adActionBarBackground;
    }

    /**
     * There is no footer: hasFooter is false, createFooterViewHolder returns null and
     * bindFooterViewHolder does nothing.
     */
    @Override
    public boolean hasFooter() {
        return false;
    }

    @Override
    public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void bindFooterViewHolder(RecyclerView.ViewHolder holder, int position, PostManageAccountData stringBaseListWithHeader) {
    }

    /**
     * Builds a fresh adapter over data on every call. An empty adapter hides the container and is
     * not installed, so the spinner keeps its previous adapter. The stored arg selects the first
     * item whose value matches the text after '='; with no match, the spinner's current selection
     * stands.
     */
    private void setupSpinner(View container, Spinner view, PostFieldData[] data, String arg, Callable<String> argProvider, CallbackWithArg<String> callback) {
        if (view != null) {
            PostFieldDataSpinnerAdapter spinnerAdapter = new PostFieldDataSpinnerAdapter(this.val$activity, data);
            if (spinnerAdapter.isEmpty()) {
                ViewHelper.setViewsVisibility(View.GONE, new View[]{container});
            } else {
                ViewHelper.setViewsVisibility(View.VISIBLE, new View[]{container});
                view.setAdapter(spinnerAdapter);
            }
            if (!TextUtils.isEmpty(arg)) {
                int i;
                String[] chunks = arg.split("=");
                if ((chunks != null) && (chunks.length > 1)) {
                    String value = chunks[1];
                    int selection = -1;
                    i = 0;
                    while (i < spinnerAdapter.getCount()) {
                        PostFieldData postFieldData = spinnerAdapter.getItem(i);
                        if ((postFieldData != null) && (StringAnalyzer.equalIgnoreCase(postFieldData.getValue(), value))) {
                            selection = i;
                            break;
                        }
                        i++;
                    }
                    if (selection >= 0) {
                        view.setSelection(selection);
                    }
                }
            }
            // Each call replaces any earlier listener with a new one bound to the same fetcher and
            // callback.
            view.setOnItemSelectedListener(new MaterialManageAccountPostingsFragment$5$1(this, view, argProvider,
                    callback));
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MaterialManageAccountPostingsFragment.java", MaterialManageAccountPostingsFragment$5.class);
        ajc$tjp_0 = factory.makeSJP("field-get", factory.makeFieldSig("2", "adActionBarBackground", "com.elsanix.library.fragment.material.MaterialManageAccountPostingsFragment$5", "android.graphics.drawable.Drawable"), 829);
    }

    /**
     * Draws an anti-aliased filled circle 10 dp across into a square bitmap of that size. Bounds
     * are set explicitly because setCompoundDrawables uses the bounds the drawable already has.
     */
    private Drawable coloredCircleDrawable(int color)
    {
        int radius = ResourcesManager.getInstance().dpiToPixels(10.0F);
        Bitmap bitmap = Bitmap.createBitmap(radius, radius, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, radius, radius);
        RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        paint.setColor(color);
        canvas.drawOval(rectF, paint);
        BitmapDrawable coloredDrawable = new BitmapDrawable(this$0.getResources(), bitmap);
        coloredDrawable.setBounds(rect);
        return coloredDrawable;
    }
}
