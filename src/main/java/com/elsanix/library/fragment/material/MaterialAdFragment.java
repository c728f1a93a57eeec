/*
 * Shows one classified ad as a detail page: title, price, location and distance, dates,
 * attributes, an image pager, an HTML body with clickable links, contact options and an optional
 * map. The host first calls activate with Bundles carrying the ad, its source page, search and
 * pager position. onInitViews then calls load, which starts two cursor loaders, fills the views
 * and calls loadBodyData; contact and reply info arrive from API requests whose callbacks
 * re-render the body and the contact button. When a request needs a captcha, captchaPendingType
 * records which flow is waiting, and captchaSolved, reached through notify, applies the result and
 * resumes that flow. notify also picks the page to return to from fromPageType and stackPageId,
 * and the saved-state methods keep the ad by posting id or as a parcel.
 */
package com.elsanix.library.fragment.material;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Browser;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elsanix.library.CraigslistApplication;
import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.adapter.PortableGalleryAdapter;
import com.elsanix.library.adapter.material.ContactInfoAdapter;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.analytics.Influx;
import com.elsanix.library.common.AdHelper;
import com.elsanix.library.common.CancelableRunnable;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.CurrencyFormatter;
import com.elsanix.library.common.SearchFieldsStateAccessor;
import com.elsanix.library.common.URLBuilder;
import com.elsanix.library.fragment.BaseManageableFragment;
import com.elsanix.library.layouts.AdFragmentLayout;
import com.elsanix.library.layouts.AnkoLayoutsKt;
import com.elsanix.library.manager.BannerController;
import com.elsanix.library.manager.DialogsManager;
import com.elsanix.library.manager.MoPubLocalParametersHelper;
import com.elsanix.library.manager.ReplyToEmailHelper;
import com.elsanix.library.model.Ad;
import com.elsanix.library.model.AdReplyInfo;
import com.elsanix.library.model.AtomicBooleanTimeout;
import com.elsanix.library.model.Attribute;
import com.elsanix.library.model.CaptchaPendingType;
import com.elsanix.library.model.ConfigValuesHelper;
import com.elsanix.library.model.ContentSourceConfig;
import com.elsanix.library.model.ContentSourceConfig_;
import com.elsanix.library.model.FromPageType;
import com.elsanix.library.model.ImageSpans;
import com.elsanix.library.model.JSONValue;
import com.elsanix.library.model.Search;
import com.elsanix.library.model.SearchFieldsState;
import com.elsanix.library.model.extra.AdExtInfoLoader;
import com.elsanix.library.model.material.AdProxy;
import com.elsanix.library.model.material.ContactInfoItem;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.provider.Contract;
import com.elsanix.library.receivers.CaptchaDialogEventsReceiver;
import com.elsanix.library.receivers.PersonalsStateWatcher;
import com.elsanix.library.view.AdExpiredView;
import com.elsanix.library.view.ImageViewEx;
import com.elsanix.library.view.extra.material.AttributesDataViewMediator;
import com.elsanix.library.view.extra.material.ToolbarUpIndicatorProducer;
import com.elsanix.library.view.material.MaterialAttributeView;
import com.elsanix.library.view.material.MaterialAttributeView_;
import com.elsanix.library.view.material.MaterialFixedSizeAdapterView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.ABackgroundTaskCancellation;
import com.velvetro.aspects.annotations.ABackgroundTaskId;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AFragmentsBackStackIsEmpty;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.APitStop;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.aspects.annotations.ASkipExceptions;
import com.velvetro.aspects.annotations.AToPageNumber;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.OpenActivityHelper;
import com.velvetro.utils.common.helpers.ViewHelper;
import com.velvetro.utils.common.helpers.string.HtmlHelper;
import com.velvetro.utils.common.helpers.string.UrlHelper;
import com.velvetro.utils.common.helpers.string.WordCapitalize;
import com.velvetro.utils.common.managers.ResourcesManager;
import com.velvetro.utils.common.managers.ToastManager;
import com.velvetro.utils.common.managers.VoiceAccessibilityManager;

import java.lang.ref.WeakReference;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.anko.AnkoContext;

/**
 * Serves as the LoaderCallbacks for two cursors: the config-values cursor, which sets inReview,
 * and the favorites cursor filtered by this ad's posting id, which drives the favorite and
 * unfavorite menu items.
 */
