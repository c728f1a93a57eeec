/*
 * Card row that shows a Location: its name, an optional secondary line, a favorite checkbox drawn
 * as a round badge, and an info icon. MaterialFavoriteLocationView_ fills in the dimension and
 * child-view fields, calls onInit during construction, and calls onInitViews once the children are
 * bound. After that, setData and setFavorite update the row. The two theme color fields are read
 * only through ThemesAspect around-advice, using join point descriptors that the static
 * initializer builds.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.elsanix.library.R;
import com.elsanix.library.common.LocationHelper;
import com.elsanix.library.model.Location;
import com.elsanix.library.model.Location.AreaType;
import com.velvetro.aspects.ThemesAspect;
import com.velvetro.aspects.annotations.ACustomFont;
import com.velvetro.aspects.annotations.AThemeColor;
import com.velvetro.utils.common.helpers.string.HtmlHelper;
import com.velvetro.utils.common.managers.ResourcesManager;

import com.amulyakhare.textdrawable.TextDrawable;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

public class MaterialFavoriteLocationView extends CardView {

    /**
     * Static descriptors, one per themed color field. They are set before any instance exists.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;

    /**
     * MaterialFavoriteLocationView_ runs the TextView through FontsAspect's before-advice when it
     * assigns this field.
     */
    @ACustomFont(vvalue = R.string.font_helvetica_neue_medium)
    protected TextView locationNameView;
    protected CheckBox locationFavView;
    protected View locationInfoIcon;

    /**
     * Read only through getListItemFontColor, which lets ThemesAspect supply the int.
     */
    @AThemeColor(vvalue = R.attr.themeListItemMainFontColor)
    private int listItemFontColor;

    @AThemeColor(vvalue = R.attr.themeListItemSecondFontColor)
    private int listItemSecondFontColor;

    /**
     * Pixel sizes that MaterialFavoriteLocationView_ assigns from dimension resources before
     * onInit reads them.
     */
    protected int viewPaddingLeft;
    protected int viewMargins;
    protected int cardRadius;
    protected int viewPaddingRight;

    /**
     * Last Location given to setData, possibly null. Both the info icon click and setFavorite's
     * initial letter read it.
     */
    private Location data;

    static {
        ajc$preClinit();
    }

    public interface InfoIconClickListener {
        public void onClicked(Location location);
    }

    // join point descriptors for the themed color field reads
    private static void ajc$preClinit() {
        // The modifier code "2" is Java's private modifier, matching both int fields.
        Factory factory = new Factory("MaterialFavoriteLocationView.java", MaterialFavoriteLocationView.class);
        ajc$tjp_0 = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "listItemFontColor", "com.elsanix.library.view.MaterialFavoriteLocationView", "int"),
                90);
        ajc$tjp_1 = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "listItemSecondFontColor", "com.elsanix.library.view.MaterialFavoriteLocationView",
                "int"), 94);
    }

    protected TextView getLocationNameView() {
        return locationNameView;
    }

    protected CheckBox getLocationFavView() {
        return locationFavView;
    }

    protected int getViewPaddingLeft() {
        return viewPaddingLeft;
    }

    public int getViewMargins() {
        return viewMargins;
    }

    public int getCardRadius() {
        return cardRadius;
    }

    protected int getViewPaddingRight() {
        return viewPaddingRight;
    }

    private Location getData() {
        return data;
    }

    /**
     * Wraps the field read in a join point and passes ThemesAspect a closure. The advice returns
     * the int, and proceeding through the closure yields the plain field value via
     * listItemFontColor_aroundBody0.
     */
    private int getListItemFontColor() {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        ThemesAspect aspect = ThemesAspect.aspectOf();
        // The order must match MaterialFavoriteLocationView$AjcClosure1.run: view, view, then the
        // join point.
        Object[] state = {this, this, point};
        return aspect.ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new MaterialFavoriteLocationView$AjcClosure1(state),
                point);
    }

    private int getListItemSecondFontColor() {
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
        ThemesAspect aspect = ThemesAspect.aspectOf();
        Object[] state = {this, this, point};
        return aspect.ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new MaterialFavoriteLocationView$AjcClosure3(state),
                point);
    }

    /**
     * Plain read for the closure. Only target is used; view and point are ignored.
     */
    static final int listItemFontColor_aroundBody0(MaterialFavoriteLocationView view,
            MaterialFavoriteLocationView target, JoinPoint point) {
        return target.listItemFontColor;
    }

    static final int listItemSecondFontColor_aroundBody2(MaterialFavoriteLocationView view,
            MaterialFavoriteLocationView target, JoinPoint point) {
        return target.listItemSecondFontColor;
    }

    /**
     * Must run after the children are bound, because it dereferences locationNameView and
     * locationInfoIcon.
     */
    protected void onInitViews() {
        getLocationNameView().setTextColor(getListItemFontColor());
        getLocationNameView().setGravity(Gravity.CENTER_VERTICAL);

        locationInfoIcon.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // data is read at click time, so the listener gets the most recent Location,
                // possibly null. With no listener set, clicks do nothing.
                if (infoIconClickListener != null) infoIconClickListener.onClicked(data);
            }
        });
    }

    /**
     * Runs during construction, before the children exist, so it only configures the card itself.
     * Top and bottom padding are 0, and viewMargins is applied above and below.
     */
    protected void onInit() {
        setPadding(getViewPaddingLeft(), 0, getViewPaddingRight(), 0);
        setRadius(getCardRadius());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, getViewMargins(), 0, getViewMargins());
        setLayoutParams(lp);
    }

    /**
     * A null Location is stored, but the displayed views keep their previous content.
     */
    public void setData(Location data) {
        this.data = data;

        if (data != null) {

            // The checkbox is hidden only for observable areas that are not LOCATION. Every
            // LOCATION row and every non-observable area shows it.
            if (data.observeable() && data.getAreaType() != AreaType.LOCATION) {
                getLocationFavView().setVisibility(GONE);
            } else {
                getLocationFavView().setVisibility(VISIBLE);
            }

            // Concatenating with "" turns the parsed HTML into a plain String, so text.length()
            // marks where the secondary line will start.
            String text = "" + HtmlHelper.fromHtml(data.getName());

            // LOCATION rows have three cases: some subareas selected, observable with none
            // selected, or neither.
            if (data.getAreaType() == AreaType.LOCATION) {
                locationInfoIcon.setVisibility(VISIBLE);
                if (data.getSelectedSubareasCount() > 0) {
                    int count = data.getSelectedSubareasCount();
                    // The singular string is used only when the count is exactly 1.
                    String secondaryText = count == 1 ? ResourcesManager.getInstance().getString(R.string.common_area) : ResourcesManager.getInstance().getString(R.string.common_areas);
                    int secondaryTextStart = text.length();
                    // Example: name "Oak" (length 3) with count 2 gives "Oak\n2 " followed by the
                    // plural string. The spans start at index 3, so the newline and second line
                    // get the second color at 0.875 size, while "Oak" keeps the main color.
                    SpannableString spanText = new SpannableString(text + "\n" + count + " " + secondaryText);

                    spanText.setSpan(new ForegroundColorSpan(getListItemSecondFontColor()), secondaryTextStart, spanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spanText.setSpan(new RelativeSizeSpan(0.875f), secondaryTextStart, spanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    getLocationNameView().setText(spanText);
                } else if (data.observeable()) {
                    String secondaryText = ResourcesManager.getInstance().getString(R.string.common_all_areas);
                    int secondaryTextStart = text.length();
                    SpannableString spanText = new SpannableString(text + "\n" + secondaryText);

                    spanText.setSpan(new ForegroundColorSpan(getListItemSecondFontColor()), secondaryTextStart, spanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spanText.setSpan(new RelativeSizeSpan(0.875f), secondaryTextStart, spanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    getLocationNameView().setText(spanText);
                } else {
                    // Neither case applies, so the info icon is hidden and the name is replaced by
                    // LocationHelper's long name.
                    locationInfoIcon.setVisibility(GONE);
                    text = "" + HtmlHelper.fromHtml(LocationHelper.buildLongName(data));
                    getLocationNameView().setText(text);
                }
            } else {
                // locationInfoIcon's visibility is left as it was, from the layout or an earlier
                // setData call.
                getLocationNameView().setText(text);
            }
        }
    }

    /**
     * Checked shows a filled circle with a check mark on top. Unchecked shows a circle with the
     * name's uppercased first letter, so setData should come first for the letter to appear.
     */
    public void setFavorite(boolean fav) {
        getLocationFavView().setChecked(fav);

        Drawable buttonDrawable = null;

        // One value sets the badge width, height and corner radius.
        int radius = ResourcesManager.getInstance().getDimensionPixelSize(R.dimen.view_material_favorite_location_checkbox_radius);

        if (fav) {
            TextDrawable.IConfigBuilder builder = TextDrawable.builder().beginConfig();
            builder.width(radius);
            builder.height(radius);

            Drawable circle = builder.endConfig().buildRoundRect("", ResourcesManager.getInstance().getColor(R.color.view_favorite_location_checked_color), radius);
            Drawable mark = ResourcesManager.getInstance().getDrawable(R.drawable.ic_checked_with_inset);

            // Layer 0 is drawn first, so the mark sits over the circle.
            Drawable[] layers = new Drawable[2];
            layers[0] = circle;
            layers[1] = mark;

            buttonDrawable = new LayerDrawable(layers);
        } else {

            String letter = "";

            Location data = getData();
            if (data != null) {
                String locationName = data.getName();

                if (!TextUtils.isEmpty(locationName)) {
                    // A name such as "oak" yields "o", which the builder's toUpperCase draws as
                    // "O".
                    letter = locationName.substring(0, 1);

                    TextDrawable.IConfigBuilder builder = TextDrawable.builder().beginConfig();
                    builder.width(radius);
                    builder.height(radius);
                    builder.toUpperCase();

                    buttonDrawable = builder.endConfig().buildRoundRect(letter, ResourcesManager.getInstance().getColor(R.color.view_favorite_location_unchecked_color), radius);
                }
            }
        }

        // With no data or an empty name, buttonDrawable is still null here and the checkbox gets
        // no button graphic.
        getLocationFavView().setButtonDrawable(buttonDrawable);
    }

    /**
     * May be null; the click handler checks for it.
     */
    private InfoIconClickListener infoIconClickListener;

    public void setInfoIconClickListener(InfoIconClickListener listener) {
        this.infoIconClickListener = listener;
    }

    public MaterialFavoriteLocationView(Context context) {
        super(context);
    }

    public MaterialFavoriteLocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialFavoriteLocationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
