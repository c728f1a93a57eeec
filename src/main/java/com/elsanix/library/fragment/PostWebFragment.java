/*
 * Shows a posting flow in a WebView and moves between app pages around it. activate and
 * onRestoreInstanceState fill url, originUrl, html, js and stackPageId from bundles, and
 * onSaveInstanceState writes them back. notify handles back requests, loads the url after a
 * restore or an animation end, and answers page-id requests. onInitViews sets up the WebView. Its
 * web client tracks the current url and syncs cookies. It stops loads of new URLs that carry
 * arguments and opens them as universal post pages. Otherwise it reveals the page and runs
 * scripts. Its chrome client starts an image chooser whose result returns through
 * onActivityResult.
 */
package com.elsanix.library.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.WebViewJSIHelper;
import com.elsanix.library.manager.NavigationHelper;
import com.elsanix.library.manager.kotlin.CreateImageFileKt;
import com.elsanix.library.model.Link;
import com.elsanix.library.model.PostResultContainer;
import com.elsanix.library.net.CraigslistCookieManager;
import com.elsanix.library.receivers.SessionEventsReceiver;
import com.elsanix.library.view.CraigslistWebViewClient;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AFragmentTransitionInProgress;
import com.velvetro.aspects.annotations.AFragmentsBackStackIsEmpty;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.APitStop;
import com.velvetro.common.ProxyUtils;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.Logger;

import java.io.File;

@AFragmentPage(vvalue = R.string.page_post_web)
public class PostWebFragment extends BaseManageableFragment {

	/**
	 * Keys for saved instance state only; activate reads a different set of keys ("EXTRA_URL",
	 * "EXTRA_DATA" and others).
	 */
	private static final String EXTRA_PASSED_URL = "EXTRA_PASSED_URL";
	private static final String EXTRA_HTML = "EXTRA_HTML";
	private static final String EXTRA_JS = "EXTRA_JS";
	private static final String EXTRA_PASSED_STACK_ID = "EXTRA_PASSED_STACK_ID";
	final static String TAG = PostWebFragment.class.getSimpleName();
	/**
	 * Changes on every onPageStarted, while originUrl keeps the URL first passed in; menu choices
	 * and deferral checks use this one.
	 */
	private String url;
	private String originUrl;
	/**
	 * Taken from a PostResultContainer and carried through saved state together with js.
	 */
	private String html;
	private String js;
	private boolean loadDataWithBaseUrl;
	/**
	 * Both are declared Object and cast to Integer and AccountsPageType in their getters, so a
	 * value of another type throws ClassCastException there; their values arrive through the
	 * annotation, not from code in this class.
	 */
	@AFieldAccessor(persistent = true, vvalue = R.string.field_manage_account_page_id, weakReference = false)
	private Object manageAccountPageId;
	@AFieldAccessor(persistent = true, vvalue = R.string.field_accounts_page_type, weakReference = false)
	private Object accountsPageType;
	/**
	 * Read by goBackInternal to choose between switching to the page named by stackPageId and
	 * popping back with showPostPageBack.
	 */
	@AFragmentsBackStackIsEmpty
	private boolean backStackEmpty;
	private int stackPageId;

	/**
	 * Checked in onPageFinished so a deferred URL is not opened while a fragment transition runs.
	 */
	@AFragmentTransitionInProgress
	private boolean fragmentTransitionInProgress;
	/**
	 * Written in onPageFinished and used when a session starts to reapply the proxy for the page
	 * last shown.
	 */
	private String lastLoadedUrl;
	/**
	 * Starts true; only activate can clear it, and clearing it removes the "Native View" menu
	 * item.
	 */
	private boolean hasNativeViewSwitcher = true;

	/**
	 * Filled by the injection in onCreateView; the web client still checks it for null and records
	 * an exception instead of syncing cookies.
	 */
	public CraigslistCookieManager cookieManager;

	private final SessionEventsReceiver sessionEventsReceiver = new SessionEventsReceiver();
	private ValueCallback<Uri> uploadMessage;
	/**
	 * A "file:" path for the photo created for the camera intent; it is returned when the camera
	 * finishes with no data intent.
	 */
	private String mCameraPhotoPath;