@AFragmentPage(vvalue = R.string.page_material_ad)
@AReceiver(vvalue = R.string.receiver_ad_actions)
public class MaterialAdFragment extends BaseManageableFragment implements
		LoaderManager.LoaderCallbacks<Cursor> {

	/**
	 * Key for the posting id in the saved state; onRestoreInstanceState reloads the ad from a
	 * content store by this id, and the whole ad goes under EXTRA_AD only when the id is empty.
	 */
	public static final String EXTRA_AD_POSTING_ID = "EXTRA_AD_POSTING_ID";
	public static final String EXTRA_AD = "EXTRA_AD";
	public static final String EXTRA_SEARCH_ARG = "EXTRA_SEARCH_ARG";
	/**
	 * Bundle key read in activate into pagerLastItem, the gallery page to open when the images
	 * pager is filled.
	 */
	public static final String EXTRA_PAGER_LAST_ITEM_VAL = "EXTRA_PAGER_LAST_ITEM_VAL";
	/**
	 * Key under which onSaveInstanceState stores stackPageId and onRestoreInstanceState reads it
	 * back.
	 */
	private static final String EXTRA_PASSED_STACK_ID = "EXTRA_PASSED_STACK_ID";
	public static final String EXTRA_PAGER_LAST_ITEM_KEY = "EXTRA_PAGER_LAST_ITEM_KEY";

	/**
	 * Loader ids shared by onCreateLoader and onLoadFinished, which switch on them to tell the
	 * config cursor from the favorites cursor.
	 */
	protected static final int CONFIG_VALUES_LOADER = 0;
	protected static final int AD_LOADER = 1;
	static final String TAG = MaterialAdFragment.class.getSimpleName();
	/**
	 * Created only in onInitViews, to refresh a stale favorite; cancelAllTasks cancels it when the
	 * view is destroyed.
	 */
	private AdExtInfoLoader adExtInfoLoader;
	/**
	 * Body text built by fillBodyData with links already applied. updateDescription shows it, and
	 * loadImgsThenShow reads its ImageSpans, so it must be set before that method runs;
	 * fillBodyData guarantees this by posting the call only after setting it.
	 */
	private SpannableStringBuilder htmlSpannable;
	private static final SearchFieldsStateAccessor STATE_ACCESSOR = new SearchFieldsStateAccessor();
	/**
	 * Static, so it is shared by every instance: the ad of the page that last became visible. A
	 * delayed markAdAsReadWithTimeout marks only if this still equals its own ad, so a page that
	 * loses its turn or is deactivated in the meantime is not marked.
	 */
	private static Ad adToMark = null;
	/**
	 * Favorites cursor owned by this fragment; swapCursor closes the previous one whenever it is
	 * replaced.
	 */
	private Cursor cursor;
	/**
	 * True when the favorites cursor has a row for this posting id, or after a favorite call
	 * succeeds; updateMenuItems reads it through isFavorite.
	 */
	private boolean favorite;
	private MenuItem favoriteMenuItem;
	private MenuItem unfavoriteMenuItem;
	Ad ad;
	/**
	 * Source page; it selects the back target in notify, the store used on restore, the title set
	 * in onDetach and whether onInitViews refreshes a stale favorite.
	 */
	private FromPageType fromPageType = FromPageType.UNKNOWN;
	private Search search;
	/**
	 * Which flow is waiting on a captcha (reply, contact info, or contact info followed by reply);
	 * captchaSolved acts on it and then resets it to NONE.
	 */
	private CaptchaPendingType captchaPendingType = CaptchaPendingType.NONE;
	/**
	 * Number of image URLs of the ad; updateImagesNumOf shows the "n of m" counter only while it
	 * is above zero.
	 */
	private int imagesCount;
	@AFragmentsBackStackIsEmpty
	private boolean backStackEmpty;
	private final PersonalsStateWatcher personalsStateWatcher = new PersonalsStateWatcher();
    /**
     * Page id passed in with EXTRA_STACK_ID; for FROM_MANAGE_ACCOUNTS it picks whether back goes
     * to drafts, postings or categories.
     */
    private int stackPageId;
    private CaptchaDialogEventsReceiver captchaDialogEventsReceiver;
    /**
     * Cancelled and cleared when notify receives ACTION_LOAD_CANCELED.
     */
    private CancelableRunnable requestWithCaptchaRunnable;
    /**
     * Gallery position to restore; -1 means none, and adjustGalleryPosition resets it to -1 after
     * applying it once.
     */
    private int pagerLastItem = -1;
    private final MoPubLocalParametersHelper moPubLocalParametersHelper = new MoPubLocalParametersHelper();
    
    /**
     * Holds strong references to the off-screen image views created by iterateImgs until onDetach
     * clears the set, since nothing else in this class refers to them while their images load.
     */
    private HashSet<ImageViewEx> loadingImgsSet = new HashSet<ImageViewEx>();

	protected View motionEventsParent;
	protected CollapsingToolbarLayout collapsingToolbarLayout;
	protected Toolbar toolbar;
	/**
	 * Weak references to the action bar owner and toolbar passed to setSupportActionBar, applied
	 * later when the page becomes visible.
	 */
	private WeakReference<AppCompatActivity> ownerRef;
	private WeakReference<Toolbar> toolbarRef;
	
	protected ViewGroup nestedScrollableContainer;
	protected TextView descriptionView;
	protected TextView distance;
	protected View adDetailsProgress;
	protected View progressBody;
	protected View progressMap;
	protected View divider1, divider2, divider5;
	protected LinearLayout attributeTitle;
	protected View contactOwnerProgress;
	protected FrameLayout mapContainer;
	protected TextView locationView;
	protected TextView contactOwnerName;
	/**
	 * Set to true at the end of activate; passed to load and markAdAsRead as the flag their
	 * pit-stop annotation is given.
	 */
	private AtomicBoolean activated = new AtomicBoolean();
	/**
	 * Whether the next markAdAsRead sends view analytics. getAndSet(false) makes it fire once, and
	 * it is set true again whenever the page is hidden, so each return to visibility counts as a
	 * new view.
	 */
	private AtomicBoolean notifyViewed = new AtomicBoolean();
	protected MaterialFixedSizeAdapterView contactOwnerFixedSizeAdapterView;
	/**
	 * True while a reply-info request is in flight; it prevents a duplicate request on restore and
	 * keeps the contact button disabled with its progress shown.
	 */
	AtomicBoolean replyInfoLoading = new AtomicBoolean();
	/**
	 * True while a contact-info request is in flight; loadBodyData and onRestoreInstanceState skip
	 * a new request, and a tap on a contact-info link shows a loading toast instead.
	 */
	AtomicBoolean contactInfoLoading = new AtomicBoolean();
	/**
	 * Per-ad map state keyed by posting id; isMapLoaded and setMapLoaded use it only when it is a
	 * HashMap and ignore ads without a posting id.
	 */
	@AFieldAccessor(persistent = true, vvalue = R.string.field_map_was_loaded_hashmap, weakReference = false)
	private Object mapLoadedHashMap;
	/**
	 * Set from the config cursor; when true, showBrowserForAd opens the external browser instead
	 * of the in-app browser page.
	 */
	boolean inReview;
	@AFieldAccessor(vvalue = R.string.field_autolocation_raw)
	private Object locationRaw;
	/**
	 * Latch of the current image load, kept so that onDetach can release a thread still waiting in
	 * loadImgsThenShow.
	 */
	private CountDownLatch barrier;
	protected TextView safetyTipsLinkTextView;
	protected TextView prohibitedItemsLinkTextView;
	protected TextView productRecallsLinkTextView;
	protected TextView avoidingScamsLinkTextView;
	protected View scrimTop;
	protected View scrimBottom;
	protected ViewPager imagesPager;
	protected TextView imagesCountView;
	protected View headerContent;
	protected View attributesColumnsView;
	protected LinearLayout attributesColumn1View;
	protected LinearLayout attributesColumn2View;
	protected AdExpiredView adExpiredView;
	protected TextView adCreatedDate;
	protected TextView adUpdatedDate;
	protected TextView adTitle;
	protected TextView original;
	protected Button contactOwner;
	protected Button moreOwnerAd;
	private AttributesDataViewMediator attributesDataViewMediator;

	public MaterialAdFragment() {
		super();
	}

	/**
	 * Applies a pending gallery position once, without animation, and resets it so that a later
	 * load does not jump back; load calls it only after it has set the pager adapter.
	 */
	private void adjustGalleryPosition() {
		if(pagerLastItem >= 0) {
			ViewPager imagesPager = getImagesPager();
			if(null != imagesPager) {
				imagesPager.setCurrentItem(pagerLastItem, false);
				pagerLastItem = -1;
				updateImagesNumOf();
			}
		}
	}

	   /**
	    * Turns every link in the body into this fragment's own clickable spans in three passes.
	    * Linkify.addLinks removes the URLSpans already in the text, so the original spans are
	    * recorded first with their range and flags. After Linkify runs, every URLSpan left is
	    * replaced in place by createClickableSpan's span, or dropped when its URL is empty.
	    * Finally each recorded span is put back unless a ClickableSpan already covers exactly its
	    * range.
	    */
	   private void applyLinks(SpannableStringBuilder text) {

			Object[] spans = text.getSpans(0, text.length(), Object.class);

			List<URLSpanInfo> oldSpans = new ArrayList<>();

			if (spans != null) {

				for (Object span : spans) {
					if (span instanceof URLSpan) {
						int start = text.getSpanStart(span);
						int end = text.getSpanEnd(span);
						int flags = text.getSpanFlags(span);
						String textLink = text.subSequence(start, end) + "";
						// Links whose visible text is "show contact info", in any case, are
						// wrapped as ContactInfoSpan so that their click goes through the
						// contact-info and captcha flow instead of plain navigation.
						if ("show contact info".equalsIgnoreCase(textLink)) {
							oldSpans.add(new URLSpanInfo(new ContactInfoSpan(((URLSpan)span).getURL()), start, end, flags));
						} else {
							oldSpans.add(new URLSpanInfo(((URLSpan)span), start, end, flags));
						}
					}
				}
			}

			Linkify.addLinks(text, Linkify.ALL);

			spans = text.getSpans(0, text.length(), Object.class);

			if (spans != null) {

				for (Object span : spans) {
					int start = text.getSpanStart(span);
					int end = text.getSpanEnd(span);
					int flags = text.getSpanFlags(span);
					if (span instanceof URLSpan) {
						text.removeSpan(span);
						ClickableSpan clickableSpan = createClickableSpan((URLSpan) span);
						if (clickableSpan != null) {
							text.setSpan(clickableSpan, start, end, flags);
						}
					}
				}
			}

			for (URLSpanInfo spanInfo : oldSpans) {
				if (spanInfo.span == null) {
					if(VelvetroApplication.DEBUG) {
						Logger.d(TAG + ":applyLinks", "Skip span adding, because the origin span is null");
					}
					continue;
				}
				// Если на месте старой ссылки уже есть какая-то ссылка,
				// то пропускаем восстановление старой
				spans = text.getSpans(spanInfo.start, spanInfo.end, Object.class);

				boolean alreadyHasSpan = false;

				if (spans != null) {
					for (Object span : spans) {
						if (span instanceof ClickableSpan) {
							int start = text.getSpanStart(span);
							int end = text.getSpanEnd(span);
							// Only an exact range match blocks restoring a link. If Linkify linked
							// characters 10 to 18 and the original span covered 10 to 18, the
							// original is skipped; an original spanning 8 to 20 is still restored
							// over it.
							if (start == spanInfo.start && end == spanInfo.end) {
								alreadyHasSpan = true;
								break;
							}
						}
					}
				}

				if (!alreadyHasSpan) {
					ClickableSpan clickableSpan = createClickableSpan(spanInfo.span);
					if (clickableSpan != null) {
						if(VelvetroApplication.DEBUG) {
							Logger.d(TAG + ":applyLinks", spanInfo.span.getURL() + " span has been restored");
						}
						text.setSpan(clickableSpan, spanInfo.start,
								spanInfo.end, spanInfo.flags);
					}
					else if(VelvetroApplication.DEBUG) {
						Logger.d(TAG + ":applyLinks", "Skip span restoring, because created clickable span is null");
					}
				}
				else if(VelvetroApplication.DEBUG) {
					Logger.d(TAG + ":applyLinks", spanInfo.span.getURL() + " skip span restoring");
				}
			}

		}

	/**
	 * Renders a resource string as one link to url. An anchor tag is built and parsed as HTML, and
	 * its URLSpan is swapped for this fragment's clickable span. It does nothing when url is empty
	 * or resId is not positive, and on any exception it logs and leaves the view's text as it was.
	 */
	private void bindUrlWithTextView(TextView textView, int resId,
			final String url) {
		if (TextUtils.isEmpty(url) || resId <= 0)
			return;

		try {
			String text = getString(resId);
			Spanned spanned = HtmlHelper.fromHtml(String.format(
					"<a href='%1$s'>%2$s</a>", url, text));
			SpannableStringBuilder ssb = new SpannableStringBuilder(spanned);
			Object[] spans = ssb.getSpans(0, ssb.length(), Object.class);
			if (spans != null) {
				for (Object span : spans) {
					int start = ssb.getSpanStart(span);
					int end = ssb.getSpanEnd(span);
					int flags = ssb.getSpanFlags(span);
					if (span instanceof URLSpan) {
						ssb.removeSpan(span);
						ClickableSpan clickableSpan = createClickableSpan((URLSpan) span);
						// An underline is added by hand because the clickable span's
						// updateDrawState turns underlining off.
						UnderlineSpan underlineSpan = new UnderlineSpan();
						if (clickableSpan != null) {
							ssb.setSpan(clickableSpan, start, end, flags);
							ssb.setSpan(underlineSpan, start, end, flags);
						}
					}
				}
			}

			textView.setText(ssb);

		} catch (Exception ex) {
			Logger.e(TAG, null, ex);
		}
	}

	@ANotify(vvalue = R.string.receiver_activity_main)
	private void broadcastAction(Integer action) {
	}

	/**
	 * Arguments for going back to an ads list page, with EXTRA_CLEAR set to false.
	 */
	private Bundle buildAdsPageBundle() {
		Bundle args = new Bundle();
		args.putBoolean("EXTRA_CLEAR", false);
		return args;
	}

	/**
	 * Cancels the favorite refresh loader and the three background tasks of this ad. The ids are
	 * rebuilt from the posting id with the same suffixes that loadAdContactInfo, loadAdReplyInfo
	 * and markAdAsRead use, so each one matches the task it started; called from onDestroyView.
	 */
	private void cancelAllTasks() {
		if (null != adExtInfoLoader) {
			adExtInfoLoader.cancel();
		}

		Ad ad = this.ad;

		if (ad != null) {
			String postingId = ad.getPostingId();
			Logger.d(TAG + ".Ad", "Cancel all tasks for id (" + postingId + "): " + this);

			Integer contactInfoId = Integer
					.valueOf((postingId + "_contactInfo").hashCode());
			Integer replyInfoId = Integer
					.valueOf((postingId + "_replyInfo").hashCode());
			Integer analytics = Integer
					.valueOf((postingId + "_analytics").hashCode());

			stopBackgroundTask(contactInfoId);
			stopBackgroundTask(replyInfoId);
			stopBackgroundTask(analytics);

		}
	}

	/**
	 * Resumes the flow that asked for a captcha. For REPLY, the returned reply info is stored on
	 * the ad and then the contact-owner action runs. For CONTACT_INFO and CONTACT_INFO_REPLY, the
	 * unhidden contact URL and body are copied in and the body is redrawn, and only
	 * CONTACT_INFO_REPLY goes on to the contact-owner action. A missing parcel skips the update,
	 * and the pending type is reset in every case.
	 */
	@AMainThread
	private void captchaSolved(Bundle param) {
		boolean contactOwner = false;
		if(captchaPendingType == CaptchaPendingType.REPLY) {
			AdReplyInfo adReplyInfo = param.getParcelable("EXTRA_CAPTCHA_REPLY_INFO");
			if (adReplyInfo != null) {
				contactOwner = true;
				if(ad != null) {
					ad.setAdReplyInfo(adReplyInfo);
				}
				fillContactOwnerInfo();
				// Stores the updated ad in both content stores, so that restoring by posting id
				// later finds the solved data.
				updateAdInDb();
			}
		}
		else if(captchaPendingType == CaptchaPendingType.CONTACT_INFO || captchaPendingType == CaptchaPendingType.CONTACT_INFO_REPLY) {
			Ad adParameters = param.getParcelable("EXTRA_CAPTCHA_CONTACT_INFO");
			if(adParameters != null) {
				if (ad != null) {
					ad.setUnhiddenContactInfoUrl(adParameters.getUnhiddenContactInfoUrl());
					ad.setBody(adParameters.getBody());
				}
				fillBodyData();
				updateAdInDb();
				if(captchaPendingType == CaptchaPendingType.CONTACT_INFO_REPLY) {
					contactOwner = true;
				}
			}
		}
		if(contactOwner) {
			contactOwner();
		}
		captchaPendingType = CaptchaPendingType.NONE;
	}

	/**
	 * Returns null for a null span or an empty URL, and callers then leave that range without a
	 * link. The returned span's click handler routes by URL: relative links are resolved against
	 * the ad's own link, tel, mailto and geo links go to an ACTION_VIEW intent, and anything else
	 * opens in the browser flow.
	 */
	private ClickableSpan createClickableSpan(final URLSpan span) {
		String _url = (span != null) ? span.getURL() : null;
		if(TextUtils.isEmpty(_url)) {
			return null;
		}
		final String url = _url;
		return new ClickableSpanWithInfo(span) {
			/**
			 * Time of the last accepted click, used to skip a second click event
			 * that arrives less than a second after the previous one.
			 */
			private long clickTimestamp = System.currentTimeMillis();

			@Override
			public void onClick(View view) {
				// Example: an accepted click at time t makes a second click at t+400 ms be
				// skipped, while one at t+1200 ms is accepted and moves the stored time. Because
				// the stored time starts at creation, a click in the first second after the span
				// is built is skipped too.
				long currentTimestamp = System.currentTimeMillis(), clickTimestampDelta = currentTimestamp - clickTimestamp;
				// Если таймстамп отличается от предыдущего,
				// больше чем на 1000мс, то считаем, что это события цепочка
				// DOWN-UP а не два следующих подряд DOWN-DOWN
				if(clickTimestampDelta < 1000L) {
					if(VelvetroApplication.DEBUG) {
						Logger.d(TAG, "ClickableSpan.onClick: the second event received to fast, so skip it (" + clickTimestampDelta + "ms)");
					}
					return;
				}
				clickTimestamp = currentTimestamp;
				Uri uri = Uri.parse(url);
				Activity activity;
				Intent intent;
				if (uri.isRelative()) {
					String link;
					Ad ad = getAd();
					if (ad != null) {
						link = ad.getLink();
					} else {
						link = null;
					}

					if (link != null) {
						String parts[] = UrlHelper.splitUrl(link);
						if (parts != null && link.length() > 1) {
							// A contact-info span shows a toast while contact info is loading, and
							// opens the captcha dialog with CONTACT_INFO pending while it is
							// unresolved; captchaSolved then finishes the flow. Once resolved the
							// ad's contact-info URL is cleared, so the span's own URL is opened.
							if(isContactInfoSpan()) {
								if (contactInfoLoading.get()) {
									ToastManager.getInstance().showToast(
											R.string.fragment_ad_contact_info_loading);
								}
								else if (!isContactInfoResolved()) {
									captchaPendingType = CaptchaPendingType.CONTACT_INFO;
									DialogsManager.showCaptchaDialogV2(ad.getLink(),
											CaptchaPendingType.CONTACT_INFO);

								}
								else if (isContactInfoResolved()) {
									String contactInfoUrl = parts[0] + "://" + parts[1] + url;
									showBrowserForAd(wrapUrlWithAd(contactInfoUrl));
								}
								else {
									ToastManager.getInstance().showToast(R.string.connectivity_error_message_def);
								}

							}
							else {
								String scheme = parts[0];
								String host = parts[1];
								String wrappedUrl = scheme + "://" + host + url;

								showBrowserForAd(wrapUrlWithAd(wrappedUrl));
							}
						}
					}
				} else if (uri.getScheme().toLowerCase().startsWith("tel")
						|| uri.getScheme().toLowerCase().startsWith("mailto")
						|| uri.getScheme().toLowerCase().startsWith("geo")) {
					activity =  getActivity();

					intent = new Intent(Intent.ACTION_VIEW, uri);
					intent.putExtra(Browser.EXTRA_APPLICATION_ID, activity.getPackageName());
					try {
						activity.startActivity(intent);
					} catch (ActivityNotFoundException e) {
						// This error occurs because there are no Activity, which used to process this intent
						if(VelvetroApplication.DEBUG) {
							Logger.w(TAG, "Activity was not found for intent, " + intent.toString());
						}
					}
				} else {

					// Absolute web links open with isUberProxyAvailable set to false, while
					// relative links go through the one-argument overload, which passes true.
					showBrowserForAd(wrapUrlWithAd(url), false);

				}
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				ds.setUnderlineText(false);
			}

			@Override
			public String toString() {
				return url;
			}

		};
	}

	/**
	 * Fallback used when no email app can send the reply: shows the no-reply dialog with the ad's
	 * send-note URL.
	 */
	private void showNoReplyInfoForAd(Ad ad) {
		showNoReplyInfoDialog(AdHelper.getSendNoteUrl(ad));
	}

	/**
	 * Marks the ad as not favorited; the menu reflects it only when updateMenuItems runs next.
	 */
	private void enableFavoriteAction() {
		favorite = false;
	}

	private void enableUnFavoriteAction() {
		favorite = true;
	}

	@APitStop(vvalue = R.string.pitstop_execute_on_visible_fragment_only)
	public void favorite(Object sender) {
		if(isAdded()) {
			ContentProvidersHelper.fads().favorite(getAd(), () -> enableUnFavoriteAction());
		}
	}

	/**
	 * Builds the body from the ad's current data and shows it. An empty body falls back to the
	 * ad's description only for the one special group purpose, and to empty text otherwise. A
	 * SpannableStringBuilder returned by fromHtml is reused as is, and any other Spanned is copied
	 * into one. It is called by loadBodyData, captchaSolved, the contact-info callback, and
	 * directly for special-purpose ads.
	 */
	final void fillBodyData() {
		Ad ad = getAd();
		TextView descriptionView = getDescriptionView();
		if(ad != null && descriptionView != null) {

			String bodyText = ad.getBody();
			String purpose = AdHelper.groupPurpose(ad);
			if(TextUtils.isEmpty(bodyText)) {
				if("ebay".equalsIgnoreCase(purpose)) {
					bodyText = ad.getDesc();
				}
				else {
					bodyText = "";
				}
			}

			Spanned spanned = HtmlHelper.fromHtml(bodyText);

			SpannableStringBuilder ssb;

			if(spanned instanceof SpannableStringBuilder) {
				ssb = (SpannableStringBuilder) spanned;
			}
			else {
				ssb = new SpannableStringBuilder(spanned);
			}

			applyLinks(ssb);
			setHtmlSpannable(ssb);
			updateDescription();

			// updateDescription has just hidden the progress, so it is shown again only when there
			// is neither text nor images to look at.
			if(TextUtils.isEmpty(descriptionView.getText()) && getImagesCount() == 0) {
				showProgress();
			}

			// Posting defers loading the images until the view's queue has run, so the text set
			// above is on screen before the images start loading.
			descriptionView.post(this::loadImagesAfterDescription);
		}
	}

	private void loadImagesAfterDescription() {
		loadImgsThenShow();
	}

	/**
	 * Fills the contact name line and the contact options list. With a name such as "main office"
	 * and preferred method "email", the string resource is formatted with "Main Office (email)". A
	 * missing or empty format shows only the capitalized name, and a format error leaves the old
	 * text.
	 */
	private void fillContactOwnerInfo() {
		Ad ad = getAd();
		if(ad == null) {
			return;
		}


		TextView contactOwnerName = getContactOwnerName();
		String name = ad.getReplyContactName();
		if (contactOwnerName != null) {
			if (!TextUtils.isEmpty(name)) {
				contactOwnerName.setVisibility(View.VISIBLE);
				String format = getSafeString(R.string.fragment_ad_material_contact_name);
				if (format != null && !TextUtils.isEmpty(format)) {
					try {
						String preferredContactMethod = ad.getReplyPreferredContactMethod();
						String nameWithPreferredContactMethod = WordCapitalize.capitalizeEveryWord(name) + (TextUtils.isEmpty(preferredContactMethod) ? "" : " (" + preferredContactMethod + ")");
						String text = String.format(format, nameWithPreferredContactMethod);
						contactOwnerName.setText(text);
					} catch (Exception ex) {
						if (VelvetroApplication.DEBUG) {
							Logger.e(TAG, null, ex);
						}
					}
				} else {
					contactOwnerName.setText(WordCapitalize
							.capitalizeEveryWord(name));
				}
			} else {
				contactOwnerName.setVisibility(View.GONE);
			}
		}

		MaterialFixedSizeAdapterView contactOwnerFixedSizeAdapterView = getContactOwnerFixedSizeAdapterView();

		if (contactOwnerFixedSizeAdapterView != null) {

			final Activity activity = getActivity();
			if (isActivityAlive(activity)) {
				List<ContactInfoItem> items = new ArrayList<>();
				String[] phones = new AdProxy(ad).getReplyPhones();
				String mail = ad.getReplyMail();
				// Per phone, CALL adds only a dial item, TEXT adds only an SMS item and any other
				// method adds both; an email adds MAIL and TEMPLATE items. Example: two phones, no
				// stated method and an email give 2×2+2 = 6 items.
				AdHelper.ReplyContactMethod replyContactMethod = AdHelper.getReplyContactMethod(ad);
				if (phones != null) {
					for (String phone : phones) {
						boolean dial, sms;
						if (replyContactMethod == AdHelper.ReplyContactMethod.CALL) {
							dial = true;
							sms = false;
						}
						else if (replyContactMethod == AdHelper.ReplyContactMethod.TEXT) {
							dial = false;
							sms = true;

						} else {
							dial = true;
							sms = true;
						}

						if (dial) {
							items.add(new ContactInfoItem(
									ContactInfoItem.ContactInfoItemType.PHONE_DIAL,
									phone));
						}
						if (sms) {
							items.add(new ContactInfoItem(
									ContactInfoItem.ContactInfoItemType.PHONE_SMS,
									phone));
						}
					}
				}

				if (!TextUtils.isEmpty(mail)) {
					items.add(new ContactInfoItem(
							ContactInfoItem.ContactInfoItemType.MAIL, mail));
					items.add(new ContactInfoItem(
							ContactInfoItem.ContactInfoItemType.TEMPLATE, mail));
				}

				contactOwnerFixedSizeAdapterView.setAdapter(new ContactInfoAdapter(activity, items, new ContactInfoAdapter.ModifiedOnClickListener() {
					@Override
					public void onClick(View v, int id, int itemId) {
						// Each item's row carries its ContactInfoItem as the view tag. MAIL
						// replies to the tagged address, and TEMPLATE opens the template chooser
						// with the ad, ignoring the address.
						if (v != null) {
							Object tag = v.getTag();
							if (tag instanceof ContactInfoItem) {
								ContactInfoItem contactInfoItem = (ContactInfoItem)tag;
								switch (contactInfoItem.getType()) {
									case PHONE_DIAL: {
										Object o = contactInfoItem.getValue();
										if (o instanceof String) {
											OpenActivityHelper.dial(activity,
													(String) o);
										}
										break;
									}
									case PHONE_SMS: {
										Object o = contactInfoItem.getValue();
										if (o instanceof String) {
											OpenActivityHelper.sms(activity,
													(String) o);
										}
										break;
									}
									case MAIL: {
										Object o = contactInfoItem.getValue();
										if (o instanceof String) {
											reply(this, (String) o);
										}
										break;
									}
									case TEMPLATE: {
										Object o = contactInfoItem.getValue();
										if (o instanceof String) {
											replyWithTemplate(this);
										}
										break;
									}
								}
							}
						}
					}
				}));
				contactOwnerFixedSizeAdapterView.render();
			}

		}
	}

	/**
	 * Shows the title (hiding it when empty), the attributes and then the contact info; it stops
	 * early if the fragment is detached or the title view is missing. A leading single-line
	 * attribute with an empty key is taken out of the list and shown in its own row above the
	 * columns. The rest go to the mediator even if the list is now empty; a list that was empty
	 * from the start hides the first divider and the columns instead.
	 */
	final void fillKnownData() {
		if (!isAdded())
			return;

		Ad ad = getAd();
		if (ad != null) {
			TextView adTitle = getAdTitle();
			if (adTitle == null)
				return;

			if (!TextUtils.isEmpty(ad.getTitle()))
				adTitle.setText(ad.getTitle());
			else
				adTitle.setVisibility(View.GONE);

			List<Attribute> attributes = getAd().getAttributes();
			if ((attributes != null) && !attributes.isEmpty()) {
				Attribute first = attributes.get(0);
				if (AdHelper.isFirstAttributeSingleLine(ad) && first.getKey().isEmpty()) {
					attributes.remove(first);

					int attrPaddingTop = getResources().getDimensionPixelOffset(R.dimen.attr_padding_top);
					RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					layoutParams.setMargins(0,0,0, attrPaddingTop);
					MaterialAttributeView attributeView;
					// Reuses the row created by an earlier call, because load can call this method
					// twice for the same ad and would otherwise stack duplicate rows.
					if(getAttributeTitle().getChildCount() > 0) {
						attributeView = (MaterialAttributeView) getAttributeTitle().getChildAt(0);
					}
					else {
						attributeView = MaterialAttributeView_.build(getContext());
						attributeView.setLayoutParams(layoutParams);
						getAttributeTitle().addView(attributeView);
					}

					attributeView.setData(first);
				}
				attributesDataViewMediator.setAttributes(attributes);
				attributesDataViewMediator.notifyDataHasChanged();
			} else {
				ViewHelper.setViewsVisibility(View.GONE,
						getDivider1(), getAttributesColumnsView());
			}
		}

		fillContactOwnerInfo();
	}

	@APitStop(vvalue = R.string.pitstop_execute_on_visible_fragment_only)
	public void flag(Object sender) {
		if(isAdded()) {
			DialogsManager.showFlagDialog(getAd());
		}
	}

	protected TextView getAdCreatedDate() {
		return adCreatedDate;
	}

	protected TextView getAdTitle() {
		return adTitle;
	}

	protected TextView getAdUpdatedDate() {
		return adUpdatedDate;
	}

	final Ad getAd() {
		return ad;
	}

	protected LinearLayout getAttributeTitle() {
		return attributeTitle;
	}

	protected LinearLayout getAttributesColumn1View() {
		return attributesColumn1View;
	}

	protected LinearLayout getAttributesColumn2View() {
		return attributesColumn2View;
	}

	protected View getAttributesColumnsView() {
		return attributesColumnsView;
	}

	private Location getAutoLocationRaw() {
		return (Location) locationRaw;
	}

	protected CollapsingToolbarLayout getCollapsingToolbarLayout() {
		return collapsingToolbarLayout;
	}

	private CountDownLatch getBarrier() {
		return barrier;
	}

	protected Button getContactOwner() {
		return contactOwner;
	}

	protected MaterialFixedSizeAdapterView getContactOwnerFixedSizeAdapterView() {
		return contactOwnerFixedSizeAdapterView;
	}

	protected TextView getContactOwnerName() {
		return contactOwnerName;
	}

	private CaptchaDialogEventsReceiver getCaptchaDialogEventsReceiver() {
		if(captchaDialogEventsReceiver == null) {
			captchaDialogEventsReceiver = new CaptchaDialogEventsReceiver();
		}
		return captchaDialogEventsReceiver;
	}

	private String getContactInfoUrl(Ad ad) {
		if (ad != null) {

			String contactInfoUrl = ad.getUnhiddenContactInfoUrl();

			if (TextUtils.isEmpty(contactInfoUrl)) {
				return null;
			}

			URL sourceUrl = URLBuilder.resolveURL(ad.getLink(),
					contactInfoUrl);

			return sourceUrl != null ? sourceUrl.toString() : null;
		}
		return null;
	}

	/**
	 * Applies the line spacing from resources on every call as a side effect, then returns the
	 * body view.
	 */
	protected TextView getDescriptionView() {
		Resources res = getResources();
		float lineSpacingExtra = res
				.getDimension(R.dimen.view_ad_txt_line_spacing);
		descriptionView.setLineSpacing(lineSpacingExtra, 1.0f);
		return descriptionView;
	}

	protected TextView getDistance() {
		return distance;
	}

	protected View getDivider1() {
		return divider1;
	}

	protected View getDivider2() {
		return divider2;
	}

	protected View getDivider5() {
		return divider5;
	}

	public MenuItem getFavoriteMenuItem() {
		return favoriteMenuItem;
	}

	private FromPageType getFromPageType() {
		return fromPageType;
	}

	protected View getHeaderContent() {
		return headerContent;
	}

	final SpannableStringBuilder getHtmlSpannable() {
		return htmlSpannable;
	}

	private int getImagesCount() {
		return imagesCount;
	}

	protected TextView getImagesCountView() {
		return imagesCountView;
	}

	protected ViewPager getImagesPager() {
		return imagesPager;
	}

	private HashSet<ImageViewEx> getLoadingImgsSet() {
		return loadingImgsSet;
	}

	protected TextView getLocationView() {
		return locationView;
	}

	protected FrameLayout getMapContainer() {
		return mapContainer;
	}

	protected Button getMoreOwnerAd() {
		return moreOwnerAd;
	}

	protected ViewGroup getNestedScrollableContainer() {
		return nestedScrollableContainer;
	}

	protected TextView getOriginal() {
		return original;
	}

	private PersonalsStateWatcher getPersonalsStateWatcher() {
		return personalsStateWatcher;
	}

	private String getPostingId() {
		Ad ad = getAd();
		return ad != null ? ad.getPostingId() : null;
	}

	protected View getProgressBody() {
		return progressBody;
	}

	protected View getProgressMap() {
		return progressMap;
	}

	private Search getSearch() {
		return search;
	}

	protected View getScrimBottom() {
		return scrimBottom;
	}

	protected View getScrimTop() {
		return scrimTop;
	}

    private int getStackPageId() {
        return stackPageId;
    }

	@Override
	public Toolbar getToolbar() {
		return toolbar;
	}

	public MenuItem getUnfavoriteMenuItem() {
		return unfavoriteMenuItem;
	}

	@ANotify(vvalue = R.string.receiver_activity_main)
	private void hideCompatibeToolbar() {
	}

	protected void hideMapProgress() {
		ViewHelper.setViewsVisibility(View.GONE, getProgressMap());
	}

	@Override
	public void hideProgress() {
		ViewHelper.setViewsVisibility(View.GONE, getProgressBody(),
                adDetailsProgress);
	}

	@ANotify(vvalue = R.string.receiver_activity_main)
	public void hideSearchActionBar() {

	}

	@ABackground
	private void influxBestOf(String link) {
		Influx.INSTANCE.bestOf(link);
	}

	@ABackground
	private void influxProhibited(String link) {
		Influx.INSTANCE.prohibited(link);
	}

	/**
	 * For each image span, builds an off-screen image view whose setImageDrawable counts the
	 * barrier down once, and loads the span's source into it at up to 2048×2048. If the activity
	 * is gone or there are no spans, it returns without counting down, and the caller waits until
	 * its timeout.
	 */
	@AMainThread
	public void iterateImgs(final CountDownLatch barrier, ImageSpans spans) {
		final FragmentActivity activity = getActivity();
		if(!isActivityAlive(activity)) {
			return;
		}

		final ImageSpan[] imgs = (spans != null) ? spans.getItems() : null;

		if(imgs == null) {
			return;
		}

		for(final ImageSpan img  : imgs) {
			// Each loaded image releases one slot of the barrier
			ImageViewEx imageView = new ImageViewEx(activity) {
				@Override
				public void setImageDrawable(Drawable drawable) {
					super.setImageDrawable(drawable);
					barrier.countDown();
				}
			};
			getLoadingImgsSet().add(imageView);
			CraigslistApplication.getImageFetcher().loadImage(img.getSource(), 2048, 2048, imageView);
		}
	}

	/**
	 * For the favorites cursor, any row means this posting is already a favorite. The menu is
	 * refreshed at once because the cursor can arrive after onCreateOptionsMenu.
	 */
	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
		switch (loader.getId()) {
		case CONFIG_VALUES_LOADER:
			inReview = ConfigValuesHelper.inReview(data);
			break;
		case AD_LOADER:
			swapCursor(data);
			if (data != null && data.getCount() > 0) {
				enableUnFavoriteAction();
			} else {
				enableFavoriteAction();
			}
			updateMenuItems();
			break;
		}
	}

	/**
	 * Loads every image of the body before redrawing it. The latch starts at the number of image
	 * spans, for example three, and the wait ends after three drawables are set or after 30
	 * seconds, whichever comes first. Personals ads return at once without loading any images. The
	 * spans are read from htmlSpannable, which must already be set.
	 */
	@ABackground(network = true, priority = ABackground.Priority.HIGH)
	public void loadImgsThenShow() {

		ImageSpan[] imgs = getHtmlSpannable().getSpans(0, getHtmlSpannable().length(), ImageSpan.class);

		Ad ad = getAd();

		if(ad != null && ad.isPersonals()) {
			return;
		}


		if(imgs != null && imgs.length != 0) {

			CountDownLatch barrier = new CountDownLatch(imgs.length);
			setBarrier(barrier);

			iterateImgs(barrier, new ImageSpans(imgs));
			try {
				// The await result is ignored, so the body is redrawn after a timeout or an
				// interruption just as after a full load.
				barrier.await(30000L, TimeUnit.MILLISECONDS);
			} catch (InterruptedException e) {
				if (VelvetroApplication.DEBUG) {
					Logger.e(TAG, null, e);
				}
			}

			updateDescription();
		}

	}

	/**
	 * The config loader passes a fixed selection string, and the favorites loader selects rows by
	 * posting id, supplying the argument only when the ad has a posting id.
	 */
	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		CursorLoader cursorLoader = null;
		switch (id) {
		case CONFIG_VALUES_LOADER:
			cursorLoader = new CursorLoader(getActivity(),
					Contract.ConfigValue.contentUri, null,
					"inReviewGoogleVersionCode", null, null);
			break;
		case AD_LOADER:
			cursorLoader = new CursorLoader(getActivity(),
					Contract.FavoriteAd.contentUri, null,
					"posting_id = ?",
					ad != null && !TextUtils.isEmpty(ad.getPostingId()) ? new String[] {ad.getPostingId()} : null, null);
			break;
		}
		return cursorLoader;
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		swapCursor(null);
	}

	/**
	 * Chooses between the two menu resources by the ad's group purpose. Either favorite item may
	 * be absent, and updateMenuItems copes with one or both missing.
	 */
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		menu.clear();
		if ("ebay".equalsIgnoreCase(AdHelper.groupPurpose(ad))) {
			inflater.inflate(R.menu.fragment_material_ebay_ad, menu);
		}
		else {
			inflater.inflate(R.menu.fragment_material_ad, menu);
		}
		favoriteMenuItem = menu.findItem(R.id.action_fav);
		unfavoriteMenuItem = menu.findItem(R.id.action_unfav);
		updateMenuItems();
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		Bundle arguments = getArguments();
		boolean hasPreview = arguments != null && arguments.getBoolean("has_preview", false);
		return new AdFragmentLayout(hasPreview)
				.createView(AnkoContext.Companion.createDelegate(AnkoLayoutsKt.createVoidViewGroup(inflater.getContext())));
	}

	/**
	 * Stops pending work for this ad and removes the map child fragment added under
	 * "google_map_tag".
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		cancelAllTasks();
		removeMapFragment();
	}

	@ASkipExceptions
	private void removeMapFragment() {
		Fragment mapFragment = getChildFragmentManager().findFragmentByTag("google_map_tag");
		if (mapFragment != null) {
			getChildFragmentManager().beginTransaction().remove(mapFragment).commit();
		}
	}

	/**
	 * Counts the image latch down to zero so that a thread waiting in loadImgsThenShow returns at
	 * once instead of waiting out its 30 seconds, then drops the off-screen image views.
	 */
	@Override
	public void onDetach() {
		if(getFromPageType() == FromPageType.FROM_FAVORITES) {
			setDefaultTitle(R.string.fragment_fav_ads_title);
		}
		CountDownLatch barrier = getBarrier();
		if(barrier != null) {
			while(barrier.getCount() > 0) {
				barrier.countDown();
			}
		}
		getLoadingImgsSet().clear();
		super.onDetach();
	}

	protected void onInit() {
		setHasOptionsMenu(true);
	}

	/**
	 * Makes the four info links and the body clickable, and binds the info links to URLs from the
	 * content-source config. Saved state is restored before load runs, so load sees the restored
	 * ad, search and source page. A deleted ad gets the expired overlay, and a favorite that has
	 * not been updated for too long is fetched again in the background.
	 */
	protected void onInitViews() {
		safetyTipsLinkTextView.setMovementMethod(LinkMovementMethod.getInstance());
		prohibitedItemsLinkTextView.setMovementMethod(LinkMovementMethod.getInstance());
		productRecallsLinkTextView.setMovementMethod(LinkMovementMethod.getInstance());
		avoidingScamsLinkTextView.setMovementMethod(LinkMovementMethod.getInstance());

		ContentSourceConfig config = ContentSourceConfig_.getInstance_(CraigslistApplication_.getInstance());
        if(config != null) {
            bindUrlWithTextView(safetyTipsLinkTextView, R.string.fragment_ad_safety_tips_link_text, config.urlSafetyTips());
            bindUrlWithTextView(prohibitedItemsLinkTextView, R.string.fragment_ad_prohibited_items_link_text, config.urlProhibitedItems());
            bindUrlWithTextView(productRecallsLinkTextView, R.string.fragment_ad_product_recalls_link_text, config.urlProductRecalls());
            bindUrlWithTextView(avoidingScamsLinkTextView, R.string.fragment_ad_avoiding_scams_link_text, config.urlAvoidingScams());
        }

        VoiceAccessibilityManager.getInstance().setClickActionText(getDistance(), R.string.accessibility_action_show_map);

        getDescriptionView().setMovementMethod(LinkMovementMethod.getInstance());

        if(hasRestoredState()) {
            onRestoreInstanceState(getSavedInstanceState());
        }

        load(activated, new AtomicBooleanTimeout(Long.MAX_VALUE));

		if(isDeleted()) {
			showAdExpiredView();
		}

		AdExpiredView adExpiredViewTemp = this.adExpiredView;
		if(adExpiredViewTemp != null) {
			adExpiredViewTemp.setToolbarEventCatchView(toolbar);
		}

		if(getFromPageType() == FromPageType.FROM_FAVORITES) {
			Ad ad = getAd();
			if(ad != null) {
				// A stored favorite is refreshed after 5 minutes in debug builds, after 12 hours otherwise
				long updateThreshold = VelvetroApplication.DEBUG ? 300000L : 43200000L;
				long lastUpdateDelta = System.currentTimeMillis() - ad.getUpdateTimestamp();
				if(lastUpdateDelta > updateThreshold) {
					if(VelvetroApplication.DEBUG) {
						Logger.d(TAG, "Update favorite ad, after " + lastUpdateDelta + "ms");
					}
					// Works on a copy marked not loaded, so the loader fetches fresh data without
					// changing the ad on screen. On success the favorites store gets the fresh ad
					// with a new update time; a failure is ignored.
					Ad adCopy = ad.copy();
					adCopy.setIsLoaded(false);
					adExtInfoLoader = new AdExtInfoLoader(null, adCopy, null);
					adExtInfoLoader.load(new AdExtInfoLoader.LoaderListener() {
						@Override
						public void onSuccess(Ad ad, boolean fav) {
							ad.setUpdateTimestamp(System.currentTimeMillis());
							ContentProvidersHelper.fads().update(ad, false);
							if(ad.isDeleted()) {
								showAdExpiredView();
							}
						}

						@Override
						public void onFail() {

						}
					});
                }
            }
		}
	}

	private void showAdExpiredView() {
		ViewGroup adExpiredViewTmp = this.adExpiredView;
		if(adExpiredViewTmp != null) {
			adExpiredViewTmp.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Loads the map once per posting id; an ad without coordinates gets a toast instead.
	 */
	protected void onLoadMapClick(View v) {
		Ad ad = getAd();
		if(ad != null) {
			if(ad.hasCoordinates()) {
				if(!isMapLoaded()) {
					setMapLoaded(true);
					setupNestedMap();
				}
			}
			else {
				ToastManager.getInstance().showToast(R.string.fragment_ad_material_toast_map_unavailable);
			}
		}
	}

	@APitStop(vvalue = R.string.pitstop_wait_for_atomic_boolean)
	private void load(AtomicBoolean activated, AtomicBooleanTimeout notifyViewedParam) {
		Logger.d(TAG + ".Ad", "load: " + this);
		if(!isAdded()) {
			return;
		}

		ViewHelper.setViewsVisibility(View.VISIBLE, findViewById(R.id.ad_details), findViewById(R.id.contact_owner));
		ViewHelper.setViewsVisibility(View.GONE, findViewById(R.id.progress));

		if(!isAdded()) {
			if(VelvetroApplication.DEBUG) {
				Logger.d(TAG, "MaterialAdFragment has been detached");
			}
			return;
		}
		getLoaderManager().initLoader(CONFIG_VALUES_LOADER, null, MaterialAdFragment.this);
		getLoaderManager().initLoader(AD_LOADER, null, MaterialAdFragment.this);

		Ad ad = getAd();

		if(ad != null) {
			// Ads whose group purpose equals the one special purpose string get the external-open
			// button state and no reply info; all other ads get the contact-owner state.
			String purpose = AdHelper.groupPurpose(ad);
			if ("ebay".equalsIgnoreCase(purpose)) {
				renderEbayState();
				fillKnownData();
			} else {
				renderContactOwnerState();
			}

			getCaptchaDialogEventsReceiver().setListener(new MaterialAdFragment$2(this));

			fillKnownData();

			if ("zip".equalsIgnoreCase(ad.getCategoryHref()) || "free_stuff_top".equalsIgnoreCase(ad.getCategoryHref())) {
				// Two category hrefs force the ad's own price to the localized "free" text.
				ad.setPrice(ResourcesManager.getInstance(getContext()).getString(R.string.common_free_uc));
			}

			final String price = HtmlHelper.safeHtmlEncode(ad.getPrice());
			String location = ad.getPlace();
			String title = ad.getTitle();
			if (!TextUtils.isEmpty(price)) {
				// The HTML-encoded price picks the accessibility text. For example, a title "Bike"
				// with a price of 50 gives "Bike. " followed by the price string resource
				// formatted with that price.
				if (price.equalsIgnoreCase("free")) {
					title = new StringBuilder(String.valueOf(title)).append(". ")
							.append(ResourcesManager.getInstance()
									.getString(R.string.content_description_ad_price_free))
							.toString();
				} else {
					title = new StringBuilder(String.valueOf(title)).append(". ")
							.append(ResourcesManager.getInstance().getString(
									R.string.content_description_ad_price, price))
							.toString();
				}
			}

			TextView adTitle = getAdTitle();
			if (adTitle == null)
				return;
			adTitle.setContentDescription(title);
			final String resultPrice = CurrencyFormatter.parseString(price);

			TextView original = getOriginal();
			if(original == null)
				return;

			original.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(isAdded()) {
						contactOwner();
					}
				}
			});

			String distanceText = null;
			String distanceContentDescription = null;
			if (!TextUtils.isEmpty(location)) {

				if (ad.hasCoordinates()) {

					Location autoLocationRaw = getAutoLocationRaw();
					if (autoLocationRaw != null) {
						float[] results = new float[1];
						double startLatitude = autoLocationRaw.getLatitude();
						double startLongitude = autoLocationRaw
								.getLongitude();
						double endLatitude = ad.getLatitude();
						double endLongitude = ad.getLongitude();
						Location.distanceBetween(startLatitude, startLongitude,
								endLatitude, endLongitude, results);
						float result = results[0];

						// meters to miles
						float miles = result * 0.0006213712f;
						// Example: a distance of 2500 m gives 2500 × 0.0006213712 ≈ 1.553 miles,
						// which "#.#" formats as "1.6", so the view shows "1.6mi".
						DecimalFormat decimalFormat = new DecimalFormat("#.#");
						String distance = decimalFormat.format(miles);

						distanceText = distance + "mi";

						distanceContentDescription = ResourcesManager
								.getInstance().getString(
										R.string.content_description_ad_distance,
										distanceText);
						getDistance().setText(distanceText);
						getDistance().setContentDescription(
								distanceContentDescription);

					}
					location = ad.getPlace();
				}
				TextView locationView = getLocationView();
				if (locationView == null)
					return;
				locationView.setText(location);

				// The location's accessibility text adds the distance sentence when a distance was
				// computed.
				String itemDescription = !TextUtils.isEmpty(distanceContentDescription) ? location + ". " + distanceContentDescription : location;
				locationView.setContentDescription(itemDescription);
			}

			// For special-purpose ads the primary date is used as the updated date. When both the
			// updated and the created date are missing, the primary date is shown as the posted
			// date instead and the updated line is hidden. Dates are shown as relative spans with
			// minute resolution.
			Date date = null;
			if("ebay".equalsIgnoreCase(purpose)) {
				date = ad.getPrimaryDate(true);
			}
			else {
				date = ad.getDate();
			}
			Date created = ad.getCreated();

			TextView adCreatedDate = getAdCreatedDate();
			TextView adUpdatedDate = getAdUpdatedDate();

			if (adCreatedDate == null || adUpdatedDate == null)
				return;
			if(date == null && created == null) {
				date = ad.getPrimaryDate(AdHelper.isAdCategoryBestOf(ad));
				if(date != null) {
					ViewHelper.setViewsVisibility(View.VISIBLE, adCreatedDate);
					ViewHelper.setViewsVisibility(View.GONE, adUpdatedDate);
					CharSequence sequence = DateUtils.getRelativeTimeSpanString(date.getTime(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE);
					adCreatedDate.setText(String.format(getSafeString(R.string.fragment_ad_material_posted), sequence));
				}
				else {
					ViewHelper.setViewsVisibility(View.GONE, adCreatedDate, adUpdatedDate);
				}
			}
			else {
				if (date != null) {

					CharSequence sequence = DateUtils.getRelativeTimeSpanString(date.getTime(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE);
					adUpdatedDate.setText(String.format(getSafeString(R.string.fragment_ad_material_updated), sequence));

				} else {
					ViewHelper.setViewsVisibility(View.GONE, adUpdatedDate);
				}

				if (created != null) {
					CharSequence sequence = DateUtils.getRelativeTimeSpanString(created.getTime(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE);
					adCreatedDate.setText(String.format(getSafeString(R.string.fragment_ad_material_posted), sequence));
				} else {
					ViewHelper.setViewsVisibility(View.GONE, adCreatedDate);
				}
			}

			CollapsingToolbarLayout collapsingToolbarLayout = getCollapsingToolbarLayout();
			if(collapsingToolbarLayout != null) {
				collapsingToolbarLayout.setTitle(resultPrice);
			}
			toolbar.setTitle(resultPrice);
			getToolbarNotifier().action();

			ArrayList<String> imageURLs = ad.getImageURLs();
			// A null URL list counts as zero images, which hides the counter in updateImagesNumOf.
			int count = imageURLs != null ? imageURLs.size() : 0;
			setImagesCount(count);
			updateImagesNumOf();

			ViewPager imagesPager = getImagesPager();
			if(imagesPager != null) {
				// The gallery is filled only for ads without personals photos and with at least
				// one image; otherwise the scrims and header content are hidden.
				if(!ad.hasPersonalsPhotos() && imageURLs != null && count > 0) {
					imagesPager.setAdapter(new PortableGalleryAdapter(
							getChildFragmentManager(), imageURLs, ad.hasPersonalsPhotos()));
					if(count == 1) {
						imagesPager.setContentDescription(
								ResourcesManager.getInstance().getString(R.string.content_description_ad_image_for, ad.getTitle()));
					}
					else {
						imagesPager.setContentDescription(
								ResourcesManager.getInstance().getString(R.string.content_description_ad_images_for, ad.getTitle()));
					}

					adjustGalleryPosition();
				}

				else {
					ViewHelper.setViewsVisibility(View.GONE, getScrimTop(), getScrimBottom(), getHeaderContent());
				}

				// The listener holds the fragment weakly and updates the "n of m" counter on each
				// page change.
				imagesPager.addOnPageChangeListener(new ImagesOnPageChangeListener(this) {
					@Override
					public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

					}

					@Override
					public void onPageSelected(int position) {
						MaterialAdFragment fragment = getFragment();
						if(null != fragment) {
							fragment.updateImagesNumOf(position);
						}
					}

					@Override
					public void onPageScrollStateChanged(int state) {

					}
				});
			}

			String link = getAd().getCategoryHref();
			if (link != null) {
				String searchQuery = "";
				if (getSearch() != null && getSearch().hasQuery()) {
					//Keyword
					searchQuery = getSearch().getQuery();
				}

				// Passes the category href and the search keyword, or an empty string when there
				// is none, to the local-parameters helper.
				moPubLocalParametersHelper.consumeExtraLocalParams(link, searchQuery, true, () -> BannerController.originale());
			}

		}

      getPersonalsStateWatcher().setListener(new MaterialAdFragment$5(this));

      hideSearchActionBar();

      loadBodyData();

	  // The "More ads" button and its divider are shown only when the ad has a user id, which
	  // moreOwnerAd needs to build the user's ads search.
	  String userId = ad != null ? ad.getUserId() : null;
      if(!TextUtils.isEmpty(userId)) {
      	Logger.d(TAG + ".Ad", "Show button 'More ads': " + this);
  		ViewHelper.setViewsVisibility(View.VISIBLE, getMoreOwnerAd(), getDivider5());
      	Button moreOwnerAd = getMoreOwnerAd();
		if(moreOwnerAd != null) {
			moreOwnerAd.setTypeface(null, Typeface.BOLD);
		}
      }
      else {
		  if(ad == null) {
			  Logger.d(TAG + ".Ad", "Ad is null, don't need to show button 'More ads': " + this);
		  }
		  else {
			  Logger.d(TAG + ".Ad", "Ad.userId is empty, don't need to show button 'More ads': " + this);
		  }
    	  ViewHelper.setViewsVisibility(View.GONE, getMoreOwnerAd(), getDivider5());
      }
	}

	/**
	 * Starts a reply-info request with no form data and no completion action.
	 */
	private void loadAdReplyInfo() {
        loadAdReplyInfo(null, null, null, null);
    }

    /**
     * Requests the unhidden contact info only while the ad still has an unhidden contact-info URL.
     * Special-purpose ads just redraw the body. The request id comes from the posting id with
     * "_contactInfo", matching cancelAllTasks, or -1 without an ad. The callback redraws the body,
     * clears the loading flag and then runs doOnFinish. doOnFinish is not run when the info is
     * already resolved, but it is run on an exception.
     */
    private void loadAdContactInfo(String firstName, String lastName, Runnable doOnFinish) {
		try {
			if (!isContactInfoResolved()) {
				if("ebay".equalsIgnoreCase(AdHelper.groupPurpose(ad))) {
					fillBodyData();
					return;
				}

				String link = (ad != null) ? ad.getLink() : null;

				int requestId = -1;

				if (ad != null) {
					requestId = (ad.getPostingId() + "_contactInfo").hashCode();
				}

				String contactInfoUrl = getContactInfoUrl(getAd());
				contactInfoLoading.set(true);
				getApiClient().requestAdContactInfo(requestId, contactInfoUrl, link, firstName, lastName, new MaterialAdFragment$9(this, new Runnable() {
					@Override
					public void run() {
						fillBodyData();
						contactInfoLoading.set(false);
						if(doOnFinish != null) {
							doOnFinish.run();
						}
					}
				}));
			}
		} catch (Exception ex) {
			if(VelvetroApplication.DEBUG) {
				Logger.e(TAG, null, ex);
			}
			if(doOnFinish != null) {
				doOnFinish.run();
			}
		}
	}

	/**
	 * Skipped for special-purpose ads. Otherwise it marks reply info as loading and sends the
	 * request with an id built from the posting id and "_replyInfo", the same id cancelAllTasks
	 * stops. The callback re-renders the contact button, clears the flag and runs doOnFinish.
	 */
	private void loadAdReplyInfo(String email, String site, ArrayList<HashMap<String, String>> nameValuePairs, final Runnable doOnFinish) {
        if("ebay".equalsIgnoreCase(AdHelper.groupPurpose(ad))) {
            return;
        }

        replyInfoLoading.set(true);

        int requestId = ad != null ? (ad.getPostingId() + "_replyInfo").hashCode() : -1;
        getApiClient().requestAdReplyInfo(requestId, ad, email, site, nameValuePairs, new MaterialAdFragment$8(this, new Runnable() {
            @Override
            public void run() {
                renderContactOwnerState();
                replyInfoLoading.set(false);
                if(doOnFinish != null) {
                    doOnFinish.run();
                }
            }
        }));
    }

	private void loadBodyData() {
		loadBodyData(null, null, null);
	}

    /**
     * Shows the body from the data the ad has now, then fetches the contact info unless a request
     * is already running.
     */
    private void loadBodyData(String firstName, String lastName, Runnable doOnFinish) {
		fillBodyData();
		if(!contactInfoLoading.get()) {
			loadAdContactInfo(firstName, lastName, doOnFinish);
		}
	}

	void menuFavoriteSelected() {
		favorite(this);
	}

	/**
	 * Flags the ad by its best-of URL when it has one. Otherwise it flags with a fixed code, the
	 * posting id and the location href, but only when both of those are present. An analytics
	 * event follows whenever the ad has a link.
	 */
	void menuFlagBestOfSelected() {
		String bestOfUrl = AdHelper.getBestOfUrl(ad);
		if(TextUtils.isEmpty(bestOfUrl)) {
			String postingId = getPostingId();
			String locationHref = ad != null ? ad.getLocationHref() : null;
			if(!TextUtils.isEmpty(postingId) && !TextUtils.isEmpty(locationHref)) {
				getApiClient().flagAd("9", postingId, locationHref);
			}
		}
		else {
			getApiClient().flagAd(bestOfUrl);
		}
		String link = ad != null ? ad.getLink() : null;
		if(!TextUtils.isEmpty(link)) {
			influxBestOf(link);
		}
	}

	/**
	 * Same pattern as the best-of flag, with the prohibited URL and its own fixed code.
	 */
	void menuFlagProhibitedSelected() {
		String prohibitedUrl = AdHelper.getProhibitedUrl(ad);
		if(TextUtils.isEmpty(prohibitedUrl)) {
			String postingId = getPostingId();
			String locationHref = ad != null ? ad.getLocationHref() : null;
			if(!TextUtils.isEmpty(postingId) && !TextUtils.isEmpty(locationHref)) {
				getApiClient().flagAd("28", postingId, locationHref);
			}
		}
		else {
			getApiClient().flagAd(prohibitedUrl);
		}
		String link = ad != null ? ad.getLink() : null;
		if(!TextUtils.isEmpty(link)) {
			influxProhibited(link);
		}
	}

	void menuShareSelected() {
		share(this);
	}

	void menuUnfavoriteSelected() {
		unfavorite(this);
	}

	/**
	 * Opens the page of ads by the same poster, using the user id and the top category href.
	 */
	public void moreOwnerAd() {
		Ad ad = getAd();
		if(ad != null) {
			showAdsPage(ad.getUserId(), ad.getTopCategoryHref(), R.string.page_material_posting_user_ads);
		}
	}

    @Override
    public Object notify(Bundle param) {
        int code = extractAction(param);
        switch (code) {
            case Constants.ACTION_GO_BACK:
            case Constants.ACTION_HOME:
                // Clearing the flag means the map is not rebuilt when this ad's page is restored
                // later.
                setMapLoaded(false);
                switch (getFromPageType()) {
                    case FROM_TOP_LEVEL:
                        showCategoriesPageBack();
                        BannerController.regular();
                        return true;
                    case FROM_OUTSIDE_OF_APP:
                        if(22 == code) {
                            showCategoriesPageBack();
                            return true;
                        }
                        break;
                    case FROM_SAVED_SEARCHES:
                        showSavedSearchAdsPageBack();
                        BannerController.regular();
                        return true;
                    case FROM_FAVORITES:
                        showFavoriteAdsPageBack();
                        BannerController.regular();
                        return true;
                    case FROM_USER_POSTINGS:
                        showPostingUserAdsPageBack();
                        BannerController.regular();
                        return true;
                    case FROM_MANAGE_ACCOUNTS:
                        ViewHelper.setViewsVisibility(View.GONE, getCollapsingToolbarLayout());
                        switch (getStackPageId()) {
                            case R.string.page_material_manage_account_drafts: {
                                showManageAccountDraftsPage();
                                BannerController.regular();
                                return true;
                            }
                            case R.string.page_material_manage_account_postings: {
                                showManageAccountPostingsPage();
                                BannerController.regular();
                                return true;
                            }
                            default: {
                                switchToCategoriesPage();
                                BannerController.regular();
                                return true;
                            }
                        }
                    default:
                        showCategoryAdsPageBack();
                        BannerController.regular();
                        return true;
                }
                return false;
            case Constants.ACTION_CAPTCHA_SOLVED:
                captchaSolved(param);
                return true;
            case Constants.ACTION_PAGE_ID:
            	return R.string.page_material_ad;
			case Constants.ACTION_MOTION_EVENT: {
				MotionEvent event = param.getParcelable("EXTRA_DATA");
				onMotionEvent(motionEventsParent, event);
				return true;
			}
			// Cancels the pending captcha-protected request, if any, and drops it so that it is
			// not cancelled twice.
			case Constants.ACTION_LOAD_CANCELED:
				CancelableRunnable cancelableRunnable = requestWithCaptchaRunnable;
				if(cancelableRunnable != null) {
					cancelableRunnable.cancel();
					requestWithCaptchaRunnable = null;
				}
				return true;
        }
        return super.notify(param);
    }

	@ANotify(vvalue = R.string.receiver_motion_event)
	private void onMotionEvent(Object o, MotionEvent e) {
	}

    @APitStop(vvalue = R.string.pitstop_execute_on_visible_fragment_only)
    public void onPortableGalleryImageSelected(Object sender, String url) {
		Ad ad = getAd();
		if (ad != null
                && !ad.hasPersonalsPhotos()) {
            FragmentActivity activity = getActivity();
            if (!TextUtils.isEmpty(url) && isActivityAlive(activity)) {
                showGalleryPage(url, ad);
            }
        }
    }

    /**
     * Rebuilds the page state from a saved Bundle. With a posting id, the ad is reloaded from the
     * favorites store or the ads store, chosen by the saved source page; without one, the saved
     * parcel is used. The search is rebuilt from the blob written by marshall. Reply and contact
     * requests start again unless one is already running. restoreMapState runs even when the
     * Bundle is null.
     */
    private void onRestoreInstanceState(Bundle savedInstanceState) {
        if (null != savedInstanceState) {
            String postingId = savedInstanceState.getString(EXTRA_AD_POSTING_ID);
			String string = savedInstanceState.getString("EXTRA_FROM_PAGE_TYPE",
					FromPageType.UNKNOWN.toString());
            if (!TextUtils.isEmpty(postingId)) {
                Logger.d(TAG + ".Ad", "Restore Ad information: " + this);
                setAd(FromPageType.valueOf(string) == FromPageType.FROM_FAVORITES ? ContentProvidersHelper.fads().get(postingId) : ContentProvidersHelper.ads().get(postingId));
            } else {
                Ad adExtra = savedInstanceState.getParcelable(EXTRA_AD);
                if(null != adExtra) {
                    Logger.d(TAG + ".Ad", "Can't restore Ad information from extras: " + this);
                    setAd(adExtra);
                }
            }

            setFromPageType(FromPageType.valueOf(string));

			if (savedInstanceState.containsKey(EXTRA_SEARCH_ARG))
				setSearch(Search.fromBlob(savedInstanceState
						.getByteArray(EXTRA_SEARCH_ARG)));
            setStackPageId(savedInstanceState.getInt(EXTRA_PASSED_STACK_ID));

            if(!replyInfoLoading.get()) {
				loadAdReplyInfo();
			}

            if(!contactInfoLoading.get()) {
                loadAdContactInfo(null, null, null);
            }

        }

		restoreMapState();
    }

	@Override
	public void onSaveInstanceState(Bundle outState) {
		Ad ad = getAd();
		if(ad != null) {
			FromPageType fromPageType = this.fromPageType;
			if(fromPageType == FromPageType.FROM_OUTSIDE_OF_APP || fromPageType == FromPageType.FROM_MANAGE_ACCOUNTS) {
				ContentProvidersHelper.ads().clear("outside", () -> ContentProvidersHelper.ads().add(new Ad[]{ad}, "outside", null));
			}
			String postingId = ad.getPostingId();
			outState.putString(EXTRA_AD_POSTING_ID, postingId);
			if(TextUtils.isEmpty(postingId)) {
				outState.putParcelable(EXTRA_AD, ad);
			}
		}
		else {
			Logger.d(TAG + ".Ad", "Can't save Ad information, because it is null: " + this);
			outState.putString(EXTRA_AD_POSTING_ID, null);
		}
		outState.putString("EXTRA_FROM_PAGE_TYPE", getFromPageType().toString());
		if(getSearch() != null) {
			outState.putByteArray(EXTRA_SEARCH_ARG, getSearch().marshall());
		}
		outState.putInt(EXTRA_PASSED_STACK_ID, getStackPageId());
		super.onSaveInstanceState(outState);
	}

	@ABackground(delay = 100L)
	private void restoreMapState() {
		final boolean mapLoaded = isMapLoaded();
		if(VelvetroApplication.DEBUG) {
			Logger.d(TAG, "Restore map. Map was loaded = " + mapLoaded);
		}
		if(mapLoaded) {
			setupMapFragment();
		}
	}

	@APitStop(vvalue = R.string.pitstop_execute_on_visible_fragment_only)
	public void print(Object sender) {
		ToastManager.getInstance().showToast(R.string.common_not_supported);
	}

	/**
	 * Opens an email app with the given address, subject and body; when none can handle it, the
	 * no-reply dialog is shown.
	 */
	private void reply(String email, String subject, String body) {
		Ad ad = getAd();
		if (ad == null) {
			showNoReplyInfoDialog(AdHelper.getSendNoteUrl(ad));
			return;
		}

		Activity activity = getActivity();
		ReplyToEmailHelper.reply(activity, email, subject, null, body,
				R.string.fragment_ad_no_email_apps_message,
				() -> showNoReplyInfoForAd(ad));
	}

	@APitStop(vvalue = R.string.pitstop_execute_on_visible_fragment_only)
	public void reply(Object sender) {
		Ad ad = getAd();
		if (ad != null) {
			reply(sender, ad.getReplyMail());
		}
	}

	/**
	 * Logs the reply click, then chooses how to reply. Without an email it opens the ad in the
	 * browser flow when a reply URL exists, or else shows the no-reply dialog. With an email, an
	 * empty subject falls back to the title and an empty body to the ad's link.
	 */
	public void reply(Object sender, String email) {
		if(isAdded()) {
			Ad ad = getAd();
			if (ad != null) {
				String cat = moPubLocalParametersHelper.extraLocalParams("cat");
				String subcat = moPubLocalParametersHelper.extraLocalParams("subcat");
				String link = (ad != null) ? ad.getLink() : null;
				String region = ad.getLocationHref();

				AllAnalyticsServices.getInstance().adReplyClicked(cat, subcat);

				Influx.INSTANCE.replied(ad.getTitle(), region, link,
						search != null && search.hasQuery() ? search.getQuery() : null, cat, subcat);

				if (TextUtils.isEmpty(email)) {
					if (TextUtils.isEmpty(AdHelper.getReplyUrl(ad))) {
						showNoReplyInfoDialog(AdHelper
								.getSendNoteUrl(ad));
					} else {
						showBrowserForAd(ad);
					}
				} else {
					String subject = ad.getReplySubject();
					if (TextUtils.isEmpty(subject)) {
						subject = ad.getTitle();
					}
					String body = ad.getReplyBody();
					if (TextUtils.isEmpty(body)) {
						body = ad.getLink();
					}
					reply(email, subject, body);
				}
			} else {
				showNoReplyInfoDialog(AdHelper.getSendNoteUrl(ad));
			}
		}
	}

	@ABackground(network = true)
	private void sendReplyAnalytics(@ABackgroundTaskId int replyId) {
		String purpose = AdHelper.groupPurpose(ad);

		String[] catAbbrWithCatNameWithSubCatName = AdHelper
				.getCatAbbrWithCatNameWithSubCatName(ad);
		String catName = catAbbrWithCatNameWithSubCatName[1];
		String subCat = catAbbrWithCatNameWithSubCatName[2];

		if ("ebay".equalsIgnoreCase(purpose)) {
			Influx.INSTANCE.ebayListingViewed(catName, subCat);
		} else {
			AllAnalyticsServices.getInstance().viewedPosting();

			String adLink = ad.getLink();
			String region = ad.getLocationHref();
			Influx.INSTANCE.viewedListing(
					ad.getTitle(),
					region,
					adLink,
					search != null && search.hasQuery() ? search.getQuery()
							: null, catName, subCat);
		}
	}

	/**
	 * cancelAllTasks passes it ids built the same way as the ids given to the tasks it stops.
	 */
	@ABackgroundTaskCancellation
	private static void stopBackgroundTask(@ABackgroundTaskId Integer id) {

	}

	@ANotify(vvalue = R.string.receiver_default_actionbar_header)
	public void setDefaultTitle(String value) {
	}

	@ANotify(vvalue = R.string.receiver_default_actionbar_header)
	public void setDefaultTitle(final int resource) {
	}

	private void setAd(Ad ad) {
		this.ad = ad;
	}

	private void setBarrier(CountDownLatch barrier) {
		this.barrier = barrier;
	}

	private void setFromPageType(FromPageType param) {
		this.fromPageType = param;
	}

	private void setHtmlSpannable(SpannableStringBuilder html) {
		htmlSpannable = html;
	}

	private void setImagesCount(int imagesCount) {
		this.imagesCount = imagesCount;
	}

	@ANotify(vvalue = R.string.receiver_activity_main)
	public void setMainTitle(String value) {
	}

	/**
	 * Records the map state under this ad's posting id; it does nothing without a posting id or
	 * when the map field is not a HashMap.
	 */
	private void setMapLoaded(Boolean mapLoaded) {
		if(mapLoadedHashMap instanceof HashMap) {
			Ad ad = getAd();
			if(ad != null) {
				String postingId = ad.getPostingId();
				if(!TextUtils.isEmpty(postingId)) {
					((HashMap<String, Boolean>) mapLoadedHashMap).put(postingId, mapLoaded);
				}
			}

		}
	}

	@Override
	protected void assignNavigationIcon(Toolbar toolbar) {
		if(toolbar != null) {
			toolbar.setNavigationIcon(ToolbarUpIndicatorProducer.backArrow(this.toolbar));
		}
	}

	private void setSearch(Search value) {
		this.search = value;
	}

    private void setStackPageId(int stackPageId) {
        this.stackPageId = stackPageId;
    }

	@AMainThread
	private void setupGoogleMap(final SupportMapFragment mapFragment) {
		if(mapFragment != null) {
			ViewHelper.setViewsVisibility(View.VISIBLE, getMapContainer());
			mapFragment.getMapAsync(new OnMapReadyCallback() {
				@Override
				public void onMapReady(GoogleMap googleMap) {
					if(isMapLoaded() && isAdded()) {

						hideMapProgress();

						Ad ad = getAd();

						googleMap.getUiSettings().setZoomControlsEnabled(true);
						googleMap.getUiSettings().setRotateGesturesEnabled(false);
						googleMap.getUiSettings().setScrollGesturesEnabled(false);
						googleMap.getUiSettings().setTiltGesturesEnabled(false);


						LatLng adPosition = new LatLng(ad.getLatitude(), ad.getLongitude());

						CameraPosition target = CameraPosition.builder().target(adPosition).zoom(10).build();
						googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(target));

					} else {
						removeMapFragment();
					}
				}
			});
		}
	}

	@ABackground(delay = 100L)
	private void setupMapFragment() {

		FragmentActivity activity = getActivity();

		if(!isAdded() || !isActivityAlive(activity)) {
			return;
		}

		SupportMapFragment mapFragment = SupportMapFragment.newInstance();
		getChildFragmentManager().beginTransaction().replace(R.id.map_container, mapFragment, "google_map_tag").commit();

		setupGoogleMap(mapFragment);

	}

	/**
	 * Shows the map inside the ad details when the ad has coordinates.
	 */
	private void setupNestedMap() {
		if(Compatibility.atLeastJellyBean17()) {
			Ad ad = getAd();
			if(ad == null || !ad.hasCoordinates()) {
				return;
			}

			FragmentActivity activity = getActivity();

			if(!isAdded() || !isActivityAlive(activity)) {
				return;
			}

			// The map progress stays visible until onMapReady hides it.
			showMapProgress();

			setupMapFragment();

		}
		else {
			ToastManager.getInstance().showToast("Map is not supported");
		}
	}

	@APitStop(vvalue = R.string.pitstop_execute_on_visible_fragment_only)
	public void share(Object sender) {
		AdHelper.shareAd(getActivity(), getAd());
	}

	@AFragmentsTransition(animationIn = R.animator.fade_in, animationOut = R.animator.fade_out, page = R.string.page_material_posting_user_ads, stack = true, target = R.id.activity_frame)
	public Bundle showAdsPage(String userPostingId, String userPostingHref, @AToPageNumber int pageNumber) {
		if(!TextUtils.isEmpty(userPostingId) && !TextUtils.isEmpty(userPostingHref)) {
			Search search = new Search();
			search.setHref(userPostingHref);
			saveSearchFieldValue("userpostingid", new JSONValue(userPostingId), false);
			SearchFieldsState fields = STATE_ACCESSOR.get();
			search.setSearchFieldsState(fields != null ? fields.clone() : null);
			Bundle args = new Bundle();
			args.putParcelable("EXTRA_SEARCH", search);
			args.putBoolean("EXTRA_BACK_BY_STACK", true);
			return args;
		}
		return new Bundle();
	}

	@AFragmentsTransition(animationIn = R.animator.push_show, animationOut = R.animator.push_hide, page = R.string.page_material_categories, restoreState = true, target = R.id.activity_frame, uniquePage = true)
	public Bundle showCategoriesPageBack() {
		return null;
	}

	@AFragmentsTransition(animationIn = R.animator.push_show, animationOut = R.animator.push_hide, page = R.string.page_material_category_ads, restoreState = true, target = R.id.activity_frame, uniquePage = true)
	public Bundle showCategoryAdsPageBack() {
		return buildAdsPageBundle();
	}

	@AFragmentsTransition(animationIn = R.animator.push_show, animationOut = R.animator.push_hide, page = R.string.page_material_favorite_ads, restoreState = true, target = R.id.activity_frame, uniquePage = true)
	public Bundle showFavoriteAdsPageBack() {
		return null;
	}

	@AFragmentsTransition(animationIn = R.animator.push_show, animationOut = R.animator.push_hide, page = R.string.page_material_inapp_browser, target = R.id.activity_frame, uniquePage = true)
	public Bundle showInAppBrowserPage(Ad ad, boolean isUberProxyAvailable) {
		Bundle args = new Bundle();
		args.putParcelable("EXTRA_AD", ad);
		args.putBoolean("EXTRA_IS_UBERPROXY_AVAILABLE", isUberProxyAvailable);
		if (fromPageType != null) {
			args.putString("EXTRA_FROM_PAGE_TYPE", fromPageType.toString());
		}

		return args;
	}

	final void showBrowserForAd(Ad ad) {
		showBrowserForAd(ad, true);
	}

	/**
	 * Personals ads, and every ad while inReview is set, open the ad's link in the external
	 * browser; everything else opens the in-app browser page.
	 */
	private void showBrowserForAd(Ad ad, boolean isUberProxyAvailable) {
		if (ad.isPersonals() || inReview) {
			String url = ad.getLink();
			FragmentActivity activity = getActivity();
			if (Compatibility.isActivityAlive(activity)) {
				openInBrowser(activity, url);

			}
		} else {
			showInAppBrowserPage(ad, isUberProxyAvailable);
		}
	}

	@AFragmentsTransition(animationIn = R.animator.fade_in, animationOut = R.animator.fade_out, page = R.string.page_my_accounts, restoreState = true, target = R.id.activity_frame, uniquePage = true)
	public Bundle showMyAccountsPageBack() {
		return null;
	}

	@AFragmentsTransition(animationIn = R.animator.push_show, animationOut = R.animator.push_hide, page = R.string.page_material_posting_user_ads, restoreState = true, target = R.id.activity_frame, uniquePage = true)
	public Bundle showPostingUserAdsPageBack() {
		return buildAdsPageBundle();
	}

	@AFragmentsTransition(animationIn = R.animator.push_show, animationOut = R.animator.push_hide, page = R.string.page_material_saved_search_ads, restoreState = true, target = R.id.activity_frame, uniquePage = true)
	public Bundle showSavedSearchAdsPageBack() {
		return buildAdsPageBundle();
	}

	@AFragmentsTransition(animationIn = R.animator.push_show, animationOut = R.animator.push_hide, page = R.string.page_gallery, target = R.id.activity_frame, uniquePage = true)
	private Bundle showGalleryPage(String url, Ad ad) {
		Bundle args = new Bundle();
		args.putString("EXTRA_URL", url);
		args.putParcelable("EXTRA_DATA", ad);
		if (fromPageType != null) {
			args.putString("EXTRA_FROM_PAGE_TYPE", fromPageType.toString());
		}
		return args;
	}

	@AFragmentsTransition(animationIn = R.animator.fade_in, animationOut = R.animator.fade_out, page = R.string.page_material_manage_account_drafts, restoreState = true, target = R.id.activity_frame, uniquePage = true)
	private Bundle showManageAccountDraftsPage() {
		return null;
	}

	@AFragmentsTransition(animationIn = R.animator.fade_in, animationOut = R.animator.fade_out, page = R.string.page_material_manage_account_postings, restoreState = true, target = R.id.activity_frame, uniquePage = true)
	private Bundle showManageAccountPostingsPage() {
		return null;
	}

	private void showNoReplyInfoDialog(String noteUrl) {
		if (!isAdded()) {
			return;
		}
		DialogsManager.showNoReplyDialog(noteUrl);
	}

	@AFragmentsTransition(animationIn = R.animator.push_show, animationOut = R.animator.push_hide, page = R.string.page_reply_templates_chooser, target = R.id.activity_frame, uniquePage = true)
	public Bundle showReplyTemplatePage(Ad ad) {
		Bundle args = new Bundle();
		args.putParcelable("EXTRA_AD", ad);
		args.putBoolean("EXTRA_IS_REPLY", true);

		String queryStr = "";
		if(search != null && search.hasQuery()) {
			queryStr = search.getQuery();
		}

		args.putString("EXTRA_QUERY", queryStr);

		if (fromPageType != null) {
			args.putString("EXTRA_FROM_PAGE_TYPE", fromPageType.toString());
		}

		return args;
	}

	protected void showMapProgress() {
		ViewHelper.setViewsVisibility(View.VISIBLE, getProgressMap());
	}

	@Override
	public void showProgress() {
		ViewHelper.setViewsVisibility(View.VISIBLE, getProgressBody());
	}

	@AMainThread
	public void updateDescription() {
		if(isAdded()) {
			hideProgress();

			SpannableStringBuilder ssb = getHtmlSpannable();

			if(TextUtils.isEmpty(ssb)) {
				ViewHelper.setViewsVisibility(View.GONE, getDivider2(), getDescriptionView());
			}
			else {
				getDescriptionView().setText(ssb);
			}
		}
	}

	private void updateImagesNumOf() {
		ViewPager imagesPager = getImagesPager();
		if(imagesPager != null) {
			updateImagesNumOf(imagesPager.getCurrentItem());
		}
	}

	/**
	 * The position is zero-based, so position 0 of 5 images shows the format filled with 1 and 5.
	 * With no images, an empty format or a formatting error, the counter is hidden, and nothing
	 * here shows it again.
	 */
	final void updateImagesNumOf(int position) {
		int numOfImages = getImagesCount();

		if (numOfImages > 0) {
			final String format = getSafeString(R.string.common_num_of);
			if (!TextUtils.isEmpty(format)) {
				try {
					final String text = String
							.format(format, position + 1, numOfImages);
					getImagesCountView().setText(text);
					String contentDescription = ResourcesManager
							.getInstance().getString(
									R.string.content_description_details_image_counter,
									position + 1, numOfImages);
					getImagesCountView().setContentDescription(contentDescription);
					return;
				} catch (Exception ex) {
					if (VelvetroApplication.DEBUG) {
						Logger.e(TAG, null, ex);
					}
				}
			}
		}

		getImagesCountView().setVisibility(View.GONE);
	}

	@APitStop(vvalue = R.string.pitstop_execute_on_visible_fragment_only)
	public void unfavorite(Object sender) {
		if(isAdded()) {
			if (fromPageType == FromPageType.FROM_FAVORITES) {
				DialogsManager.showUnfavoriteDialog(getAd(), Integer.valueOf(45));
			} else {
				DialogsManager.showUnfavoriteDialog(getAd());
			}
		}
	}

	/**
	 * Writes the ad to both the ads store and the favorites store.
	 */
	final void updateAdInDb() {
		ContentProvidersHelper.ads().update(ad, false);
		ContentProvidersHelper.fads().update(ad, false);
	}

	/**
	 * With both menu items present, exactly one is visible according to the favorite flag; if only
	 * one exists, it is hidden.
	 */
	private void updateMenuItems() {
		MenuItem favorite = getFavoriteMenuItem();
		MenuItem unfavorite = getUnfavoriteMenuItem();

		if (favorite != null && unfavorite != null) {
			if (isFavorite()) {
				favorite.setVisible(false);
				unfavorite.setVisible(true);
			} else {
				favorite.setVisible(true);
				unfavorite.setVisible(false);
			}
		} else if(favorite != null) {
			favorite.setVisible(false);
		} else if(unfavorite != null) {
			unfavorite.setVisible(false);
		}
	}

	/**
	 * Builds a minimal ad holding only the personals flag, a fixed title and the URL, so that
	 * showBrowserForAd can route the link just like the real ad.
	 */
	private Ad wrapUrlWithAd(String contactInfoUrl) {
		Ad ad = new Ad();
		Ad adParam = getAd();
		if (adParam != null) {
			ad.setPersonals(adParam.isPersonals());
	    }
		ad.setTitle(getString(R.string.fragment_post_web_title));
		ad.setLink(contactInfoUrl);
		return ad;
	}

	/**
	 * Shows the original link and distance and sets the contact button. While reply info is
	 * loading, the button is disabled with the dimmed text color and progress shown; otherwise it
	 * is enabled with the normal color. The label is then uppercased.
	 */
	final void renderContactOwnerState() {
		ViewHelper.setViewsVisibility(View.VISIBLE, original, distance);
		Button contactOwner = this.contactOwner;
		if(contactOwner != null) {
			contactOwner.setText(R.string.common_contact_owner);
			if(replyInfoLoading.get()) {
				ViewHelper.setViewsVisibility(View.VISIBLE, contactOwnerProgress);
				contactOwner.setEnabled(false);
				contactOwner.setTextColor(Color.parseColor("#33ffffff"));
			}
			else {
				ViewHelper.setViewsVisibility(View.GONE, contactOwnerProgress);
				contactOwner.setEnabled(true);
				contactOwner.setTextColor(Color.parseColor("#ffffff"));
			}
			CharSequence text = this.contactOwner.getText();
			this.contactOwner.setText(text != null ? text.toString().toUpperCase() : text);
		}
	}

	/**
	 * Special-purpose state: no reply info is expected, so the loading flag is cleared, the button
	 * opens the listing externally, and the original link and distance are hidden.
	 */
	private void renderEbayState() {
		replyInfoLoading.set(false);
		contactOwner.setText(R.string.fragment_ad_open_on_ebay);
		ViewHelper.setViewsVisibility(View.GONE, original, distance);
	}

	/**
	 * Closes the previous cursor unless it is the same one or already closed; passing null, as
	 * onLoaderReset does, only drops it.
	 */
	private void swapCursor(Cursor cursor) {
		Cursor oldCursor = this.cursor;
		if(oldCursor != cursor && oldCursor != null && !oldCursor.isClosed()) {
			this.cursor.close();
		}
		this.cursor = cursor;
	}

	@Override
	public Bundle deactivate() {
		adToMark = null;
		hideProgress();
		return super.deactivate();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		this.attributesDataViewMediator = new AttributesDataViewMediator(view);
	}

	@Override
	public void activate(Bundle state, Object... args) {
		super.activate(state, args);

		hideCompatibeToolbar();

		moPubLocalParametersHelper.deleteExtraLocalParams("cat", "subcat", "keyphrase");

		if (args != null && args.length > 0) {
            for (Object arg : args) {
                if(arg != null && arg instanceof Bundle) {
					Bundle extras = (Bundle)arg;
					if (extras.containsKey(EXTRA_AD)) {
						Ad ad = extras.getParcelable(EXTRA_AD);
						setAd(ad);

						if (ad != null) {
							// For an ad with posting id P, the key "notifyViewed_P" set to false
							// stops the first visibility from sending view analytics.
							boolean notifyViewedValue = true; // by default
							String key = "notifyViewed_" + ad.getPostingId();
							if (extras.containsKey(key)) {
								notifyViewedValue = extras.getBoolean(key, true);
							}
							notifyViewed.set(notifyViewedValue);
							loadAdReplyInfo();
						}

					}
					if (extras.containsKey("EXTRA_FROM_PAGE_TYPE")) {
						setFromPageType(FromPageType.valueOf(extras.getString(
								"EXTRA_FROM_PAGE_TYPE",
								FromPageType.UNKNOWN.toString())));
					}

					if (extras.containsKey(EXTRA_SEARCH_ARG)) {
						setSearch((Search)extras.getParcelable(EXTRA_SEARCH_ARG));
					}
					if (extras.containsKey("EXTRA_STACK_ID")) {
						setStackPageId(extras.getInt("EXTRA_STACK_ID"));
					}
					if(extras.containsKey(EXTRA_PAGER_LAST_ITEM_VAL)) {
						pagerLastItem = extras.getInt(EXTRA_PAGER_LAST_ITEM_VAL, -1);
					}
				}
            }
        }

		Logger.d(TAG + ".Ad", "activate: " + this);

		activated.set(true);
	}

	/**
	 * Marker subclass telling applyLinks and the click handler that a link is a "show contact
	 * info" link.
	 */
	private static final class ContactInfoSpan extends URLSpan {

		public ContactInfoSpan(String url) {
			super(url);
		}
	}

	@ANotify(vvalue = R.string.receiver_search_fields_state_replacer)
	public void saveSearchFieldValue(String name, JSONValue val, boolean override) {
	}

	@APitStop(vvalue = R.string.pitstop_execute_on_visible_fragment_only)
	public void replyWithTemplate(Object sender) {
		if(isAdded()) {
			showReplyTemplatePage(getAd());
		}
	}

	/**
	 * Runs the contact-owner action. Special-purpose ads log an event and open the ad's link.
	 * Otherwise unresolved reply info opens the captcha dialog with REPLY pending. With reply info
	 * resolved, no phone and no email lead to the browser or the no-reply dialog, and any other
	 * case shows the contact dialog with the phones, the email and the preferred method.
	 */
	public void contactOwner() {
		Ad ad = getAd();
		if(ad != null) {

			if("ebay".equalsIgnoreCase(AdHelper.groupPurpose(ad))) {

				String topCatAbbr = ad.getTopCategoryHref();
				String catAbbr = ad.getCategoryHref();
				Influx.INSTANCE.ebayOpened(topCatAbbr, catAbbr);

				openInBrowser(ad.getLink());
			}
			else {
				if(!isReplyInfoResolved()) {
					captchaPendingType = CaptchaPendingType.REPLY;
					DialogsManager.showCaptchaDialogV2(ad.getLink(), CaptchaPendingType.REPLY);
				}
				else {
					String[] phones = new AdProxy(ad).getReplyPhones();
					String email = ad.getReplyMail();
					String[] emails = email != null ? new String[]{ad.getReplyMail()} : null;
					String adminReplyMail = null;
					// The email list holds at most one address here; the joined string is written
					// back to the ad as its reply mail.
					if(emails != null && emails.length > 0) {
						StringBuilder sb = new StringBuilder();
						for(int index = 0; index < emails.length; ++index) {
							String mail = emails[index];
							if(!TextUtils.isEmpty(mail)) {
								sb.append(mail);
								if(index < emails.length - 1) {
									sb.append(',');
								}
							}
						}

						adminReplyMail = sb.toString();

						ad.setReplyMail(adminReplyMail);

					}
					if((phones == null || phones.length == 0) && TextUtils.isEmpty(adminReplyMail)) {
						if(TextUtils.isEmpty(AdHelper.getReplyUrl(ad))) {
							showNoReplyInfoDialog(AdHelper.getSendNoteUrl(ad));
						}
						else {
							showBrowserForAd(ad);
						}
					} else {

						String title = null;
						String name = WordCapitalize.capitalizeEveryWord(ad.getReplyContactName());

						String preferredContactMethod = ad.getReplyPreferredContactMethod();

						if (!TextUtils.isEmpty(name)) {
							String format = getSafeString(R.string.fragment_ad_material_contact_name);
							if (!TextUtils.isEmpty(format)) {
								try {
									title = String.format(format, name);
								} catch (Exception ex) {
									if (VelvetroApplication.DEBUG) {
										Logger.e(TAG, null, ex);
									}
									title = name;
								}
							}
							else {
								title = name;
							}
						}

						// The dialog title is the formatted contact name, or a generic title when
						// there is no name.
						DialogsManager.showContactOwnerDialog(TextUtils.isEmpty(title) ? getSafeString(R.string.fragment_ad_material_contact) : title, phones, adminReplyMail, preferredContactMethod);

					}
				}
			}
		}
	}

	private boolean isActivityAlive(Activity activity) {
		return Compatibility.isActivityAlive(activity);
	}

	private boolean isContactInfoResolved() {
		return isContactInfoResolved(ad);
	}

	private boolean isContactInfoResolved(Ad ad) {
		// Contact info counts as resolved once the unhidden contact-info URL is empty; a null ad
		// also counts as resolved, so no request is made.
		return ad != null ? TextUtils.isEmpty(ad.getUnhiddenContactInfoUrl()) : true;
	}

	private boolean isDeleted() {
		Ad ad = this.ad;

		return (ad != null) ? ad.isDeleted() : false;
	}

	private boolean isFavorite() {
		return favorite;
	}

	private boolean isReplyInfoResolved() {
		return isReplyInfoResolved(ad);
	}

	final boolean isReplyInfoResolved(Ad ad) {
		// Reply info is resolved when the ad has no reply URL, or when it holds reply info that
		// needs no captcha; a null ad counts as resolved.
		return (ad != null) ? TextUtils.isEmpty(ad.getReplyURL()) || ad.getAdReplyInfo() != null && !ad.getAdReplyInfo().hasCaptcha() : true;
	}

	/**
	 * False unless the map field is a HashMap holding a Boolean for this ad's posting id.
	 */
	private boolean isMapLoaded() {
		if(mapLoadedHashMap instanceof HashMap) {
			Ad ad = getAd();
			if(ad != null) {
				String postingId = ad.getPostingId();
				if(!TextUtils.isEmpty(postingId)) {
					Object o = ((HashMap<String,Boolean>) mapLoadedHashMap).get(postingId);
					if(o instanceof Boolean) {
						return (Boolean)o;
					}
				}
			}

		}
		return false;
	}

	private boolean isBackStackEmpty() {
		return backStackEmpty;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if(isVisibleToUser) {
			adToMark = ad;
			markAdAsReadWithTimeout();
			super.setSupportActionBar(ownerRef != null ? ownerRef.get() : null, toolbarRef != null ? toolbarRef.get() : null);
		}
		else {
            notifyViewed.set(true);
			ViewPager imagesPager = getImagesPager();
			if(imagesPager != null) {
				PagerAdapter adapter = imagesPager.getAdapter();
				if(adapter instanceof PortableGalleryAdapter) {
					((PortableGalleryAdapter) adapter).cancelImageLoad();
				}
			}
		}
	}

	@Override
	protected void setSupportActionBar(AppCompatActivity supportActionBar, Toolbar toolbar) {
		if(supportActionBar != null) {
			ownerRef = new WeakReference<>(supportActionBar);
		}
		else {
			ownerRef = null;
		}

		if(toolbar != null) {
			toolbarRef = new WeakReference<>(toolbar);
		}
		else {
			toolbarRef = null;
		}

		if(getUserVisibleHint()) {
			super.setSupportActionBar(supportActionBar, toolbar);
		}
	}

	@AMainThread(delay = 1000L)
	private void markAdAsReadWithTimeout() {
		if(adToMark != null && adToMark.equals(ad)) {
			adToMark = null;
			if(VelvetroApplication.DEBUG) {
				Logger.d(TAG, "Mark " + ad.getTitle() + " as read");
			}
			markAdAsRead(activated, new AtomicBooleanTimeout(Long.MAX_VALUE));
		}
	}

	@APitStop(vvalue = R.string.pitstop_wait_for_atomic_boolean)
	private void markAdAsRead(AtomicBoolean activated, AtomicBooleanTimeout timeout) {
		if(ad != null) {
			if(!ad.isRead()) {
				ContentProvidersHelper.ads().read(ad.getPostingId());
				ad.setRead(true);
			}

			if(this.notifyViewed.getAndSet(false)) {
				String postingId = ad.getPostingId();
				// Built from the posting id with "_analytics", the same id cancelAllTasks stops.
				int replyId = (postingId + "_analytics").hashCode();
				sendReplyAnalytics(replyId);
			}
		}
	}

	/**
	 * Records at construction whether the span it replaces is a ContactInfoSpan, which the click
	 * handler uses to pick the contact-info flow.
	 */
	private abstract static class ClickableSpanWithInfo extends ClickableSpan {
		private boolean contactInfoSpan;

		public ClickableSpanWithInfo(URLSpan span) {
			contactInfoSpan = span instanceof ContactInfoSpan;
		}

		public boolean isContactInfoSpan() {
			return contactInfoSpan;
		}
	}

	/**
	 * Snapshot of a link span with its range and flags, kept so that applyLinks can put it back
	 * after Linkify has removed it.
	 */
	private static final class URLSpanInfo {
		public final URLSpan span;
		public final int start;
		public final int end;
		public final int flags;

		public URLSpanInfo(URLSpan span, int start, int end, int flags) {
			this.span = span;
			this.start = start;
			this.end = end;
			this.flags = flags;
		}
	}

	/**
	 * Holds the fragment weakly so that the pager's listener list does not keep it alive;
	 * getFragment returns null once the fragment is collected or when it was built with null.
	 */
	private static abstract class ImagesOnPageChangeListener implements ViewPager.OnPageChangeListener {
		private WeakReference<MaterialAdFragment> fragmentRef;
		public ImagesOnPageChangeListener(MaterialAdFragment fragment) {
			if (fragment != null) {
				fragmentRef = new WeakReference<>(fragment);
			}
		}

		public MaterialAdFragment getFragment() {
			return fragmentRef != null ? fragmentRef.get() : null;
		}
	}
}
