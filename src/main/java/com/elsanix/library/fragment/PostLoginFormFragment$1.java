/*
 * Handles the server's reply to a submitted login form for the owning fragment. Each reply is
 * wrapped in a closure and passed through the main-thread aspect's around advice before the real
 * body runs. A terms-of-use reply opens a web page at the returned URL. A logged-in reply reads
 * the email and password from the form, stores the email-sharing choice, adds or updates a device
 * account, and then either closes a separate host activity or navigates by the fragment's accounts
 * page type. Any other reply shows the returned error and may keep a one-time login form on the
 * fragment. Replies are ignored while the fragment is marked canceled.
 */
package com.elsanix.library.fragment;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.text.TextUtils;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.analytics.Influx;
import com.elsanix.library.common.AccountHelper;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.CraigslistAccountsManager;
import com.elsanix.library.common.PostFormDataHelper;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.manager.NavigationHelper;
import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.model.PostFormData;
import com.elsanix.library.model.PostResultContainer;
import com.elsanix.library.net.ApiClient;
import com.velvetro.aspects.MainThreadAspect;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.string.WordCapitalize;
import com.velvetro.utils.common.managers.ToastManager;

import java.util.Set;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.springframework.http.HttpHeaders;

/**
 * Callback given to the API client's login-form call; it keeps the fragment so the reply can drive
 * that fragment's progress dialog, preferences, accounts and navigation.
 */
class PostLoginFormFragment$1 implements ApiClient.ApiCallback<PostResultContainer> {

    /**
     * Fragment whose form produced the request; every UI change and navigation step in the reply
     * goes through it.
     */
    final PostLoginFormFragment owner;

    PostLoginFormFragment$1(PostLoginFormFragment owner) {
        this.owner = owner;
    }

