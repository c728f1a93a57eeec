/*
 * Shows a login form built from server-provided form data, submits it, and reacts to the outcome
 * together with the two callback classes. activate signs out through the accounts interactor, then
 * reads the form and its options from bundle arguments. onInitViews builds a header, one view per
 * form field and a footer with its switches. notify handles page actions, and its send action
 * attaches any captcha token and posts the form with the login callback. Several fields are read
 * and written through the field accessor aspect, and navigation methods return argument bundles
 * handed to the transition aspect. Page state is saved and restored under fixed keys.
 */
package com.elsanix.library.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elsanix.agents.client.LLAgentsClient;
import com.elsanix.agents.plugin.settings.SettingsRestPlugin;
import com.elsanix.agents.plugin.settings.interfaces.SettingsRestPluginInterface;
import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.adapter.PostFieldsAdapter;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.PostFieldFontColorHelper;
import com.elsanix.library.common.PostFormDataHelper;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.core.parser.response.PostResultContainerResponse;
import com.elsanix.library.model.BaseEntity;
import com.elsanix.library.model.CaptchaPostFieldData;
import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.model.PostFormData;
import com.elsanix.library.model.PostResultContainer;
import com.elsanix.library.mvi.data.interfaces.AccountsInteractor;
import com.elsanix.library.view.LoginFooterView;
import com.elsanix.library.view.LoginFooterView_;
import com.elsanix.library.view.LoginHeaderView;
import com.elsanix.library.view.LoginHeaderView_;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.BackgroundAspectV2;
import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.FragmentsNavigatorAspect;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.PitStopAspect;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.APitStop;
import com.velvetro.aspects.classes.ActivityStateType;
import com.velvetro.aspects.classes.FieldsStatesStorage;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.ViewHelper;
import com.velvetro.utils.common.managers.ToastManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * Page designed to enter login form data.
 * <p>
 * Used in user`s accounts management.
 * <p>
 * See {@link AccountsPageType}
 */
@AFragmentPage(vvalue = R.string.page_post_login_form)
public class PostLoginFormFragment extends BaseManageableFragment {
    private final static String TAG = PostLoginFormFragment.class.getSimpleName();

    /**
     * Keys for saved instance state; onSaveInstanceState and onRestoreInstanceState must use the
     * same set, and they differ from the keys read from activate arguments.
     */
    private static final String EXTRA_POSTING_LINK = "EXTRA_POSTING_LINK";
    private static final String EXTRA_POSTING_LOCATION_HREF = "EXTRA_POSTING_LOCATION_HREF";
    private static final String EXTRA_POST_FORM_DATA = "EXTRA_POST_FORM_DATA";
    private static final String EXTRA_HAS_SEPARATE_PARENT = "EXTRA_HAS_SEPARATE_PARENT";
    private static final String EXTRA_IS_ACCOUNT_EMAILS_DISABLED = "EXTRA_IS_ACCOUNT_EMAILS_DISABLED";
    private static final String EXTRA_PASSED_LOCATION_ID = "EXTRA_PASSED_LOCATION_ID";
    private static final String EXTRA_ACCOUNTS_PAGE_TYPE = "EXTRA_ACCOUNTS_PAGE_TYPE";

    /**
     * Static parts for every intercepted field read, field write and method in this class, filled
     * once by the static initializer; each join point below is made from the part for its site.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_8;
    private static JoinPoint.StaticPart ajc$tjp_9;
    private static JoinPoint.StaticPart ajc$tjp_10;
    private static JoinPoint.StaticPart ajc$tjp_11;
    private static JoinPoint.StaticPart ajc$tjp_12;
    private static JoinPoint.StaticPart ajc$tjp_13;

    static {
        ajc$preClinit();
    }


    /**
     * Form being edited and submitted; set from activate arguments or from restored state, and a
     * captcha field is appended to it just before a send.
     */
    private PostFormData postFormData;
    /**
     * Header that error labels are drawn into; until onInitViews runs it is null and
     * showErrorLabel does nothing.
     */
    private LoginHeaderView header;
    /**
     * Footer with the save-password and send-emails switches, which the login callback reads after
     * a successful login; null until onInitViews runs.
     */
    private LoginFooterView footer;


    private String postLink;
    private String postingLocationHref;
    /**
     * True when the incoming form has a non-empty email; it turns the save-password switch off by
     * default and selects the sign-in error message.
     */
    private boolean pwdSwitcherOffByDefault;
    /**
     * True when the incoming form has a non-empty password; it disables the footer switches and
     * takes precedence over the default above in both the footer and the error toast.
     */
    private boolean lockSwitchers;
    private boolean isAccountEmailsDisabled;

    /**
     * Passed to the manage account page as its only argument; 0 when no location id was given.
     */
    private int locationId;

    /**
     * Form field name for a captcha token; the token is added to the form only when both this and
     * the token are non-empty.
     */
    private String captchaPostFormFieldName;

    /**
     * Set by the load-canceled action and cleared on each send; the login callback ignores replies
     * while it is true.
     */
    private boolean canceled;
    /**
     * Edit texts found in the scroll content after the views are built; used to find the focused
     * one when closing the keyboard, and null before that.
     */
    private HashSet<View> editableViews;


    /**
     * Page type that decides where a successful login navigates; reads and writes go through the
     * field accessor aspect, and it is saved under its enum name.
     */
    @AFieldAccessor(persistent = true, vvalue = R.string.field_accounts_page_type, weakReference = false)
    private Object accountsPageType;

    /**
     * Captcha token, read through the accessor aspect and cleared through it once it has been
     * added to the form.
     */
    @AFieldAccessor(vvalue = R.string.field_recaptcha_token, weakReference = false)
    private Object recaptchaToken;

    @AFieldAccessor(vvalue = R.string.field_recaptcha_form_field_name, weakReference = false)
    private Object recaptchaFormFieldName;

    /**
     * Flag checked at animation end; a Boolean true triggers a single send and is reset to false.
     */
    @AFieldAccessor(vvalue = R.string.field_is_side_panel_opened)
    private Object sendDataFlag;

    /**
     * When true, a successful login shows a toast and finishes the host activity instead of
     * opening another page.
     */
    private boolean hasSeparateParent;
    /**
     * Package-visible so both callbacks can use it: the login callback sets it from a failed
     * reply, and the one-time callback and error label read it.
     */
    PostFormData oneTimeLoginPostFormData;

    protected LinearLayout scrollViewContent;
    /**
     * Used by activate to sign out before new arguments are read.
     */
    AccountsInteractor accountsInteractor;

    protected InputMethodManager inputMethodManager;


    /**
     * Fills every static part with its kind and the signature of its field or method; the two
     * showPostWebPage overloads get separate parts, and accountsPageType has two read parts and
     * one write part.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("PostLoginFormFragment.java", PostLoginFormFragment.class);
        ajc$tjp_0 = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "accountsPageType", "com.elsanix.library.fragment.PostLoginFormFragment",
                "java.lang.Object"), 161);
        ajc$tjp_1 = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "recaptchaToken", "com.elsanix.library.fragment.PostLoginFormFragment",
                "java.lang.Object"), 165);
        ajc$tjp_10 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showPostWebPage", "com.elsanix.library.fragment.PostLoginFormFragment",
                "java.lang.String", "url", "", "android.os.Bundle"), 596);
        ajc$tjp_11 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "sendStoredEmails", "com.elsanix.library.fragment.PostLoginFormFragment",
                "java.util.Set", "savedEmails", "", "void"), 605);
        ajc$tjp_12 = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "accountsPageType", "com.elsanix.library.fragment.PostLoginFormFragment",
                "java.lang.Object"), 683);
        ajc$tjp_13 = factory.makeSJP("field-set",
                factory.makeFieldSig("2", "accountsPageType", "com.elsanix.library.fragment.PostLoginFormFragment",
                "java.lang.Object"), 700);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "hideSearchActionBar", "com.elsanix.library.fragment.PostLoginFormFragment", "", "",
                "", "void"), 189);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showMyAccountsPage", "com.elsanix.library.fragment.PostLoginFormFragment", "", "",
                "", "android.os.Bundle"), 320);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showManageAccountPage", "com.elsanix.library.fragment.PostLoginFormFragment", "", "",
                "", "android.os.Bundle"), 326);
        ajc$tjp_5 = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "sendDataFlag", "com.elsanix.library.fragment.PostLoginFormFragment",
                "java.lang.Object"), 405);
        ajc$tjp_6 = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "sendDataFlag", "com.elsanix.library.fragment.PostLoginFormFragment",
                "java.lang.Object"), 406);
        ajc$tjp_7 = factory.makeSJP("field-set",
                factory.makeFieldSig("2", "sendDataFlag", "com.elsanix.library.fragment.PostLoginFormFragment",
                "java.lang.Object"), 408);
        ajc$tjp_8 = factory.makeSJP("field-set",
                factory.makeFieldSig("2", "recaptchaToken", "com.elsanix.library.fragment.PostLoginFormFragment",
                "java.lang.Object"), 427);
        ajc$tjp_9 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showPostWebPage", "com.elsanix.library.fragment.PostLoginFormFragment",
                "com.elsanix.library.model.PostFormData", "data", "", "android.os.Bundle"), 581);
    }

    // entry points used by the callback classes
    static Bundle access$14(PostLoginFormFragment fragment, PostFormData data) {
        // Returns whatever the private form-based web page method returns; the one-time callback
        // reaches that method through here.
        return fragment.showPostWebPage(data);
    }

    /**
     * URL variant, used by the login callback for the terms page.
     */
    static Bundle access$9(PostLoginFormFragment fragment, String url) {
        return fragment.showPostWebPage(url);
    }

    /**
     * Returns the first focused edit text found, or null when the views are not built yet or none
     * has focus.
     */
    private EditText getFocusedEditTextView() {
        if (null != editableViews) {
            for (View v : editableViews) {
                if ((v instanceof EditText) && v.hasFocus()) {
                    return (EditText) v;
                }
            }
        }

        return null;
    }

    private void onAttachAction() {
        setupActionBar(R.string.page_post_login_form);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Below API 23 only this attach callback sets up the action bar, and from API 23 only the
        // context one does, so setup runs once per attach.
        if (!Compatibility.atLeastM23()) {
            onAttachAction();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Counterpart of the check above: from API 23 on, setup happens here.
        if (Compatibility.atLeastM23()) {
            onAttachAction();
        }
    }

    @Override
    public void activate(Bundle argument, Object... arguments) {
        // Sign-out comes first, before any argument is read or the base class is activated.
        accountsInteractor.signOut();

        // Each Bundle among the extra arguments is read in turn, and null or non-bundle entries
        // are skipped. A later bundle overrides values set by an earlier one, and keys a bundle
        // lacks leave earlier values in place.
        if (null != arguments && arguments.length > 0) {
            for (Object object : arguments) {
                if (null == object || !(object instanceof Bundle)) {
                    continue;
                }

                Bundle bundle = (Bundle) object;
                if (bundle.containsKey("EXTRA_DATA")) {
                    PostResultContainer container = bundle.getParcelable("EXTRA_DATA");
                    if (container != null) {
                        PostFormData formData = container.getModel();

                        if (formData != null) {
                            PostFieldData[] fields = formData.getFields();
                            // The email and password fields set the switch defaults. For example,
                            // a form with email filled and password empty turns the save-password
                            // switch off but leaves the switches unlocked.
                            for (PostFieldData f : fields) {
                                switch (f.getFieldType()) {
                                    case email:
                                        setPwdSwitcherOffByDefault(null != f && !TextUtils.isEmpty(f.getValue()));
                                        break;

                                    case password:
                                        setLockSwitchers(null != f && !TextUtils.isEmpty(f.getValue()));
                                        break;
                                }
                            }
                        }

                        // The form is stored even when the container has no model, which clears
                        // any earlier form.
                        setPostFormData(formData);
                    }
                }

                // These argument keys are plain names, not the saved-state constants above.
                if (bundle.containsKey("isAccountEmailsDisabled")) {
                    setAccountEmailsDisabled(bundle.getBoolean("isAccountEmailsDisabled"));
                }

                if (bundle.containsKey("hasSeparateParent")) {
                    setHasSeparateParent(bundle.getBoolean("hasSeparateParent"));
                }

                if (bundle.containsKey("EXTRA_URL")) {
                    setPostLink(bundle.getString("EXTRA_URL"));
                }

                if (bundle.containsKey(EXTRA_POSTING_LOCATION_HREF)) {
                    setPostingLocationHref(bundle.getString(EXTRA_POSTING_LOCATION_HREF));
                }

                if (bundle.containsKey("location_id")) {
                    setLocationId(bundle.getInt("location_id"));
                }

                // Runs once per bundle on whatever form has been stored so far, including a form
                // from an earlier bundle.
                PostFieldFontColorHelper.updateRequiredFieldColor(getPostFormData());
            }
        }

        // The base class sees the same arguments only after this fragment's own fields are set.
        super.activate(argument, arguments);
    }

    protected LinearLayout getScrollViewContent() {
        return scrollViewContent;
    }

    @ANotify(vvalue = R.string.receiver_activity_main)
    public void hideSearchActionBar() {
        // The method does no work of its own; the notifications aspect's before advice runs with
        // this call's join point.
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
    }

    public boolean isCanceled() {
        return canceled;
    }


    @ABackground(network = true)
    final void sendStoredEmails(Set<String> savedEmails) {
        // The upload is packed into a closure with the set and join point, and the background
        // aspect's around advice decides when the body runs.
        JoinPoint point = Factory.makeJP(ajc$tjp_11, this, this, savedEmails);
        BackgroundAspectV2 aspect = BackgroundAspectV2.aspectOf();
        Object[] state = {this, savedEmails, point};
        aspect.ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new PostLoginFormFragment$AjcClosure21(state),
                point);
    }

    /**
     * A null set is ignored. Otherwise the emails go into a settings request built by the plugin
     * builder, together with the current night-pause preference. Preferences are bound to the
     * fragment's context before that preference is read.
     */
    static final void sendStoredEmails_aroundBody20(PostLoginFormFragment fragment, Set<String> savedEmails, JoinPoint point) {
        if (null == savedEmails) {
            return;
        }

        SettingsRestPluginInterface settingsPlugin = LLAgentsClient.getInstance()
                .pickPlugin(SettingsRestPlugin.class);

        SettingsRestPlugin.Builder pluginBuilder = new SettingsRestPlugin.Builder()
                .attr("emails", savedEmails);

        Prefs.ensureContext(fragment.getContext());
        settingsPlugin.settings(pluginBuilder
                .nightPause(Prefs.i().p().nightPause().get())
                .create()
        );
    }

    @Override
    public Object notify(Bundle data) {
        // Returns true for the go-back and close-keyboard actions and the page id for the page id
        // query. Every other action, including the animation, cancel, send, restore and error
        // cases after they break, also goes to the base class, whose result is returned.
        int action = extractAction(data);

        switch (action) {
            case Constants.ACTION_GO_BACK:
                // Going back always lands on the accounts list, whatever the page type.
                showMyAccountsPage();
                return true;

            case Constants.ACTION_ANIMATION_END:
                if (VelvetroApplication.DEBUG) Logger.d(TAG, this + " ACTION_ANIMATION_END");
                hideProgress();

                // a raised flag submits the form once and is reset
                JoinPoint flagPoint = Factory.makeJP(ajc$tjp_5, this, this);
                // The flag is read twice through the accessor advice, first to check that it is a
                // Boolean and then to read its value; null or any other type sends nothing.
                if (sendDataFlag_aroundBody13$advice(this, this, flagPoint, FieldAccessorAspect.aspectOf(), null,
                        flagPoint) instanceof Boolean) {
                    JoinPoint flagValuePoint = Factory.makeJP(ajc$tjp_6, this, this);
                    if ((Boolean) sendDataFlag_aroundBody15$advice(this, this, flagValuePoint,
                            FieldAccessorAspect.aspectOf(), null, flagValuePoint)) {
                        Boolean reset = Boolean.FALSE;
                        JoinPoint resetPoint = Factory.makeJP(ajc$tjp_7, this, this, reset);
                        FieldAccessorAspect.aspectOf()
                                .ajc$before$com_velvetro_aspects_FieldAccessorAspect$2$1e68683(reset, resetPoint);
                        // As with every intercepted write, the before advice sees the new value
                        // first and then the field is assigned.
                        sendDataFlag = reset;
                        // Re-enters notify with the send action, which clears the cancel flag,
                        // shows the progress dialog and posts the form.
                        notify(buildBundle(Constants.ACTION_SEND_DATA));
                    }
                }

                break;

            case Constants.ACTION_LOAD_CANCELED:
                setCanceled(true);
                break;

            case Constants.ACTION_SEND_DATA:
                // Clearing the flag here lets the callback for this send handle its reply even
                // after an earlier cancel.
                setCanceled(false);
                hideKeyboard();

                showProgressDialog();

                // The token comes through the accessor advice, so it may come from the aspect's
                // caches rather than from the field.
                String recaptchaToken = getRecaptchaToken();
                if (!TextUtils.isEmpty(recaptchaToken)
                        && !TextUtils.isEmpty(captchaPostFormFieldName)) {
                    JoinPoint tokenPoint = Factory.makeJP(ajc$tjp_8, this, this, null);
                    FieldAccessorAspect.aspectOf()
                            .ajc$before$com_velvetro_aspects_FieldAccessorAspect$2$1e68683(null, tokenPoint);
                    this.recaptchaToken = null;
                    CaptchaPostFieldData recaptchaFormField = new CaptchaPostFieldData(captchaPostFormFieldName, recaptchaToken);
                    postFormData.addField(recaptchaFormField);
                }

                // A new login callback is made for each send; it reads the cancel flag, the form
                // and the footer only when the reply arrives.
                getApiClient().loginForm(getPostFormData(), new PostLoginFormFragment$1(this));
                break;

            case Constants.ACTION_RESTORED:
                setupActionBar(R.string.page_post_login_form);
                break;
            case Constants.ACTION_ERROR:
                // Shows an error the same way a failed reply does: hide the dialog, show the
                // message label when one is given, then the toast.
                hideProgressDialog();

                if (null != data && data.containsKey("EXTRA_MESSAGE")) {
                    showErrorLabel(data.getString("EXTRA_MESSAGE"));
                }

                // The toast is shown whether or not the action carried a message.
                showErrorMessage();
                break;

            case Constants.ACTION_PAGE_ID:
                // Returns the page's string resource id instead of a Boolean.
                return R.string.page_post_login_form;

            case Constants.ACTION_CLOSE_KEYBOARD:
                // Hides the keyboard and clears focus only when an edit text has focus and the
                // input method manager is set; true is returned in every case.
                EditText focusedEditTextView = getFocusedEditTextView();
                if (null != focusedEditTextView) {
                    InputMethodManager imm = getInputMethodManager();
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(focusedEditTextView.getWindowToken(), 0);
                        focusedEditTextView.clearFocus();
                    }
                }
                return true;
        }
        return super.notify(data);
    }

    /**
     * Replaces everything in the header with a newly inflated error view. If a one-time form is
     * stored at this moment, tapping the label submits it. The text is set only when the inflated
     * root is a TextView. When views are not built, nothing is shown.
     */
    final void showErrorLabel(String errorMessage) {
        if (header != null) {
            Context context = header.getContext();
            header.removeAllViews();
            View errorLabel = LayoutInflater.from(context).inflate(R.layout.partial_view_error, header, false);
            if (oneTimeLoginPostFormData != null) {
                errorLabel.setOnClickListener(view -> submitOneTimeLogin(view));
            }

            header.addView(errorLabel);
            if (errorLabel instanceof TextView) {
                ((TextView) errorLabel).setText(errorMessage);
            }
        }
    }

    /**
     * Posts the stored one-time form asynchronously with the second callback, parsing the reply
     * into a result container. With no stored form it shows a generic toast and sends nothing.
     */
    private void submitOneTimeLogin(View view) {
        if (null == oneTimeLoginPostFormData) {
            ToastManager.getInstance().showToast(R.string.common_oops);
            return;
        }

        getApiClient().formAsync(oneTimeLoginPostFormData, new PostLoginFormFragment$2(this),
                PostResultContainerResponse.class, PostResultContainer.class);
    }

    /**
     * The two prefilled cases, a locked password or an email-only form, choose the sign-in error
     * message; a form with neither prefilled chooses the add-account error message.
     */
    final void showErrorMessage() {
        if (hasLockSwitchers()) {
            ToastManager.getInstance().showToast(R.string.activity_authenticator_sign_in_account_error);
        } else if (isPwdSwitcherOffByDefault()) {
            ToastManager.getInstance().showToast(R.string.activity_authenticator_sign_in_account_error);
        } else {
            ToastManager.getInstance().showToast(R.string.activity_authenticator_add_account_error);
        }
    }

    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }


    @AFragmentsTransition(
            page = R.string.page_material_manage_account,
            target = R.id.main_vp_pager,
            uniquePage = true
    )
    @APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
    final Bundle showManageAccountPage() {
        // The call goes through two around advices: the pit stop advice runs a closure that enters
        // the transition advice, whose own closure builds the argument bundle. The value returned
        // is whatever the pit stop advice returns.
        JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this);
        PitStopAspect aspect = PitStopAspect.aspectOf();
        Object[] state = {this, point};
        return (Bundle) aspect.ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new PostLoginFormFragment$AjcClosure11(state),
                point);
    }

    static final Bundle showManageAccountPage_aroundBody10(PostLoginFormFragment fragment, JoinPoint point) {
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        Object[] state = {fragment, point};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new PostLoginFormFragment$AjcClosure9(state),
                point);
    }

    /**
     * The manage account page gets only the location id as its argument.
     */
    static final Bundle showManageAccountPage_aroundBody8(PostLoginFormFragment fragment, JoinPoint point) {
        Bundle bundle = new Bundle();
        bundle.putInt("location_id", fragment.getLocationId());
        return bundle;
    }


    @AFragmentsTransition(
            page = R.string.page_my_accounts,
            target = R.id.main_vp_pager,
            uniquePage = true,
            restoreState = true,
            reverseAnimation = true
    )
    @APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
    public Bundle showMyAccountsPage() {
        // Same two-advice chain as showManageAccountPage, with this page's own closures.
        JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this);
        PitStopAspect aspect = PitStopAspect.aspectOf();
        Object[] state = {this, point};
        return (Bundle) aspect.ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new PostLoginFormFragment$AjcClosure7(state),
                point);
    }

    static final Bundle showMyAccountsPage_aroundBody6(PostLoginFormFragment fragment, JoinPoint point) {
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        Object[] state = {fragment, point};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new PostLoginFormFragment$AjcClosure5(state),
                point);
    }

    /**
     * The accounts list gets no argument bundle; its transition annotation asks for restored state
     * and a reversed animation.
     */
    static final Bundle showMyAccountsPage_aroundBody4(PostLoginFormFragment fragment, JoinPoint point) {
        return null;
    }

    @AFragmentsTransition(
            page = R.string.page_post_web,
            target = R.id.main_vp_pager,
            uniquePage = true,
            animationIn = R.animator.push_show,
            animationOut = R.animator.push_hide
    )
    private Bundle showPostWebPage(String url) {
        // Only the transition advice wraps this call, so no pit stop is taken before the post web
        // page opens.
        JoinPoint point = Factory.makeJP(ajc$tjp_10, this, this, url);
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        Object[] state = {this, url, point};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new PostLoginFormFragment$AjcClosure19(state),
                point);
    }

    /**
     * The bundle carries the URL, this page's id as the stack id and the name of a script to
     * override.
     */
    static final Bundle showPostWebPage_aroundBody18(PostLoginFormFragment fragment, String url, JoinPoint point) {
        Bundle data = new Bundle();
        data.putString("EXTRA_URL", url);
        data.putInt("EXTRA_STACK_ID", R.string.page_post_login_form);
        data.putString("EXTRA_OVERRIDE_JS", "tou_android.js");
        return data;
    }


    @AFragmentsTransition(
            page = R.string.page_web,
            target = R.id.main_vp_pager,
            uniquePage = true,
            animationIn = R.animator.push_show,
            animationOut = R.animator.push_hide
    )
    private Bundle showPostWebPage(PostFormData data) {
        // Only the transition advice wraps this call; the bundle is built by the closure's body
        // below.
        JoinPoint point = Factory.makeJP(ajc$tjp_9, this, this, data);
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        Object[] state = {this, data, point};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new PostLoginFormFragment$AjcClosure17(state),
                point);
    }

    /**
     * The form is turned into HTML by the helper with its second argument true and wrapped in a
     * bare html and body document. The page loads that document with the login page as base URL,
     * accepts up to 10 redirects and uses this page's id as its stack id.
     */
    static final Bundle showPostWebPage_aroundBody16(PostLoginFormFragment fragment, PostFormData data, JoinPoint point) {
        Bundle bundle = new Bundle();

        bundle.putString("EXTRA_ACTION", "EXTRA_LOAD_DATA_WITH_BASE_URL");
        bundle.putString("EXTRA_URL", "https://accounts.craigslist.org/login");
        bundle.putString("EXTRA_HTML", "<html><body>" + PostFormDataHelper.toHtmlForm(data, true) + "</body></html>");
        bundle.putInt("EXTRA_STACK_ID", R.string.page_post_login_form);
        bundle.putString("EXTRA_OVERRIDE_JS", "otl_android.js");
        bundle.putInt("EXTRA_ALLOWED_REDIRECTS_COUNT", 10);

        return bundle;
    }


    private String getRecaptchaToken() {
        // Reads the token through the accessor advice instead of the field; the cast expects the
        // stored value to be a String or null.
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
        return (String) recaptchaToken_aroundBody3$advice(this, this, point, FieldAccessorAspect.aspectOf(), null,
                point);
    }

    final AccountsPageType getAccountsPageType() {
        // Reads through the accessor advice, so a value held by the aspect can take precedence
        // over what the field holds.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        return (AccountsPageType) accountsPageType_aroundBody1$advice(this, this, point, FieldAccessorAspect.aspectOf(),
                null, point);
    }

    private static final Object accountsPageType_aroundBody0(PostLoginFormFragment fragment,
            PostLoginFormFragment target, JoinPoint joinPoint) {
        return target.accountsPageType;
    }

    // field read resolved through the accessor aspect's caches
    private static final Object accountsPageType_aroundBody1$advice(PostLoginFormFragment fragment,
            PostLoginFormFragment target, JoinPoint joinPoint, FieldAccessorAspect aspect, AroundClosure closure,
            JoinPoint thisJoinPoint) {
        // The read field's annotation drives the lookup: its resource id is the cache key. A
        // missing annotation gives key -1, which skips every cache and goes straight to the
        // default value.
        AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(thisJoinPoint);
        int vvalue = accessor != null ? accessor.vvalue() : -1;
        if (accessor != null) {
            accessor.weakReference();
        }
        // A missing annotation counts as persistent; this field's annotation sets persistent
        // explicitly.
        boolean persistent = accessor == null || accessor.persistent();
        // Lookup order is the weak cache, then the shared fields storage when persistent, then the
        // strong cache, then the front-activity state special case; every value found is passed
        // through assignDefValue with the key.
        if (vvalue > 0) {
            Object weakCached = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
                    .get(vvalue);
            // A weak entry whose referent has been collected still returns here, handing null to
            // assignDefValue, so the later sources are not tried.
            if (weakCached != null) {
                return aspect.assignDefValue(vvalue, ((WeakReference) weakCached).get());
            }
            Object cached;
            if (persistent && (cached = FieldsStatesStorage.getInstance().get(vvalue)) != null) {
                return aspect.assignDefValue(vvalue, cached);
            }
            cached = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect)
                    .get(vvalue);
            if (cached != null) {
                return aspect.assignDefValue(vvalue, cached);
            }
            // Only the front-activity state key gets this fallback: it returns the state recorded
            // for the front activity's class name, or UNDEFINED when the activity or its state is
            // missing.
            if (vvalue == R.string.field_front_activity_state) {
                WeakReference reference = (WeakReference) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
                        .get(R.string.field_front_activity);
                Activity frontActivity = reference != null ? (Activity) reference.get() : null;
                if (frontActivity != null) {
                    ActivityStateType type = (ActivityStateType) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$activitiesStates(aspect)
                            .get(frontActivity.getClass().getName());
                    return type == null ? ActivityStateType.UNDEFINED : type;
                }
                return ActivityStateType.UNDEFINED;
            }
        }
        // Nothing was found and the key is not special, so the aspect's default for the key, or
        // for -1 when unannotated, is returned.
        return aspect.assignDefValue(vvalue, null);
    }

    private static final Object accountsPageType_aroundBody22(PostLoginFormFragment fragment,
            PostLoginFormFragment target, JoinPoint joinPoint) {
        return target.accountsPageType;
    }

    private static final Object accountsPageType_aroundBody23$advice(PostLoginFormFragment fragment,
            PostLoginFormFragment target, JoinPoint joinPoint, FieldAccessorAspect aspect, AroundClosure closure,
            JoinPoint thisJoinPoint) {
        // Same lookup as the read advice above, reached by onSaveInstanceState with its own join
        // point.
        AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(thisJoinPoint);
        int vvalue = accessor != null ? accessor.vvalue() : -1;
        if (accessor != null) {
            accessor.weakReference();
        }
        boolean persistent = accessor == null || accessor.persistent();
        if (vvalue > 0) {
            Object weakCached = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
                    .get(vvalue);
            if (weakCached != null) {
                return aspect.assignDefValue(vvalue, ((WeakReference) weakCached).get());
            }
            Object cached;
            if (persistent && (cached = FieldsStatesStorage.getInstance().get(vvalue)) != null) {
                return aspect.assignDefValue(vvalue, cached);
            }
            cached = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect)
                    .get(vvalue);
            if (cached != null) {
                return aspect.assignDefValue(vvalue, cached);
            }
            if (vvalue == R.string.field_front_activity_state) {
                WeakReference reference = (WeakReference) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
                        .get(R.string.field_front_activity);
                Activity frontActivity = reference != null ? (Activity) reference.get() : null;
                if (frontActivity != null) {
                    ActivityStateType type = (ActivityStateType) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$activitiesStates(aspect)
                            .get(frontActivity.getClass().getName());
                    return type == null ? ActivityStateType.UNDEFINED : type;
                }
                return ActivityStateType.UNDEFINED;
            }
        }
        return aspect.assignDefValue(vvalue, null);
    }

    private static final Object recaptchaToken_aroundBody2(PostLoginFormFragment fragment,
            PostLoginFormFragment target, JoinPoint joinPoint) {
        return target.recaptchaToken;
    }

    private static final Object recaptchaToken_aroundBody3$advice(PostLoginFormFragment fragment,
            PostLoginFormFragment target, JoinPoint joinPoint, FieldAccessorAspect aspect, AroundClosure closure,
            JoinPoint thisJoinPoint) {
        // Same lookup, for the captcha token; whether the shared storage step runs depends on the
        // token's own annotation.
        AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(thisJoinPoint);
        int vvalue = accessor != null ? accessor.vvalue() : -1;
        if (accessor != null) {
            accessor.weakReference();
        }
        boolean persistent = accessor == null || accessor.persistent();
        if (vvalue > 0) {
            Object weakCached = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
                    .get(vvalue);
            if (weakCached != null) {
                return aspect.assignDefValue(vvalue, ((WeakReference) weakCached).get());
            }
            Object cached;
            if (persistent && (cached = FieldsStatesStorage.getInstance().get(vvalue)) != null) {
                return aspect.assignDefValue(vvalue, cached);
            }
            cached = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect)
                    .get(vvalue);
            if (cached != null) {
                return aspect.assignDefValue(vvalue, cached);
            }
            if (vvalue == R.string.field_front_activity_state) {
                WeakReference reference = (WeakReference) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
                        .get(R.string.field_front_activity);
                Activity frontActivity = reference != null ? (Activity) reference.get() : null;
                if (frontActivity != null) {
                    ActivityStateType type = (ActivityStateType) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$activitiesStates(aspect)
                            .get(frontActivity.getClass().getName());
                    return type == null ? ActivityStateType.UNDEFINED : type;
                }
                return ActivityStateType.UNDEFINED;
            }
        }
        return aspect.assignDefValue(vvalue, null);
    }

    private static final Object sendDataFlag_aroundBody12(PostLoginFormFragment fragment,
            PostLoginFormFragment target, JoinPoint joinPoint) {
        return target.sendDataFlag;
    }

    private static final Object sendDataFlag_aroundBody13$advice(PostLoginFormFragment fragment,
            PostLoginFormFragment target, JoinPoint joinPoint, FieldAccessorAspect aspect, AroundClosure closure,
            JoinPoint thisJoinPoint) {
        // Same lookup for the send flag, used by notify to check that the value is a Boolean.
        AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(thisJoinPoint);
        int vvalue = accessor != null ? accessor.vvalue() : -1;
        if (accessor != null) {
            accessor.weakReference();
        }
        boolean persistent = accessor == null || accessor.persistent();
        if (vvalue > 0) {
            Object weakCached = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
                    .get(vvalue);
            if (weakCached != null) {
                return aspect.assignDefValue(vvalue, ((WeakReference) weakCached).get());
            }
            Object cached;
            if (persistent && (cached = FieldsStatesStorage.getInstance().get(vvalue)) != null) {
                return aspect.assignDefValue(vvalue, cached);
            }
            cached = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect)
                    .get(vvalue);
            if (cached != null) {
                return aspect.assignDefValue(vvalue, cached);
            }
            if (vvalue == R.string.field_front_activity_state) {
                WeakReference reference = (WeakReference) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
                        .get(R.string.field_front_activity);
                Activity frontActivity = reference != null ? (Activity) reference.get() : null;
                if (frontActivity != null) {
                    ActivityStateType type = (ActivityStateType) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$activitiesStates(aspect)
                            .get(frontActivity.getClass().getName());
                    return type == null ? ActivityStateType.UNDEFINED : type;
                }
                return ActivityStateType.UNDEFINED;
            }
        }
        return aspect.assignDefValue(vvalue, null);
    }

    private static final Object sendDataFlag_aroundBody14(PostLoginFormFragment fragment,
            PostLoginFormFragment target, JoinPoint joinPoint) {
        return target.sendDataFlag;
    }

    private static final Object sendDataFlag_aroundBody15$advice(PostLoginFormFragment fragment,
            PostLoginFormFragment target, JoinPoint joinPoint, FieldAccessorAspect aspect, AroundClosure closure,
            JoinPoint thisJoinPoint) {
        // Same lookup again, used by notify to read the flag's Boolean value after the type check.
        AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(thisJoinPoint);
        int vvalue = accessor != null ? accessor.vvalue() : -1;
        if (accessor != null) {
            accessor.weakReference();
        }
        boolean persistent = accessor == null || accessor.persistent();
        if (vvalue > 0) {
            Object weakCached = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
                    .get(vvalue);
            if (weakCached != null) {
                return aspect.assignDefValue(vvalue, ((WeakReference) weakCached).get());
            }
            Object cached;
            if (persistent && (cached = FieldsStatesStorage.getInstance().get(vvalue)) != null) {
                return aspect.assignDefValue(vvalue, cached);
            }
            cached = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect)
                    .get(vvalue);
            if (cached != null) {
                return aspect.assignDefValue(vvalue, cached);
            }
            if (vvalue == R.string.field_front_activity_state) {
                WeakReference reference = (WeakReference) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
                        .get(R.string.field_front_activity);
                Activity frontActivity = reference != null ? (Activity) reference.get() : null;
                if (frontActivity != null) {
                    ActivityStateType type = (ActivityStateType) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$activitiesStates(aspect)
                            .get(frontActivity.getClass().getName());
                    return type == null ? ActivityStateType.UNDEFINED : type;
                }
                return ActivityStateType.UNDEFINED;
            }
        }
        return aspect.assignDefValue(vvalue, null);
    }

    protected void onInitViews() {
        // The search action bar is hidden before the form views are built.
        hideSearchActionBar();
        PostFormData postFormData = getPostFormData();

        PostFieldsAdapter adapter = new PostFieldsAdapter(getActivity());
        adapter.setPostFormData(postFormData);


        // Header and footer are new on every call, so switch states set by the user in a previous
        // build are not kept.
        LoginHeaderView header = LoginHeaderView_.build(getActivity());
        LoginFooterView footer = LoginFooterView_.build(getActivity());

        // Locked switches take precedence: with a prefilled password they are disabled and the
        // password default is not applied.
        if (hasLockSwitchers()) {
            footer.disableSwitchers();
        } else if (isPwdSwitcherOffByDefault()) {
            footer.turnOffPasswordSwitcher();
        }

        // The send-emails switch starts as the inverse of the emails-disabled flag from the
        // arguments or restored state.
        footer.setSendEmails(!isAccountEmailsDisabled());

        // Stored before the content is filled so error labels and the login callback use these new
        // views.
        setHeader(header);
        setFooter(footer);

        int count = adapter.getCount();

        // Earlier content is removed so a rebuild does not duplicate the form.
        getScrollViewContent().removeAllViews();
        getScrollViewContent().addView(header);
        List<View> editTexts = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Each adapter item is built with no recycled view and no parent; edit texts inside
            // item groups are collected in order so the last one can be found.
            View view = adapter.getView(i, null, null);
            if (view instanceof ViewGroup) {
                editTexts.addAll(ViewHelper.findChildViewsList((ViewGroup) view, EditText.class));
            } else if (view instanceof EditText) {
                editTexts.add(view);
            }
            getScrollViewContent().addView(view);
        }

        // For example, with three item edit texts only the third gets the done action; the header
        // and footer are not part of this list.
        int editTextCount = editTexts.size();
        if (editTextCount > 0) {
            View v = editTexts.get(editTextCount - 1);
            // the last input field finishes the form
            if (v instanceof EditText) {
                EditText et = (EditText) v;
                et.setImeOptions(EditorInfo.IME_ACTION_DONE);
            }
        }

        getScrollViewContent().addView(footer);
        // Collected after the footer is added, so edit texts in the header and footer also count
        // for the keyboard action.
        editableViews = ViewHelper.findChildViews(getScrollViewContent(), EditText.class);
    }

    private boolean isPwdSwitcherOffByDefault() {
        return pwdSwitcherOffByDefault;
    }

    private void setPwdSwitcherOffByDefault(boolean pwdSwitcherOffByDefault) {
        this.pwdSwitcherOffByDefault = pwdSwitcherOffByDefault;
    }

    final PostFormData getPostFormData() {
        return postFormData;
    }

    private void setPostFormData(PostFormData postFormData) {
        this.postFormData = postFormData;
    }

    private boolean hasLockSwitchers() {
        return lockSwitchers;
    }

    private void setLockSwitchers(boolean lockSwitchers) {
        this.lockSwitchers = lockSwitchers;
    }


    final boolean hasSeparateParent() {
        return hasSeparateParent;
    }

    private void setHasSeparateParent(boolean hasSeparateParent) {
        this.hasSeparateParent = hasSeparateParent;
    }


    final String getPostLink() {
        return postLink;
    }

    private void setPostLink(String postLink) {
        this.postLink = postLink;
    }

    final String getPostingLocationHref() {
        return postingLocationHref;
    }

    private void setPostingLocationHref(String postingLocationHref) {
        this.postingLocationHref = postingLocationHref;
    }

    private boolean isAccountEmailsDisabled() {
        return isAccountEmailsDisabled;
    }

    private void setAccountEmailsDisabled(boolean accountEmailsDisabled) {
        isAccountEmailsDisabled = accountEmailsDisabled;
    }


    private int getLocationId() {
        return locationId;
    }

    private void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    final LoginFooterView getFooter() {
        return footer;
    }

    private void setFooter(LoginFooterView footer) {
        this.footer = footer;
    }

    private void setHeader(LoginHeaderView header) {
        this.header = header;
    }

    private InputMethodManager getInputMethodManager() {
        return inputMethodManager;
    }

    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Reads back the keys written by onSaveInstanceState. A missing or empty page type string
        // gives UNKNOWN, and a name that is not in the enum makes valueOf throw.
        if (null != savedInstanceState) {
            String accountsPageTypeString = savedInstanceState.getString(EXTRA_ACCOUNTS_PAGE_TYPE);
            AccountsPageType accountsPageType = AccountsPageType.UNKNOWN;

            if (!TextUtils.isEmpty(accountsPageTypeString)) {
                accountsPageType = AccountsPageType.valueOf(accountsPageTypeString);
            }
            // The write goes through the accessor's before advice first and then into the field,
            // like the other intercepted writes.
            JoinPoint point = Factory.makeJP(ajc$tjp_13, this, this, accountsPageType);
            FieldAccessorAspect.aspectOf()
                    .ajc$before$com_velvetro_aspects_FieldAccessorAspect$2$1e68683(accountsPageType, point);
            this.accountsPageType = accountsPageType;

            setPostLink(savedInstanceState.getString(EXTRA_POSTING_LINK));
            setPostingLocationHref(savedInstanceState.getString(EXTRA_POSTING_LOCATION_HREF));
            // The form is rebuilt from its marshalled bytes; a missing array is passed to fromBlob
            // as null.
            setPostFormData(PostFormData.fromBlob(savedInstanceState.getByteArray(EXTRA_POST_FORM_DATA)));
            setHasSeparateParent(savedInstanceState.getBoolean(EXTRA_HAS_SEPARATE_PARENT));
            setAccountEmailsDisabled(savedInstanceState.getBoolean(EXTRA_IS_ACCOUNT_EMAILS_DISABLED));
            setLocationId(savedInstanceState.getInt(EXTRA_PASSED_LOCATION_ID));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The application component injects this fragment's dependencies before the base class
        // creates the view.
        CraigslistApplication_.getInstance()
                .getAppComponent()
                .inject(this);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // State is restored after the base view setup, and only when the base class reports a
        // restored state.
        if (hasRestoredState()) {
            onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        JoinPoint point = Factory.makeJP(ajc$tjp_12, this, this);
        // The page type is read through the accessor advice and saved as its string form, the enum
        // name that restore passes to valueOf.
        outState.putString(EXTRA_ACCOUNTS_PAGE_TYPE,
                accountsPageType_aroundBody23$advice(this, this, point, FieldAccessorAspect.aspectOf(), null, point)
                .toString());
        outState.putString(EXTRA_POSTING_LINK, getPostLink());
        outState.putString(EXTRA_POSTING_LOCATION_HREF, getPostingLocationHref());
        BaseEntity obj = getPostFormData();
        // A missing form is saved as a null array.
        outState.putByteArray(EXTRA_POST_FORM_DATA, obj != null ? obj.marshall() : null);
        outState.putBoolean(EXTRA_HAS_SEPARATE_PARENT, hasSeparateParent());
        outState.putBoolean(EXTRA_IS_ACCOUNT_EMAILS_DISABLED, isAccountEmailsDisabled());
        outState.putInt(EXTRA_PASSED_LOCATION_ID, getLocationId());

        // The base class saves its own state after these keys are written.
        super.onSaveInstanceState(outState);
    }
}
