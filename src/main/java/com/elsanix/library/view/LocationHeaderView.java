/*
 * Shows a section header line: setData copies gravity, caps and text from a LocationHeader into
 * the text view, and onInitViews sets its color. The color field is read only through
 * getListItemFontColor, which builds a join point from the static part made at class
 * initialization and passes ThemesAspect a closure returning the raw field if the advice proceeds.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsanix.library.R;
import com.elsanix.library.model.LocationHeader;
import com.velvetro.aspects.ThemesAspect;
import com.velvetro.aspects.annotations.ACustomFont;
import com.velvetro.aspects.annotations.AThemeColor;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

public class LocationHeaderView extends RelativeLayout {

	@ACustomFont(vvalue = R.string.font_helvetica_neue_light)
	protected TextView text;

	@AThemeColor(vvalue = R.attr.themeListItemMainFontColor)
	private int listItemFontColor;

	private static JoinPoint.StaticPart listItemFontColorGetPoint;

	static {
		Factory factory = new Factory("LocationHeaderView.java", LocationHeaderView.class);
		listItemFontColorGetPoint = factory.makeSJP("field-get", factory.makeFieldSig("2", "listItemFontColor", "com.elsanix.library.view.LocationHeaderView", "int"), 30);
	}

	public LocationHeaderView(Context context) {
		super(context);
	}

	public LocationHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LocationHeaderView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Closure body: returns the stored field; the join point argument is unused.
	 */
	static final int listItemFontColor_aroundBody0(LocationHeaderView view, LocationHeaderView target, JoinPoint joinPoint) {
		return target.listItemFontColor;
	}

	// The themed color is read through ThemesAspect, which resolves the annotated attribute
	private int getListItemFontColor() {
		JoinPoint joinPoint = Factory.makeJP(listItemFontColorGetPoint, this, this);
		ThemesAspect aspect = ThemesAspect.aspectOf();
		Object[] state = {this, this, joinPoint};
		return aspect.ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new LocationHeaderView$AjcClosure1(state), joinPoint);
	}

	protected TextView getTextView() {
		return text;
	}

	/**
	 * Needs the text view bound first, otherwise getTextView returns null and this throws.
	 */
	protected void onInitViews() {
		getTextView().setTextColor(getListItemFontColor());
	}

	public void setData(LocationHeader headerItem) {
		// A null header is ignored and leaves the previous gravity, caps and text in place.
		if (headerItem != null) {
			getTextView().setGravity(headerItem.getGravity());
			getTextView().setAllCaps(headerItem.isUppercase());
			getTextView().setText(headerItem.getText());
		}
	}

}
