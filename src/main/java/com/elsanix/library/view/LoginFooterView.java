/*
 * Login footer layout with switches for saving the password, showing the password and sending
 * emails, plus a forgot-password link. The LoginFooterView_ subclass binds these views and then
 * calls onInitViews. onInitViews colours the link and attaches listeners whose empty annotated
 * methods carry the link click and the show-password toggle outward. The enable, disable and
 * setter methods null-check the switches, so they do nothing before binding. savePassword() and
 * sendEmails() read the switches directly. The link colour and the front activity fields are never
 * assigned in this class.
 */
package com.elsanix.library.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.AThemeColor;
import com.velvetro.utils.common.managers.ResourcesManager;

public class LoginFooterView extends LinearLayout {

    // Views are bound by LoginFooterView_
    protected Switch savePassword;

    protected Switch showPassword;

    protected Switch sendEmails;

    protected TextView forgotPasswordLink;

    // Value is supplied by ThemesAspect when the field is read
    @AThemeColor(vvalue = R.attr.themeListItemSecondFontColor)
    private int linkTextColor;

    // Value is supplied by FieldAccessorAspect when the field is read
    @AFieldAccessor(vvalue = R.string.field_front_activity)
    private static Object frontActivity;

    /**
     * Unchecked cast: if the field holds something other than an Activity, this throws
     * ClassCastException.
     */
    private static Activity getFrontActivity() {
        return (Activity) frontActivity;
    }

    public LoginFooterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LoginFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoginFooterView(Context context) {
        super(context);
    }

    /**
     * Read only in onInitViews to colour the forgot-password link.
     */
    private int getLinkTextColor() {
        return linkTextColor;
    }

    /**
     * Only the save and show switches are disabled. sendEmails keeps its enabled state.
     */
    public void disableSwitchers(){
        Switch savePassword = getSavePassword();
        Switch showPassword = getShowPassword();

        if (savePassword != null){
            savePassword.setEnabled(false);
        }
        if (showPassword != null){
            showPassword.setEnabled(false);
        }

    }

    /**
     * Mirrors disableSwitchers and again leaves sendEmails untouched.
     */
    public void enableSwitchers(){
        Switch savePassword = getSavePassword();
        Switch showPassword = getShowPassword();

        if (savePassword != null){
            savePassword.setEnabled(true);
        }
        if (showPassword != null){
            showPassword.setEnabled(true);
        }

    }

    protected TextView getForgotPasswordLink(){
        return forgotPasswordLink;
    }

    protected Switch getSavePassword() {
        return savePassword;
    }

    protected Switch getSendEmails() {
        return sendEmails;
    }

    protected Switch getShowPassword(){
        return showPassword;
    }

    /**
     * Runs after binding. The link and the show switch are used without null checks, so the
     * inflated layout must contain both.
     */
    protected void onInitViews(){
        getForgotPasswordLink().setTextColor(getLinkTextColor());
        getForgotPasswordLink().setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The URL string is looked up at click time and passed to the annotated method.
                openInBrowser(ResourcesManager.getInstance().getString(R.string.craigslist_forgot_password));
            }

            // Handled by NotificationsAspect
            @ANotify(vvalue = R.string.receiver_activity_main)
            public void openInBrowser(String url){
            }
        });

        getShowPassword().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle forwards the new checked state through the annotated showPassword
                // method.
                showPassword(isChecked);
            }

            // Handled by NotificationsAspect
            @ANotify(vvalue = R.string.receiver_show_password)
            public void showPassword(boolean isChecked){
            }
        });

    }

    /**
     * Unlike the setters, this has no null check, so it can only be called once the views are
     * bound.
     */
    public boolean savePassword(){
        return getSavePassword().isChecked();
    }

    /**
     * Also unguarded: it needs the send-emails switch to be bound.
     */
    public boolean sendEmails(){
        return getSendEmails().isChecked();
    }

    /**
     * The null check makes this a no-op before binding.
     */
    public void setSendEmails(boolean checked){
        Switch sendEmails = getSendEmails();
        if (sendEmails != null)
            sendEmails.setChecked(checked);
    }

    /**
     * Unchecks only the save switch. The show switch is left as it is.
     */
    public void turnOffPasswordSwitcher(){
        Switch savePassword = getSavePassword();
        if (savePassword != null)
            savePassword.setChecked(false);
    }

}