	private final static int FILECHOOSER_RESULTCODE = 1;
	private final static int INPUT_FILE_REQUEST_CODE = 1;
	/**
	 * The chooser callback waiting for a result; onShowFileChooser completes any earlier one with
	 * null, and onActivityResult clears it after delivery.
	 */
	private ValueCallback<Uri[]> mFilePathCallback;
	private ValueCallback<String[]> uploadMessageStr;


	/**
	 * Every Bundle in args is read in turn, so a later bundle overwrites earlier values, and null
	 * or non-Bundle args are skipped. Within one bundle EXTRA_OVERRIDE_JS is read after
	 * EXTRA_DATA, so it replaces the container's js. super.activate runs last with the same args.
	 */
	@Override
	public void activate(Bundle container, Object... args) {
		if ((args != null) && (args.length > 0)) {
			for (Object arg : args) {
				if ((arg != null) && (arg instanceof Bundle)) {
					final Bundle bundle = (Bundle) arg;
					if (bundle.containsKey("EXTRA_URL")) {
						final String passedUrl = bundle.getString("EXTRA_URL");
						setUrl(passedUrl);
						// Keeping the entry URL as originUrl lets saved state return to it even
						// after navigation has changed url.
						setOriginUrl(passedUrl);
					}
					if (bundle.containsKey("EXTRA_DATA")) {
						final Parcelable parcelable = bundle.getParcelable("EXTRA_DATA");
						if (parcelable instanceof PostResultContainer) {
							final PostResultContainer postResultContainer = bundle.getParcelable("EXTRA_DATA");
							if (postResultContainer != null) {
								setHtml(postResultContainer.getHtml());
								setJs(postResultContainer.getJs());
							}
						}
					}
					if (bundle.containsKey("EXTRA_OVERRIDE_JS")) {
						setJs(bundle.getString("EXTRA_OVERRIDE_JS"));
					}
					if (bundle.containsKey("EXTRA_STACK_ID")) {
						setStackPageId(bundle.getInt("EXTRA_STACK_ID"));
					}
					if (bundle.containsKey("EXTRA_HAS_NATIVE_VIEW_SWITCHER")) {
						hasNativeViewSwitcher = bundle.getBoolean("EXTRA_HAS_NATIVE_VIEW_SWITCHER");
					}
				}
			}
		}
		super.activate(container, args);
	}


	protected WebView webView;

	/**
	 * With no accounts page type, or POSTING, it goes to categories. With MANAGE_ACCOUNT it
	 * returns to one of four manage-account pages chosen by page id. A null page id, or an id not
	 * listed, only logs and leaves the page as it is.
	 */
	final void goToTheBeginning() {
		Logger.d(TAG, "goToTheBeginning");
		final AccountsPageType accountsPageType = getAccountsPageType();
		Logger.d(TAG, "accountsPageType = " + accountsPageType);
		if (accountsPageType != null) {
			switch (accountsPageType) {
				case MANAGE_ACCOUNT:
					final Integer pageId = getManageAccountPageId();
					if (pageId != null) {
						switch (pageId) {
							case R.string.page_manage_account_postings:
								Logger.d(TAG, "pageId is page_manage_account_postings");

								showManageAccountPostingsPage();

								break;
							case R.string.page_manage_account_drafts:
								Logger.d(TAG, "pageId is page_manage_account_drafts");

								showManageAccountDraftsPage();

								break;
							case R.string.page_material_manage_account_postings:
								Logger.d(TAG, "pageId is page_material_manage_account_postings");

								showMaterialManageAccountPostingsPage();

								break;
							case R.string.page_material_manage_account_drafts:
								Logger.d(TAG, "pageId is page_material_manage_account_drafts");

								showMaterialManageAccountDraftsPage();

								break;
						}
					} else {
						Logger.d(TAG, "pageId is null");
					}
					break;
				case POSTING:
					switchToCategoriesPage();
					break;
			}
		} else {
			switchToCategoriesPage();
		}
	}

