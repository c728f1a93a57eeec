/*
 * Shows a post-confirmation web page for a post being drafted, with native buttons for its
 * sub-forms and menu actions to publish it or switch to a permanent web view. Form data, the page
 * URL and a stack page id arrive through activate() bundles or saved state. onInitViews builds the
 * WebView and buttons, and load() opens the URL when notify() gets ACTION_ANIMATION_END or
 * ACTION_RESTORED. Publishing and sub-form buttons send the form through ApiClient.formAsync and
 * move to the result page, unless the shared canceled flag was set meanwhile by going back or by a
 * load cancel.
 */
package com.elsanix.library.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.analytics.Influx;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.WebViewJSIHelper;
import com.elsanix.library.core.parser.response.PostResultContainerResponse;
import com.elsanix.library.manager.DialogsManager;
import com.elsanix.library.manager.NavigationHelper;
import com.elsanix.library.model.BaseEntity;
import com.elsanix.library.model.Link;
import com.elsanix.library.model.ListingData;
import com.elsanix.library.model.PostFormData;
import com.elsanix.library.model.PostResultContainer;
import com.elsanix.library.net.ApiClient;
import com.elsanix.library.net.CraigslistCookieManager_;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.receivers.SessionEventsReceiver;
import com.elsanix.library.view.CraigslistWebViewClient;
import com.elsanix.library.view.PostFormButton;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AFragmentTransitionInProgress;
import com.velvetro.aspects.annotations.AFragmentsBackStackIsEmpty;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.APitStop;
import com.velvetro.common.ProxyUtils;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.managers.ResourcesManager;
import com.velvetro.utils.common.managers.ToastManager;

import java.util.ArrayList;

@AFragmentPage(vvalue = R.string.page_post_confirm)
public class PostConfirmFragment extends BaseManageableFragment {
	/**
	 * Bundle keys for saved state; onSaveInstanceState and onRestoreInstanceState must use the
	 * same keys.
	 */
	private static final String EXTRA_POST_FORM_DATA = "EXTRA_POST_FORM_DATA";
	private static final String EXTRA_PASSED_URL = "EXTRA_PASSED_URL";
	private static final String EXTRA_PASSED_STACK_ID = "EXTRA_PASSED_STACK_ID";

	private static final String EXTRA_HTML = "EXTRA_HTML";

	private static final String TAG = PostConfirmFragment.class.getSimpleName();

	/**
	 * Read by goBackInternal to choose between a named page and a plain stack pop.
	 */
	@AFragmentsBackStackIsEmpty
	private boolean backStackEmpty;

	/**
	 * While true, menu actions are ignored and a pending URL from the WebView is not opened.
	 */
	@AFragmentTransitionInProgress
	private boolean fragmentTransitionInProgress;

	private PostFormData postFormData;

	protected ViewGroup actionButtons;
	protected WebView webView;
	/**
	 * Updated on every finished page so a new session can re-apply the proxy for the page
	 * currently shown.
	 */
	private String lastLoadedUrl;

	private final SessionEventsReceiver sessionEventsReceiver = new SessionEventsReceiver();

	/**
	 * Stays at the URL passed in, while url follows every page the WebView starts. Saved state
	 * stores this one, so a restore reloads the starting page rather than wherever the user
	 * navigated.
	 */
	private String originUrl;
	private String url;
	/**
	 * Page resource id used only when the back stack is empty; if saved state has no value, getInt
	 * gives 0 and goBackInternal falls to the categories page.
	 */
	private int stackPageId;

	/**
	 * Set to true on going back or ACTION_LOAD_CANCELED and reset to false when a request starts;
	 * request callbacks check it and drop late results.
	 */
	private boolean canceled;

	/**
	 * Handed to NavigationHelper.activate; only the URL is used, and userName and container are
	 * ignored.
	 */
	private void handlePostResult(String url, String userName, PostResultContainer container) {
		showUniversalPostPageStack(url);
	}

	private String getLastLoadedUrl() {
		return lastLoadedUrl;
	}

	private String getOriginUrl() {
		return originUrl;
	}