    /**
     * Static description of the onResult execution site, built once when the class loads and
     * shared by every join point made for a reply.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // Must run before any reply arrives, because onResult builds its join point from the
        // static part filled here.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PostLoginFormFragment.java", PostLoginFormFragment$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResult", "com.elsanix.library.fragment.PostLoginFormFragment$1", "com.elsanix.library.model.PostResultContainer", "response", "", "void"), 435);
    }

    @Override
    @AMainThread
    public void onResult(PostResultContainer response) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, response);
        // The body is not called directly: this, the response and the join point go into a
        // closure, and the main-thread aspect's around advice decides when that closure runs the
        // body.
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new PostLoginFormFragment$1$AjcClosure1(new Object[]{this, response, joinPoint}), joinPoint);
    }

    static final void onResult_aroundBody0(PostLoginFormFragment$1 $this, PostResultContainer response, JoinPoint joinPoint) {
        // A canceled load drops the reply entirely, so the progress dialog stays as it is.
        if (!$this.owner.isCanceled()) {
            $this.owner.hideProgressDialog();

            // A null response is dropped silently, after the dialog has been hidden.
            if (response != null) {
                switch (response.getType()) {
                    case TermsOfUse:
                        // The web-page method is private to the fragment, so the reply reaches it
                        // through the fragment's static accessor.
                        PostLoginFormFragment.access$9($this.owner, response.getUrl());
                        break;

                    case PostLoggedIn: {
                        // If the form has no email or password field the value stays null and is
                        // used as null below; with repeated fields of one type the last one wins.
                        String email = null, password = null;
                        for (PostFieldData f : $this.owner.getPostFormData().getFields()) {
                            switch (f.getFieldType()) {
                                case email:
                                    email = f.getValue();
                                    break;

                                case password:
                                    password = f.getValue();
                                    break;
                            }
                        }

                        // The set returned here is changed in place and then written back to
                        // preferences, so the add or remove decides what is stored for sharing.
                        Set<String> actualSavedEmails = AccountHelper.getActualSavedEmails();
                        if ($this.owner.getFooter().sendEmails()) {
                            actualSavedEmails.add(email);
                            // The whole set, including this email, is handed to the fragment's
                            // upload method, which routes it through the background aspect.
                            $this.owner.sendStoredEmails(actualSavedEmails);
                            AllAnalyticsServices.getInstance().emailShareState("on");
                        } else {
                            actualSavedEmails.remove(email);
                            AllAnalyticsServices.getInstance().emailShareState("off");
                        }
                        // update entry
                        Prefs.i().p().savedEmailsToShare().put(actualSavedEmails);

                        // Remembers this email as the last one selected, whether or not sharing is
                        // on.
                        Prefs.i().p().lastSelectedMail().put(email);
                        // The device account is keyed by the email and the app's account type, so
                        // signing in again with the same email reaches the same account.
                        Account account = new Account(email, Constants.CRAIGSLIST_ACCOUNT_TYPE);
                        AccountManager accountManager = AccountManager.get(CraigslistApplication_.getInstance());
                        if (accountManager != null) {
                            if ($this.owner.getFooter().savePassword()) {
                                // addAccountExplicitly returns false when the account already
                                // exists or cannot be added; in that case the password is set on
                                // the existing account instead.
                                if (!accountManager.addAccountExplicitly(account, password, null)) {
                                    accountManager.setPassword(account, password);
                                }
                            } else {
                                // When the password is not saved, the account is added with no
                                // password, or an existing account has its password cleared.
                                if (!accountManager.addAccountExplicitly(account, null, null)) {
                                    accountManager.clearPassword(account);
                                }
                            }
                            // The account stores the inverse of the footer's send-emails switch:
                            // switch on means emails not disabled.
                            CraigslistAccountsManager.setAccountEmailsDisabled(account, !$this.owner.getFooter().sendEmails());

                            CraigslistAccountsManager craigslistAccountsManager =
                                    new CraigslistAccountsManager(new PostLoginFormFragment$1$1($this));
                            // Walks the stored accounts with this account's name as the key; the
                            // listener built from this callback receives what is found.
                            craigslistAccountsManager.iterateWithKey(account.name);
                        }

                        // When the page lives in its own activity, sign-in ends here: the message
                        // is lowercased, its first word capitalized by the helper, the email put
                        // into its format placeholder, and the activity finished, so the page
                        // navigation below is skipped.
                        if ($this.owner.hasSeparateParent()) {
                            Activity activity = $this.owner.getActivity();
                            // A dead activity gets no toast and is not finished, but the method
                            // still returns.
                            if (Compatibility.isActivityAlive(activity)) {
                                String message = $this.owner.getString(R.string.fragment_my_accounts_signed_in_as);
                                if (!TextUtils.isEmpty(message)) {
                                    ToastManager.getInstance(activity).showToast(String.format(WordCapitalize.capitalizeFirstWord(message.toLowerCase()), email));
                                }

                                activity.finish();
                            }
                            return;
                        }

                        AccountsPageType pageType = $this.owner.getAccountsPageType();
                        // Types other than posting and manage account, such as UNKNOWN, fall to
                        // the default and go back to the accounts list.
                        switch (pageType) {
                            default:
                                $this.owner.showMyAccountsPage();
                                break;

                            case POSTING:
                                // The posting navigation state is cleared before a new post is
                                // tracked and the posting page opens with the stored link and
                                // location.
                                NavigationHelper.posting().clear();

                                // tracking
                                Influx.INSTANCE.postStarted("new");

                                $this.owner.showUniversalPostPage($this.owner.getPostLink(), $this.owner.getPostingLocationHref());
                                break;

                            case MANAGE_ACCOUNT:
                                $this.owner.showManageAccountPage();
                                break;

                        }
                    }
                    break;

                    case PostWebView:
                    default: {
                        // Every other reply type, the web view type included, is treated as a
                        // failed login.
                        PostFormData postformData = response.getModel();
                        if (postformData != null) {
                            // A one-time login form is looked up only when the reply has no
                            // captcha. The lookup replaces the fragment's earlier form and leaves
                            // null when none is found. A found form gets a Referer header for the
                            // login page before it can be posted.
                            if (!postformData.hasCaptcha()) {
                                $this.owner.oneTimeLoginPostFormData = PostFormDataHelper.findForm(postformData, "one_time_login");
                                if ($this.owner.oneTimeLoginPostFormData != null) {
                                    HttpHeaders headers = new HttpHeaders();
                                    headers.add("Referer", "https://accounts.craigslist.org/login");
                                    $this.owner.oneTimeLoginPostFormData.headers(headers);
                                }
                            }

                            // The label must be built after the one-time form is stored, since
                            // showErrorLabel makes it clickable only when that form is present.
                            $this.owner.showErrorLabel(postformData.getError());
                        }

                        // The toast is shown even when the reply carried no form model.
                        $this.owner.showErrorMessage();
                    }
                    break;
                }
            }
        }
    }
}
