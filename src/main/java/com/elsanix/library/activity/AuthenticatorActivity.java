/*
 * Runs an account-adding screen that shows a login form fetched from the API client. On creation
 * it registers a local receiver that turns connectivity-error broadcasts into a no-retry dialog,
 * and it closes with a toast unless the current content source is the one accepted case. Once
 * views are bound, onInitViews requests the login form, and renderLoginForm passes a PostLoginForm
 * result to showPostLoginFormPage, which carries an AFragmentsTransition annotation. The
 * transition interceptor deactivates the leaving fragment, merges its bundle with the transaction
 * data, activates the arriving fragment and keeps a weak reference to it, so submitCredentials can
 * forward a send-data action to whichever fragment is current.
 */
package com.elsanix.library.activity;

import android.accounts.AccountAuthenticatorActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.HidewayZoneHelper;
import com.elsanix.library.interfaces.ManageableFragment;
import com.elsanix.library.manager.DialogsManager;
import com.elsanix.library.model.ContentSource;
import com.elsanix.library.model.PostResultContainer;
import com.elsanix.library.net.ApiClient;
import com.elsanix.library.net.ApiClient_;
import com.elsanix.library.receivers.ErrorDialogEventsReceiver;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.AFragmentsTransitionInterceptor;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.utils.common.helpers.BundleHelper;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.managers.BroadcastManager;
import com.velvetro.utils.common.managers.ToastManager;

import java.lang.ref.WeakReference;

public class AuthenticatorActivity extends AccountAuthenticatorActivity {

    private final static String TAG = AuthenticatorActivity.class.getSimpleName();

    /**
     * Its listener is set in onInit so that dismissing an error dialog finishes this activity.
     */
    private final ErrorDialogEventsReceiver errorDialogEventsReceiver = new ErrorDialogEventsReceiver();

    private ErrorDialogEventsReceiver getErrorDialogEventsReceiver() {
        return errorDialogEventsReceiver;
    }

