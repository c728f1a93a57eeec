/*
 * Binds an Ad to a card shown as a list row: setData picks read or unread colors, dims or restores
 * the inline icons, fills title, location, relative time, description and price, and hides parts
 * that have no data. Every themed color is obtained by wrapping a private int field read in a join
 * point and an AroundClosure and handing both to ThemesAspect's around advice, whose int result
 * becomes the color. The static parts those join points need are built once in the static
 * initializer, so they exist before any setData call. The favorite flag set through setFavorite
 * decides what a favorite click does.
 */
package com.elsanix.library.view.material;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elsanix.library.R;
import com.elsanix.library.common.AdHelper;
import com.elsanix.library.interfaces.AdView;
import com.elsanix.library.manager.DialogsManager;
import com.elsanix.library.model.Ad;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.view.CardViewComp;
import com.velvetro.aspects.ThemesAspect;
import com.velvetro.aspects.annotations.AThemeColor;
import com.velvetro.utils.common.helpers.ViewHelper;
import com.velvetro.utils.common.helpers.string.HtmlHelper;

import java.util.Date;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialPersonalsAdView extends CardViewComp implements AdView
{

	// join points for the themed color field reads
	private static JoinPoint.StaticPart ajc$tjp_0;
	/**
	 * Suffixes 0 to 4 serve read ads and 5 to 9 unread ads, in price, time, location, text, title
	 * order; 10 and 11 serve the title span color for read and unread ads.
	 */
	private static JoinPoint.StaticPart ajc$tjp_1;
	private static JoinPoint.StaticPart ajc$tjp_10;
	private static JoinPoint.StaticPart ajc$tjp_11;
	private static JoinPoint.StaticPart ajc$tjp_2;
	private static JoinPoint.StaticPart ajc$tjp_3;
	private static JoinPoint.StaticPart ajc$tjp_4;
	private static JoinPoint.StaticPart ajc$tjp_5;
	private static JoinPoint.StaticPart ajc$tjp_6;
	private static JoinPoint.StaticPart ajc$tjp_7;
	private static JoinPoint.StaticPart ajc$tjp_8;
	private static JoinPoint.StaticPart ajc$tjp_9;

	/**
	 * Ad last passed to setData, possibly null; getData and the click handlers read it.
	 */
	private Ad ad;
	/**
	 * Set only by setFavorite; onAdFavoriteClick uses it to choose between the unfavorite dialog
	 * and adding a favorite.
	 */
	private boolean favorite;

	/**
	 * setData, setFavorite and the progress methods dereference these views without null checks,
	 * so they must be bound before those calls.
	 */
	protected ImageView adInlineFavorite;
	protected ImageView adInlineShare;
	protected TextView price;
	protected TextView adTimeView;
	protected TextView adLocationView;
	protected TextView adTextView;
	protected View adTextBlockView;
	protected TextView adTitleView;
	protected ProgressBar progressBar;

	/**
	 * Runs once on class load, so every static part exists before setData passes one to
	 * Factory.makeJP.
	 */
	static
	{
		ajc$preClinit();
	}

	public MaterialPersonalsAdView(Context context)
	{
		super(context);
	}

	public MaterialPersonalsAdView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public MaterialPersonalsAdView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	/**
	 * This class never assigns the color fields; setData reads each only through ThemesAspect's
	 * around advice, with the annotation naming the theme attribute for that field.
	 */
	@AThemeColor(vvalue = R.attr.themeAdExpiredFontColor)
	private int themeAdExpiredFontColor;
	@AThemeColor(vvalue = R.attr.themeReadAdExpiredFontColor)
	private int themeReadAdExpiredFontColor;

	@AThemeColor(vvalue = R.attr.themeReadAdPriceFontColor)
	private int themeReadAdPriceFontColor;
	@AThemeColor(vvalue = R.attr.themeReadAdTimeFontColor)
	private int themeReadAdTimeFontColor;
	@AThemeColor(vvalue = R.attr.themeReadAdTextFontColor)
	private int themeReadAdTextFontColor;
	@AThemeColor(vvalue = R.attr.themeReadAdTitleFontColor)
	private int themeReadAdTitleFontColor;

	@AThemeColor(vvalue = R.attr.themeAdPriceFontColor)
	private int themeAdPriceFontColor;
	@AThemeColor(vvalue = R.attr.themeAdTimeFontColor)
	private int themeAdTimeFontColor;
	@AThemeColor(vvalue = R.attr.themeAdTextFontColor)
	private int themeAdTextFontColor;
	@AThemeColor(vvalue = R.attr.themeAdTitleFontColor)
	private int themeAdTitleFontColor;

	/**
	 * Each static part describes a field-get of a private int field of this class, the modifier
	 * string 2 being the private flag; tjp_1 and tjp_2 both name themeReadAdTimeFontColor and
	 * tjp_6 and tjp_7 both name themeAdTimeFontColor, so location and time colors come from one
	 * field.
	 */
	private static void ajc$preClinit()
	{
		Factory factory = new Factory("MaterialPersonalsAdView.java", MaterialPersonalsAdView.class);
		ajc$tjp_0 = factory.makeSJP("field-get",
				factory.makeFieldSig("2", "themeReadAdPriceFontColor",
						"com.elsanix.library.view.material.MaterialPersonalsAdView", "int"), 156);
		ajc$tjp_1 = factory.makeSJP("field-get",
				factory.makeFieldSig("2", "themeReadAdTimeFontColor",
						"com.elsanix.library.view.material.MaterialPersonalsAdView", "int"), 157);
		ajc$tjp_10 = factory.makeSJP("field-get",
				factory.makeFieldSig("2", "themeReadAdExpiredFontColor",
						"com.elsanix.library.view.material.MaterialPersonalsAdView", "int"), 185);
		ajc$tjp_11 = factory.makeSJP("field-get",
				factory.makeFieldSig("2", "themeAdExpiredFontColor",
						"com.elsanix.library.view.material.MaterialPersonalsAdView", "int"), 185);
		ajc$tjp_2 = factory.makeSJP("field-get",
				factory.makeFieldSig("2", "themeReadAdTimeFontColor",
						"com.elsanix.library.view.material.MaterialPersonalsAdView", "int"), 158);
		ajc$tjp_3 = factory.makeSJP("field-get",
				factory.makeFieldSig("2", "themeReadAdTextFontColor",
						"com.elsanix.library.view.material.MaterialPersonalsAdView", "int"), 159);
		ajc$tjp_4 = factory.makeSJP("field-get",
				factory.makeFieldSig("2", "themeReadAdTitleFontColor",
						"com.elsanix.library.view.material.MaterialPersonalsAdView", "int"), 160);
		ajc$tjp_5 = factory.makeSJP("field-get",
				factory.makeFieldSig("2", "themeAdPriceFontColor",
						"com.elsanix.library.view.material.MaterialPersonalsAdView", "int"), 164);
		ajc$tjp_6 = factory.makeSJP("field-get",
				factory.makeFieldSig("2", "themeAdTimeFontColor",
						"com.elsanix.library.view.material.MaterialPersonalsAdView", "int"), 165);
		ajc$tjp_7 = factory.makeSJP("field-get",
				factory.makeFieldSig("2", "themeAdTimeFontColor",
						"com.elsanix.library.view.material.MaterialPersonalsAdView", "int"), 166);
		ajc$tjp_8 = factory.makeSJP("field-get",
				factory.makeFieldSig("2", "themeAdTextFontColor",
						"com.elsanix.library.view.material.MaterialPersonalsAdView", "int"), 167);
		ajc$tjp_9 = factory.makeSJP("field-get",
				factory.makeFieldSig("2", "themeAdTitleFontColor",
						"com.elsanix.library.view.material.MaterialPersonalsAdView", "int"), 168);
	}

	/**
	 * Each such body returns the named field of target directly; the closure classes call them by
	 * exact name, so renaming one here breaks its closure.
	 */
	static final int themeAdExpiredFontColor_aroundBody22(MaterialPersonalsAdView ajc$this,
			MaterialPersonalsAdView target, JoinPoint joinPoint)
	{
		return target.themeAdExpiredFontColor;
	}

	static final int themeAdPriceFontColor_aroundBody10(MaterialPersonalsAdView ajc$this,
			MaterialPersonalsAdView target, JoinPoint joinPoint)
	{
		return target.themeAdPriceFontColor;
	}

	static final int themeAdTextFontColor_aroundBody16(MaterialPersonalsAdView ajc$this,
			MaterialPersonalsAdView target, JoinPoint joinPoint)
	{
		return target.themeAdTextFontColor;
	}

	static final int themeAdTimeFontColor_aroundBody12(MaterialPersonalsAdView ajc$this,
			MaterialPersonalsAdView target, JoinPoint joinPoint)
	{
		return target.themeAdTimeFontColor;
	}

	static final int themeAdTimeFontColor_aroundBody14(MaterialPersonalsAdView ajc$this,
			MaterialPersonalsAdView target, JoinPoint joinPoint)
	{
		return target.themeAdTimeFontColor;
	}

	static final int themeAdTitleFontColor_aroundBody18(MaterialPersonalsAdView ajc$this,
			MaterialPersonalsAdView target, JoinPoint joinPoint)
	{
		return target.themeAdTitleFontColor;
	}

	static final int themeReadAdExpiredFontColor_aroundBody20(MaterialPersonalsAdView ajc$this,
			MaterialPersonalsAdView target, JoinPoint joinPoint)
	{
		return target.themeReadAdExpiredFontColor;
	}

	static final int themeReadAdPriceFontColor_aroundBody0(MaterialPersonalsAdView ajc$this,
			MaterialPersonalsAdView target, JoinPoint joinPoint)
	{
		return target.themeReadAdPriceFontColor;
	}

	static final int themeReadAdTextFontColor_aroundBody6(MaterialPersonalsAdView ajc$this,
			MaterialPersonalsAdView target, JoinPoint joinPoint)
	{
		return target.themeReadAdTextFontColor;
	}

	static final int themeReadAdTimeFontColor_aroundBody2(MaterialPersonalsAdView ajc$this,
			MaterialPersonalsAdView target, JoinPoint joinPoint)
	{
		return target.themeReadAdTimeFontColor;
	}

	static final int themeReadAdTimeFontColor_aroundBody4(MaterialPersonalsAdView ajc$this,
			MaterialPersonalsAdView target, JoinPoint joinPoint)
	{
		return target.themeReadAdTimeFontColor;
	}

	static final int themeReadAdTitleFontColor_aroundBody8(MaterialPersonalsAdView ajc$this,
			MaterialPersonalsAdView target, JoinPoint joinPoint)
	{
		return target.themeReadAdTitleFontColor;
	}

	@Override
	public void cancel()
	{
	}

	protected TextView getAdTimeView()
	{
		return adTimeView;
	}

	protected TextView getAdLocationView()
	{
		return adLocationView;
	}

	protected TextView getAdTextView()
	{
		return adTextView;
	}

	protected View getAdTextBlockView()
	{
		return adTextBlockView;
	}

	protected TextView getAdTitleView()
	{
		return adTitleView;
	}

	protected ProgressBar getProgressBar()
	{
		return progressBar;
	}

	private Ad getAd()
	{
		return ad;
	}

	private boolean isFavorite()
	{
		return favorite;
	}

	protected void onInitViews()
	{

	}

	/**
	 * Sizes the card as a full-width, content-height row of an AbsListView, then applies the card
	 * background color.
	 */
	protected void onInit()
	{
		setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
				AbsListView.LayoutParams.WRAP_CONTENT));
		setCardBackgroundColor();
	}

	@Override
	public void setTag(Object tag)
	{
		super.setTag(tag);
	}

	@Override
	public Ad getData()
	{
		return ad;
	}

	/**
	 * A null data stores null and returns, leaving every view showing the previous ad. For a
	 * non-null ad the read flag is checked twice, once for the five view colors and once for the
	 * title span color, each color fetched through a fresh join point and closure.
	 */
	@Override
	public void setData(Ad data)
	{
		ad = data;

		if (ad != null)
		{

			// Read ads dim both inline icons to half opacity and take the ReadAd color fields.
			if (ad.isRead())
			{
				adInlineShare.setAlpha(0.5f);
				adInlineFavorite.setAlpha(0.5f);

				// This view is both this and target of the join point, and the closure state
				// repeats them in the order its run method unpacks them.
				JoinPoint priceJoinPoint = Factory.makeJP(ajc$tjp_0, this, this);
				price.setTextColor(ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(
						new MaterialPersonalsAdView$AjcClosure1(new Object[] {this, this, priceJoinPoint}), priceJoinPoint));
				JoinPoint timeJoinPoint = Factory.makeJP(ajc$tjp_1, this, this);
				adTimeView.setTextColor(ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(
						new MaterialPersonalsAdView$AjcClosure3(new Object[] {this, this, timeJoinPoint}), timeJoinPoint));
				// The location view takes its read color from themeReadAdTimeFontColor, the same
				// field as the time view.
				JoinPoint locationJoinPoint = Factory.makeJP(ajc$tjp_2, this, this);
				adLocationView.setTextColor(ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(
						new MaterialPersonalsAdView$AjcClosure5(new Object[] {this, this, locationJoinPoint}), locationJoinPoint));
				JoinPoint textJoinPoint = Factory.makeJP(ajc$tjp_3, this, this);
				adTextView.setTextColor(ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(
						new MaterialPersonalsAdView$AjcClosure7(new Object[] {this, this, textJoinPoint}), textJoinPoint));
				JoinPoint titleJoinPoint = Factory.makeJP(ajc$tjp_4, this, this);
				adTitleView.setTextColor(ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(
						new MaterialPersonalsAdView$AjcClosure9(new Object[] {this, this, titleJoinPoint}), titleJoinPoint));
			} else
			{

				// Alpha stays on a view until changed, so unread ads restore full opacity; without
				// this a view bound earlier to a read ad would stay dimmed.
				adInlineShare.setAlpha(1.0f);
				adInlineFavorite.setAlpha(1.0f);

				JoinPoint priceJoinPoint = Factory.makeJP(ajc$tjp_5, this, this);
				price.setTextColor(ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(
						new MaterialPersonalsAdView$AjcClosure11(new Object[] {this, this, priceJoinPoint}), priceJoinPoint));
				JoinPoint timeJoinPoint = Factory.makeJP(ajc$tjp_6, this, this);
				adTimeView.setTextColor(ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(
						new MaterialPersonalsAdView$AjcClosure13(new Object[] {this, this, timeJoinPoint}), timeJoinPoint));
				// As in the read branch, the location color comes from the time color field.
				JoinPoint locationJoinPoint = Factory.makeJP(ajc$tjp_7, this, this);
				adLocationView.setTextColor(ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(
						new MaterialPersonalsAdView$AjcClosure15(new Object[] {this, this, locationJoinPoint}), locationJoinPoint));
				JoinPoint textJoinPoint = Factory.makeJP(ajc$tjp_8, this, this);
				adTextView.setTextColor(ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(
						new MaterialPersonalsAdView$AjcClosure17(new Object[] {this, this, textJoinPoint}), textJoinPoint));
				JoinPoint titleJoinPoint = Factory.makeJP(ajc$tjp_9, this, this);
				adTitleView.setTextColor(ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(
						new MaterialPersonalsAdView$AjcClosure19(new Object[] {this, this, titleJoinPoint}), titleJoinPoint));
			}

			ad.getTitle();
			String location = ad.getPlace();

			// The boolean given to getPrimaryDate is true when the ad is in the best-of category
			// or its group purpose matches the literal ignoring case; calling equalsIgnoreCase on
			// the literal makes a null purpose simply false.
			boolean bestOf = AdHelper.isAdCategoryBestOf(ad);
			boolean ebay = "ebay".equalsIgnoreCase(AdHelper.groupPurpose(ad));
			Date date = ad.getPrimaryDate(bestOf || ebay);

			// Deleted ads hide the favorite and share icons; any other ad shows them again, which
			// undoes a hide left by an earlier deleted ad.
			if (ad.isDeleted())
			{
				ViewHelper.setViewsVisibility(View.GONE, adInlineFavorite, adInlineShare);
			} else
			{
				ViewHelper.setViewsVisibility(View.VISIBLE, adInlineFavorite, adInlineShare);
			}

			// set text
			TextView adTitle = getAdTitleView();
			// The title span color is fetched apart from the per-view colors:
			// themeReadAdExpiredFontColor for read ads, themeAdExpiredFontColor otherwise.
			JoinPoint colorJoinPoint;
			AroundClosure colorClosure;
			if (ad.isRead())
			{
				colorJoinPoint = Factory.makeJP(ajc$tjp_10, this, this);
				colorClosure = new MaterialPersonalsAdView$AjcClosure21(new Object[] {this, this, colorJoinPoint});
			} else
			{
				colorJoinPoint = Factory.makeJP(ajc$tjp_11, this, this);
				colorClosure = new MaterialPersonalsAdView$AjcClosure23(new Object[] {this, this, colorJoinPoint});
			}
			int color = ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(colorClosure,
					colorJoinPoint);

			// The computed color reaches AdHelper.setAdTitle only as a ForegroundColorSpan.
			AdHelper.setAdTitle(ad, adTitle, new ForegroundColorSpan(color));

			// TextUtils.isEmpty is true for null as well as "", so a missing place shows the
			// common_unidentified string.
			if (!TextUtils.isEmpty(location))
			{
				getAdLocationView().setText(location);
			} else
			{
				getAdLocationView().setText(R.string.common_unidentified);
			}

			if (date != null)
			{
				// With a minute resolution, an ad 90 minutes old shows as one hour ago and one 30
				// seconds old as zero minutes ago; dates a week or more back fall back to an
				// absolute date with an abbreviated month.
				CharSequence relativeTimeString = DateUtils.getRelativeTimeSpanString(date.getTime(), System.currentTimeMillis(), android.text.format.DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_MONTH);
				getAdTimeView().setText(relativeTimeString);
				ViewHelper.setViewsVisibility(View.VISIBLE, getAdTimeView());
			} else
				ViewHelper.setViewsVisibility(View.GONE, getAdTimeView());

			// Passing null sends the view down the empty-description path, which blanks and hides
			// the text block.
			if (ad.hasDesc())
			{
				onAdDescriptionParsed(ad.getDesc());
			} else
			{
				onAdDescriptionParsed(null);
			}

			// A non-empty price is shown upper-cased with the default locale; an empty or null one
			// hides the price view.
			if (!TextUtils.isEmpty(ad.getPrice()))
			{
				ViewHelper.setViewsVisibility(View.VISIBLE, price);
				price.setText(ad.getPrice().toUpperCase());
			} else
			{
				ViewHelper.setViewsVisibility(View.GONE, price);
			}
		}
	}

	/**
	 * A favorite ad gets the drawable named for unfavoriting, any other ad the favorites drawable,
	 * so the icon follows the flag just stored.
	 */
	@Override
	public void setFavorite(boolean favorite)
	{
		this.favorite = favorite;
		if (favorite)
		{
			getAdInlineFavorite().setImageResource(R.drawable.ic_material_unfavorite_ab_small_default_dark);
		} else
		{
			getAdInlineFavorite().setImageResource(R.drawable.ic_material_favorites_ab_small_default);
		}
	}

	protected void onAdShareClick()
	{
		Ad ad = getAd();
		AdHelper.shareAd(getContext(), ad);
	}

	protected ImageView getAdInlineFavorite()
	{
		return adInlineFavorite;
	}

	/**
	 * Adds the current ad as a favorite through ContentProvidersHelper.fads() with a null second
	 * argument; does nothing when no ad is bound.
	 */
	private void onAdFavoriteClickInternal(final Context context)
	{
		Ad ad = getAd();
		if (ad != null)
			ContentProvidersHelper.fads().favorite(ad, null);
	}

	/**
	 * No bound ad does nothing; a favorite ad opens the unfavorite dialog; otherwise the ad is
	 * added only when the view still has a context.
	 */
	protected void onAdFavoriteClick()
	{
		Ad ad = getAd();
		if (ad != null)
		{
			if (isFavorite())
			{
				DialogsManager.showUnfavoriteDialog(ad);
			} else
			{
				final Context context = getContext();
				if (context != null)
				{
					onAdFavoriteClickInternal(context);
				}
			}
		}
	}

	/**
	 * Non-empty text is rendered from HTML and its block shown; null or empty text is set as is,
	 * clearing the view, and the block is hidden.
	 */
	public void onAdDescriptionParsed(String description)
	{
		if (!TextUtils.isEmpty(description))
		{
			getAdTextView().setText(HtmlHelper.fromHtml(description));
			ViewHelper.setViewsVisibility(View.VISIBLE, getAdTextBlockView());
		} else
		{
			getAdTextView().setText(description);
			ViewHelper.setViewsVisibility(View.GONE, getAdTextBlockView());
		}

	}

	/**
	 * The progress bar takes the place of the text block.
	 */
	@Override
	public void showProgressBar()
	{
		getAdTextBlockView().setVisibility(View.GONE);
		getProgressBar().setVisibility(View.VISIBLE);
	}

	/**
	 * Shows the text block again even if onAdDescriptionParsed hid it for an empty description.
	 */
	@Override
	public void hideProgressBar()
	{
		getAdTextBlockView().setVisibility(View.VISIBLE);
		getProgressBar().setVisibility(View.GONE);
	}
}