	/**
	 * Called from onInitViews; the body is empty, so any effect comes from its annotation.
	 */
	@ANotify(vvalue = R.string.notification_hide_search_action_bar)
	public void hideSearchActionBar() {
	}

	protected WebView getWebView() {
		return webView;
	}

	/**
	 * With an empty fragment back stack it returns to the page named by stackPageId, from
	 * EXTRA_STACK_ID or saved state. Zero or any unlisted id falls back to categories. Otherwise
	 * it shows progress and pops back with showPostPageBack.
	 */
	private void goBackInternal() {
		if (isBackStackEmpty()) {
			final int stackPageId = getStackPageId();
			switch (stackPageId) {
				case R.string.page_manage_account_drafts:
					showManageAccountDraftsPage();
					break;
				case R.string.page_material_manage_account_drafts:
					showMaterialManageAccountDraftsPage();
					break;
				case R.string.page_manage_account_postings:
					showManageAccountPostingsPage();
					break;
				case R.string.page_material_manage_account_postings:
					showMaterialManageAccountPostingsPage();
					break;
				case R.string.page_my_accounts:
					showMyAccountsPageBack();
					break;
				case R.string.page_post_login_form:
					showPostLoginPageBack();
					break;
				default:
					switchToCategoriesPage();
					break;
			}
		} else {
			showProgress();
			showPostPageBack();
		}
	}

	/**
	 * Returns Boolean.TRUE for back and load()'s result for restore or animation end. A page-id
	 * request gets the page's string id, and every other action goes to super.
	 */
	@Override
	public Object notify(Bundle container) {
		final int action = extractAction(container);
		switch (action) {
			// go back
			case Constants.ACTION_GO_BACK:
				goBackInternal();
				return Boolean.TRUE;
			// sets up the action bar, then loads like action 2
			case Constants.ACTION_RESTORED:
				setupActionBar(R.string.page_post_web);
			case Constants.ACTION_ANIMATION_END:
				if (VelvetroApplication.DEBUG) Logger.d(TAG, this + " ACTION_ANIMATION_END");
				return load();
			// page id request
			case Constants.ACTION_PAGE_ID:
				return R.string.page_post_web;
			default:
				return super.notify(container);
		}
	}