    private final BroadcastReceiver localBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only this action with a message extra is handled; any other intent reaching the
            // receiver is ignored.
            if (intent.getAction().equals("com.brisatia.googleplay.craig.freever.INTENT_ACTION_CONNECTIVITY_ERROR")
                    && intent.hasExtra("EXTRA_MESSAGE")) {
                String message = intent.getStringExtra("EXTRA_MESSAGE");
                DialogsManager.showRequestFailedWithotRetryDialog(message);
            }
        }

    };

    private BroadcastReceiver getLocalBroadcastReceiver() {
        return localBroadcastReceiver;
    }

    protected ApiClient getApiClient() {
        // The client is looked up again on each call through the factory, using the application
        // instance rather than this activity as context.
        return ApiClient_.getInstance_(CraigslistApplication_.getInstance());
    }

    protected BroadcastManager getBroadcastHelper() {
        return BroadcastManager.getInstance();
    }


    /**
     * Assigned by the subclass when the layout's views are bound, so it is null until
     * setContentView has run.
     */
    protected ProgressBar progressBar;

    protected ProgressBar getProgressBar() {
        return progressBar;
    }


    /**
     * Held weakly so this activity does not keep a replaced fragment alive; getCurrentFragment
     * yields null once the fragment is collected or the reference is cleared.
     */
    private WeakReference<Fragment> currentFragment;

    protected Fragment getCurrentFragment() {
        return currentFragment != null ? currentFragment.get() : null;
    }

    protected void setCurrentFragment(Fragment currentFragment) {
        if (currentFragment != null) {
            this.currentFragment = new WeakReference<>(currentFragment);
        } else {
            this.currentFragment = null;
        }
    }

    /**
     * Returns whatever the fragment's notify returns, or null when there is no current fragment or
     * it is not a ManageableFragment, so a null result cannot tell these cases apart.
     */
    protected Object notifyCurrentFragment(Bundle transactionData) {
        Fragment fragment = getCurrentFragment();
        if (fragment != null && fragment instanceof ManageableFragment) {
            return ((ManageableFragment) fragment).notify(transactionData);
        } else {
            return null;
        }
    }

    /**
     * For example, buildBundle(Constants.ACTION_SEND_DATA) gives a bundle with that single int
     * stored under "EXTRA_ACTION".
     */
    protected Bundle buildBundle(int action){
        Bundle result = new Bundle();
        result.putInt("EXTRA_ACTION",action);
        return result;
    }

    protected Bundle combineTransactionBundles(Bundle deactivationBundle,Bundle activationBundle) {
        return BundleHelper.combineBundles(deactivationBundle,activationBundle);
    }


    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // The receiver is registered before the source check, so the unregister in onDestroy still
        // has a match when finish is called straight away.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.brisatia.googleplay.craig.freever.INTENT_ACTION_CONNECTIVITY_ERROR");
        getBroadcastHelper().registerLocalReceiver(getLocalBroadcastReceiver(), filter);
        // Accounts can only be added for the Craigslist content source
        ContentSource source = HidewayZoneHelper.get();
        // Any source other than CRAIGSLIST shows the error toast and finishes before any login
        // form is requested.
        switch (source) {
            case CRAIGSLIST:
                break;
            default:
                ToastManager.getInstance().showToast(R.string.activity_authenticator_add_account_error);
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        getBroadcastHelper().unregisterLocalReceiver(getLocalBroadcastReceiver());
        super.onDestroy();
    }

    /**
     * Invoked from the subclass's init_, which runs before this class's onCreate.
     */
    protected void onInit(){
        getErrorDialogEventsReceiver().setListener(new ErrorDialogEventsReceiver.OnResultListener() {

            @Override
            public void onDialogDismissed() {
                finish();
            }

        });
    }

    protected void onInitViews() {
        // Invoked once the layout's views are bound, so progressBar is already set when the
        // callback renders the form.
        getApiClient().login(new ApiClient.ApiCallback<PostResultContainer>() {

            @AMainThread
            @Override
            public void onResult(PostResultContainer response) {
                renderLoginForm(response);
            }

        });
    }

    final void renderLoginForm(PostResultContainer response) {
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, response + "");
        }

        // A null response does nothing: the progress bar stays visible and the activity stays
        // open; a response of any other type ends the activity with the error toast.
        if (response != null) {
            if (response.getType() != PostResultContainer.PostResultType.PostLoginForm) {
                ToastManager.getInstance().showToast(R.string.activity_authenticator_add_account_error);
                finish();
            } else {
                getProgressBar().setVisibility(View.GONE);
                showPostLoginFormPage(response);
            }
        }
    }

    /**
     * Takes the clicked View as Android's XML onClick handlers do, and ignores the value the
     * fragment's notify returns.
     */
    public void submitCredentials(View target) {
        notifyCurrentFragment(buildBundle(Constants.ACTION_SEND_DATA));
    }

    @AFragmentsTransition(page = R.string.receiver_permission_request, target = R.id.activityAuthenticatorPagesContainer, animate = false, uniquePage = true)
    public Bundle showPostLoginFormPage(PostResultContainer data) {
        Bundle result = new Bundle();
        // The form result travels under "EXTRA_DATA", along with a hasSeparateParent flag set to
        // true.
        result.putParcelable("EXTRA_DATA", data);
        // Mark parent availability
        result.putBoolean("hasSeparateParent",true);
        return result;
    }

    @AFragmentsTransitionInterceptor
    public void onFragmentTransition(int action,Fragment fromFragment,Fragment toFragment,Bundle transactionData) {
        // Null when there is no leaving fragment or it is not a ManageableFragment; it is then
        // merged with the transaction data as is.
        Bundle deactivationBundle = fromFragment != null ? fromFragment instanceof ManageableFragment ? ((ManageableFragment)fromFragment).deactivate() : null : null;

        // Notify arriving page with transaction data
        Bundle combinedBundle = combineTransactionBundles(deactivationBundle,transactionData);
        if (toFragment != null && toFragment instanceof ManageableFragment) {
            ((ManageableFragment) toFragment).activate(combinedBundle);
        }
        // Recorded even when the arriving fragment is not a ManageableFragment, in which case
        // notifyCurrentFragment returns null for it.
        setCurrentFragment(toFragment);
    }


}
