/*
 * Renders one favorite location row: setData decides which of the favorite checkbox, edit button
 * and arrow appear and builds the name text, while onInitViews applies theme colors and the edit
 * background. Themed fields are never read directly; each private getter builds a field-get join
 * point from a static part made in the class initializer and hands ThemesAspect a closure that, if
 * the advice proceeds, returns the raw field. The child views are assigned from outside this
 * class, so onInitViews, setData and setFavorite need them bound first. Tapping the edit button
 * raises a notification through NotificationsAspect.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.elsanix.library.R;
import com.elsanix.library.model.Location;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.ThemesAspect;
import com.velvetro.aspects.annotations.ACustomFont;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.AThemeColor;
import com.velvetro.aspects.annotations.AThemeDrawable;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.string.HtmlHelper;
import com.velvetro.utils.common.managers.ResourcesManager;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;

public class FavoriteLocationView extends RelativeLayout {

	/**
	 * Last value passed to setData, null included; the edit click handler reads it at click time
	 * instead of capturing it.
	 */
	private Location data;

	/**
	 * Bound from the layout after inflation and null until then, so onInitViews and setData depend
	 * on binding having happened.
	 */
	@ACustomFont(vvalue = R.string.font_helvetica_neue_medium)
	protected TextView locationNameView;

	protected CheckBox locationFavView;

	protected View front;

	protected View edit;

	/**
	 * No value is assigned to this in the class; reads go through getEditDrawable so the aspect
	 * can supply the themed value.
	 */
	@AThemeDrawable(vvalue = R.attr.themeLocationAboutIcon)
	private Drawable editDrawable;

	@AThemeColor(vvalue = R.attr.themeListItemMainFontColor)
	private int listItemFontColor;

	@AThemeColor(vvalue = R.attr.themeListItemSecondFontColor)
	private int listItemSecondFontColor;

	@AThemeColor(vvalue = R.attr.themeBgColor)
	private int bgColor;

	/**
	 * Static descriptions of the field reads, one per themed field, shared by all instances and
	 * paired with a fresh join point on each getter call.
	 */
	private static JoinPoint.StaticPart editDrawableGetPoint;
	private static JoinPoint.StaticPart listItemFontColorGetPoint;
	private static JoinPoint.StaticPart listItemSecondFontColorGetPoint;
	private static JoinPoint.StaticPart bgColorGetPoint;

	static {
		// Built once at class initialization so the getters never construct signatures per call.
		Factory factory = new Factory("FavoriteLocationView.java", FavoriteLocationView.class);
		editDrawableGetPoint = factory.makeSJP("field-get", factory.makeFieldSig("2", "editDrawable", "com.elsanix.library.view.FavoriteLocationView", "android.graphics.drawable.Drawable"), 56);
		listItemFontColorGetPoint = factory.makeSJP("field-get", factory.makeFieldSig("2", "listItemFontColor", "com.elsanix.library.view.FavoriteLocationView", "int"), 64);
		listItemSecondFontColorGetPoint = factory.makeSJP("field-get", factory.makeFieldSig("2", "listItemSecondFontColor", "com.elsanix.library.view.FavoriteLocationView", "int"), 68);
		bgColorGetPoint = factory.makeSJP("field-get", factory.makeFieldSig("2", "bgColor", "com.elsanix.library.view.FavoriteLocationView", "int"), 72);
	}

	public FavoriteLocationView(Context context) {
		super(context);
	}

	public FavoriteLocationView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FavoriteLocationView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Static bodies the closures call to perform the actual field read; view and target are the
	 * same instance here, and the join point is unused.
	 */
	static final Drawable editDrawable_aroundBody0(FavoriteLocationView view, FavoriteLocationView target, JoinPoint joinPoint) {
		return target.editDrawable;
	}

	static final int listItemFontColor_aroundBody2(FavoriteLocationView view, FavoriteLocationView target, JoinPoint joinPoint) {
		return target.listItemFontColor;
	}

	static final int listItemSecondFontColor_aroundBody4(FavoriteLocationView view, FavoriteLocationView target, JoinPoint joinPoint) {
		return target.listItemSecondFontColor;
	}

	static final int bgColor_aroundBody6(FavoriteLocationView view, FavoriteLocationView target, JoinPoint joinPoint) {
		return target.bgColor;
	}

	// Themed fields are read through ThemesAspect, which resolves the annotated attribute
	private Drawable getEditDrawable() {
		JoinPoint joinPoint = Factory.makeJP(editDrawableGetPoint, this, this);
		ThemesAspect aspect = ThemesAspect.aspectOf();
		Object[] state = {this, this, joinPoint};
		return aspect.ajc$around$com_velvetro_aspects_ThemesAspect$8$f07b5fae(new FavoriteLocationView$AjcClosure1(state), joinPoint);
	}

	/**
	 * Same pattern as getEditDrawable: the around advice returns the int, and the closure's body
	 * runs only if the advice proceeds.
	 */
	private int getListItemFontColor() {
		JoinPoint joinPoint = Factory.makeJP(listItemFontColorGetPoint, this, this);
		ThemesAspect aspect = ThemesAspect.aspectOf();
		Object[] state = {this, this, joinPoint};
		return aspect.ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new FavoriteLocationView$AjcClosure3(state), joinPoint);
	}

	private int getListItemSecondFontColor() {
		JoinPoint joinPoint = Factory.makeJP(listItemSecondFontColorGetPoint, this, this);
		ThemesAspect aspect = ThemesAspect.aspectOf();
		Object[] state = {this, this, joinPoint};
		return aspect.ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new FavoriteLocationView$AjcClosure5(state), joinPoint);
	}

	private int getBgColor() {
		JoinPoint joinPoint = Factory.makeJP(bgColorGetPoint, this, this);
		ThemesAspect aspect = ThemesAspect.aspectOf();
		Object[] state = {this, this, joinPoint};
		return aspect.ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new FavoriteLocationView$AjcClosure7(state), joinPoint);
	}

	private Location getData() {
		return data;
	}

	protected View getEdit() {
		return edit;
	}

	protected View getFront() {
		return front;
	}

	protected CheckBox getLocationFavView() {
		return locationFavView;
	}

	protected TextView getLocationNameView() {
		return locationNameView;
	}

	/**
	 * Called once the child views are bound; throws NullPointerException if locationNameView,
	 * front or edit is still null.
	 */
	protected void onInitViews() {
		locationNameView.setTextColor(getListItemFontColor());
		locationNameView.setGravity(Gravity.CENTER_VERTICAL);

		// CardView paints its own surface, so its color goes through setCardBackgroundColor; any
		// other view gets a plain background color.
		if (getFront() instanceof CardView) {
			((CardView) getFront()).setCardBackgroundColor(getBgColor());
		} else {
			getFront().setBackgroundColor(getBgColor());
		}

		Compatibility.setBackgroundForView(getEdit(), getEditDrawable());
	}

	/**
	 * A null argument is stored but leaves every child view in its previous state.
	 */
	public void setData(Location data) {
		this.data = data;
		if (data != null) {

			// Visibility rules, traced: enabled and not LOCATION hides the checkbox and shows the
			// arrow; enabled LOCATION shows checkbox and edit; not enabled shows only the
			// checkbox, with neither edit nor arrow.
			boolean enabled = data.observeable();

			if (enabled && data.getAreaType() != Location.AreaType.LOCATION) {
				locationFavView.setVisibility(View.GONE);
			} else {
				locationFavView.setVisibility(View.VISIBLE);
			}

			if (enabled && data.getAreaType() == Location.AreaType.LOCATION) {
				edit.setVisibility(View.VISIBLE);
				// A new listener is attached on every call, replacing the previous one.
				edit.setOnClickListener(new View.OnClickListener() {
					private final JoinPoint.StaticPart openLocationPoint;

					{
						// Each listener instance builds its own static part describing the
						// execution of openLocation.
						Factory factory = new Factory("FavoriteLocationView.java", getClass());
						openLocationPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openLocation", "com.elsanix.library.view.FavoriteLocationView$1", "int:com.elsanix.library.model.Location", "fromId:location", "", "void"), 140);
					}

					@Override
					public void onClick(View v) {
						// Reads the field at click time, so a later setData call changes what is
						// opened, and a null value makes the tap do nothing.
						Location l = getData();
						if (l != null) openLocation(R.string.favorite_locations_page, l);
					}

					// The notification itself is posted by NotificationsAspect before this method runs
					@ANotify(vvalue = R.string.search_favorite_location_receiver)
					public void openLocation(int fromId, Location location) {
						// Only builds the join point and runs the before advice; the method has no
						// other effect.
						JoinPoint joinPoint = Factory.makeJP(openLocationPoint, this, this, Conversions.intObject(fromId), location);
						NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
					}
				});
			} else {
				edit.setVisibility(View.GONE);
				// Removing the listener means no handler stays attached while the button is
				// hidden.
				edit.setOnClickListener(null);
			}

			// The arrow goes in the end position only when enabled and edit is hidden, which by
			// the branch above means an area type other than LOCATION.
			locationNameView.setCompoundDrawables(null, null, enabled && edit.getVisibility() == View.GONE ? (ResourcesManager.getInstance().getDrawable(R.drawable.ic_arrow)) : null, null);

			// The string concatenation converts the parsed HTML to a plain String, so any styling
			// it carried is dropped.
			String name = "" + HtmlHelper.fromHtml(data.getName());

			if (data.getAreaType() == Location.AreaType.LOCATION && data.getSelectedSubareasCount() > 0) {
				int selectedCount = data.getSelectedSubareasCount();
				// A count of exactly one picks the singular label; any larger count picks the
				// plural, and zero never reaches here.
				String tab = selectedCount == 1 ? ResourcesManager.getInstance().getString(R.string.common_sublocation) : ResourcesManager.getInstance().getString(R.string.common_sublocations);
				// Length before appending marks where the colored suffix starts: "Paris" (5) with
				// 2 selected becomes "Paris\n2 " plus the plural and selected labels, and the span
				// covers index 5 to the end, newline included.
				int nameLength = name.length();

				name += "\n" + selectedCount + " " + tab + " " + ResourcesManager.getInstance().getString(R.string.common_selected);

				SpannableString spannableString = new SpannableString(name);
				ForegroundColorSpan greenFgcs = new ForegroundColorSpan(getListItemSecondFontColor());
				// SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from taking the
				// color.
				spannableString.setSpan(greenFgcs, nameLength, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				locationNameView.setText(spannableString);
			} else {
				locationNameView.setText(name);
			}

		}
	}

	/**
	 * Requires the checkbox to be bound; only its checked state changes, never its visibility.
	 */
	public void setFavorite(boolean favorite) {
		locationFavView.setChecked(favorite);
	}
}
