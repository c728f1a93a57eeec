/*
 * A list row that shows a reply template's name, with a button that opens a popup menu to edit or
 * delete that template. The text and background colors are read through ThemesAspect around
 * advice, using the closure classes. Each constructor, including those of the two nested
 * listeners, runs NotificationsAspect after advice. dismissPopup(), editTemplate and
 * deleteTemplate contain nothing but NotificationsAspect before advice. The call order is onInit
 * for the row size, then onInitViews once text and editSearchButton are set, then setData to bind
 * a template.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import com.elsanix.library.R;
import com.elsanix.library.model.ReplyTemplate;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.ThemesAspect;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.aspects.annotations.AThemeColor;
import com.velvetro.utils.common.managers.ResourcesManager;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;

@AReceiver(vvalue = R.string.receiver_popup_listener)
public class ReplyTemplateView extends RelativeLayout {

	// AspectJ join point static parts
	private static JoinPoint.StaticPart ajc$tjp_0;
	/**
	 * Indexes 0 to 2 are the constructors, 3 is editTemplate, 4 is deleteTemplate, 5 is
	 * dismissPopup() and 6 and 7 are the two themed field reads; ajc$preClinit fills all of them.
	 */
	private static JoinPoint.StaticPart ajc$tjp_1;
	private static JoinPoint.StaticPart ajc$tjp_2;
	private static JoinPoint.StaticPart ajc$tjp_3;
	private static JoinPoint.StaticPart ajc$tjp_4;
	private static JoinPoint.StaticPart ajc$tjp_5;
	private static JoinPoint.StaticPart ajc$tjp_6;
	private static JoinPoint.StaticPart ajc$tjp_7;

	@AThemeColor(vvalue = R.attr.themeSecondFontColor)
	private int secondFontColor;

	/**
	 * listItemFontColor and bgColor are not read directly. getListItemFontColor and getBgColor
	 * return whatever the ThemesAspect around advice returns.
	 */
	@AThemeColor(vvalue = R.attr.themeListItemMainFontColor)
	private int listItemFontColor;

	@AThemeColor(vvalue = R.attr.themeBgColor)
	private int bgColor;

	protected TextView text;

	protected View editSearchButton;

	/**
	 * Used as the row height in onInit; it is 0 if nothing sets it first.
	 */
	protected int itemHeight;

	ReplyTemplate replyTemplate;

	/**
	 * Holds the most recently opened menu so dismissPopup(Object) can close it; each click on the
	 * edit button replaces it.
	 */
	PopupMenu popup;

	static {
		// Fills the static parts when the class loads, before any constructor or method builds a
		// join point from them.
		ajc$preClinit();
	}

	public ReplyTemplateView(Context context) {
		super(context);
		JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, context);
		// The after advice runs once the superclass constructor has finished, with this
		// constructor's arguments in the join point.
		NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
	}

	public ReplyTemplateView(Context context, AttributeSet attrs) {
		super(context, attrs);
		JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, context, attrs);
		NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
	}

	public ReplyTemplateView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// defStyle is boxed because the join point arguments are passed as an Object array.
		JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, new Object[]{context, attrs, Conversions.intObject(defStyle)});
		NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
	}

	private static void ajc$preClinit() {
		Factory factory = new Factory("ReplyTemplateView.java", ReplyTemplateView.class);
		ajc$tjp_0 = factory.makeSJP("constructor-execution",
				factory.makeConstructorSig("1", "com.elsanix.library.view.ReplyTemplateView", "android.content.Context", "context",
						""), 49);
		ajc$tjp_1 = factory.makeSJP("constructor-execution",
				factory.makeConstructorSig("1", "com.elsanix.library.view.ReplyTemplateView",
						"android.content.Context:android.util.AttributeSet", "context:attrs", ""), 53);
		ajc$tjp_2 = factory.makeSJP("constructor-execution",
				factory.makeConstructorSig("1", "com.elsanix.library.view.ReplyTemplateView",
						"android.content.Context:android.util.AttributeSet:int", "context:attrs:defStyle", ""), 57);
		ajc$tjp_3 = factory.makeSJP("method-execution",
				factory.makeMethodSig("4", "editTemplate", "com.elsanix.library.view.ReplyTemplateView",
						"com.elsanix.library.model.ReplyTemplate", "template", "", "void"), 99);
		ajc$tjp_4 = factory.makeSJP("method-execution",
				factory.makeMethodSig("4", "deleteTemplate", "com.elsanix.library.view.ReplyTemplateView",
						"com.elsanix.library.model.ReplyTemplate", "template", "", "void"), 102);
		ajc$tjp_5 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "dismissPopup", "com.elsanix.library.view.ReplyTemplateView", "", "", "", "void"),
				105);
		ajc$tjp_6 = factory.makeSJP("field-get",
				factory.makeFieldSig("2", "bgColor", "com.elsanix.library.view.ReplyTemplateView", "int"), 131);
		ajc$tjp_7 = factory.makeSJP("field-get",
				factory.makeFieldSig("2", "listItemFontColor", "com.elsanix.library.view.ReplyTemplateView", "int"), 139);
	}

	/**
	 * Plain field read, reached only through ReplyTemplateView$AjcClosure1 when the around advice
	 * runs the closure.
	 */
	static final int readBgColor(ReplyTemplateView view, ReplyTemplateView target, JoinPoint point) {
		return target.bgColor;
	}

	// Themed field read, resolved through ThemesAspect
	private int getBgColor() {
		JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this);
		ThemesAspect aspect = ThemesAspect.aspectOf();
		// This array layout is what the closure's run method unpacks.
		Object[] state = {this, this, point};
		return aspect.ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new ReplyTemplateView$AjcClosure1(state),
				point);
	}

	static final int readListItemFontColor(ReplyTemplateView view, ReplyTemplateView target, JoinPoint point) {
		return target.listItemFontColor;
	}

	// Themed field read, resolved through ThemesAspect
	private int getListItemFontColor() {
		JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this);
		ThemesAspect aspect = ThemesAspect.aspectOf();
		Object[] state = {this, this, point};
		return aspect.ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new ReplyTemplateView$AjcClosure3(state),
				point);
	}

	protected TextView getText() {
		return text;
	}

	protected View getEditSearchButton() {
		return editSearchButton;
	}

	protected void onInit() {
		// AbsListView.LayoutParams because the row sits in a list: full width, itemHeight tall,
		// with the same value as the minimum height.
		setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
		setMinimumHeight(itemHeight);
	}

	protected void onInitViews() {
		// text and editSearchButton are not assigned in this class, so they must be set before
		// this runs.
		getText().setTextColor(getListItemFontColor());
		getText().setBackgroundColor(getBgColor());

		// Each call installs a fresh listener, replacing the earlier one.
		getEditSearchButton().setOnClickListener(new EditButtonClickListener(this));
	}

	@ANotify(vvalue = R.string.receiver_popup_listener)
	public void dismissPopup() {
		JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this);
		NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
	}

	@ANotify(vvalue = R.string.receiver_reply_templates_page)
	protected void editTemplate(ReplyTemplate template) {
		JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, template);
		NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
	}

	@ANotify(vvalue = R.string.receiver_reply_templates_page)
	protected void deleteTemplate(ReplyTemplate template) {
		JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, template);
		NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
	}

	public ReplyTemplate getReplyTemplate() {
		return replyTemplate;
	}

	/**
	 * Closes the current popup, if one has been opened; the event argument is not used.
	 */
	public void dismissPopup(Object event) {
		if (popup != null) {
			popup.dismiss();
		}
	}

	public void setData(ReplyTemplate replyTemplate) {
		this.replyTemplate = replyTemplate;

		// With null the field is cleared, but the previous name and content description stay on
		// screen.
		if (replyTemplate != null) {
			getText().setText(replyTemplate.getName());

			// The content description includes the template name, so each row's menu button is
			// announced separately.
			getEditSearchButton().setContentDescription(
					ResourcesManager.getInstance().getString(R.string.content_description_template_menu_button_for,
							replyTemplate.getName()));
		}
	}

	private static class EditButtonClickListener implements View.OnClickListener {

		private static JoinPoint.StaticPart ajc$tjp_0;

		final ReplyTemplateView view;

		static {
			ajc$preClinit();
		}

		EditButtonClickListener(ReplyTemplateView view) {
			this.view = view;
			// Both nested listeners run the same after advice in their constructors as the outer
			// view does.
			JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, this.view);
			NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
		}

		private static void ajc$preClinit() {
			Factory factory = new Factory("ReplyTemplateView.java", EditButtonClickListener.class);
			ajc$tjp_0 = factory.makeSJP("constructor-execution",
					factory.makeConstructorSig("0", "com.elsanix.library.view.ReplyTemplateView$1",
							"com.elsanix.library.view.ReplyTemplateView", "arg0", ""), 72);
		}

		@Override
		public void onClick(final View v) {
			// Runs the advised dismissPopup() before the popup reference is overwritten with the
			// new menu.
			view.dismissPopup();
			// The menu is anchored to the button that was clicked.
			view.popup = new PopupMenu(view.getContext(), v);
			view.popup.getMenuInflater().inflate(R.menu.view_edit_reply_template, view.popup.getMenu());

			// The item listener reaches the row through this listener's view field.
			view.popup.setOnMenuItemClickListener(new TemplateMenuItemClickListener(this));

			view.popup.show();
		}
	}

	private static class TemplateMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

		private static JoinPoint.StaticPart ajc$tjp_0;

		final EditButtonClickListener clickListener;

		static {
			ajc$preClinit();
		}

		TemplateMenuItemClickListener(EditButtonClickListener clickListener) {
			this.clickListener = clickListener;
			JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, this.clickListener);
			NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
		}

		private static void ajc$preClinit() {
			Factory factory = new Factory("ReplyTemplateView.java", TemplateMenuItemClickListener.class);
			ajc$tjp_0 = factory.makeSJP("constructor-execution",
					factory.makeConstructorSig("0", "com.elsanix.library.view.ReplyTemplateView$1$1",
							"com.elsanix.library.view.ReplyTemplateView$1", "arg0", ""), 80);
		}

		@Override
		public boolean onMenuItemClick(MenuItem item) {
			ReplyTemplateView view = clickListener.view;
			int itemId = item.getItemId();
			// The template is read when an item is chosen, so a setData call in between changes
			// which template is edited or deleted. With null, nothing happens.
			if (view.replyTemplate != null) {
				if (itemId == R.id.delete_template_action) {
					view.deleteTemplate(view.replyTemplate);
				} else if (itemId == R.id.edit_template_action) {
					view.editTemplate(view.replyTemplate);
				}
			}
			// Returns true for every item, including ids it does not handle.
			return true;
		}
	}
}