	/**
	 * The load is issued from the Runnable handed to ProxyUtils.setWebViewProxy, not directly, so
	 * it follows proxy setup for the current url. When the fragment is not added, nothing loads
	 * and false is returned.
	 */
	private boolean load() {
		if (isAdded()) {
			ProxyUtils.setWebViewProxy(getWebView(), getUrl(), new Runnable() {
				@Override
				public void run() {
					getWebView().loadUrl(getUrl());
				}
			});
			return true;
		}
		return false;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Without this, onCreateOptionsMenu is not called and no Native View, Done or Skip item
		// appears.
		setHasOptionsMenu(true);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// A result arriving with no callback waiting is ignored.
		if(requestCode == INPUT_FILE_REQUEST_CODE && mFilePathCallback!=null)
		{
			// results stays null on cancel or missing data; null is still delivered so the page's
			// chooser request ends.
			Uri[] results = null;

			// Check that the response is a good one
			if(resultCode == Activity.RESULT_OK) {
				// The camera writes to the EXTRA_OUTPUT file and may return no data intent, so the
				// path stored in onShowFileChooser is used instead.
				if(intent == null) {
					// If there is not data, then we may have taken a photo
					if(mCameraPhotoPath != null) {
						results = new Uri[] { Uri.parse(mCameraPhotoPath) };
					}
				} else {
					String dataString = intent.getDataString();
					if (dataString != null) {
						results = new Uri[]{Uri.parse(dataString)};
					}
				}
			}

			// Clearing it stops the next onShowFileChooser from completing this callback a second
			// time.
			mFilePathCallback.onReceiveValue(results);
			mFilePathCallback = null;
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// From API 23 on, onAttachAction runs from onAttach(Context) instead. This call is made
		// only when Compatibility.atLeastM23() is false.
		if (!Compatibility.atLeastM23()) {
			onAttachAction();
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

		// At most one item is added, and the first match wins. For ".../post" the Done item shows
		// because the URL has no "?". Skip shows only when a URL such as ".../post?s=pn" has a
		// "?", ends in "pn" and has no Done suffix.
		if (hasNativeViewSwitcher && NavigationHelper.isPermanentWebView()) {
			menu.add(0, R.string.action_native_view, 0, "Native View").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		} else if (isShowDoneButton()) {
			menu.add(0, R.string.action_done, 0, R.string.common_done).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		} else if (isShowSkipButton()) {
			menu.add(0, R.string.action_skip, 0, R.string.common_skip).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		}
		super.onCreateOptionsMenu(menu, inflater);
	}


	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		// Injecting before super.onCreateView sets cookieManager before the views and clients are
		// set up.
		CraigslistApplication_.getInstance().getAppComponent().inject(this);
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	/**
	 * Saved state is restored before the clients are attached, so getUrl and getJs already hold
	 * the saved values when pages start loading.
	 */
	protected void onInitViews() {
		getSessionEventsReceiver().setListener(new SessionEventsReceiver.OnActionistener() {
			@Override
			public void onSessionStart() {
				// Reapplies the proxy for the last finished URL with no Runnable, so nothing is
				// reloaded.
				ProxyUtils.setWebViewProxy(getWebView(), getLastLoadedUrl(), null);
			}

			@Override
			public void onSessionEnd() {
			}
		});

		hideSearchActionBar();
		if (hasRestoredState()) {
			onRestoreInstanceState(getSavedInstanceState());
		}

		final WebSettings settings = getWebView().getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setAllowFileAccess(true);
		WebViewJSIHelper.assignJSI(getWebView());
		// Page scripts reach PostWebJsBridge under the name "postPageBridge".
		getWebView().addJavascriptInterface(new PostWebJsBridge(this), "postPageBridge");
		getWebView().setWebViewClient(new CraigslistWebViewClient() {

			// Set in onPageStarted when a load is stopped; the next suitable onPageFinished opens
			// it as a universal post page instead of revealing this page.
			private String pendingUrl;

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);

				setLastLoadedUrl(url);

				// Cookies are synced both when a page starts and when it finishes.
				if (cookieManager != null) {
					cookieManager.syncCookie(url);
				} else {
					FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Cookie manager is null"));
				}

				// While a transition runs, pendingUrl stays set and the page is revealed normally;
				// a later finish opens it.
				if ((pendingUrl != null) && !isFragmentTransitionInProgress()) {
					final String targetUrl = pendingUrl;
					pendingUrl = null;
					NavigationHelper.universalPostPages().showUniversalPostPageStack(getActivity(), targetUrl);
				} else {
					// Only this branch makes the WebView visible and evaluates the page's script
					// and "post_done_android.js". getJs adds the ".js" suffix when it is missing.
					hideProgress();
					view.setVisibility(View.VISIBLE);

					WebViewJSIHelper.evalJS(view, getJs());
					WebViewJSIHelper.evalJS(view, "post_done_android.js");
				}
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);

				if (url != null) {
					String cookieValue = CookieManager.getInstance().getCookie(url);
					Logger.d(TAG, "Cookies present: " + !TextUtils.isEmpty(cookieValue));
					if (cookieManager != null) {
						cookieManager.syncCookie(url);
					} else {
						FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Cookie manager is null"));
					}
				}

				// A start for a URL other than the current one is stopped and deferred only if
				// Link finds arguments in it; URLs without arguments load normally. Since url is
				// updated in both cases, a second start for the same URL is not deferred again.
				if (!url.equals(getUrl())) {
					final Link link = new Link(url);
					if (link.getArgs().size() > 0) {
						view.stopLoading();
						pendingUrl = url;
					}
				}
				setUrl(url);
			}

		});

