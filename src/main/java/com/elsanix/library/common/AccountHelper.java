/*
 * Filters the saved share emails down to those that still name an account on the device. Each
 * non-empty email that matches no account name is removed through the set's iterator, and the same
 * set is returned. Empty entries are kept, and the set comes back unchanged if no AccountManager
 * is obtained.
 */
package com.elsanix.library.common;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.text.TextUtils;

import com.elsanix.library.CraigslistApplication_;

import java.util.Iterator;
import java.util.Set;

public class AccountHelper {

    public static Set<String> getActualSavedEmails(){
        final Set<String> emails = Prefs.i()
                .p().savedEmailsToShare().get();
        final AccountManager manager = AccountManager.get(CraigslistApplication_.getInstance());
        if (manager != null){
            final Iterator<String> iter = emails.iterator();
            while (iter.hasNext()){
                final String email = iter.next();
                if (!TextUtils.isEmpty(email)){
                    boolean valid = false;
                    // The account list is fetched again for each email, and the match against
                    // Account.name is exact and case-sensitive.
                    final Account[] accounts = manager.getAccounts();
                    for (Account account : accounts){
                        if (email.equals(account.name)){
                            valid = true;
                            break;
                        }
                    }
                    if (!valid)
                        iter.remove();
                }
            }
        }
        return emails;
    }
}
