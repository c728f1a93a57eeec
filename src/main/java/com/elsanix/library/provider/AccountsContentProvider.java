/*
 * Serves the rows of the accounts screen as a cursor, where each row holds an item id and a
 * parcel-marshalled UniversalListItem. query builds a fixed sequence of rows: a sign-in header,
 * one row per device account of the app's type, then add/create entries. It adds a "post without
 * account" row only on the POSTING page, and a "signed in as" header when an account is active.
 * delete removes the account named in selectionArgs[0] through AccountManager. Its callback logs
 * out through ApiClient when the removed account was the active one, clears the auth cookie, and
 * notifies observers of the account list.
 */
package com.elsanix.library.provider;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerFuture;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.common.Constants;
import com.elsanix.library.fragment.AccountsPageType;
import com.elsanix.library.manager.LocalLoaderManager;
import com.elsanix.library.model.UniversalListItem;
import com.elsanix.library.net.ApiClient;
import com.elsanix.library.net.ApiClient_;
import com.elsanix.library.net.CraigslistCookieManager;
import com.elsanix.library.net.CraigslistCookieManager_;
import com.elsanix.library.net.CraigslistCookieStore_;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.utils.common.managers.ResourcesManager;

public class AccountsContentProvider extends ContentProvider {

    private static final String TAG = AccountsContentProvider.class.getSimpleName();

    private static final int CONTENT_POST_ITEM = 0;