	final PostFormData getPostFormData() {
		return postFormData;
	}

	private SessionEventsReceiver getSessionEventsReceiver() {
		return sessionEventsReceiver;
	}

	private int getStackPageId() {
		return stackPageId;
	}

	private String getUrl() {
		return url;
	}

	/**
	 * Sets canceled before navigating, so a form request still in flight returns without opening
	 * its result page. With an empty back stack, for example stackPageId ==
	 * page_material_manage_account_postings, it opens that page; an unmatched id opens the
	 * categories page. Otherwise it pops back through showPostPageBack.
	 */
	private void goBackInternal() {
		showProgress();

		setCanceled(true);
		if (isBackStackEmpty()) {
			switch (getStackPageId()) {
				case R.string.page_manage_account_drafts:
					showManageAccountDraftsPage();

					break;
				case R.string.page_manage_account_postings:
					showManageAccountPostingsPage();

					break;
				case R.string.page_material_manage_account_drafts:
					showMaterialManageAccountDraftsPage();

					break;
				case R.string.page_material_manage_account_postings:
					showMaterialManageAccountPostingsPage();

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
	 * Sends the post-completed event, returning without it if there is no form data or no preview.
	 * The image count is 0 when the URL list is null, so three image URLs give 3. The location
	 * name is looked up from the normalized current url, which can differ from originUrl after
	 * in-page navigation.
	 */
	private void influxPostCompleted() {
		PostFormData data;
		if (((data = getPostFormData()) == null))
			return;

		String categoryName = data.getCategoryName();

		ListingData preview = data.getPreview();
		if (preview == null)
			return;

		String listTitle = preview.getTitle();
		int numberOfImages;
		ArrayList<String> imageURLs = preview.getImageURLs();

		numberOfImages = (imageURLs != null ? imageURLs.size() : 0);

		String postCompletedUrl;
		String url = getUrl();
		postCompletedUrl = ContentProvidersHelper.postingLocationsMappings().normalizePostLink(url);

		String postingLocationName;
		postingLocationName = ContentProvidersHelper.postingLocationsMappings().query(postCompletedUrl);

		Influx.INSTANCE.postCompleted(listTitle, postingLocationName, categoryName, null, numberOfImages);
	}

	private boolean isBackStackEmpty() {
		return backStackEmpty;
	}

	private boolean isFragmentTransitionInProgress() {
		return fragmentTransitionInProgress;
	}

	/**
	 * Returns false only when the fragment is not attached, and true otherwise, even when no form
	 * data means nothing is loaded. The proxy is set first and the URL loads in its callback, so
	 * the request goes through that proxy. The result becomes notify's reply to
	 * ACTION_ANIMATION_END.
	 */
	private boolean load() {
		if (!isAdded()) {
			return false;
		}
		if (getPostFormData() != null) {
			ProxyUtils.setWebViewProxy(getWebView(), getUrl(), new Runnable() {
				@Override
				public void run() {
					getWebView().loadUrl(getUrl());
				}
			});
		}
		return true;
	}

	private void onAttachAction() {
		setupActionBar(R.string.page_post_confirm);
	}

	private void setLastLoadedUrl(String lastLoadedUrl) {
		this.lastLoadedUrl = lastLoadedUrl;
	}

	private void setOriginUrl(String originUrl) {
		this.originUrl = originUrl;
	}

	private void setPostFormData(PostFormData postFormData) {
		this.postFormData = postFormData;
	}

	private void setStackPageId(int stackPageId) {
		this.stackPageId = stackPageId;
	}

	private void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Like the three methods below, its body only returns null; the target page, container and
	 * animation options are given by the annotation. The manage-account pages target
	 * fragment_container, while the material variants target activity_frame.
	 */
	@AFragmentsTransition(page = R.string.page_manage_account_drafts, target = R.id.fragment_container, reverseAnimation = true, restoreState = true, uniquePage = true)
	private Bundle showManageAccountDraftsPage() {
		return null;
	}

	@AFragmentsTransition(page = R.string.page_manage_account_postings, target = R.id.fragment_container, reverseAnimation = true, restoreState = true, uniquePage = true)
	private Bundle showManageAccountPostingsPage() {
		return null;
	}

	@AFragmentsTransition(page = R.string.page_material_manage_account_drafts, target = R.id.activity_frame, reverseAnimation = true, restoreState = true, uniquePage = true)
	private Bundle showMaterialManageAccountDraftsPage() {
		return null;
	}

	@AFragmentsTransition(page = R.string.page_material_manage_account_postings, target = R.id.activity_frame, reverseAnimation = true, restoreState = true, uniquePage = true)
	private Bundle showMaterialManageAccountPostingsPage() {
		return null;
	}

	/**
	 * Called from onResume; the fragment argument is not used in the body, which registers
	 * handlePostResult with NavigationHelper.
	 */
	@APitStop(vvalue = R.string.pitstop_wait_for_fragment_in_manager)
	private void waitForCurrentPage(Fragment fragment) {
		NavigationHelper.activate(this::handlePostResult);
	}

	@Override
	public void activate(Bundle result, Object... arguments) {
		if (arguments != null && arguments.length > 0) {
			for (Object argument : arguments) {
				if (argument != null) {
					if (argument instanceof Bundle) {
						Bundle bundle = (Bundle) argument;

						if (bundle.containsKey("EXTRA_DATA")) {
							Object data;
							if (((data = bundle.getParcelable("EXTRA_DATA")) instanceof PostResultContainer)) {
								PostResultContainer container;
								if (((container = bundle.getParcelable("EXTRA_DATA")) != null)) {
									setPostFormData(container.getModel());
								}
							} else if ((data instanceof PostFormData)) {
								setPostFormData((PostFormData) data);
							}
						}

						if (bundle.containsKey("EXTRA_URL")) {
							String url = bundle.getString("EXTRA_URL");
							setUrl(url);
							setOriginUrl(url);
						}

						if (bundle.containsKey("EXTRA_STACK_ID")) {
							setStackPageId(bundle.getInt("EXTRA_STACK_ID"));
						}
					}
				}
			}
		}

		super.activate(result, arguments);
	}

	protected ViewGroup getActionButtons() {
		return actionButtons;
	}

	protected WebView getWebView() {
		return webView;
	}

	/**
	 * Empty body; onInitViews calls it, and the annotation names the main activity receiver.
	 */
	@ANotify(vvalue = R.string.receiver_activity_main)
	public void hideSearchActionBar() {
	}

	public boolean isCanceled() {
		return canceled;
	}

	/**
	 * GO_BACK and PERM_WEB_VIEW return TRUE without calling super. PERM_WEB_VIEW flags the
	 * permanent web view and schedules the forward transition before leaving this page. PAGE_ID
	 * answers with this page's resource id, and ANIMATION_END answers with load's Boolean.
	 */
	@Override
	public Object notify(Bundle data) {
		switch (extractAction(data)) {
			case Constants.ACTION_GO_BACK:
				goBackInternal();
				return Boolean.TRUE;
			case Constants.ACTION_RESTORED:
				setupActionBar(R.string.page_post_confirm);

				load();
				return super.notify(data);
			case Constants.ACTION_PERM_WEB_VIEW:
				NavigationHelper.setPermanentWebView(true);
				NavigationHelper.scheduleForwardTransition();

				goBackInternal();
				return Boolean.TRUE;
			case Constants.ACTION_LOAD_CANCELED:
				setCanceled(true);
				return super.notify(data);
			case Constants.ACTION_PAGE_ID:
				return R.string.page_post_confirm;
			case Constants.ACTION_ANIMATION_END:
				if (VelvetroApplication.DEBUG) {
					Logger.d(TAG, this + " ACTION_ANIMATION_END");
				}

				return load();
			default:
				return super.notify(data);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		setHasOptionsMenu(true);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// From API 23 on, only the Context overload runs the setup. Below that, only this one
		// does.
		if (!Compatibility.atLeastM23()) {
			onAttachAction();
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		if (Compatibility.atLeastM23()) {
			onAttachAction();
		}
	}

	/**
	 * Clears any items added earlier so only these two show; their ids are string resource ids
	 * matched in onOptionsItemSelected.
	 */
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		menu.clear();

		menu.add(Menu.NONE, R.string.action_web_view, Menu.NONE, "Web View").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		menu.add(Menu.NONE, R.string.action_publish, Menu.NONE, R.string.fragment_post_publish).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

		super.onCreateOptionsMenu(menu, inflater);
	}

	/**
	 * State is restored before the buttons are built, so restored form data decides which sub-form
	 * buttons appear.
	 */
	protected void onInitViews() {
		getSessionEventsReceiver().setListener(new SessionEventsReceiver.OnActionistener() {
			@Override
			public void onSessionEnd() {

			}

			@Override
			public void onSessionStart() {
				// A new session re-applies the proxy for the last finished page without reloading
				// it.
				ProxyUtils.setWebViewProxy(getWebView(), getLastLoadedUrl(), null);
			}
		});

		hideSearchActionBar();

		if (hasRestoredState()) {
			onRestoreInstanceState(getSavedInstanceState());
		}

		getWebView().getSettings().setJavaScriptEnabled(true);
		// Kept hidden until the injected script calls activateVisibility, so the page's own
		// buttons are never seen.
		getWebView().setVisibility(View.INVISIBLE);

		getWebView().addJavascriptInterface(new Object() {
			@JavascriptInterface
			public void activateVisibility() {
				// JavascriptInterface methods run off the UI thread; postDelayed shows the view on
				// the view's thread after 300 ms, and the null check covers a view released in the
				// meantime.
				getWebView().postDelayed(new Runnable() {
					@Override
					public void run() {
						WebView webView = getWebView();
						if (webView != null) {
							webView.setVisibility(View.VISIBLE);
						}
					}
				}, 300);
			}
		}, "confirmpage");

		WebViewJSIHelper.assignJSI(getWebView());

		getWebView().setWebViewClient(new CraigslistWebViewClient() {
			private String pendingUrl;

			@Override
			public void onPageFinished(WebView webView, String url) {
				super.onPageFinished(webView, url);

				setLastLoadedUrl(url);

				CraigslistCookieManager_.getInstance_(CraigslistApplication_.getInstance()).syncCookie();

				if ((this.pendingUrl != null) && !isFragmentTransitionInProgress()) {
					final String targetUrl = this.pendingUrl;
					this.pendingUrl = null;
					showUniversalPostPageStack(targetUrl);
				} else {
					hideProgress();

					webView.setVisibility(View.INVISIBLE);

					// strip the page's own buttons, then let the page make the view visible
					String code = "var list = document.getElementsByTagName('button');"
							+ "for(var i = list.length - 1; 0 <= i; i--)"
							+ "if(list[i] && list[i].parentElement)"
							+ "list[i].parentElement.removeChild(list[i]);"
							+ "confirmpage.activateVisibility();";
					// The script walks the live button list from the end, because removing an
					// element shifts the indices of the ones after it.
					webView.loadUrl("javascript:" + code);
				}
			}

			@Override
			public void onPageStarted(WebView webView, String url, Bitmap favicon) {
				super.onPageStarted(webView, url, favicon);

				if (!url.equals(getUrl())) {
					Link link = new Link(url);
					if (link.getArgs().size() > 0) {
						webView.stopLoading();
						this.pendingUrl = url;
					}
				}

				setUrl(url);
			}
		});

		PostFormData data;
		if ((data = getPostFormData()) != null) {
			PostFormData[] forms;
			if ((forms = data.getForms()) != null) {
				// One button per non-null sub-form; each button sends its own sub-form, not the
				// whole form.
				for (final PostFormData subform : forms) {
					if (subform != null) {
						PostFormButton postFormButton = new PostFormButton(getActivity());

						postFormButton.setData(subform);
						postFormButton.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Cleared so that an earlier back or load cancel does not suppress
								// this request's result.
								setCanceled(false);

								showProgressDialog();

								ApiClient.ApiCallback<PostResultContainer> callback = new ApiClient.ApiCallback<PostResultContainer>() {
									@Override
									@AMainThread
									public void onResult(PostResultContainer response) {
										hideProgressDialog();

										if (isCanceled()) {
											return;
										}

										PostFormData formData;
										// Falls back to the fragment's own form data when the
										// response or its model is null, and opens that form's
										// action URL with the response.
										if (((formData = (response != null ? response.getModel() : null)) == null)) {
											formData = getPostFormData();
										}

										showUniversalPostPage(formData.getActionUrl(), response);
									}
								};
								getApiClient().formAsync(subform, callback, PostResultContainerResponse.class, PostResultContainer.class);
							}
						});

						// Width 0 with weight 1 makes the buttons split the row equally; the
						// height is 50 dp converted to pixels.
						LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ResourcesManager.getInstance().dpiToPixels(50f));
						layoutParams.weight = 1f;

						getActionButtons().addView(postFormButton, layoutParams);
					}
				}
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The completion event is logged when publish is tapped, before the request's result is
		// known.
		if (item.getItemId() == R.string.action_publish && !isFragmentTransitionInProgress()) {
			influxPostCompleted();

			setCanceled(false);

			showProgressDialog();

			ApiClient.ApiCallback<PostResultContainer> callback = new ApiClient.ApiCallback<PostResultContainer>() {
				@Override
				@AMainThread
				public void onResult(PostResultContainer response) {
					hideProgressDialog();

					if (isCanceled()) {
						return;
					}

					PostFormData formData;
					if (((formData = (response != null ? response.getModel() : null)) == null)) {
						formData = getPostFormData();
					}
					// Uses the response model's action URL, else the fragment's own; a null or
					// empty URL shows the connectivity error toast instead of navigating.
					String nextUrl = null;
					if (formData != null) {
						nextUrl = formData.getActionUrl();
					} else {
						if (getPostFormData() != null) {
							nextUrl = getPostFormData().getActionUrl();
						}
					}
					if (!TextUtils.isEmpty(nextUrl)) {
						showUniversalPostPageStack(nextUrl);
					} else {
						ToastManager.getInstance().showToast(R.string.connectivity_error_message_def);
					}
				}
			};
			getApiClient().formAsync(getPostFormData(), callback, PostResultContainerResponse.class, PostResultContainer.class);

			return true;

		} else if (item.getItemId() == R.string.action_web_view && !isFragmentTransitionInProgress()) {
			DialogsManager.showSwitchToPermWebViewDialog();
			return true;

		} else {
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * url and originUrl both come from the saved origin URL, so reloading starts from the page
	 * first passed in.
	 */
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			PostFormData data = PostFormData.fromBlob(savedInstanceState.getByteArray(EXTRA_POST_FORM_DATA));

			setPostFormData(data);

			String url = savedInstanceState.getString(EXTRA_PASSED_URL);
			setUrl(url);
			setOriginUrl(url);

			setStackPageId(savedInstanceState.getInt(EXTRA_PASSED_STACK_ID));
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		waitForCurrentPage(this);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		BaseEntity data;
		// Stores a null array when there is no form data, which is what onRestoreInstanceState
		// then reads back.
		outState.putByteArray(EXTRA_POST_FORM_DATA, ((data = getPostFormData()) != null ? data.marshall() : null));

		outState.putString(EXTRA_PASSED_URL, getOriginUrl());

		outState.putInt(EXTRA_PASSED_STACK_ID, getStackPageId());

		super.onSaveInstanceState(outState);
	}

	public void setCanceled(boolean canceled) {
		this.canceled = canceled;
	}

	@AFragmentsTransition(page = R.string.page_my_accounts, target = R.id.fragment_container, reverseAnimation = true, restoreState = true, uniquePage = true)
	public Bundle showMyAccountsPageBack() {
		return null;
	}

	/**
	 * page and target are 0 with stack set, used by goBackInternal to pop to the previous page
	 * when the back stack is not empty.
	 */
	@AFragmentsTransition(page = 0, target = 0, stack = true, reverseAnimation = true, restoreState = true)
	public Bundle showPostPageBack() {
		return null;
	}

}
