/*
 * Builds the account settings menu as parcelled list rows, with gaps before the email, password,
 * deactivation and sign-out items. Only the email row depends on account state: query scans the
 * app's accounts of the configured type, takes the first one that counts as active, and shows its
 * name in an HTML row; with none it shows a plain label row. Account data is read from
 * AccountManager on each query, and no writes are supported.
 */
package com.elsanix.library.provider;

import android.accounts.Account;
import android.accounts.AccountManager;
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
import com.elsanix.library.model.UniversalListItem;
import com.elsanix.library.net.CraigslistCookieStore_;
import com.velvetro.utils.common.managers.ResourcesManager;

public class ManageAccountSettingsContentProvider extends ContentProvider {
    private final static String TAG = ManageAccountSettingsContentProvider.class.getSimpleName();
    private final static int CONTENT_ITEM = 0;

    private final static UriMatcher sURLMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        sURLMatcher.addURI("*", "manage_account_settings_item", CONTENT_ITEM);
    }

    protected ContentProviderBase base;

    @Override
    public boolean onCreate() {
        return true;
    }

    private AccountManager getAccountManager() {
        return AccountManager.get(CraigslistApplication_.getInstance());
    }

    /**
     * Returns an empty array instead of null so query can loop over the result without a check.
     */
    private Account[] getAccounts() {
        Account[] accounts = getAccountManager().getAccountsByType(Constants.CRAIGSLIST_ACCOUNT_TYPE);
        if (accounts == null) accounts = new Account[0];
        return accounts;
    }

    /**
     * Both conditions must hold: the cookie store reports a login, and the account's "active" user
     * data is exactly the string "true"; any other value, including null, makes the account
     * inactive.
     */
    private boolean isActiveAccount(Account account) {
        AccountManager accountManager = getAccountManager();
        return (CraigslistCookieStore_.getInstance_(CraigslistApplication_.getInstance()).isLoggedIn() &&
                TextUtils.equals(accountManager.getUserData(account, "active"), "true"));
    }

    /**
     * Same row format as the other item providers: the id as a string plus the parcel bytes, with
     * the parcel recycled only after its bytes have been taken.
     */
    private void joinItem(MatrixCursor mc, UniversalListItem item) {
        Parcel parcel = Parcel.obtain();

        item.writeToParcel(parcel, 0);

        mc.newRow().add(Integer.toString(item.getId())).add(parcel.marshall());
        parcel.recycle();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        MatrixCursor mc = new MatrixCursor(Contract.UniversalItem.COLUMNS);

        switch (sURLMatcher.match(uri)) {
            case CONTENT_ITEM:
                Account activeAccount = null;
                // Only the first active account is used. The login check does not depend on the
                // account, so when the user is not logged in no account qualifies.
                for (Account account : getAccounts()) {
                    if (isActiveAccount(account)) {
                        activeAccount = account;
                        break;
                    }
                }

                joinItem(mc, new UniversalListItem(R.string.id_unknown, 0, 0, UniversalListItem.UniversalListItemType.GAP));
                if (activeAccount != null) {
                    String value = ResourcesManager.getInstance().getString(R.string.fragment_my_account_settings_email);
                    // If the resource lookup returns null, the row gets a null value. Otherwise,
                    // with a label of "Email" and an account named "user1", the value becomes
                    // "Email:<br><b>user1</b>".
                    if (value != null) {
                        value += ":<br>" + "<b>" + activeAccount.name + "</b>";
                    }
                    joinItem(mc, new UniversalListItem(R.string.id_my_account_settings_change_email, 0, value,
                            UniversalListItem.UniversalListItemType.HTML_ITEM));
                } else {
                    // Without an active account the row falls back to the resource label as a
                    // plain ITEM.
                    joinItem(mc, new UniversalListItem(R.string.id_my_account_settings_change_email, 0,
                            R.string.fragment_my_account_settings_email,
                            UniversalListItem.UniversalListItemType.ITEM));
                }
                joinItem(mc, new UniversalListItem(R.string.id_unknown, 0, 0, UniversalListItem.UniversalListItemType.GAP));
                joinItem(mc, new UniversalListItem(R.string.id_my_account_settings_change_password, 0,
                        R.string.fragment_my_account_settings_password,
                        UniversalListItem.UniversalListItemType.ITEM));

                joinItem(mc, new UniversalListItem(R.string.id_unknown, 0, 0, UniversalListItem.UniversalListItemType.GAP));
                joinItem(mc, new UniversalListItem(R.string.id_my_account_settings_deactivate_account, 0,
                        R.string.fragment_my_account_settings_deactivate,
                        UniversalListItem.UniversalListItemType.ITEM));

                joinItem(mc, new UniversalListItem(R.string.id_unknown, 0, 0, UniversalListItem.UniversalListItemType.GAP));
                joinItem(mc, new UniversalListItem(R.string.id_my_account_settings_sign_out_account, 0,
                        R.string.fragment_my_accounts_sign_out,
                        UniversalListItem.UniversalListItemType.ITEM));
                break;
        }

        mc.setNotificationUri(base.getContentResolver(), uri);
        return mc;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
}