    private static final UriMatcher sURLMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // Any authority matches, as long as the path is exactly my_accounts_item; every other URI
        // yields an empty cursor.
        sURLMatcher.addURI("*", "my_accounts_item", CONTENT_POST_ITEM);
    }

    protected ContentProviderBase base;

    private AccountManager getAccountManager() {
        return AccountManager.get(CraigslistApplication_.getInstance());
    }
    private Account[] getAccounts() {
        Account[] accounts = AccountManager.get(CraigslistApplication_.getInstance()).getAccountsByType(Constants.CRAIGSLIST_ACCOUNT_TYPE);
        // Null from AccountManager becomes an empty array, so callers can loop without a null
        // check.
        return accounts == null ? new Account[0] : accounts;
    }

    private boolean isActiveAccount(Account account) {
        AccountManager am = getAccountManager();
        // An account counts as active only when the cookie store reports a login and its "active"
        // user-data value is the string "true"; both must hold.
        return CraigslistCookieStore_.getInstance_(CraigslistApplication_.getInstance()).isLoggedIn() && TextUtils.equals(am.getUserData(account, "active"), "true");
    }

    /**
     * Each row has two columns: the item id as a decimal string, and the item's parcel bytes. The
     * parcel is recycled only after marshall has produced those bytes.
     */
    private void joinItem(MatrixCursor matrixCursor, UniversalListItem value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        matrixCursor
                .newRow()
                .add(Integer.toString(value.getId()))
                .add(parcel.marshall());
        parcel.recycle();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

        MatrixCursor v = new MatrixCursor(Contract.UniversalItem.COLUMNS);

        switch (sURLMatcher.match(uri)) {
            case CONTENT_POST_ITEM: {
                joinItem(v, new UniversalListItem(R.string.id_unknown, 0,
                        R.string.fragment_my_accounts_sing_in_label,
                        UniversalListItem.UniversalListItemType.HEADER).uppercase());

                // If more than one account passes isActiveAccount, the last one in the loop wins.
                // Every account still gets its own row whether active or not.
                Account caAcc = null;
                for (Account acc : getAccounts()) {
                    if (isActiveAccount(acc)) {
                        caAcc = acc;
                    }
                    joinItem(v, new UniversalListItem(R.string.id_my_accounts_open_account, 0,
                            acc.name,
                            UniversalListItem.UniversalListItemType.SWIPEABLE_ITEM_WITH_ARROW));
                }

                joinItem(v, new UniversalListItem(R.string.id_unknown, 0, 0,
                        UniversalListItem.UniversalListItemType.GAP));

                joinItem(v, new UniversalListItem(R.string.id_my_accounts_add_account,
                        0, R.string.fragment_my_accounts_add_account));

                joinItem(v, new UniversalListItem(R.string.id_unknown, 0,
                        R.string.fragment_my_accounts_dont_have_craigslist_account_label,
                        UniversalListItem.UniversalListItemType.HEADER).uppercase());

                joinItem(v, new UniversalListItem(R.string.id_my_accounts_create_account, 0,
                        R.string.fragment_mvi_create_account_create_account, UniversalListItem.UniversalListItemType.ITEM));

                // Only POSTING adds a row here; other page types fall through with nothing extra.
                switch (getAccountsPageType()) {
                    case POSTING:
                        joinItem(v, new UniversalListItem(R.string.id_my_accounts_post_without_account, 0,
                                R.string.fragment_my_accounts_post_without_account_label));
                        break;
                }

                if (caAcc != null) {
                    joinItem(v, new UniversalListItem(R.string.id_unknown, 0,
                            String.format(ResourcesManager.getInstance().getString(R.string.fragment_my_accounts_signed_in_as), caAcc.name),
                            UniversalListItem.UniversalListItemType.HEADER));
                }

                joinItem(v, new UniversalListItem(R.string.id_unknown, 0, 0,
                        UniversalListItem.UniversalListItemType.GAP));
                joinItem(v, new UniversalListItem(R.string.id_my_accounts_sign_out, 0, R.string.fragment_my_accounts_sign_out,
                        UniversalListItem.UniversalListItemType.BUTTON));
                break;
            }
        }

        // Registers the URI so that the notifyContentResolver calls made after removal make
        // loaders query again.
        v.setNotificationUri(base.getContentResolver(), uri);

        return v;
    }

    public AccountsPageType getAccountsPageType() {
        // The field is typed Object, so a value of another type would make this cast throw
        // ClassCastException.
        return (AccountsPageType) accountsPageType;
    }

    @AFieldAccessor(vvalue = R.string.field_accounts_page_type, persistent = true, weakReference = false)
    private Object accountsPageType;


    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Only the first selection argument is used, as an account name. Removal is asynchronous,
        // so 0 is returned whether or not an account matched.
        if (selectionArgs != null && selectionArgs.length > 0) {
            for (Account acc : getAccounts()) {
                if (TextUtils.equals(acc.name, selectionArgs[0])) {
                    // Read before removal, which drops the account's user data.
                    boolean active = isActiveAccount(acc);
                    // The callback is posted to UI_HANDLER, so onAccountRemoved runs on that
                    // handler's thread.
                    getAccountManager().removeAccount(acc, future -> {
                        onAccountRemoved(acc, active, future);
                    }, VelvetroApplication.UI_HANDLER);
                }
            }
            return 0;
        } else {
            return 0;
        }
    }

    private void onAccountRemoved(Account acc, boolean active, AccountManagerFuture future) {
        // Nothing is done unless the future has completed.
        if (future.isDone()) {
            // Logging out the active account ends in onFinish whether the request succeeds or
            // fails, so the auth cookie is always removed.
            if (active) {
                ApiClient_.getInstance_(getContext()).logout(new ApiClient.ApiCallbackWithFailure<String>() {
                    @Override
                    public void onResult(String s) {
                        onFinish();
                    }

                    @Override
                    public void onError(Exception failure) {
                        onFinish();
                    }

                    private void onFinish() {
                        // Remove cookies
                        CraigslistCookieManager cookieManager = CraigslistCookieManager_.getInstance_(CraigslistApplication_.getInstance());
                        cookieManager.removeAuthCookie();
                        cookieManager.syncCookie();
                        LocalLoaderManager.notifyContentResolver(Contract.AccountItem.contentUri, null);
                    }
                }, false);
            } else {
                LocalLoaderManager.notifyContentResolver(Contract.AccountItem.contentUri, null);
            }

            // This runs after either branch; for the active account it runs before the logout
            // callback, which notifies again.
            LocalLoaderManager.notifyContentResolver(Contract.AccountItem.contentUri, null);
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

}