		getWebView().setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams)
			{
				// Only one chooser callback is kept; finishing the earlier one with null ends its
				// request.
				if(mFilePathCallback != null) {
					mFilePathCallback.onReceiveValue(null);
				}

				mFilePathCallback = filePathCallback;

				Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				// The camera option is offered only when some activity handles
				// ACTION_IMAGE_CAPTURE and an image file was created; otherwise only the content
				// picker is shown.
				if (takePictureIntent.resolveActivity(mWebView.getContext().getPackageManager()) != null) {
					// Create the File where the photo should go
					File photoFile = CreateImageFileKt.create();
					// Continue only if the File was successfully created
					if (photoFile != null) {
						mCameraPhotoPath = "file:" + photoFile.getAbsolutePath();
						takePictureIntent.putExtra("PhotoPath", mCameraPhotoPath);
						takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
					} else {
						takePictureIntent = null;
					}
				}

				// The main chooser target picks openable images; the camera intent, if any, goes
				// in as an initial intent.
				Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
				contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
				contentSelectionIntent.setType("image/*");

				Intent[] intentArray;
				if (takePictureIntent != null) {
					intentArray = new Intent[]{takePictureIntent};
				} else {
					intentArray = new Intent[0];
				}

				Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
				chooserIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
				chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
				chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
				chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

				startActivityForResult(chooserIntent, INPUT_FILE_REQUEST_CODE);

				// Returning true tells the WebView that filePathCallback will be completed, here
				// by onActivityResult.
				return true;
			}

		});
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Done and Skip both leave the flow through goToTheBeginning. Native View turns off
		// permanent web view mode, schedules a forward transition and goes back the same way as
		// ACTION_GO_BACK.
		switch (item.getItemId()) {
			case R.string.action_done:
			case R.string.action_skip:
				goToTheBeginning();
				break;
			case R.string.action_native_view:
				NavigationHelper.setPermanentWebView(false);

				NavigationHelper.scheduleForwardTransition();
				notify(buildBundle(Constants.ACTION_GO_BACK));
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
		return true;
	}

	/**
	 * Uses the keys written by onSaveInstanceState; a null container changes nothing. Both url and
	 * originUrl get the saved entry URL.
	 */
	protected void onRestoreInstanceState(Bundle container) {
		if (container != null) {
			final String passedUrl = container.getString(EXTRA_PASSED_URL);
			setUrl(passedUrl);
			setOriginUrl(passedUrl);

			setHtml(container.getString(EXTRA_HTML));
			setJs(container.getString(EXTRA_JS));
			// A missing stack id reads as 0, which goBackInternal sends to categories.
			setStackPageId(container.getInt(EXTRA_PASSED_STACK_ID));
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// Registers the navigation callback again on every resume; it opens the given URL as a
		// universal post page.
		waitForCurrentPage(this);
	}

	@APitStop(vvalue = R.string.pitstop_wait_for_fragment_in_manager)
	private void waitForCurrentPage(Fragment fragment) {
		NavigationHelper.activate((url, stackPageId, data) -> openUniversalPostPage(url, stackPageId, data));
	}

	/**
	 * Only url is used; stackPageId and data are ignored.
	 */
	private void openUniversalPostPage(String url, String stackPageId, PostResultContainer data) {
        NavigationHelper.universalPostPages().showUniversalPostPageStack(getActivity(), url);
	}

	@Override
	public void onSaveInstanceState(Bundle container) {
		// originUrl is saved, not the current url, so a restored fragment starts again at the
		// entry URL.
		container.putString(EXTRA_PASSED_URL, getOriginUrl());
		container.putString(EXTRA_HTML, getHtml());
		container.putString(EXTRA_JS, getJs());
		container.putInt(EXTRA_PASSED_STACK_ID, getStackPageId());

		super.onSaveInstanceState(container);
	}

	@AFragmentsTransition(target = R.id.fragmentHolder, page = R.string.page_my_accounts, reverseAnimation = true, uniquePage = true, restoreState = true)
	public Bundle showMyAccountsPageBack() {
		// aspected method
		return null;
	}

	@AFragmentsTransition(target = R.id.fragmentHolder, page = R.string.page_post_login_form, reverseAnimation = true, uniquePage = true, restoreState = true)
	public Bundle showPostLoginPageBack() {
		// aspected method
		return null;
	}

	@AFragmentsTransition(target = R.id.fragmentHolder, page = R.string.page_post_form, animationIn = R.anim.nothing, animationOut = R.animator.push_hide, uniquePage = true)
	public Bundle showPostPage() {
		// aspected method
		return null;
	}

	@AFragmentsTransition(target = 0, page = 0, restoreState = true, reverseAnimation = true, stack = true)
	public Bundle showPostPageBack() {
		// aspected method
		return null;
	}

	@AFragmentsTransition(target = R.id.fragmentHolder, page = R.string.page_manage_account_drafts, reverseAnimation = true, uniquePage = true, restoreState = true)
	private Bundle showManageAccountDraftsPage() {
		// aspected method
		return null;
	}

	@AFragmentsTransition(target = R.id.fragmentHolder, page = R.string.page_manage_account_postings, reverseAnimation = true, uniquePage = true, restoreState = true)
	private Bundle showManageAccountPostingsPage() {
		// aspected method
		return null;
	}

	@AFragmentsTransition(target = R.id.activity_frame, page = R.string.page_material_manage_account_drafts, reverseAnimation = true, uniquePage = true, restoreState = true)
	private Bundle showMaterialManageAccountDraftsPage() {
		// aspected method
		return null;
	}

	@AFragmentsTransition(target = R.id.activity_frame, page = R.string.page_material_manage_account_postings, reverseAnimation = true, uniquePage = true, restoreState = true)
	private Bundle showMaterialManageAccountPostingsPage() {
		// aspected method
		return null;
	}

	private String getUrl() {
		return url;
	}

	private void setUrl(String url) {
		this.url = url;
	}

	private String getOriginUrl() {
		return originUrl;
	}

	private void setOriginUrl(String originUrl) {
		this.originUrl = originUrl;
	}

	private String getHtml() {
		return html;
	}

	private void setHtml(String html) {
		this.html = html;
	}

	/**
	 * Returns null and empty values unchanged; "post" becomes "post.js" and "post.js" stays as is.
	 */
	private String getJs() {
		if (!TextUtils.isEmpty(js)) {
			return js.endsWith(".js") ? js : js + ".js";
		}
		return js;
	}

	private void setJs(String js) {
		this.js = js;
	}


	/**
	 * The raw field is cast here; null stays null and goToTheBeginning only logs for it.
	 */
	private Integer getManageAccountPageId() {
		return (Integer) manageAccountPageId;
	}

	private AccountsPageType getAccountsPageType() {
		return (AccountsPageType) accountsPageType;
	}

	private boolean isBackStackEmpty() {
		return backStackEmpty;
	}

	private int getStackPageId() {
		return stackPageId;
	}

	private void setStackPageId(int stackPageId) {
		this.stackPageId = stackPageId;
	}

	private boolean isFragmentTransitionInProgress() {
		return fragmentTransitionInProgress;
	}

	private String getLastLoadedUrl() {
		return lastLoadedUrl;
	}

	private void setLastLoadedUrl(String lastLoadedUrl) {
		this.lastLoadedUrl = lastLoadedUrl;
	}

	private SessionEventsReceiver getSessionEventsReceiver() {
		return sessionEventsReceiver;
	}


	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (Compatibility.atLeastM23()) {
			onAttachAction();
		}
	}

	private void onAttachAction() {
		setupActionBar(R.string.page_post_web);
	}


	/**
	 * True for URLs ending in "mailoop", "block", "preview" or "simplelimit", or containing no
	 * "?". For example ".../post?s=preview" gives true, ".../post?s=edit" false and ".../post"
	 * true; null gives false.
	 */
	private boolean isShowDoneButton() {
		final String url = getUrl();
		if (url != null) {
			if (url.endsWith("mailoop")
					|| url.endsWith("block")
					|| url.endsWith("preview")
					|| url.endsWith("simplelimit")) {
				return true;
			} else if (!url.contains("?")) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * Checked after isShowDoneButton in onCreateOptionsMenu, so "pn" alone is not enough: the URL
	 * must also contain "?".
	 */
	private boolean isShowSkipButton() {
		final String url = getUrl();
		if (url != null) {
			if (url.endsWith("pn")) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

}
